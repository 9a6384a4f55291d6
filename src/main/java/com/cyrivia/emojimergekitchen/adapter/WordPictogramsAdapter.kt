/*
 * Shows pictogram choices for a word game from emoji code strings, with the item size chosen by
 * how many choices there are. Taps add up: each tapped pictogram goes into mSelectedList, all rows
 * are redrawn, and any row whose string is in that list shows as selected. Nothing in this class
 * removes entries, so a selection lasts as long as the adapter does.
 */
package com.cyrivia.emojimergekitchen.adapter

import android.annotation.SuppressLint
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

class WordPictogramsAdapter(private val mContext: Context, private val mList: List<String>, private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<WordPictogramsAdapter.MyViewHolder>() {

    private val mSelectedList: MutableList<String> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The layout depends only on the list size, which is fixed, so all items share one size: 4
        // choices use the big layout, 6 the medium one, and 0 to 3, 5, or 7 and more the small
        // one.
        val resId = when (mList.size) {
            in 0..3 -> R.layout.item_answer_game_wp_small
            4 -> R.layout.item_answer_game_wp_big
            5 -> R.layout.item_answer_game_wp_small
            6 -> R.layout.item_answer_game_wp_medium
            else -> R.layout.item_answer_game_wp_small
        }

        val view = LayoutInflater.from(parent.context).inflate(resId, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemView = holder.itemView
        val pictogram = mList[position]

        val urlEmoji = pictogram.getEmojiUrlFromCode()
        GlideToVectorYou.init()
            .with(mContext)
            .withListener(object: GlideToVectorYouListener {
                override fun onLoadFailed() {
                    Log.d("555555555555", "onLoadFailed: $urlEmoji")
                }

                override fun onResourceReady() {}
            })
            .load(Uri.parse(urlEmoji), itemView.findViewById<ImageView>(R.id.ivEmoji))


        Log.d("111111111111", "mSelectedList.contains(wordPictograms):  ${mSelectedList.contains(pictogram)} ${position}")

        // Matching is by string, so if two entries hold the same code, tapping either marks both.
        itemView.findViewById<ImageView>(R.id.ivEmoji).isSelected = mSelectedList.contains(pictogram)

        itemView.setOnClickListener {
            // A second tap on the same item adds another copy. contains still reports true, so the
            // look stays the same, but the listener is called again.
            mSelectedList.add(pictogram)
            notifyDataSetChanged()
            onItemClickListener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
