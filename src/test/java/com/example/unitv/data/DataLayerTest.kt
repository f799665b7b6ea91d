/*
 * Calls the Retrofit API against a local IptvServer and checks the parsed models, the CacheManager
 * round trip and the favourites store. JUnit makes a new instance for each test, so each test gets
 * its own started server from the field initializer, and stop closes it. Every request passes the
 * same u and p.
 */
package com.example.unitv.data

import android.content.Context
import com.example.unitv.activities.cacheLoadedUserData
import com.example.unitv.models.LiveStream
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesTypeAdapter
import com.example.unitv.models.UserApiResponse
import com.example.unitv.network.RetrofitClient
import com.example.unitv.stubs.IptvServer
import com.example.unitv.utils.CacheManager
import com.example.unitv.utils.FavoritesManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The data layer as the screens use it, against the IPTV stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val server = IptvServer().start()
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val u = "cliente"
    private val p = "senha123"

    @After fun stop() = server.close()

    @Test fun homeLoadReadsUserInfoAndTheSixLists() = runBlocking {
        // as MainActivity.loadUserDataFromServer, with the base URL saved without its slash
        RetrofitClient.configureRetrofit(server.baseUrl.trimEnd('/'))
        val api = RetrofitClient.api
        // The user info arrives as a raw body and is parsed here with Gson into UserApiResponse;
        // userInfo must be present or the !! throws.
        val info = Gson().fromJson(api.getUserInfo(u, p).body()!!.string(), UserApiResponse::class.java).userInfo!!
        // The three fields are compared as one list, so a failure shows all of them together.
        assertEquals(listOf("cliente", "Active", 4102444800L), listOf(info.username, info.status, info.exp_date))

        assertEquals(listOf("Abertos", "Esportes", "Adultos"), api.getLiveCategories(u, p).body()!!.map { it.categoryName })
        // The image URL carries the server's own base URL, so the served JSON is built with the
        // address the server was started on.
        assertEquals(LiveStream(101, "Globo HD", "${server.baseUrl}images/ch101.png", "1", "globo.br"),
            api.getLiveStreams(u, p).body()!!.first())
        assertEquals("13", api.getVodCategories(u, p).body()!!.last().categoryId)
        val vod = api.getVodStreams(u, p).body()!!.first { it.streamId == 202 }
        assertEquals(listOf("Faroeste Vermelho", "mkv", "10", "6.8"), listOf(vod.name, vod.containerExtension, vod.categoryId, vod.rating))
        assertEquals(listOf(0, 0), api.getSeriesCategories(u, p).body()!!.map { it.parentId })
        val series = api.getSeries(u, p).body()!!
        assertEquals(listOf(301, 302, 303), series.map { it.seriesId })
        // A tolerance of 1e-9 compares the double without depending on exact binary equality.
        assertEquals(4.1, series[0].rating5Based!!, 1e-9)
        // the requests carry the password in their URLs: none of it reaches the system log
        assertTrue(ShadowLog.getLogsForTag("NET_DEBUG").none { p in it.msg })
    }

    @Test fun seriesInfoAndEpisodesFromTheServerJson() = runBlocking {
        // as InfoSeriesActivity and SeriesDetalheFragment
        val si = RetrofitClient.getApiForUrl(server.baseUrl).getSeriesInfo(username = u, password = p, seriesId = "303").body()!!
        assertEquals(listOf("Fronteira Norte", "${server.baseUrl}images/s303.png", "Drama, Policial", "Vera Luz", "20"),
            listOf(si.info.name, si.info.cover, si.info.genre, si.info.cast, si.info.categoryId))
        // Episodes are keyed by season number as a string; getValue throws if season "1" is
        // missing.
        val first = si.episodes!!.getValue("1").first()
        // The first episode's image equals the series cover, so both come from the same value in
        // the server's JSON.
        assertEquals(listOf("3041", "1", "mp4", si.info.cover), listOf(first.id, first.episodeNum, first.containerExtension, first.info!!.image))

        // what other servers send: numbers, arrays, no name or cover
        val gson = GsonBuilder().registerTypeAdapter(Series::class.java, SeriesTypeAdapter()).create()
        // A text id becomes 7, a genre array is joined with ", ", and a null cast stays null.
        // Missing name and cover become "", and the number 8 becomes the text "8".
        val s = gson.fromJson("""{"series_id":"7","genre":["Drama","Ação"],"cast":null,"rating":8,"release_date":"2021-01-02"}""", Series::class.java)
        assertEquals(listOf<Any?>(7, "", "", "Drama, Ação", null, "8", "2021-01-02"),
            listOf(s.seriesId, s.name, s.cover, s.genre, s.cast, s.rating, s.releaseDate))
    }

    @Test fun cacheIsEmptyUntilSavedThenGivesBackEachList() = runBlocking {
        // Before anything is saved, the loaders give null rather than empty lists.
        assertNull(CacheManager.loadUserInfo(ctx))
        assertNull(CacheManager.loadStreams(ctx))
        val api = RetrofitClient.getApiForUrl(server.baseUrl)
        val user = Gson().fromJson(api.getUserInfo(u, p).body()!!.string(), UserApiResponse::class.java).userInfo!!
        val liveCats = api.getLiveCategories(u, p).body()!!
        val live = api.getLiveStreams(u, p).body()!!
        val vodCats = api.getVodCategories(u, p).body()!!
        val vod = api.getVodStreams(u, p).body()!!
        val seriesCats = api.getSeriesCategories(u, p).body()!!
        val series = api.getSeries(u, p).body()!!
        // cacheLoadedUserData writes all seven values in one call, and each loader below must
        // return a value equal to what was saved.
        ctx.cacheLoadedUserData(user, liveCats, live, vodCats, vod, seriesCats, series)

        assertEquals(user, CacheManager.loadUserInfo(ctx))
        assertEquals(liveCats, CacheManager.loadCategories(ctx))
        assertEquals(live, CacheManager.loadStreams(ctx))
        assertEquals(vodCats, CacheManager.loadVodCategories(ctx))
        assertEquals(vod, CacheManager.loadVodStreams(ctx))
        assertEquals(seriesCats, CacheManager.loadSeriesCategories(ctx))
        assertEquals(series, CacheManager.loadSeries(ctx))
    }

    /**
     * Movie ids go in as Int and come back as strings. Removing 206 leaves only 204. Live, movie
     * and series favourites are separate sets, so "204" is not a series favourite and the series
     * set stays empty.
     */
    @Test fun favouritesKeepIdsAsTextAndEachKindApart() {
        FavoritesManager.addFavoriteMovie(ctx, 204)
        FavoritesManager.addFavoriteMovie(ctx, 206)
        FavoritesManager.removeFavoriteMovie(ctx, 206)
        FavoritesManager.addFavoriteLive(ctx, "101")
        assertEquals(setOf("204"), FavoritesManager.getFavoriteMovieIds(ctx))
        assertTrue(FavoritesManager.isFavoriteMovie(ctx, 204))
        assertFalse(FavoritesManager.isFavoriteSeries(ctx, "204"))
        assertEquals(setOf("101"), FavoritesManager.getFavoriteLiveIds(ctx))
        assertEquals(emptySet<String>(), FavoritesManager.getFavoriteSeriesIds(ctx))
    }
}
