/*
 * Declares the player, role and game managers, each nullable, and a non-null analytics helper that
 * an implementer must expose.
 */
package com.jalrera.onenightwerewolf.fragment

import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import com.jalrera.onenightwerewolf.utils.AnalyticsUtils

interface ActivityObjectManager {
    val playerManager: PlayerManager?
    val roleManager: RoleManager?
    val gameManager: GameManager?
    val analyticsUtils: AnalyticsUtils
}
