/*
 * Persists panel-related state in the private "PREF_PANEL" preferences file: the app info model
 * and URL list as Gson JSON, plus plain strings for MAC address, device key and expiry date and an
 * int playlist position. Each getter falls back to an empty or null value instead of throwing, so
 * callers can read before anything was saved.
 */
package com.example.unitv.helper

import android.content.Context
import android.content.SharedPreferences
import com.example.unitv.models.AppInfoModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PreferenceHelper(context: Context) {

    companion object {
        private const val PREF_FILE = "PREF_PANEL"

        private const val APP_INFO_MODEL = "APP_INFO_MODEL"
        private const val MAC_ADDRESS = "mac_address"
        private const val DEVICE_KEY = "device_key"
        private const val EXPIRE_DATE = "expire_date"

        private const val PLAYLIST_POSITION = "playlist_position"
        private const val URLS_JSON = "urls_json"
    }

    private val gson = Gson()
    private val sp: SharedPreferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)

    /**
     * A null model is serialized by Gson as the text "null", which the getter parses back to null.
     */
    fun setSharedPreferenceAppInfo(appInfo: AppInfoModel?) {
        sp.edit().putString(APP_INFO_MODEL, gson.toJson(appInfo)).apply()
    }

    fun getSharedPreferenceAppInfo(): AppInfoModel? {
        return try {
            val json = sp.getString(APP_INFO_MODEL, "") ?: ""
            if (json.isBlank()) null else gson.fromJson(json, AppInfoModel::class.java)
        } catch (_: Exception) {
            null
        }
    }


    fun setSharedPreferenceMacAddress(mac: String?) {
        // Null is stored as an empty string, so the getter cannot tell unset from cleared.
        sp.edit().putString(MAC_ADDRESS, mac ?: "").apply()
    }

    fun getSharedPreferenceMacAddress(): String {
        return sp.getString(MAC_ADDRESS, "") ?: ""
    }

    fun setSharedPreferenceDeviceKey(key: String?) {
        sp.edit().putString(DEVICE_KEY, key ?: "").apply()
    }

    fun getSharedPreferenceDeviceKey(): String {
        return sp.getString(DEVICE_KEY, "") ?: ""
    }

    fun setSharedPreferenceExpireDate(date: String?) {
        sp.edit().putString(EXPIRE_DATE, date ?: "").apply()
    }

    fun getSharedPreferenceExpireDate(): String {
        return sp.getString(EXPIRE_DATE, "") ?: ""
    }

    fun setSharedPreferencePlaylistPosition(pos: Int) {
        sp.edit().putInt(PLAYLIST_POSITION, pos).apply()
    }

    fun getSharedPreferencePlaylistPosition(): Int {
        return sp.getInt(PLAYLIST_POSITION, 0)
    }

    /**
     * Null is saved as "[]", so the getter returns an empty list rather than failing.
     */
    fun setSharedPreferenceUrls(urls: List<AppInfoModel.UrlModel>?) {
        val safe = urls ?: emptyList()
        sp.edit().putString(URLS_JSON, gson.toJson(safe)).apply()
    }

    fun getSharedPreferenceUrls(): List<AppInfoModel.UrlModel> {
        return try {
            val json = sp.getString(URLS_JSON, "") ?: ""
            if (json.isBlank()) {
                emptyList()
            } else {
                // The TypeToken keeps the element type, which plain List::class would lose to
                // erasure and yield untyped maps.
                val type = object : TypeToken<List<AppInfoModel.UrlModel>>() {}.type
                gson.fromJson(json, type) ?: emptyList()
            }
        } catch (_: Exception) {
            emptyList()
        }
    }
}
