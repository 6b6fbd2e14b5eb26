// Stand-in for Google Play Billing's PurchasesUpdatedListener: a plain stand-in written for this app.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
