/*
 * Lists, in a six-column grid, the cached VOD streams whose names contain any word in
 * paramountKeywords, and opens VodPlayerActivity when one is tapped. The data path is one-way: the
 * cache feeds vodStreams once per view creation, the filter narrows it, and the result goes to the
 * adapter. Taps come back through the adapter's callback into openVodPlayer, which passes the
 * name, id and container extension as intent extras.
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

class ParamountFragment : Fragment() {

    private lateinit var rvParamount: RecyclerView
    private var vodStreams: List<VodStream> = emptyList()
    private lateinit var paramountAdapter: VodStreamAdapter

    // Palavras-chave para identificar conteúdos Paramount
    private val paramountKeywords = listOf("Paramount+", "Paramount", "comédia", "Comédia", "aventura", "Aventura", "ficção", "suspense")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_paramount, container, false)
        rvParamount = view.findViewById(R.id.rvParamount)

        // Carrega os streams VOD salvos no cache
        vodStreams = CacheManager.loadVodStreams(requireContext()) ?: emptyList()
        Log.d("ParamountFragment", "Total de streams VOD carregados do cache: ${vodStreams.size}")

        // The adapter has to be built first, since loadAllParamountContents writes to the lateinit
        // paramountAdapter and would throw if the order were reversed.
        setupParamountRecyclerView()
        loadAllParamountContents()
        return view
    }

    private fun setupParamountRecyclerView() {
        paramountAdapter = VodStreamAdapter(emptyList()) { vodContent ->
            Log.d("ParamountFragment", "Clique no conteúdo Paramount: ${vodContent.name}")
            openVodPlayer(vodContent)
        }

        // LAYOUT GRID 6 COLUNAS
        val numberOfColumns = 6
        rvParamount.layoutManager = GridLayoutManager(requireContext(), numberOfColumns)
        rvParamount.adapter = paramountAdapter
    }

    private fun loadAllParamountContents() {
        // Filtra os conteúdos cujo nome contenha alguma das palavras-chave
        val paramountContents = vodStreams.filter { stream ->
            val name = stream.name ?: ""
            // The comparison ignores case, so "Uma COMÉDIA" matches "comédia". A null name is
            // treated as "" and matches nothing, and a name hitting several keywords still appears
            // only once.
            paramountKeywords.any { keyword ->
                name.contains(keyword, ignoreCase = true)
            }
        }
        Log.d("ParamountFragment", "Total de conteúdos Paramount encontrados: ${paramountContents.size}")
        // Any previous list in the adapter is replaced by these matches; with an empty cache the
        // grid stays empty.
        paramountAdapter.updateData(paramountContents)
    }

    private fun openVodPlayer(vod: VodStream) {
        // The extra keys must match the strings VodPlayerActivity reads, and they are the same
        // three used by the Globoplay screen.
        val intent = Intent(requireContext(), VodPlayerActivity::class.java).apply {
            putExtra("extra_vod_name", vod.name)
            putExtra("extra_vod_id", vod.streamId)
            putExtra("extra_vod_ext", vod.containerExtension)
        }
        startActivity(intent)
    }
}
