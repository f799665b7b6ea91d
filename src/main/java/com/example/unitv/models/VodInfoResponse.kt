package com.example.unitv.models

import com.google.gson.annotations.SerializedName

/**
 * The answer of get_vod_info; "info" is read first, "movie_data" fills what it lacks.
 */
data class VodInfoResponse(
    val info: VodInfo? = null,
    @SerializedName("movie_data")
    val movieData: VodInfo? = null
)
