package com.example.unitv.adapters

/**
 * A row of a category list: live, movie and series categories, and the lists' own entries such as
 * Favoritos.
 */
interface Categorizable {
    val categoryId: String
    val categoryName: String
}
