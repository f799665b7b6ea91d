/*
 * Lists the cached movies whose name contains its one keyword, ignoring case.
 */
package com.example.unitv.activities

class NetflixActivity : VodCollectionActivity(listOf("Netflix"))
