/*
 * Collects a username and password, either typed or fetched from a test-credentials endpoint, and
 * sends them with device identifiers to a panel auth endpoint that returns portals and URLs. Each
 * base URL derived from that reply is tried against an XC-style API until one gives an active,
 * unexpired account with content. On success the working base and the credentials go into
 * "UnitVPrefs" and Retrofit is pointed at that base. When the winning portal has an id, the panel
 * also gets the playlist URL, and then MainActivity replaces this task. Panel payloads are JSON
 * wrapped by encodeForGetDecodedString, and showLoading, updateStatus and showError keep the
 * screen in step with each stage.
 */
package com.example.unitv.activities

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.unitv.R
import com.example.unitv.databinding.ActivityLoginBinding
import com.example.unitv.helper.PreferenceHelper
import com.example.unitv.models.AppInfoModel
import com.example.unitv.models.SeriesCategory
import com.example.unitv.models.UserApiResponse
import com.example.unitv.network.RetrofitClient
import com.example.unitv.utils.DeviceIdProvider
import com.example.unitv.utils.DeviceTestManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.URI
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The lateinit device fields are assigned in onCreate before the click listeners are attached, so
 * every login path sees them initialised.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    /**
     * Base URL handed to RetrofitClient.getApiForUrl by handleAutomaticTest to fetch generated
     * test credentials.
     */
    internal val CacheLiveIds: String = "https://cache.example/"

    // ID bruto do dispositivo
    private lateinit var deviceIdRaw: String
    // MAC do dispositivo (12 hex)
    private lateinit var deviceMacHex12: String
    // Device ID base64 (base64 do MAC hex 12)
    private lateinit var deviceIdBase64: String

    /**
     * Holds the job from startPanelAuthPolling; onDestroy cancels it through stopPanelAuthPolling.
     */
    private var panelPollingJob: Job? = null
    /**
     * Receives the AppInfoModel returned by the panel; it is created in onCreate, before any login
     * can start.
     */
    private lateinit var prefPanel: PreferenceHelper

    /**
     * Both panel endpoints receive a POST whose JSON body is {"data": <encoded string>} built by
     * encodeForGetDecodedString.
     */
    private val PANEL_AUTH_URL = "https://panel.example/api/auth"
    private val PANEL_UPDATE_URL = "https://panel.example/api/update"

    /**
     * Order matters here: the binding must exist before the window, focus and loader setup touch
     * its views, and the device ids must be computed before the listeners can trigger a panel
     * call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()
        // Hides the status and navigation bars; IMMERSIVE_STICKY lets a swipe show them only
        // briefly before they hide again.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Keeps the display awake while the login screen is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        prefPanel = PreferenceHelper(this)

        // Focus-driven zoom gives a visible cue when buttons are navigated with a remote or D-pad
        // rather than touched.
        aplicarZoomFocus(binding.btnEntrar)
        aplicarZoomFocus(binding.btnTesteAutomatico)

        // Loader GIF
        Glide.with(this)
            .asGif()
            .load(R.drawable.loader)
            .into(binding.progressBar)

        Log.d("LoginDebug", "=== LoginActivity (USER/PASS -> PAINEL -> DNS -> XC) ===")
        Log.d("LoginDebug", "PANEL_AUTH_URL=$PANEL_AUTH_URL")
        Log.d("LoginDebug", "PANEL_UPDATE_URL=$PANEL_UPDATE_URL")

        // ID bruto e MAC do dispositivo
        deviceIdRaw = DeviceIdProvider.getRawId(this).trim()
        // The MAC text is trimmed before encoding so stray whitespace cannot change the derived
        // id; a 12-character ASCII value is 12 bytes, which base64 turns into exactly 16
        // characters with no padding, and NO_WRAP keeps a trailing newline out.
        deviceMacHex12 = DeviceIdProvider.getMacHex12(this).trim()

        // Device ID em Base64 (base64 do MAC em hex 12)
        deviceIdBase64 = Base64.encodeToString(deviceMacHex12.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        // Failure to hide this view is ignored so it cannot stop the screen from opening.
        runCatching { binding.txtDeviceId.visibility = View.GONE }
        updateStatus("Digite usuário e senha.")

        // Login manual por USER/PASS
        binding.btnEntrar.setOnClickListener {
            // Inputs are trimmed, so a field holding only spaces counts as empty in the check
            // below.
            val user = binding.edtUser.text.toString().trim()
            val pass = binding.edtPass.text.toString().trim()
            val customId = binding.edtIdCustom.text.toString().trim()

            if (user.isEmpty() || pass.isEmpty()) {
                Toast.makeText(this, "Preencha usuário e senha", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The custom id is written only when typed; leaving the field empty keeps whatever
            // value "UserPrefs" already had.
            if (customId.isNotEmpty()) {
                getSharedPreferences("UserPrefs", MODE_PRIVATE).edit()
                    .putString("custom_id", customId)
                    .apply()
            }

            // Runs on lifecycleScope, so the login is cancelled if the activity is destroyed; it
            // starts on the main thread, and network work switches to IO inside the called
            // methods.
            lifecycleScope.launch { loginViaPainel(user, pass) }
        }

        binding.btnTesteAutomatico.setOnClickListener {
            // Launched the same way as the manual login so it shares its lifecycle and UI-thread
            // rules.
            lifecycleScope.launch { handleAutomaticTest() }
        }
    }

    /**
     * Stops the polling job before the base teardown.
     */
    override fun onDestroy() {
        stopPanelAuthPolling()
        super.onDestroy()
    }


    // ============================================================
    // LOGIN MANUAL (USER/PASS)
    // ============================================================

    suspend fun loginViaPainel(user: String, pass: String) {
        // Disabling both buttons through showLoading prevents a second login from starting while
        // this one runs; every failure return below turns it back off.
        showLoading(true)
        updateStatus("Consultando painel...")

        // The panel receives "tv" or "mobile" according to checkIsTelevisionSafe.
        val deviceType = if (checkIsTelevisionSafe(this)) "tv" else "mobile"

        // fetchAppInfoFromPanel folds HTTP errors, empty bodies, missing data and parse failures
        // into null, so all of them end here with one message.
        val appInfo = fetchAppInfoFromPanel(user, pass, deviceType)
            ?: run {
                showError("Painel não retornou dados para este usuário.")
                showLoading(false)
                return
            }

        // Storing the panel data is best effort; a failure here does not block the login.
        runCatching { prefPanel.setSharedPreferenceAppInfo(appInfo) }

        // ==========================================================
        // 1) Monta candidatos DNS do painel (portais + urls)
        // ==========================================================
        val candidates = mutableListOf<PortalCandidate>()
        val uniqueBases = LinkedHashSet<String>()

        // Portais do painel
        val portals: List<AppInfoModel.PortalModel> =
            runCatching { appInfo.portals }.getOrElse { emptyList() }

        // Portal entries keep their id and name for the later panel update, and their URL keeps
        // any path because it only goes through fixBaseUrl.
        portals.forEach { p ->
            val id = runCatching { p.id }.getOrDefault("")
            val name = runCatching { p.name }.getOrDefault("")
            val u = runCatching { p.url }.getOrDefault("")
            // A blank portal URL yields no candidate.
            val base = if (!u.isNullOrBlank()) fixBaseUrl(u) else ""
            if (base.isNotBlank() && uniqueBases.add(base)) candidates += PortalCandidate(id.orEmpty(), name.orEmpty(), base)
        }

        // URLs avulsas (sem id/nome)
        val urls: List<AppInfoModel.UrlModel> =
            runCatching { appInfo.result }.getOrElse { emptyList() }

        // Bare URLs are cut down to scheme, host and port and carry no id, so a win by one of them
        // skips the panel update step.
        urls.forEach { u ->
            val full = runCatching { u.url }.getOrDefault("")
            val base = parseBaseFromAnyUrl(full)
            if (base.isNotBlank() && uniqueBases.add(base)) candidates += PortalCandidate("", "", base)
        }

        // Reached when the panel answered but every entry was blank, unparsable or a duplicate.
        if (candidates.isEmpty()) {
            showError("Painel respondeu, mas sem DNS para testar.")
            showLoading(false)
            return
        }

        updateStatus("DNS recebidas: ${candidates.size}. Autenticando no XC...")

        // ==========================================================
        // 2) Testa DNS no XC com USERNAME/PASSWORD
        // ==========================================================
        var okCandidate: PortalCandidate? = null
        // Candidates are tried one at a time and the first success stops the loop; tryLoginWithDns
        // persists content on success, so only the winning base is stored.
        for (c in candidates) {
            if (tryLoginWithDns(c.baseUrl, user, pass, isManual = true)) {
                okCandidate = c
                break
            }
        }

        // Every candidate was rejected, whether by HTTP error, inactive or expired account, empty
        // content or an exception.
        if (okCandidate == null) {
            showError("Falha ao autenticar. Verifique usuário/senha ou DNS do painel.")
            showLoading(false)
            return
        }

        // ==========================================================
        // 3) Salva a DNS que funcionou
        // ==========================================================
        val lastGoodBase = okCandidate.baseUrl

        // Saved with apply, which writes asynchronously; isLoggedIn is set to true only after an
        // XC login succeeded.
        getSharedPreferences("UnitVPrefs", MODE_PRIVATE).edit()
            .putString("baseUrl", lastGoodBase)
            .putString("username", user)
            .putString("password", pass)
            .putBoolean("isLoggedIn", true)
            .apply()

        // Points the shared Retrofit client at the winning base; a failure here is ignored.
        runCatching { RetrofitClient.configureRetrofit(lastGoodBase) }

        // ==========================================================
        // 4) UPDATE DO PAINEL
        // ==========================================================
        val macFormatted = DeviceIdProvider.getMacFormatted(this).uppercase()
        // URL-list candidates always have an empty id and portals may too; in that case the panel
        // is not told about the playlist and the user goes straight on.
        val dnsId = okCandidate.id
        if (dnsId.isBlank()) {
            Log.w("LoginDebug", "Portal id vazio; não foi possível salvar playlist no painel (update.php).")
            updateStatus("Login realizado com sucesso!")
            navigateToMain()
            return
        }

        val playlistUrl = buildGetUrl(lastGoodBase, user, pass)
        // A portal without a name is labelled from its id, for example "DNS 7" for id "7".
        val playlistName = if (okCandidate.name.isNotBlank()) okCandidate.name else "DNS $dnsId"

        updateStatus("Salvando no painel...")
        // The outcome is only logged; navigation continues whether or not the panel accepted the
        // update.
        val okSave = savePlaylistOnPanel(
            macAddress = macFormatted,
            dnsId = dnsId,
            playlistName = playlistName,
            playlistUrl = playlistUrl
        )
        Log.d("LoginDebug", "savePlaylistOnPanel=$okSave")

        updateStatus("Login realizado com sucesso!")
        navigateToMain()
    }

    // ============================================================
    // PAINEL: AUTH
    // ============================================================
    private suspend fun fetchAppInfoFromPanel(user: String, pass: String, deviceType: String): AppInfoModel? =
        withContext(Dispatchers.IO) {
            try {
                // A new client is built per call; callTimeout caps the whole request at 25 seconds
                // regardless of the connect and read limits.
                val client = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .callTimeout(25, TimeUnit.SECONDS)
                    .build()

                // The MAC is upper-cased here, matching the form sent later by
                // savePlaylistOnPanel.
                val inner = JSONObject().apply {
                    put("mac_address", DeviceIdProvider.getMacFormatted(this@LoginActivity).uppercase())
                    put("app_device_id", deviceIdBase64)
                    put("device_type", deviceType)
                    put("username", user)
                    put("password", pass)
                    put("device_id_raw", deviceIdRaw)
                }

                // Only the inner JSON is encoded; the outer wrapper stays plain JSON with a single
                // "data" key.
                val dataStr = encodeForGetDecodedString(inner.toString())
                val wrapper = JSONObject().apply { put("data", dataStr) }

                val body = wrapper.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())

                val req = Request.Builder()
                    .url(PANEL_AUTH_URL)
                    .post(body)
                    .build()

                // execute blocks, which is why this runs inside Dispatchers.IO.
                val resp = client.newCall(req).execute()
                if (!resp.isSuccessful) {
                    Log.e("LoginDebug", "Painel AUTH HTTP ${resp.code}")
                    return@withContext null
                }

                val raw = resp.body?.string().orEmpty()
                if (raw.isBlank()) return@withContext null

                // The reply must be a JSON object; an unparsable body leaves obj null and is
                // treated like a missing field.
                val obj = runCatching { JSONObject(raw) }.getOrNull()
                // optString returns "" when "data" is absent and stringifies a nested object, so
                // the AppInfo JSON may arrive as a string or as an object.
                val innerJson = obj?.optString("data", "")?.trim().orEmpty()
                if (innerJson.isBlank()) {
                    Log.e("LoginDebug", "Painel AUTH sem campo data: $raw")
                    return@withContext null
                }

                // A Gson parse failure is logged and becomes null instead of an exception.
                runCatching { Gson().fromJson(innerJson, AppInfoModel::class.java) }
                    .getOrElse {
                        Log.e("LoginDebug", "Falha parse AppInfo: ${it.message}")
                        null
                    }
            } catch (e: Exception) {
                // Any network or JSON exception is logged and turned into null for the caller.
                Log.e("LoginDebug", "Erro chamando painel AUTH: ${e.message}", e)
                null
            }
        }

    // ============================================================
    // PAINEL: UPDATE
    // ============================================================
    private suspend fun savePlaylistOnPanel(
        macAddress: String,
        dnsId: String,
        playlistName: String,
        playlistUrl: String
    ): Boolean = withContext(Dispatchers.IO) {
        // Same client settings and request wrapping as fetchAppInfoFromPanel, sent to the update
        // endpoint.
        try {
            val client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(25, TimeUnit.SECONDS)
                .build()

            // The portal id is sent as playlist_id, tying the saved playlist to that panel entry.
            val inner = JSONObject().apply {
                put("mac_address", macAddress)
                put("playlist_id", dnsId)
                put("playlist_name", playlistName)
                put("playlist_url", playlistUrl)
            }

            val dataStr = encodeForGetDecodedString(inner.toString())
            val wrapper = JSONObject().apply { put("data", dataStr) }

            val body = wrapper.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            val req = Request.Builder()
                .url(PANEL_UPDATE_URL)
                .post(body)
                .build()

            // A non-2xx status closes the response and reports false without reading the body.
            val resp = client.newCall(req).execute()
            if (!resp.isSuccessful) {
                Log.e("LoginDebug", "Painel UPDATE HTTP ${resp.code}")
                resp.close()
                return@withContext false
            }

            val raw = resp.body?.string().orEmpty()
            // Success is judged by raw substrings, so formatting counts: "\"success\": 1" with a
            // space, or success given as a string, does not match.
            Log.d("LoginDebug", "Painel UPDATE resp=$raw")

            // Sucesso quando o JSON traz success=1 ou status=true
            raw.contains("\"success\":1") || raw.contains("\"status\":true")
        } catch (e: Exception) {
            // Exceptions become false; the caller only logs the result.
            Log.e("LoginDebug", "Erro chamando painel UPDATE: ${e.message}", e)
            false
        }
    }

    // ============================================================
    // ENCODER "GET DECODED" (base64 + junk + posições)
    // ============================================================
    private fun encodeForGetDecodedString(plain: String): String {
        // 62 characters; the index of a character in this string is what carries the insert
        // position and the junk length.
        val allowed = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"

        // NO_WRAP keeps the base64 on one line so the insert position counts only data characters.
        val base64Data = Base64.encodeToString(plain.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        // Two random characters are picked; their indices, each 0 to 61, become the insert
        // position and the junk length.
        val ch1 = allowed.random()
        val ch2 = allowed.random()

        // Both characters come from allowed, so indexOf always finds them.
        val pos1 = allowed.indexOf(ch1).coerceAtLeast(0)
        val pos2 = allowed.indexOf(ch2).coerceAtLeast(0)

        // Junk is pos2 random characters; a ch2 at index 0 means no junk at all.
        val junk = buildString {
            repeat(pos2) { append(allowed.random()) }
        }

        // When the base64 is shorter than pos1, the junk goes at the end, so the insertion point
        // is the data length rather than ch1's index.
        val posInt = pos1.coerceIn(0, base64Data.length)
        val part1 = base64Data.substring(0, posInt)
        val part2 = base64Data.substring(posInt)

        // Example: base64 "eyJh", ch1 'c' (index 2) and ch2 'b' (index 1) give "ey" + one junk
        // char + "Jh" + "cb", such as "eyXJhcb"; the last two characters carry both indices.
        return part1 + junk + part2 + ch1 + ch2
    }

    /**
     * fixBaseUrl guarantees the trailing slash before "get.php" is appended.
     */
    private fun buildGetUrl(baseUrl: String, user: String, pass: String): String {
        val base = fixBaseUrl(baseUrl)
        return "${base}get.php?username=${Uri.encode(user)}&password=${Uri.encode(pass)}&type=m3u_plus&output=ts"
    }

    // ============================================================
    // TESTE AUTOMÁTICO (gera user/pass e cai no fluxo painel->dns)
    // ============================================================
    suspend fun handleAutomaticTest() {
        // Disables the buttons at once so a second test cannot start while permission is checked.
        showLoading(true)
        updateStatus("Verificando permissão para teste automático...")

        // A device already marked as tested stops here with a toast, before any network call.
        if (!DeviceTestManager.canPerformTest(this)) {
            showLoading(false)
            Toast.makeText(this, "Você já fez o teste. Entre em contato com o suporte.", Toast.LENGTH_LONG).show()
            return
        }

        // Registration comes before the credential request, so a network or parse failure further
        // down happens after registerTest has already returned true.
        if (!DeviceTestManager.registerTest(this)) {
            showLoading(false)
            Toast.makeText(this, "Falha ao registrar teste.", Toast.LENGTH_LONG).show()
            return
        }

        updateStatus("Gerando teste automático...")

        try {
            // The Retrofit call and the body read both run on IO; any non-2xx reply or null body
            // becomes null.
            val result = withContext(Dispatchers.IO) {
                val tempApi = RetrofitClient.getApiForUrl(CacheLiveIds)
                val resp = tempApi.CacheLive_ids().execute()
                if (resp.isSuccessful) resp.body()?.string() else null
            }

            if (result.isNullOrEmpty()) {
                showLoading(false)
                showError("Falha ao obter informações do teste automático.")
                return
            }

            // getString throws when "username" or "password" is missing, which the catch below
            // reports as an error.
            val json = JSONObject(result)
            val user = json.getString("username")
            val pass = json.getString("password")

            // Filling the fields lets the user see the generated credentials and retry with the
            // Enter button.
            binding.edtUser.setText(user)
            binding.edtPass.setText(pass)

            updateStatus("Consultando painel e autenticando...")
            // loginViaPainel manages its own loader and messages; only exceptions it throws reach
            // the catch here.
            loginViaPainel(user, pass)

        } catch (e: Exception) {
            Log.e("LoginDebug", "Erro no teste automático: ${e.message}", e)
            showLoading(false)
            showError("Erro ao gerar teste automático: ${e.message}")
        }
    }

    // ============================================================
    // AUTH XC + persist
    // ============================================================
    private suspend fun tryLoginWithDns(dnsUrl: String, user: String, pass: String, isManual: Boolean): Boolean {
        // Returns true only after the account checks pass and the content is persisted; every
        // other path returns false, so the caller moves on to the next candidate.
        Log.d("LoginDebug", "Tentando login em $dnsUrl")
        try {
            // A Retrofit API bound to this base only, separate from the shared client configured
            // after success.
            val tempApi = RetrofitClient.getApiForUrl(dnsUrl)

            val authResponse = withContext(Dispatchers.IO) {
                tempApi.getUserInfoResponse(user, pass).execute()
            }

            // A non-2xx auth reply rejects this base.
            if (!authResponse.isSuccessful) return false

            val raw = authResponse.body() ?: return false
            val strResponse = raw.string()

            // Bodies not starting with "{", such as an HTML error page, are rejected before Gson
            // sees them.
            if (!strResponse.trim().startsWith("{")) {
                Log.e("LoginDebug", "Resposta não é JSON → $strResponse")
                return false
            }

            val loginData = Gson().fromJson(strResponse, UserApiResponse::class.java)
            // A reply without user info is treated as failed authentication.
            val userInfo = loginData.userInfo ?: return false

            // The status comparison ignores case, so "active" and "ACTIVE" also pass.
            if (!"Active".equals(userInfo.status, true)) return false
            // Sem data de expiração: conta sem validade
            val exp = userInfo.exp_date
            // exp_date is in seconds and Date takes milliseconds, hence the factor of 1000; an
            // account whose expiry is already past is rejected.
            if (exp != null && Date(exp * 1000).before(Date())) return false

            val liveCategories = tempApi.getLiveCategories(user, pass).body().orEmpty()
            val liveStreams = tempApi.getLiveStreams(user, pass).body().orEmpty()
            val vodCategories = tempApi.getVodCategories(user, pass).body().orEmpty()
            val vodStreams = tempApi.getVodStreams(user, pass).body().orEmpty()
            val series = tempApi.getSeries(user, pass).body().orEmpty()

            // Se a lista de categorias de séries falhar, monta a partir das próprias séries
            val seriesCategories = try {
                tempApi.getSeriesCategories(user, pass).body().orEmpty()
            } catch (e: Exception) {
                series.groupBy { it.categoryId }.map {
                    SeriesCategory(it.key, it.value.firstOrNull()?.categoryName ?: "Categoria ${it.key}", -1)
                }
            }

            // Categories alone are not enough; at least one of live streams, VOD or series must be
            // non-empty.
            if (liveStreams.isEmpty() && vodStreams.isEmpty() && series.isEmpty()) return false

            // Persisting runs on IO; if it throws, the catch below returns false and the next
            // candidate is tried.
            withContext(Dispatchers.IO) {
                persistDnsLogin(
                    this@LoginActivity,
                    userInfo,
                    liveCategories,
                    liveStreams,
                    vodCategories,
                    vodStreams,
                    series,
                    seriesCategories,
                    dnsUrl,
                    user,
                    pass
                )
            }
            return true
        } catch (e: JsonSyntaxException) {
            Log.e("LoginDebug", "JSON inválido: ${e.message}")
            return false
        } catch (e: Exception) {
            Log.e("LoginDebug", "Erro no tryLoginWithDns: ${e.message}", e)
            return false
        }
    }
    
    // ============================================================
    // HELPERS
    // ============================================================
    private fun parseBaseFromAnyUrl(fullUrl: String?): String {
        // Null or blank input yields "", which the caller treats as no candidate.
        if (fullUrl.isNullOrBlank()) return ""
        return runCatching {
            // An unparsable URL throws, and runCatching turns that into "".
            val uri = URI(fullUrl.trim())
            val sb = StringBuilder()
            // A URL without a scheme is rebuilt with "http".
            sb.append(uri.scheme ?: "http").append("://")
            // A null host returns "" from the whole function; "example.com/live" parses as a bare
            // path with no host, so it is dropped.
            sb.append(uri.host ?: return "")
            // Port is -1 when absent, so the default port is left implicit; path and query are
            // always discarded.
            if (uri.port != -1) sb.append(":").append(uri.port)
            sb.append("/")
            fixBaseUrl(sb.toString())
        }.getOrDefault("")
    }

    private fun fixBaseUrl(url: String): String {
        var u = url.trim()
        if (!u.startsWith("http://") && !u.startsWith("https://")) u = "http://$u"
        if (!u.endsWith("/")) u += "/"
        return u
    }

    /**
     * Also re-enables both buttons when loading ends, so the user can try again after a failure.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btnEntrar.isEnabled = !isLoading
        binding.btnTesteAutomatico.isEnabled = !isLoading
    }

    private fun updateStatus(message: String) {
        binding.statusMessage.text = message
        Log.d("LoginDebug", "STATUS: $message")
    }

    /**
     * Shows the message three ways: a long toast, the status line and the error log.
     */
    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        updateStatus(message)
        Log.e("LoginDebug", "ERRO: $message")
    }

    /**
     * Clearing the task means Back from MainActivity does not return to this login screen.
     */
    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
    }

    /**
     * Loads a fresh zoom_in or zoom_out animation on each focus change and plays it on the button
     * itself.
     */
    private fun aplicarZoomFocus(botao: View) {
        botao.setOnFocusChangeListener { v, hasFocus ->
            val anim = if (hasFocus) {
                AnimationUtils.loadAnimation(this, R.anim.zoom_in)
            } else {
                AnimationUtils.loadAnimation(this, R.anim.zoom_out)
            }
            v.startAnimation(anim)
        }
    }

    /**
     * Reports a TV when the UI mode says so, when the manufacturer contains "amazon" in any case,
     * or when the model contains "AFT"; any exception means "mobile".
     */
    private fun checkIsTelevisionSafe(context: Context): Boolean {
        return try {
            val uiModeManager = context.getSystemService(UI_MODE_SERVICE) as? UiModeManager
            val isTvMode = uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
            val isAmazon = Build.MANUFACTURER.lowercase().contains("amazon") || Build.MODEL.contains("AFT")
            isTvMode || isAmazon
        } catch (_: Exception) {
            false
        }
    }

    /**
     * The previous job is cancelled first, so at most one job is kept in panelPollingJob.
     */
    private fun startPanelAuthPolling() {
        panelPollingJob?.cancel()
        panelPollingJob = lifecycleScope.launch(Dispatchers.IO) { }
    }

    /**
     * Clearing the field after cancelling lets a later start begin from a clean state.
     */
    private fun stopPanelAuthPolling() {
        panelPollingJob?.cancel()
        panelPollingJob = null
    }

    /**
     * For bare-URL entries id and name are empty; baseUrl is always normalised with a scheme and a
     * trailing slash.
     */
    private data class PortalCandidate(
        val id: String,
        val name: String,
        val baseUrl: String
    )
}
