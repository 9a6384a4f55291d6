/*
 * Single-method callback that passes a clicked item's position; lambdas can implement it.
 */
package com.cyrivia.emojimergekitchen.interfaces

fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}
