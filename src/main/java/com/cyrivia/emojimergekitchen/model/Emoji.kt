/*
 * Holds one emoji string and whether it is available; availability defaults to true.
 */
package com.cyrivia.emojimergekitchen.model

data class Emoji(
    val emoji: String,
    val isAvailable: Boolean = true
)
