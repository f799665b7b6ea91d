/*
 * Drives the search screen and the collection screens under Robolectric against a local IPTV
 * server started for each test, with login and cached lists prepared before every test. The search
 * test types three queries into one screen. It checks a movie hit that asks for a PIN before the
 * player opens, a series hit that opens the episode screen, and the empty state. The collection
 * test adds a category and four movies to the cache. It then checks that each collection activity
 * lists exactly one expected title and passes it to the player on click.
 */
package com.example.unitv.vod

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.activities.DisneyActivity
import com.example.unitv.activities.GloboplayActivity
import com.example.unitv.activities.KidsActivity
import com.example.unitv.activities.NetflixActivity
import com.example.unitv.activities.ParamountActivity
import com.example.unitv.activities.PrimeVideoActivity
import com.example.unitv.activities.SearchActivity
import com.example.unitv.activities.SeriesDetalheActivity
import com.example.unitv.activities.StarActivity
import com.example.unitv.activities.VodPlayerActivity
import com.example.unitv.models.Series
import com.example.unitv.models.VodCategory
import com.example.unitv.models.VodStream
import com.example.unitv.stubs.IptvServer
import com.example.unitv.utils.CacheManager
import com.example.unitv.Env
import com.example.unitv.Env.clickItem
import com.example.unitv.Env.ctx
import com.example.unitv.Env.enterPin
import com.example.unitv.Env.text
import com.example.unitv.Env.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchAndCollectionsTest {
    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own started
     * server, which the After method stops.
     */
    private val server = IptvServer().start()

    @Before fun cache() { Env.login(server); Env.cacheLists(server) }
    @After fun stop() = server.close()

    /**
     * Depth-first search of the view tree: the view itself if it is a RecyclerView, else the first
     * match among its children in order, or null when there is none.
     */
    private fun View.grid(): RecyclerView? = this as? RecyclerView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).grid() } }

    @Test
    fun searchFindsMoviesAndSeriesWithPinOnAdultMovies() {
        val act = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = act.findViewById<EditText>(R.id.inputSearch)
        val results = act.findViewById<RecyclerView>(R.id.rvSearchResult)
        input.setText("noite")
        // Two items: the section header at position 0 and the one matching movie.
        waitFor("movie hit") { results.adapter!!.itemCount == 2 }
        assertEquals("Filmes Encontrados", (results.getChildAt(0) as TextView).text.toString())
        results.clickItem(1)
        // The click opens a dialog that asks for the PIN, so the started activity is read only
        // after the PIN has been entered.
        enterPin(ShadowDialog.getLatestDialog(), "9999")
        val play = shadowOf(act).nextStartedActivity
        // Comparing pairs checks class and id in one assertion, and the -1 default makes a missing
        // extra fail.
        assertEquals(VodPlayerActivity::class.java.name to 207, play.component!!.className to play.getIntExtra("extra_vod_id", -1))

        input.setText("cidade")
        // A count of two alone would already hold for the previous query's result, so the title at
        // position 1 is checked as well, to be sure the new search has finished.
        waitFor("series hit") { results.adapter!!.itemCount == 2 && results.text(1, R.id.txtTitle) == "Cidade Partida" }
        results.clickItem(1)
        val episodes = shadowOf(act).nextStartedActivity
        assertEquals(SeriesDetalheActivity::class.java.name, episodes.component!!.className)
        assertEquals(301, (episodes.getSerializableExtra("serie") as Series).seriesId)

        // Text that matches neither a movie nor a series title.
        input.setText("nada assim")
        waitFor("no hit") { act.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
    }

    @Test
    fun collectionsShowTheirCachedMovies() {
        val movies = CacheManager.loadVodStreams(ctx)!!
        // Category "14" is added so that the kids title below has a category of its own.
        CacheManager.saveVodCategories(ctx, CacheManager.loadVodCategories(ctx)!! + VodCategory("14", "Infantil", 0))
        // Ids run from 301 to 304. Only index 3, "Turma do Quintal", goes to category "14", and
        // the other three go to "10".
        CacheManager.saveVodStreams(ctx, movies + listOf("Lago Azul Netflix", "Prime Video: Mar Aberto", "Star+ Brasa", "Turma do Quintal")
            .mapIndexed { i, name -> VodStream(streamId = 301 + i, name = name, categoryId = if (i == 3) "14" else "10") })
        // Each activity must list exactly this one movie out of the cached lists.
        val expected = mapOf(
            DisneyActivity::class.java to "A Ilha Perdida", // category "Aventura"
            GloboplayActivity::class.java to "Faroeste Vermelho",
            ParamountActivity::class.java to "Uma Comédia de Erros",
            NetflixActivity::class.java to "Lago Azul Netflix",
            PrimeVideoActivity::class.java to "Prime Video: Mar Aberto",
            StarActivity::class.java to "Star+ Brasa",
            KidsActivity::class.java to "Turma do Quintal",
        )
        for ((cls, name) in expected) {
            val act: Activity = Robolectric.buildActivity(cls).setup().get()
            // The grid is found by walking the whole window, because the test does not look it up
            // by id.
            val grid = act.window.decorView.grid()!!
            // The simple class name is the assertion message, so a failure shows which collection
            // went wrong.
            assertEquals(cls.simpleName, listOf(name), (0 until grid.adapter!!.itemCount).map { grid.text(it, R.id.txtVodStreamName) })
            grid.clickItem(0)
            val play = shadowOf(act).nextStartedActivity
            assertTrue(play.component!!.className == VodPlayerActivity::class.java.name && play.getStringExtra("extra_vod_name") == name)
        }
    }
}
