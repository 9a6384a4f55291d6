/*
 * Feeds a ViewPager with one inflated page per Intro, building pages on demand in instantiateItem
 * and dropping them in destroyItem. The returned view is itself the page key, so isViewFromObject
 * compares by identity and destroyItem casts the key back to a View to remove it.
 */
package com.cyrivia.emojimergekitchen.activity.intro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.intro.model.Intro

/**
 * One intro page per entry: its picture and its text.
 */
class SlideViewPagerAdapter(private val mContext: Context, private val mList: List<Intro>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With attachToRoot false, inflate returns the page itself rather than the container, and
        // the addView below attaches it.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_intro, container, false)
        view.findViewById<ImageView>(R.id.iv_slide).setImageResource(mList[position].imageRes)
        view.findViewById<TextView>(R.id.tv_content).text = mList[position].content
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount(): Int = mList.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
