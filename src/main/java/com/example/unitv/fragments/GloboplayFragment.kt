/*
 * Shows the cached VOD streams whose names contain any word in globoplayKeywords, laid out in a
 * six-column grid, and opens the player when an item is tapped. onCreateView reads the cached list
 * into vodStreams, builds the adapter with an empty list, then passes it the filtered items
 * through updateData. The adapter must exist before the filter runs, because
 * loadAllGloboplayContents writes to the lateinit adapter. A tap goes from the adapter's callback
 * to openVodPlayer, which passes the item's name, id and extension to VodPlayerActivity as intent
 * extras.
 */
package com.example.unitv.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.activities.VodPlayerActivity
import com.example.unitv.adapters.VodStreamAdapter
import com.example.unitv.models.VodStream
import com.example.unitv.utils.CacheManager

class GloboplayFragment : Fragment() {

    private lateinit var rvGloboplay: RecyclerView
    private var vodStreams: List<VodStream> = emptyList()
    private lateinit var globoplayAdapter: VodStreamAdapter

    // Palavras-chave para identificar conteúdos Globoplay
    private val globoplayKeywords = listOf("GloboPlay", "Faroeste", "faroeste", "terror", "Terror", "Drama", "drama")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_globoplay, container, false)
        rvGloboplay = view.findViewById(R.id.rvGloboplay)

        // A null result from the cache becomes an empty list, so the filter below simply finds no
        // items instead of failing.
        vodStreams = CacheManager.loadVodStreams(requireContext()) ?: emptyList()
        Log.d("GloboplayFragment", "Total de streams VOD carregados do cache: ${vodStreams.size}")

        setupGloboplayRecyclerView()
        loadAllGloboplayContents()
        return view
    }

    private fun setupGloboplayRecyclerView() {
        globoplayAdapter = VodStreamAdapter(emptyList()) { vodContent ->
            Log.d("GloboplayFragment", "Clique no conteúdo Globoplay: ${vodContent.name}")
            openVodPlayer(vodContent)
        }

        // LAYOUT GRID 6 COLUNAS
        val numberOfColumns = 6
        rvGloboplay.layoutManager = GridLayoutManager(requireContext(), numberOfColumns)
        rvGloboplay.adapter = globoplayAdapter
    }

    private fun loadAllGloboplayContents() {
        // Filtra os conteúdos cujo nome contenha alguma das palavras-chave
        val globoplayContents = vodStreams.filter { stream ->
            val name = stream.name ?: ""
            // Matching ignores case, so a stream named "Drama Night" is kept because of "Drama"; a
            // null name becomes "" and matches no keyword.
            globoplayKeywords.any { keyword ->
                name.contains(keyword, ignoreCase = true)
            }
        }
        Log.d("GloboplayFragment", "Total de conteúdos Globoplay encontrados: ${globoplayContents.size}")
        // The matches go to the adapter, which was created with an empty list, so the grid starts
        // empty until this call.
        globoplayAdapter.updateData(globoplayContents)
    }

    private fun openVodPlayer(vod: VodStream) {
        // These extra keys are the only link to VodPlayerActivity, so renaming one here breaks
        // playback unless the activity reads the same string.
        val intent = Intent(requireContext(), VodPlayerActivity::class.java).apply {
            putExtra("extra_vod_name", vod.name)
            putExtra("extra_vod_id", vod.streamId)
            putExtra("extra_vod_ext", vod.containerExtension)
        }
        startActivity(intent)
    }
}
