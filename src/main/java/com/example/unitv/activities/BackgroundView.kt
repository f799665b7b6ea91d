/*
 * Shows a background image chosen by the "custom_id" stored in the "UserPrefs" shared preferences.
 * Construction reads that id. A non-empty id builds an image URL, which is checked with a HEAD
 * request on an IO coroutine and then loaded with Glide on the main thread. A missing id or a
 * failed check loads a fixed default image instead. Each load starts its own coroutine scope.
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val bgBaseUrl = "" // Base para o custom_id
    private val defaultBgUrl = "https://streamhost.example/app/img/bg.png" // Imagem padrão

    init {
        loadBackgroundFromPrefs()
    }

    private fun loadBackgroundFromPrefs() {
        val prefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val customId = prefs.getString("custom_id", null)

        // A null id and an empty id both take the default path.
        if (!customId.isNullOrEmpty()) {
            loadBackground(customId)
        } else {
            Log.d("BackgroundView", "Nenhum custom_id encontrado, carregando background padrão")
            loadDefaultBackground()
        }
    }

    private fun loadBackground(customId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The id gets ".jpg" appended after bgBaseUrl, so id "abc" becomes bgBaseUrl followed
            // by "abc.jpg".
            val url = "$bgBaseUrl$customId.jpg"

            // urlExists blocks on the network, which is why this runs on the IO dispatcher.
            val exists = urlExists(url)

            if (exists) {
                // Carrega a imagem encontrada no thread principal
                withContext(Dispatchers.Main) {
                    // Glide must target the view from the main thread, hence the switch to
                    // Dispatchers.Main.
                    Glide.with(context)
                        .load(url)
                        .into(this@BackgroundView)

                    Log.d("BackgroundView", "Background carregado com imagem: $url")
                }
            } else {
                Log.d("BackgroundView", "Background não encontrado para ID: $customId, carregando padrão")
                // This is safe to call from IO because it launches its own Main coroutine.
                loadDefaultBackground()
            }
        }
    }

    private fun loadDefaultBackground() {
        // Carrega imagem padrão no thread principal
        CoroutineScope(Dispatchers.Main).launch {
            Glide.with(context)
                .load(defaultBgUrl)
                .into(this@BackgroundView)
            
            Log.d("BackgroundView", "Background padrão carregado: $defaultBgUrl")
        }
    }

    private fun urlExists(urlString: String): Boolean {
        return try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            // HEAD asks only for the status, so no image body is downloaded for the check.
            connection.requestMethod = "HEAD"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            // Only status 200 counts as found; codes such as 404 or 500 return false.
            connection.responseCode == HttpURLConnection.HTTP_OK
        } catch (e: Exception) {
            // A malformed URL, a timeout or any connection error also counts as missing, so the
            // default image is shown.
            false
        }
    }
}
