package com.example.unitv.models

import com.google.gson.annotations.SerializedName

/**
 * A movie of get_vod_streams. "added" is the upload time in epoch seconds, as text.
 */
data class VodStream(
    @SerializedName("stream_id")
    val streamId: Int = 0,
    val name: String = "",
    @SerializedName("stream_icon")
    val streamIcon: String = "",
    @SerializedName("container_extension")
    val containerExtension: String? = null,
    @SerializedName("category_id")
    val categoryId: String? = null,
    val added: String? = null,
    val rating: String? = null,
    val plot: String? = null,
    val description: String? = null
)
