/*
 * The info object of an Episode: its plot and movie_image picture.
 */
package com.example.unitv.models

import com.google.gson.annotations.SerializedName

data class EpisodeInfo(
    val plot: String? = null,
    @SerializedName("movie_image")
    val image: String? = null
)
