/*
 * Stores a reward date and a reward count in a private SharedPreferences file. Every property read
 * goes to that file, and every write saves through apply().
 */
package com.jalrera.onenightwerewolf.model.preference

import android.content.Context
import android.content.SharedPreferences

class RewardPreference(
    context: Context,
) {

    private val pref: SharedPreferences = context.getSharedPreferences(
        REWARD_PREFERENCE,
        Context.MODE_PRIVATE,
    )

    /**
     * Both values read as 0 until they are first written.
     */
    var rewardDate: Long
        get() = pref.getLong(REWARD_DATE, 0)
        set(value) {
            // apply() updates the in-memory values at once, so the next get already returns the
            // new number.
            pref.edit().putLong(REWARD_DATE, value).apply()
        }

    var rewardCount: Int
        get() = pref.getInt(REWARD_COUNT, 0)
        set(value) {
            pref.edit().putInt(REWARD_COUNT, value).apply()
        }

    companion object {
        private const val REWARD_PREFERENCE = "RewardPreference"

        private const val REWARD_DATE = "rewardDate"
        private const val REWARD_COUNT = "rewardCount"
    }
}
