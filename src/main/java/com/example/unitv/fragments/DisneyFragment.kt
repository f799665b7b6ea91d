/*
 * Shows a six-column grid of cached VOD streams whose category name contains any word from a fixed
 * keyword list, matched without regard to case. onCreateView loads the streams from CacheManager,
 * builds the adapter, and then filters them against categories loaded from the same cache. The
 * adapter must exist before the filter pushes data into it. Tapping an item opens
 * VodPlayerActivity, and the back key asks for confirmation before closing the app.
 */
package com.example.unitv.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.activities.VodPlayerActivity
import com.example.unitv.adapters.VodStreamAdapter
import com.example.unitv.models.VodStream
import com.example.unitv.utils.CacheManager

class DisneyFragment : Fragment() {
    private lateinit var rvDisney: RecyclerView
    private lateinit var disneyAdapter: VodStreamAdapter
    private var vodStreams: List<VodStream> = listOf()

    /**
     * Because matching ignores case, the upper- and lower-case entries match exactly the same
     * names as their capitalized forms; for example, "Disney" alone already matches "DISNEY
     * FILMES".
     */
    private val disneyKeywords = listOf(
        "Disney",
        "Aventura",
        "Animacao",
        "ANIMACAO",
        "DISNEY",
        "aventura",
        "Fantasia",
        "fantasia"
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_disney, container, false)

        rvDisney = view.findViewById(R.id.rvDisney)

        // A null cache result becomes an empty list, so the grid shows nothing instead of failing.
        vodStreams = CacheManager.loadVodStreams(requireContext()) ?: emptyList()

        Log.d("DisneyFragment", "Total de streams VOD carregados do cache: ${vodStreams.size}")

        // The adapter must be created first, because showAllDisneyContent calls updateData on the
        // lateinit field and would throw if it ran before setup.
        setupDisneyRecyclerView()
        showAllDisneyContent()

        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to viewLifecycleOwner, so it is removed together with this view;
        // while it is registered, it replaces the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitConfirmation()
            }
        })
    }

    /**
     * Confirming calls finishAffinity, which finishes this activity and every activity below it in
     * the task that shares its affinity.
     */
    private fun showExitConfirmation() {
        AlertDialog.Builder(requireContext())
            .setTitle("Sair")
            .setMessage("Tem certeza que deseja sair do aplicativo?")
            .setPositiveButton("Sim") { _, _ ->
                requireActivity().finishAffinity()
            }
            .setNegativeButton("Não") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun setupDisneyRecyclerView() {
        // The adapter starts empty, and the filtered items arrive later through updateData.
        disneyAdapter = VodStreamAdapter(emptyList()) { disneyContent ->
            Log.d("DisneyFragment", "Clique no conteúdo Disney: ${disneyContent.name}")
            openVodPlayer(disneyContent)
        }

        val numberOfColumns = 6
        rvDisney.layoutManager = GridLayoutManager(requireContext(), numberOfColumns)
        rvDisney.adapter = disneyAdapter
    }

    private fun showAllDisneyContent() {
        val categories = CacheManager.loadVodCategories(requireContext()) ?: listOf()

        // Categorias cujo nome contém alguma das palavras-chave
        val disneyCategories = categories.filter { category ->
            disneyKeywords.any { keyword -> (category.categoryName ?: "").contains(keyword, ignoreCase = true) }
        }

        // A stream is kept only when its non-null categoryId equals the id of some matching
        // category; for example, a category "Filmes de Aventura" with id 12 keeps every stream
        // whose categoryId is 12.
        val filtered = vodStreams.filter { vod ->
            vod.categoryId != null && disneyCategories.any { it.categoryId == vod.categoryId }
        }

        Log.d("DisneyFragment", "Total de conteúdos Disney encontrados: ${filtered.size}")

        disneyAdapter.updateData(filtered)
    }

    private fun openVodPlayer(vod: VodStream) {
        // The player receives the stream's name, id and container extension under the extra_vod_*
        // keys.
        val intent = Intent(requireContext(), VodPlayerActivity::class.java).apply {
            putExtra("extra_vod_name", vod.name)
            putExtra("extra_vod_id", vod.streamId)
            putExtra("extra_vod_ext", vod.containerExtension)
        }
        startActivity(intent)
    }
}
