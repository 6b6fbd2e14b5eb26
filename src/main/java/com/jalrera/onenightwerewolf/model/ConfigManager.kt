package com.jalrera.onenightwerewolf.model

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.utils.removeDots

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
        // Throws NumberFormatException if the remote value is not numeric after removeDots.
        val needUpdateVersion = forceUpdateVersion.removeDots().toInt()

        return version < needUpdateVersion
    }

    private fun getVersionNameToNumber(context: Context): Int {
        try {
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            return version!!.removeDots().toInt()
        } catch (e: Exception) {
            // An unreadable version name counts as 0, so any positive forced version requires an
            // update.
            return 0
        }
    }
}
