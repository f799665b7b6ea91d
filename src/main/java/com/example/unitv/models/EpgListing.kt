package com.example.unitv.models

import com.google.gson.annotations.SerializedName

/**
 * One programme. Timestamps are epoch seconds; get_short_epg sends title and description in
 * base64, XMLTV in plain text.
 */
data class EpgListing(
    val id: String? = null,
    val title: String? = null,
    val start: String? = null,
    val end: String? = null,
    val description: String? = null,
    @SerializedName("start_timestamp")
    val startTimestamp: Long = 0L,
    @SerializedName("stop_timestamp")
    val stopTimestamp: Long = 0L
)
