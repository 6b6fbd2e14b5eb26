/*
 * Manages a game's lifecycle in Realm: creating a game and handing it to the role and player
 * managers, switching the active game, setting phases and counting confirmations. The active game
 * comes from BaseManager, so each call acts on the last injected game or, failing that, the most
 * recently saved one. Each mutating method opens and commits its own transaction, except
 * resetConfirmOrder(true), which relies on the caller's open transaction.
 */
package com.jalrera.onenightwerewolf.model.realm

import io.realm.Realm
import io.realm.RealmList

import java.util.Date

class GameManager(
    private val realm: Realm,
) : BaseManager(
    realm = realm
) {

    fun injectPrivateGame(order: Int) {
        // Indexes the list sorted by startDate, so order 0 selects the oldest game.
        val game = gameList().get(order) ?: return
        injectGame(game)
    }

    override fun injectGame(game: Game?) {
        // Refreshing saveDate makes this game the one BaseManager picks when nothing is cached.
        realm.executeTransaction {
            game?.saveDate = Date()
        }
        super.injectGame(game)
    }

    val gamePhase: Game.PhasePoint
        get() = game?.phase ?: Game.PhasePoint.PLAYER_READY

    fun setGamePhase(phase: Game.PhasePoint) {
        realm.beginTransaction()
        game?.phase = phase
        game?.saveDate = Date()
        realm.commitTransaction()
    }

    val gameConfirmOrder: Int
        get() = game?.confirmOrder ?: 0

    val saveDate: Date
        get() = with(
            game
        ) {
            if (this != null) return@with this.saveDate
            Date()
        }

    fun nowGame(): Game? = this.game

    fun gameList(): RealmList<Game> {
        val results = realm.where(Game::class.java).findAll().sort("startDate")
        val list = RealmList<Game>()
        list.addAll(results.subList(0, results.size))
        return list
    }

    val gameListCount: Int
        get() = realm.where(Game::class.java).count().toInt()

    val isGame: Boolean
        get() = realm.where(Game::class.java).findFirst() != null

    fun resetGame() {
        realm.beginTransaction()
        resetConfirmOrder(true)
        game?.phase = Game.PhasePoint.PLAYER_READY
        realm.commitTransaction()
    }

    fun resetConfirmOrder(hasTransaction: Boolean = false) {
        if (hasTransaction) {
            game?.confirmOrder = 0
            return
        }
        realm.beginTransaction()
        game?.confirmOrder = 0
        realm.commitTransaction()
    }

    fun increaseConfirmOrder() {
        // With no active game, the safe call makes the write a no-op.
        var order = game?.confirmOrder ?: 0
        realm.beginTransaction()
        order++
        game?.confirmOrder = order
        realm.commitTransaction()
    }

    fun addGame(
        playerManager: PlayerManager,
        roleManager: RoleManager,
    ): Game? {
        realm.beginTransaction()
        val game = realm.createObject(Game::class.java)
        game?.phase = Game.PhasePoint.PLAYER_READY
        game?.startDate = Date()
        game?.saveDate = Date()
        realm.commitTransaction()
        // Each manager receives the new game before its initialize call runs.
        injectGame(game)
        roleManager.injectGame(game)
        roleManager.initializeRoles()
        playerManager.injectGame(game)
        playerManager.initializePlayers()
        return game
    }

    fun removeGame(index: Int): Boolean {
        // With three games, index 2 passes this check and index 3 returns false.
        if (gameListCount < (index + 1)) return false
        realm.beginTransaction()
        realm.where(Game::class.java)
            .findAll()
            .sort("startDate")
            .deleteFromRealm(index)
        realm.commitTransaction()
        // Clearing the cache makes the next access reload the latest-saved game.
        this.game = null
        return true
    }
}
