/*
 * Shows a local games page in a WebView and, when that page calls play with a channel name,
 * filters the cached live streams down to matching channels, ranks them and shows them in a list.
 * Streams are read from CacheManager once in onCreate, so the list only reflects what was cached
 * at that moment. Picking a row builds stream URLs from the saved login preferences and starts a
 * player activity. The WebView follows the activity's lifecycle through onResume, onPause and
 * onDestroy.
 */
package com.example.unitv.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.adapters.CanalAdapter
import com.example.unitv.models.LiveStream
import com.example.unitv.utils.CacheManager

class CanaisJogosActivity : AppCompatActivity() {

    private lateinit var webViewJogos: WebView
    private lateinit var rvCanais: RecyclerView
    private lateinit var canalAdapter: CanalAdapter

    /**
     * Holds every cached stream. Filtering reads it but never changes it, and it stays empty if
     * the cache returns null.
     */
    private val todasAsStreams = mutableListOf<LiveStream>()
    private val TAG = "UNITV_DEBUG"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "CanaisJogosActivity: onCreate iniciada")
        setContentView(R.layout.activity_canais_jogos)

        webViewJogos = findViewById(R.id.image_bg)
        rvCanais = findViewById(R.id.recyclerCanais)

        // Inicialização centralizada
        carregarCanaisDoCache()
        // The adapter must exist before the WebView starts loading, because the page's play
        // callback calls updateData on it.
        configurarAdapter()
        configurarWebView()
    }

    // --- GESTÃO DE CICLO DE VIDA ---

    override fun onResume() {
        super.onResume()
        // Retoma o WebView ao voltar para a tela
        webViewJogos.onResume()
        Log.i(TAG, "CanaisJogosActivity: onResume")
    }

    override fun onPause() {
        super.onPause()
        // Pausa o WebView e interrompe o carregamento em andamento
        webViewJogos.onPause()
        webViewJogos.stopLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        webViewJogos.destroy()
    }

    // --- CONFIGURAÇÕES DE LÓGICA ---

    private fun carregarCanaisDoCache() {
        val canaisSalvos = CacheManager.loadStreams(this)
        if (canaisSalvos != null) {
            todasAsStreams.clear()
            todasAsStreams.addAll(canaisSalvos)
            Log.d(TAG, "Cache carregado: ${todasAsStreams.size} canais.")
        }
    }

    private fun configurarAdapter() {
        // Starts with no rows; channels only appear after the page calls play.
        canalAdapter = CanalAdapter(emptyList(), { canal ->
            abrirPlayer(canal)
        })
        rvCanais.layoutManager = LinearLayoutManager(this)
        rvCanais.adapter = canalAdapter
    }

    private fun configurarWebView() {
        webViewJogos.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        webViewJogos.webViewClient = WebViewClient()

        // The page reaches this object as window.Android. JavaScript interface methods run on a
        // WebView background thread, so the filtering is posted to the UI thread before it touches
        // the adapter and RecyclerView.
        webViewJogos.addJavascriptInterface(object {
            @JavascriptInterface
            fun play(nomeDoCanal: String) {
                Log.i(TAG, "Interface JS acionada para: $nomeDoCanal")
                runOnUiThread {
                    filtrarEExibirCanais(nomeDoCanal)
                }
            }
        }, "Android")

        webViewJogos.loadUrl("file:///android_asset/jogos.html")
    }

    private fun filtrarEExibirCanais(nomeVindoDoJson: String) {
        Log.d(TAG, "Iniciando filtragem para: $nomeVindoDoJson")

        val conversoes = mapOf("premium" to "premiere", "disney" to "disney")
        val nomeBase = nomeVindoDoJson.lowercase().trim()

        // Drops words of two characters or fewer, strips non-alphanumerics, then applies the
        // conversions. For example, "ESPN Premium 2" becomes ["espn", "premiere"], because "2" is
        // too short.
        val termosBusca = nomeBase.split(" ")
            .filter { it.length > 2 }
            .map { palavra ->
                val palavraLimpa = palavra.replace(Regex("[^a-zA-Z0-9]"), "")
                conversoes[palavraLimpa] ?: palavraLimpa
            }

        // A stream matches when any term appears in its name after it is lowercased, "plus" is
        // removed and non-alphanumerics are stripped. For example, "ESPN 4K" becomes "espn4k",
        // which contains "espn".
        val resultados = todasAsStreams
            .filter { stream ->
                val nomeCanalLimpo = stream.name.lowercase()
                    .replace("plus", "")
                    .replace(Regex("[^a-zA-Z0-9]"), "")

                termosBusca.any { termo -> nomeCanalLimpo.contains(termo) }
            }
            .filter { canal ->
                val nomeLower = canal.name.lowercase()
                // These are checked against the lowercased name with spaces still in it, so an
                // entry like "24 horas" only matches when the words are separated by a space.
                val exclusoes = listOf(
                    "channel", "junior", "kids", "baby", "xd", "telecine",
                    "hbo", "cinema", "rural", "brasil", "desenhos", "24 horas",
                    "sony", "boi"
                )
                exclusoes.none { nomeLower.contains(it) }
            }

        if (resultados.isNotEmpty()) {
            // Sorts by the number of matched terms first, then by 4K or FHD, then by HD. For
            // example, "ESPN FHD" ranks above "ESPN HD": both match one term, but only the first
            // has FHD. A name containing FHD also counts as HD in the last key.
            val ordenados = resultados.sortedWith(
                compareByDescending<LiveStream> { stream ->
                    termosBusca.count { termo -> stream.name.lowercase().contains(termo) }
                }.thenByDescending { stream ->
                    val nome = stream.name.uppercase()
                    nome.contains("4K") || nome.contains("FHD")
                }.thenByDescending {
                    it.name.uppercase().contains("HD")
                }
            )

            canalAdapter.updateData(ordenados)
            rvCanais.scrollToPosition(0)
        } else {
            Toast.makeText(this, "Canal não localizado: $nomeVindoDoJson", Toast.LENGTH_SHORT).show()
            // With no match, the list is cleared, so channels from an earlier pick are not left on
            // screen.
            canalAdapter.updateData(emptyList())
        }
    }

    private fun abrirPlayer(canal: LiveStream) {
        val prefs = getSharedPreferences("UnitVPrefs", MODE_PRIVATE)
        val user = prefs.getString("username", "")
        val pass = prefs.getString("password", "")
        val baseUrlFromPrefs = prefs.getString("baseUrl", "")

        // All three saved values must be non-empty. Otherwise no URL is built and only the toast
        // is shown.
        if (!user.isNullOrEmpty() && !pass.isNullOrEmpty() && !baseUrlFromPrefs.isNullOrEmpty()) {
            val baseUri = Uri.parse(baseUrlFromPrefs)
            val hlsUrl = "${baseUri.scheme}://${baseUri.authority}/live/${Uri.encode(user)}/${Uri.encode(pass)}/${canal.streamId}.m3u8"
            val tsUrl = "${baseUri.scheme}://${baseUri.authority}/live/${Uri.encode(user)}/${Uri.encode(pass)}/${canal.streamId}.ts"

            val intent = Intent(this, LightPlayerActivity::class.java).apply {
                putExtra("EXTRA_URL", hlsUrl)
                putExtra("EXTRA_FALLBACK", tsUrl)
                putExtra("EXTRA_NAME", canal.name)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // If starting the light player throws, the same two URLs go to PlayerActivity under
            // its own extra keys. The channel name is not passed to it.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                val fallbackIntent = Intent(this, PlayerActivity::class.java).apply {
                    putExtra("extra_primary_url", hlsUrl)
                    putExtra("extra_fallback_url", tsUrl)
                }
                startActivity(fallbackIntent)
            }
        } else {
            Toast.makeText(this, "Erro: Verifique seu login.", Toast.LENGTH_LONG).show()
        }
    }
}
