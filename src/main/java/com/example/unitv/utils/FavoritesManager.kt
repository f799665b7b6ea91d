/*
 * Stores three string sets in the favorites preferences file, one per kind of content, and every
 * public method reads or writes one of them through getIds or setFavorite. Each query reads the
 * stored set afresh, and each change copies it, adds or removes the id and writes the whole set
 * back. Movie ids arrive as Int and are turned into their decimal text before being stored or
 * looked up.
 */
package com.example.unitv.utils

import android.content.Context

/**
 * Favourite channels, movies and series, one set of ids each. Ids are kept as text, so movie ids
 * given as numbers come back as strings.
 */
object FavoritesManager {

    private const val PREF_NAME = "favorites"
    private const val KEY_LIVE = "live_ids"
    private const val KEY_MOVIES = "movie_ids"
    private const val KEY_SERIES = "series_ids"

    fun getFavoriteLiveIds(context: Context): Set<String> = getIds(context, KEY_LIVE)
    fun isFavoriteLive(context: Context, id: String): Boolean = id in getIds(context, KEY_LIVE)
    fun addFavoriteLive(context: Context, id: String) = setFavorite(context, KEY_LIVE, id, true)
    fun removeFavoriteLive(context: Context, id: String) = setFavorite(context, KEY_LIVE, id, false)

    fun getFavoriteMovieIds(context: Context): Set<String> = getIds(context, KEY_MOVIES)
    /**
     * For example, id 42 is looked up as "42", the form addFavoriteMovie stored.
     */
    fun isFavoriteMovie(context: Context, id: Int): Boolean = id.toString() in getIds(context, KEY_MOVIES)
    fun addFavoriteMovie(context: Context, id: Int) = setFavorite(context, KEY_MOVIES, id.toString(), true)
    fun removeFavoriteMovie(context: Context, id: Int) = setFavorite(context, KEY_MOVIES, id.toString(), false)

    fun getFavoriteSeriesIds(context: Context): Set<String> = getIds(context, KEY_SERIES)
    fun isFavoriteSeries(context: Context, id: String): Boolean = id in getIds(context, KEY_SERIES)
    fun addFavoriteSeries(context: Context, id: String) = setFavorite(context, KEY_SERIES, id, true)
    fun removeFavoriteSeries(context: Context, id: String) = setFavorite(context, KEY_SERIES, id, false)

    private fun prefs(context: Context) = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    // A copy: the set that SharedPreferences returns must not be changed.
    private fun getIds(context: Context, key: String): Set<String> =
        prefs(context).getStringSet(key, null)?.toSet() ?: emptySet()

    private fun setFavorite(context: Context, key: String, id: String, favorite: Boolean) {
        val ids = getIds(context, key).toMutableSet()
        // Adding an id already present, or removing one that is absent, leaves the set unchanged,
        // but it is still written.
        if (favorite) ids.add(id) else ids.remove(id)
        prefs(context).edit().putStringSet(key, ids).apply()
    }
}
