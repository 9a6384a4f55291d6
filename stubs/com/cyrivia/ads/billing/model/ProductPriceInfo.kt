// Part of the billing stand-in: one product the store lists, with the price it gives (none here).
package com.cyrivia.ads.billing.model

data class ProductPriceInfo(
    val subsKey: String,
    val type: String,
    val price: String?,
    val productBasePlanKey: String = subsKey,
    val productOfferKey: String = "null",
    val duration: String = ""
)
