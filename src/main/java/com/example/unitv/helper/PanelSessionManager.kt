/*
 * Turns the user's selected panel playlist into active app settings: it reads the saved URL list
 * and position from PreferenceHelper, extracts credentials from the chosen URL, and writes them
 * into the separate "UnitVPrefs" file, returning them or null.
 */
package com.example.unitv.helper

import android.content.Context
import com.example.unitv.utils.PanelCreds
import com.example.unitv.utils.PanelSessionManager.extractCredsFromGetUrl

object PanelSessionManager {

    fun applyCurrentPlaylistToAppPrefs(context: Context): PanelCreds? {
        val panelPrefs = PreferenceHelper(context)

        val urls = panelPrefs.getSharedPreferenceUrls()
        if (urls.isEmpty()) return null

        // Clamps a stale saved position, e.g. 4 with three URLs becomes 2.
        val pos = panelPrefs.getSharedPreferencePlaylistPosition().coerceIn(0, urls.size - 1)
        val chosen = urls[pos].url

        val creds = extractCredsFromGetUrl(chosen ?: return null) ?: return null

        val sp = context.getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE)
        sp.edit()
            .putString("baseUrl", creds.baseUrl)
            .putString("username", creds.username)
            .putString("password", creds.password)
            .putString("key_base_url_id", urls[pos].id ?: "")
            .apply()

        return creds
    }
}
