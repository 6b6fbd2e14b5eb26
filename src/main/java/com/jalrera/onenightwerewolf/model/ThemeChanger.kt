/*
 * Keeps the user's chosen theme in default SharedPreferences and turns it into an activity style,
 * a default font, display names and image URIs. themeSuffix is read once at construction and
 * updated by setThemeSuffix only after the new choice is stored. Image lookups resolve drawables
 * named "<strValue>_<name>", with a per-theme directory under filesDir for downloaded PNGs.
 * setThemeFont installs a ViewPump interceptor, so only views inflated after it runs get the theme
 * font.
 */
package com.jalrera.onenightwerewolf.model

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.preference.PreferenceManager

import com.jalrera.onenightwerewolf.R

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.io.File
import java.io.IOException

class ThemeChanger(private val context: Context) {
    enum class ThemeSuffix(val strValue: String) {
        ONE_NIGHT_WEREWOLF("official"),
        MINIMUM_WEREWOLF_CARNIVAL("pop"),
        APPBANK("appbank")
    }

    private companion object {
        val KEY_THEME_SUFFIX = "themeSuffix"
    }

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * A stored string that matches no strValue falls back to ONE_NIGHT_WEREWOLF, as does a missing
     * key.
     */
    private var themeSuffix = ThemeSuffix.values().firstOrNull { preferences.getString(KEY_THEME_SUFFIX, ThemeSuffix.ONE_NIGHT_WEREWOLF.strValue) == it.strValue } ?: ThemeSuffix.ONE_NIGHT_WEREWOLF

    fun isCarnivalTheme() = themeSuffix == ThemeSuffix.MINIMUM_WEREWOLF_CARNIVAL
    private fun doesLocalTheme(suffix: ThemeSuffix) = ThemeSuffix.values().contains(suffix)
    /**
     * The index goes through suffixName, so an index outside the enum throws
     * NoSuchElementException.
     */
    fun isSelectedTeheme(suffixIndex: Int) = suffixName(suffixIndex) == themeSuffix

    fun setThemeFont() {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                                .setDefaultFontPath(themeFont())
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build())
    }

    fun getThemeName(suffix: ThemeSuffix): String {
        // For example, "pop" becomes THEME_NAME_POP; a missing resource gives id 0, and getString
        // then throws Resources.NotFoundException.
        val themeNameIdStr = "THEME_NAME_" + suffix.strValue.uppercase()
        val themeNameId = context.resources.getIdentifier(themeNameIdStr, "string", context.packageName)
        return context.resources.getString(themeNameId)
    }

    fun getThemeImageUri(originalName: String, suffix: ThemeSuffix = themeSuffix): Uri {
        if (doesLocalTheme(suffix)) {
            return getLocalImageUri(originalName, suffix)
        } else {
            val filePath = themeImageFilePath(suffix, originalName)
            val file = File(filePath)
            if (file.exists()) {
                // The URI is built from the bare file path, so it carries no scheme.
                return Uri.parse(filePath)
            } else {
                return getLocalImageUri(originalName, suffix)
            }
        }
    }

    private fun themeImageFilePath(suffix: ThemeSuffix, originalName: String) = "${downloadableContentPath(suffix)}/$originalName.png"

    fun setTheme(activity: Activity) {
        // Only the carnival theme gets PopAppTheme; APPBANK uses the official style.
        // Activity.setTheme must run before the activity inflates its views.
        if (isCarnivalTheme()) {
            activity.setTheme(R.style.PopAppTheme)
        } else {
            activity.setTheme(R.style.OfficialAppTheme)
        }
    }

    fun setThemeSuffix(suffixIndex: Int) {
        val suffix = suffixName(suffixIndex)
        val prefsEditor = preferences.edit()
        prefsEditor.putString(KEY_THEME_SUFFIX, suffix.strValue)
        // commit writes synchronously and returns whether it succeeded, so the field changes only
        // when the stored value does.
        val success = prefsEditor.commit()
        if (success) {
            themeSuffix = suffix
        }
    }

    /**
     * Maps a position in the enum to its constant by ordinal: 0 is ONE_NIGHT_WEREWOLF, 1 is
     * MINIMUM_WEREWOLF_CARNIVAL and 2 is APPBANK.
     */
    fun suffixName(suffixIndex: Int) = ThemeSuffix.values().first { it.ordinal == suffixIndex }

    private fun getLocalImageUri(originalName: String, suffix: ThemeSuffix = ThemeSuffix.ONE_NIGHT_WEREWOLF): Uri {
        val localImageIdentifier = localImageIdentifier(originalName, suffix)
        return Uri.parse("android.resource://" + context.packageName + "/" + localImageIdentifier)
    }

    /**
     * Calligraphy resolves this path inside the app's assets.
     */
    private fun themeFont() = "fonts/${if (isCarnivalTheme()) "cinecaption" else "pixel_mplus10_regular"}.ttf"

    private fun downloadableContentPath(suffix: ThemeSuffix): String {
        // The template uses the enum constant's name, such as theme/APPBANK, not its strValue.
        val resourceDirectoryPathStr = "${context.filesDir.absolutePath}/theme/$suffix"
        val file = File(resourceDirectoryPathStr).apply {
            try {
                if (!exists()) {
                    mkdirs()
                }
            } catch (e: IOException) {
                return ""
            }
        }
        return resourceDirectoryPathStr
    }

    private fun localImageIdentifier(originalName: String, suffix: ThemeSuffix = ThemeSuffix.ONE_NIGHT_WEREWOLF): Int {
        // For example, APPBANK with "card" looks up the drawable "appbank_card".
        val localImageName = "${suffix.strValue}_$originalName"
        return context.resources.getIdentifier(localImageName, "drawable", context.packageName)
    }
}
