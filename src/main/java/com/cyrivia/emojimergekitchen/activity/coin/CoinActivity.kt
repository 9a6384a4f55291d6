/*
 * Coin shop screen: it shows a native ad, the stored coin balance and three coin packs with their
 * store prices. On create it gives BillingHelper three in-app product ids and two listeners, then
 * starts the client. Once the client reports it is connected, setPrice fills the price labels.
 * Tapping a pack stores its product id, and launchBillingSub starts the matching in-app or
 * subscription flow. When a purchase is acknowledged, the coins for its products are added to the
 * stored balance on the UI thread.
 */
package com.cyrivia.emojimergekitchen.activity.coin

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.android.billingclient.api.Purchase
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.billing.BillingClientListener
import com.cyrivia.ads.billing.BillingEventListener
import com.cyrivia.ads.billing.BillingHelper
import com.cyrivia.ads.billing.model.ErrorType
import com.cyrivia.ads.nativead.TemplateView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.utils.Constants
import com.cyrivia.emojimergekitchen.utils.SharePref

class CoinActivity : BaseActivity() {

    private var mCoin: Int = 700
    /**
     * Product id for the next purchase. Each buy button overwrites it before billing starts.
     */
    private var mSubIdSelected = "item_buy_200_coin"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coin)
        val templateView = findViewById<TemplateView>(R.id.myTemplate)
        AdsManager.loadNativeAds(this, templateView, com.cyrivia.ads.R.string.emoji_native_home_id)

        setupBillingClient()
        initView()
        initData()
        handleEvent()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv200Coins).text = "${Constants.NumberCoin200} ${getString(R.string.txt_coins)}"
        findViewById<TextView>(R.id.tv500Coins).text = "${Constants.NumberCoin500} ${getString(R.string.txt_coins)}"
        findViewById<TextView>(R.id.tv1000Coins).text = "${Constants.NumberCoin1000} ${getString(R.string.txt_coins)}"
    }

    private fun updateCoin(coins: Int) {
        // Adds to the stored balance, then shows the new total. For example, a balance of 50 plus
        // a 200-coin purchase shows 250.
        SharePref.coin += coins
        findViewById<TextView>(R.id.tvCurrentCoins).text = SharePref.coin.toString()
    }

    private fun handleEvent() {
        // Back only finishes this screen. BaseActivity.finish still plays the exit slide.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // Goes through the dispatcher, so the on-screen button and system back run the same
        // callback.
        findViewById<ImageView>(R.id.btnBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<LinearLayout>(R.id.btnBuy200Coins).setOnClickListener {
            mCoin = Constants.NumberCoin200
            mSubIdSelected = "item_buy_200_coin"
            launchBillingSub()
        }
        findViewById<LinearLayout>(R.id.btnBuy500Coins).setOnClickListener {
            mCoin = Constants.NumberCoin500
            mSubIdSelected = "item_buy_500_coin"
            launchBillingSub()
        }
        findViewById<LinearLayout>(R.id.btnBuy1000Coins).setOnClickListener {
            mCoin = Constants.NumberCoin1000
            mSubIdSelected = "item_buy_1000_coin"
            launchBillingSub()
        }
    }

    private fun launchBillingSub() {
        // Product prices are empty until billing has loaded them, and until then a tap does
        // nothing.
        if (BillingHelper.getAllProductPrices().isEmpty()) return
        for (productPrice in BillingHelper.getAllProductPrices()) {
            Log.d("444444423", productPrice.subsKey + "   " + productPrice.productOfferKey)
        }
        // Uses the first price whose subsKey matches the selected id. An "inapp" type goes to
        // buyInApp. Otherwise it subscribes with the base plan, adding the offer key only when
        // that key is not the text "null".
        for (productPrice in BillingHelper.getAllProductPrices()) {
            if (productPrice.subsKey == mSubIdSelected) {
                if (productPrice.type == "inapp") {
                    BillingHelper.buyInApp(this, productPrice.subsKey)
                } else {
                    if (productPrice.productOfferKey != "null") {
                        BillingHelper.subscribe(this, productPrice.productBasePlanKey, productPrice.productOfferKey)
                    } else {
                        BillingHelper.subscribe(this, productPrice.productBasePlanKey)
                    }
                }
                break
            }
        }

    }

    /**
     * Refreshes the balance each time the screen returns to the foreground, for example after the
     * purchase flow closes.
     */
    override fun onResume() {
        super.onResume()
        findViewById<TextView>(R.id.tvCurrentCoins).text = SharePref.coin.toString()
    }

    private fun initData() {
        findViewById<TextView>(R.id.tvCurrentCoins).text = SharePref.coin.toString()
    }

    private fun setupBillingClient() {
        // The same three ids are matched in coinsForProduct and setPrice, so adding a pack means
        // updating all three places.
        BillingHelper.setInAppKeys(mutableListOf(
            "item_buy_200_coin", "item_buy_500_coin", "item_buy_1000_coin"
        )).setBillingClientListener(object : BillingClientListener {
            override fun onPurchasesUpdated() {
                Log.d("13333333333", "onPurchasesUpdated")
            }

            override fun onClientReady() {
                //ignore
            }

            override fun onClientInitError() {
                //ignore
            }

            // Prices are filled only on this callback. A client that reports only onClientReady
            // leaves the price labels unchanged.
            override fun onClientAllReadyConnected() {
                setPrice()
            }

        })
            .setBillingEventListener(object : BillingEventListener {
                override fun onProductsPurchased(purchases: List<Purchase>) {
                }

                override fun onBillingError(error: ErrorType) {
                }

                override fun onPurchaseAcknowledged(purchase: Purchase) {
                    // Coins are granted when the purchase is acknowledged. A purchase may list
                    // several products, and their amounts are summed. For example, a purchase of
                    // item_buy_500_coin adds Constants.NumberCoin500. The update is posted to the
                    // UI thread because updateCoin changes a view.
                    val coins = purchase.products.sumOf { coinsForProduct(it) }
                    runOnUiThread {
                        updateCoin(coins)
                    }
                }

                override fun onPurchaseConsumed(purchase: Purchase) {
                }

            })
            .initialize(this)
    }

    /**
     * Any id not listed maps to 0, so it adds no coins to the sum in onPurchaseAcknowledged.
     */
    private fun coinsForProduct(productId: String): Int = when (productId) {
        "item_buy_200_coin" -> Constants.NumberCoin200
        "item_buy_500_coin" -> Constants.NumberCoin500
        "item_buy_1000_coin" -> Constants.NumberCoin1000
        else -> 0
    }

    private fun setPrice() {
        // Returns early when no prices are loaded, leaving the labels as they are.
        if (BillingHelper.getAllProductPrices().isEmpty()) return
        for (productPrice in BillingHelper.getAllProductPrices()) {
            Log.d("777777333333", productPrice.subsKey + "   " + productPrice.duration)
        }
        for (productPrice in BillingHelper.getAllProductPrices()) {
            val priceStr = productPrice.price
            Log.d(
                "777777333333", productPrice.subsKey + "   " + productPrice.productOfferKey + "   " + priceStr
            )
            // The when has no else branch, so prices for ids other than the three packs are
            // skipped.
            when (productPrice.subsKey) {
                "item_buy_200_coin" -> {
                    findViewById<TextView>(R.id.tv200CoinsPrice).text = priceStr
                }

                "item_buy_500_coin" -> {
                    findViewById<TextView>(R.id.tv500CoinsPrice).text = priceStr
                }

                "item_buy_1000_coin" -> {
                    findViewById<TextView>(R.id.tv1000CoinsPrice).text = priceStr
                }
            }
        }
    }
}
