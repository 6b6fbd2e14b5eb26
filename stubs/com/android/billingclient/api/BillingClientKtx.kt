// Stand-in for Google Play Billing's Kotlin extensions: a plain stand-in written for this app.
package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

/** Answers at once: the test hook's products of BillingClient, else no purchase. */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(BillingClient.ok(), ownedPurchases(params))
