/*
 * Holds one intro page's text with an integer image resource.
 */
package com.cyrivia.emojimergekitchen.activity.intro.model

data class Intro(var content: String, var imageRes: Int)
