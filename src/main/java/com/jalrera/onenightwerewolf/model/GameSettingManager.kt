/*
 * Keeps two game rule switches as Booleans in the default SharedPreferences, each false until set.
 */
package com.jalrera.onenightwerewolf.model

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class GameSettingManager(
        context: Context
) {

    companion object {
        private const val KEY_DOES_MARTYR_WIN = "doesMartyrWin"
        private const val KEY_DOES_MADMAN_VILAGGER = "doesMadmanVilagger"
    }

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    var doesMartyrWin: Boolean
        get() = preferences.getBoolean(KEY_DOES_MARTYR_WIN, false)
        set(value) {
            // commit writes synchronously, so the value is stored when the setter returns, at the
            // cost of blocking the calling thread.
            preferences.edit().apply {
                putBoolean(KEY_DOES_MARTYR_WIN, value)
                commit()
            }
        }

    /**
     * AbilityResultUseCase reads this to show a MADMAN as CITIZEN to a DIVINER or LITTLE_WITCH.
     */
    var doesMadmanVilagger: Boolean
        get() = preferences.getBoolean(KEY_DOES_MADMAN_VILAGGER, false)
        set(value) {
            preferences.edit().apply {
                putBoolean(KEY_DOES_MADMAN_VILAGGER, value)
                commit()
            }
        }
}
