/*
 * Runs the splash screen: it shows a looping GIF, asks a panel for app info keyed by a Base64
 * device identifier, and then decides where to go next. If the panel returns nothing, the
 * subscription has expired or there are no URLs, it opens ChangePlaylistActivity. Otherwise it
 * tries each playlist URL, starting at the stored position, against that server's user-info call.
 * The first URL that validates is saved as the login and leads to MainActivity. The fields are
 * filled in onCreate before the coroutine starts, because the coroutine reads and writes all of
 * them.
 */
package com.example.unitv.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.unitv.R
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
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity() {

    /**
     * Holds the "UnitVPrefs" store; the base URL, username, password and isLoggedIn flag are
     * written here only after a URL validates.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var prefPanel: PreferenceHelper

    private lateinit var deviceMacHex12: String
    /**
     * Built from the trimmed identifier's UTF-8 bytes, with NO_WRAP so the encoded value carries
     * no trailing newline when it is sent to the panel.
     */
    private lateinit var deviceIdBase64: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // Sticky immersive mode hides the status and navigation bars, and swipes only show them
        // for a moment.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_splash)

        val gifImageView = findViewById<ImageView>(R.id.gifLoader)
        Glide.with(this)
            .asGif()
            .load(R.drawable.loader)
            .into(gifImageView)

        sharedPreferences = getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE)
        prefPanel = PreferenceHelper(this)

        deviceMacHex12 = DeviceIdProvider.getMacHex12(this).trim()
        deviceIdBase64 = Base64.encodeToString(deviceMacHex12.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        // The coroutine is tied to the activity's lifecycle. Each branch ends with exactly one
        // navigation call and then returns, so two screens are never scheduled.
        lifecycleScope.launch {
            val appInfo = fetchAppInfoFromPanelOnce()

            if (appInfo == null) {
                Log.d("SplashIBO", "Painel não retornou AppInfo para este MAC. Indo para ChangePlaylist.")
                navigateToChangeAfterDelay()
                return@launch
            }

            // App info is saved before the expiry and URL checks, so it is kept even when the flow
            // ends at ChangePlaylist.
            prefPanel.setSharedPreferenceAppInfo(appInfo)

            if (isExpired(appInfo.expiredDate)) {
                Toast.makeText(this@SplashActivity, "Sua assinatura expirou.", Toast.LENGTH_LONG).show()
                navigateToChangeAfterDelay()
                return@launch
            }

            val urls = appInfo.result
            if (urls.isEmpty()) {
                Log.d("SplashIBO", "Painel retornou AppInfo, mas sem URLs. Indo para ChangePlaylist.")
                navigateToChangeAfterDelay()
                return@launch
            }

            // A stored position outside the list falls back to 0. For example, position 3 with two
            // URLs becomes 0, and position 1 with three URLs gives the order 1, 2, 0.
            val pos = prefPanel.getSharedPreferencePlaylistPosition().safeIndex(urls.size)
            val ordered = urls.reorderUrls(pos)

            // URLs are tried one after another, and the loop stops at the first that both parses
            // and validates; later URLs are not contacted.
            for (u in ordered) {
                val parsed = parseCredentialsFromUrl(u.url)
                if (parsed == null) {
                    Log.d("SplashIBO", "URL inválida/sem credenciais: ${u.url}")
                    continue
                }
                val (baseUrl, user, pass) = parsed

                Log.d("SplashIBO", "Testando XC: baseUrl=$baseUrl user=$user")

                val ok = validateUserOnXc(baseUrl, user, pass)
                if (ok) {
                    // apply() writes asynchronously, so the values are committed in the background
                    // while navigation is scheduled.
                    sharedPreferences.edit()
                        .putString("baseUrl", baseUrl)
                        .putString("username", user)
                        .putString("password", pass)
                        .putBoolean("isLoggedIn", true)
                        .apply()

                    prefPanel.setSharedPreferenceMacAddress(appInfo.mac_address)
                    prefPanel.setSharedPreferenceDeviceKey(appInfo.device_key)
                    prefPanel.setSharedPreferenceExpireDate(appInfo.expiredDate)
                    prefPanel.setSharedPreferenceUrls(urls)

                    // Any exception from configuring Retrofit is swallowed, and navigation to Main
                    // goes ahead.
                    try {
                        RetrofitClient.configureRetrofit(baseUrl)
                    } catch (_: Exception) {
                    }

                    Log.d("SplashIBO", "XC válido. Indo para Main.")
                    navigateToMainAfterDelay()
                    return@launch
                }
            }

            Log.d("SplashIBO", "Painel retornou, mas nenhuma URL validou. Indo para ChangePlaylist.")
            navigateToChangeAfterDelay()
        }
    }

    /**
     * Wraps the callback-based AuthHelper.fetchAppInfo in a suspend call that resumes with
     * whatever the callback passes, including null. If the callback is never invoked, the call
     * waits until the coroutine is cancelled.
     */
    private suspend fun fetchAppInfoFromPanelOnce(): AppInfoModel? = withContext(Dispatchers.IO) {
        try {
            suspendCancellableCoroutine<AppInfoModel?> { cont ->
                AuthHelper.fetchAppInfo(
                    this@SplashActivity,
                    deviceIdBase64,
                    if (isTvLike()) "tv" else "mobile"
                ) { appInfo ->
                    cont.resume(appInfo)
                }
            }
        } catch (e: Exception) {
            Log.w("SplashIBO", "Erro consultando painel: ${e.message}")
            null
        }
    }

    /**
     * Expects a "Y-M-D" string and treats the date as valid through 23:59:59.999 of that day in
     * the device time zone. Blank, malformed or non-numeric input counts as not expired. The
     * default Calendar is lenient, so an out-of-range month or day rolls over instead of failing.
     */
    private fun isExpired(expireDate: String?): Boolean {
        if (expireDate.isNullOrBlank()) return false

        return try {
            val parts = expireDate.trim().split("-")
            if (parts.size != 3) return false
            val y = parts[0].toInt()
            val m = parts[1].toInt()
            val d = parts[2].toInt()

            val cal = Calendar.getInstance()
            cal.set(y, m - 1, d, 23, 59, 59)
            cal.set(Calendar.MILLISECOND, 999)
            cal.time.before(Date())
        } catch (_: Exception) {
            false
        }
    }

    private data class ParsedCreds(
        val baseUrl: String,
        val username: String,
        val password: String
    )

    private fun parseCredentialsFromUrl(fullUrl: String?): ParsedCreds? {
        if (fullUrl.isNullOrBlank()) return null

        return try {
            val uri = URI(fullUrl.trim())

            val baseUrl = buildString {
                append(uri.scheme ?: "http")
                append("://")
                // This return leaves parseCredentialsFromUrl itself, not just buildString, when
                // the URL has no host.
                append(uri.host ?: return null)
                if (uri.port != -1) append(":").append(uri.port)
                append("/")
            }

            val query = uri.query ?: return null
            val params = query.split("&").mapNotNull {
                val idx = it.indexOf("=")
                if (idx <= 0) null else it.substring(0, idx) to it.substring(idx + 1)
            }.toMap()

            val username = params["username"]?.trim().orEmpty()
            val password = params["password"]?.trim().orEmpty()

            if (username.isBlank() || password.isBlank()) return null

            ParsedCreds(baseUrl, username, password)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Rejects in this order: an HTTP failure, an empty body, a body mentioning "User blocked", a
     * body not starting with "{", malformed JSON, a missing userInfo, and a status other than
     * "Active" in any case. Only a response that passes every check is cached and returns true.
     */
    private suspend fun validateUserOnXc(baseUrl: String, user: String, pass: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val api = RetrofitClient.getApiForUrl(baseUrl)
            val resp = api.getUserInfo(user, pass)

            if (!resp.isSuccessful) return@withContext false
            val bodyStr = resp.body()?.string() ?: return@withContext false

            if (bodyStr.contains("User blocked", ignoreCase = true)) return@withContext false
            if (!bodyStr.trim().startsWith("{")) return@withContext false

            val apiResponse = try {
                Gson().fromJson(bodyStr, UserApiResponse::class.java)
            } catch (_: JsonSyntaxException) {
                return@withContext false
            }

            val info = apiResponse.userInfo ?: return@withContext false
            if (!info.status.equals("Active", true)) return@withContext false

            // exp_date é opcional; se vier, valida
            val exp = info.exp_date
            if (exp != null) {
                // exp_date is in seconds and Date needs milliseconds, so 90 becomes 90000 ms after
                // the epoch.
                val expDate = Date(exp * 1000)
                if (expDate.before(Date())) return@withContext false
            }

            // salva em cache
            CacheManager.saveUserInfo(this@SplashActivity, info)
            true
        } catch (e: Exception) {
            Log.w("SplashIBO", "Erro validando XC: ${e.message}")
            false
        }
    }

    /**
     * Returns this only when it is a valid index for size; negatives, too-large values and empty
     * lists all give 0.
     */
    private fun Int.safeIndex(size: Int): Int {
        if (size <= 0) return 0
        return if (this in 0 until size) this else 0
    }

    /**
     * Rotates the list so that startIndex comes first, turning [A, B, C] with 1 into [B, C, A].
     * The caller keeps startIndex below size, and index 0 returns the same list object.
     */
    private fun List<AppInfoModel.UrlModel>.reorderUrls(startIndex: Int): List<AppInfoModel.UrlModel> {
        if (isEmpty()) return emptyList()
        if (startIndex <= 0) return this
        // coloca a escolhida (startIndex) primeiro e depois o resto na ordem
        return this.subList(startIndex, this.size) + this.subList(0, startIndex)
    }

    // -------------------- NAVIGATION --------------------

    private fun navigateToChangeAfterDelay() {
        // The 1200 ms delay keeps the splash visible briefly. NEW_TASK with CLEAR_TASK empties the
        // back stack, so Back cannot return to the splash.
        Handler(Looper.getMainLooper()).postDelayed({
            val i = Intent(this, ChangePlaylistActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(i)
            finish()
        }, 1200)
    }

    private fun navigateToMainAfterDelay() {
        // Same as the change-playlist path, but with a longer 2500 ms delay before MainActivity
        // opens.
        Handler(Looper.getMainLooper()).postDelayed({
            val i = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(i)
            finish()
        }, 2500)
    }

    /**
     * Unlike the other two navigation methods, this one starts at once with no delay.
     */
    private fun navigateToError() {
        val i = Intent(this, ErrorActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(i)
        finish()
    }

    // -------------------- DEVICE --------------------
    private fun isTvLike(): Boolean {
        // An Amazon manufacturer or a model containing "AFT" counts as TV; otherwise the UI-mode
        // type decides. The result selects whether "tv" or "mobile" is sent to the panel.
        val man = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return try {
            val isAmazon = man.contains("amazon") || Build.MODEL.contains("AFT")
            val uiMode = resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_TYPE_MASK
            isAmazon || uiMode == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
        } catch (_: Exception) {
            false
        }
    }
}
