/*
 * Shows game answer choices as emoji images built from code strings and tracks one chosen answer.
 * The choice lives in mPosSelected, whose setter redraws all rows, so the old row loses its
 * selected state on ivEmoji and the new row gains it.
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

class EmojiAnswerAdapter(private val mContext: Context, private val mList: List<String>, private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<EmojiAnswerAdapter.MyViewHolder>() {

    /**
     * -1 means no answer is chosen, since no position matches it.
     */
    var mPosSelected: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_answer_game_ee, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemView = holder.itemView
        val emojiCode = mList[position]
        // Each code string becomes a URL through getEmojiUrlFromCode and is loaded with
        // GlideToVectorYou; a failed load is only logged.
        val urlEmoji = emojiCode.getEmojiUrlFromCode()

        GlideToVectorYou.init()
            .with(mContext)
            .withListener(object: GlideToVectorYouListener {
                override fun onLoadFailed() {
                    Log.d("555555555555", "onLoadFailed: $urlEmoji")
                }

                override fun onResourceReady() {}
            })
            .load(Uri.parse(urlEmoji), itemView.findViewById<ImageView>(R.id.ivEmoji))

        itemView.findViewById<ImageView>(R.id.ivEmoji).isSelected = mPosSelected == position

        itemView.setOnClickListener {
            // The choice is stored and the rows redrawn before the listener runs, so the caller
            // already sees the new mPosSelected.
            mPosSelected = position
            onItemClickListener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
