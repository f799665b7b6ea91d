/*
 * A channel of get_live_streams. The icon, category and EPG channel id are nullable, so a channel
 * may lack any of them.
 */
package com.example.unitv.models

import com.google.gson.annotations.SerializedName

data class LiveStream(
    @SerializedName("stream_id")
    val streamId: Int = 0,
    val name: String = "",
    @SerializedName("stream_icon")
    val streamIcon: String? = null,
    @SerializedName("category_id")
    val categoryId: String? = null,
    @SerializedName("epg_channel_id")
    val epgChannelId: String? = null
)
