// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener: a plain stand-in written for this app.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
