/*
 * Gson model for a VOD item's details, where alternate names let one class read the differing key
 * spellings that sources use for the same field.
 */
package com.example.unitv.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor and keys
 * absent from the JSON stay null; backdropPath stays a raw JsonElement so string, array and object
 * shapes all parse.
 */
data class VodInfo(

    @SerializedName("plot")
    val plot: String? = null,

    @SerializedName(value = "imdb_rating", alternate = ["imdbRating"])
    val imdbRating: String? = null,

    @SerializedName("rating")
    val rating: String? = null,

    @SerializedName(value = "releasedate", alternate = ["releaseDate", "release_date"])
    val releaseDate: String? = null,

    @SerializedName(value = "genre", alternate = ["genres"])
    val genre: String? = null,

    @SerializedName(value = "director", alternate = ["directors"])
    val director: String? = null,



    // Duration in seconds, plus the raw duration value as provided
    @SerializedName(value = "duration_secs", alternate = ["duration_seconds", "duration_sec"])
    val durationSecs: Long? = null,

    @SerializedName("duration")
    val duration: String? = null,

    // Sometimes: string / array / object
    @SerializedName(value = "backdrop_path", alternate = ["backdrop", "backdrops"])
    val backdropPath: JsonElement? = null,

    @SerializedName(value = "movie_image", alternate = ["cover_big", "cover", "poster"])
    val movieImage: String? = null,
    @SerializedName(
        value = "cast",
        alternate = ["actors", "actor", "cast_actors", "starring"]
    )
    val cast: String? = null
)
