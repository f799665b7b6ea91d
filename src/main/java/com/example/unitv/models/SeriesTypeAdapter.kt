package com.example.unitv.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Builds a Series from the server's JSON. Every value is read as text through GenreAsStringAdapter,
 * so ids, ratings, genre and cast may come as string, number, array or object. A missing name or
 * cover becomes "".
 */
class SeriesTypeAdapter : JsonDeserializer<Series> {

    private val text = GenreAsStringAdapter()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Series {
        val obj = json.asJsonObject
        // The first of the keys that holds a value wins.
        fun str(vararg keys: String): String? =
            keys.firstNotNullOfOrNull { text.deserialize(obj.get(it), null, null) }

        return Series(
            seriesId = str("series_id")?.toIntOrNull() ?: 0,
            name = str("name").orEmpty(),
            cover = str("cover").orEmpty(),
            plot = str("plot"),
            cast = str("cast"),
            director = str("director"),
            genre = str("genre"),
            releaseDate = str("releaseDate", "release_date"),
            lastModified = str("last_modified"),
            rating = str("rating"),
            rating5Based = str("rating_5based")?.toDoubleOrNull(),
            categoryId = str("category_id").orEmpty(),
            categoryName = str("category_name")
        )
    }
}
