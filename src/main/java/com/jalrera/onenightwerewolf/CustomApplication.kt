/*
 * Runs once at process start. It initializes Firebase, sets the theme font and initializes the
 * database. Next it clears Glide's disk cache when the app version has changed, and finally it
 * initializes AdMob. The last seen version name lives in the default shared preferences, and that
 * is the comparison clearGlideCache relies on.
 */
package com.jalrera.onenightwerewolf

import android.app.Application
import android.content.SharedPreferences
import android.os.AsyncTask
import android.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.jalrera.onenightwerewolf.model.ThemeChanger
import com.jalrera.onenightwerewolf.model.realm.DbInitializer
import com.jalrera.onenightwerewolf.utils.AdmobUtil
import com.jalrera.onenightwerewolf.utils.CustomUtil

class CustomApplication : Application() {

    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }

    /**
     * Backed by the "versionName" preference; a missing or null value reads as "".
     */
    private var versionName: String
        get() {
            return preferences.getString("versionName", "") ?: ""
        }
        set(value) {
            preferences.edit().run {
                putString("versionName", value)
                // apply writes the preference asynchronously and does not report failure.
                apply()
            }
        }

    override fun onCreate() {
        super.onCreate()

        val context = this

        FirebaseApp.initializeApp(context)

        // フォントも設定する
        ThemeChanger(context).setThemeFont()

        DbInitializer.init(context)

        clearGlideCache()

        AdmobUtil.initialize(context)
    }

    private fun clearGlideCache() {
        val context = this
        val currentVersionName = CustomUtil.getVersionName(context)
        // The cache is cleared only when the stored name differs from the running version, so each
        // version clears it at most once.
        if (versionName == currentVersionName) return

        // The new version is recorded before the clear is started, so the clear is not repeated on
        // the next launch.
        versionName = currentVersionName
        val glide = Glide.get(context)
        // Glide's clearDiskCache has to run off the main thread, so it runs on an AsyncTask.
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void?): Void? {
                glide.clearDiskCache()
                return null
            }
        }.execute()
    }

    /**
     * True only when the named test class can be loaded. Any exception from loading reads as
     * false.
     */
    private val isTestMode: Boolean
        get() {
            return try {
                classLoader.loadClass("com.jalrera.onenightwerewolf.test.GameManagerTest")
                true
            } catch (e: Exception) {
                false
            }
        }
}
