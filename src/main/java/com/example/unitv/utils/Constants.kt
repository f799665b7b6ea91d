/*
 * Holds fixed preference key strings and a preferences file name, so the code that stores values
 * and the code that reads them use matching names.
 */
package com.example.unitv.utils

object Constants {
    const val KEY_BASE_URL = "baseUrl"
    const val KEY_IS_LOGGED_IN = "isLoggedIn"
    const val KEY_BASE_URL_ID = "key_base_url_id"
    const val KEY_USERNAME = "username"
    const val KEY_PASSWORD  = "password"
    const val KEY_DEVICE_KEY = "DEVICE_KEY"
    const val KEY_MAC_ADDRESS = "MAC_ADDRESS"
    const val KEY_DEVICE_ID = "deviceId"
    const val PREFS_NAME = "UnitVPrefs"
}
