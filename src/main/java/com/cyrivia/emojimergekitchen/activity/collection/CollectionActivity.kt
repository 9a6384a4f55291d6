/*
 * Shows the saved emoji mixes from emojiDao in a four-column grid, or an empty-state text when
 * there are none, and loads a collapsible bottom banner. Tapping a cell records its position and
 * opens DetailCollectionDialog for that mix. When a permission result with request code 102 comes
 * back granted, the recorded position picks which mix's mixerUrl is saved to the gallery, followed
 * by a success or failure notice. The list is read once in onCreate, and clicks and saves index
 * the same list handed to the adapter.
 */
package com.cyrivia.emojimergekitchen.activity.collection

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ads.banner.BannerPlugin
import com.cyrivia.ads.extensions.showNotice
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.adapter.CollectionAdapter
import com.cyrivia.emojimergekitchen.dialog.DetailCollectionDialog
import com.cyrivia.emojimergekitchen.extension.emojiDao
import com.cyrivia.emojimergekitchen.extension.saveImageToGallery
import com.cyrivia.emojimergekitchen.interfaces.OnItemClickListener
import com.cyrivia.emojimergekitchen.model.EmojiMix

class CollectionActivity : BaseActivity(), OnItemClickListener {

    private lateinit var mCollectionAdapter: CollectionAdapter
    /**
     * Filled once in initView and never reloaded, so clicks and saves index exactly what the
     * adapter was given.
     */
    private lateinit var mCollections: ArrayList<EmojiMix>

    /**
     * -1 means no cell tapped yet; onItemClick sets it so the later permission callback knows
     * which mix to save.
     */
    private var mPosSelected = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection)
        loadBannerAds()
        initView()
        handleEvents()

    }

    private fun loadBannerAds() {
        BannerPlugin(
            this@CollectionActivity,
            findViewById(R.id.frAdContainer),
            BannerPlugin.Config().apply {
                defaultAdUnitId = getString(com.cyrivia.ads.R.string.emoji_collapsible_banner_id)
                defaultBannerType = BannerPlugin.BannerType.CollapsibleBottom
                // The banner refreshes every 10 seconds, and the collapsible fetch interval is 20
                // seconds.
                defaultRefreshRateSec = 10
                defaultCBFetchIntervalSec = 20
            }
        )
    }

    private fun initView() {
        mCollections = ArrayList(emojiDao.getCollections())
        mCollectionAdapter = CollectionAdapter(this@CollectionActivity, mCollections, this)
        // Exactly one of the empty text and the grid is visible, for example only tvEmpty when the
        // DAO returns zero mixes.
        findViewById<AppCompatTextView>(R.id.tvEmpty).isVisible = mCollections.isEmpty()
        findViewById<RecyclerView>(R.id.rvCollection).isVisible = mCollections.isNotEmpty()
        findViewById<RecyclerView>(R.id.rvCollection).apply {
            layoutManager = GridLayoutManager(this@CollectionActivity, 4)
            adapter = mCollectionAdapter
        }
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            showAds(null, true)
        }
    }

    override fun onItemClick(position: Int) {
        mPosSelected = position
        // The position comes from the adapter and indexes the same mCollections list it was built
        // from.
        val dialog = DetailCollectionDialog.newInstance(mCollections[position])
        dialog.show(supportFragmentManager, "DetailCollectionDialog")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored here.
        if (requestCode == 102) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                // Guards the default -1 (no tap yet) and any position outside the list, so nothing
                // is saved in those cases.
                if (mPosSelected in 0 until mCollections.size) {
                    mCollections[mPosSelected].let {
                        // A thrown exception from saving becomes the failure notice instead of
                        // crashing the activity.
                        runCatching {
                            saveImageToGallery(it.mixerUrl)
                        }.onSuccess {
                            showNotice(R.string.txt_save_success)
                        }.onFailure {
                            showNotice(R.string.txt_save_fail)
                        }
                    }
                }
            }
        }
    }

}
