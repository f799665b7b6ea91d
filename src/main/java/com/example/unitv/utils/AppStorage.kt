/*
 * Holds the seven pieces of loaded data as mutable fields of one process-wide object; the lists
 * start empty and userInfo null until something assigns them, and all are lost when the process
 * ends.
 */
package com.example.unitv.utils

import com.example.unitv.models.LiveCategory
import com.example.unitv.models.LiveStream
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesCategory
import com.example.unitv.models.UserInfo
import com.example.unitv.models.VodCategory
import com.example.unitv.models.VodStream

/**
 * The lists loaded for this run, in memory only. CacheManager keeps them across starts.
 */
object AppStorage {
    var userInfo: UserInfo? = null
    var categorias: List<LiveCategory> = emptyList()
    var canais: List<LiveStream> = emptyList()
    var vodCategories: List<VodCategory> = emptyList()
    var vodStreams: List<VodStream> = emptyList()
    var seriesCategories: List<SeriesCategory> = emptyList()
    var series: List<Series> = emptyList()
}
