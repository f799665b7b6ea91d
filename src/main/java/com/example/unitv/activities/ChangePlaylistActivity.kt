/*
 * Shows the device's MAC, key, server notes, a QR link and the playlists fetched for this device,
 * and lets the user pick one to log in with. On create it renders the last AppInfoModel saved by
 * PreferenceHelper, then a coroutine fetches it again every 3.5 seconds through AuthHelper. A
 * fingerprint of the shown fields decides whether new data is saved and drawn again. Picking a
 * playlist parses server, username and password from its URL, checks them with getUserInfo on that
 * server, stores them in "UnitVPrefs" and restarts MainActivity as a new task. lastFingerprint and
 * currentAppInfo are shared by the polling path and the selection path.
 */
package com.example.unitv.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.adapters.PortalAdapter
import com.example.unitv.helper.PreferenceHelper
import com.example.unitv.models.AppInfoModel
import com.example.unitv.models.UserApiResponse
import com.example.unitv.network.RetrofitClient
import com.example.unitv.utils.AuthHelper
import com.example.unitv.utils.CacheManager
import com.example.unitv.utils.DeviceIdProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.URI
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangePlaylistActivity : AppCompatActivity() {

    private lateinit var prefPanel: PreferenceHelper

    /**
     * Holds the MAC from DeviceIdProvider with surrounding whitespace trimmed, so stray spaces
     * never change the encoded id.
     */
    private lateinit var deviceMacHex12: String
    /**
     * Holds the UTF-8 bytes of deviceMacHex12 as Base64 with no line breaks; it is sent as the
     * device id on every fetch. A 12-character ASCII value gives 16 Base64 characters.
     */
    private lateinit var deviceIdBase64: String

    private lateinit var recyclerPlaylist: RecyclerView
    private lateinit var progressBar: ProgressBar

    private lateinit var txtMac: TextView
    private lateinit var txtKey: TextView
    private lateinit var txtVersion: TextView

    private lateinit var notiTitle: TextView
    private lateinit var notiContent: TextView
    private lateinit var strLink: TextView

    private lateinit var btnPay: Button
    private lateinit var btnWebsite: Button
    private lateinit var btnLogin: Button
    private lateinit var btnWhatsapp: Button

    private lateinit var qrWebView: WebView
    private lateinit var webLogo: WebView

    private var panelJob: Job? = null
    private var adapter: PortalAdapter? = null

    /**
     * A fingerprint always contains pipe separators, so it can never equal this initial empty
     * string; the first non-null fetch is therefore always applied when nothing was saved.
     */
    private var lastFingerprint: String = ""
    /**
     * Remembers the QR URL already loaded, so each render does not reload the same page in the
     * WebView.
     */
    private var lastQrLoaded: String = ""

    private var currentAppInfo: AppInfoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        window.decorView.systemUiVisibility =
            android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    android.view.View.SYSTEM_UI_FLAG_FULLSCREEN or
                    android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_change_playlist)
        prefPanel = PreferenceHelper(this)

        bindViews()
        setupRecycler()

        txtVersion.text = ""

        // deviceMacHex12 must be set before startPanelPolling runs, because every fetch reads
        // deviceIdBase64.
        deviceMacHex12 = DeviceIdProvider.getMacHex12(this).trim()

        deviceIdBase64 = Base64.encodeToString(
            deviceMacHex12.toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )

        txtMac.text = DeviceIdProvider.getMacFormatted(this)

        // Draws saved data at once so the screen is filled before the first poll. Seeding
        // lastFingerprint means an identical first poll is skipped instead of redrawn.
        val saved = prefPanel.getSharedPreferenceAppInfo()
        if (saved != null) {
            currentAppInfo = saved
            lastFingerprint = buildFingerprint(saved)
            applyAppInfo(saved)
        } else {
            applyNoPlaylistUi("Sem AppInfo salvo. Ative pelo MAC ou faça login manual.")
        }

        // btnPay is hidden and reused as a manual refresh that shows the progress bar.
        btnPay.visibility = View.GONE
        btnPay.text = "Atualizar"
        btnPay.setOnClickListener { fetchAppInfoOnce() }

        btnWebsite.visibility = View.VISIBLE
        btnWebsite.text = "Site"

        try {
            btnLogin.visibility = View.VISIBLE
            // Finishing here triggers onDestroy, which stops the polling loop.
            btnLogin.setOnClickListener {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        } catch (e: Exception) {
            Log.e("ChangeActivity", "Botão de login não encontrado no XML: ${e.message}")
        }

        try {
            btnWhatsapp.visibility = View.VISIBLE
            btnWhatsapp.setOnClickListener {
                val phoneNumber = "5500000000000 " // <-- Coloque o seu número aqui
                val textoMensagem = "Olá, preciso de suporte."
                // The message is URL-encoded so its spaces and accented characters survive in the
                // query string.
                val url = "https://api.whatsapp.com/send?phone=$phoneNumber&text=${java.net.URLEncoder.encode(textoMensagem, "UTF-8")}"

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("ChangeActivity", "Nenhum app para abrir o suporte: ${e.message}")
                }
            }
        } catch (e: Exception) {
            Log.e("ChangeActivity", "Botão de Whatsapp não encontrado no XML: ${e.message}")
        }

        startPanelPolling()
    }

    /**
     * Cancels the polling job before the activity is torn down.
     */
    override fun onDestroy() {
        stopPanelPolling()
        super.onDestroy()
    }

    private fun bindViews() {
        recyclerPlaylist = findViewById(R.id.recycler_playlist)
        progressBar = findViewById(R.id.progress_bar)

        txtMac = findViewById(R.id.txt_mac_address)
        txtKey = findViewById(R.id.txt_device_key)
        txtVersion = findViewById(R.id.txt_version)

        notiTitle = findViewById(R.id.notiTitle)
        notiContent = findViewById(R.id.notiContent)
        strLink = findViewById(R.id.str_link)

        btnPay = findViewById(R.id.btn_pay)
        btnWebsite = findViewById(R.id.btn_web_site)

        btnLogin = findViewById(R.id.btn_login)
        btnWhatsapp = findViewById(R.id.btn_whatsapp)

        qrWebView = findViewById(R.id.webview)
        webLogo = findViewById(R.id.image_logo)

        qrWebView.settings.javaScriptEnabled = true
        webLogo.settings.javaScriptEnabled = true
    }

    private fun setupRecycler() {
        recyclerPlaylist.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // onPlaylistSelected suspends and touches views, so each click launches it in
        // lifecycleScope on the main dispatcher.
        adapter = PortalAdapter { model ->
            lifecycleScope.launch {
                onPlaylistSelected(model)
            }
        }

        recyclerPlaylist.adapter = adapter
    }

    /**
     * Any earlier job is cancelled first, so only one loop runs. Each pass fetches without the
     * spinner and logs any exception, so one failed fetch does not end the loop. delay is where
     * cancellation takes effect.
     */
    private fun startPanelPolling() {
        panelJob?.cancel()
        panelJob = lifecycleScope.launch(Dispatchers.IO) {
            while (isActive) {
                try {
                    fetchAppInfoInternal(showLoading = false)
                } catch (e: Exception) {
                    Log.w("ChangeIBO", "Polling erro: ${e.message}")
                }
                delay(3500)
            }
        }
    }

    private fun stopPanelPolling() {
        panelJob?.cancel()
        panelJob = null
    }

    /**
     * Uses the same change check as polling, so the spinner is hidden even when nothing changed.
     */
    private fun fetchAppInfoOnce() {
        lifecycleScope.launch(Dispatchers.IO) {
            fetchAppInfoInternal(showLoading = true)
        }
    }

    /**
     * Sends "tv" or "mobile" from isTvLike. A null result or an unchanged fingerprint ends the
     * call, and the spinner is hidden only if this call showed it. Otherwise the fingerprint,
     * currentAppInfo and saved preferences are updated first, and only the view work is posted
     * with runOnUiThread.
     */
    private suspend fun fetchAppInfoInternal(showLoading: Boolean) {
        if (showLoading) {
            withContext(Dispatchers.Main) { showLoading(true) }
        }

        AuthHelper.fetchAppInfo(
            this,
            deviceIdBase64,
            if (isTvLike()) "tv" else "mobile"
        ) { appInfo ->
            if (appInfo == null) {
                if (showLoading) runOnUiThread { showLoading(false) }
                return@fetchAppInfo
            }

            val fp = buildFingerprint(appInfo)
            if (fp == lastFingerprint) {
                if (showLoading) runOnUiThread { showLoading(false) }
                return@fetchAppInfo
            }

            lastFingerprint = fp
            currentAppInfo = appInfo
            prefPanel.setSharedPreferenceAppInfo(appInfo)

            runOnUiThread {
                applyAppInfo(appInfo)
                if (showLoading) showLoading(false)
            }
        }
    }

    /**
     * Joins the shown fields, playlist count and playlist ids. Example: mac "AA", key "k", no
     * expiry, notes or QR, and ids 3 and 7 give "AA|k|||||2|3,7". Playlist fields other than id
     * are left out, so changes to them alone keep the fingerprint equal and are not redrawn.
     */
    private fun buildFingerprint(appInfo: AppInfoModel): String {
        val mac = try { appInfo.mac_address ?: "" } catch (_: Exception) { "" }
        val key = try { appInfo.device_key ?: "" } catch (_: Exception) { "" }
        val exp = try { appInfo.expiredDate ?: "" } catch (_: Exception) { "" }
        val nt = try { appInfo.note_title ?: "" } catch (_: Exception) { "" }
        val nc = try { appInfo.note_content ?: "" } catch (_: Exception) { "" }
        val qr = try { appInfo.qr_url_short ?: "" } catch (_: Exception) { "" }

        val list = try { appInfo.result } catch (_: Exception) { emptyList() }
        val ids = try { list.joinToString(",") { it.id.toString() } } catch (_: Exception) { "" }
        val size = try { list.size } catch (_: Exception) { 0 }

        return "$mac|$key|$exp|$nt|$nc|$qr|$size|$ids"
    }

    /**
     * Falls back to the locally formatted MAC when the server sends none.
     */
    private fun applyAppInfo(appInfo: AppInfoModel) {
        val mac = try { appInfo.mac_address } catch (_: Exception) { null }
        val key = try { appInfo.device_key } catch (_: Exception) { null }

        txtMac.text = mac ?: DeviceIdProvider.getMacFormatted(this)
        txtKey.text = key ?: ""

        notiTitle.text = try { appInfo.note_title ?: "" } catch (_: Exception) { "" }
        notiContent.text = try { appInfo.note_content ?: "" } catch (_: Exception) { "" }

        val qrUrl = try { appInfo.qr_url_short ?: "" } catch (_: Exception) { "" }
        strLink.text = qrUrl

        // Only http or https links are loaded into the QR WebView; any other value hides it.
        if (qrUrl.isNotBlank() && (qrUrl.startsWith("http://") || qrUrl.startsWith("https://"))) {
            qrWebView.visibility = View.VISIBLE
            if (qrUrl != lastQrLoaded) {
                lastQrLoaded = qrUrl
                try {
                    qrWebView.loadUrl(qrUrl)
                } catch (_: Exception) {
                }
            }
        } else {
            qrWebView.visibility = View.GONE
        }

        webLogo.visibility = View.GONE

        val list = try { appInfo.result } catch (_: Exception) { emptyList() }

        // An empty list takes the no-playlist path. applyNoPlaylistUi fills only a blank title or
        // content, so server notes set above are kept.
        if (list.isEmpty()) {
            applyNoPlaylistUi("Ainda sem playlist para este MAC. Faça login manual ou aguarde.")
            adapter?.submitList(emptyList())
            return
        }

        adapter?.submitList(list)

        // Defaults apply only when the server sent no note text.
        if (notiTitle.text.toString().isBlank()) notiTitle.text = "Ativado"
        if (notiContent.text.toString().isBlank()) notiContent.text = "Escolha uma playlist para entrar."
    }

    /**
     * Keeps any title or content already shown and clears the list. It makes the QR view visible
     * even if applyAppInfo had just hidden it.
     */
    private fun applyNoPlaylistUi(message: String) {
        val currentTitle = notiTitle.text?.toString()?.trim().orEmpty()
        val currentContent = notiContent.text?.toString()?.trim().orEmpty()

        if (currentTitle.isBlank()) {
            notiTitle.text = "Sem playlist"
        }
        if (currentContent.isBlank()) {
            notiContent.text = message
        }

        adapter?.submitList(emptyList())

        qrWebView.visibility = View.VISIBLE
        webLogo.visibility = View.GONE
    }

    /**
     * Touches views, so it must run on the main thread. It also disables the controls so no second
     * action starts during a request.
     */
    private fun showLoading(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        recyclerPlaylist.isEnabled = !show
        btnPay.isEnabled = !show
        btnWebsite.isEnabled = !show
        if (::btnLogin.isInitialized) btnLogin.isEnabled = !show
        if (::btnWhatsapp.isInitialized) btnWhatsapp.isEnabled = !show
    }

    /**
     * Runs on the main thread; only the network check moves to IO inside validateAndSaveXc.
     */
    private suspend fun onPlaylistSelected(model: AppInfoModel.UrlModel) {
        val fullUrl = try { model.url ?: "" } catch (_: Exception) { "" }
        if (fullUrl.isBlank()) {
            toast("URL vazia.")
            return
        }

        val parsed = parseCredentialsFromUrl(fullUrl)
        if (parsed == null) {
            toast("Playlist inválida. Use login manual.")
            return
        }

        showLoading(true)

        val ok = validateAndSaveXc(parsed.baseUrl, parsed.username, parsed.password)

        showLoading(false)

        if (ok) {
            try {
                // Stores the clicked playlist's index in currentAppInfo.result, matched by id. If
                // the id is not found, no position is written.
                val list = currentAppInfo?.result ?: emptyList()
                val idx = list.indexOfFirst { it.id == model.id }
                if (idx >= 0) {
                    prefPanel.setSharedPreferencePlaylistPosition(idx)
                }
            } catch (_: Exception) {
            }

            goMain()
        } else {
            toast("Falha ao autenticar lista de reproducao, Consulte seu suporte.")
        }
    }

    /**
     * Returns false for a non-2xx response or null body, a body containing "User blocked", a body
     * not starting with "{", bad JSON, missing user info, a status other than "Active" (case
     * ignored), or a past exp_date. Any exception also returns false.
     */
    private suspend fun validateAndSaveXc(baseUrl: String, user: String, pass: String): Boolean =
        withContext(Dispatchers.IO) {
            try {
                val api = RetrofitClient.getApiForUrl(baseUrl)
                val resp = api.getUserInfo(user, pass)

                if (!resp.isSuccessful || resp.body() == null) return@withContext false

                // The body is read once into a string here, and all later checks use that string.
                val raw = resp.body()!!.string()

                if (raw.contains("User blocked", ignoreCase = true)) return@withContext false
                if (!raw.trim().startsWith("{")) return@withContext false

                val apiResponse = try {
                    Gson().fromJson(raw, UserApiResponse::class.java)
                } catch (_: JsonSyntaxException) {
                    return@withContext false
                }

                val ui = apiResponse.userInfo ?: return@withContext false

                if (!"Active".equals(ui.status, true)) return@withContext false

                val exp = ui.exp_date
                if (exp != null) {
                    // exp_date is in seconds and Date takes milliseconds, hence the factor of
                    // 1000. A null exp_date skips the expiry check.
                    val expDate = Date(exp * 1000)
                    if (expDate.before(Date())) return@withContext false
                }

                // The cache and preferences are written only after every check passes; apply saves
                // the preferences asynchronously.
                CacheManager.saveUserInfo(this@ChangePlaylistActivity, ui)

                val sp = getSharedPreferences("UnitVPrefs", MODE_PRIVATE)
                sp.edit()
                    .putString("baseUrl", baseUrl)
                    .putString("username", user)
                    .putString("password", pass)
                    .putBoolean("isLoggedIn", true)
                    .apply()

                // A failure here is ignored and the result stays true, since the credentials are
                // already stored.
                try {
                    RetrofitClient.configureRetrofit(baseUrl)
                } catch (_: Exception) {
                }

                true
            } catch (e: Exception) {
                Log.w("ChangeIBO", "Erro validando XC: ${e.message}")
                false
            }
        }

    private data class ParsedCreds(val baseUrl: String, val username: String, val password: String)

    private fun parseCredentialsFromUrl(fullUrl: String): ParsedCreds? {
        return try {
            val u = fullUrl.trim()
            if (u.isBlank()) return null

            val uri = URI(u)
            val scheme = uri.scheme ?: "http"
            val host = uri.host ?: return null
            val port = if (uri.port != -1) ":${uri.port}" else ""
            val base = "$scheme://$host$port/"

            val query = uri.rawQuery ?: return null
            val params = query.split("&").mapNotNull {
                val idx = it.indexOf("=")
                if (idx <= 0) null else {
                    val k = it.substring(0, idx)
                    val v = Uri.decode(it.substring(idx + 1))
                    k to v
                }
            }.toMap()

            val user = params["username"]?.trim().orEmpty()
            val pass = params["password"]?.trim().orEmpty()
            if (user.isBlank() || pass.isBlank()) return null

            ParsedCreds(base, user, pass)
        } catch (_: Exception) {
            null
        }
    }

    private fun goMain() {
        val intent = Intent(this, MainActivity::class.java)
        // Clears the existing task so MainActivity starts fresh with EXTRA_RELOAD set.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(MainActivity.EXTRA_RELOAD, true)
        startActivity(intent)
        finish()
    }

    /**
     * Posts to the UI thread, so it can be called from any thread.
     */
    private fun toast(msg: String) {
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Counts as TV when the manufacturer contains "amazon", the model contains "AFT", or the UI
     * mode type is television. An error reading the configuration yields false, so the fetch sends
     * "mobile".
     */
    private fun isTvLike(): Boolean {
        val m = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return try {
            val amazon = m.contains("amazon") || Build.MODEL.contains("AFT")
            val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
            amazon || uiMode == Configuration.UI_MODE_TYPE_TELEVISION
        } catch (_: Exception) {
            false
        }
    }
}
