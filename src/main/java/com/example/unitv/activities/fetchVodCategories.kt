/*
 * Suspending call that asks RetrofitClient.api for VOD categories using the given credentials.
 */
package com.example.unitv.activities

import com.example.unitv.network.RetrofitClient

internal suspend fun fetchVodCategories(user: String, pass: String) =
    RetrofitClient.api.getVodCategories(user, pass)
