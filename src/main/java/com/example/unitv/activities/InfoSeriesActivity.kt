/*
 * Shows a detail screen for the series passed in the launching Intent, fills it first from that
 * object and then refreshes it with fuller data from the API. onCreate checks the extra, binds
 * views, wires clicks, applies the passed Series, reads the favorite state and only then starts
 * the network load. The load reads saved credentials from shared preferences, runs the request on
 * an IO coroutine tied to the activity lifecycle, and switches to Main for every view change. The
 * favorite flag lives in memory and is mirrored to FavoritesManager on each toggle, while
 * seriesInfo keeps the last successful response body.
 */
package com.example.unitv.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.unitv.R
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesInfo
import com.example.unitv.network.ApiService
import com.example.unitv.network.RetrofitClient
import com.example.unitv.utils.FavoritesManager
import com.squareup.picasso.Picasso
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfoSeriesActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any view or click handler reads it, so no lateinit access can
     * come first.
     */
    private lateinit var serie: Series

    private lateinit var txtName: TextView
    private lateinit var txtPlay: TextView
    private lateinit var txtYear: TextView
    private lateinit var txtGenre: TextView
    private lateinit var txtCast: TextView
    private lateinit var txtRating: TextView
    private lateinit var txtDuration: TextView
    private lateinit var txtAdded: TextView
    private lateinit var txtDescription: TextView

    private lateinit var seriesBg: ImageView
    private lateinit var imageLogo: ImageView
    private lateinit var imageFav: ImageView

    private lateinit var btnBack: ImageButton
    private lateinit var btnPlay: RelativeLayout
    private lateinit var btnFav: RelativeLayout

    private lateinit var progressBar: ProgressBar

    /**
     * Local copy of the stored favorite state, read once in onCreate and flipped after each add or
     * remove.
     */
    private var isFavorite = false
    /**
     * Stays null until a response arrives that is successful and has a body.
     */
    internal var seriesInfo: SeriesInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_series)

        val s = intent.getSerializableExtra("serie")
        // The is-check rejects both a missing extra (null) and an object of another type, and the
        // return stops onCreate before the lateinit serie is read.
        if (s !is Series) {
            Toast.makeText(this, "Série inválida.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        serie = s

        // Views must be bound before setupClicks and applySeriesToUi, because both touch the
        // lateinit view fields.
        bindViews()
        setupClicks()

        txtPlay.text = "assistir temporada"

        // Preenche UI com dados do Series
        applySeriesToUi(serie, fromApi = false)

        // Favoritos
        isFavorite = FavoritesManager.isFavoriteSeries(this, serie.seriesId.toString())
        updateFavUi()

        // Busca a info completa da série na API, se houver login salvo
        loadSeriesInfoFromApi(serie.seriesId)
    }

    private fun bindViews() {
        seriesBg = findViewById(R.id.series_bg)
        imageLogo = findViewById(R.id.image_logo)
        btnBack = findViewById(R.id.btn_back)

        btnPlay = findViewById(R.id.btn_play)
        btnFav = findViewById(R.id.btn_fav)
        imageFav = findViewById(R.id.image_fav)
        txtPlay = findViewById(R.id.txt_play)

        txtName = findViewById(R.id.txt_name)
        txtYear = findViewById(R.id.txt_year)
        txtGenre = findViewById(R.id.txt_genre)
        txtCast = findViewById(R.id.txt_cast)
        txtRating = findViewById(R.id.txt_rating)
        txtDuration = findViewById(R.id.txt_duration)
        txtAdded = findViewById(R.id.txt_added)
        txtDescription = findViewById(R.id.txt_description)

        progressBar = findViewById(R.id.progress_bar)
    }

    private fun setupClicks() {
        btnBack.setOnClickListener { finish() }

        // Adds or removes according to the current flag, then flips the flag, so the stored state
        // and the icon change together.
        btnFav.setOnClickListener {
            val id = serie.seriesId.toString()
            if (isFavorite) {
                FavoritesManager.removeFavoriteSeries(this, id)
                Toast.makeText(this, "Removido dos favoritos.", Toast.LENGTH_SHORT).show()
            } else {
                FavoritesManager.addFavoriteSeries(this, id)
                Toast.makeText(this, "Adicionado aos favoritos.", Toast.LENGTH_SHORT).show()
            }
            isFavorite = !isFavorite
            updateFavUi()
        }

        // Passes the Series from the Intent, not the one fetched from the API.
        btnPlay.setOnClickListener {
            val intent = Intent(this, SeriesDetalheActivity::class.java)
            intent.putExtra("serie", serie)
            startActivity(intent)
        }
    }

    private fun updateFavUi() {
        // Full opacity marks a favorite, and a favorite that is not set is dimmed to 0.45.
        imageFav.alpha = if (isFavorite) 1f else 0.45f
    }

    /**
     * Null or blank text fields keep what is already shown, so an API reply with an empty plot
     * does not erase the text from the Intent.
     */
    internal fun applySeriesToUi(s: Series, fromApi: Boolean) {
        if (s.name.isNotBlank()) txtName.text = s.name

        txtDescription.text = s.plot?.takeIf { it.isNotBlank() }
            ?: txtDescription.text

        txtYear.text = s.releaseDate?.takeIf { it.isNotBlank() }
            ?: txtYear.text

        txtGenre.text = s.genre?.takeIf { it.isNotBlank() }
            ?: txtGenre.text

        txtCast.text = s.cast?.takeIf { it.isNotBlank() }
            ?: txtCast.text

        // rating em Series model: rating / rating5Based
        val rating = s.rating?.takeIf { it.isNotBlank() }
            ?: s.rating5Based?.let { String.format(Locale.getDefault(), "%.1f", it) }

        // Rating uses the rating string if it is not blank, otherwise rating5Based with one
        // decimal in the device locale, otherwise an empty string; unlike the fields above it is
        // always overwritten.
        txtRating.text = rating ?: ""
        // Duration and added date are cleared on every call, from either source.
        txtDuration.text = ""
        txtAdded.text = ""

        // The same cover URL feeds both the logo and the background, and a blank cover leaves any
        // earlier images in place.
        if (s.cover.isNotBlank()) {
            Picasso.get().load(s.cover).into(imageLogo)
            Picasso.get().load(s.cover).into(seriesBg)
        }

        Log.d(
            "InfoSeriesActivity",
            "UI atualizada (${if (fromApi) "API" else "CACHE"}): ${s.name}"
        )
    }

    private fun loadSeriesInfoFromApi(seriesId: Int) {
        val prefs = getSharedPreferences("UnitVPrefs", MODE_PRIVATE)
        val user = prefs.getString("username", "") ?: ""
        val pass = prefs.getString("password", "") ?: ""
        val baseUrl = prefs.getString("baseUrl", "") ?: ""

        // If any credential is missing, the method returns before the progress bar is shown, and
        // the screen keeps the Intent data.
        if (user.isBlank() || pass.isBlank() || baseUrl.isBlank()) {
            Log.e("InfoSeriesActivity", "Dados de login não encontrados.")
            return
        }

        progressBar.visibility = View.VISIBLE
        val api: ApiService = RetrofitClient.getApiForUrl(baseUrl)

        // lifecycleScope cancels the request when the activity is destroyed, and views are only
        // touched inside withContext(Main).
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = api.getSeriesInfo(
                    username = user,
                    password = pass,
                    seriesId = seriesId.toString()
                )

                // The spinner is hidden before the result is checked, so both the success path and
                // the error path end with it hidden.
                withContext(Dispatchers.Main) { progressBar.visibility = View.GONE }

                if (response.isSuccessful && response.body() != null) {
                    seriesInfo = response.body()
                    // The non-null assertion holds because the condition above checked body() for
                    // null.
                    val serieFromApi = seriesInfo!!.info
                    withContext(Dispatchers.Main) {
                        applySeriesToUi(serieFromApi, fromApi = true)
                    }
                } else {
                    // Shows the server's error body text to the user, or a fixed message when
                    // there is no error body.
                    val err = response.errorBody()?.string() ?: "Erro ao carregar info da série."
                    Log.e("InfoSeriesActivity", "API erro: $err")
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@InfoSeriesActivity, err, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Catches network and parsing failures, hides the spinner that was never hidden on
                // this path, and shows a generic connection error.
                Log.e("InfoSeriesActivity", "Falha: ${e.message}")
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    Toast.makeText(this@InfoSeriesActivity, "Erro de conexão.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
