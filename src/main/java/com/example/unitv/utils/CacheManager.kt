/*
 * Pairs a save and a load for each of seven keys in the unitv_cache preferences, all routed
 * through two private helpers. save turns the value into a JSON string with one shared Gson and
 * writes it with apply, so the disk write happens in the background. load reads the string back
 * and rebuilds the reified type, keeping the element type of generic lists.
 */
package com.example.unitv.utils

import android.content.Context
import com.example.unitv.models.LiveCategory
import com.example.unitv.models.LiveStream
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesCategory
import com.example.unitv.models.UserInfo
import com.example.unitv.models.VodCategory
import com.example.unitv.models.VodStream
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps the user info and the six lists as JSON in a prefs file of their own, so a later start
 * and the other screens read them without asking the server. A load returns null when nothing
 * was saved.
 */
object CacheManager {

    private const val PREF_NAME = "unitv_cache"
    private val gson = Gson()

    fun saveUserInfo(context: Context, userInfo: UserInfo) = save(context, "user_info", userInfo)
    fun loadUserInfo(context: Context): UserInfo? = load(context, "user_info")

    fun saveCategories(context: Context, list: List<LiveCategory>) = save(context, "live_categories", list)
    fun loadCategories(context: Context): List<LiveCategory>? = load(context, "live_categories")

    fun saveStreams(context: Context, list: List<LiveStream>) = save(context, "live_streams", list)
    fun loadStreams(context: Context): List<LiveStream>? = load(context, "live_streams")

    fun saveVodCategories(context: Context, list: List<VodCategory>) = save(context, "vod_categories", list)
    fun loadVodCategories(context: Context): List<VodCategory>? = load(context, "vod_categories")

    fun saveVodStreams(context: Context, list: List<VodStream>) = save(context, "vod_streams", list)
    fun loadVodStreams(context: Context): List<VodStream>? = load(context, "vod_streams")

    fun saveSeriesCategories(context: Context, list: List<SeriesCategory>) = save(context, "series_categories", list)
    fun loadSeriesCategories(context: Context): List<SeriesCategory>? = load(context, "series_categories")

    fun saveSeries(context: Context, list: List<Series>) = save(context, "series", list)
    fun loadSeries(context: Context): List<Series>? = load(context, "series")

    /**
     * Each call overwrites the whole value under its key; nothing is merged.
     */
    private fun save(context: Context, key: String, value: Any) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit().putString(key, gson.toJson(value)).apply()
    }

    /**
     * Being inline and reified, each call site's T, e.g. List<LiveStream>, reaches the TypeToken,
     * so Gson builds LiveStream items rather than maps.
     */
    private inline fun <reified T> load(context: Context, key: String): T? {
        val json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(key, null) ?: return null
        // Malformed stored JSON makes Gson throw here; an absent key has already returned null
        // above.
        return gson.fromJson(json, object : TypeToken<T>() {}.type)
    }
}
