/*
 * Declares the Retrofit calls to the user's IPTV server. Every call except CacheLive_ids sends
 * username and password as query parameters, and each list's action is fixed in the path's own
 * query. Eleven calls suspend and return Response, so callers check success and body themselves;
 * getUserInfoResponse and CacheLive_ids return a Call instead. Calls typed ResponseBody hand the
 * raw text to the caller.
 */
package com.example.unitv.network

import com.example.unitv.models.EpgResponse
import com.example.unitv.models.LiveCategory
import com.example.unitv.models.LiveStream
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesCategory
import com.example.unitv.models.SeriesInfo
import com.example.unitv.models.VodCategory
import com.example.unitv.models.VodInfoResponse
import com.example.unitv.models.VodStream
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The user's IPTV server (player_api.php and xmltv.php), relative to the base URL of the playlist.
 */
interface ApiService {

    // user_info and server_info, read as text by the callers
    @GET("player_api.php")
    suspend fun getUserInfo(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<ResponseBody>

    /**
     * Same request as getUserInfo, as a Call that can be enqueued or executed outside a coroutine.
     */
    @GET("player_api.php")
    fun getUserInfoResponse(
        @Query("username") username: String,
        @Query("password") password: String
    ): Call<ResponseBody>

    /**
     * Retrofit appends the parameters after the fixed action, e.g.
     * player_api.php?action=get_live_categories&username=u&password=p.
     */
    @GET("player_api.php?action=get_live_categories")
    suspend fun getLiveCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<LiveCategory>>

    @GET("player_api.php?action=get_live_streams")
    suspend fun getLiveStreams(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<LiveStream>>

    @GET("player_api.php?action=get_vod_categories")
    suspend fun getVodCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<VodCategory>>

    @GET("player_api.php?action=get_vod_streams")
    suspend fun getVodStreams(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<VodStream>>

    @GET("player_api.php?action=get_series_categories")
    suspend fun getSeriesCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<SeriesCategory>>

    @GET("player_api.php?action=get_series")
    suspend fun getSeries(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<Series>>

    /**
     * The Int id is sent as vod_id; both parts of the answer may be null.
     */
    @GET("player_api.php?action=get_vod_info")
    suspend fun getVodInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("vod_id") vodId: Int
    ): Response<VodInfoResponse>

    /**
     * Takes the series id as text; the answer's episodes map is keyed by season number.
     */
    @GET("player_api.php?action=get_series_info")
    suspend fun getSeriesInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("series_id") seriesId: String
    ): Response<SeriesInfo>

    /**
     * Per-channel EPG; for a whole guide, getXmltv below returns the XMLTV document as raw text.
     */
    @GET("player_api.php?action=get_short_epg")
    suspend fun getShortEpg(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("stream_id") streamId: Int
    ): Response<EpgResponse>

    /**
     * Raw body, since an XMLTV document is XML and not JSON.
     */
    @GET("xmltv.php")
    suspend fun getXmltv(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<ResponseBody>

    // The automatic test's credentials, {"username": …, "password": …}, at the base URL itself
    @GET(".")
    fun CacheLive_ids(): Call<ResponseBody>
}
