/*
 * Keeps the current game's role list in Realm. It adds roles, turns citizen slots into ability
 * roles and back, removes roles, and answers name, image and count queries for display. Most
 * changes open a transaction and end in commitTransactionForRole, which re-sorts game.roles by
 * roleId before committing, so the index-based getters and removeRoleAtIndex work on that sorted
 * order. Reward roles carry a trialExpireDate, and removeRewardRole converts them back.
 */
package com.jalrera.onenightwerewolf.model.realm

import android.content.Context
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import java.util.Date

/**
 * Lowest number of pure werewolf-team roles; minusAbilityRole will not convert one of these to a
 * citizen once the count equals this floor.
 */
private const val MIN_WEREWOLF: Int = 1
private const val NUM_INIT_WEREWOLF: Int = 2

class RoleManager(private val realm: Realm, context: Context): BaseManager(realm) {
    val roleConst = RoleConstManager(context)

    /**
     * 初期値（人狼２人）
     */
    fun initializeRoles() {
        // One transaction covers all five additions, because addRole with doesSort false neither
        // begins nor commits; the single commit at the end also sorts the list.
        realm.beginTransaction()
        for (i in 1..NUM_INIT_WEREWOLF) {
            addRole(Role.RoleConstIds.WEREWOLF, false)
        }
        addRole(Role.RoleConstIds.CITIZEN, false)
        addRole(Role.RoleConstIds.DIVINER, false)
        addRole(Role.RoleConstIds.PHANTOM_CHIEF, false)
        commitTransactionForRole()
    }

    fun addRole(roleId: Role.RoleConstIds, doesSort: Boolean = true) {
        if (doesSort) {
            realm.beginTransaction()
        }
        val role = realm.createObject(Role::class.java)
        role.roleId = roleId
        // The new role is not yet in game.roles, so it gets the pre-add size: with 3 roles it gets
        // 3. Later sorting by roleId can move it away from this position.
        role.roleOrder = allRoleCount()
        game?.roles?.add(role)
        if (doesSort) {
            commitTransactionForRole()
        }
    }

    fun addAbilityRole(roleId: Role.RoleConstIds, date: Date? = null): Boolean {
        // The role reuses the first citizen slot, so the total count is unchanged; with no citizen
        // it returns false before any transaction opens.
        val role = getFirstCitizenRole() ?: return false
        realm.beginTransaction()
        role.roleId = roleId
        if (date != null) {
            role.trialExpireDate = date.time
        }
        commitTransactionForRole()
        return true
    }

    suspend fun minusAbilityRole(roleId: Role.RoleConstIds): Boolean {
        val role = getFirstAbilityRole(roleId) ?: return false
        // With one werewolf left, converting it would leave zero werewolves, so the method refuses
        // and nothing changes.
        if (isMinWerewolf(roleId)) {
            return false
        }

        realm.beginTransaction()
        role.roleId = Role.RoleConstIds.CITIZEN
        commitTransactionForRole()
        return true
    }

    fun isMinWerewolf(roleId: Role.RoleConstIds) =
         roleConst.isPureWerewolfTeam(roleId)
                 && numberOfWerewolvs() == MIN_WEREWOLF

    fun getFirstCitizenRole(): Role? =
        game?.roles?.firstOrNull { it.roleId == Role.RoleConstIds.CITIZEN }

    fun getFirstAbilityRole(roleId: Role.RoleConstIds): Role? =
        game?.roles?.firstOrNull { it.roleId == roleId }

    // <editor-fold desc="画面表示用">

    fun getRoleName(index: Int) = _getRoleFromSortIdRoles(index)?.roleId?.let { roleConst.roleNameList?.get(it) } ?: ""

    fun getRoleName(roleId: Role.RoleConstIds): String = roleConst.roleNameList?.get(roleId) ?: ""

    fun getRoleImageUri(index: Int) = getRoleId(index)?.let { getRoleImageUri(it) } ?: getRoleImageUri(Role.RoleConstIds.WEREWOLF)

    fun getRoleImageUri(roleId: Role.RoleConstIds) = roleConst.getRoleImageUri(roleId)

    fun getRoleCount(roleId: Role.RoleConstIds) = game?.roles?.count { it.roleId == roleId } ?: 0

    fun allRoleCount() = game?.roles?.size ?: 0

    fun getRoleId(index: Int): Role.RoleConstIds? = game?.roles?.get(index)?.roleId

    // </editor-fold>

    // <editor-fold desc="役職の削除">

    suspend fun removeRole(): Boolean = removeRoleAtIndex(allRoleCount() - 1)

    suspend fun removeRoleAtIndex(index: Int): Boolean {
        val selectedRole = game?.roles?.get(index) ?: return false
        realm.beginTransaction()
        game?.roles?.remove(selectedRole)
        commitTransactionForRole()
        return true
    }

    // </editor-fold>

    fun canStart(canNextStart: Boolean = false): Boolean {
        // canNextStart counts one more werewolf, as if another were added. With 2 werewolves in 5
        // roles it gives 3, and 3 < 5 and 3 > 0, so the result is true. At least one non-werewolf
        // role is always required.
        val werewolfCount = numberOfWerewolvs() + if (canNextStart) { 1 } else { 0 }
        return werewolfCount < allRoleCount() && werewolfCount > 0
    }

    fun existsRole(roleId: Role.RoleConstIds): Boolean = getFirstAbilityRole(roleId) != null

    /**
     * roleIdの昇順（ascがfalseなら降順）に並べた役職
     */
    private fun _getSortIdRoles(asc: Boolean = true): RealmList<Role>? {
        var direction = Sort.ASCENDING
        if (!asc) {
            direction = Sort.DESCENDING
        }
        // The sort returns a query result; copying it into a standalone RealmList lets sortRoleId
        // assign it as the game's roles.
        val roles = game?.roles?.sort(Role.roleIdValueName, direction)?: return null
        val sortRole = RealmList<Role>()
        sortRole.addAll(roles.subList(0, roles.size))
        return sortRole
    }

    private fun _getRoleFromSortIdRoles(index: Int, asc: Boolean = true): Role? {
        val roles = _getSortIdRoles(asc)
        return roles?.get(index)
    }

    private fun numberOfWerewolvs() =
        game?.roles?.count { roleConst.isPureWerewolfTeam(it.roleId) } ?: 0

    private fun sortRoleId() {
        val newRoles = _getSortIdRoles() ?: return
        game?.let {
            it.roles = newRoles
        }
    }

    private fun commitTransactionForRole() {
        // Sorting runs before the commit so the reordered list is written in the same transaction.
        sortRoleId()
        if (realm.isInTransaction) {
            realm.commitTransaction()
        }
    }

    // <editor-fold desc="報酬役職関連">
    fun hasRewardRole(): Boolean {
        var has = false
        game?.roles?.forEach {
            if (it.trialExpireDate != null) {
                has = true
                // This only skips to the next element, so every role is visited; the result is
                // true if any role has an expiry date.
                return@forEach
            }
        }
        return has
    }

    suspend fun removeRewardRole() {
        realm.beginTransaction()
        game?.roles?.forEach {
            if (it.trialExpireDate != null) {
                it.trialExpireDate = null
                // A werewolf-team reward falls back to a plain werewolf and any other reward to a
                // citizen, so the role count and team stay the same.
                it.roleId = if (roleConst.isWerewolfTeam(it.roleId)) { Role.RoleConstIds.WEREWOLF } else { Role.RoleConstIds.CITIZEN }
            }
        }
        realm.commitTransaction()
    }
    // </editor-fold>
}
