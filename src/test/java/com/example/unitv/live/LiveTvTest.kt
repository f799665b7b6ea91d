/*
 * Exercises the live TV, sports and player screens against a local IptvServer, with the live lists
 * already cached and copied into AppStorage as a home load leaves them. Each test builds its
 * activity, waits on the main looper for rows or playback, and clicks rows found by their first
 * text. Some tests put a small HttpServer in front of the IptvServer so they can refuse or delay
 * the API, and then check which EPG answer the screen shows. PlayerHolder.player is cleared before
 * each test so no earlier player is handed over.
 */
package com.example.unitv.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.activities.CanaisActivity
import com.example.unitv.activities.CanaisJogosActivity
import com.example.unitv.activities.JogosActivity
import com.example.unitv.activities.LightPlayerActivity
import com.example.unitv.activities.PlayerActivity
import com.example.unitv.network.RetrofitClient
import com.example.unitv.player.PlayerHolder
import com.example.unitv.stubs.IptvServer
import com.example.unitv.utils.AppStorage
import com.example.unitv.utils.CacheManager
import com.example.unitv.utils.FavoritesManager
import com.example.unitv.Env
import com.example.unitv.Env.waitFor
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/** Live TV, from the home screen's intents, against the IPTV stand-in with the lists cached as after a load. */
@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    private lateinit var server: IptvServer
    private val ctx = Env.ctx

    @Before fun login() {
        server = IptvServer().start()
        loginAs("cliente")
        // The lists are fetched through RetrofitClient.api, which loginAs has just pointed at this
        // test's server.
        runBlocking {
            CacheManager.saveCategories(ctx, RetrofitClient.api.getLiveCategories("cliente", "senha123").body()!!)
            CacheManager.saveStreams(ctx, RetrofitClient.api.getLiveStreams("cliente", "senha123").body()!!)
        }
        // AppStorage is filled from the cache, not from the API answers, so the screens read the
        // same lists the cache holds.
        AppStorage.categorias = CacheManager.loadCategories(ctx)!!
        AppStorage.canais = CacheManager.loadStreams(ctx)!!
        PlayerHolder.player = null
    }

    @After fun stop() = server.close()

    // As the start screen leaves a login: credentials saved and Retrofit pointed at the server.
    private fun loginAs(user: String) {
        Env.login(server, user)
        RetrofitClient.configureRetrofit(server.baseUrl)
    }

    /**
     * Unlike the AppStart walk, this keeps hidden and blank texts, so a row's first TextView is
     * always its first entry.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the RecyclerView's attached children are returned, the rows laid out on screen, not
     * every adapter item.
     */
    private fun Activity.rows(id: Int): List<View> = findViewById<RecyclerView>(id).let { rv -> (0 until rv.childCount).map(rv::getChildAt) }
    private fun Activity.names(id: Int) = rows(id).map { texts(it).first() }
    private fun Activity.click(id: Int, name: String) = rows(id).first { texts(it).first() == name }.performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.preview() = findViewById<PlayerView>(R.id.exoPlayerView).player

    /**
     * setup runs create, start and resume; the controller is returned so tests can drive later
     * lifecycle steps.
     */
    private fun openCanais() = Robolectric.buildActivity(CanaisActivity::class.java, Intent(ctx, CanaisActivity::class.java)).setup()

    private fun playing(a: Activity, name: String) {
        a.click(R.id.recyclerCanais, name)
        waitFor("$name to play") { a.preview()?.playbackState == Player.STATE_READY }
        assertEquals(name, a.text(R.id.txtNomeCanal))
    }

    @Test fun categoriesChannelsPreviewAndShortEpg() {
        val controller = openCanais()
        val a = controller.get()
        // The first category's 3 channels are shown. "Favoritos" heads the category list although
        // the server does not send it.
        waitFor("channels") { a.rows(R.id.recyclerCanais).size == 3 }
        assertEquals(listOf("Favoritos", "Abertos", "Esportes", "Adultos"), a.names(R.id.recyclerCategorias))
        assertEquals(listOf("Globo HD", "SBT HD", "Record HD"), a.names(R.id.recyclerCanais))
        a.click(R.id.recyclerCategorias, "Esportes")
        waitFor("sports channels") { a.names(R.id.recyclerCanais) == listOf("SporTV HD", "Premiere FHD", "ESPN 4K") }

        playing(a, "Premiere FHD")
        // The preview's player is the very object in PlayerHolder, so the full-screen player can
        // take it over.
        assertSame(a.preview(), PlayerHolder.player)
        waitFor("EPG") { a.text(R.id.txtEpgAgora).startsWith("Agora (") }
        assertTrue(a.text(R.id.txtEpgAgora).endsWith(": Brasileirão: Rodada 20"))
        assertTrue(a.text(R.id.txtEpgProximo).endsWith(": Pós-jogo"))
        // The third EPG slot shows this fixed text when the server sends no third programme.
        assertEquals("Depois: (Sem dados no servidor)", a.text(R.id.txtEpgProximo2))

        // Left (Home) and reopened: the preview plays again on a live player, and that one is handed on.
        controller.pause().stop()
        controller.restart().start().resume()
        // After the restart the preview must be ready again, and the holder must point at
        // whichever player the preview now uses.
        waitFor("the preview to play again") { a.preview()?.playbackState == Player.STATE_READY }
        assertSame(a.preview(), PlayerHolder.player)
    }

    /** The channels with the API behind [proxy], a small server in front of the stand-in; Globo HD is clicked, then [check] runs. */
    private fun globoBehind(proxy: (HttpExchange) -> Unit, check: (Activity) -> Unit) {
        // Port 0 takes a free port. The cached thread pool lets a delayed answer run alongside
        // other requests instead of queuing them behind it.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 4).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/", proxy)
            start()
        }
        try {
            RetrofitClient.configureRetrofit("http://127.0.0.1:${http.address.port}/")
            val a = openCanais().get()
            waitFor("channels") { a.rows(R.id.recyclerCanais).size == 3 }
            a.click(R.id.recyclerCanais, "Globo HD")
            check(a)
        } finally {
            // Stopped in finally so the port is freed even when check fails.
            http.stop(0)
        }
    }

    @Test fun xmltvWhenShortEpgIsBlocked() {
        val xmltvCalls = mutableListOf<String>()
        globoBehind({ ex ->
            val body = if (ex.requestURI.path == "/xmltv.php") {
                xmltvCalls += ex.requestURI.query
                URL(server.baseUrl + "xmltv.php?" + ex.requestURI.query).readBytes()
            } else "<html><title>Attention Required! | Cloudflare</title></html>".toByteArray()
            ex.sendResponseHeaders(if (ex.requestURI.path == "/xmltv.php") 200 else 403, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }) { a ->
            waitFor("EPG") { a.text(R.id.txtEpgAgora).startsWith("Agora (") }
            // Exactly one XMLTV request is made, and it carries the credentials as its whole
            // query.
            assertEquals(listOf("username=cliente&password=senha123"), xmltvCalls)
            assertTrue(a.text(R.id.txtEpgAgora).endsWith(": Novela das Seis"))
            assertTrue(a.text(R.id.txtEpgProximo2).endsWith(": Filme da Tarde"))
        }
    }

    @Test fun aLateEpgForAnEarlierChannelIsDropped() {
        // lateAsked opens when Globo's (stream 101) EPG request arrives. That answer is then held
        // for 1.5 s, and lateSent opens once it has been written.
        val lateAsked = CountDownLatch(1)
        val lateSent = CountDownLatch(1)
        globoBehind({ ex ->
            val late = "stream_id=101" in ex.requestURI.query
            if (late) { lateAsked.countDown(); Thread.sleep(1500) }
            val body = URL(server.baseUrl + "player_api.php?" + ex.requestURI.query).readBytes()
            try {
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            } finally { if (late) lateSent.countDown() }
        }) { a ->
            waitFor("Globo's EPG request") { lateAsked.count == 0L }
            // SBT is chosen while Globo's EPG answer is still held back.
            a.click(R.id.recyclerCanais, "SBT HD")
            waitFor("SBT's EPG") { a.text(R.id.txtEpgAgora).endsWith(": Programa de Auditório") }
            waitFor("Globo's late EPG") { lateSent.count == 0L }
            // The sleep and idle let the late Globo answer reach the main looper before the check,
            // and the label must still show SBT's programme.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(a.text(R.id.txtEpgAgora).endsWith(": Programa de Auditório"))
        }
    }

    @Test fun favouriteToggleAndFavoritosCategory() {
        val a = openCanais().get()
        waitFor("channels") { a.rows(R.id.recyclerCanais).size == 3 }
        a.click(R.id.recyclerCanais, "SBT HD")
        a.findViewById<View>(R.id.btn_fav).performClick()
        assertEquals("Adicionado aos favoritos: SBT HD", ShadowToast.getTextOfLatestToast())
        // The favourite is stored as the channel's id as text.
        assertEquals(setOf("102"), FavoritesManager.getFavoriteLiveIds(ctx))

        a.click(R.id.recyclerCategorias, "Favoritos")
        waitFor("favourites") { a.names(R.id.recyclerCanais) == listOf("SBT HD") }
        a.findViewById<View>(R.id.btn_fav).performClick()
        assertEquals("Removido dos favoritos: SBT HD", ShadowToast.getTextOfLatestToast())
        // Removing the only favourite while "Favoritos" is open empties the list shown.
        waitFor("an empty Favoritos") { a.rows(R.id.recyclerCanais).isEmpty() }
    }

    @Test fun adultChannelAsksThePin() {
        val a = openCanais().get()
        waitFor("channels") { a.rows(R.id.recyclerCanais).size == 3 }
        a.click(R.id.recyclerCategorias, "Adultos")
        waitFor("adult channels") { a.names(R.id.recyclerCanais) == listOf("Playboy TV") }

        a.click(R.id.recyclerCanais, "Playboy TV")
        Env.enterPin(ShadowDialog.getLatestDialog(), "1234")
        // A wrong PIN shows an error in the dialog. Cancelling then gives a toast and leaves no
        // media item on the preview; the PIN entered next lets the channel play.
        assertEquals("PIN incorreto.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_error).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals("PIN incorreto. Acesso negado.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, a.preview()?.currentMediaItem)

        a.click(R.id.recyclerCanais, "Playboy TV")
        Env.enterPin(ShadowDialog.getLatestDialog(), "9999")
        waitFor("the adult channel to play") { a.preview()?.playbackState == Player.STATE_READY }
        assertEquals("Playboy TV", a.text(R.id.txtNomeCanal))
    }

    @Test fun fullScreenPlayerTakesThePreviewAndHandsThePositionBack() {
        val a = openCanais().get()
        waitFor("channels") { a.rows(R.id.recyclerCanais).size == 3 }
        playing(a, "Globo HD")
        val preview = a.preview()
        // A second click on the channel that is playing opens PlayerActivity for a result, and the
        // preview lets go of its player.
        a.click(R.id.recyclerCanais, "Globo HD")
        val started = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals(server.baseUrl + "live/cliente/senha123/101.m3u8", started.getStringExtra("extra_primary_url"))
        assertEquals(null, a.preview())

        val full = Robolectric.buildActivity(PlayerActivity::class.java, started).setup().get()
        // The full-screen view holds the same player object, so playback moves over without a new
        // player.
        assertSame(preview, (full.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as PlayerView).player)
        // Waits for a position above 0, so the returned position shows that playback actually ran.
        waitFor("some playback") { preview!!.currentPosition > 0 }
        full.finish()
        val result = shadowOf(full).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(full).resultCode)
        val position = result.getLongExtra("extra_return_position", -1)
        assertTrue(position > 0)

        // Delivering the result puts the same player back on the preview, with playWhenReady set.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, result)
        assertSame(preview, a.preview())
        assertTrue(preview!!.playWhenReady)
    }

    @Test fun fullScreenPlayerOnItsOwnFallsBack() {
        val own = Robolectric.buildActivity(PlayerActivity::class.java, Intent(ctx, PlayerActivity::class.java)
            .putExtra("extra_primary_url", server.baseUrl + "live/cliente/senha123/999.m3u8")
            .putExtra("extra_fallback_url", server.baseUrl + "live/cliente/senha123/104.m3u8")).setup().get()
        val player = (own.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as PlayerView).player!!
        waitFor("the fallback to play") { player.playbackState == Player.STATE_READY }
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/104.m3u8"))
    }

    @Test fun errorPaths() {
        // Expired account: the server refuses the EPG (and the streams).
        loginAs("vencido")
        val controller = openCanais()
        val a = controller.get()
        waitFor("channels") { a.rows(R.id.recyclerCanais).size == 3 }
        a.click(R.id.recyclerCanais, "Globo HD")
        waitFor("the EPG error") { a.text(R.id.txtEpgAgora) == "Falha ao buscar programação (401)" }

        // No credentials saved.
        ctx.getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE).edit().clear().commit()
        a.click(R.id.recyclerCanais, "SBT HD")
        assertEquals("Erro nos dados do usuário ou URL.", ShadowToast.getTextOfLatestToast())
        // Destroying the activity ends its lifecycle here, not after the test.
        controller.pause().stop().destroy()
    }

    @Test fun sportsChannelsPageToLightPlayerWithFallback() {
        val a = Robolectric.buildActivity(CanaisJogosActivity::class.java, Intent(ctx, CanaisJogosActivity::class.java)).setup().get()
        val web = shadowOf(a.findViewById<android.webkit.WebView>(R.id.image_bg))
        assertEquals("file:///android_asset/jogos.html", web.lastLoadedUrl)
        // The local page may call the bridge, but reads no other file and loads nothing over http.
        val settings = a.findViewById<android.webkit.WebView>(R.id.image_bg).settings
        // File access from file URLs and mixed content are off for the local page.
        assertEquals(listOf(false, false, android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW),
            listOf(settings.allowFileAccessFromFileURLs, settings.allowUniversalAccessFromFileURLs, settings.mixedContentMode))
        val bridge = web.getJavascriptInterface("Android")
        // The page's "Android" bridge is called by reflection; play("Premiere") filters the
        // channels by that name.
        bridge.javaClass.getMethod("play", String::class.java).apply { isAccessible = true }.invoke(bridge, "Premiere")
        waitFor("matching channels") { a.names(R.id.recyclerCanais) == listOf("Premiere FHD") }
        a.click(R.id.recyclerCanais, "Premiere FHD")
        val started = shadowOf(a).nextStartedActivity
        assertEquals(LightPlayerActivity::class.java.name, started.component!!.className)
        // The light player gets the .m3u8 address, with the .ts address of the same stream as its
        // fallback.
        assertEquals(server.baseUrl + "live/cliente/senha123/105.m3u8", started.getStringExtra("EXTRA_URL"))
        assertEquals(server.baseUrl + "live/cliente/senha123/105.ts", started.getStringExtra("EXTRA_FALLBACK"))

        // The stream fails on its first address: the light player switches to the fallback.
        started.putExtra("EXTRA_URL", server.baseUrl + "live/cliente/senha123/999.m3u8")
        val controller = Robolectric.buildActivity(LightPlayerActivity::class.java, started).setup()
        val light = controller.get()
        val view = light.findViewById<PlayerView>(R.id.player_view_light)
        waitFor("the fallback to play") { view.player?.playbackState == Player.STATE_READY }
        assertEquals("Sinal instável, alternando...", ShadowToast.getTextOfLatestToast())

        // Left and returned to: it plays again instead of showing black.
        controller.pause().stop()
        // After a stop and restart the light player must reach READY again.
        controller.restart().start().resume()
        waitFor("the light player to play again") { view.player?.playbackState == Player.STATE_READY }
    }

    @Test fun sportsAgendaPageAndUrlBar() {
        val a = Robolectric.buildActivity(JogosActivity::class.java, Intent(ctx, JogosActivity::class.java)).setup().get()
        val web = shadowOf(a.findViewById<android.webkit.WebView>(R.id.webView))
        assertEquals("https://games.example/api/webview.php", web.lastLoadedUrl)
        a.findViewById<EditText>(R.id.edtUrl).setText("games.example/agenda")
        a.findViewById<View>(R.id.btnCarregar).performClick()
        assertEquals("https://games.example/agenda", web.lastLoadedUrl)
    }
}
