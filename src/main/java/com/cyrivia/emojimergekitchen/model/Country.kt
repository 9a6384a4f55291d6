/*
 * Mutable record holding an icon id, a name and a locale string.
 */
package com.cyrivia.emojimergekitchen.model

data class Country(
    var icon: Int, var name: String, var locale: String
)
