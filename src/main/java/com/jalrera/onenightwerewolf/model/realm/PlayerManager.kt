/*
 * Manages the players of the current game stored in Realm: creating, removing and reordering
 * player records, dealing and swapping roles, counting votes, and saving resized player photos as
 * app-private files. Every write runs inside a transaction on the shared realm, while reads index
 * the game's players list directly, so an index and a playerOrder name the same player only while
 * updatePlayerOrder keeps orders equal to list positions. Dealing roles runs decidePlayerRole or
 * its debug variant, which first sets roleId on each player and then hands out bread, notices and
 * mob-uncle visits based on those roles. A photo URI is resolved to a file path, either from the
 * MediaStore DATA column or through a temporary MediaStore copy, and is then scaled and rotated
 * into a full image and a thumbnail.
 */
package com.jalrera.onenightwerewolf.model.realm

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore.Images.Media
import com.jalrera.onenightwerewolf.model.ThemeChanger
import com.jalrera.onenightwerewolf.utils.getNowDate
import io.realm.Realm
import io.realm.RealmList
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.Random

/**
 * Keeps the Realm used for every transaction and a Context used for private files, the content
 * resolver and theme images. Each public write commits its own transaction before it returns.
 */
open class PlayerManager(private val realm: Realm, private val context: Context) : BaseManager(realm) {

    companion object {
        const val INIT_PLAYER_PREFIX = "Player"
        const val IMAGE_NOPHOTO = "icon_nophoto_2x"
        /**
         * Size bounds given to cropImage, which scales by width for landscape images and by height
         * for portrait or square ones.
         */
        const val PLAYER_PHOTO_WIDTH = 280
        const val PLAYER_PHOTO_HEIGHT = 320

        const val PLAYER_THUMBNAIL_PHOTO_WIDTH = 88
        const val PLAYER_THUMBNAIL_PHOTO_HEIGHT = 88

        const val MIN_PLAYERS =  3
        const val MAX_PLAYERS =  10

        /**
         * Sentinel stored in votePlayerOrder. Valid orders start at 0, so -1 can never match a
         * real player.
         */
        const val NoVoteOrder = -1
    }

    private val themeChanger = ThemeChanger(context)

    /**
     * Appends MIN_PLAYERS (3) players, each in its own transaction. On an empty list this gives
     * orders 0..2 named Player1..Player3.
     */
    fun initializePlayers() {
        (1..MIN_PLAYERS).forEach { _ ->
            copyNewPlayerToRealm()
        }
    }

    /**
     * The fallbacks cover only a missing game or player list. An index outside the list is not
     * guarded here.
     */
    fun getPlayerName(index: Int) : String = getPlayer(index)?.playerName ?: ""

    fun getPlayerOrder(index: Int) : Int = getPlayer(index)?.playerOrder ?: 0

    fun getPlayerRoleId(index: Int, doesExchange: Boolean = false): Role.RoleConstIds? {
        return getPlayerRoleId(getPlayer(index), doesExchange)
    }

    /**
     * With doesExchange, a swapped role takes precedence when one is set; otherwise the original
     * roleId is returned.
     */
    private fun getPlayerRoleId(player: Player?, doesExchange: Boolean = false): Role.RoleConstIds? {
        if (doesExchange && player?.exchangedRoleId != null) {
            return player.exchangedRoleId
        }
        return player?.roleId
    }

    fun getPlayerExchangedRoleId(index: Int): Role.RoleConstIds? = getPlayer(index)?.exchangedRoleId

    /**
     * An empty thumbnail name means no photo was set. In that case the theme's no-photo image is
     * returned, or null when doesDefaultLoad is false. The lazy URI is built only on the paths
     * that need it.
     */
    fun getPlayerImage(index: Int, isThumbnail: Boolean, doesDefaultLoad: Boolean = true): Uri? {

        val player = game?.players?.get(index)

        val imageNophotoUri by lazy { themeChanger.getThemeImageUri(IMAGE_NOPHOTO) }
        if (player?.thumbnail == "") {
            return if (doesDefaultLoad) imageNophotoUri else null
        }

        // The thumbnail file is used when requested, otherwise the full image. A missing file
        // falls back to the no-photo image whatever doesDefaultLoad says.
        val file = if (isThumbnail && player?.thumbnail != "") {
            File(context.filesDir, player?.thumbnail ?: "")
        } else {
            File(context.filesDir, player?.playerImage)
        }

        return try {
            if (file.exists()) {
                Uri.fromFile(file)
            } else {
                imageNophotoUri
            }
        } catch (e: FileNotFoundException) {
            return if (doesDefaultLoad) imageNophotoUri else imageNophotoUri
        }
    }

    /**
     * A file URI is used directly. A content URI is first resolved through the MediaStore DATA
     * column and then, failing that, by copying the image through MediaStore. If neither gives a
     * path, the player is left unchanged.
     */
    suspend fun setPlayerImage(index: Int, uri: Uri) {
        if ("file" == uri.scheme) {
            setPlayerImage(index, File(uri.path!!))
            return
        }

        var imagePath = contentPath(uri)
        if (imagePath == null) {
            imagePath = getImageUrlWithAuthority(uri)
        }

        if (imagePath != null) {
            setPlayerImage(index, File(imagePath))
        }
    }

    /**
     * Writes two JPEGs into private storage, a full image and a "thumbnail_"-prefixed one, both
     * named from the current date. It then records both names on the player in one transaction.
     */
    suspend fun setPlayerImage(index: Int, file: File) {
        if (!file.exists()) {
            return
        }

        val player = getPlayer(index)

        val imageName = Date().getNowDate() + ".jpg"
        val thumbnailName = "thumbnail_$imageName"
        var outputImageStream: FileOutputStream? = null
        try {
            // A file that is not a readable image leaves the player's photo as it was.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return

            val outputImage = cropImage(file, bitmap, PLAYER_PHOTO_WIDTH, PLAYER_PHOTO_HEIGHT)
            outputImageStream = context.openFileOutput(imageName, Context.MODE_PRIVATE)
            outputImage?.compress(Bitmap.CompressFormat.JPEG, 100, outputImageStream)
            // Closed here because the same variable is reused for the thumbnail stream, which the
            // finally block closes.
            outputImageStream.close()

            val outputThumbnailImage = cropImage(file, bitmap, PLAYER_THUMBNAIL_PHOTO_WIDTH, PLAYER_THUMBNAIL_PHOTO_HEIGHT)
            outputImageStream = context.openFileOutput(thumbnailName, Context.MODE_PRIVATE)
            outputThumbnailImage?.compress(Bitmap.CompressFormat.JPEG, 100, outputImageStream)


            outputImage?.recycle()
            outputThumbnailImage?.recycle()
            bitmap.recycle()
        } catch (fileNotFoundException: FileNotFoundException) {
        } finally {
            if (outputImageStream != null) {
                outputImageStream.close()
            }
        }
        realm.beginTransaction()
        player?.playerImage = imageName
        player?.thumbnail = thumbnailName

        realm.commitTransaction()
    }

    /**
     * Adds the EXIF orientation on top of the scale already in the matrix. Unreadable EXIF leaves
     * the matrix as it is, and the default 0 matches no branch.
     */
    private fun getRotatedMatrix(file: File, matrix: Matrix): Matrix {
        val ei: ExifInterface
        try {
            ei = ExifInterface(file.path)
        } catch (e: IOException) {
            e.printStackTrace()
            return matrix
        }

        when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
            // Example: a 4000x3000 photo tagged ROTATE_90 is scaled by 280/4000 = 0.07 to 280x210,
            // and the rotation turns it into 210x280.
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(-90f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.postRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.postRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
        }
        return matrix
    }

    /**
     * All names are set in one transaction. An empty name becomes the default built from index+1,
     * so an empty name at index 2 becomes "Player3".
     */
    suspend fun setPlayerNames(playerNames: ArrayList<String>) {
        realm.beginTransaction()
        playerNames.forEachIndexed { index, name ->
            val player = getPlayer(index)
            player?.playerName = name.ifEmpty { "$INIT_PLAYER_PREFIX${index+1}" }
        }
        realm.commitTransaction()

    }

    suspend fun setPlayerRole(index: Int, roleId: Role.RoleConstIds) {
        realm.beginTransaction()
        getPlayer(index)?.roleId = roleId
        realm.commitTransaction()
    }

    fun getExchangedRoleHistory(playerOrder: Int): List<Role.RoleConstIds> {
        return getPlayer(playerOrder)?.exchangedRoleHistory ?: listOf()
    }

    /**
     * Returns the role the player held before their latest exchange. With one history entry that
     * is the original roleId; otherwise it is the second-to-last entry. Example: roleId A with
     * history [B, C] returns B.
     */
    fun getExchangedBeforePlayerRoleId(index: Int): Role.RoleConstIds? {
        val exchangedRoleHistory = getExchangedRoleHistory(index)
        if (exchangedRoleHistory.isEmpty()) {
            return null
        } else if (exchangedRoleHistory.size == 1) {
            return getPlayer(index)?.roleId
        } else {
            return exchangedRoleHistory[exchangedRoleHistory.size - 2]
        }
    }

    /**
     * Swaps the two players' current roles (the exchanged role if set, else the original) and
     * appends each player's new role to their history. Nothing happens unless both players exist
     * and have a roleId.
     */
    suspend fun setExchangedRoleId(fromIndex: Int, toIndex: Int) {
        val player = getPlayer(fromIndex) ?: return
        val exchangePlayer = getPlayer(toIndex) ?: return

        val playerRoleId = player.roleId ?: return
        val exchangedPlayerRoleId = exchangePlayer.roleId ?: return
        realm.beginTransaction()

        val tmpPlayerExchangedRoleId = player.exchangedRoleId ?: playerRoleId
        val tmpExchangePlayerExchangedRoleId = exchangePlayer.exchangedRoleId ?: exchangedPlayerRoleId

        // ここでプレイヤーの役職を変更
        player.exchangedRoleId = tmpExchangePlayerExchangedRoleId
        exchangePlayer.exchangedRoleId = tmpPlayerExchangedRoleId

        //　プレイヤーの成り変わり履歴を保持しておく
        val player1Histories = getExchangedRoleHistory(fromIndex) + tmpExchangePlayerExchangedRoleId
        val player2Histories = getExchangedRoleHistory(toIndex) + tmpPlayerExchangedRoleId

        player.exchangedRoleHistory = player1Histories
        exchangePlayer.exchangedRoleHistory = player2Histories

        realm.commitTransaction()
    }

    suspend fun setExchangedCemetaryRoleId(vampirePlayerIndex: Int, roleManager: RoleManager) {
        val player = getPlayer(vampirePlayerIndex)

        // The unused roles are the total role count minus the player count. For example, 5 roles
        // and 3 players give an index of 0 or 1. Random.nextInt throws when this count is 0 or
        // less, so there must be more roles than players.
        val unUsedCount = roleManager.allRoleCount() - playerCount
        val randomNumber = Random().nextInt(unUsedCount)
        realm.beginTransaction()
        player?.exchangedRoleId = getCemetaryRoleId(randomNumber)
        player?.exchangedRoleHistory = getExchangedRoleHistory(vampirePlayerIndex) + listOfNotNull(player?.exchangedRoleId)
        realm.commitTransaction()
    }

    val playerCount: Int get() = game?.players?.size ?: 0

    suspend fun addPlayer() {
        copyNewPlayerToRealm()
    }

    /**
     * The new player's order equals the current count, read before the append, which keeps orders
     * contiguous. The name uses order+1.
     */
    private fun copyNewPlayerToRealm() {
        var player: Player?
        realm.beginTransaction()
        player = realm.createObject(Player::class.java)

        player.isAlive = true
        player.playerOrder = playerCount
        player.playerName = INIT_PLAYER_PREFIX + (player.playerOrder + 1)
        player.score = 0
        player.receivedBreadPlayerOrder = null
        player.exchangedRoleHistory = null
        player.exchangedRoleId = null
        player.receivedNoticePlayerOrder = null

        game?.players?.add(player)
        realm.commitTransaction()

    }

    suspend fun removePlayer() : Boolean {
        return removePlayerAtIndex(playerCount - 1)
    }

    /**
     * Refuses at or below MIN_PLAYERS, so removal never takes the list under 3 players. It
     * renumbers the remaining players inside the same transaction.
     */
    suspend fun removePlayerAtIndex(index: Int) : Boolean {
        if (playerCount <= MIN_PLAYERS) {
            return false
        }

        realm.beginTransaction()
        game?.players?.let { players ->
            players.remove(getPlayer(index))
            updatePlayerOrder()
        } ?: run {
            return false
        }

        realm.commitTransaction()
        return true
    }

    /**
     * Swaps the two players' orders, re-sorts the list by order so their positions swap too, then
     * renumbers. Example: [A,B,C] with from=0 and to=2 gives A order 2 and C order 0, which sorts
     * to [C,B,A].
     */
    suspend fun movePlayer(from: Int, to: Int) : Boolean {
        val fromPlayerOrder = getPlayer(from)?.playerOrder ?: return false
        val toPlayerOrder = getPlayer(to)?.playerOrder ?: return false

        realm.beginTransaction()

        getPlayer(from)?.playerOrder = toPlayerOrder
        getPlayer(to)?.playerOrder = fromPlayerOrder

        sortPlayersWithOrder()
        updatePlayerOrder()
        realm.commitTransaction()
        return true
    }


    /**
     * Takes the game's roles and removes those held by players one for one, so duplicates count
     * correctly. Roles [W,W,V,S] with players holding [W,V] leave [W,S]. The index selects from
     * what remains, in the game's role order, using original roleIds rather than exchanged ones.
     */
    fun getCemetaryRoleId(index: Int) : Role.RoleConstIds? {
        val playerRoleIds = game?.players?.map { it.roleId }?.toMutableList()
        val cemetaryRoleIds = game?.roles?.filter { role ->
            val maybeRole = playerRoleIds?.firstOrNull { pRole -> pRole == role.roleId }
            playerRoleIds?.remove(maybeRole)
            return@filter maybeRole == null
            }
        val cemeteryRoleId = cemetaryRoleIds?.get(index)
        return cemeteryRoleId?.roleId
    }

    fun getPlayerScore(playerOrder: Int) : Int = getPlayer(playerOrder)?.score ?: 0

    /**
     * Always revives players and clears votes. With doesResetExcangeRoleId, it also clears swaps
     * and the bread, notice and mob-uncle links, which the night helpers need to be null before
     * they can assign again.
     */
    suspend fun resetPlayer(doesResetExcangeRoleId: Boolean = true) {
        realm.beginTransaction()
        game?.players?.forEach { player ->
            if (doesResetExcangeRoleId) {
                player.exchangedRoleId = null
                player.exchangedRoleHistory = null
                player.receivedBreadPlayerOrder = null
                player.receivedNoticePlayerOrder = null
                player.visitedMobUnclePlayerOrder = null
                player.mobUncleVisitPlayerOrder = null
            }

            player.isAlive = true
            player.votedCount = 0
            // getVotePlayerName treats NoVoteOrder as no vote cast.
            player.votePlayerOrder = NoVoteOrder
        }
        realm.commitTransaction()
    }

    /**
     * Draws distinct random slots in the role list, one per player, so each role slot is dealt at
     * most once. allRoleCount must be at least playerCount or the loop never ends.
     */
    suspend fun decidePlayerRole(roleManager: RoleManager) {
        val randomNumbers = ArrayList<Int>()
        var playerOrder = 0

        val allRoleCount = roleManager.allRoleCount()
        val random = Random()
        while (randomNumbers.size < playerCount) {
            val randNumber = random.nextInt(allRoleCount)
            if (randomNumbers.contains(randNumber)) {
                continue
            } else {
                val roleId = roleManager.getRoleId(randNumber)
                if (roleId != null) {
                    setPlayerRole(playerOrder, roleId)
                }
                randomNumbers.add(randNumber)
                playerOrder++
            }
        }
        // These run after every roleId is set, because each one picks players by the role they
        // were dealt.
        deliverlyBread()
        deliverlyNotice()
        visitPlayerByMobUncle()
    }

    /**
     * Records the voter's target and adds a weight to the target's count. A voter whose current
     * role, after exchanges, is VILLAGE_MAYOR counts 2. For example, two ordinary votes plus the
     * mayor's give votedCount 4.
     */
    suspend fun votePlayer(votePlayerIndex: Int, votedIndex: Int) {
        realm.beginTransaction()

        val votePlayer = getPlayer(votePlayerIndex)
        votePlayer?.votePlayerOrder = votedIndex

        val votedPlayer = getPlayer(votedIndex)
        val votedCount = votedPlayer?.votedCount ?: 0

        val voteWeight = if (getPlayerRoleId(votePlayerIndex, true) == Role.RoleConstIds.VILLAGE_MAYOR) 2 else 1
        votedPlayer?.votedCount = votedCount + voteWeight

        realm.commitTransaction()
    }

    /**
     * Returns the name of the player this player voted for, or an empty string when there is no
     * vote or no such player.
     */
    fun getVotePlayerName(playerOrder: Int) : String {
        val player = getPlayer(playerOrder)
        if (player != null) {
            if (player.votePlayerOrder == NoVoteOrder) {
                return ""
            } else {
                return getPlayer(player.votePlayerOrder)?.playerName ?: ""
            }
        }
        return ""
    }

    // region private functions

    /*
        Player
     */

    internal fun getPlayer(index: Int) : Player? = game?.players?.get(index)

    // endregion

    // region image

    private fun cropImage(url: File, image: Bitmap, width: Int, height: Int):Bitmap {

        // An image smaller than both bounds is returned unchanged, without EXIF rotation. For
        // example, 200x300 against 280x320 passes through as is.
        if(image.width < width && image.height < height){
            return  image
        }

        // Example: a 1200x1600 portrait image scales by 320/1600 = 0.2 to 240x320, and its
        // thumbnail by 88/1600 = 0.055 to 66x88.
        val scale = if(image.width > image.height){
            width.toFloat() / image.width.toFloat()
        }else{
            height.toFloat() / image.height.toFloat()
        }

        val matrix= Matrix()
        matrix.postScale(scale,scale)
        return Bitmap.createBitmap(image, 0, 0, image.width, image.height, getRotatedMatrix(url, matrix), true)
    }

    /**
     * Copies the Realm results sorted by playerOrder into a new RealmList assigned to the game. It
     * must run inside an open transaction, as movePlayer provides.
     */
    private fun sortPlayersWithOrder() {
        game?.players?.let { realmPlayers ->
            val players = realmPlayers.sort("playerOrder")

            val sortedList = RealmList<Player>()
            sortedList.addAll(players.subList(0, players.size))
            game?.players = sortedList
        }
    }

    /**
     * Resets each playerOrder to its list position 0..n-1. The index-based getters and the night
     * helpers rely on this.
     */
    private fun updatePlayerOrder() {
        game?.players?.let { players ->
            players.forEachIndexed { index, player -> player.playerOrder = index}
        }
    }

    /**
     * Only content URIs are queried, reading the single DATA column from the first row.
     */
    private fun contentPath(uri: Uri): String? {
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) {
            return null
        }
        val cursor = context.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null) ?: return null
        // An empty cursor gives no path.
        val path = if (cursor.moveToFirst()) cursor.getString(0) else null
        cursor.close()
        return path
    }

    /**
     * Fallback that decodes the stream, saves it through MediaStore, and resolves the new entry to
     * a path. A URI without an authority gives null.
     */
    private fun getImageUrlWithAuthority(uri: Uri): String? {
        var data: String?
        if (uri.authority == null) {
            return null
        }
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            // A stream that is not an image, or a copy that MediaStore refuses, gives no path.
            val bmp = BitmapFactory.decodeStream(inputStream) ?: return null
            data = writeToTempImageAndGetPathUri(bmp)?.let { contentPath(it) }
        } catch (e: FileNotFoundException) {
            data = null
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return data
    }

    private fun writeToTempImageAndGetPathUri(inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        // Returns the content URI of the new MediaStore entry so contentPath can resolve it to a
        // file path, or null when MediaStore does not take the image.
        val path = Media.insertImage(context.contentResolver, inImage, "Title", null) ?: return null
        return Uri.parse(path)
    }

    // endregion

    /*
        Role
     */

    private suspend fun deliverlyBread() {
        game?.players?.forEach { player ->
            if (player.roleId == Role.RoleConstIds.BAKERY) {
                setBread(player)
            }
        }
    }

    /**
     * Keeps drawing until it finds a different player without bread, then stores the baker's order
     * on that player. It uses playerOrder as a list index, so orders must match positions.
     */
    private suspend fun setBread(player: Player) {
        val random = Random()
        while (true) {
            val nextRanValue = random.nextInt(playerCount)
            // そのままだったり、すでにパンをもっていたらやりなおし
            if (player.playerOrder == nextRanValue) {
                continue
            }

            val pl = game?.players?.get(nextRanValue)
            if (pl != null && pl.receivedBreadPlayerOrder == null) {
                realm.executeTransaction {
                    pl.receivedBreadPlayerOrder = player.playerOrder
                }
                break
            }
        }
    }

    private suspend fun deliverlyNotice() {
        game?.players?.forEach { player ->
            if (player.roleId == Role.RoleConstIds.WHITE_PHANTOM_THIEF) {
                setNotice(player)
            }
        }
    }

    /**
     * Same selection as setBread, but marks a notice from the white phantom thief.
     */
    private suspend fun setNotice(player: Player) {
        val random = Random()
        while (true) {
            val nextRanValue = random.nextInt(playerCount)
            if (player.playerOrder == nextRanValue) {
                continue
            }
            val pl = game?.players?.get(nextRanValue)
            if (pl != null && pl.receivedNoticePlayerOrder == null) {
                realm.executeTransaction {
                    pl.receivedNoticePlayerOrder = player.playerOrder
                }
                break
            }
        }
    }

    private suspend fun visitPlayerByMobUncle() {
        val players = game?.players ?: return
        players.forEach { player ->
            if (player.roleId == Role.RoleConstIds.MOB_UNCLE) {
                setMobUncleLove(player, players)
            }
        }
    }

    /**
     * Links both ways: the visited player stores the uncle's order, and the uncle stores the
     * visited index.
     */
    private suspend fun setMobUncleLove(mobUnclePlayer: Player, players: RealmList<Player>) {
        val random = Random()
        while (true) {
            val nextRanValue = random.nextInt(playerCount)
            if (mobUnclePlayer.playerOrder == nextRanValue) {
                continue
            }
            val pl = players[nextRanValue]
            if (pl != null && pl.visitedMobUnclePlayerOrder == null) {
                realm.executeTransaction {
                    pl.visitedMobUnclePlayerOrder = mobUnclePlayer.playerOrder
                    mobUnclePlayer.mobUncleVisitPlayerOrder = nextRanValue
                }
                break
            }
        }
    }

    /*
        Debug
     */

    suspend fun decidePlayerRoleForDebug(decidedIndex: List<Int>, roleManager: RoleManager) {
        // Resetting first clears the earlier night links, so the bread, notice and visit helpers
        // below can find free targets. Indices are dealt in order, and any beyond the player count
        // are ignored.
        resetPlayer()
        // プレイヤーの役職を決めるロジック
        val playerSize = playerCount

        for ((index, value) in decidedIndex.withIndex()) {
            if (index >= playerSize) {
                break
            }
            val roleId = roleManager.getRoleId(value)
            // A role index with no role makes the non-null assertion throw.
            setPlayerRole(index, roleId!!)
        }
        deliverlyBread()
        deliverlyNotice()
        visitPlayerByMobUncle()
    }
}
