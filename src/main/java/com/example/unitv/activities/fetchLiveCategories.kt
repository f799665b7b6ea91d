/*
 * Suspending call that asks RetrofitClient.api for live categories using the given credentials.
 */
package com.example.unitv.activities

import com.example.unitv.network.RetrofitClient

internal suspend fun fetchLiveCategories(user: String, pass: String) =
    RetrofitClient.api.getLiveCategories(user, pass)
