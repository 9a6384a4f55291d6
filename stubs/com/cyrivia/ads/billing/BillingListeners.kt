// Part of the billing stand-in (the maker's billing wrapper is not served).
package com.cyrivia.ads.billing

import com.android.billingclient.api.Purchase
import com.cyrivia.ads.billing.model.ErrorType

interface BillingClientListener {
    fun onPurchasesUpdated()
    fun onClientReady()
    fun onClientInitError()
    fun onClientAllReadyConnected()
}

interface BillingEventListener {
    fun onProductsPurchased(purchases: List<Purchase>)
    fun onBillingError(error: ErrorType)
    fun onPurchaseAcknowledged(purchase: Purchase)
    fun onPurchaseConsumed(purchase: Purchase)
}
