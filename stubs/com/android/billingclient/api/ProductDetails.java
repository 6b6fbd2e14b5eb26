// Stand-in for Google Play Billing's ProductDetails: a plain stand-in written for this app; none is
// ever listed.
package com.android.billingclient.api;

public final class ProductDetails {
    private String productId;
    private OneTimePurchaseOfferDetails offer;

    private ProductDetails() {}

    public String getProductId() { return productId; }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return offer; }

    public static final class OneTimePurchaseOfferDetails {
        private String formattedPrice;

        private OneTimePurchaseOfferDetails() {}

        public String getFormattedPrice() { return formattedPrice; }
    }
}
