/*
 * Robolectric tests cover the start flow on a landscape TV-sized configuration. They check where
 * the splash routes, how the playlist screen shows saved activation data and refuses bad
 * playlists, what the WhatsApp and login buttons do, and the manual and automatic login paths.
 * Each test starts a fresh IptvServer after Env.setUp, with no login or cached lists prepared.
 * Activities run through Robolectric's setup, and the intents they start are taken from the
 * shadow's queue. Toasts and status texts are awaited with waitFor, because they depend on the
 * server's answer.
 */
package com.example.unitv.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.activities.ChangePlaylistActivity
import com.example.unitv.activities.LoginActivity
import com.example.unitv.activities.MainActivity
import com.example.unitv.activities.SplashActivity
import com.example.unitv.helper.PreferenceHelper
import com.example.unitv.models.AppInfoModel
import com.example.unitv.models.UserInfo
import com.example.unitv.models.VodStream
import com.example.unitv.Env
import com.example.unitv.Env.ctx
import com.example.unitv.Env.waitFor
import com.example.unitv.stubs.IptvServer
import com.example.unitv.utils.CacheManager
import com.example.unitv.utils.DeviceIdProvider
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The start, the activation/playlist screen and the login screen, with the licence panel refusing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class StartTest {
    /**
     * lateinit because the server is created in start(), only after Env.setUp has run.
     */
    private lateinit var server: IptvServer

    @Before fun start() {
        Env.setUp()
        server = IptvServer().start()
    }

    @After fun stop() = server.close()

    /**
     * setup() runs the activity through create, start and resume before it is returned. The
     * default intent simply targets the given class.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(ctx, cls)) =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Each call removes the next started intent from the shadow's queue and returns null when none
     * is left.
     */
    private fun nextStarted(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test fun startIsRefusedByTheActivationPanelAndEndsOnThePlaylistScreen() {
        val splash = launch(SplashActivity::class.java)
        var next: Intent? = null
        // The splash moves on only after its asynchronous check, so next is assigned inside the
        // wait and read after it.
        waitFor("the screen after the splash") { next = nextStarted(splash); next != null }
        assertEquals(ChangePlaylistActivity::class.java.name, next!!.component!!.className)
        // The panel refused activation, so no app info was stored.
        assertNull(PreferenceHelper(ctx).getSharedPreferenceAppInfo())

        val change = launch(ChangePlaylistActivity::class.java, next!!)
        // Without stored app info the screen falls back to the MAC from DeviceIdProvider, says
        // "Sem playlist" and lists nothing.
        assertEquals(DeviceIdProvider.getMacFormatted(ctx), text(change, R.id.txt_mac_address))
        assertEquals("Sem playlist", text(change, R.id.notiTitle))
        assertEquals(0, change.findViewById<RecyclerView>(R.id.recycler_playlist).adapter!!.itemCount)
    }

    @Test fun savedActivationListsPlaylistsAndAValidOneOpensTheHomeWithItsOwnLists() {
        // Builds an m3u_plus playlist URL on the stub server for the given user, with a shared
        // password.
        val url = { user: String -> "${server.baseUrl}get.php?username=$user&password=senha123&type=m3u_plus&output=ts" }
        // Four playlists are saved in row order: one with a blank URL, one URL with no user, an
        // expired user, and the valid "cliente" list at position 3.
        PreferenceHelper(ctx).setSharedPreferenceAppInfo(AppInfoModel(
            mac_address = "0A:1B:2C:3D:4E:5F", device_key = "482913", expiredDate = "2099-12-31",
            note_title = "Bem-vindo", note_content = "Escolha sua lista.", qr_url_short = "https://qr.example/482913",
            result = listOf(AppInfoModel.UrlModel("5", "Sem endereço", null, ""),
                AppInfoModel.UrlModel("6", "Sem usuário", null, "${server.baseUrl}get.php?type=m3u_plus"),
                AppInfoModel.UrlModel("7", "Lista vencida", null, url("vencido")),
                AppInfoModel.UrlModel("9", "Lista principal", "vip", url("cliente")))))
        // the lists an earlier playlist left in the cache
        CacheManager.saveUserInfo(ctx, UserInfo("antigo", "Active", null))
        // These empty and stale lists must be replaced once the valid playlist opens the home
        // screen, as checked at the end.
        CacheManager.saveCategories(ctx, emptyList())
        CacheManager.saveStreams(ctx, emptyList())
        CacheManager.saveVodStreams(ctx, listOf(VodStream(streamId = 999, name = "Filme Antigo")))

        val change = launch(ChangePlaylistActivity::class.java)
        assertEquals("0A:1B:2C:3D:4E:5F", text(change, R.id.txt_mac_address))
        assertEquals("482913", text(change, R.id.txt_device_key))
        assertEquals("Bem-vindo", text(change, R.id.notiTitle))
        assertEquals("Escolha sua lista.", text(change, R.id.notiContent))
        assertEquals("https://qr.example/482913", shadowOf(change.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        val rv = change.findViewById<RecyclerView>(R.id.recycler_playlist)
        // Invalid entries are still listed; they are refused only when clicked.
        assertEquals(4, rv.adapter!!.itemCount)
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled to and the looper idled first.
        val row = { i: Int ->
            rv.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.container_item)
        }

        // The expected refusals, in row order, for the blank URL, the URL without a user and the
        // expired user.
        listOf("URL vazia.", "Playlist inválida. Use login manual.",
            "Falha ao autenticar lista de reproducao, Consulte seu suporte.").forEachIndexed { i, refusal ->
            ShadowToast.reset()
            row(i).performClick()
            waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        }
        assertNull(nextStarted(change))
        // After all three refusals no screen was started and manual login is still available.
        assertTrue(change.findViewById<Button>(R.id.btn_login).isEnabled)

        row(3).performClick()
        var next: Intent? = null
        waitFor("the home") { next = nextStarted(change); next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // Selecting the fourth row stores playlist position 3 and the user parsed from its URL.
        assertEquals(3, PreferenceHelper(ctx).getSharedPreferencePlaylistPosition())
        assertEquals("cliente", ctx.getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE).getString("username", null))

        launch(MainActivity::class.java, next!!)
        // The home screen reloads every list from the new playlist's server and announces it with
        // this toast.
        waitFor("the new playlist's lists") { ShadowToast.getTextOfLatestToast() == "Lista atualizada!" }
        val cached = CacheManager.loadVodStreams(ctx)!!.map { it.name }
        // The cache now holds the 7 movies of the stub's account, and the movie left by the
        // earlier playlist is gone.
        assertEquals(7, cached.size)
        assertFalse("Filme Antigo" in cached)
    }

    @Test fun loginAndWhatsappButtons() {
        val change = launch(ChangePlaylistActivity::class.java)
        change.findViewById<Button>(R.id.btn_whatsapp).performClick()
        val whatsapp = nextStarted(change)!!
        assertEquals(Intent.ACTION_VIEW, whatsapp.action)
        // The button opens an ACTION_VIEW link whose host is api.whatsapp.com.
        assertEquals("api.whatsapp.com", whatsapp.data!!.host)
        // A device with nothing to open the link: the screen stays.
        shadowOf(change.application).checkActivities(true)
        change.findViewById<Button>(R.id.btn_whatsapp).performClick()
        assertFalse(change.isFinishing)
        shadowOf(change.application).checkActivities(false)

        change.findViewById<Button>(R.id.btn_login).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(change)!!.component!!.className)
        // Opening the login screen also finishes the playlist screen.
        assertTrue(change.isFinishing)
    }

    @Test fun manualLoginNeedsBothFieldsAndShowsThePanelsRefusal() {
        val login = launch(LoginActivity::class.java)
        val entrar = login.findViewById<Button>(R.id.btnEntrar)
        // With both fields empty the click is rejected locally with a toast, before any request.
        entrar.performClick()
        assertEquals("Preencha usuário e senha", ShadowToast.getTextOfLatestToast())

        login.findViewById<EditText>(R.id.edtUser).setText("cliente")
        login.findViewById<EditText>(R.id.edtPass).setText("senha123")
        entrar.performClick()
        // Valid-looking credentials reach the panel, which returns nothing for this user. The
        // message appears both in the status text and as a toast.
        waitFor("the panel's refusal") { text(login, R.id.statusMessage) == "Painel não retornou dados para este usuário." }
        assertEquals("Painel não retornou dados para este usuário.", ShadowToast.getTextOfLatestToast())
        // On refusal the form is restored: the button is enabled again, the progress bar is hidden
        // and no screen is started.
        assertTrue(entrar.isEnabled)
        assertEquals(View.GONE, login.findViewById<View>(R.id.progressBar).visibility)
        assertNull(nextStarted(login))
    }

    @Test fun automaticTestIsRefused() {
        val login = launch(LoginActivity::class.java)
        val teste = login.findViewById<Button>(R.id.btnTesteAutomatico)
        // The automatic test request is refused by the panel, and both buttons remain enabled.
        teste.performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Você já fez o teste. Entre em contato com o suporte.", ShadowToast.getTextOfLatestToast())
        assertTrue(teste.isEnabled)
        assertTrue(login.findViewById<Button>(R.id.btnEntrar).isEnabled)
        assertNull(nextStarted(login))
    }
}
