// Part of the billing stand-in (the maker's billing wrapper is not served).
package com.cyrivia.ads.billing.model

enum class ErrorType { USER_CANCELED, BILLING_UNAVAILABLE, ITEM_UNAVAILABLE }
