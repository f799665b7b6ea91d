/*
 * Suspending call that asks RetrofitClient.api for VOD streams using the given credentials.
 */
package com.example.unitv.activities

import com.example.unitv.network.RetrofitClient

internal suspend fun fetchVodStreams(user: String, pass: String) =
    RetrofitClient.api.getVodStreams(user, pass)
