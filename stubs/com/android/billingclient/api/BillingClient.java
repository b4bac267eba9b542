// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (not served by
// Maven Central). It connects at once and answers unpaid: no product details, no purchases, and a
// purchase flow ends with USER_CANCELED. Only a test's own call changes that, through
// testPurchases. Every answer comes on the main thread after the call has returned, as from Play.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    /**
     * Test hook, set only by tests: the purchases the account owns. Purchase queries return them
     * (whatever the product type asked), and a purchase flow completes with them. Tests clear it
     * when done.
     */
    public static final List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        answerLater(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        answerLater(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), Collections.emptyList()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        answerLater(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>(testPurchases)));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        answerLater(() -> {
            if (purchasesUpdatedListener == null) return;
            if (testPurchases.isEmpty()) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), new ArrayList<>(testPurchases));
            }
        });
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : testPurchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) purchase.acknowledged = true;
        }
        answerLater(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        answerLater(() -> listener.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken));
    }

    private static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
