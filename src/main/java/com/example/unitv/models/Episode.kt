/*
 * One entry of a season's list in SeriesInfo.episodes, read from the server's snake_case keys.
 */
package com.example.unitv.models

import com.google.gson.annotations.SerializedName

data class Episode(
    val id: String = "",
    @SerializedName("episode_num")
    val episodeNum: String? = null,
    val title: String = "",
    @SerializedName("container_extension")
    val containerExtension: String = "",
    val info: EpisodeInfo? = null
)
