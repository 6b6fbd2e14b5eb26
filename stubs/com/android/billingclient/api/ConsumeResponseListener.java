// Stand-in for Google Play Billing's ConsumeResponseListener: a plain stand-in written for this app.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
