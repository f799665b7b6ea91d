/*
 * Shows a vertical list of series categories beside a five-column grid of series, both filled from
 * data that CacheManager has cached on the device. Choosing a category filters the in-memory
 * allSeries list and hands the result to SeriesAdapter. Three built-in entries ("continue",
 * "favorites", "recent") come before the cached categories and are resolved by other sources: the
 * continue-watching manager, FavoritesManager, or the release date. A sort dialog reorders every
 * category after the first three, keeping categoriasCache and the category adapter in step. The
 * series grid must be set up before the categories, because setting up the categories runs the
 * first filter through seriesAdapter.
 */
package com.example.unitv.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.example.unitv.R
import com.example.unitv.activities.CanaisActivity
import com.example.unitv.activities.FilmesActivity
import com.example.unitv.activities.InfoSeriesActivity
import com.example.unitv.adapters.CategoriaAdapter
import com.example.unitv.adapters.Categorizable
import com.example.unitv.adapters.SeriesAdapter
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesCategory
import com.example.unitv.utils.CacheManager
import com.example.unitv.utils.ContinueWatchingSeriesManager
import com.example.unitv.utils.FavoritesManager
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.fragment.app.Fragment

class SeriesFragment : Fragment() {

    private lateinit var rvCategorias: RecyclerView
    private lateinit var rvSeries: RecyclerView

    private lateinit var seriesAdapter: SeriesAdapter
    /**
     * Loaded once per view creation and read by every filter; stays empty when the cache returns
     * null.
     */
    private var allSeries: List<Series> = emptyList()

    /**
     * Set on each category click; fields outlive the view, so a rebuilt view reapplies this choice
     * instead of the default.
     */
    private var selectedCategory: Categorizable? = null

    // guarda referência e cópia da lista para manter estável na ordenação
    private var categoriaAdapterRef: CategoriaAdapter? = null
    /**
     * A separate copy of the list given to the adapter at setup, so sorting reorders this copy
     * rather than that starting list.
     */
    private var categoriasCache: MutableList<Categorizable> = mutableListOf()

    /** Helpers de igualdade de ID (converte em texto e remove espaços) */
    private fun normalizeId(anyId: Any?): String =
        anyId?.toString()?.trim().orEmpty()

    /**
     * Compares IDs by trimmed text, so the number 12 and the string " 12" count as equal, and null
     * matches a blank ID.
     */
    private fun equalsId(a: Any?, b: Any?): Boolean =
        normalizeId(a) == normalizeId(b)

    /** Normaliza rótulo “ID | Nome” => “Nome” */
    private fun cleanCategoryLabel(label: String?): String {
        val t = label?.trim().orEmpty()
        // "12 | Drama" becomes "Drama"; with several bars only the first is cut, so "A|B|C"
        // becomes "B|C".
        return if (t.contains("|")) t.substringAfter("|").trim() else t
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_series, container, false)

        rvCategorias = view.findViewById(R.id.rvCategorias)
        rvSeries = view.findViewById(R.id.rvSeries)

        // Must be loaded before the setup calls below, since the first category filter runs during
        // setup.
        allSeries = CacheManager.loadSeries(requireContext()) ?: emptyList()
        Log.d("SeriesFragment", "Total de séries carregadas do cache: ${allSeries.size}")

        // The order matters: setupCategoriasRecyclerView filters right away and needs
        // seriesAdapter to exist already.
        setupSeriesRecyclerView()
        setupCategoriasRecyclerView()

        // Botões principais
        view.findViewById<View>(R.id.txt_live)?.setOnClickListener {
            startActivity(Intent(requireContext(), CanaisActivity::class.java))
        }
        view.findViewById<View>(R.id.txt_movie)?.setOnClickListener {
            startActivity(Intent(requireContext(), FilmesActivity::class.java))
        }
        view.findViewById<View>(R.id.txt_series)?.setOnClickListener { openSeriesFragment() }
        view.findViewById<View>(R.id.ly_search)?.setOnClickListener { openSearchFragment() }

        // Ordenação (A–Z / Z–A) ao clicar no ícone
        view.findViewById<View>(R.id.sort_spinner)?.setOnClickListener { showSortDialogXml() }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If this fragment manager has back-stack entries, back pops one; otherwise it closes a
        // known host activity or asks before leaving the app.
        val cb = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack()
                } else {
                    val act = requireActivity()
                    val hostActivities = listOf(
                        "com.example.unitv.activities.SeriesActivity",
                        "com.example.unitv.activities.FilmesActivity",
                        "com.example.unitv.activities.CanaisActivity"
                    )
                    // Hosts are matched by their fully qualified class name, so only these three
                    // exact names close the activity without asking.
                    if (hostActivities.contains(act.javaClass.name)) {
                        act.finish()
                    } else {
                        showExitConfirmation()
                    }
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, cb)
    }

    private fun showExitConfirmation() {
        // "Sim" calls finishAffinity, which finishes this activity and the ones below it in the
        // same task.
        AlertDialog.Builder(requireContext())
            .setTitle("Sair")
            .setMessage("Tem certeza que deseja sair do aplicativo?")
            .setPositiveButton("Sim") { _, _ -> requireActivity().finishAffinity() }
            .setNegativeButton("Não") { d, _ -> d.dismiss() }
            .show()
    }

    // ---------------------- Setup de Categorias ----------------------

    private fun setupCategoriasRecyclerView() {
        val categorias = CacheManager.loadSeriesCategories(requireContext()) ?: emptyList()
        Log.d("SeriesFragment", "Total de categorias de Séries carregadas do cache: ${categorias.size}")

        // The built-in entries use IDs that filterSeriesByCategory recognises by name; the -1 is
        // passed as each one's third value.
        val raw = mutableListOf<Categorizable>().apply {
            add(SeriesCategory("continue", "Continue Assistindo", -1))
            add(SeriesCategory("favorites", "Favoritos", -1))
            add(SeriesCategory("recent", "Recentes Lancados", -1))
            addAll(categorias)
        }

        // Cópia usada na ordenação
        categoriasCache = raw.toMutableList()

        val adapter = CategoriaAdapter(raw) { categoria ->
            selectedCategory = categoria
            filterSeriesByCategory(categoria)
        }.also { categoriaAdapterRef = it }

        rvCategorias.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvCategorias.adapter = adapter

        // Desativa animações de mudança
        (rvCategorias.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        rvCategorias.itemAnimator?.changeDuration = 0

        // Aplica a categoria selecionada ou a primeira disponível
        when {
            // Order of choice: the earlier selection, then the first cached category, then the
            // first built-in entry ("continue") when the cache has no categories.
            selectedCategory != null -> filterSeriesByCategory(selectedCategory!!)
            categorias.isNotEmpty() -> filterSeriesByCategory(categorias.first())
            else -> filterSeriesByCategory(raw.first())
        }
    }

    private fun setupSeriesRecyclerView() {
        // Starts empty; filterSeriesByCategory fills it through updateData.
        seriesAdapter = SeriesAdapter(emptyList()) { clickedSerie ->
            Log.d("SeriesFragment", "Clique na série: ${clickedSerie.name}")
            navigateToSeriesDetalhe(clickedSerie)
        }

        val numberOfColumns = 5
        rvSeries.layoutManager = GridLayoutManager(requireContext(), numberOfColumns)
        rvSeries.adapter = seriesAdapter

        // desativa animações de mudança
        (rvSeries.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        rvSeries.itemAnimator?.changeDuration = 0
        // Tells RecyclerView that data changes do not alter its own size, so updates skip relayout
        // of the list container.
        rvSeries.setHasFixedSize(true)
    }

    private fun filterSeriesByCategory(categoria: Categorizable) {
        Log.d("SeriesFragment", "Categoria selecionada: '${categoria.categoryName}' ID: '${categoria.categoryId}'")

        // Built-in IDs are checked first; any other ID is matched against the series' own
        // categoryId.
        val filteredSeries: List<Series> = when (normalizeId(categoria.categoryId)) {
            "favorites" -> {
                val favoriteIds = FavoritesManager.getFavoriteSeriesIds(requireContext())
                // Keeps the order of allSeries and compares each seriesId as text with the stored
                // favourite IDs.
                allSeries.filter { favoriteIds.contains(it.seriesId.toString()) }
            }
            "recent" -> getRecentSeries(days = 30, limit = 120)
            "continue" -> {
                // Result follows the order of the manager's IDs (at most 120); IDs missing from
                // allSeries are dropped, and if two series share an ID, associateBy keeps the
                // last.
                val ids = ContinueWatchingSeriesManager.getContinueSeriesIds(requireContext(), 120)
                val id2serie = allSeries.associateBy { it.seriesId.toString() }
                ids.mapNotNull { id2serie[it] }
            }
            else -> {
                // 1) tenta por ID
                var res = allSeries.filter {
                    // The fallback below runs only when this ID match returns nothing.
                    equalsId(it.categoryId, categoria.categoryId)
                }
                // 2) fallback por nome
                if (res.isEmpty()) {
                    val catName = cleanCategoryLabel(categoria.categoryName)
                    if (catName.isNotEmpty()) {
                        res = allSeries.filter {
                            val a = it.categoryName?.trim()
                            // A match is either the same category name ignoring case, or a series
                            // categoryId equal to the cleaned label, for labels that are
                            // themselves IDs.
                            a?.equals(catName, ignoreCase = true) == true ||
                                    equalsId(it.categoryId, catName)
                        }
                    }
                }
                res
            }
        }

        // Garante que a lista esteja visível e atualizada
        rvSeries.visibility = View.VISIBLE
        // Raises the grid above its siblings in the same parent so it is drawn on top.
        rvSeries.bringToFront()

        // Atualiza dados e volta ao topo
        seriesAdapter.updateData(filteredSeries)
        // Returns to the top so a new category does not open at the previous scroll offset.
        rvSeries.scrollToPosition(0)
    }

    // --------- Navegação ---------

    private fun navigateToSeriesDetalhe(serie: Series) {
        val intent = Intent(requireContext(), InfoSeriesActivity::class.java)
        // putExtra accepts the Series only as a Serializable or Parcelable, so InfoSeriesActivity
        // reads it back under the key "serie".
        intent.putExtra("serie", serie)
        startActivity(intent)
    }

    // --------- Helpers (recentes) ---------

    /**
     * Séries com releaseDate nos últimos [days] (ou sem data), mais recentes primeiro, limitadas a [limit].
     */
    private fun getRecentSeries(days: Int = 30, limit: Int = 100): List<Series> {
        val now = System.currentTimeMillis()
        // The 24L makes the product a Long: for days = 30 the result is 2,592,000,000 ms, which
        // would overflow an Int.
        val cutoff = now - days * 24L * 60L * 60L * 1000L
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        fun parseDate(dateStr: String?): Long = try {
            // Blank, unparsable or null-yielding dates all become 0, which the filter below treats
            // as "no date".
            if (dateStr.isNullOrBlank()) 0L else sdf.parse(dateStr)?.time ?: 0L
        } catch (e: Exception) { 0L }

        // Undated series (0) pass the filter but sort after every dated one. With limit 120, dated
        // series inside the window come first, newest first, and undated ones fill the remaining
        // slots.
        return allSeries
            .map { it to parseDate(it.releaseDate) }
            .filter { it.second == 0L || it.second >= cutoff } // mantém se sem data ou após cutoff
            .sortedByDescending { it.second }
            .take(limit)
            .map { it.first }
    }

    /** Converte "yyyy-MM-dd" em milissegundos; 0 se vazio ou inválido. */
    private fun parseReleaseDate(dateStr: String?): Long {
        // Same rule as parseDate inside getRecentSeries, but builds a new formatter on each call.
        if (dateStr.isNullOrBlank()) return 0L
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateStr)?.time ?: 0L
        } catch (e: Exception) { 0L }
    }

    // --------- Navegação auxiliar ---------

    private fun openSeriesFragment() {
        // A new instance, so it starts with no selected category and shows the default one.
        val frag = SeriesFragment()
        // Prefers fragment_container_host and falls back to fragment_container; only the ID is
        // used for the transaction.
        val containerId = activity?.findViewById<View>(R.id.fragment_container_host)?.id
            ?: activity?.findViewById<View>(R.id.fragment_container)?.id

        if (containerId != null) {
            // Added to the back stack, so the back callback pops back to this fragment.
            parentFragmentManager.beginTransaction()
                .replace(containerId, frag)
                .addToBackStack(null)
                .commit()
        } else {
            Log.w("SeriesFragment", "Nenhum container encontrado para abrir SeriesFragment.")
        }
    }

    private fun openSearchFragment() {
        // Uses the same container lookup and back-stack behaviour as openSeriesFragment.
        val frag = SearchFragment()
        val containerId = activity?.findViewById<View>(R.id.fragment_container_host)?.id
            ?: activity?.findViewById<View>(R.id.fragment_container)?.id

        if (containerId != null) {
            parentFragmentManager.beginTransaction()
                .replace(containerId, frag)
                .addToBackStack(null)
                .commit()
        } else {
            Log.w("SeriesFragment", "Nenhum container encontrado para abrir SearchFragment.")
        }
    }

    // ---------------------- Ordenação de Categorias ----------------------

    private fun showSortDialogXml() {
        // Inflated with no parent, since the dialog supplies the container through setView.
        val view = layoutInflater.inflate(R.layout.menu_sort_categories, null, false)
        val tvAz = view.findViewById<TextView>(R.id.tvAz)
        val tvZa = view.findViewById<TextView>(R.id.tvZa)

        // Built before the listeners so each click handler can close it after sorting.
        val dialog = AlertDialog.Builder(requireContext(), R.style.SortDialogStyle)
            .setView(view)
            .create()

        tvAz.setOnClickListener {
            sortCategories(ascending = true)
            dialog.dismiss()
        }
        tvZa.setOnClickListener {
            sortCategories(ascending = false)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Ordena mantendo os 3 primeiros itens fixos e rola até a categoria ativa.
     */
    private fun sortCategories(ascending: Boolean) {
        if (categoriasCache.isEmpty()) return

        // The first three are the built-in entries; with a list of two, fixedCount is 2 and
        // nothing is sorted.
        val fixedCount = minOf(3, categoriasCache.size)
        val fixed = categoriasCache.take(fixedCount)
        val rest = categoriasCache.drop(fixedCount)

        val sorted = if (ascending) {
            // lowercase() uses the invariant locale, and the sort is stable, so equal names keep
            // their relative order.
            rest.sortedBy { it.categoryName.lowercase() }
        } else {
            rest.sortedByDescending { it.categoryName.lowercase() }
        }

        categoriasCache = (fixed + sorted).toMutableList()

        // Atualiza o adapter
        categoriaAdapterRef?.updateData(categoriasCache)

        // Rola até a categoria ativa
        selectedCategory?.let { sel ->
            val idx = categoriasCache.indexOfFirst { it.categoryId == sel.categoryId }
            if (idx >= 0) {
                // Posted so the scroll runs after the adapter update has been laid out, when the
                // index points at the right row.
                rvCategorias.post {
                    rvCategorias.scrollToPosition(idx)
                }
            }
        }
    }
}
