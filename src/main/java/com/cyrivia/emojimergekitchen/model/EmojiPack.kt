/*
 * Group of emoji strings identified by an id.
 */
package com.cyrivia.emojimergekitchen.model

data class EmojiPack(val id: String, val listEmoji: List<String>)
