package com.jalrera.onenightwerewolf.model

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jalrera.onenightwerewolf.R

class ConfigManager(
    private val context: Context
) {
    init {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Set Remote Config Interval
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The XML defaults apply until fetched values are activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful)
                remoteConfig.activate()
        }
    }

    fun needsUpdate(): Boolean {

        // With no forced version configured (remote config gives "" for an unknown key), an
        // update is never required.
        val forceUpdateVersion = RemoteConstant.forceUpdateVersion.ifEmpty { null } ?: return false

        val version = getVersionNameToNumber(context)
        // Throws NumberFormatException if a part of the remote value is not numeric.
        val needUpdateVersion = forceUpdateVersion.split(".").map { it.toInt() }

        // Compared part by part, a missing part counting as 0: 1.0.10 is above 1.0.9 and 1.1 is
        // above 1.0.0.
        for (i in 0 until maxOf(version.size, needUpdateVersion.size)) {
            val installed = version.getOrElse(i) { 0 }
            val needed = needUpdateVersion.getOrElse(i) { 0 }
            if (installed != needed) return installed < needed
        }
        return false
    }

    private fun getVersionNameToNumber(context: Context): List<Int> {
        try {
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            return version!!.split(".").map { it.toInt() }
        } catch (e: Exception) {
            // An unreadable version name counts as 0, so any positive forced version requires an
            // update.
            return listOf(0)
        }
    }
}
