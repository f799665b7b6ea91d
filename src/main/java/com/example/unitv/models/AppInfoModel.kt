package com.example.unitv.models

/**
 * The activation panel's answer for this device, also kept as JSON by PreferenceHelper. Every
 * field has a default, so keys the panel leaves out keep it and the lists are never null.
 */
data class AppInfoModel(
    val mac_address: String? = null,
    val device_key: String? = null,
    // "yyyy-MM-dd"
    val expiredDate: String? = null,
    val note_title: String? = null,
    val note_content: String? = null,
    val qr_url_short: String? = null,
    val result: List<UrlModel> = emptyList(),
    val portals: List<PortalModel> = emptyList()
) {
    /** A playlist: url is a get.php address with username and password in its query. */
    data class UrlModel(
        val id: String? = null,
        val name: String? = null,
        val type: String? = null,
        val url: String? = null
    )

    /** A server address (scheme, host and port) to log in to with the user's own credentials. */
    data class PortalModel(
        val id: String? = null,
        val name: String? = null,
        val url: String? = null
    )
}
