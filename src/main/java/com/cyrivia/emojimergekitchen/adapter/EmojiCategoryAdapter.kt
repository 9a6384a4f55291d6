/*
 * Shows a row of category icons, each an emoji code string drawn from its URL, with one category
 * marked selected. mPosSelected holds that index and its setter redraws all rows. A tap on a
 * different category moves the selection, then notifies OnItemClickListener. A tap on the current
 * one does nothing.
 */
package com.cyrivia.emojimergekitchen.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.extension.getEmojiUrlFromCode
import com.cyrivia.emojimergekitchen.interfaces.OnItemClickListener

class EmojiCategoryAdapter(private val mContext: Context, var mList: List<String>, private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<EmojiCategoryAdapter.MyViewHolder>() {

    /**
     * Starts at 0, so the first category shows as selected before any tap.
     */
    var mPosSelected: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_emoji, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemView = holder.itemView
        val category = mList[position]
        val colorList = mContext.resources.getIntArray(R.array.emojiCategoryColors)

        // Set on every bind because holders are recycled; otherwise a reused row could keep an old
        // selected look.
        itemView.findViewById<ImageView>(R.id.ivEmoji).isSelected = mPosSelected == position

        val urlEmoji = category.getEmojiUrlFromCode()
        GlideToVectorYou.init()
            .with(mContext)
            .withListener(object: GlideToVectorYouListener {
                override fun onLoadFailed() {
                    Log.d("555555555555", "onLoadFailed: $urlEmoji")
                }

                override fun onResourceReady() {}
            })
            .load(Uri.parse(urlEmoji), itemView.findViewById<ImageView>(R.id.ivEmoji))

        itemView.setOnClickListener {
            // Example: with mPosSelected 2, tapping row 2 neither redraws nor calls the listener,
            // while tapping row 4 sets 4, redraws, then reports 4.
            if (mPosSelected != position) {
                mPosSelected = position
                onItemClickListener.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
