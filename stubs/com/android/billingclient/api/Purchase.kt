// Stand-in for Play Billing's Purchase (not served): the products bought in one purchase.
package com.android.billingclient.api

class Purchase(val products: List<String>)
