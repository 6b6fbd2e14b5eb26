// Stand-in for Google Play Billing's BillingClientStateListener: a plain stand-in written for this app.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
