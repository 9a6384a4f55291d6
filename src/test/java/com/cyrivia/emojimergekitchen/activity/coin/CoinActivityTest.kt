/*
 * Tests the coin shop screen against SharePref.coin and a fake billing store. BillingHelper.store
 * is global, so restoreStore puts back the store that was held before each test could swap it.
 * open sets the balance before the activity is built, so the screen starts from that value.
 */
package com.cyrivia.emojimergekitchen.activity.coin

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.cyrivia.ads.billing.BillingHelper
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.utils.SharePref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoinActivityTest {
    /**
     * This is captured when the test instance is created, before the test body replaces the store.
     */
    private val unpaid = BillingHelper.store

    @After
    fun restoreStore() {
        BillingHelper.store = unpaid
    }

    private fun open(coins: Int): CoinActivity {
        SharePref.coin = coins
        return Robolectric.buildActivity(CoinActivity::class.java).setup().get()
    }

    private fun CoinActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the shop with 100 coins, lets the store answer [products] and clicks [button]. */
    private fun buy(button: Int, products: List<String>?): CoinActivity {
        // A null list keeps the current store, so a caller can install its own first. Otherwise
        // the fake answers every request with a Purchase of exactly these products, whatever was
        // clicked.
        if (products != null) BillingHelper.store = BillingHelper.Store { _, _ -> Purchase(products) }
        return open(100).apply { findViewById<View>(button).performClick() }
    }

    @Test
    fun showsCurrentCoinsAndOffers() {
        val shop = open(150)
        assertEquals("150", shop.text(R.id.tvCurrentCoins))
        assertEquals("200 Coins", shop.text(R.id.tv200Coins))
        assertEquals("500 Coins", shop.text(R.id.tv500Coins))
        assertEquals("1000 Coins", shop.text(R.id.tv1000Coins))
    }

    @Test
    fun paidPurchaseCreditsItsCoins() {
        BillingHelper.store = BillingHelper.Store { _, id -> Purchase(listOf(id)) }
        val shop = buy(R.id.btnBuy500Coins, null)
        // Starting from 100, the 500 pack echoed back as bought gives 100 + 500 = 600, both shown
        // and stored.
        assertEquals("600", shop.text(R.id.tvCurrentCoins))
        assertEquals(600, SharePref.coin)
    }

    @Test
    fun coinsFollowTheProductsInThePurchase() {
        // The credit follows the product ids in the purchase, not the clicked button: 100 + 1000 +
        // 500 = 1600.
        buy(R.id.btnBuy200Coins, listOf("item_buy_1000_coin", "item_buy_500_coin"))
        assertEquals(1600, SharePref.coin)
        // buy resets the balance to 100 first, and an unknown id adds nothing.
        buy(R.id.btnBuy200Coins, listOf("item_unknown"))
        assertEquals(100, SharePref.coin)
    }

    @Test
    fun unpaidAnswerCreditsNothing() {
        // No fake is installed here, so the store restored by restoreStore answers and the balance
        // stays at 100.
        val shop = buy(R.id.btnBuy1000Coins, null)
        assertEquals("100", shop.text(R.id.tvCurrentCoins))
        assertEquals(100, SharePref.coin)
    }

    @Test
    fun backLeaves() {
        val shop = open(100)
        shop.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(shop.isFinishing)
    }
}
