// Stand-in for the maker's Play Billing wrapper (not served). There is no store here: the client
// connects and lists the in-app keys without prices, and every purchase answers unpaid.
package com.cyrivia.ads.billing

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.cyrivia.ads.billing.model.ErrorType
import com.cyrivia.ads.billing.model.ProductPriceInfo

object BillingHelper {
    /** Pays for one product; the stand-in store pays nothing (null). */
    fun interface Store {
        fun pay(activity: Activity, productId: String): Purchase?
    }

    var store = Store { _, _ -> null }
    private var inAppKeys: List<String> = emptyList()
    private var clientListener: BillingClientListener? = null
    private var eventListener: BillingEventListener? = null

    fun setInAppKeys(keys: MutableList<String>): BillingHelper {
        inAppKeys = keys.toList()
        return this
    }

    fun setBillingClientListener(listener: BillingClientListener): BillingHelper {
        clientListener = listener
        return this
    }

    fun setBillingEventListener(listener: BillingEventListener): BillingHelper {
        eventListener = listener
        return this
    }

    fun initialize(activity: Activity) {
        clientListener?.onClientReady()
        clientListener?.onClientAllReadyConnected()
    }

    fun getAllProductPrices(): List<ProductPriceInfo> =
        inAppKeys.map { ProductPriceInfo(subsKey = it, type = "inapp", price = null) }

    fun buyInApp(activity: Activity, productId: String) {
        val purchase = store.pay(activity, productId)
        if (purchase == null) {
            eventListener?.onBillingError(ErrorType.USER_CANCELED)
            return
        }
        clientListener?.onPurchasesUpdated()
        eventListener?.onProductsPurchased(listOf(purchase))
        eventListener?.onPurchaseAcknowledged(purchase)
    }

    /** No subscriptions are sold by the stand-in store. */
    fun subscribe(activity: Activity, basePlanKey: String, offerKey: String? = null) {
        eventListener?.onBillingError(ErrorType.ITEM_UNAVAILABLE)
    }
}
