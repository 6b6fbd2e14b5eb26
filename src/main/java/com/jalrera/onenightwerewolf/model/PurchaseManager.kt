/*
 * Sells role unlocks as one-time in-app products through Google Play Billing for a single
 * activity. Construction builds the billing client, asks for product details for every role in the
 * role-to-product table, and loads the purchases the user owns. Later calls for prices and
 * ownership read from those cached lists. A purchase flow starts only when the client is ready, a
 * cellular or Wi-Fi network is up and product details are cached. Results arrive in
 * onPurchasesUpdated, which reloads purchases, acknowledges any that are still unacknowledged and
 * sends messages to the listener that startBillingFlow stored.
 */
package com.jalrera.onenightwerewolf.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.model.realm.Role
import kotlinx.coroutines.launch

/**
 * Acts as both the purchase-update listener and the acknowledgement callback, so flow results and
 * acknowledgement results both end in notifyResponse.
 */
class PurchaseManager(private val activity: AppCompatActivity): PurchasesUpdatedListener, AcknowledgePurchaseResponseListener  {

    private val billingClient: BillingClient
    /**
     * Starts empty, so didPurchaseRole answers false until the first purchase query completes.
     * Each query replaces the whole list.
     */
    private var purchasesList: List<Purchase>? = listOf()
    /**
     * Stays empty until a product query returns OK, and canPurchase refuses while it is empty.
     */
    private var skuDetails: List<ProductDetails>? = listOf()
    /**
     * Maps each role to its formatted price. It is rebuilt only from successful product queries.
     */
    private var priceList: Map<Role.RoleConstIds, String> = mapOf()
    /**
     * Only roles in this map can be bought. Each product ID should be unique, because the price
     * map is built by looking roles up from their product ID.
     */
    private val paymentRoles: Map<Role.RoleConstIds, String> = mapOf(
        Role.RoleConstIds.MADMAN to "role.madman",
        Role.RoleConstIds.HUNTER to "role.hunter",
        Role.RoleConstIds.BIG_WEREWOLF to "role.bigwerewolf",
        Role.RoleConstIds.CIA to "role.cia",
        Role.RoleConstIds.LITTLE_WITCH to "role.little_witch",
        Role.RoleConstIds.VAMPIRE to "role.vampire",
        Role.RoleConstIds.VILLAGE_MAYOR to "role.village_mayor",
        Role.RoleConstIds.LITTLE_RED_RIDING_HOOD to "role.little_red_riding_hood",
        Role.RoleConstIds.BAKERY to "role.bakery",
        Role.RoleConstIds.MOB_UNCLE to "role.mob_uncle",
        Role.RoleConstIds.SERIAL_KILLER to "role.serial_killer",
        Role.RoleConstIds.PROFILER to "role.profiler",
        Role.RoleConstIds.WHITE_PHANTOM_THIEF to "role.white_phantom_thief",
        Role.RoleConstIds.WEREWOLF_PHANTOM_THIEF to "role.werewolf_phantom_thief",
        Role.RoleConstIds.INFECTOR to "role.infector"
    )

    interface CompletionListener {
        fun notifyPurchaseMessage(responseCode: Int, message: String)
    }

    /**
     * Only startBillingFlow sets this, so messages raised by the queries started in init reach no
     * one until a flow begins.
     */
    private var listener: CompletionListener? = null

    /**
     * Both queries start here. querySkuDetailsAsync connects the client first if it is not ready.
     */
    init {
        billingClient = BillingClient.newBuilder(this.activity)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        querySkuDetailsAsync()
        setPurchasesList()
    }

    /**
     * Drops the stored listener so that callbacks arriving later produce no messages.
     */
    fun resetListener() {
        this.listener = null
    }

    fun endConnection() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * On failure this reports SERVICE_UNAVAILABLE to the passed listener, not the stored one. It
     * also starts a new product query so that a later attempt can find cached details.
     */
    fun startBillingFlow(roleId: Role.RoleConstIds, completionListener: CompletionListener) {
        if (!canPurchase()) {
            querySkuDetailsAsync()
            val message = activity.resources.getString(R.string.PURCHASE_SERVER_UNAVAILAIVBLE)
            completionListener.notifyPurchaseMessage(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, message)
            return
        }
        this.listener = completionListener

        val executeOnConnectedService = Runnable {
            val skuId = paymentRoles[roleId]
            // If the role has no product ID or no cached details, the flow ends with no message to
            // the listener.
            val details = skuDetails?.find { skuId == it.productId } ?: return@Runnable

            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            billingClient.launchBillingFlow(this.activity, billingFlowParams)
        }

        if (!billingClient.isReady) {
            startServiceConnection(executeOnConnectedService)
        }else {
            executeOnConnectedService.run()
        }

    }

    fun isPurchaseRole(roleId: Role.RoleConstIds): Boolean {
        return this.paymentRoles.contains(roleId)
    }

    /**
     * Counts only purchases in the PURCHASED state whose product IDs include the role's ID, so
     * pending purchases do not unlock a role.
     */
    fun didPurchaseRole(roleId: Role.RoleConstIds): Boolean {
        return this.purchasesList?.any {
            it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                it.skus.contains(paymentRoles[roleId])
        } ?: false
    }

    fun price(roleId: Role.RoleConstIds): String {
        return this.priceList.getOrDefault(roleId, "")
    }

    /**
     * Non-OK codes such as a user cancel are reported at once. On OK, purchases are reloaded and
     * then handled. If no acknowledgement was sent, OK is reported here; otherwise the
     * acknowledgement callback reports it.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if(result.responseCode != BillingClient.BillingResponseCode.OK) {
            notifyResponse(result)
            return
        }

        activity.lifecycleScope.launch {
            setPurchasesList {
                if(!handlePurchase()) {
                    notifyResponse(result)
                }
            }
        }
    }

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        notifyResponse(result)
    }

    /**
     * A null result reports code 0 with the generic failure text. ITEM_ALREADY_OWNED uses the same
     * text as FEATURE_NOT_SUPPORTED.
     */
    internal fun notifyResponse(result: BillingResult?) {
        val resources = this.activity.resources
        val messageId = when (result?.responseCode) {
            BillingClient.BillingResponseCode.OK -> R.string.PURCHASE_COMPLETE
            BillingClient.BillingResponseCode.USER_CANCELED -> R.string.PURCHASE_CANCEL
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> R.string.FEATURE_NOT_SUPPORTED
            else -> R.string.ERROR_PAYMENT_FAILED
        }

        listener?.notifyPurchaseMessage(
            result?.responseCode ?: 0,
            resources.getString(messageId)
        )
    }

    /**
     * Scans every cached purchase, not only the new one. Each pending or unspecified purchase
     * sends its own message. Returns true if at least one acknowledgement was sent, and each one
     * later leads to its own notifyResponse call.
     */
    internal fun handlePurchase(): Boolean {
        val resources = this.activity.resources
        var isHandling = false
        this.purchasesList?.let { list ->
            for (purchase in list) {
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PENDING -> {
                        listener?.notifyPurchaseMessage(
                            PurchaseError.PENDING.rawValue,
                            resources.getString(R.string.ERROR_PAYMENT_FAILED)
                        )
                    }
                    Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        listener?.notifyPurchaseMessage(
                            PurchaseError.UNSPECIFIED_STATE.rawValue,
                            resources.getString(R.string.ERROR_PAYMENT_FAILED)
                        )
                    }
                    Purchase.PurchaseState.PURCHASED -> {
                        if (!purchase.isAcknowledged) {
                            isHandling = true

                            val params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                            // Acknowledgement happens asynchronously. The result arrives in
                            // onAcknowledgePurchaseResponse on this object.
                            billingClient.acknowledgePurchase(params, this)
                        }
                    }
                    else -> {
                        // ignore.
                    }
                }
            }
        }

        return isHandling
    }

    /**
     * Queries all products in paymentRoles in one request. When that request returns OK, it
     * refreshes prices, reloads purchases and handles them.
     */
    private fun querySkuDetailsAsync() {
        val executeOnConnectedService = Runnable {
            val productList = paymentRoles.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.value)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            }

            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult,
                                                                                _productDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    skuDetails = _productDetailsList

                    this.priceList = skuDetails?.associate { details ->
                        val productId = paymentRoles.filterValues { it ==  details.productId }.keys.first()
                        // A product with no one-time offer is stored with an empty price.
                        val priceText = details.oneTimePurchaseOfferDetails?.formattedPrice
                        productId to (priceText ?: "")
                    } ?: mapOf()

                    setPurchasesList()
                    // This call runs before the reload above has finished, so it works on the
                    // purchase list that was already cached.
                    handlePurchase()
                }
            }
        }

        if (!billingClient.isReady) {
            startServiceConnection(executeOnConnectedService)
        } else {
            executeOnConnectedService.run()
        }
    }

    /**
     * Runs the completion only after the list has been replaced. A thrown exception skips the
     * completion and reports the exception's hash code as the response code.
     */
    private fun setPurchasesList(completion: () -> Unit = {}) {
        activity.lifecycleScope.launch {
            try {
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
                val purchasesResult = billingClient.queryPurchasesAsync(params)
                val list = purchasesResult.purchasesList
                purchasesList = list
                completion()
            } catch (e: Exception) {
                listener?.notifyPurchaseMessage(e.hashCode(), e.message ?:  activity.resources.getString(R.string.ERROR_PAYMENT_FAILED))
            }
        }
    }

    /**
     * Any other transport, such as Ethernet, counts as no network here. Missing product details
     * also block purchases.
     */
    private fun canPurchase(): Boolean {
        if (!billingClient.isReady) return false

        val networkState = activity.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false

        val network = networkState.getNetworkCapabilities(networkState.activeNetwork) ?: return false
        val hasNetwork = network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

        return hasNetwork && !skuDetails.isNullOrEmpty()
    }

    /**
     * If setup does not return OK, the runnable is dropped with no message. A later disconnect is
     * not handled.
     */
    private fun startServiceConnection(executeOnSuccess: Runnable?) {
        if (billingClient.isReady) {
            executeOnSuccess?.run()
            return
        }

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    executeOnSuccess?.run()
                }
            }
            override fun onBillingServiceDisconnected() {
                // Nothing to do.
            }
        })
    }

    /**
     * Codes given to the listener for purchase states that have no billing response code.
     */
    private enum class PurchaseError(val rawValue: Int) {
        PENDING(400),
        UNSPECIFIED_STATE(500)
    }

    /**
     * Consumes every cached purchase, pending ones included, and ignores the results. The cache is
     * not reloaded, so didPurchaseRole keeps returning true until the next setPurchasesList call.
     */
    fun resetPurchase() {
        this.purchasesList?.forEach { purchase ->
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.consumeAsync(consumeParams) { _, _ -> }
        }

    }


}
