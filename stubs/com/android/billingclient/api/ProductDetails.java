// Stand-in for Google Play Billing's com.android.billingclient.api.ProductDetails (not served by
// Maven Central). The stand-in BillingClient finds no products, so none exists at run time.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetails {
    String getProductId();

    String getProductType();

    OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    interface OneTimePurchaseOfferDetails {
        String getFormattedPrice();

        long getPriceAmountMicros();

        String getPriceCurrencyCode();
    }

    interface SubscriptionOfferDetails {
        String getBasePlanId();

        String getOfferId();

        String getOfferToken();

        PricingPhases getPricingPhases();
    }

    interface PricingPhases {
        List<PricingPhase> getPricingPhaseList();
    }

    interface PricingPhase {
        String getFormattedPrice();

        long getPriceAmountMicros();

        String getPriceCurrencyCode();
    }
}
