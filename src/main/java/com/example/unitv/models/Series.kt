package com.example.unitv.models

import java.io.Serializable

/**
 * A series of get_series, and the "info" of get_series_info. Read from the server through
 * SeriesTypeAdapter; releaseDate is "yyyy-MM-dd".
 */
data class Series(
    val seriesId: Int,
    val name: String,
    val cover: String,
    val plot: String?,
    val cast: String?,
    val director: String?,
    val genre: String?,
    val releaseDate: String?,
    val lastModified: String?,
    val rating: String?,
    val rating5Based: Double?,
    val categoryId: String,
    val categoryName: String?
) : Serializable
