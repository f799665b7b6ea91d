/*
 * Saves one full set of loaded account data. cacheLoadedUserData writes each list through
 * CacheManager and then puts the same lists into AppStorage fields. saveLoadedUserData calls it
 * before keeping the VOD and series lists on the activity.
 */
package com.example.unitv.activities

import android.content.Context
import com.example.unitv.models.LiveCategory
import com.example.unitv.models.LiveStream
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesCategory
import com.example.unitv.models.UserInfo
import com.example.unitv.models.VodCategory
import com.example.unitv.models.VodStream
import com.example.unitv.utils.AppStorage
import com.example.unitv.utils.CacheManager

internal fun MainActivity.saveLoadedUserData(
    userInfo: UserInfo,
    liveCategories: List<LiveCategory>,
    liveStreams: List<LiveStream>,
    vodCategories: List<VodCategory>,
    vodStreams: List<VodStream>,
    seriesCategories: List<SeriesCategory>,
    series: List<Series>
) {
    // Caching runs first, so CacheManager and AppStorage are both updated before the activity
    // fields change.
    cacheLoadedUserData(userInfo, liveCategories, liveStreams, vodCategories, vodStreams, seriesCategories, series)

    // Only the VOD and series lists are kept on the activity; live data stays in CacheManager and
    // AppStorage.
    vodStreamsAll = vodStreams
    seriesAll = series
}

internal fun Context.cacheLoadedUserData(
    userInfo: UserInfo,
    liveCategories: List<LiveCategory>,
    liveStreams: List<LiveStream>,
    vodCategories: List<VodCategory>,
    vodStreams: List<VodStream>,
    seriesCategories: List<SeriesCategory>,
    series: List<Series>
) {
    CacheManager.saveUserInfo(this, userInfo)
    CacheManager.saveCategories(this, liveCategories)
    CacheManager.saveStreams(this, liveStreams)
    CacheManager.saveVodCategories(this, vodCategories)
    CacheManager.saveVodStreams(this, vodStreams)
    CacheManager.saveSeriesCategories(this, seriesCategories)
    CacheManager.saveSeries(this, series)

    // AppStorage receives the same objects just handed to CacheManager, one field per list.
    AppStorage.userInfo = userInfo
    AppStorage.categorias = liveCategories
    AppStorage.canais = liveStreams
    AppStorage.vodCategories = vodCategories
    AppStorage.vodStreams = vodStreams
    AppStorage.seriesCategories = seriesCategories
    AppStorage.series = series
}
