package com.example.unitv.utils

import android.content.Context
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The home layout's theme id (2 = activity_main_v2, 3 = activity_main_v3, else activity_main):
 * read from the local cache, refreshed from the remote config for the next start.
 */
class ThemeManager(context: Context) {

    private val prefs = context.getSharedPreferences("ThemePrefs", Context.MODE_PRIVATE)

    fun getCurrentThemeId(): Int = prefs.getInt(KEY_THEME_ID, 1)

    fun checkAndSaveRemoteTheme() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val json = JSONObject(URL(THEME_URL).readText())
                prefs.edit().putInt(KEY_THEME_ID, json.getInt("theme_id")).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val THEME_URL = "https://config.example/theme/theme.json"
        private const val KEY_THEME_ID = "theme_id"
    }
}
