/*
 * Displays Emoji models as images loaded from vector URLs, dimming and disabling those whose
 * isAvailable flag is false. setData swaps the list at runtime and redraws every row.
 * isMergeScreen picks the item layout. Taps on the image are reported by position through
 * OnItemClickListener, so the caller reads the emoji from the same list.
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
import com.cyrivia.emojimergekitchen.model.Emoji

class EmojiAdapter(private val mContext: Context, var mList: List<Emoji>, private val onItemClickListener: OnItemClickListener, private val isMergeScreen: Boolean = true) : RecyclerView.Adapter<EmojiAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // All holders share one layout because isMergeScreen is fixed at construction; it defaults
        // to true, giving the borderless item.
        val resId = if (isMergeScreen) R.layout.item_emoji_without_border else R.layout.item_emoji
        val view = LayoutInflater.from(parent.context).inflate(resId, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<Emoji>) {
        this.mList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemView = holder.itemView
        val emojiModel = mList[position]
        // The code is turned into a URL string by getEmojiUrlFromCode, then parsed into a Uri for
        // GlideToVectorYou; a failed load is only logged.
        val urlEmoji = emojiModel.emoji.getEmojiUrlFromCode()

        GlideToVectorYou.init()
            .with(mContext)
            .withListener(object: GlideToVectorYouListener {
                override fun onLoadFailed() {
                    Log.d("555555555555", "onLoadFailed: $urlEmoji")
                }

                override fun onResourceReady() {

                }

            }).load(Uri.parse(urlEmoji), itemView.findViewById<ImageView>(R.id.ivEmoji))

        // Both branches set alpha and enabled because holders are recycled; without the else, a
        // row reused for an available emoji could keep the 0.3 dimming. A disabled view does not
        // deliver the click set below, so unavailable emojis cannot be picked.
        if (emojiModel.isAvailable) {
            itemView.findViewById<ImageView>(R.id.ivEmoji).alpha = 1f
            itemView.findViewById<ImageView>(R.id.ivEmoji).isEnabled = true
        } else {
            itemView.findViewById<ImageView>(R.id.ivEmoji).alpha = 0.3f
            itemView.findViewById<ImageView>(R.id.ivEmoji).isEnabled = false
        }

        itemView.findViewById<ImageView>(R.id.ivEmoji).setOnClickListener {
            onItemClickListener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
