/*
 * Checks what each night role learns. AbilityResultUseCase builds the content of one result row,
 * and AbilityResultListAdapter lays out the rows the result screen shows. Each test deals roles to
 * players with deal, then reads results with result(order, row) or renders every adapter row to
 * text with rows. The row argument is the index of the chosen player, or extra for the extra
 * choice (cemetery, allies or no target). All managers share the default Realm instance, and each
 * deal starts by adding a game.
 */
package com.jalrera.onenightwerewolf

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.jalrera.onenightwerewolf.adapter.AbilityResultListAdapter
import com.jalrera.onenightwerewolf.model.AbilityResultUseCase
import com.jalrera.onenightwerewolf.model.GameSettingManager
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds.*
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The night results of AbilityResultUseCase and AbilityResultListAdapter on the Realm stand-in. */
@RunWith(RobolectricTestRunner::class)
class AbilityResultTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm = Realm.getDefaultInstance()
    private val players = PlayerManagerOperator(realm, app)
    private val roles = RoleManager(realm, app)
    /**
     * The row value that means "the extra choice" instead of a player, passed wherever a role
     * looks at the cemetery or its allies.
     */
    private val extra = app.resources.getInteger(R.integer.ability_action_selected_row_extra)

    /** A saved game whose players hold [dealt] in order, with [cemetery] left over. */
    private fun deal(vararg dealt: RoleConstIds, cemetery: List<RoleConstIds> = listOf(CITIZEN, CITIZEN)) = runBlocking {
        GameManager(realm).addGame(players, roles)
        // Removes every role of the new game so that only the dealt roles plus the cemetery
        // remain. With four dealt and the default two citizens, allRoleCount ends at six.
        repeat(roles.allRoleCount()) { roles.removeRole() }
        (dealt.toList() + cemetery).forEach { roles.addRole(it) }
        // Adds players until there is one per dealt role. A zero or negative count makes repeat do
        // nothing, so a game that already has enough players keeps them.
        repeat(dealt.size - players.playerCount) { players.addPlayer() }
        // Player i gets the i-th dealt role, so the order and role indexes line up in every test.
        dealt.forEachIndexed { order, role -> players.setPlayerRole(order, role) }
    }

    /**
     * Builds the use case for the player at order, using the role getPlayerRoleId(order) returns
     * for that player and the chosen row.
     */
    private fun result(order: Int, row: Int?) =
        AbilityResultUseCase(players, roles, players.getPlayerRoleId(order)!!, row, order, app)

    private fun name(role: RoleConstIds) = roles.getRoleName(role)

    /**
     * Flattens a view into its texts depth first, joined by "|". Empty TextViews still leave
     * separators, which is why expected rows look like "|name|role|".
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("|") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /** The rows the result screen shows for the player at [order] after choosing [row]. */
    private fun rows(order: Int, row: Int?): List<String> {
        // Builds a fresh adapter per call, injects the chosen row so it picks its result type, and
        // renders each row with no recycled view.
        val adapter = AbilityResultListAdapter(app, players, roles, order, players.getPlayerRoleId(order)!!)
        adapter.injectResultType(row)
        val parent = ListView(app)
        return (0 until adapter.count).map { texts(adapter.getView(it, null, parent)) }
    }

    @Test
    fun diviningShowsTheChosenPlayersDealtRole() {
        deal(DIVINER, BIG_WEREWOLF, MADMAN, LITTLE_WITCH)
        // The diviner at 0 chooses row 1, the big werewolf, and sees that player's name and dealt
        // role.
        val seen = result(0, 1).bindPlayerRole(0)!!
        assertEquals(players.getPlayerName(1), seen.playerName)
        assertEquals(name(BIG_WEREWOLF), seen.roleName)
        // With the diviner's own row chosen, bindPlayerRole gives null.
        assertNull(result(0, 0).bindPlayerRole(0))
        // The little witch at 3, choosing row 2, also sees the dealt role, the madman.
        assertEquals(name(MADMAN), result(3, 2).bindPlayerRole(0)!!.roleName)
        // The single rendered row has an empty first and last text around the name and role.
        assertEquals(listOf("|${players.getPlayerName(1)}|${name(BIG_WEREWOLF)}|"), rows(0, 1))
    }

    @Test
    fun madmanVillagerSettingShowsTheMadmanAsACitizenToSeers() {
        deal(DIVINER, MADMAN, LITTLE_WITCH, WEREWOLF)
        // With the setting on, both the diviner and the little witch see the madman as a citizen,
        // while the werewolf still shows as a werewolf. The setting is set back to false at the
        // end, and the last check shows the real role again.
        GameSettingManager(app).doesMadmanVilagger = true
        assertEquals(name(CITIZEN), result(0, 1).bindPlayerRole(0)!!.roleName)
        assertEquals(name(CITIZEN), result(2, 1).bindPlayerRole(0)!!.roleName)
        assertEquals(name(WEREWOLF), result(0, 3).bindPlayerRole(0)!!.roleName)
        GameSettingManager(app).doesMadmanVilagger = false
        assertEquals(name(MADMAN), result(0, 1).bindPlayerRole(0)!!.roleName)
    }

    @Test
    fun thievesAndVampireSwapCardsAndSeeWhatTheyTook() = runBlocking {
        deal(PHANTOM_CHIEF, WHITE_PHANTOM_THIEF, VAMPIRE, WEREWOLF)
        // Player 0 swaps with player 3. getPlayerRoleId(order, true) gives the card held now, and
        // without the flag it gives the dealt card.
        players.setExchangedRoleId(0, 3)
        assertEquals(WEREWOLF, players.getPlayerRoleId(0, true))
        assertEquals(PHANTOM_CHIEF, players.getPlayerRoleId(3, true))
        assertEquals(PHANTOM_CHIEF, players.getPlayerRoleId(0))
        // The chief's result shows the card taken. bindPhantomRole turns it into a description
        // naming the other player and the new role, under the chief's own name.
        val took = result(0, 3).bindPlayerRole(0)!!
        assertEquals(name(WEREWOLF), took.roleName)
        val shown = result(0, 3).bindPhantomRole(took)
        assertEquals(app.getString(R.string.ROLE_ABILITY_RESULT_PHANTOM_CHIEF, players.getPlayerName(3), name(WEREWOLF)), shown.description)
        assertEquals(players.getPlayerName(0), shown.playerName)

        // A card swapped twice: each swap hands over what the player holds now.
        players.setExchangedRoleId(1, 3)
        assertEquals(name(PHANTOM_CHIEF), result(1, 3).bindPlayerRole(0)!!.roleName)
        // History lists cards in the order received. Player 3 first got the chief's card, then the
        // white thief's card in the swap with player 1.
        assertEquals(listOf(PHANTOM_CHIEF, WHITE_PHANTOM_THIEF), players.getExchangedRoleHistory(3))
        players.setExchangedRoleId(2, 0)
        // The vampire at 2 takes the werewolf card that player 0 got earlier, so player 2's
        // history holds only the werewolf and player 0 is left holding the vampire.
        assertEquals(name(WEREWOLF), result(2, 0).bindPlayerRole(0)!!.roleName)
        assertEquals(listOf(WEREWOLF, VAMPIRE), players.getExchangedRoleHistory(0))
        assertEquals(listOf(WEREWOLF), players.getExchangedRoleHistory(2))
        assertEquals(VAMPIRE, players.getPlayerRoleId(0, true))
    }

    @Test
    fun cemeteryIsSeenByDivinerAndBigWerewolfAndTakenByVampire() = runBlocking {
        // The two leftover roles, werewolf then citizen, form the cemetery.
        deal(DIVINER, VAMPIRE, BIG_WEREWOLF, cemetery = listOf(WEREWOLF, CITIZEN))
        // Cemetery rows follow cemetery order, and only the first row carries the visible heading
        // description.
        val first = result(0, extra).bindCemetaryView(0)!!
        assertEquals(app.getString(R.string.THERE_ARE_THESE_ROLES_AT_CEMETARY), first.description)
        assertTrue(first.descriptionVisible)
        assertEquals(name(WEREWOLF), first.roleName)
        assertEquals(name(CITIZEN), result(0, extra).bindCemetaryView(1)!!.roleName)
        assertFalse(result(0, extra).bindCemetaryView(1)!!.descriptionVisible)
        assertEquals(2, rows(0, extra).size)
        // The big werewolf's adapter gets the cemetery result type directly and also counts two
        // rows.
        val bigWerewolf = AbilityResultListAdapter(app, players, roles, 2, BIG_WEREWOLF)
        bigWerewolf.injectCemetaryResultType()
        assertEquals(2, bigWerewolf.count)

        // The vampire at 1 takes one cemetery card. The test accepts either card, and the history
        // records only that one.
        players.setExchangedCemetaryRoleId(1, roles)
        val taken = players.getPlayerRoleId(1, true)
        assertTrue(taken in listOf(WEREWOLF, CITIZEN))
        assertEquals(listOf(taken), players.getExchangedRoleHistory(1))
        val took = result(1, extra).bindPlayerRole(0)!!
        assertEquals(name(taken!!), took.roleName)
        // A card taken from the cemetery is described with the CEMETARY text.
        assertTrue(result(1, extra).bindPhantomRole(took).description.contains(app.getString(R.string.CEMETARY)))
    }

    @Test
    fun werewolvesCiaAndRedHoodSeeTheirAlliesAsWerewolves() {
        deal(WEREWOLF, BIG_WEREWOLF, CIA, LITTLE_RED_RIDING_HOOD, CITIZEN)
        val wolf = name(WEREWOLF)
        // Seen from the werewolf at 0, its own row renders empty and each ally, the big werewolf
        // and the CIA, is shown as a werewolf.
        val allies = rows(0, extra)
        assertEquals(3, allies.size)
        assertEquals("", allies[0])
        // The own empty cell, recycled for an ally's row, gives way to a result cell.
        val adapter = AbilityResultListAdapter(app, players, roles, 0, WEREWOLF).apply { injectResultType(extra) }
        val parent = ListView(app)
        // Passes row 0's empty view as the recycled view for row 1; the result must equal a fresh
        // render of row 1.
        assertEquals(allies[1], texts(adapter.getView(1, adapter.getView(0, null, parent), parent)))
        assertTrue(allies[1].contains("${players.getPlayerName(1)}|$wolf"))
        assertTrue(allies[2].contains("${players.getPlayerName(2)}|$wolf"))
        // Red riding hood at 3 also gets three rows, each naming a player as a werewolf.
        val hood = rows(3, extra)
        assertEquals(3, hood.size)
        assertTrue(hood.all { it.contains("|$wolf|") })
        // The citizen at 4 gets only its role description.
        assertEquals(listOf(app.getString(R.string.ROLE_ABILITY_RESULT_DESCRIPTION_CITIZEN)), rows(4, extra))
    }

    @Test
    fun aLoneWerewolfOrCiaSeesTheDescription() {
        deal(DIVINER, BIG_WEREWOLF, CITIZEN)
        // With no ally on the werewolf side, the big werewolf gets a single description row, and
        // so does the CIA in the second deal.
        assertEquals(listOf(app.getString(R.string.ROLE_ABILITY_RESULT_DESCRIPTION_BIG_WEREWOLF)), rows(1, extra))
        deal(CIA, DIVINER, CITIZEN)
        assertEquals(listOf(app.getString(R.string.ROLE_ABILITY_RESULT_DESCRIPTION_CIA)), rows(0, extra))
    }

    @Test
    fun infectorTurnsTheChosenNonWerewolfIntoAnInfectedWerewolf() = runBlocking {
        deal(INFECTOR, CITIZEN, WEREWOLF)
        // Infecting the citizen makes INFECTED_INFECTOR its current card and its only history
        // entry. Infecting the werewolf at 2 leaves it with no exchanged card.
        players.setInfector(1)
        assertEquals(INFECTED_INFECTOR, players.getPlayerRoleId(1, true))
        assertEquals(listOf(INFECTED_INFECTOR), players.getExchangedRoleHistory(1))
        players.setInfector(2)
        assertNull(players.getPlayerExchangedRoleId(2))
        // The infector's description names the infected player for a player row. The extra row
        // uses the extra text, which is also the only rendered row.
        assertEquals(app.getString(R.string.ROLE_ABILITY_RESULT_DESCRIPTION_INFECTOR, players.getPlayerName(1)), result(0, 1).bindDescription(0))
        assertEquals(app.getString(R.string.ROLE_ABILITY_RESULT_DESCRIPTION_INFECTOR_EXTRA), result(0, extra).bindDescription(0))
        assertEquals(listOf(app.getString(R.string.ROLE_ABILITY_RESULT_DESCRIPTION_INFECTOR_EXTRA)), rows(0, extra))
    }
}
