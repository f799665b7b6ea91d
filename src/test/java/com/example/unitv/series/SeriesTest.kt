/*
 * Robolectric tests drive the series screens against a local IptvServer stub: the category grid
 * with its Continue, Favorites and Recent filters and its sort dialog, the info screen, the
 * seasons and episodes screen, the episode player, and the episodes error path. Before each test
 * the app logs in to the stub and caches its lists. Tests seed shared state (resume positions in
 * SharedPreferences, continue-watching entries, favorites) before building an activity. After the
 * lifecycle ends they read that state back. waitFor holds each assertion until the screen shows
 * what the server answered.
 */
package com.example.unitv.series

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.activities.InfoSeriesActivity
import com.example.unitv.activities.SeriesActivity
import com.example.unitv.activities.SeriesDetalheActivity
import com.example.unitv.activities.SeriesPlayerActivity
import com.example.unitv.models.Series
import com.example.unitv.stubs.IptvServer
import com.example.unitv.utils.CacheManager
import com.example.unitv.utils.ContinueWatchingSeriesManager
import com.example.unitv.utils.FavoritesManager
import com.example.unitv.Env
import com.example.unitv.Env.clickItem
import com.example.unitv.Env.ctx
import com.example.unitv.Env.row
import com.example.unitv.Env.text
import com.example.unitv.Env.waitFor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SeriesTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own started
     * server, which stop() closes afterwards.
     */
    private val server = IptvServer().start()

    /**
     * Login runs before cacheLists, so the screens read their lists from the cache that this
     * server filled.
     */
    @Before fun cache() { Env.login(server); Env.cacheLists(server) }
    @After fun stop() = server.close()

    /**
     * The !! fails the test when nothing is cached, and first throws when no cached series has
     * this id.
     */
    private fun cached(id: Int) = CacheManager.loadSeries(ctx)!!.first { it.seriesId == id }

    @Test
    fun gridFiltersSortsAndOpensInfo() {
        // Series 302 stands at 30_000 of 120_000 ms in episode 3031, which is 30_000 / 120_000 =
        // 25 percent, the value the bar must show below.
        ContinueWatchingSeriesManager.update(ctx, "302", "3031", 30_000, 120_000)
        FavoritesManager.addFavoriteSeries(ctx, "303")
        val act = Robolectric.buildActivity(SeriesActivity::class.java).setup().get()
        val cats = act.findViewById<RecyclerView>(R.id.rvCategorias)
        val grid = act.findViewById<RecyclerView>(R.id.rvSeries)
        // The grid opens on the first real category, which holds 2 series, rather than on one of
        // the filter entries.
        assertEquals(2, grid.adapter!!.itemCount) // first real category, "Drama"

        // Category positions 0 to 2 are the filter entries; the real categories start at position
        // 3.
        cats.clickItem(0) // Continue Assistindo, with its bar
        assertEquals("Vizinhos do 8º Andar", grid.text(0, R.id.txtSerieName))
        val bar = grid.row(0).findViewById<ProgressBar>(R.id.pb_continue)
        assertEquals(View.VISIBLE to 25, bar.visibility to bar.progress)
        cats.clickItem(1) // Favoritos
        assertEquals(listOf("Fronteira Norte"), (0 until grid.adapter!!.itemCount).map { grid.text(it, R.id.txtSerieName) })
        cats.clickItem(2) // Recentes: released within 30 days or undated; all are older
        assertEquals(0, grid.adapter!!.itemCount)

        // Choosing Z-A in the sort dialog reorders only the real categories, so Drama moves ahead
        // of Comédia at positions 3 and 4.
        act.findViewById<View>(R.id.sort_spinner).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvZa).performClick()
        assertEquals(listOf("Drama", "Comédia"), (3..4).map { cats.text(it, R.id.txtCategoria) })
        cats.clickItem(3)
        grid.clickItem(0)
        // Each read of nextStartedActivity takes the next started intent off Robolectric's queue.
        val info = shadowOf(act).nextStartedActivity
        assertEquals(InfoSeriesActivity::class.java.name, info.component!!.className)
        assertEquals(301, (info.getSerializableExtra("serie") as Series).seriesId)

        act.findViewById<View>(R.id.txt_series).performClick() // a new grid over this one, in the host's container
        shadowOf(Looper.getMainLooper()).idle()
        // The new grid is a fragment transaction added to the back stack, so it leaves exactly one
        // entry.
        assertEquals(1, act.supportFragmentManager.backStackEntryCount)
        act.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The first back press only pops the fragment and leaves the activity running. The second
        // press, with an empty back stack, finishes it.
        assertEquals(0 to false, act.supportFragmentManager.backStackEntryCount to act.isFinishing)
        act.onBackPressedDispatcher.onBackPressed()
        assertTrue(act.isFinishing)
    }

    @Test
    fun infoLoadsSeriesInfoAndTogglesFavourite() {
        // The plot is cleared so the description shown can only come from the server's series
        // info, not from the cached object.
        val serie = cached(301).copy(plot = null, cover = "")
        val act = Robolectric.buildActivity(InfoSeriesActivity::class.java, Intent().putExtra("serie", serie)).setup().get()
        val plot = act.findViewById<TextView>(R.id.txt_description)
        waitFor("series info") { plot.text.toString() == "Duas famílias vizinhas dividem um segredo." }
        act.findViewById<View>(R.id.btn_fav).performClick()
        assertTrue(FavoritesManager.isFavoriteSeries(ctx, "301"))
        act.findViewById<View>(R.id.btn_play).performClick()
        val episodes = shadowOf(act).nextStartedActivity
        assertEquals(SeriesDetalheActivity::class.java.name, episodes.component!!.className)
    }

    @Test
    fun seasonsEpisodesThenPlayerResumesQueueAndContinueWatching() {
        val resume = ctx.getSharedPreferences("series_resume", Context.MODE_PRIVATE)
        // The saved point for episode 3012 is 1_000 of 3_000 ms. The row below must show 333,
        // which is 1_000 × 1_000 / 3_000 truncated.
        resume.edit().putLong("ep_3012", 1_000).putLong("dur_ep_3012", 3_000).commit()
        val serie = cached(301).copy(cover = "") // no cover: must not crash
        val act = Robolectric.buildActivity(SeriesDetalheActivity::class.java, Intent().putExtra("serie", serie)).setup().get()
        val seasons = act.findViewById<RecyclerView>(R.id.rvTemporadas)
        val episodes = act.findViewById<RecyclerView>(R.id.rvEpisodios)
        // Season 1 loads by default; its three episodes arrive from the server, so the test waits
        // for them.
        waitFor("episodes") { episodes.adapter?.itemCount == 3 }
        assertEquals(listOf("Temp. 1", "Temp. 2"), (0..1).map { seasons.text(it, R.id.txtTemporada) })
        val bar = episodes.row(1).findViewById<ProgressBar>(R.id.progressResume)
        assertEquals(View.VISIBLE to 333, bar.visibility to bar.progress)
        // Selecting the second season swaps the episode list, and its first title is checked.
        seasons.clickItem(1)
        assertEquals("E1: Um Ano Depois", episodes.text(0, R.id.txtEpisodioTitle))
        // Selecting season 1 again restores the list, so row 1 is episode 3012 once more.
        seasons.clickItem(0)
        episodes.clickItem(1)
        val play = shadowOf(act).nextStartedActivity
        assertEquals(3012, play.getIntExtra("extra_ep_id", -1))
        assertEquals("mp4", play.getStringExtra("extra_ep_ext")) // its container_extension is blank
        // The queue starts at the clicked episode and takes the rest of the season: clicking 3012
        // of 3011 to 3013 gives 3012 and 3013.
        assertArrayEquals(intArrayOf(3012, 3013), play.getIntArrayExtra("extra_queue_ids"))

        val controller = Robolectric.buildActivity(SeriesPlayerActivity::class.java, play).setup()
        val player = controller.get().findViewById<PlayerView>(R.id.playerViewSeries).player!!
        // Playback must reach the ready state at or past the saved 1_000 ms, which shows the
        // player resumed rather than started from zero.
        waitFor("resumed episode") { player.playbackState == Player.STATE_READY && player.currentPosition >= 1_000 }
        assertEquals(2, player.mediaItemCount)
        // Running the lifecycle through destroy makes the player write its position and the
        // continue-watching entry, which the next lines read.
        controller.pause().stop().destroy()
        assertTrue(resume.getLong("ep_3012", 0) >= 1_000)
        val entry = ContinueWatchingSeriesManager.getEntry(ctx, "301")!!
        // The cover copied into the entry is the blank one passed in the intent.
        assertEquals(listOf("3012", "Cidade Partida", ""), listOf(entry.episodeId, entry.seriesName, entry.coverUrl.orEmpty()))

        // Played on into the next episode, left and returned to: it stays in that episode.
        val again = Robolectric.buildActivity(SeriesPlayerActivity::class.java, play).setup()
        val next = again.get().findViewById<PlayerView>(R.id.playerViewSeries).player!!
        // The same intent resumes at 3012 again; the wait lasts until playback has moved on to the
        // second queue item.
        waitFor("the next episode") { next.currentMediaItemIndex == 1 }
        // A full stop-and-return cycle must not reload the queue or seek back to the first item.
        again.pause().stop().restart().start().resume()
        assertEquals("3013", next.currentMediaItem!!.mediaId)
    }

    @Test
    fun episodesServerErrorIsShown() {
        // The stub refuses this user, so the episodes request fails and the screen must report it.
        Env.login(server, user = "vencido")
        Robolectric.buildActivity(SeriesDetalheActivity::class.java, Intent().putExtra("serie", cached(301))).setup()
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "Erro ao carregar informações da série." }
    }
}
