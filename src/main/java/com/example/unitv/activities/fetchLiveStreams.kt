/*
 * Suspending call that asks RetrofitClient.api for live streams using the given credentials.
 */
package com.example.unitv.activities

import com.example.unitv.network.RetrofitClient

internal suspend fun fetchLiveStreams(user: String, pass: String) =
    RetrofitClient.api.getLiveStreams(user, pass)
