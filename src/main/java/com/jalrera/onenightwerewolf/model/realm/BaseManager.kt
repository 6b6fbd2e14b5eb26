/*
 * Lets subclasses share one Game. The game is either injected by the caller or, when none is
 * cached, loaded from Realm as the game with the latest saveDate.
 */
package com.jalrera.onenightwerewolf.model.realm

import io.realm.Realm
import io.realm.Sort

open class BaseManager(
    private val realm: Realm,
) {

    private var _game: Game? = null

    // Lazily picks the most recently saved game and caches it
    protected var game: Game?
        get() = with(_game) {
            if (this != null) return@with this
            // Checking for an empty result first keeps first() from throwing when no game exists.
            if (realm.where(Game::class.java).findFirst() != null)
                _game = realm.where(Game::class.java).findAll().sort("saveDate", Sort.DESCENDING).first()
            return@with _game
        }
        set(value) {
            _game = value
        }

    open fun injectGame(game: Game?) {
        this._game = game
    }
}
