/*
 * Takes the setup screen to five players and checks that starting with too many werewolves is
 * refused. It then starts with a valid role set and deals the cards five times. Each deal is
 * checked against the stored game through RoleManager and PlayerManager. Every configured card
 * must end up with a player or in the cemetery. The bakery, white phantom thief and mob uncle must
 * each link their holder to exactly one other player, and that link must point back.
 */
package com.jalrera.onenightwerewolf

import android.os.Looper
import android.view.View
import com.jalrera.onenightwerewolf.model.realm.Game
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameStartTest {
    @Test
    fun startIsRefusedWithTooManyWerewolvesElseDealsEveryPlayerACard() {
        val app = RuntimeEnvironment.getApplication()
        val realm = Realm.getDefaultInstance()
        val activity = startSetup().get()
        // Two presses take the default three players to five. Idling runs the posted work so the
        // role list is updated before the test edits it.
        repeat(2) { activity.findViewById<View>(R.id.fragment_player_ready_player_plus_button)!!.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val roles = RoleManager(realm, app)
        val players = PlayerManager(realm, app)
        // 5 players, 7 roles: werewolves only.
        runBlocking { roles.minusAbilityRole(RoleConstIds.DIVINER); roles.minusAbilityRole(RoleConstIds.PHANTOM_CHIEF) }
        repeat(5) { roles.addAbilityRole(RoleConstIds.WEREWOLF) }
        val start = activity.findViewById<View>(R.id.fragment_player_ready_game_start_button)!!
        start.performClick()
        // The refusal shows the werewolf toast, and no activity is started.
        assertEquals(app.getString(R.string.ROLE_WEREWOLF_TOO_MANY_MESSAGE), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // With three werewolves removed and the three linking roles added, start is accepted:
        // GameStartActivity is launched and the setup screen finishes.
        runBlocking { repeat(3) { roles.minusAbilityRole(RoleConstIds.WEREWOLF) } }
        for (id in listOf(RoleConstIds.BAKERY, RoleConstIds.WHITE_PHANTOM_THIEF, RoleConstIds.MOB_UNCLE)) roles.addAbilityRole(id)
        start.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GameStartActivity::class.java.name, intent.component!!.className)
        assertTrue(activity.isFinishing)
        // Media info for the raw sounds, as the device's media framework would give.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Deal a few times, so that the cards handed out are dealt in most runs.
        repeat(5) {
            // Each pass builds a new GameStartActivity from the same intent, so the cards are
            // dealt again.
            Robolectric.buildActivity(GameStartActivity::class.java, intent).setup()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(Game.PhasePoint.GAME_START, GameManager(realm).gamePhase)
            val dealt = (0 until 5).map { players.getPlayerRoleId(it)!! }
            val cemetery = (0 until 2).map { players.getCemetaryRoleId(it)!! }
            // The five dealt cards plus the two cemetery cards must match the seven configured
            // roles as a multiset, so no card is lost or doubled.
            assertEquals((0 until 7).map { roles.getRoleId(it)!! }.sorted(), (dealt + cemetery).sorted())
            // When the role lies in the cemetery, no player may be linked to it. Otherwise exactly
            // one other player must be linked, and that player's link must name the holder.
            fun check(role: RoleConstIds, received: (Int) -> Int?) {
                val holder = dealt.indexOf(role)
                val receivers = (0 until 5).filter { received(it) != null }
                if (holder < 0) assertEquals(listOf<Int>(), receivers)
                else {
                    assertEquals(1, receivers.size)
                    assertNotEquals(holder, receivers[0])
                    assertEquals(holder, received(receivers[0]))
                }
            }
            check(RoleConstIds.BAKERY) { players.getPlayer(it)!!.receivedBreadPlayerOrder }
            check(RoleConstIds.WHITE_PHANTOM_THIEF) { players.getPlayer(it)!!.receivedNoticePlayerOrder }
            check(RoleConstIds.MOB_UNCLE) { players.getPlayer(it)!!.visitedMobUnclePlayerOrder }
            val uncle = dealt.indexOf(RoleConstIds.MOB_UNCLE)
            // The player the uncle visits must be the one whose visited link names the uncle.
            if (uncle >= 0) assertEquals(uncle, players.getPlayer(players.getPlayer(uncle)!!.mobUncleVisitPlayerOrder!!)!!.visitedMobUnclePlayerOrder)
        }
    }
}
