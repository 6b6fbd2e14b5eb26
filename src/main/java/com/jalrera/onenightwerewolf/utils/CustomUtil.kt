/*
 * Static helpers that report whether a named test class can be loaded and read the installed app's
 * version name.
 */
package com.jalrera.onenightwerewolf.utils

import android.content.Context
import android.content.pm.PackageManager

class CustomUtil {
    companion object {
        fun isTestMode(): Boolean {
            return try {
                // Any exception from loading, including a class that is not found, yields false.
                CustomUtil::class.java.classLoader!!.loadClass("com.jalrera.onenightwerewolf.test.GameManagerTest")
                true
            } catch (e: Exception) {
                false
            }
        }

        fun getVersionName(context: Context): String {
            return try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // Returns an empty string when the version name is null or the package lookup
                // fails.
                packageInfo.versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        }
    }
}
