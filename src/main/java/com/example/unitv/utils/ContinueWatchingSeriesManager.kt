/*
 * Remembers, for each series, the last watched episode and its playback position in the private
 * "series_continue" SharedPreferences. Each entry is stored as one JSON string under
 * "s_<seriesId>". An "order" JSON array keeps the series ids with the most recently updated first.
 * update writes the entry and moves its id to the front, remove deletes both the entry and the id,
 * getContinueSeriesIds reads the order, and getEntry parses one entry back into a ContinueEntry.
 */
package com.example.unitv.utils

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * Último episódio assistido por série (Continue Watching).
 */
object ContinueWatchingSeriesManager {

    private const val PREF_NAME = "series_continue"
    private const val KEY_ORDER = "order"

    private fun keyForSeries(seriesId: String) = "s_$seriesId"

    fun update(
        context: Context,
        seriesId: String,
        episodeId: String,
        positionMs: Long,
        durationMs: Long,
        seriesName: String? = null,
        coverUrl: String? = null,
        episodeTitle: String? = null,
        updatedAt: Long = System.currentTimeMillis()
    ) {
        // A blank id is ignored, so no "s_" key is ever written or removed for it.
        if (seriesId.isBlank()) return
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        // A zero or negative position or duration removes the series instead of saving it. For
        // example, positionMs = 0 drops the series from the list.
        if (positionMs <= 0L || durationMs <= 0L) {
            remove(context, seriesId)
            return
        }

        val obj = JSONObject().apply {
            put("seriesId", seriesId)
            put("episodeId", episodeId)
            put("positionMs", positionMs)
            put("durationMs", durationMs)
            put("updatedAt", updatedAt)
            if (!seriesName.isNullOrBlank()) put("seriesName", seriesName)
            if (!coverUrl.isNullOrBlank()) put("coverUrl", coverUrl)
            if (!episodeTitle.isNullOrBlank()) put("episodeTitle", episodeTitle)
        }

        // The entry and the order are saved by two separate apply() calls, so the two writes are
        // not atomic together.
        prefs.edit().putString(keyForSeries(seriesId), obj.toString()).apply()

        val orderList = mutableListOf<String>()
        // A missing or unparsable order value is treated as an empty array, so the rebuilt order
        // then holds only this series.
        val orderArr = try {
            JSONArray(prefs.getString(KEY_ORDER, "[]") ?: "[]")
        } catch (_: Exception) {
            JSONArray()
        }
        for (i in 0 until orderArr.length()) {
            val id = orderArr.optString(i)
            if (id.isNotBlank() && id != seriesId) orderList.add(id)
        }
        // Traced example: with the order ["a","b","c"], updating "b" filters to ["a","c"] and then
        // gives ["b","a","c"]. This leaves no duplicates, and the list has no length cap.
        orderList.add(0, seriesId)
        val newArr = JSONArray()
        orderList.forEach { newArr.put(it) }
        prefs.edit().putString(KEY_ORDER, newArr.toString()).apply()
    }

    /**
     * Unlike update, this does not check for a blank id before editing the stored values.
     */
    fun remove(context: Context, seriesId: String) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.edit().remove(keyForSeries(seriesId)).apply()
        val orderArr = try {
            JSONArray(prefs.getString(KEY_ORDER, "[]") ?: "[]")
        } catch (_: Exception) {
            JSONArray()
        }
        val orderList = mutableListOf<String>()
        for (i in 0 until orderArr.length()) {
            val id = orderArr.optString(i)
            if (id.isNotBlank() && id != seriesId) orderList.add(id)
        }
        val newArr = JSONArray()
        orderList.forEach { newArr.put(it) }
        prefs.edit().putString(KEY_ORDER, newArr.toString()).apply()
    }

    /**
     * Returns the non-blank ids in their stored order, stopping once limit ids have been
     * collected.
     */
    fun getContinueSeriesIds(context: Context, limit: Int = 80): List<String> {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val orderArr = try {
            JSONArray(prefs.getString(KEY_ORDER, "[]") ?: "[]")
        } catch (_: Exception) {
            JSONArray()
        }
        val result = mutableListOf<String>()
        for (i in 0 until orderArr.length()) {
            orderArr.optString(i)?.let { if (it.isNotBlank()) result.add(it) }
            if (result.size >= limit) break
        }
        return result
    }

    fun getEntry(context: Context, seriesId: String): ContinueEntry? {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // A missing key returns null, and a stored value that is not valid JSON also ends in null
        // through the catch below.
        val raw = prefs.getString(keyForSeries(seriesId), null) ?: return null
        return try {
            val obj = JSONObject(raw)
            // Missing fields fall back to defaults: an empty episodeId, zero for the numbers, null
            // for the optional strings, and the requested id for seriesId.
            ContinueEntry(
                seriesId = obj.optString("seriesId", seriesId),
                episodeId = obj.optString("episodeId", ""),
                positionMs = obj.optLong("positionMs", 0L),
                durationMs = obj.optLong("durationMs", 0L),
                updatedAt = obj.optLong("updatedAt", 0L),
                seriesName = obj.optString("seriesName", null),
                coverUrl = obj.optString("coverUrl", null),
                episodeTitle = obj.optString("episodeTitle", null)
            )
        } catch (_: Exception) {
            null
        }
    }

    data class ContinueEntry(
        val seriesId: String,
        val episodeId: String,
        val positionMs: Long,
        val durationMs: Long,
        val updatedAt: Long,
        val seriesName: String? = null,
        val coverUrl: String? = null,
        val episodeTitle: String? = null
    ) {
        /**
         * Worked example: 45,000 ms of 90,000 ms gives 50. coerceIn caps a position past the end
         * at 100, and a duration of zero gives 0.
         */
        fun getProgressPercent(): Int =
            if (durationMs > 0L) (positionMs * 100L / durationMs).toInt().coerceIn(0, 100) else 0
    }
}
