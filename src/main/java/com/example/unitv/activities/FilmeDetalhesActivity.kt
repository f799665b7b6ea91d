/*
 * Shows the details of one movie whose name, id and extension arrive as intent extras, lets the
 * user mark it as a favorite, and opens the player for it. onCreate binds the views, reads the
 * extras and wires the clicks. It then shows placeholder text and the stored favorite state before
 * fetchVodInfo asks the server for details using the saved credentials. The request runs in a
 * main-thread coroutine that switches to the IO dispatcher for the network work and writes the
 * results back into the views. A vodId of zero or less turns off play, favorite toggling and the
 * fetch.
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
import com.example.unitv.R
import com.example.unitv.models.VodInfoResponse
import com.example.unitv.network.ApiService
import com.example.unitv.utils.CredentialsManager
import com.example.unitv.utils.FavoritesManager
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FilmeDetalhesActivity : AppCompatActivity() {

    private lateinit var credentialsManager: CredentialsManager
    /**
     * The Main dispatcher keeps UI writes inside launch on the main thread, and the scope's own
     * Job lets onDestroy cancel every coroutine it started.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    private lateinit var movieBg: ImageView
    private lateinit var poster: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var btnBack: ImageButton
    private lateinit var btnPlay: RelativeLayout
    private lateinit var btnFav: RelativeLayout
    private lateinit var imageFav: ImageView
    private lateinit var txtPlay: TextView
    private lateinit var txtName: TextView
    private lateinit var txtYear: TextView
    private lateinit var txtGenre: TextView
    /**
     * Nullable because initUI may leave it null, so the fetch writes to it with a safe call.
     */
    private var txtCast: TextView? = null
    private lateinit var txtRating: TextView
    private lateinit var txtDuration: TextView
    private lateinit var txtAdded: TextView
    private lateinit var txtDescription: TextView

    private var vodName: String = ""
    /**
     * Stays -1 when the extra is missing, and every action checks for a value above zero.
     */
    private var vodId: Int = -1
    private var vodExt: String? = null

    /**
     * Read from FavoritesManager once in onCreate, then flipped on each click without reading
     * storage again.
     */
    private var isFavoriteMovie = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_filme_detalhes)

        credentialsManager = CredentialsManager(this)

        initUI()

        vodName = intent.getStringExtra(EXTRA_VOD_NAME) ?: ""
        vodId = intent.getIntExtra(EXTRA_VOD_ID, -1)
        vodExt = intent.getStringExtra(EXTRA_VOD_EXT)

        setupClicks()

        txtPlay.text = "Assista agora"
        txtName.text = vodName
        txtDescription.text = "Carregando sinopse\u2026"

        // Favorite state is only loaded for a valid id; otherwise the icon keeps the alpha set in
        // the layout.
        if (vodId > 0) {
            isFavoriteMovie = FavoritesManager.isFavoriteMovie(this, vodId)
            updateFavUi(isFavoriteMovie)
        }

        // Runs after the placeholders are set, so "Carregando sinopse…" shows until the response
        // replaces it.
        fetchVodInfo()
    }

    private fun initUI() {
        movieBg = findViewById(R.id.movie_bg)
        poster = findViewById(R.id.image_logo)

        btnBack = findViewById(R.id.btn_back)
        btnPlay = findViewById(R.id.btn_play)
        btnFav = findViewById(R.id.btn_fav)
        imageFav = findViewById(R.id.image_fav)
        txtPlay = findViewById(R.id.txt_play)

        txtName = findViewById(R.id.txt_name)
        txtYear = findViewById(R.id.txt_year)
        txtGenre = findViewById(R.id.txt_genre)
        // The cast view is optional in some layouts
        try {
            txtCast = findViewById(R.id.txt_cast)
        } catch (e: Exception) {
            txtCast = null
        }
        txtRating = findViewById(R.id.txt_rating)
        txtDuration = findViewById(R.id.txt_duration)
        txtAdded = findViewById(R.id.txt_added)
        txtDescription = findViewById(R.id.txt_description)

        progressBar = findViewById(R.id.progress_bar)
    }

    private fun setupClicks() {
        btnBack.setOnClickListener { finish() }

        btnPlay.setOnClickListener {
            if (vodId <= 0) {
                Toast.makeText(this, "VOD inv\u00e1lido.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Passes on the same three extras under the same keys, so the player reads them with
            // these constants.
            val intent = Intent(this, VodPlayerActivity::class.java).apply {
                putExtra(EXTRA_VOD_NAME, vodName)
                putExtra(EXTRA_VOD_ID, vodId)
                putExtra(EXTRA_VOD_EXT, vodExt)
            }
            startActivity(intent)
        }

        btnFav.setOnClickListener {
            if (vodId <= 0) return@setOnClickListener
            // Updates storage first, then the local flag, so the icon matches what was saved.
            if (isFavoriteMovie) {
                FavoritesManager.removeFavoriteMovie(this, vodId)
                isFavoriteMovie = false
            } else {
                FavoritesManager.addFavoriteMovie(this, vodId)
                isFavoriteMovie = true
            }
            updateFavUi(isFavoriteMovie)
        }
    }

    private fun updateFavUi(fav: Boolean) {
        // A favorite shows at full opacity, and a non-favorite is dimmed to 0.45.
        imageFav.alpha = if (fav) 1.0f else 0.45f
    }

    /**
     * Builds a new client and Retrofit instance on every call. Retrofit rejects a base URL that
     * does not end in "/", and that exception is caught by fetchVodInfo's catch block.
     */
    private fun createApi(baseUrl: String): ApiService {
        val client = OkHttpClient.Builder().build()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    private fun fetchVodInfo() {
        // Exits early with a message and hides the progress bar, so the spinner never stays
        // visible.
        if (!credentialsManager.areCredentialsAvailable() || vodId <= 0) {
            txtDescription.text = "Detalhes indispon\u00edveis."
            progressBar.visibility = View.GONE
            return
        }

        val baseUrl = credentialsManager.getBaseUrl()!!
        val username = credentialsManager.getUsername()!!
        val password = credentialsManager.getPassword()!!

        progressBar.visibility = View.VISIBLE

        scope.launch {
            try {
                val api = withContext(Dispatchers.IO) {
                    createApi(baseUrl)
                }
                val response = withContext(Dispatchers.IO) {
                    api.getVodInfo(username, password, vodId)
                }

                // Hidden for both successful and unsuccessful HTTP responses; the catch block
                // hides it when an exception is thrown.
                progressBar.visibility = View.GONE

                if (response.isSuccessful) {
                    val body: VodInfoResponse? = response.body()

                    // A null, empty or whitespace-only plot such as "   " trims to blank and
                    // becomes the "not available" text.
                    val plot = body?.info?.plot?.trim().orEmpty().ifBlank { "Sinopse n\u00e3o dispon\u00edvel." }
                    txtDescription.text = plot

                    // Each field prefers the info object, then movieData, and finally an empty
                    // string. Rating is the exception: it falls back from imdbRating to rating,
                    // both within info.
                    txtYear.text = body?.info?.releaseDate ?: body?.movieData?.releaseDate ?: ""
                    txtGenre.text = body?.info?.genre ?: body?.movieData?.genre ?: ""
                    txtCast?.text = body?.info?.cast ?: body?.movieData?.cast ?: ""
                    txtRating.text = body?.info?.imdbRating ?: body?.info?.rating ?: ""
                    txtDuration.text = body?.info?.duration ?: body?.movieData?.duration ?: ""
                    txtAdded.text = ""

                    val movieImage = body?.info?.movieImage
                    // backdrop_path may be a single string or an array of URLs
                    val backdrop = body?.info?.backdropPath
                        ?.let { el ->
                            when {
                                // JSON null gives null. An array gives its first element, so
                                // ["a","b"] gives "a", or null when it is empty. Any other value
                                // is read as a string.
                                el.isJsonNull -> null
                                el.isJsonArray -> el.asJsonArray.let { arr -> if (arr.size() > 0) arr[0].asString else null }
                                else -> el.asString
                            }
                        }

                    if (!movieImage.isNullOrBlank()) {
                        // Only the poster sets an error drawable, so a failed load falls back to
                        // the logo. The background keeps only its placeholder.
                        Picasso.get()
                            .load(movieImage)
                            .placeholder(R.drawable.logo)
                            .error(R.drawable.logo)
                            .into(poster)
                    }

                    // Uses a non-blank backdrop if there is one, otherwise the poster URL, so a
                    // backdrop of "" falls back to movieImage.
                    val bgUrl = backdrop?.takeIf { it.isNotBlank() } ?: movieImage
                    if (!bgUrl.isNullOrBlank()) {
                        Picasso.get()
                            .load(bgUrl)
                            .placeholder(R.drawable.logo)
                            .into(movieBg)
                    }

                } else {
                    // A non-2xx response leaves the year, genre and other fields as they were set
                    // in onCreate.
                    txtDescription.text = "Erro na resposta do servidor."
                }

            } catch (t: Throwable) {
                // Catches any Throwable from building the API, the network call or parsing the
                // JSON, and reports it on screen and in the log.
                progressBar.visibility = View.GONE
                txtDescription.text = "Erro ao carregar dados."
                Log.e("FilmeDetalhes", "Erro get_vod_info: ${t.message}")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any request still running, so it never writes to views after the activity is
        // destroyed.
        scope.coroutineContext[Job]?.cancel()
    }

    companion object {
        /**
         * Keys shared with VodPlayerActivity through the intent built in setupClicks.
         */
        const val EXTRA_VOD_NAME = "extra_vod_name"
        const val EXTRA_VOD_ID = "extra_vod_id"
        const val EXTRA_VOD_EXT = "extra_vod_ext"
    }
}
