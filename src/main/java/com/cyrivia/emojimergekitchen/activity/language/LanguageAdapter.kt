/*
 * Lists countries as rows but keeps no selection of its own. Each click reports the row's position
 * to OnItemLanguageListener, and every bind reads the checked row from LanguageActivity's
 * mPosCheck. After the activity changes mPosCheck, it must notify this adapter before the radio
 * buttons redraw.
 */
package com.cyrivia.emojimergekitchen.activity.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.model.Country

/**
 * One row a language: its flag and name, marked when it is the activity's checked position.
 */
class LanguageAdapter(
    private val mActivity: LanguageActivity,
    private val mList: List<Country>,
    private val mListener: OnItemLanguageListener
) : RecyclerView.Adapter<LanguageAdapter.MyViewHolder>() {

    interface OnItemLanguageListener {
        fun onItemLanguageClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_language, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemView = holder.itemView
        val country = mList[position]
        val isChecked = position == mActivity.mPosCheck
        itemView.findViewById<ImageView>(R.id.imgIconFlag).setImageResource(country.icon)
        itemView.findViewById<TextView>(R.id.txtNameCountry).text = country.name
        itemView.findViewById<RadioButton>(R.id.rbCheck).isChecked = isChecked
        // Setting the row's selected state as well lets a state-list background mark the checked
        // row.
        itemView.isSelected = isChecked
        // The position is read when the click happens, not when the row is bound, so a row that
        // has moved since binding reports its current index; during removal it can be
        // RecyclerView.NO_POSITION (-1).
        itemView.setOnClickListener { mListener.onItemLanguageClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = mList.size

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
