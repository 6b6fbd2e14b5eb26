/*
 * Sorts role ids into team lists and loads each role's text and theme images from the Android
 * resources of the given context. Resource names are built from enum names (for example
 * "ROLE_NAME_" plus the id name), resolved with getIdentifier and then read with getString. The
 * description, action, button, result and team-name maps are filled once at construction, while
 * roleNameList can be rebuilt through resetRoleNameList. Team checks, section lookup and index
 * access all read the same fixed private lists, and image URIs come from ThemeChanger using file
 * names built from lowercase enum names.
 */
package com.jalrera.onenightwerewolf.model.realm

import android.content.Context
import android.net.Uri
import com.jalrera.onenightwerewolf.model.ThemeChanger

class RoleConstManager(val context: Context) {
    enum class RoleSection(val rawValue: Int) {
        WEREWOLF(0), CITIZEN(1), TERUTERU(2), SERIAL_KILLER(3),
    }

    /**
     * Declared before the map properties because Kotlin runs initializers in declaration order,
     * and initRoleNameList and initRoleTeamNameList read it during construction.
     */
    private val themeChanger = ThemeChanger(context)

    private val roleIdListWerewolf = listOf(Role.RoleConstIds.WEREWOLF, Role.RoleConstIds.MADMAN, Role.RoleConstIds.BIG_WEREWOLF, Role.RoleConstIds.WEREWOLF_PHANTOM_THIEF, Role.RoleConstIds.INFECTOR, Role.RoleConstIds.INFECTED_INFECTOR)
    /**
     * getRoleIdCount(WEREWOLF) returns 5 from this list, while getRoleIdByIndex and getRoleIdLists
     * use the full six-entry list, so index 5 (INFECTED_INFECTOR) is reachable only there.
     */
    private val roleIdListWerewolfForView = roleIdListWerewolf.filterNot { it == Role.RoleConstIds.INFECTED_INFECTOR }
    /**
     * Keeps WEREWOLF, BIG_WEREWOLF and INFECTED_INFECTOR.
     */
    val roleIdListWerewolfWithoutAlliy = roleIdListWerewolf.filterNot { it == Role.RoleConstIds.MADMAN || it == Role.RoleConstIds.WEREWOLF_PHANTOM_THIEF || it == Role.RoleConstIds.INFECTOR }
    /**
     * Keeps WEREWOLF, BIG_WEREWOLF, WEREWOLF_PHANTOM_THIEF and INFECTOR.
     */
    private val roleIdListWerewolfPure = roleIdListWerewolf.filterNot { it == Role.RoleConstIds.MADMAN || it == Role.RoleConstIds.INFECTED_INFECTOR }
    /**
     * CIA is also in the citizen list, so isWerewolfTeamWithCia(CIA) is true, while
     * getRoleSection(CIA) still returns CITIZEN.
     */
    val roleIdListWerewolfWithCia = roleIdListWerewolfWithoutAlliy + Role.RoleConstIds.CIA
    private val roleIdListCitizen = listOf(Role.RoleConstIds.DIVINER, Role.RoleConstIds.PHANTOM_CHIEF, Role.RoleConstIds.HUNTER, Role.RoleConstIds.CIA, Role.RoleConstIds.LITTLE_WITCH, Role.RoleConstIds.VAMPIRE, Role.RoleConstIds.VILLAGE_MAYOR, Role.RoleConstIds.LITTLE_RED_RIDING_HOOD, Role.RoleConstIds.BAKERY, Role.RoleConstIds.MOB_UNCLE, Role.RoleConstIds.PROFILER, Role.RoleConstIds.WHITE_PHANTOM_THIEF, Role.RoleConstIds.CITIZEN)
    private val roleIdListTeruteru = listOf(Role.RoleConstIds.TERUTERU)
    private val roleIdListSerialKiller = listOf(Role.RoleConstIds.SERIAL_KILLER)
    /**
     * The order is TERUTERU then SERIAL_KILLER, so getOtherRoleIdByIndex(0) is TERUTERU and 1 is
     * SERIAL_KILLER.
     */
    private val roleIdListOther = roleIdListTeruteru + roleIdListSerialKiller

    /**
     * If a string is missing, getIdentifier returns 0 and getString throws
     * Resources.NotFoundException, which makes construction fail. INFECTED_INFECTOR is left out
     * here and in the three maps below, so looking it up in them returns null.
     */
    val roleDescriptionList = Role.RoleConstIds.values().filterNot { it == Role.RoleConstIds.INFECTED_INFECTOR }.associateWith {
        context.resources.getString(
            context.resources.getIdentifier(
                "ROLE_DESCRIPTION_${it.name}",
                "string",
                context.packageName
            )
        )
    }

    val roleActionDescriptionList = Role.RoleConstIds.values().filterNot { it == Role.RoleConstIds.INFECTED_INFECTOR }.associateWith {
        val text = context.resources.getString(
            context.resources.getIdentifier(
                "ROLE_ACTION_DESCRIPTION_${it.name}",
                "string",
                context.packageName
            )
        )
        // Depends on roleDescriptionList being built first. The result is the description, a
        // newline, then the action text, for example "desc\naction".
        roleDescriptionList[it] + "\n" + text
    }

    val roleActionExtraButtonList = Role.RoleConstIds.values().filterNot { it == Role.RoleConstIds.INFECTED_INFECTOR }.associateWith {
        context.resources.getString(
            context.resources.getIdentifier(
                "ROLE_ACTION_EXTRA_BUTTON_${it.name}",
                "string",
                context.packageName
            )
        )
    }

    val roleAbilityResultDescriptionList = Role.RoleConstIds.values().filterNot { it == Role.RoleConstIds.INFECTED_INFECTOR }.associateWith {
        context.resources.getString(
            context.resources.getIdentifier(
                "ROLE_ABILITY_RESULT_DESCRIPTION_${it.name}",
                "string",
                context.packageName
            )
        )
    }

    /**
     * A var so resetRoleNameList can rebuild it after the theme changes; unlike the description
     * maps, it includes INFECTED_INFECTOR.
     */
    var roleNameList = initRoleNameList()
    private fun initRoleNameList() = Role.RoleConstIds.values().associateWith {
        // Only TERUTERU outside the carnival theme reads ROLE_NAME_TERUTERU_OFFICIAL; every other
        // case reads ROLE_NAME_<id>.
        val officialSuffix = if (it == Role.RoleConstIds.TERUTERU && !themeChanger.isCarnivalTheme()) {
            "_OFFICIAL"
        } else {
            ""
        }
        context.resources.getString(
            context.resources.getIdentifier(
                "ROLE_NAME_${it.name}${officialSuffix}",
                "string",
                context.packageName
            )
        )
    }

    val roleTeamName = initRoleTeamNameList()

    private fun initRoleTeamNameList() = RoleSection.values().associateWith {
        // This is the opposite of the role-name rule: the header uses the _OFFICIAL suffix only in
        // the carnival theme. roleTeamName is a val, so resetRoleNameList does not refresh it
        // after a theme change.
        val officialSuffix = if (it == RoleSection.TERUTERU && themeChanger.isCarnivalTheme()) {
            "_OFFICIAL"
        } else {
            ""
        }
        context.resources.getString(
            context.resources.getIdentifier(
                "ROLE_SETTING_HEADER_TITLE_${it.name}${officialSuffix}",
                "string",
                context.packageName
            )
        )
    }

    fun getRoleImageUri(roleId: Role.RoleConstIds): Uri {
        // For example, BIG_WEREWOLF gives icon_big_werewolf_2x.
        val filename = "icon_${roleId.name.lowercase()}_2x"
        return themeChanger.getThemeImageUri(filename)
    }

    fun getRoleIdCount(section: RoleSection): Int {
        return when (section) {
            RoleSection.WEREWOLF -> roleIdListWerewolfForView.size
            RoleSection.CITIZEN -> roleIdListCitizen.size
            RoleSection.TERUTERU -> roleIdListTeruteru.size
            RoleSection.SERIAL_KILLER -> roleIdListSerialKiller.size
        }
    }

    val otherRoleIdCount: Int get() {
        return roleIdListOther.size
    }

    fun getOtherRoleIdByIndex(index: Int): Role.RoleConstIds {
        // Any index outside 0..1 throws IndexOutOfBoundsException.
        return roleIdListOther[index]
    }

    /**
     * The WEREWOLF list here has six entries, one more than getRoleIdCount reports. An index
     * beyond a list's size throws.
     */
    fun getRoleIdByIndex(index: Int, section: RoleSection): Role.RoleConstIds {
        return when (section) {
            RoleSection.WEREWOLF -> roleIdListWerewolf
            RoleSection.CITIZEN -> roleIdListCitizen
            RoleSection.TERUTERU -> roleIdListTeruteru
            RoleSection.SERIAL_KILLER -> roleIdListSerialKiller
        }[index]
    }

    fun isWerewolfTeam(roleId: Role.RoleConstIds): Boolean {
        return roleIdListWerewolf.contains(roleId)
    }

    fun isPureWerewolfTeam(roleId: Role.RoleConstIds): Boolean {
        return roleIdListWerewolfPure.contains(roleId)
    }

    fun isWerewolfTeamWithoutAlliy(roleId: Role.RoleConstIds): Boolean {
        return roleIdListWerewolfWithoutAlliy.contains(roleId)
    }

    fun isWerewolfTeamWithCia(roleId: Role.RoleConstIds): Boolean {
        return roleIdListWerewolfWithCia.contains(roleId)
    }

    fun isTeruteruTeam(roleId: Role.RoleConstIds): Boolean {
        return roleIdListTeruteru.contains(roleId)
    }

    fun isOtherTeam(roleId: Role.RoleConstIds): Boolean {
        return roleIdListOther.contains(roleId)
    }

    fun getRoleIdLists(section: RoleSection): List<Role.RoleConstIds> {
        return when (section) {
            RoleSection.WEREWOLF -> roleIdListWerewolf
            RoleSection.CITIZEN -> roleIdListCitizen
            RoleSection.TERUTERU -> roleIdListTeruteru
            RoleSection.SERIAL_KILLER -> roleIdListSerialKiller
        }
    }

    fun getRoleSection(roleId: Role.RoleConstIds): RoleSection {
        // Werewolf membership is checked first. Any id not in the werewolf, teruteru or
        // serial-killer lists falls to CITIZEN.
        return when {
            isWerewolfTeam(roleId) -> RoleSection.WEREWOLF
            isTeruteruTeam(roleId) -> RoleSection.TERUTERU
            roleIdListSerialKiller.contains(roleId) -> RoleSection.SERIAL_KILLER
            else -> RoleSection.CITIZEN
        }
    }

    fun getWinnerRoleSectionImage(section: RoleSection): Uri {
        // For example, SERIAL_KILLER gives bg_win_serial_killer_2x.
        val fileName = "bg_win_${section.name.lowercase()}_2x"
        return themeChanger.getThemeImageUri(fileName)
    }

    fun getHeaderRoleSectionImage(section: RoleSection): Uri {
        val fileName = "bg_header_${section.name.lowercase()}_2x"
        return themeChanger.getThemeImageUri(fileName)
    }

    fun resetRoleNameList() {
        // Reads the current theme again through themeChanger, so TERUTERU's name follows the new
        // theme. The other maps keep their construction-time text.
        roleNameList = initRoleNameList()
    }
}
