/*
 * Shows the cached movie catalogue as a vertical category list beside a five-column movie grid,
 * with three built-in categories (favorites, continue watching, recent) placed ahead of the cached
 * ones. Streams are read once from CacheManager when the view is created. Picking a category runs
 * filterFilmesByCategory, which pushes the matching streams into the grid adapter, and onResume
 * runs the same filter again for the last pick. Clicking a movie opens the detail activity, behind
 * a PIN prompt for titles PinProtector flags. The header links, the search panel, an A–Z/Z–A sort
 * dialog and a back-press handler complete the screen.
 */
package com.example.unitv.fragments

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.activities.CanaisActivity
import com.example.unitv.activities.FilmesActivity
import com.example.unitv.activities.SeriesActivity
import com.example.unitv.activities.VodPlayerActivity
import com.example.unitv.adapters.CategoriaAdapter
import com.example.unitv.adapters.VodStreamAdapter
import com.example.unitv.models.VodCategory
import com.example.unitv.models.VodStream
import com.example.unitv.utils.CacheManager

class FilmesFragment : Fragment() {

    private lateinit var rvCategorias: RecyclerView
    private lateinit var rvFilmes: RecyclerView
    private lateinit var filmesAdapter: VodStreamAdapter

    /**
     * Full VOD list loaded from the cache in onCreateView; every category filter starts from this
     * list.
     */
    private var vodStreams: List<VodStream> = emptyList()
    /**
     * Category currently shown; onResume re-filters with it and sortCategories scrolls back to it
     * by id.
     */
    private var lastSelectedCategory: VodCategory? = null
    /**
     * Synthetic entries plus cached categories in display order; sortCategories reads and replaces
     * it.
     */
    private var categoriasComSinteticasCache: MutableList<VodCategory> = mutableListOf()
    private var categoriaAdapterRef: CategoriaAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_filmes, container, false)

        rvCategorias = view.findViewById(R.id.rvCategorias)
        rvFilmes = view.findViewById(R.id.rvFilmes)

        // A missing cache gives an empty list, so every filter then returns an empty grid.
        vodStreams = CacheManager.loadVodStreams(requireContext()) ?: emptyList()
        Log.d("FilmesFragment", "Total de streams de VOD (filmes) carregados do cache: ${vodStreams.size}")

        // The grid must be set up before the categories, because setting up the categories filters
        // into the grid adapter right away.
        setupFilmesRecyclerView()
        setupCategoriasRecyclerView()

        // Eventos dos textos de navegação: Live / Movie / Series
        view.findViewById<View>(R.id.txt_live)?.setOnClickListener {
            startActivity(android.content.Intent(requireContext(), CanaisActivity::class.java))
        }
        view.findViewById<View>(R.id.txt_movie)?.setOnClickListener {
            startActivity(android.content.Intent(requireContext(), FilmesActivity::class.java))
        }
        view.findViewById<View>(R.id.txt_series)?.setOnClickListener {
            startActivity(android.content.Intent(requireContext(), SeriesActivity::class.java))
        }
        // Busca
        view.findViewById<View>(R.id.ly_search)?.setOnClickListener {
            openSearchFragment()
        }
        // Ordenação (AZ/ZA)
        view.findViewById<View>(R.id.sort_spinner)?.setOnClickListener {
            showSortDialog()
        }

        return view
    }

    private fun setupCategoriasRecyclerView() {
        val vodCategories: List<VodCategory> = CacheManager.loadVodCategories(requireContext()) ?: emptyList()
        Log.d("FilmesFragment", "Total de categorias de VOD (filmes) carregadas do cache: ${vodCategories.size}")

        val categoriasComSinteticas = mutableListOf<VodCategory>()
        // Sintéticas: favorites (-1), continue_watch (-1), recent (-1)
        categoriasComSinteticas.add(0, VodCategory("favorites", "Favoritos", -1))
        // The synthetic ids are matched as strings in filterFilmesByCategory, and sortCategories
        // relies on them sitting at indexes 0–2.
        categoriasComSinteticas.add(1, VodCategory("continue_watch", "Continuar Assistindo", -1))
        categoriasComSinteticas.add(2, VodCategory("recent", "Recentes Lancados", -1))
        categoriasComSinteticas.addAll(vodCategories)

        // Guarda em cache para uso nas ordenações
        categoriasComSinteticasCache = categoriasComSinteticas.toMutableList()

        // The click callback receives a value of broader type, so only VodCategory items are acted
        // on.
        val categoriaAdapter = CategoriaAdapter(categoriasComSinteticas) { categoria ->
            if (categoria is VodCategory) {
                Log.d("FilmesFragment", "Categoria selecionada: ${categoria.categoryName} (ID: ${categoria.categoryId})")
                lastSelectedCategory = categoria
                filterFilmesByCategory(categoria)
            }
        }

        categoriaAdapterRef = categoriaAdapter

        rvCategorias.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvCategorias.adapter = categoriaAdapter

        if (categoriasComSinteticas.isNotEmpty()) {
            // Seleciona a primeira categoria real; sem ela, usa "recent"
            val categoriaPadrao =
                categoriasComSinteticas.getOrNull(3)
                    ?: categoriasComSinteticas.getOrNull(2)

            categoriaPadrao?.let {
                filterFilmesByCategory(it)
                lastSelectedCategory = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Substitui onBackPressed() obsoleto
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Entries such as the one added by openSearchFragment are popped first.
                if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack()
                } else {
                    // Nas activities hospedeiras, encerra a activity; senão, pergunta
                    val act = requireActivity()
                    val hosts = setOf(
                        "com.example.unitv.activities.FilmesActivity",
                        "com.example.unitv.activities.CanaisActivity",
                        "com.example.unitv.activities.SeriesActivity"
                    )
                    // The activity class name is compared with the three host activities; those
                    // close on back, and any other host asks before closing the whole task.
                    if (act::class.java.name in hosts) {
                        act.finish()
                    } else {
                        showExitConfirmation()
                    }
                }
            }
        })

        // Reconfigura as listas
        setupFilmesRecyclerView()
        // Both adapters are rebuilt here, so the category order comes back from the cache unsorted
        // and the default category is selected again.
        setupCategoriasRecyclerView()
    }

    private fun showExitConfirmation() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Sair")
            .setMessage("Tem certeza que deseja sair do aplicativo?")
            .setPositiveButton("Sim") { _, _ ->
                requireActivity().finishAffinity()
            }
            .setNegativeButton("Não") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun setupFilmesRecyclerView() {
        // Built with an empty list; the data comes only through updateData in
        // filterFilmesByCategory.
        filmesAdapter = VodStreamAdapter(emptyList()) { vod ->
            Log.d("FilmesFragment", "Clique no filme: ${vod.name}")
            // Titles that canalEhAdulto flags open only when solicitarPin reports ok = true. A
            // refusal is only logged.
            if (com.example.unitv.utils.PinProtector.canalEhAdulto(vod.name)) {
                com.example.unitv.utils.PinProtector.solicitarPin(requireContext()) { ok ->
                    if (ok) openFilmeDetalhes(vod) else Log.d("FilmesFragment", "Acesso negado por PIN.")
                }
            } else {
                openFilmeDetalhes(vod)
            }
        }

        val numberOfColumns =5
        val layoutManager = GridLayoutManager(requireContext(), numberOfColumns)
        rvFilmes.layoutManager = layoutManager
        rvFilmes.adapter = filmesAdapter
    }

    private fun filterFilmesByCategory(categoria: VodCategory) {
        // Garante que o adapter exista
        val adapter = rvFilmes.adapter as? VodStreamAdapter ?: return

        val filteredFilmes: List<VodStream> = when (categoria.categoryId) {
            "favorites" -> {
                val favoritos = com.example.unitv.utils.FavoritesManager.getFavoriteMovieIds(requireContext())
                // Favorite ids are stored as strings, so each streamId is converted before the
                // lookup.
                vodStreams.filter { favoritos.contains(it.streamId.toString()) }
            }
            "recent" -> getRecentVodStreams(daysWindow = 30, limit = 120)
            "continue_watch" -> getContinueWatchingVodStreams(limit = 200)
            else -> vodStreams.filter { it.categoryId == categoria.categoryId }
        }

        Log.d("FilmesFragment", "Filmes encontrados para a categoria '${categoria.categoryName}': ${filteredFilmes.size}")
        adapter.updateData(filteredFilmes)
    }

    private fun openFilmeDetalhes(vod: VodStream) {
        val intent = Intent(requireContext(), com.example.unitv.activities.FilmeDetalhesActivity::class.java)
        intent.putExtra("extra_vod_name", vod.name)
        intent.putExtra("extra_vod_id", vod.streamId)
        intent.putExtra("extra_vod_ext", vod.containerExtension)
        startActivity(intent)
    }

    private fun openVodPlayer(vod: VodStream) {
        val intent = Intent(requireContext(), VodPlayerActivity::class.java)
        intent.putExtra("extra_vod_name", vod.name)
        intent.putExtra("extra_vod_id", vod.streamId)
        intent.putExtra("extra_vod_ext", vod.containerExtension)
        startActivity(intent)
    }

    /**
     * Running the filter again reads favorites and resume positions anew, so changes saved by
     * other screens show here on return.
     */
    override fun onResume() {
        super.onResume()
        // Se já há categoria selecionada, reaplica o filtro
        lastSelectedCategory?.let { filterFilmesByCategory(it) }
    }

    // Converte added -> epoch em ms (aceita segundos ou ms)
    private fun parseAddedMillis(added: String?): Long {
        val raw = added?.trim() ?: return 0L
        val asLong = raw.toLongOrNull() ?: return 0L
        // Valores com 10 dígitos são segundos; converte para ms
        return if (asLong in 1_000_000_000..9_999_999_999) asLong * 1000 else asLong
    }

    private fun getRecentVodStreams(daysWindow: Int = 30, limit: Int = 100): List<VodStream> {
        val now = System.currentTimeMillis()
        // For 30 days this is 30 × 86400000 = 2592000000 ms before now.
        val windowMs = daysWindow.toLong() * 24L * 60L * 60L * 1000L
        val minTime = now - windowMs
        return vodStreams.asSequence()
            .sortedByDescending { parseAddedMillis(it.added) }
            .filter { vod ->
                val t = parseAddedMillis(vod.added)
                when {
                    t == 0L -> true                 // mantém se não tem data
                    t >= minTime -> true            // entra se dentro da janela
                    else -> false
                }
            }
            .take(limit)
            .toList()
    }

    private fun getContinueWatchingVodStreams(limit: Int = 200): List<VodStream> {
        // Resume data is kept per stream in the "vod_resume" preferences under "vod_<id>" for the
        // position and "vod_dur_<id>" for the duration.
        val prefs = requireContext().getSharedPreferences("vod_resume", android.content.Context.MODE_PRIVATE)
        return vodStreams.asSequence()
            .mapNotNull { vod ->
                val key = vod.streamId
                val pos = prefs.getLong("vod_$key", 0L)
                val dur = prefs.getLong("vod_dur_$key", 0L)
                // A stream counts as started only when both values are positive. The result keeps
                // catalogue order, not recency of viewing.
                if (pos > 0L && dur > 0L) vod else null
            }
            .take(limit)
            .toList()
    }

    private fun openSearchFragment() {
        val fragment = SearchFragment()
        // The host activity's fragment_container_host is preferred, then fragment_container. The
        // found view's id is used as the replace target.
        val container = (activity?.findViewById<View?>(R.id.fragment_container_host)?.id
            ?: activity?.findViewById<View?>(R.id.fragment_container)?.id)
        if (container != null) {
            parentFragmentManager.beginTransaction()
                .replace(container, fragment)
                .addToBackStack(null)
                .commit()
        } else {
            Log.w("FilmesFragment", "Nenhum container de fragment encontrado para abrir SearchFragment.")
        }
    }

    // Exibe dialog de ordenação
    private fun showSortDialog() {
        // The dialog view has no parent, so its layout params come from the AlertDialog.
        val view = android.view.LayoutInflater.from(requireContext()).inflate(R.layout.dialog_sort_categories, null, false)
        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
        view.findViewById<View>(R.id.option_az)?.setOnClickListener {
            // Each option sorts the list and closes the dialog.
            sortCategories(ascending = true)
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.option_za)?.setOnClickListener {
            sortCategories(ascending = false)
            dialog.dismiss()
        }
        dialog.show()
    }

    // Ordena as categorias mantendo as 3 sintéticas fixas no topo
    private fun sortCategories(ascending: Boolean) {
        if (categoriasComSinteticasCache.isEmpty()) return

        // coerceAtMost keeps take and drop within range if the list has fewer than three entries.
        val fixed = categoriasComSinteticasCache.take(3.coerceAtMost(categoriasComSinteticasCache.size))
        val real = categoriasComSinteticasCache.drop(3.coerceAtMost(categoriasComSinteticasCache.size))

        // Names are lowercased, so the order ignores case. For example, "acao" sorts before
        // "Drama".
        val sortedReal = if (ascending) real.sortedBy { it.categoryName.lowercase() }
        else real.sortedByDescending { it.categoryName.lowercase() }

        val newList = (fixed + sortedReal).toMutableList()
        // The sorted list becomes the new base, so a later sort works on this order.
        categoriasComSinteticasCache = newList

        // Only the category list is reordered; the grid keeps the movies it is showing.
        categoriaAdapterRef?.updateData(newList)

        // Se havia categoria selecionada, rola até ela pelo id
        lastSelectedCategory?.let { lastSel ->
            val idx = newList.indexOfFirst { it.categoryId == lastSel.categoryId }
            if (idx >= 0) {
                // Posted, so the scroll runs after the adapter update has been handled.
                rvCategorias.post { rvCategorias.scrollToPosition(idx) }
            }
        }
    }
}
