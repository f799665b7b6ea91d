/*
 * Lists cached movies whose category name contains any of three keywords.
 */
package com.example.unitv.activities

class KidsActivity : VodCollectionActivity(listOf("Kids", "Infantil", "Desenho"), byCategory = true)
