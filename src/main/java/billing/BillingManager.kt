/*
 * Keeps one Google Play Billing connection and tracks whether the user owns the lifetime product
 * or the subscription. The client is built by initialize or initBillingClient; startConnection
 * then loads product details and owned purchases, and reconnects after a disconnect up to a limit.
 * Product details fill shared maps of prices, offers and item info, keyed by product id alone or
 * joined with base plan and offer ids by "_". Purchase results from the update listener and from
 * purchase queries are acknowledged and end in setPurchasesAvailable or setPurchasesUnavailable,
 * which set the app ready flag, the premium preference and the registered listeners. Purchase
 * flows need product details loaded first; without them they show a toast and rebuild the client.
 */
package billing

import app.analytics.EventLogger
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.soltara.cyrevio.application.MyApplication
import com.framestudio.familyframecollage.R
import com.google.common.collect.ImmutableList
import app.util2.PrefsHelper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class BillingManager {
   /**
    * Holds the instance returned by getInstance; it is created the first time the holder is
    * accessed.
    */
   object SingletonHolder {
  val instance = BillingManager()
}



  /**
   * Set by initialize and initBillingClient; used for the preferences and toasts, which are
   * skipped or given null until one of them has run.
   */
  var context: Context? = null
    var billingClient: BillingClient? = null
    var retryCount = 0
    /**
     * Token of the last purchased one-time product seen by queryPurchases, which
     * consumeStoredPurchase later consumes.
     */
    private var purchaseToken: String? = null



/**
 * Marks the app not ready, clears the premium preference and tells every listener;
 * compareAndSet(false, false) succeeds only while readyFlag is false and never changes it, so once
 * setPurchasesAvailable has run this does nothing.
 */
fun setPurchasesUnavailable() {
    // Only reports when no purchase has been confirmed yet
    if (readyFlag.compareAndSet(false, false)) {
        MyApplication.setReady(false)
        PrefsHelper.setPremium(context, false)
        listeners.forEach { it?.onPurchasesUnavailable() }
    }
}



    /**
     * Maps a billing response code to its name under the key "code" in a local Bundle; codes not
     * listed, such as OK or ITEM_ALREADY_OWNED, get "NONE".
     */
    fun reportBillingError(i: Int) {
        val bundle = Bundle()
        when (i) {

            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                bundle.putString("code", "ITEM_NOT_OWNED")
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                bundle.putString("code", "DEVELOPER_ERROR")
            }


            BillingClient.BillingResponseCode.ERROR -> {
                bundle.putString("code", "ERROR")
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                bundle.putString("code", "FEATURE_NOT_SUPPORTED")
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                bundle.putString("code", "BILLING_UNAVAILABLE")
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                bundle.putString("code", "ITEM_UNAVAILABLE")
            }

            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                bundle.putString("code", "SERVICE_TIMEOUT")
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                bundle.putString("code", "USER_CANCELED")


            }

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                bundle.putString("code", "SERVICE_UNAVAILABLE")
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                bundle.putString("code", "SERVICE_DISCONNECTED")
            }

            else -> {
                bundle.putString("code", "NONE")
            }
        }
    }


    /**
     * True only for STATE_CONNECTED; pending, idle and the disconnected value 3 all give false.
     */
    fun isConnected(): Boolean {
        return connectionState.get() == STATE_CONNECTED
    }


    /**
     * Installed on the client only by initBillingClient; results of purchase flows reach
     * handlePurchaseUpdate through it.
     */
    val purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
        handlePurchaseUpdate(this, billingResult, purchases)
    }

    /**
     * Set true by setPurchasesAvailable and not set back to false by any code in this class, so it
     * stays true for the rest of the process.
     */
    var readyFlag = AtomicBoolean(false)

    /**
     * Each call uses one retry from retryCount, which only restartConnection resets; it acts on
     * the current billingClient, so a client must have been built first.
     */
    fun startConnection() {
        retryCount++
        connectionState.set(STATE_PENDING)

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The result is handled on the main looper one second after setup finishes; a
                // failed setup leaves the state at STATE_PENDING and queries nothing.
                handler.postDelayed({
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        connectionState.set(STATE_CONNECTED)
                        queryProductDetails(lifetimeProductId, BillingClient.ProductType.INAPP)
                        queryProductDetails(subsProductId, BillingClient.ProductType.SUBS)
                        queryPurchases(BillingClient.ProductType.SUBS)
                        queryPurchases(BillingClient.ProductType.INAPP)
                    }
                }, 1_000)
            }

            // Called when an established connection drops; a retry is scheduled on the same
            // handler so restartConnection can cancel it.
            override fun onBillingServiceDisconnected() {
                // 3 marks the disconnected state
                connectionState.set(STATE_CONNECTED + 1)

                // With RECONNECT_LIMIT 5, the first call makes retryCount 1 and retries, while the
                // call that makes it 5 does not, so at most five attempts run before a restart.
                if (retryCount < RECONNECT_LIMIT) {
                    handler.postDelayed(retryAction, 2_500)
                }
            }
        })

    }

    /**
     * Bound to the main looper, so delayed setup handling and retries run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one field so restartConnection hands this same value to removeCallbacks.
     */
    val retryAction = { startConnection() }






   /**
    * The base plan id "monthly" is passed as offerId; launchSubscriptionFlow matches it against
    * each offer's basePlanId.
    */
   fun purchaseMonthly(activity: Activity) {
        val productId = subsProductId
        launchSubscriptionFlow(activity, productId, OFFER_MONTHLY)
    }

    fun purchaseYearly(activity: Activity) {
        val productId = subsProductId
        launchSubscriptionFlow(activity, productId, OFFER_YEARLY)
    }


   fun isSubscribed(): Boolean {
        return isMonthlySubscribed(SUBS) && isYearlySubscribed(SUBS)
    }


  /**
   * Product details by product id, filled by queryProductDetails; purchase flows refuse to start
   * for ids missing here.
   */
  private val productDetailsMap = HashMap<String, ProductDetails>()
    /**
     * Display prices keyed by product id for one-time products and by productId_basePlanId for
     * subscription base plans.
     */
    private val formattedPrices = HashMap<String, String>()
     var lifetimeProductId = LIFETIME
   var subsProductId = SUBS
    /**
     * Holds STATE_IDLE, STATE_PENDING, STATE_CONNECTED or 3 after a disconnect.
     */
    var connectionState = AtomicInteger(STATE_IDLE)
    /**
     * Offer lists stored under the queried product id joined with its product type.
     */
    var offerDetails = HashMap<String, MutableList<ProductDetails.SubscriptionOfferDetails>>()
    /**
     * Keys are productId_basePlanId; an entry exists only when that base plan has at least one
     * offer with its own offer id.
     */
    var offerEligible = HashMap<String, AtomicBoolean>()




   /**
    * Only productType is in the constructor, so priceMicros and currencyCode take no part in the
    * data class's equals, hashCode or toString.
    */
   data class IapItemInfo(
        val productType: String = BillingClient.ProductType.INAPP
    ) {
        // Price in millionths of the currency unit, so 5990000 means 5.99; 0 is read as no known
        // price.
        var priceMicros: Long = 0L
        var currencyCode: String? = null
    }

   /**
    * The fallback strings are shown only when neither the store nor the preferences have a price.
    */
   fun getLifetimePrice() = getPriceOrDefault(LIFETIME, "\$35.99")
    fun getMonthlyPrice() = getPriceOrDefault(subsProductId + "_" + OFFER_MONTHLY, "\$5.99")
    fun getYearlyPrice() = getPriceOrDefault(subsProductId + "_" + OFFER_YEARLY, "\$27.99")

    /**
     * Prefers the live store price and writes it to preferences each time it is read, so later
     * launches can show it before details load; for example getMonthlyPrice looks up
     * "com.package.iap.vip_subs.v2_monthly".
     */
    fun getPriceOrDefault(productId: String, defaultPrice: String): String {
        val formattedPrice = formattedPrices[productId]
        if (formattedPrice != null) {
            savePrice(productId, formattedPrice)
            return formattedPrice
        }

        val stored = getStoredPrice(productId)
        return if (stored != null) stored else defaultPrice
    }


/**
 * A PENDING purchase matches no branch and is skipped; OK with a null list falls through to
 * reportBillingError(OK), which maps it to "NONE"; USER_CANCELED and other failures go there too.
 */
private fun handlePurchaseUpdate(
    bm: BillingManager,
    billingResult: BillingResult,
    purchases: List<Purchase>?
) {

    val code = billingResult.responseCode
    if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
        for (purchase in purchases) {
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    // Acknowledgement is sent only once per purchase; purchases already
                    // acknowledged skip straight to marking access available.
                    if (purchase.isAcknowledged == false) {
                        bm.acknowledgePurchase(purchase)
                    }
                    bm.setPurchasesAvailable()
                    bm.trackPurchase(purchase)
                }
            }
        }
        return
    }

    if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
        bm.setPurchasesAvailable()
    } else {
        bm.reportBillingError(code)
    }
}

   /**
    * Builds a client whose update listener ignores purchase results and connects once without
    * retries; only owned purchases are queried, not product details, so purchase flows find no
    * products until details are loaded.
    */
   fun initialize(context: Context) {
            connectionState.set(STATE_PENDING)
            this@BillingManager.context = context
            val builder = BillingClient.newBuilder(context)
            val billingClient = builder.enablePendingPurchases()
            billingClient.setListener(PurchasesUpdatedListener { _, _ -> })
            val build = billingClient.build()
            this@BillingManager.billingClient = build
            build.startConnection(object : BillingClientStateListener {

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The state is set to STATE_CONNECTED before the response code is checked.
                    connectionState.set(STATE_CONNECTED)
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        queryPurchases(BillingClient.ProductType.INAPP)
                        queryPurchases(BillingClient.ProductType.SUBS)
                    }
                }


                override fun onBillingServiceDisconnected() {
                    connectionState.set(STATE_CONNECTED + 1)
                }
            })
        }




   /**
    * Replaces any earlier client with one using purchasesListener, restores the last saved price
    * for SUBS, then connects through startConnection with its retries.
    */
   fun initBillingClient(context: Context) {

            this@BillingManager.context = context
            val init2 = BillingClient.newBuilder(context)
            init2.setListener(purchasesListener)

            val build = init2.enablePendingPurchases().build()
            billingClient = build

            val context2 = this@BillingManager.context
            if (context2 != null) {
                // Restores the currency and price micros that trackPurchase saved, so a purchase
                // tracked before details arrive still finds a SUBS entry with a price.
                val string = PrefsHelper.getString(context, CURRENCY_CODE_KEY, null)
                val long = PrefsHelper.getLong(context, PRICE_KEY, 0L)
                if (string != null) {
                    if (long > 0) {
                        val iapItemInfo = IapItemInfo(BillingClient.ProductType.SUBS)
                        iapItemInfo.priceMicros = long
                        iapItemInfo.currencyCode = string
                        itemInfoMap[SUBS] = iapItemInfo
                    }
                }
            }
            startConnection()
        }



    /**
     * The request runs asynchronously and results are stored from the listener; if billingClient
     * is null nothing is queried and the maps stay as they were.
     */
    fun queryProductDetails(productId: String, productType: String) {

            val type = QueryProductDetailsParams.Product.newBuilder()


                .setProductId(productId).setProductType(productType)


            val paramsList = ImmutableList.of(type.build()


            )

            val paramsBuilder = QueryProductDetailsParams.newBuilder()
            paramsBuilder.setProductList(paramsList)
            val queryParams = paramsBuilder.build()

            val result = ProductDetailsResponseListener { billingResult, list ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    // A failed query is only logged; previously stored details and prices are
                    // kept.
                    Log.d("iapppp", "queryProductDetailsAsync $billingResult")
                    return@ProductDetailsResponseListener
                } else {


                    for (productDetail in list) {
                        productDetailsMap[productDetail.productId] = productDetail

                        // One-time products get a display price and an IapItemInfo under their
                        // product id, so the lifetime product lands under LIFETIME where
                        // trackPurchase reads it.
                        if (productDetail.productType == BillingClient.ProductType.INAPP) {
                            val iapItemInfo = IapItemInfo(BillingClient.ProductType.INAPP)
                            val oneTimePurchaseOfferDetails = productDetail.oneTimePurchaseOfferDetails
                            if (oneTimePurchaseOfferDetails != null) {
                                val formattedPrice = oneTimePurchaseOfferDetails.formattedPrice
                                if (formattedPrice != null) {
                                    formattedPrices[productDetail.productId] = formattedPrice
                                }
                            }
                            val oneTimePurchaseOfferDetails2 = productDetail.oneTimePurchaseOfferDetails
                            if (oneTimePurchaseOfferDetails2 != null) {
                                iapItemInfo.priceMicros = oneTimePurchaseOfferDetails2.priceAmountMicros
                                iapItemInfo.currencyCode = oneTimePurchaseOfferDetails2.priceCurrencyCode
                            }
                            itemInfoMap[productDetail.productId] = iapItemInfo
                        } else {
                            val subscriptionOfferDetails = productDetail.subscriptionOfferDetails
                            if (subscriptionOfferDetails != null) {
                                offerDetails[productId + "_" + productType] = subscriptionOfferDetails

                                for (subscriptionOfferDetail in subscriptionOfferDetails) {
                                    // For example an offer with an offer id on base plan "monthly"
                                    // of SUBS sets "com.package.iap.vip_subs.v2_monthly" to true,
                                    // which makes isMonthlySubscribed(SUBS) return true.
                                    if (subscriptionOfferDetail.offerId != null) {
                                        offerEligible[productDetail.productId + "_" + subscriptionOfferDetail.basePlanId] =
                                            AtomicBoolean(true)
                                    }

                                    // Offers with no pricing phases add neither a display price
                                    // nor item info.
                                    if (subscriptionOfferDetail.pricingPhases.pricingPhaseList
                                            .isEmpty() == false
                                    ) {
                                        val pricingPhases = subscriptionOfferDetail.pricingPhases.pricingPhaseList
                                        val firstPricingPhase = pricingPhases.first()
                                        // Only the base plan itself (no offer id) feeds the
                                        // display price, taken from its first pricing phase.
                                        if (subscriptionOfferDetail.offerId == null) {
                                            formattedPrices[productDetail.productId + "_" + subscriptionOfferDetail.basePlanId] =
                                                firstPricingPhase.formattedPrice
                                        }
                                        val iapItemInfo2 = IapItemInfo(BillingClient.ProductType.SUBS)
                                        iapItemInfo2.priceMicros = firstPricingPhase.priceAmountMicros
                                        iapItemInfo2.currencyCode = firstPricingPhase.priceCurrencyCode
                                        // Offer entries use productId_basePlanId_offerId and base
                                        // plan entries productId_basePlanId, so the two never
                                        // overwrite each other.
                                        if (subscriptionOfferDetail.offerId != null) {
                                            itemInfoMap[productDetail.productId + "_" + subscriptionOfferDetail.basePlanId + "_" + subscriptionOfferDetail.offerId] =
                                                iapItemInfo2
                                        } else {
                                            itemInfoMap[productDetail.productId + "_" + subscriptionOfferDetail.basePlanId] =
                                                iapItemInfo2
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            val targetClient = billingClient

            if (targetClient != null) {
                targetClient.queryProductDetailsAsync(queryParams, result)
                return
            }

            return
        }

    fun queryAllProductDetails() {
        queryProductDetails(lifetimeProductId, BillingClient.ProductType.INAPP)
        queryProductDetails(subsProductId, BillingClient.ProductType.SUBS)
    }

    /**
     * Results arrive asynchronously; startConnection queries SUBS and INAPP separately, so each
     * type's result can change availability on its own.
     */
    fun queryPurchases(productType: String) {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(productType).build()

        val purchasesResponseListener = PurchasesResponseListener { billingResult, list ->
            Log.d("iapppp", "queryPurchasesAsync")
            // An empty list reports unavailable before the response code is checked; after any
            // purchase has been confirmed this has no effect, because setPurchasesUnavailable then
            // does nothing.
            if (list.isEmpty()) {
                this@BillingManager.setPurchasesUnavailable()
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in list) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (productType == BillingClient.ProductType.INAPP) {
                            // Only one-time products record a token, and the last purchased one in
                            // the list wins.
                            purchaseToken = purchase.purchaseToken
                        }
                        if (purchase.isAcknowledged == false) {
                            acknowledgePurchase(purchase)
                        }
                        this@BillingManager.setPurchasesAvailable()
                    } else {
                        this@BillingManager.setPurchasesUnavailable()
                    }
                }
            }
        }

        if (billingClient != null) {
            billingClient?.queryPurchasesAsync(queryPurchasesParams, purchasesResponseListener)
        }
    }

   fun purchaseLifetime(activity: Activity) {
        val lifetime = lifetimeProductId
        purchaseProduct(activity, lifetime)
    }

    /**
     * Returns true once the billing flow is launched; the purchase result comes later through
     * purchasesListener.
     */
    fun purchaseProduct(activity: Activity, productId: String): Boolean {
    if (productDetailsMap.containsKey(productId)) {
        val productDetails = productDetailsMap[productId]
        if (productDetails != null) {
            launchBillingFlow(activity, productDetails)
            return true
        } else {
            return false
        }
    } else {
        // Unknown product ids show a toast and rebuild the client with a fresh retry budget, so
        // details can be loaded before the next attempt.
        if (context != null) {
            Toast.makeText(context, context!!.getString(R.string.product_not_found), Toast.LENGTH_SHORT).show()
        }

        restartConnection(activity.applicationContext)
        return false
    }
}

/**
 * purchaseProduct passes no offer token for one-time products; launchSubscriptionFlow passes the
 * token of the subscription offer it chose.
 */
fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, offerToken: String? = null) {
    val paramsBuilder =
        if (offerToken != null) {
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
        } else {
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
        }

    val paramsList = listOf(paramsBuilder.build())
    val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build()

    val client = this@BillingManager.billingClient
    if (client != null) {
        client.launchBillingFlow(activity, flowParams)
    }
}

   /**
    * Checks offerEligible for productId_monthly, so it is true when product details listed an
    * offer with its own offer id on that base plan.
    */
   fun isMonthlySubscribed(productId: String): Boolean {
        return isOfferEligible(productId, OFFER_MONTHLY)
    }

   fun isYearlySubscribed(productId: String): Boolean {
        return isOfferEligible(productId, OFFER_YEARLY)
    }

    /**
     * offerId is compared to basePlanId; returns false when details or offers are missing or no
     * offer is on that base plan.
     */
    fun launchSubscriptionFlow(
    activity: Activity,
    productId: String,
    offerId: String
): Boolean {
    if (productDetailsMap.containsKey(productId)) {
        val productDetails = productDetailsMap[productId] ?: return false
        val subscriptionOfferDetails = productDetails.subscriptionOfferDetails ?: return false

        // Prefer an offer with its own offer id on the requested base plan
        for (offer in subscriptionOfferDetails) {
            if (offerId == offer.basePlanId && offer.offerId != null) {
                // The entry copied is the one stored for the base plan itself, put under the bare
                // product id so trackPurchase, which reads the SUBS key, can find a price.
                val storeKey = productId + "_" + offer.basePlanId
                val storeInfo = itemInfoMap[storeKey]
                if (storeInfo != null) {
                    itemInfoMap[productId] = storeInfo
                }
                launchBillingFlow(activity, productDetails, offerToken = offer.offerToken)
                return true
            }
        }

        // Otherwise take any offer on the requested base plan
        for (offer in subscriptionOfferDetails) {
            // Reached only when the base plan has no offer with an offer id, so the base plan's
            // own offer token is used.
            if (offerId == offer.basePlanId) {
                val storeKey = productId + "_" + offer.basePlanId
                val storeInfo = itemInfoMap[storeKey]
                if (storeInfo != null) {
                    itemInfoMap[productId] = storeInfo
                }
                launchBillingFlow(activity, productDetails, offerToken = offer.offerToken)
                return true
            }
        }
        return false
    } else {
        if (context != null) {
            Toast.makeText(context, context!!.getString(R.string.product_not_found), Toast.LENGTH_SHORT).show()
        }
        restartConnection(activity.applicationContext)
        return false
    }
}

/**
 * The acknowledgement result is not inspected.
 */
fun acknowledgePurchase(purchase: Purchase) {
    val acknowledgeParams =
        AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

    val acknowledgeListener = AcknowledgePurchaseResponseListener { _ ->
    }

    val client = billingClient

    if (client != null) {
        client.acknowledgePurchase(acknowledgeParams, acknowledgeListener)
    }
}

/**
 * Same effect as setPurchasesAvailable.
 */
fun refreshAvailability() {
    setPurchasesAvailable()
}

/**
 * Cancels a pending retry and resets retryCount before building a new client, so the reconnect
 * limit starts over.
 */
fun restartConnection(context: Context) {
    handler.removeCallbacks(retryAction)
    retryCount = 0
    initBillingClient(context)
}



/**
 * Runs on every confirmed purchase, and listeners are told each time even when access was already
 * available.
 */
fun setPurchasesAvailable() {
    readyFlag.set(true)
    MyApplication.setReady(true)


    PrefsHelper.setPremium(context, true)

    listeners.forEach { it?.onPurchasesAvailable() }
}


/**
 * The consume result is not inspected; nothing happens when billingClient is null.
 */
fun consumePurchase(purchaseToken: String) {
    val consumeParams = ConsumeParams.newBuilder()
        .setPurchaseToken(purchaseToken)
        .build()

    val consumeListener = ConsumeResponseListener { _, _ ->
    }

    if (billingClient != null) {
        billingClient?.consumeAsync(consumeParams, consumeListener)
    }
}

/**
 * Does nothing until queryPurchases has recorded a one-time purchase token.
 */
fun consumeStoredPurchase() {
    if (purchaseToken != null) {
        consumePurchase(purchaseToken!!)
    }
}



   /**
    * Purchases without an order id are skipped; each product id in the purchase is handled on its
    * own.
    */
   fun trackPurchase(purchase: Purchase) {
        if (purchase.orderId == null) {
            return
        }

        val productIds = purchase.products

        productIds.forEach { productId ->
            val isLifetime = productId.equals(LIFETIME)

            if (isLifetime) {
                EventLogger.logEvent("iap_purchase_done", Bundle().apply {
                    putString("product_id", productId)
                })
            }

            // Any product other than LIFETIME reads the SUBS entry, restored at startup or copied
            // by launchSubscriptionFlow.
            val infoKey = if (isLifetime) LIFETIME else SUBS
            val itemInfo = itemInfoMap[infoKey]

            if (itemInfo != null) {
                val ctx = context
                if (ctx != null) {
                    val currencyCode = itemInfo.currencyCode
                    if (currencyCode != null) {
                        PrefsHelper.setString(ctx, CURRENCY_CODE_KEY, currencyCode)
                    }
                    // These are the keys initBillingClient reads back on the next start.
                    PrefsHelper.setLong(ctx, PRICE_KEY, itemInfo.priceMicros)
                }

               val hasPrice = itemInfo.priceMicros > 0

                // The subscription event is logged only with a positive price and a known
                // currency.
                if (hasPrice && !isLifetime) {
                        val currencyCode = itemInfo.currencyCode
                        if (currencyCode != null) {
                            EventLogger.logEvent("iap_subs_done", Bundle().apply {
                                putString("product_id", productId)
                                putString("currency", currencyCode)
                                putString("price_amount", itemInfo.priceMicros.toString())
                            })
                        }

                }
            }
        }


    }

    /**
     * Missing keys give false, so it stays false until subscription details have loaded.
     */
    fun isOfferEligible(productId: String, offerId: String): Boolean {
        val key = productId + "_" + offerId
        return offerEligible[key]?.get() ?: false
    }

    /**
     * Null and already registered listeners are ignored, so each listener is called at most once
     * per change.
     */
    fun addListener(listener: PurchaseListener?) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: PurchaseListener?) {
        if (listener != null && listeners.contains((listener))) {
            listeners.remove(listener)
        }
    }

    /**
     * Listeners stay referenced here until removeListener is called.
     */
    private val listeners = ArrayList<PurchaseListener?>()

    /**
     * Called by setPurchasesAvailable and setPurchasesUnavailable with no arguments; callers read
     * the new state from elsewhere.
     */
    interface PurchaseListener {
        fun onPurchasesAvailable()
        fun onPurchasesUnavailable()

    }


    /**
     * Stored under "iap_" plus the price key, for example "iap_com.package.iap.vip_lifetime".
     */
    fun savePrice(productId: String, price: String) {
        PrefsHelper.setString(context, "iap_$productId", price)
    }

    fun getStoredPrice(productId: String): String? {
        return PrefsHelper.getString(context, "iap_$productId", null)
    }

    companion object {
      @JvmStatic var retryLimit: Int = 3
@JvmStatic fun getInstance(): BillingManager = SingletonHolder.instance

        /**
         * Kept in the companion, so the item info is shared by every BillingManager instance.
         */
        val itemInfoMap = HashMap<String, IapItemInfo>()

        // PRODUCT IDs AND BASE PLANS
        const val LIFETIME = "com.package.iap.vip_lifetime"
        const val SUBS = "com.package.iap.vip_subs.v2"
        const val OFFER_MONTHLY = "monthly"
        const val OFFER_YEARLY = "yearly"


        // STATIC VALUES
        const val MAX_RETRIES = 3
        const val ONE_HOUR_MS = 3600000
        const val LOG_TAG = "iapppp"
     const val CURRENCY_CODE_KEY = "IAP_INFO_CurrencyCode_Key"
        const val PRICE_KEY = "IAP_INFO_Price_Key"
        const val DEBUG = false



        const val RECONNECT_LIMIT = 5

        /**
         * isConnected treats only STATE_CONNECTED as connected.
         */
        const val STATE_IDLE = 0
        const val STATE_PENDING = 1
        const val STATE_CONNECTED = 2
    }
}
