/*
 * Lets the user search the cached catalogue of films and series by name and opens the chosen item.
 * Both lists are loaded once in onCreate, and every later search filters them in memory. Typing
 * starts a 300 ms debounce timer whose task posts updateSearchResults back to the UI thread, while
 * the keyboard search action runs the search at once. updateSearchResults builds one mixed list of
 * headers, films and series for SearchAdapter, whose headers span a full grid row. Adult-flagged
 * films need a PIN before the player opens.
 */
package com.example.unitv.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.adapters.HeaderItem
import com.example.unitv.adapters.SearchAdapter
import com.example.unitv.models.Series
import com.example.unitv.models.VodStream
import com.example.unitv.utils.CacheManager
import com.example.unitv.utils.GridSpacingItemDecoration
import com.example.unitv.utils.PinProtector
import java.util.Locale
import java.util.Timer
import kotlin.concurrent.timerTask

class SearchActivity : AppCompatActivity() {

    private lateinit var inputSearch: EditText
    private lateinit var rvSearchResult: RecyclerView
    private lateinit var tvEmpty: TextView
    private lateinit var searchAdapter: SearchAdapter

    /**
     * In-memory snapshots of the cache taken once at creation; a null cache result becomes an
     * empty list, so searching never has to handle null.
     */
    private var allFilmes: List<VodStream> = emptyList()
    private var allSeries: List<Series> = emptyList()

    // Debounce para não recalcular a cada letra
    private var debounceTimer: Timer? = null
    /**
     * Quiet time in milliseconds that typing must pause for before a search runs.
     */
    private val debounceMs = 300L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        inputSearch = findViewById(R.id.inputSearch)
        rvSearchResult = findViewById(R.id.rvSearchResult)
        tvEmpty = findViewById(R.id.tvEmpty)

        setupRecyclerView()
        loadAllContentFromCache()
        setupSearchListeners()
        inputSearch.requestFocus()

        // Voltar fecha apenas a tela de busca
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun setupRecyclerView() {
        // The adapter starts empty and is filled only through updateSearchResults. A film opens at
        // once unless PinProtector.canalEhAdulto flags its name, and then it opens only when the
        // solicitarPin callback reports true. Series always go to the detail screen.
        searchAdapter = SearchAdapter(
            emptyList(),

            onMovieClick = { filme ->
                if (PinProtector.canalEhAdulto(filme.name)) {
                    // Filme adulto → pede PIN antes de abrir
                    PinProtector.solicitarPin(this) { autorizado ->
                        if (autorizado) openVodPlayer(filme)
                    }
                } else {
                    openVodPlayer(filme)
                }
            },

            onSeriesClick = { serie ->
                navigateToSeriesDetalhe(serie)
            }
        )

        val spanCount = 5

        val layoutManager = GridLayoutManager(this, spanCount).apply {
            // Cabeçalhos (tipo 0) ocupam a linha inteira
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Depends on SearchAdapter giving headers view type 0; a header takes all 5
                    // spans and fills its row, and each film or series takes 1 span, so five fit
                    // per row.
                    return if (searchAdapter.getItemViewType(position) == 0) spanCount else 1
                }
            }
        }

        rvSearchResult.apply {
            this.layoutManager = layoutManager
            adapter = searchAdapter
            addItemDecoration(GridSpacingItemDecoration(spanCount, 12))
        }
    }

    private fun loadAllContentFromCache() {
        allFilmes = CacheManager.loadVodStreams(this) ?: emptyList()
        allSeries = CacheManager.loadSeries(this) ?: emptyList()
        // An empty query matches nothing, so the screen opens with both the grid and the empty
        // message hidden instead of listing the whole catalogue.
        updateSearchResults("")
    }

    private fun setupSearchListeners() {
        // The IME search action or a hardware Enter key-down searches right away without the
        // debounce; returning true consumes the event so no other handler acts on it.
        inputSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                updateSearchResults(inputSearch.text.toString())
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }

        inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Cancela timer anterior e agenda nova busca com debounce
                debounceTimer?.cancel()
                // Each edit cancels the previous Timer and starts a new one, so only the last edit
                // within 300 ms triggers a search. Timer tasks run on a background thread, which
                // is why the update is posted with runOnUiThread.
                debounceTimer = Timer().apply {
                    schedule(timerTask {
                        runOnUiThread { updateSearchResults(s?.toString() ?: "") }
                    }, debounceMs)
                }
            }
        })
    }

    /**
     * The query is trimmed and lowercased, so "  Matrix " becomes "matrix". Films come first, then
     * series, and each section gets a header only when it has at least one match.
     */
    fun updateSearchResults(query: String) {
        val q = query.trim().lowercase(Locale.getDefault())

        val filmesRes = filterItems(allFilmes, q) { it.name }
        val seriesRes = filterItems(allSeries, q) { it.name }

        val combinedList = mutableListOf<Any>()

        if (filmesRes.isNotEmpty()) {
            combinedList.add(HeaderItem("Filmes Encontrados"))
            combinedList.addAll(filmesRes)
        }

        if (seriesRes.isNotEmpty()) {
            combinedList.add(HeaderItem("Séries Encontrados"))
            combinedList.addAll(seriesRes)
        }

        searchAdapter.updateData(combinedList)

        val hasResults = combinedList.isNotEmpty()
        rvSearchResult.isVisible = hasResults
        // The empty message shows only when a non-blank query found nothing; a blank query hides
        // both views.
        tvEmpty.isVisible = !hasResults && q.isNotEmpty()
    }

    private fun <T> filterItems(list: List<T>, query: String, nameSelector: (T) -> String?): List<T> {
        if (query.isEmpty()) return emptyList()
        // Case-insensitive substring match; a null name never matches, because comparing with true
        // turns null into false.
        return list.filter { nameSelector(it)?.lowercase(Locale.getDefault())?.contains(query) == true }
    }

    private fun openVodPlayer(vod: VodStream) {
        val intent = Intent(this, VodPlayerActivity::class.java).apply {
            putExtra("extra_vod_name", vod.name)
            putExtra("extra_vod_id", vod.streamId)
            // Passa a extensão do VOD
            putExtra("extra_vod_ext", vod.containerExtension)
        }
        startActivity(intent)
    }

    private fun navigateToSeriesDetalhe(serie: Series) {
        val intent = Intent(this, SeriesDetalheActivity::class.java).apply {
            // The whole Series object goes into the extra, so this overload compiles only if
            // Series is Parcelable or Serializable.
            putExtra("serie", serie)
        }
        startActivity(intent)
    }

    private fun hideKeyboard() {
        // Any failure is ignored, so at worst the keyboard stays on screen.
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(inputSearch.windowToken, 0)
        } catch (e: Exception) { }
    }

    override fun onDestroy() {
        // Cancels a pending debounce so no search task is posted after the activity is gone.
        debounceTimer?.cancel()
        super.onDestroy()
    }
}
