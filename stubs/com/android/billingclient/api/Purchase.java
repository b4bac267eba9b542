// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase (not served by Maven
// Central). Only tests create purchases (see BillingClient.testPurchases): a completed purchase of
// the given products, not yet acknowledged.
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.List;

public final class Purchase {
    private final String orderId;
    private final String purchaseToken;
    private final List<String> products;
    boolean acknowledged;

    public Purchase(String orderId, String purchaseToken, String... products) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.products = Arrays.asList(products);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
