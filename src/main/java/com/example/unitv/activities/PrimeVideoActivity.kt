/*
 * Lists the cached movies whose name holds its single keyword, case ignored.
 */
package com.example.unitv.activities

class PrimeVideoActivity : VodCollectionActivity(listOf("Prime Video"))
