/*
 * Shows saved mixes from a fixed list of EmojiMix, one inflated item per entry. Each bind loads
 * the mix image from its mixerUrl with Glide and reports a tap by adapter position through
 * OnItemClickListener, so the caller looks the mix up in its own copy of the list; the adapter
 * keeps no selection state.
 */
package com.cyrivia.emojimergekitchen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.interfaces.OnItemClickListener
import com.cyrivia.emojimergekitchen.model.EmojiMix

class CollectionAdapter(private val mContext: Context, private val mList: List<EmojiMix>, private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<CollectionAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_emoji_collection, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemView = holder.itemView
        val item = mList[position]

        // If loading mixerUrl fails, Glide shows ic_emoji_example instead, so a bad URL still
        // leaves a visible image.
        Glide.with(mContext)
            .load(item.mixerUrl)
            .error(R.drawable.ic_emoji_example)
            .into(itemView.findViewById<ImageView>(R.id.ivEmoji))

        itemView.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
