/*
 * Checks the setup rules at the manager level, without screens: RoleManager's swaps and limits,
 * PlayerManager's count, order, names and cemetery, RewardManager's daily count, and
 * PurchaseManager's messages and unlocks. JUnit builds a new class instance for each test, so the
 * Realm fields, the managers and the game added in init are set up again for every test. Each test
 * starts from three players and five roles. The role and player tests run inside runBlocking.
 */
package com.jalrera.onenightwerewolf

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.jalrera.onenightwerewolf.model.PurchaseManager
import com.jalrera.onenightwerewolf.model.RewardManager
import com.jalrera.onenightwerewolf.model.preference.RewardPreference
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SetupRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm = Realm.getDefaultInstance()
    private val players = PlayerManager(realm, app)
    private val roles = RoleManager(realm, app)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    init {
        GameManager(realm).addGame(players, roles)
    }

    @Test
    fun roleManagerSwapsCitizensKeepsAWerewolfAndDropsTrialRoles() = runBlocking {
        // Roles: 2 werewolves, citizen, diviner, phantom thief.
        assertTrue(roles.canStart())
        // Adding a role takes a citizen's place: citizens go from 1 to 0 and hunters from 0 to 1.
        assertTrue(roles.addAbilityRole(RoleConstIds.HUNTER))
        assertEquals(listOf(0, 1), listOf(roles.getRoleCount(RoleConstIds.CITIZEN), roles.getRoleCount(RoleConstIds.HUNTER)))
        // The madman cannot be added here, and minus at a count of 0 returns false.
        assertFalse(roles.addAbilityRole(RoleConstIds.MADMAN))
        assertFalse(roles.minusAbilityRole(RoleConstIds.MADMAN))
        // Each removal puts a citizen back, leaving 2 werewolves and 3 citizens.
        assertTrue(roles.minusAbilityRole(RoleConstIds.HUNTER))
        assertTrue(roles.minusAbilityRole(RoleConstIds.DIVINER))
        assertTrue(roles.minusAbilityRole(RoleConstIds.PHANTOM_CHIEF))
        // 2 werewolves of 5: one more still starts, two more would not.
        assertTrue(roles.canStart(true))
        // After both additions there are 4 werewolves and 1 citizen.
        roles.addAbilityRole(RoleConstIds.WEREWOLF)
        roles.addAbilityRole(RoleConstIds.WEREWOLF)
        assertTrue(roles.canStart())
        assertFalse(roles.canStart(true))
        // A trial infector, dated now, takes the last citizen, and canStart turns false.
        roles.addAbilityRole(RoleConstIds.INFECTOR, Date())
        assertFalse(roles.canStart())
        // The madman is no pure werewolf; the last pure werewolf stays.
        assertFalse(roles.isMinWerewolf(RoleConstIds.WEREWOLF))
        // All four plain werewolves can go, because the infector counts as the last pure werewolf:
        // werewolves go from 4 to 0 and citizens from 0 to 4.
        repeat(4) { assertTrue(roles.minusAbilityRole(RoleConstIds.WEREWOLF)) }
        roles.addAbilityRole(RoleConstIds.MADMAN)
        roles.addAbilityRole(RoleConstIds.VAMPIRE, Date())
        assertTrue(roles.isMinWerewolf(RoleConstIds.INFECTOR))
        assertFalse(roles.isMinWerewolf(RoleConstIds.MADMAN))
        assertFalse(roles.minusAbilityRole(RoleConstIds.INFECTOR))

        assertTrue(roles.hasRewardRole())
        // Dropping the trial roles turns the infector into a werewolf (0 to 1) and the vampire
        // into a citizen (2 to 3); the madman, added without a date, stays.
        roles.removeRewardRole()
        assertFalse(roles.hasRewardRole())
        assertEquals(listOf(1, 1, 0, 0, 3), listOf(RoleConstIds.WEREWOLF, RoleConstIds.MADMAN, RoleConstIds.INFECTOR,
            RoleConstIds.VAMPIRE, RoleConstIds.CITIZEN).map { roles.getRoleCount(it) })
    }

    @Test
    fun playerManagerKeepsThreePlayersOrdersNamesAndTheCemetery() = runBlocking {
        // At three players, removal is refused.
        assertFalse(players.removePlayer())
        players.addPlayer()
        players.addPlayer()
        assertEquals(listOf("Player1", "Player2", "Player3", "Player4", "Player5"), (0 until 5).map { players.getPlayerName(it) })
        // The result shows a swap of indices 0 and 2, not a shift: Player1 and Player3 trade
        // places and Player2 stays.
        assertTrue(players.movePlayer(0, 2))
        assertEquals(listOf("Player3", "Player2", "Player1"), (0 until 3).map { players.getPlayerName(it) })
        // Removing index 1 moves the later players up, and their orders are renumbered 0 to 3.
        assertTrue(players.removePlayerAtIndex(1))
        assertEquals(listOf("Player3", "Player1", "Player4", "Player5"), (0 until 4).map { players.getPlayerName(it) })
        assertEquals(listOf(0, 1, 2, 3), (0 until 4).map { players.getPlayerOrder(it) })
        // From 4 players one removal succeeds and the next is refused at 3.
        assertTrue(players.removePlayer())
        assertFalse(players.removePlayer())
        assertEquals(3, players.playerCount)

        // The empty name at index 1 is stored as Player2.
        players.setPlayerNames(arrayListOf("Ann", "", "Cy"))
        assertEquals(listOf("Ann", "Player2", "Cy"), (0 until 3).map { players.getPlayerName(it) })

        // Roles W, W, diviner, phantom thief, citizen; players hold W, diviner, citizen.
        players.setPlayerRole(0, RoleConstIds.WEREWOLF)
        players.setPlayerRole(1, RoleConstIds.DIVINER)
        players.setPlayerRole(2, RoleConstIds.CITIZEN)
        // The two cards no player holds, the second werewolf and the phantom thief, are the
        // cemetery, in that order.
        assertEquals(listOf(RoleConstIds.WEREWOLF, RoleConstIds.PHANTOM_CHIEF), (0 until 2).map { players.getCemetaryRoleId(it) })
    }

    @Test
    fun rewardsAreCountedPerDay() {
        val activity = startSetup().get()
        val preference = RewardPreference(app)
        val rewards = RewardManager(activity)
        // Idling lets the manager's start-up work on the main looper finish.
        idle()
        // A fresh day allows three rewards.
        assertEquals(3, rewards.countOfRewardable())
        assertTrue(rewards.canShowRewardButton())
        // Each round grants a hunter trial only, and hides the button until the next round.
        repeat(3) {
            rewards.resetEnableRole()
            rewards.presentReward(RoleConstIds.HUNTER)
            idle()
            assertNotNull(rewards.trialExpireDate(RoleConstIds.HUNTER))
            assertNull(rewards.trialExpireDate(RoleConstIds.MADMAN))
            assertFalse(rewards.canShowRewardButton())
            rewards.loadRequest()
            idle()
        }
        // After three rounds none are left, and a reset does not bring the button back.
        assertEquals(0, rewards.countOfRewardable())
        rewards.resetEnableRole()
        assertFalse(rewards.canShowRewardButton())
        // The same day keeps the count; a new day resets it.
        assertEquals(0, RewardManager(activity).countOfRewardable())
        // Moving the stored date back 86,400,000 ms, one day, makes a new manager start again at 3
        // with the stored rewardCount at 0.
        preference.rewardDate = preference.rewardDate - 24 * 60 * 60 * 1000
        assertEquals(3, RewardManager(activity).countOfRewardable())
        assertEquals(0, preference.rewardCount)
    }

    @Test
    fun purchaseMessagesFollowTheResponseCodeAndOwnedRolesUnlock() {
        val activity = startSetup().get()
        val purchases = PurchaseManager(activity)
        idle()
        val messages = mutableListOf<Pair<Int, String>>()
        val listener = object : PurchaseManager.CompletionListener {
            override fun notifyPurchaseMessage(responseCode: Int, message: String) { messages += responseCode to message }
        }
        // Unpaid: no product to buy, so the store is reported unavailable.
        purchases.startBillingFlow(RoleConstIds.MADMAN, listener)
        assertEquals(BillingResponseCode.SERVICE_UNAVAILABLE to app.getString(R.string.PURCHASE_SERVER_UNAVAILAIVBLE), messages.removeAt(0))
        assertFalse(purchases.didPurchaseRole(RoleConstIds.MADMAN))
        // Madman is a paid role but not owned; the diviner is not a paid role.
        assertTrue(purchases.isPurchaseRole(RoleConstIds.MADMAN))
        assertFalse(purchases.isPurchaseRole(RoleConstIds.DIVINER))

        // Reflection sets the private listener field, so the update callbacks can be driven
        // without a billing flow.
        PurchaseManager::class.java.getDeclaredField("listener").apply { isAccessible = true }.set(purchases, listener)
        // BillingResult's (Int, String) constructor is not public, so reflection builds results
        // with chosen codes.
        val result = BillingResult::class.java.getDeclaredConstructor(Int::class.java, String::class.java).apply { isAccessible = true }
        // Already-owned shares the unsupported message, and item-unavailable and
        // service-unavailable share the payment-failed one; here service-unavailable differs from
        // the store-unavailable message that startBillingFlow gave above.
        val expected = mapOf(
            BillingResponseCode.USER_CANCELED to R.string.PURCHASE_CANCEL,
            BillingResponseCode.FEATURE_NOT_SUPPORTED to R.string.FEATURE_NOT_SUPPORTED,
            BillingResponseCode.ITEM_ALREADY_OWNED to R.string.FEATURE_NOT_SUPPORTED,
            BillingResponseCode.ITEM_UNAVAILABLE to R.string.ERROR_PAYMENT_FAILED,
            BillingResponseCode.SERVICE_UNAVAILABLE to R.string.ERROR_PAYMENT_FAILED)
        // Each code is sent with a null purchase list, and mapOf keeps insertion order, so the
        // messages arrive in the same order as the map.
        for ((code, message) in expected) purchases.onPurchasesUpdated(result.newInstance(code, ""), null)
        // A successful acknowledgement adds the purchase-complete message at the end.
        purchases.onAcknowledgePurchaseResponse(result.newInstance(BillingResponseCode.OK, ""))
        assertEquals(expected.map { (code, message) -> code to app.getString(message) } +
            (BillingResponseCode.OK to app.getString(R.string.PURCHASE_COMPLETE)), messages)

        // Paid (set from test code only): the bought role is unlocked.
        BillingClient.testOwnedProductIds = setOf("role.madman")
        try {
            // A new manager is built after the owned ids are set, and idling lets its start-up
            // query finish.
            val paid = PurchaseManager(activity)
            idle()
            assertTrue(paid.didPurchaseRole(RoleConstIds.MADMAN))
            assertFalse(paid.didPurchaseRole(RoleConstIds.HUNTER))
        } finally {
            BillingClient.testOwnedProductIds = emptySet()
        }
    }
}
