/*
 * Gives access to a PurchaseManager that the implementer holds, which may be null.
 */
package com.jalrera.onenightwerewolf.listener

import com.jalrera.onenightwerewolf.model.PurchaseManager

interface PurchaseMemberListener {
    val purchaseManager: PurchaseManager?
}
