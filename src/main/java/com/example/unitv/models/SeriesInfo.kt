package com.example.unitv.models

/**
 * The answer of get_series_info: episodes are grouped by season number.
 */
data class SeriesInfo(
    val info: Series,
    val episodes: Map<String, List<Episode>>? = null
)
