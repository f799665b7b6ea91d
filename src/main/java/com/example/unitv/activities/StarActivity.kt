/*
 * Lists cached movies whose name contains its one keyword, in any case.
 */
package com.example.unitv.activities

class StarActivity : VodCollectionActivity(listOf("Star+"))
