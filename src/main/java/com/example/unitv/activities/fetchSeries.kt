/*
 * Suspending call that asks RetrofitClient.api for series using the given credentials.
 */
package com.example.unitv.activities

import com.example.unitv.network.RetrofitClient

internal suspend fun fetchSeries(user: String, pass: String) =
    RetrofitClient.api.getSeries(user, pass)
