/*
 * Image view that, when constructed, shows a logo chosen by the "custom_id" string saved in the
 * "UserPrefs" preferences. With an id, loadLogo checks the custom logo URL with an HTTP HEAD
 * request on the IO dispatcher. It hands that URL to Glide on the main thread only when the server
 * answers 200. With no id, or a failed check, loadDefaultLogo loads the fixed default. All of this
 * work runs in scope, which onDetachedFromWindow cancels.
 */
package com.example.unitv.activities

import android.content.Context
import android.util.AttributeSet
import android.util.Log

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoView : AppCompatImageView {

    private val logoBaseUrl = "" // 🔥 Troque pela URL real do seu servidor
    private val defaultLogoUrl = "https://cdn.example/img/logo.png" // 🔥 URL da logo padrão
    // Cancelled when the view leaves its window, so no check or load outlives the screen.
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Delegates with null attributes, so views built in code also load the logo.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadLogoFromPrefs()
    }

    private fun loadLogoFromPrefs() {
        val sharedPrefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val loadedCustomId = sharedPrefs.getString("custom_id", null)

        if (!loadedCustomId.isNullOrEmpty()) {
            loadLogo(loadedCustomId)
        } else {
            Log.d("LogoView", "Nenhum custom_id encontrado, carregando logo padrão")
            loadDefaultLogo()
        }
    }

    private fun loadLogo(customId: String) {
        // The HEAD request blocks, so it runs on IO; only the Glide call switches back to Main.
        scope.launch(Dispatchers.IO) {
            val logoUrl = "$logoBaseUrl$customId.png"

            // 🔥 Verifica se a logo personalizada existe
            if (urlExists(logoUrl)) {
                withContext(Dispatchers.Main) {
                    Log.d("LogoView", "Carregando Logo de: $logoUrl")
                    Glide.with(context)
                        .load(logoUrl)
                        .into(this@LogoView)
                }
            } else {
                Log.d("LogoView", "Logo não encontrada para ID: $customId, carregando padrão")
                // Called from the IO coroutine. It launches in the scope without a dispatcher, so
                // it inherits Main and Glide still runs on the main thread.
                loadDefaultLogo() // 🔥 Se não encontrar, usa a padrão
            }
        }
    }

    private fun loadDefaultLogo() {
        scope.launch {
            Glide.with(context)
                .load(defaultLogoUrl) // 🔥 Carrega a logo padrão
                .into(this@LogoView)
            Log.d("LogoView", "Logo padrão carregada: $defaultLogoUrl")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

    /**
     * Returns false for any status other than 200, including redirects and 404. It also returns
     * false on any exception, such as a malformed URL or a connect or read timeout after 5000 ms.
     * HEAD asks for headers only, without the body.
     */
    private fun urlExists(urlString: String): Boolean {
        return try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            try {
                connection.responseCode == HttpURLConnection.HTTP_OK
            } finally {
                // Runs whether reading responseCode succeeds or throws.
                connection.disconnect()
            }
        } catch (e: Exception) {
            false
        }
    }
}
