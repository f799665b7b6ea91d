package com.example.unitv.models

import com.google.gson.annotations.SerializedName

/**
 * The answer of get_short_epg, current programme first.
 */
data class EpgResponse(
    @SerializedName("epg_listings")
    val epgListings: List<EpgListing>? = null
)
