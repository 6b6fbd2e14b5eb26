// Stand-in for Google Play Billing's Purchase: a plain stand-in written for this app; only the
// test hook of BillingClient makes one, an acknowledged purchase of one in-app product.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String productId;

    Purchase(String productId) { this.productId = productId; }

    public int getPurchaseState() { return PurchaseState.PURCHASED; }

    public List<String> getProducts() { return Collections.singletonList(productId); }

    public ArrayList<String> getSkus() { return new ArrayList<>(getProducts()); }

    public String getPurchaseToken() { return "token." + productId; }

    public boolean isAcknowledged() { return true; }
}
