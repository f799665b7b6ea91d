/*
 * Robolectric tests drive the movie screens against the stub server after a login and a cached
 * list load. The grid tests cover the filter entries, sorting, the PIN-gated adult category and
 * the search entry. The details and player tests cover the server's info, favorites and resuming
 * from a saved point. The error tests cover an unknown id, a refused user, missing login data and
 * a missing id. Resume points live in the "vod_resume" preferences as a position key and a
 * duration key per movie id. Tests seed them before building the player and read them after
 * destroy.
 */
package com.example.unitv.vod

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.activities.FilmeDetalhesActivity
import com.example.unitv.activities.FilmesActivity
import com.example.unitv.activities.SearchActivity
import com.example.unitv.activities.VodPlayerActivity
import com.example.unitv.stubs.IptvServer
import com.example.unitv.utils.FavoritesManager
import com.example.unitv.Env
import com.example.unitv.Env.clickItem
import com.example.unitv.Env.row
import com.example.unitv.Env.text
import com.example.unitv.Env.ctx
import com.example.unitv.Env.enterPin
import com.example.unitv.Env.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class MoviesTest {
    private val server = IptvServer().start()

    @Before fun cache() { Env.login(server); Env.cacheLists(server) }
    @After fun stop() = server.close()

    @Test
    fun gridFiltersSortsAndOpensDetailsBehindPin() {
        val resume = ctx.getSharedPreferences("vod_resume", Context.MODE_PRIVATE)
        // Movie 206 stands at 1_000 of 5_000 ms, which is 1_000 / 5_000 = 20 percent on its bar
        // below.
        resume.edit().putLong("vod_206", 1_000).putLong("vod_dur_206", 5_000).commit()
        FavoritesManager.addFavoriteMovie(ctx, 204)
        val act = Robolectric.buildActivity(FilmesActivity::class.java).setup().get()
        val cats = act.findViewById<RecyclerView>(R.id.rvCategorias)
        val grid = act.findViewById<RecyclerView>(R.id.rvFilmes)
        // Three filter entries come before the four real categories.
        assertEquals(3 + 4, cats.adapter!!.itemCount)
        assertEquals(3, grid.adapter!!.itemCount) // first real category, "Ação"

        // Movie filters are ordered differently from the series grid: Favoritos is at 0, Continuar
        // Assistindo at 1 and Recentes at 2.
        cats.clickItem(2) // Recentes: within 30 days, newest first
        assertEquals(5, grid.adapter!!.itemCount)
        assertEquals("O Último Trem", grid.text(0, R.id.txtVodStreamName))
        cats.clickItem(0) // Favoritos
        assertEquals("Casamento às Avessas", grid.text(0, R.id.txtVodStreamName))
        cats.clickItem(1) // Continuar Assistindo, with its resume bar
        assertEquals(1, grid.adapter!!.itemCount)
        val bar = grid.row(0).findViewById<ProgressBar>(R.id.progressVod)
        assertEquals(View.VISIBLE to 20, bar.visibility to bar.progress)

        grid.clickItem(0)
        val details = shadowOf(act).nextStartedActivity
        assertEquals(FilmeDetalhesActivity::class.java.name, details.component!!.className)
        // Clicking the only resumable movie opens its details with id 206.
        assertEquals(206, details.getIntExtra("extra_vod_id", -1))

        act.findViewById<View>(R.id.sort_spinner).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.option_za).performClick()
        assertEquals("Comédia", cats.text(3, R.id.txtCategoria))

        // The adult category is found by its label, because its position depends on the sort just
        // applied.
        cats.clickItem((3 until 7).first { cats.text(it, R.id.txtCategoria) == "Adultos" })
        grid.clickItem(0)
        enterPin(ShadowDialog.getLatestDialog(), "1234")
        // A wrong PIN starts nothing; the dialog stays open for another attempt, and the accepted
        // PIN opens movie 207.
        assertNull(shadowOf(act).nextStartedActivity)
        enterPin(ShadowDialog.getLatestDialog(), "9999")
        assertEquals(207, shadowOf(act).nextStartedActivity.getIntExtra("extra_vod_id", -1))

        act.findViewById<View>(R.id.ly_search).performClick() // the search fragment opens the search screen
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(SearchActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        act.onBackPressedDispatcher.onBackPressed()
        // Search is a separate activity, so there is no back stack here and back finishes the
        // screen.
        assertTrue(act.isFinishing)
    }

    @Test
    fun detailsLoadVodInfoThenPlayerResumesAndSaves() {
        val start = Intent(ctx, FilmeDetalhesActivity::class.java)
            .putExtra("extra_vod_name", "O Último Trem").putExtra("extra_vod_id", 201).putExtra("extra_vod_ext", "mp4")
        val details = Robolectric.buildActivity(FilmeDetalhesActivity::class.java, start).setup().get()
        val plot = details.findViewById<TextView>(R.id.txt_description)
        // The plot and genres come from the server's vod info, so the test waits for them.
        waitFor("vod info") { plot.text.startsWith("Um maquinista") }
        assertEquals("Ação, Suspense", details.findViewById<TextView>(R.id.txt_genre).text.toString())
        details.findViewById<View>(R.id.btn_fav).performClick()
        assertTrue(FavoritesManager.isFavoriteMovie(ctx, 201))
        details.findViewById<View>(R.id.btn_play).performClick()
        val play = shadowOf(details).nextStartedActivity
        assertEquals(VodPlayerActivity::class.java.name, play.component!!.className)

        val resume = ctx.getSharedPreferences("vod_resume", Context.MODE_PRIVATE)
        // A saved point of 1_500 ms is written before the player starts, so reaching it proves the
        // player resumed.
        resume.edit().putLong("vod_201", 1_500).commit()
        val controller = Robolectric.buildActivity(VodPlayerActivity::class.java, play).setup()
        val player = controller.get().findViewById<PlayerView>(R.id.playerView).player!!
        waitFor("resumed playback") { player.playbackState == Player.STATE_READY && player.currentPosition >= 1_500 }
        // The player's favorite button toggles off the favorite that the details screen added.
        controller.get().findViewById<View>(R.id.btnFavVod).performClick()
        assertEquals("Removido dos Favoritos", ShadowToast.getTextOfLatestToast())
        assertFalse(FavoritesManager.isFavoriteMovie(ctx, 201))
        controller.pause().stop().destroy()
        // After destroy the saved position is not below the resume point, and a duration longer
        // than it was recorded.
        assertTrue(resume.getLong("vod_201", 0) >= 1_500 && resume.getLong("vod_dur_201", 0) > 1_500)
    }

    @Test
    fun detailsAndPlayerErrorPaths() {
        // Each call opens details with only a movie id and returns the description view that shows
        // load errors.
        fun details(id: Int) = Robolectric.buildActivity(FilmeDetalhesActivity::class.java,
            Intent().putExtra("extra_vod_id", id)).setup().get().findViewById<TextView>(R.id.txt_description)
        val unknown = details(999) // the server answers [] for an unknown id
        waitFor("unknown id") { unknown.text == "Erro ao carregar dados." }
        // The stub refuses this user, so the info request fails with a server error.
        Env.login(server, user = "vencido")
        val refused = details(201)
        waitFor("server error") { refused.text == "Erro na resposta do servidor." }
        // The refused movie never gets ready: leaving it keeps the saved point.
        val resume = ctx.getSharedPreferences("vod_resume", Context.MODE_PRIVATE)
        resume.edit().putLong("vod_201", 1_500).commit()
        // Never ready, so the saved point is left unchanged.
        Robolectric.buildActivity(VodPlayerActivity::class.java, Intent().putExtra("extra_vod_id", 201)).setup().pause().stop().destroy()
        assertEquals(1_500L, resume.getLong("vod_201", 0))
        // With the stored login cleared, the details screen shows its message at once, without a
        // request, so no wait is needed.
        ctx.getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE).edit().clear().commit()
        assertEquals("Detalhes indisponíveis.", details(201).text.toString())

        // An intent with no movie id is rejected with a toast, and the player finishes itself.
        val player = Robolectric.buildActivity(VodPlayerActivity::class.java, Intent()).setup().get()
        assertEquals("ID de vídeo inválido.", ShadowToast.getTextOfLatestToast())
        assertTrue(player.isFinishing)
    }
}
