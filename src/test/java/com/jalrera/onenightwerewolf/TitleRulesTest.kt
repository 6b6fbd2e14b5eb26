/*
 * Checks the rules behind the title screen without driving it: the forced-update check against
 * served remote values, the order and removal of saved games, theme choice and the image URIs it
 * gives, and how two game settings change the winner and a divination. Every test runs on the
 * Robolectric application and the default Realm, and managers built on that Realm see each other's
 * writes. The served remote config is reset after every test, so no served value reaches the next
 * one.
 */
package com.jalrera.onenightwerewolf

import com.jalrera.onenightwerewolf.model.AbilityResultUseCase
import com.jalrera.onenightwerewolf.model.ConfigManager
import com.jalrera.onenightwerewolf.model.GameSettingManager
import com.jalrera.onenightwerewolf.model.ThemeChanger
import com.jalrera.onenightwerewolf.model.ThemeChanger.ThemeSuffix
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager.RoleSection
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TitleRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm = Realm.getDefaultInstance()

    @After
    fun noServer() = TitleUi.resetRemoteConfig(app)

    /**
     * Serves a single properties line, then asks a new ConfigManager, so every check reads the
     * value just served.
     */
    private fun needsUpdateWhenServerSays(line: String): Boolean {
        TitleUi.serveRemoteConfig(app, line)
        return ConfigManager(app).needsUpdate()
    }

    @Test
    fun needsUpdateOnlyForHigherVersion() {
        assertFalse(ConfigManager(app).needsUpdate())
        assertTrue(needsUpdateWhenServerSays("android_force_update=1.0.1"))
        assertTrue(needsUpdateWhenServerSays("android_force_update=2.0.0"))
        assertFalse(needsUpdateWhenServerSays("android_force_update=1.0.0"))
        assertFalse(needsUpdateWhenServerSays("android_force_update=0.9.9"))
        // Parts are compared as numbers, whatever their count and width (the app is 1.0.0).
        assertTrue(needsUpdateWhenServerSays("android_force_update=1.1"))
        // Parts compare left to right against 1.0.0: for 0.10.1 the first part 0 is below 1, so
        // the larger 10 never counts.
        assertFalse(needsUpdateWhenServerSays("android_force_update=0.10.1"))
        assertFalse(needsUpdateWhenServerSays("android_force_update="))
    }

    @Test
    fun gamesAreAddedListedByStartDateAndRemovedOneAtATime() {
        val manager = GameManager(realm)
        assertFalse(manager.isGame)
        // Start and save dates are given in milliseconds and differ in order, so list order and
        // the current game can be told apart.
        val games = listOf(3L to 10L, 1L to 30L, 2L to 20L).map { (start, save) ->
            manager.addGame(PlayerManager(realm, app), RoleManager(realm, app))!!.also {
                realm.executeTransaction { _ -> it.startDate = Date(start); it.saveDate = Date(save) }
            }
        }
        assertTrue(manager.isGame)
        // The current game is the last one added (start 2, save 20), not the one with the newest
        // start or save date.
        assertEquals(games[2], manager.nowGame())
        // The list is sorted by start date: 1, 2, 3 gives games[1], games[2], games[0].
        assertEquals(listOf(games[1], games[2], games[0]), manager.gameList())
        assertEquals(3, games[0].players.size)

        // Indices are list positions, so 3 is past the end of three games and nothing is removed.
        assertFalse(manager.removeGame(3))
        // Removing position 1 drops games[2], the current game; the current game then becomes
        // games[1], now first in the list.
        assertTrue(manager.removeGame(1))
        assertEquals(listOf(games[1], games[0]), manager.gameList())
        assertEquals(games[1], manager.nowGame())

        // Position 1 is now games[0]; a second GameManager on the same Realm also sees it as
        // current.
        manager.injectPrivateGame(1)
        assertEquals(games[0], GameManager(realm).nowGame())
        assertTrue(manager.removeGame(0))
        assertTrue(manager.removeGame(0))
        assertEquals(0, manager.gameListCount)
        assertNull(manager.nowGame())
    }

    @Test
    fun themeSuffixPicksThemeNameAndImages() {
        val changer = ThemeChanger(app)
        assertEquals(listOf(ThemeSuffix.ONE_NIGHT_WEREWOLF, ThemeSuffix.MINIMUM_WEREWOLF_CARNIVAL, ThemeSuffix.APPBANK),
            (0..2).map { changer.suffixName(it) })
        assertEquals(listOf("Official", "Pop", "AppBank"), ThemeSuffix.values().map { changer.getThemeName(it) })
        assertTrue(changer.isSelectedTeheme(0))
        fun image(name: String) = "android.resource://${app.packageName}/" + app.resources.getIdentifier(name, "drawable", app.packageName)
        ThemeSuffix.values().forEach {
            assertEquals(image("${it.strValue}_icon_werewolf_2x"), changer.getThemeImageUri("icon_werewolf_2x", it).toString())
        }
        assertEquals(image("official_icon_nophoto_2x"), changer.getThemeImageUri("icon_nophoto_2x").toString())

        // setThemeSuffix stores the choice, and ThemeChanger objects made afterwards read it.
        changer.setThemeSuffix(1)
        val pop = ThemeChanger(app)
        assertTrue(pop.isCarnivalTheme() && pop.isSelectedTeheme(1) && !pop.isSelectedTeheme(0))
        assertEquals(image("pop_icon_nophoto_2x"), pop.getThemeImageUri("icon_nophoto_2x").toString())
        changer.setThemeSuffix(2)
        assertFalse(ThemeChanger(app).isCarnivalTheme())
        assertEquals(image("appbank_icon_nophoto_2x"), ThemeChanger(app).getThemeImageUri("icon_nophoto_2x").toString())
    }

    @Test
    fun martyrAndMadmanSettingsChangeWinnerAndDivination() {
        val operator = PlayerManagerOperator(realm, app)
        val roleManager = RoleManager(realm, app)
        val game = GameManager(realm).addGame(operator, roleManager)!!
        realm.executeTransaction {
            listOf(RoleConstIds.MADMAN, RoleConstIds.CITIZEN, RoleConstIds.DIVINER)
                .forEachIndexed { i, role -> game.players[i].roleId = role }
        }
        runBlocking { operator.setExecutedPlayer(1) }
        val settings = GameSettingManager(app)
        // Names the role the diviner sees for player 0, who holds the madman card.
        fun divined() = AbilityResultUseCase(operator, roleManager, RoleConstIds.DIVINER, 0, 2, app).bindPlayerRole(0)!!.roleName

        // With default settings the executed player 1 is the citizen, so the werewolf side wins,
        // and the madman is seen as himself.
        assertEquals(RoleSection.WEREWOLF, operator.getWinnerRoleSection())
        assertEquals(app.getString(R.string.ROLE_NAME_MADMAN), divined())
        // With both switches on, the same execution gives the citizen side the win and the madman
        // is seen as a citizen.
        settings.doesMartyrWin = true
        settings.doesMadmanVilagger = true
        assertEquals(RoleSection.CITIZEN, operator.getWinnerRoleSection())
        assertEquals(app.getString(R.string.ROLE_NAME_CITIZEN), divined())
    }
}
