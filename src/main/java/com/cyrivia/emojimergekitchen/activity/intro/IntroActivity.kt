/*
 * Runs the intro pager: it builds two or three slides depending on RemoteConfig.introPageCount and
 * feeds them to a ViewPager adapter. A page-change listener keeps the dot indicators, the next or
 * start label and the ad's visibility in step with the current page. The Next button advances one
 * page, and on the last page it opens HomeActivity. mIntros is shared by the adapter, the button
 * handler and the dot loop, so its size sets where the pager ends.
 */
package com.cyrivia.emojimergekitchen.activity.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.nativead.TemplateView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.BaseActivity
import com.cyrivia.emojimergekitchen.activity.home.HomeActivity
import com.cyrivia.emojimergekitchen.activity.intro.adapter.SlideViewPagerAdapter
import com.cyrivia.emojimergekitchen.activity.intro.model.Intro
import com.cyrivia.emojimergekitchen.utils.RemoteConfig
import com.cyrivia.emojimergekitchen.widget.StrokeGradientTextView

class IntroActivity : BaseActivity() {
    /**
     * The adapter is given this list, and its size is the page count used by the last-page checks
     * and by selectedDot.
     */
    private val mIntros: ArrayList<Intro> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        loadNativeAds()
        initView()
        handleEvents()
    }


    private fun handleEvents() {
        findViewById<LinearLayout>(R.id.layoutNext).setOnClickListener {
            // For example, with two pages the bound is 1: item 0 moves to 1, and item 1 starts
            // HomeActivity. This activity is not finished here.
            if (findViewById<ViewPager>(R.id.viewPager).currentItem < mIntros.size - 1) {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(
                    findViewById<ViewPager>(R.id.viewPager).currentItem + 1
                )
            } else {
                startActivity(
                    Intent(
                        this, HomeActivity::class.java
                    )
                )
            }
        }
    }

    private fun loadNativeAds() {
        AdsManager.loadNativeAds(
            this,
            findViewById(R.id.myTemplate),
            com.cyrivia.ads.R.string.emoji_native_intro_id,
            RemoteConfig.isShowNativeIntroAds
        )
    }

    private fun initView() {
        // The layout's third dot shows only in three-page mode. introPageCount of exactly 3 gives
        // slides 1, 2 and 3; any other value gives slides 1 and 3.
        findViewById<ImageView>(R.id.ivDot3).visibility =
            if (RemoteConfig.introPageCount == 3) View.VISIBLE else View.GONE
        // clear() runs before the adds, so the list holds only the slides built in this call.
        mIntros.clear()
        mIntros.add(Intro(getString(R.string.txt_intro_content_1), R.drawable.img_intro1))
        if (RemoteConfig.introPageCount == 3) mIntros.add(
            Intro(
                getString(R.string.txt_intro_content_2), R.drawable.img_intro2
            )
        )
        mIntros.add(Intro(getString(R.string.txt_intro_content_3), R.drawable.img_intro3))
        findViewById<ViewPager>(R.id.viewPager).adapter = SlideViewPagerAdapter(this, mIntros)
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // On the final page, at position size-1, the button reads start; on every other page
            // it reads next.
            override fun onPageSelected(position: Int) {
                selectedDot(position)
                if (position == (mIntros.size - 1)) {
                    findViewById<StrokeGradientTextView>(R.id.tvStart).text =
                        getString(R.string.txt_start)
                } else {
                    findViewById<StrokeGradientTextView>(R.id.tvStart).text =
                        getString(R.string.txt_next)
                }
                // The ad template is hidden only on position 1 in three-page mode, which is the
                // slide made from txt_intro_content_2. In two-page mode it stays visible on both
                // pages.
                findViewById<TemplateView>(R.id.myTemplate).visibility =
                    if (position == 1 && RemoteConfig.introPageCount == 3) View.INVISIBLE else View.VISIBLE

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    /**
     * Each dot is found under rootView by a string tag equal to its index, "0" up to size-1. The
     * selected index gets ic_dot_selected and every other dot is reset to ic_dot.
     */
    private fun selectedDot(position: Int) {
        for (i in 0 until mIntros.size) {
            val dotView = findViewById<ConstraintLayout>(R.id.rootView).findViewWithTag<ImageView>(i.toString())
            if (i == position) {
                dotView.setImageResource(R.drawable.ic_dot_selected)
            } else {
                dotView.setImageResource(R.drawable.ic_dot)
            }
        }
    }
}
