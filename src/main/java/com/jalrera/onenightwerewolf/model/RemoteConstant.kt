package com.jalrera.onenightwerewolf.model

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConstant {

    /**
     * Both values are read once, on first access to this object; later remote fetches do not
     * change them.
     */
    val forceUpdateVersion = FirebaseRemoteConfig.getInstance().getString("android_force_update")
    val rewradMaxCount: Int? = FirebaseRemoteConfig.getInstance().getLong("android_reward_max_count").toInt()

}
