/*
 * Reads two Remote Config values afresh from the singleton on every property access.
 */
package com.jalrera.onenightwerewolf.model

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConstant {

    val forceUpdateVersion get() = FirebaseRemoteConfig.getInstance().getString("android_force_update")
    val rewradMaxCount: Int? get() = FirebaseRemoteConfig.getInstance().getLong("android_reward_max_count").toInt()

}
