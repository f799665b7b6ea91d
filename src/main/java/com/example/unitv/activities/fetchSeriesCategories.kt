/*
 * Suspending call that asks RetrofitClient.api for series categories using the given credentials.
 */
package com.example.unitv.activities

import com.example.unitv.network.RetrofitClient

internal suspend fun fetchSeriesCategories(user: String, pass: String) =
    RetrofitClient.api.getSeriesCategories(user, pass)
