/*
 * Drives MainActivity in a 960x540 landscape configuration against a local IptvServer and the
 * https files. start sets up the https server once per JVM and starts a fresh IptvServer. It saves
 * the login and clears AppStorage's user info and movie list, so no earlier test's data makes the
 * home look loaded. home may seed a theme id, builds the activity and, unless told not to, waits
 * for the "Lista atualizada!" toast. Tests click tiles and check the activity started next, read
 * dialogs, and change prefs or served files to reach the error paths.
 */
package com.example.unitv.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.activities.CanaisActivity
import com.example.unitv.activities.CanaisJogosActivity
import com.example.unitv.activities.ChangePlaylistActivity
import com.example.unitv.activities.DisneyActivity
import com.example.unitv.activities.FilmeDetalhesActivity
import com.example.unitv.activities.FilmesActivity
import com.example.unitv.activities.InfoSeriesActivity
import com.example.unitv.activities.JogosActivity
import com.example.unitv.activities.KidsActivity
import com.example.unitv.activities.MainActivity
import com.example.unitv.activities.SearchActivity
import com.example.unitv.activities.SeriesActivity
import com.example.unitv.dlgfragment.ProfileInfoDialogFragment
import com.example.unitv.dns.LocalVpnService
import com.example.unitv.models.Series
import com.example.unitv.models.UserInfo
import com.example.unitv.Env
import com.example.unitv.Env.ctx
import com.example.unitv.Env.waitFor
import com.example.unitv.stubs.IptvServer
import com.example.unitv.utils.AppStorage
import com.example.unitv.utils.CacheManager
import com.example.unitv.utils.DeviceIdProvider
import com.example.unitv.utils.RemoteBlocker
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The home screen, reached as after an activation or login, against the IPTV and https stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class HomeTest {
    private lateinit var server: IptvServer

    @Before fun start() {
        Env.setUp()
        server = IptvServer().start()
        Env.login(server)
        // AppStorage outlives a single test, so these two are reset here, not left from the
        // previous one.
        AppStorage.userInfo = null
        AppStorage.vodStreams = emptyList()
    }

    @After fun stop() = server.close()

    /**
     * The theme id is written before the activity is built, so its creation reads it. waitForLists
     * is false where the lists come from the cache and no success toast is expected.
     */
    private fun home(theme: Int? = null, waitForLists: Boolean = true): MainActivity {
        theme?.let { ctx.getSharedPreferences("ThemePrefs", Context.MODE_PRIVATE).edit().putInt("theme_id", it).commit() }
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (waitForLists) waitFor("the lists") { ShadowToast.getTextOfLatestToast() == "Lista atualizada!" }
        return a
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * nextStartedActivity consumes the entry it returns, so each call sees only what the last
     * click started, or null.
     */
    private fun Activity.started(): String? = shadowOf(this).nextStartedActivity?.component?.className
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * Formats seconds as dd/MM/yyyy in pt-BR, the same as the expiry label, so the two strings
     * compare equal.
     */
    private fun date(sec: Long) = SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(Date(sec * 1000))
    private fun RecyclerView.item(i: Int): View {
        // Idling first lets pending layout bind the view holders before one is looked up by
        // position.
        shadowOf(Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test fun listsComeFromTheServerFirstThenFromTheCacheAndReload() {
        val first = home()
        assertEquals(DeviceIdProvider.getMacFormatted(ctx), first.text(R.id.txt_mac_address))
        assertEquals("Vencimento: ${date(4102444800)}", first.text(R.id.txt_time))
        // The expiry sent by the server is far ahead, so no alert dialog is shown.
        assertNull(ShadowDialog.getLatestDialog())
        // 7 movies, 3 series and 7 channels from the server's JSON must all be in the cache after
        // the first load.
        assertEquals(7, CacheManager.loadVodStreams(ctx)!!.size)
        assertEquals(3, CacheManager.loadSeries(ctx)!!.size)
        assertEquals(7, CacheManager.loadStreams(ctx)!!.size)

        // next start: without the server's address the lists can only come from the cache
        val prefs = ctx.getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE)
        // With no base URL saved the server cannot be reached, so the 7 movies found next can only
        // have come from the cache.
        prefs.edit().remove("baseUrl").commit()
        AppStorage.vodStreams = emptyList()
        ShadowToast.reset()
        val next = home(waitForLists = false)
        assertEquals(7, AppStorage.vodStreams.size)
        assertEquals("Vencimento: ${date(4102444800)}", next.text(R.id.txt_time))

        // Reloading with no base URL gives the missing-data toast; after a new login it succeeds,
        // and with the server closed it fails with the error toast.
        next.click(R.id.ly_atualizar)
        waitFor("the reload's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Dados de acesso não encontrados.", ShadowToast.getTextOfLatestToast())
        Env.login(server)
        next.click(R.id.ly_atualizar)
        waitFor("the reload") { ShadowToast.getTextOfLatestToast() == "Lista atualizada!" }
        server.close()
        next.click(R.id.ly_atualizar)
        waitFor("the failed reload") { ShadowToast.getTextOfLatestToast() == "Erro ao carregar dados do servidor." }

        // One of the parallel lists fails (a channel the app cannot read): the same message, no crash.
        val data = File("target/iptv-bad-list").apply { File("stubs/iptv").copyRecursively(this, overwrite = true) }
        // A text stream_id makes the live list unparsable while the other lists still load, and
        // that single failure must give the same error toast.
        File(data, "live.json").apply { writeText(readText().replace("\"stream_id\": 101", "\"stream_id\": \"x\"")) }
        // A new server serves the altered copy, and the login is saved again so the prefs hold its
        // URL.
        server = IptvServer(data).start()
        Env.login(server)
        ShadowToast.reset()
        next.click(R.id.ly_atualizar)
        waitFor("the failed list") { ShadowToast.getTextOfLatestToast() == "Erro ao carregar dados do servidor." }
    }

    @Test fun everyTileOpensItsScreenAndExitCloses() {
        val a = home()
        // Each tile is clicked in turn, and its click must start exactly the mapped activity.
        mapOf(R.id.ly_live to CanaisActivity::class, R.id.ly_movie to FilmesActivity::class,
            R.id.ly_series to SeriesActivity::class, R.id.ly_kids to KidsActivity::class,
            R.id.ly_esporte_canais to JogosActivity::class, R.id.ly_esporte_canais1 to CanaisJogosActivity::class,
            R.id.ly_change to ChangePlaylistActivity::class, R.id.ly_pesquisa to SearchActivity::class,
        ).forEach { (id, cls) -> a.click(id); assertEquals(cls.java.name, a.started()) }

        a.click(R.id.ly_agenda)
        val rv = dialog().findViewById<RecyclerView>(R.id.rv_streamings)
        // The agenda dialog lists 6 services, and the first opens DisneyActivity.
        assertEquals(6, rv.adapter!!.itemCount)
        rv.item(0).performClick()
        assertEquals(DisneyActivity::class.java.name, a.started())

        a.click(R.id.ly_exit)
        // "No" leaves the home running; "Yes" finishes it.
        dialog().findViewById<View>(R.id.btnNo).performClick()
        assertTrue(!a.isFinishing)
        a.click(R.id.ly_exit)
        dialog().findViewById<View>(R.id.btnYes).performClick()
        assertTrue(a.isFinishing)
    }

    @Test fun maintenanceBlocksItsSectionWithTheRemoteMessage() {
        // The served status file is edited in the shared https folder and restored in finally,
        // because every test in the JVM reads the same copy.
        val status = File(Env.httpsRoot, "status.example/maintenance.json")
        val original = status.readText()
        status.writeText("""{"btnCanais": true, "btnFilmes": false, "btnSeries": false, "message": "Canais em manutenção."}""")
        try {
            val a = home()
            // remoteBlocker is private, so it is read by reflection to wait until the status file
            // has been fetched before clicking.
            val blocker = MainActivity::class.java.getDeclaredField("remoteBlocker").apply { isAccessible = true }.get(a) as RemoteBlocker
            waitFor("the status file") { blocker.isCanaisBlocked }
            a.click(R.id.ly_live)
            // A blocked tile starts nothing and shows the remote message in a dialog, while the
            // movies tile, not blocked, still opens its screen.
            assertNull(a.started())
            assertEquals("Canais em manutenção.", dialog().findViewById<TextView>(R.id.txtMessage).text.toString())
            dialog().findViewById<View>(R.id.btnOk).performClick()
            a.click(R.id.ly_movie)
            assertEquals(FilmesActivity::class.java.name, a.started())
        } finally {
            status.writeText(original)
        }
    }

    @Test fun dnsChoiceStartsTheVpnAndNoneStopsIt() {
        val a = home()
        val app = shadowOf(a.application)
        a.click(R.id.ly_novelas)
        dialog().findViewById<View>(R.id.layoutGoogle).performClick()
        // The Google choice first starts a consent activity for a result. Returning RESULT_OK then
        // starts LocalVpnService with the chosen DNS in the "DNS" extra.
        val consent = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(consent.intent, Activity.RESULT_OK, null)
        val vpn = app.nextStartedService
        assertEquals(LocalVpnService::class.java.name, vpn.component!!.className)
        assertEquals("8.8.8.8", vpn.getStringExtra("DNS"))

        a.click(R.id.ly_novelas)
        // Choosing none stops the same service and shows a toast.
        dialog().findViewById<View>(R.id.layoutNone).performClick()
        assertEquals(LocalVpnService::class.java.name, app.nextStoppedService.component!!.className)
        assertEquals("VPN desativada.", ShadowToast.getTextOfLatestToast())
    }

    @Test fun expiryNearOrPastIsAlerted() {
        // The cache already holds lists and user info, so the home shows the expiry from it
        // without waiting for a load.
        CacheManager.saveCategories(ctx, emptyList())
        CacheManager.saveStreams(ctx, emptyList())
        CacheManager.saveVodStreams(ctx, emptyList())
        val now = System.currentTimeMillis() / 1000
        // Two days ahead is inside the 7-day window, so the message is "vence em"; one day back
        // gives "venceu em".
        for ((exp, msg) in listOf(now + 2 * 86400 to "vence em", now - 86400 to "venceu em")) {
            // exp is in seconds, below 10 billion, so the expiry helper scales it to milliseconds
            // before formatting.
            CacheManager.saveUserInfo(ctx, UserInfo("cliente", "Active", exp))
            val a = home(waitForLists = false)
            assertEquals("Vencimento: ${date(exp)}", a.text(R.id.txt_time))
            assertEquals("Sua assinatura $msg ${date(exp)}.", dialog().findViewById<TextView>(R.id.txtMensagemVencimento).text.toString())
        }
    }

    @Test fun tilesTakeTheirColoursFromTheRemoteTheme() {
        val tile = home().findViewById<View>(R.id.ly_live)
        // The colours arrive from the remote theme after the screen is built, so the test waits
        // until the background has become a GradientDrawable.
        waitFor("the tile colours") { tile.background is GradientDrawable }
        // Both gradient colours are compared in order, start colour first.
        assertArrayEquals(intArrayOf(Color.parseColor("#1E3A5F"), Color.parseColor("#0D1B2A")), (tile.background as GradientDrawable).colors)
    }

    @Test fun themeTwoShowsTopTenAndProfileAndTheRemoteThemeIsKeptForNextStart() {
        val a = home(theme = 2)
        assertEquals(DeviceIdProvider.getMacFormatted(ctx), a.text(R.id.txt_mac_address))
        assertEquals(date(4102444800), a.text(R.id.tv_exp_date))
        val top = a.findViewById<RecyclerView>(R.id.rv)
        // Theme 2 shows a top list of 5 movies, and the first cover opens FilmeDetalhesActivity
        // with vod id 201.
        assertEquals(5, top.adapter!!.itemCount)
        top.item(0).findViewById<View>(R.id.img_cover).performClick()
        val details = shadowOf(a).nextStartedActivity
        assertEquals(FilmeDetalhesActivity::class.java.name, details.component!!.className)
        assertEquals(201, details.getIntExtra("extra_vod_id", 0))
        mapOf(R.id.select_live to CanaisActivity::class, R.id.select_movie to FilmesActivity::class,
            R.id.select_serials to SeriesActivity::class, R.id.select_sports to CanaisJogosActivity::class,
            R.id.iv_change to ChangePlaylistActivity::class,
        ).forEach { (id, cls) -> a.click(id); assertEquals(cls.java.name, a.started()) }

        a.click(R.id.perfil)
        // Idling runs the pending fragment transaction, so the profile dialog can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val profile = a.supportFragmentManager.findFragmentByTag("ProfileInfoDialog") as ProfileInfoDialogFragment
        assertEquals("MAC: ${DeviceIdProvider.getMacFormatted(ctx)}", profile.requireView().findViewById<TextView>(R.id.txt_mac).text.toString())
        assertEquals("Usuário: cliente", profile.requireView().findViewById<TextView>(R.id.txt_user).text.toString())

        val themes = ctx.getSharedPreferences("ThemePrefs", Context.MODE_PRIVATE)
        // The remote config sends theme 1, which replaces the seeded 2 in the prefs for the next
        // start while this screen keeps its layout.
        waitFor("the remote theme id") { themes.getInt("theme_id", 0) == 1 }
    }

    @Test fun themeThreeShowsLastMoviesAndSeriesWithTheHero() {
        val a = home(theme = 3)
        assertEquals(DeviceIdProvider.getMacFormatted(ctx), a.text(R.id.txt_mac_address))
        val movies = a.findViewById<RecyclerView>(R.id.rv_last_movies)
        val series = a.findViewById<RecyclerView>(R.id.rv_last_series)
        assertEquals(5, movies.adapter!!.itemCount)
        assertEquals(3, series.adapter!!.itemCount)
        // Focusing a cover fills the hero title. A series cover also fills the cast, and its click
        // passes the Series as a serializable extra.
        movies.item(0).findViewById<View>(R.id.img_cover).requestFocus()
        assertEquals("O Último Trem", a.text(R.id.txt_title))

        series.item(0).findViewById<View>(R.id.img_cover).apply { requestFocus(); performClick() }
        assertEquals("Cidade Partida", a.text(R.id.txt_title))
        assertEquals("Lara Dias, Hugo Reis", a.text(R.id.txt_cast))
        val info = shadowOf(a).nextStartedActivity
        assertEquals(InfoSeriesActivity::class.java.name, info.component!!.className)
        assertEquals(301, (info.getSerializableExtra("serie") as Series).seriesId)
        movies.item(0).findViewById<View>(R.id.img_cover).performClick()
        assertEquals(201, shadowOf(a).nextStartedActivity.getIntExtra("extra_vod_id", 0))

        mapOf(R.id.lyLive to CanaisActivity::class, R.id.lyKids to KidsActivity::class,
            R.id.lyEsporteCanais to JogosActivity::class, R.id.lyPesquisa to SearchActivity::class,
        ).forEach { (id, cls) -> a.click(id); assertEquals(cls.java.name, a.started()) }
    }
}
