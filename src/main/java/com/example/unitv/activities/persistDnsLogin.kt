package com.example.unitv.activities

import android.content.Context
import com.example.unitv.models.LiveCategory
import com.example.unitv.models.LiveStream
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesCategory
import com.example.unitv.models.UserInfo
import com.example.unitv.models.VodCategory
import com.example.unitv.models.VodStream

/**
 * Keeps what a successful DNS login loaded: the lists in CacheManager and AppStorage (so the home
 * starts from them) and the server and credentials in UnitVPrefs.
 */
internal fun persistDnsLogin(
    context: Context,
    userInfo: UserInfo,
    liveCategories: List<LiveCategory>,
    liveStreams: List<LiveStream>,
    vodCategories: List<VodCategory>,
    vodStreams: List<VodStream>,
    series: List<Series>,
    seriesCategories: List<SeriesCategory>,
    dnsUrl: String,
    user: String,
    pass: String
) {
    context.cacheLoadedUserData(userInfo, liveCategories, liveStreams, vodCategories, vodStreams, seriesCategories, series)

    context.getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE).edit()
        .putString("baseUrl", dnsUrl)
        .putString("username", user)
        .putString("password", pass)
        .apply()
}
