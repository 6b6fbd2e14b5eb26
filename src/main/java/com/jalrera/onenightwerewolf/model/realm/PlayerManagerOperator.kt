/*
 * Works out the result of a one-night werewolf round stored in Realm: who is executed from the
 * votes, which team wins, and how many points each player gets. Queries read the inherited
 * `game.players` and copy the results into RealmLists sorted by playerOrder. Role checks mostly
 * use the effective role from getPlayerRoleId(order, true). Writes to isAlive, score and exchanged
 * roles happen inside Realm transactions. Executions must be stored before the winner or scores
 * are read, because those read isAlive.
 */
package com.jalrera.onenightwerewolf.model.realm

import android.content.Context
import com.jalrera.onenightwerewolf.model.GameSettingManager
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

class PlayerManagerOperator(private val realm: Realm, private val context: Context) : PlayerManager(realm,context) {

    /**
     * rawValue is the number of points added to a winning player's score.
     */
    enum class PointWinner(val rawValue: Int){
        WEREWOLF(3),
        CITIZEN(2),
        TERUTERU(2),
        EXECUTED(1),
    }

    private val roleConst = RoleConstManager(context)
    private val gameSettingManager = GameSettingManager(context)

    //------------Players
    fun getPlayerOrderInRolesAtIndex(index: Int, roleIds: List<Role.RoleConstIds>): Int {
        // Keeps the stored player order and matches only the original roleId. Returns -1 when
        // there is no game or the index is past the matches.
        val players = game?.players?.filter { roleIds.contains(it.roleId) }
        return players?.getOrNull(index)?.playerOrder ?: -1
    }

    fun getPlayerOrderInTeamAtIndex(index: Int, roleSection: RoleConstManager.RoleSection): Int {
        // The index must be below getCountRoleSectionPlayers for the same section. The fallback of
        // 0 applies only when the list itself is null.
        return getRoleSectionPlayers(roleSection)?.get(index)?.playerOrder ?: 0
    }

    fun getCountRoleSectionPlayers(roleSection: RoleConstManager.RoleSection): Int {
        return getRoleSectionPlayers(roleSection)?.size ?: 0
    }

    /**
     * With doesCountExchanged, a player counts once if either role matches. For example, with
     * roleIds [WEREWOLF], an original SEER exchanged to WEREWOLF counts only when the flag is
     * true.
     */
    fun getPlayersRoleCount(roleIds: List<Role.RoleConstIds>, doesCountExchanged: Boolean = false): Int {
        return game?.players?.count {
            if (doesCountExchanged && roleIds.contains(it.exchangedRoleId)) return@count true
            return@count roleIds.contains(it.roleId)
        } ?: 0
    }

    /**
     * For PROFILER, position indexes the serial killers. Werewolf-with-CIA roles and Little Red
     * Riding Hood index the werewolf-with-CIA list. Every other role gets selectedRow back
     * unchanged.
     */
    fun getWerewolfPlayerOrder(abilityUserRoleId: Role.RoleConstIds, selectedRow: Int, position: Int): Int {
        if (abilityUserRoleId == Role.RoleConstIds.PROFILER) return getPlayerOrderInRolesAtIndex(position, listOf(Role.RoleConstIds.SERIAL_KILLER))

        // wolf
        if (!roleConst.roleIdListWerewolfWithCia.contains(abilityUserRoleId) && abilityUserRoleId != Role.RoleConstIds.LITTLE_RED_RIDING_HOOD) return selectedRow

        return getPlayerOrderInRolesAtIndex(position, roleConst.roleIdListWerewolfWithCia)
    }

    fun getNumberOfWerewolfAlly(): Int {
        // Counts by original roleId only, so exchanges made during the night are ignored.
        return getPlayersRoleCount(roleConst.roleIdListWerewolfWithCia, false)
    }

    suspend fun setExecutedPlayers() {
        val executedPlayersFromVotes = getExecutedPlayersFromVotes()
        // when every player shares the most votes, nobody is executed
        if (executedPlayersFromVotes != null && executedPlayersFromVotes.size == playerCount) return
        // Everyone tied on the top vote count is executed. For example, votes of 2, 2, 1, 0, 0
        // execute two players, while five players with one vote each execute nobody.
        executedPlayersFromVotes?.forEach { voted ->
            setExecutedPlayer(voted)
        }
    }

    suspend fun setExecutedPlayer(playerOrder: Int) {
        val player = getPlayer(playerOrder) ?: return
        setExecutedPlayer(player)
    }
    /**
     * Each player is marked dead in its own begin/commit transaction.
     */
    suspend fun setExecutedPlayer(player: Player) {
        realm.beginTransaction()
        player.isAlive = false
        realm.commitTransaction()
    }

    fun isPeaceVillage(executedPlayers: RealmList<Player>?): Boolean {
        // When null is passed, the executed players are queried. A missing game gives false, and
        // an empty executed list means nobody died.
        return (executedPlayers ?: getExecutedPlayers() ?: return false).isEmpty()
    }

    fun doesPlayerExecuted(playerOrder: Int): Boolean {
        val executedOrders = getExecutedPlayers()?.map { it.playerOrder } ?: return false
        return executedOrders.any { it == playerOrder }
    }

    fun hasBread(playerOrder: Int): Boolean {
        return getPlayer(playerOrder)?.receivedBreadPlayerOrder != null
    }

    fun hasNotice(playerOrder: Int): Boolean {
        return getPlayer(playerOrder)?.receivedNoticePlayerOrder != null
    }

    fun getExecutedPlayers(): RealmList<Player>? {
        // Dead means executed here: isAlive is set to false only by setExecutedPlayer in this
        // class.
        return game?.players?.where()?.equalTo("isAlive", false)?.findAll()
            ?.sort("playerOrder")
            ?.let { getPlayerRealmList(it) }
    }

    fun didHunterKilled(): Boolean {
        return executedHunterPlayerName() != null
    }

    fun executedHunterPlayerName(): String? {
        return getExecutedPlayers()
            ?.find { (it.roleId == Role.RoleConstIds.HUNTER && it.exchangedRoleId == null) || it.exchangedRoleId == Role.RoleConstIds.HUNTER }
            ?.playerName
    }

    fun shouldGiveRedHoodChanceToWerewolf(): Boolean {
        return existsAndAlive(Role.RoleConstIds.LITTLE_RED_RIDING_HOOD) && getWinnerRoleSection() == RoleConstManager.RoleSection.CITIZEN && existsWerewolfInGame()
    }

    fun executedWerewolfNames(): String {
        // Joins dead werewolf-section names as "A, B". Returns an empty string when none are dead
        // or the list is null.
        return getRoleSectionPlayers(RoleConstManager.RoleSection.WEREWOLF)?.filter {
            !it.isAlive
        }?.fold("") { names, player ->
            if (names.isEmpty()) player.playerName else names + ", " + player.playerName
        } ?: ""
    }

    fun isEqualRoleAtIndex(playerOrder: Int, roleId: Role.RoleConstIds): Boolean {
        return roleId == getPlayerRoleId(playerOrder, true)
    }

    /**
     * Scores a winner by a fixed rule order. An executed winner on the other team gets 2.
     * Otherwise an executed winner gets 1, or 2 under the martyr setting when no werewolf exists.
     * Survivors get 3 on the werewolf team and 2 on the other team. A surviving madman with no
     * werewolf, or a citizen when martyr applies without a werewolf, gets 0 if someone was
     * executed and 2 otherwise.
     */
    fun getPlayerAddScore(playerOrder: Int): Int {
        if (!doesPlayerWin(playerOrder)) return 0
        val roleId = getPlayerRoleId(playerOrder, true) ?: return 0
        val doesMartyrWin = gameSettingManager.doesMartyrWin
        val existsWerewolf = existsWerewolfInGame()

        // if executed
        if (doesPlayerExecuted(playerOrder)) {
            val winner = when {
                doesMartyrWin && !existsWerewolf -> PointWinner.CITIZEN //When only madman
                else -> PointWinner.EXECUTED
            }
            return (if (roleConst.isOtherTeam(roleId)) PointWinner.TERUTERU else winner).rawValue
        }

        return when {
            roleId == Role.RoleConstIds.MADMAN && !existsWerewolf -> {
                if (doesMartyrWin && !isPeaceVillage(null)) 0 else PointWinner.CITIZEN.rawValue
            }
            roleConst.isWerewolfTeam(roleId) -> PointWinner.WEREWOLF.rawValue
            roleConst.isOtherTeam(roleId) -> PointWinner.TERUTERU.rawValue
            else -> if (doesMartyrWin && !existsWerewolf && !isPeaceVillage(null)) 0 else PointWinner.CITIZEN.rawValue
        }
    }

    suspend fun addScoreToAllPlayer() {
        // All score updates run in one transaction, and each player's score is computed inside it
        // from the executions already stored.
        realm.executeTransaction {
            game?.players?.forEach {
                val score = getPlayerAddScore(it.playerOrder)
                it.score += score
            }
        }
    }


    fun doesPlayerWin(playerOrder: Int): Boolean {
        val winnerTeam = getWinnerRoleSection()
        val rawRoleId = getPlayerRoleId(playerOrder, true) ?: return false
        // A madman in a game without a real werewolf is judged as a citizen.
        val roleId = if (rawRoleId == Role.RoleConstIds.MADMAN && !existsWerewolfInGame()) Role.RoleConstIds.CITIZEN else rawRoleId

        return winnerTeam == roleConst.getRoleSection(roleId)
    }

    /**
     * The winner is decided by the first matching rule. In peace, a vote on the serial killer wins
     * first, then the werewolves if any exist, else the citizens. After an execution, checks run
     * in this order: an executed teruteru-team player, then the serial killer voted or executed,
     * then Little Red Riding Hood executed (werewolves win), then a real werewolf executed
     * (citizens win), then martyr with no werewolf (citizens win), else the werewolves win.
     */
    fun getWinnerRoleSection(): RoleConstManager.RoleSection{
        val existsWerewolf = existsWerewolfInGame()
        val executedPlayers = getExecutedPlayers()
        val isPeace = isPeaceVillage(executedPlayers)

        // peace
        if (isPeace) {
            return when {
                existsSerialKillerVote() -> RoleConstManager.RoleSection.SERIAL_KILLER
                existsWerewolf -> RoleConstManager.RoleSection.WEREWOLF
                else -> RoleConstManager.RoleSection.CITIZEN
            }
        }

        // execution
        executedPlayers?.forEach {
            val roleId = getPlayerRoleId(it.playerOrder, true) ?: return@forEach
            if (roleConst.isTeruteruTeam(roleId)) return RoleConstManager.RoleSection.TERUTERU
        }
        if (existsSerialKillerVote() || existsRoleIdWithPlayers(executedPlayers, Role.RoleConstIds.SERIAL_KILLER)) return RoleConstManager.RoleSection.SERIAL_KILLER

        executedPlayers?.forEach {
            val roleId = getPlayerRoleId(it.playerOrder, true) ?: return@forEach
            if (roleId == Role.RoleConstIds.LITTLE_RED_RIDING_HOOD) return RoleConstManager.RoleSection.WEREWOLF
        }

        executedPlayers?.forEach {
            val roleId = getPlayerRoleId(it.playerOrder, true) ?: return@forEach
            // Madman and infected infector do not count as a werewolf execution, so killing them
            // does not give the citizens the win.
            if (roleId != Role.RoleConstIds.MADMAN && roleId != Role.RoleConstIds.INFECTED_INFECTOR && roleConst.isWerewolfTeam(roleId)) return RoleConstManager.RoleSection.CITIZEN
        }

        // For example, with only a madman on the werewolf side and a citizen executed, the
        // citizens still win when martyr is on.
        if (gameSettingManager.doesMartyrWin && !existsWerewolf) return RoleConstManager.RoleSection.CITIZEN

        return RoleConstManager.RoleSection.WEREWOLF
    }

    fun visitedMobUncleName(index: Int): String? {
        // index is a position in the players list, not a playerOrder. A null visit gives a null
        // name.
        val visitedPlayerOrder = game?.players?.get(index)?.visitedMobUnclePlayerOrder ?: return null
        return getPlayerName(visitedPlayerOrder)
    }

    fun mobUncleVisitPlayerName(index: Int): String? {
        val visitedPlayerOrder = game?.players?.get(index)?.mobUncleVisitPlayerOrder ?: return null
        return getPlayerName(visitedPlayerOrder)
    }

    /**
     * Infection rewrites the current role and appends it to the exchange history, so later
     * effective-role checks see the player as infected.
     */
    suspend fun setInfector(playerOrder: Int) {
        val player = getPlayer(playerOrder) ?: return
        val roleId = player.roleId ?: return
        val currentRoleId = player.exchangedRoleId ?: roleId

        // already werewolf. infector does not work
        if (roleConst.isWerewolfTeam(currentRoleId)) return

        realm.executeTransaction {
            player.exchangedRoleId = Role.RoleConstIds.INFECTED_INFECTOR
            player.exchangedRoleHistory = getExchangedRoleHistory(playerOrder) + listOf(Role.RoleConstIds.INFECTED_INFECTOR)
        }

    }

    //------------------------- private
    private fun existsSerialKillerVote(): Boolean {
        // Only the first serial killer in player order is checked against the votes.
        val serialKillerPlayerOrder = getPlayerOrderInRolesAtIndex(0, listOf(Role.RoleConstIds.SERIAL_KILLER))
        if (serialKillerPlayerOrder == -1) return false
        return game?.players?.any { it.votePlayerOrder == serialKillerPlayerOrder } ?: false
    }

    private fun existsRoleIdWithPlayers(players: RealmList<Player>?, roleId: Role.RoleConstIds): Boolean {
        return players?.any { getPlayerRoleId(it.playerOrder, true) == roleId } ?: false
    }

    private fun existsWerewolfInGame(): Boolean {
        // Madman is excluded, so a game whose only werewolf-section role is madman counts as
        // having no werewolf.
        val werewolves = roleConst.getRoleIdLists(RoleConstManager.RoleSection.WEREWOLF).filter { it != Role.RoleConstIds.MADMAN }
        return (getRoleSectionPlayersWithRoleIds(werewolves)?.size ?: 0) > 0
    }

    private fun getRoleSectionPlayersWithRoleIds(roleIds: List<Role.RoleConstIds>): RealmList<Player>? {
        val ids = roleIds.map { it.integerValue }.toTypedArray()
        // A player matches when the original role is in ids and the player is unexchanged or
        // exchanged within ids, or when the exchanged role alone is in ids. An original werewolf
        // exchanged to seer therefore drops out.
        return game?.players
            ?.where()?.`in`(Player.roleIdValueName, ids)
            ?.beginGroup()?.equalTo(Player.exchangeRoleIdValueName, Player.NULL_ROLE_ID_VALUE)?.or()?.`in`(Player.exchangeRoleIdValueName, ids)?.endGroup()
            ?.or()?.`in`(Player.exchangeRoleIdValueName, ids)
            ?.findAll()
            ?.sort("playerOrder")
            ?.let { getPlayerRealmList(it) }
    }

    private fun getRoleSectionPlayers(team: RoleConstManager.RoleSection): RealmList<Player>? {
        val roleIds = roleConst.getRoleIdLists(team).toMutableList()
        val existsWerewolf = existsWerewolfInGame()

        // With no real werewolf, the madman joins the citizen list and the werewolf section is
        // reported as empty.
        if (team == RoleConstManager.RoleSection.CITIZEN && !existsWerewolf) { // werewolf team not exists
            roleIds.add(Role.RoleConstIds.MADMAN) //add madman to citizen list
        }

        if (team == RoleConstManager.RoleSection.WEREWOLF && !existsWerewolf) {
            return RealmList()
        }

        return getRoleSectionPlayersWithRoleIds(roleIds)
    }

    private fun getExecutedPlayersFromVotes(): RealmList<Player>? {
        // This is the highest votedCount among all players, and it is used as the equality target
        // below.
        val maxVote = game?.players?.where()?.max("votedCount")?.toInt()

        return game?.players?.where()?.equalTo("votedCount", maxVote)?.findAll()
            ?.sort("playerOrder")
            ?.let { getPlayerRealmList(it) }
    }

    private fun getPlayerRealmList(results: RealmResults<Player>): RealmList<Player> {
        val list = RealmList<Player>()
        // Copies every query result into a standalone RealmList so callers get a plain list
        // ordered by playerOrder.
        list.addAll(results.subList(0, results.size))
        return list
    }

    private fun existsAndAlive(roleId: Role.RoleConstIds): Boolean {
        val players = getRoleSectionPlayersWithRoleIds(arrayListOf(roleId))
        // Returns true only when no matching player is dead and the lookup is not an empty list.
        if (players?.any { !it.isAlive } == true) return false
        return !(players?.isEmpty() ?: false)
    }

}
