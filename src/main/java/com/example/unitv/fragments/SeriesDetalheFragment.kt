/*
 * Shows one series passed in the fragment arguments and lists its seasons and episodes for
 * playback. onCreate reads the Series argument, onCreateView binds the views, and onViewCreated
 * fills them from that object before starting a server request. On success, the request, back on
 * the main thread, overwrites the text fields and builds the seasons list, which in turn builds
 * the episode list for the first season. Choosing a season rebuilds the episode list and stores it
 * in currentEpisodes. Clicking an episode reads that stored list to build a queue from that
 * episode onward and starts SeriesPlayerActivity with it.
 */
package com.example.unitv.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.activities.SeriesPlayerActivity
import com.example.unitv.adapters.EpisodioAdapter
import com.example.unitv.adapters.TemporadaAdapter
import com.example.unitv.models.Episode
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesInfo
import com.example.unitv.network.RetrofitClient
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesDetalheFragment : Fragment() {
    /**
     * Assigned only in onCreate when arguments exist; without arguments, the read in onViewCreated
     * throws because the lateinit property was never set.
     */
    private lateinit var serie: Series
    private lateinit var rvTemporadas: RecyclerView
    private lateinit var rvEpisodios: RecyclerView
    private lateinit var imgBackground: ImageView
    /**
     * Written on the IO thread from the response body and read only inside the following
     * main-thread block.
     */
    private var seriesInfo: SeriesInfo? = null
    /**
     * Sorted episodes of the season on screen; openSeriesPlayer searches it for the clicked
     * episode. It stays empty until a season with episodes is shown.
     */
    private var currentEpisodes: List<Episode> = emptyList()

    private lateinit var txtName: TextView
    private lateinit var txtPlot: TextView
    private lateinit var txtGenre: TextView
    private lateinit var txtCast: TextView
    private lateinit var txtRating: TextView
    private lateinit var txtYear: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast fails if the "serie" key is missing or holds another type.
            serie = it.getSerializable("serie") as Series
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_series_detalhe, container, false)
        imgBackground = view.findViewById(R.id.series_bg)
        txtName = view.findViewById(R.id.txtSerieName)
        txtPlot = view.findViewById(R.id.txtSeriePlot)
        txtGenre = view.findViewById(R.id.txtGenre)
        txtCast = view.findViewById(R.id.txtCast)
        txtRating = view.findViewById(R.id.txtRating)
        txtYear = view.findViewById(R.id.txtYear)
        rvTemporadas = view.findViewById(R.id.rvTemporadas)
        rvEpisodios = view.findViewById(R.id.rvEpisodios)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local values appear at once, so the screen is filled while the request runs; a
        // successful response then replaces them.
        loadSeriesDetails(serie)
        loadSeriesInfoFromApi(serie.seriesId)

        // Torna o RecyclerView focável e pede o foco
        rvEpisodios.isFocusable = true
        rvEpisodios.isFocusableInTouchMode = true
        // At this point the list has no adapter yet; setupEpisodiosRecyclerView asks for focus
        // again after it sets one.
        rvEpisodios.requestFocus()
    }

    private fun loadSeriesDetails(serie: Series) {
        // A blank cover becomes null, which Picasso accepts as "no image", while an empty path
        // string would make load throw.
        Picasso.get()
            .load(serie.cover.ifBlank { null })
            .into(imgBackground)

        txtName.text = serie.name
        // Null optional fields are shown as empty text.
        txtPlot.text = serie.plot ?: ""
        txtGenre.text = serie.genre ?: ""
        txtCast.text = serie.cast ?: ""
        txtRating.text = serie.rating ?: ""
        txtYear.text = serie.releaseDate ?: ""
    }

    private fun loadSeriesInfoFromApi(seriesId: Int) {
        val sharedPref = requireActivity().getSharedPreferences("UnitVPrefs", android.content.Context.MODE_PRIVATE)
        val username = sharedPref.getString("username", "") ?: ""
        val password = sharedPref.getString("password", "") ?: ""
        val baseUrl = sharedPref.getString("baseUrl", "") ?: ""

        // If any stored value is empty, no request is made, so the season and episode lists stay
        // unset.
        if (username.isEmpty() || password.isEmpty() || baseUrl.isEmpty()) {
            Toast.makeText(context, "Dados de login não encontrados.", Toast.LENGTH_LONG).show()
            return
        }

        val api = RetrofitClient.getApiForUrl(baseUrl)

        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed; views
        // are touched only inside withContext(Dispatchers.Main).
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = api.getSeriesInfo(
                    username = username,
                    password = password,
                    seriesId = seriesId.toString()
                )
                // A successful status with an empty body is treated like an error status.
                if (response.isSuccessful && response.body() != null) {
                    seriesInfo = response.body()
                    withContext(Dispatchers.Main) {
                        seriesInfo?.let { info ->
                            txtName.text = info.info.name
                            // The elvis keeps the value already shown from Series when the server
                            // field is null; the name, by contrast, is always replaced.
                            txtPlot.text = info.info.plot ?: txtPlot.text
                            txtGenre.text = info.info.genre ?: txtGenre.text
                            txtCast.text = info.info.cast ?: txtCast.text
                            txtRating.text = info.info.rating ?: txtRating.text
                            txtYear.text = info.info.releaseDate ?: txtYear.text
                            // A null or empty episode map leaves both lists unset.
                            setupTemporadasRecyclerView(info.episodes)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, "Erro ao carregar informações da série.", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Any exception, network or parsing, ends here and the screen keeps the values
                // from Series.
                withContext(Dispatchers.Main) {
                    Log.e("SeriesDetalhe", "Erro: ${e.message}")
                    Toast.makeText(context, "Erro de conexão ao carregar episódios", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setupTemporadasRecyclerView(episodesBySeason: Map<String, List<Episode>>?) {
        if (episodesBySeason.isNullOrEmpty()) return
        // Keys sort by numeric value, so "10","2","1" becomes "1","2","10" rather than the string
        // order "1","10","2"; non-numeric keys count as 0. The map is known to be non-empty here,
        // so first() on these keys cannot throw.
        val seasonKeys = episodesBySeason.keys.sortedBy { it.toIntOrNull() ?: 0 }

        // Each season click looks its key up in the same map and rebuilds the episode list.
        val adapter = TemporadaAdapter(seasonKeys) { selectedSeason ->
            val episodes = episodesBySeason[selectedSeason]
            setupEpisodiosRecyclerView(episodes)
        }

        rvTemporadas.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvTemporadas.adapter = adapter
        rvTemporadas.setHasFixedSize(true)

        // O foco na lista de episódios é pedido dentro de setupEpisodiosRecyclerView.
        setupEpisodiosRecyclerView(episodesBySeason[seasonKeys.first()])
    }

    private fun setupEpisodiosRecyclerView(episodes: List<Episode>?) {
        // A null or empty season returns early, so the previous adapter and currentEpisodes stay
        // as they were.
        if (episodes.isNullOrEmpty()) return

        // Ids sort numerically, e.g. "12","3" gives "3","12"; non-numeric ids count as 0 and come
        // first.
        val sortedEpisodes = episodes.sortedBy { it.id.toIntOrNull() ?: 0 }
        // Salva a lista atual para usar depois (queue)
        currentEpisodes = sortedEpisodes

        val adapter = EpisodioAdapter(sortedEpisodes) { episode ->
            Log.d("SeriesDetalhe", "CLIQUE NO EPISÓDIO: id=${episode.id} title=${episode.title}")
            openSeriesPlayer(episode)
        }

        // CONFIG PARA TV
        rvEpisodios.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // A new adapter replaces the old one on every season change instead of updating it.
        rvEpisodios.adapter = adapter
        rvEpisodios.setHasFixedSize(true)

        // Pede o foco depois que a lista foi configurada
        rvEpisodios.post {
            // Garante que o RecyclerView possa receber o foco
            rvEpisodios.isFocusable = true
            rvEpisodios.isFocusableInTouchMode = true
            rvEpisodios.requestFocus()
        }
    }

    private fun openSeriesPlayer(episode: Episode) {
        // --- Extrai episodeId do item clicado ---
        val clickedEpisodeId = episode.id.toIntOrNull() ?: extractIntField(episode, "id", "episode_id", "episodeId")

        // --- Extrai container extension quando existir ---
        val clickedContainerExt = when {
            // Queue entries use only the declared containerExtension with an "mp4" default. Only
            // the clicked episode tries the reflective lookup, and a blank value found there also
            // falls back to "mp4".
            episode.containerExtension.isNotBlank() -> episode.containerExtension
            else -> extractStringField(episode, "container_extension", "containerExtension", "extension")?.ifBlank { null } ?: "mp4"
        }

        // --- Extrai titulo ---
        val clickedEpisodeTitle = episode.title.ifBlank { serie.name }

        // extractIntField returns -1 when no field yields a number, so zero or negative ids stop
        // here before any intent is built.
        if (clickedEpisodeId <= 0) {
            Toast.makeText(requireContext(), "ID do episódio inválido.", Toast.LENGTH_SHORT).show()
            return
        }

        // --- Lista atual ---
        val allEpisodes = currentEpisodes
        // Matches on the raw id string; if the episode is not found, startIndex 0 makes the queue
        // the whole season. Example: with five episodes and the third clicked, idx is 2 and the
        // queue holds the third to fifth.
        val idx = allEpisodes.indexOfFirst { it.id == episode.id }
        val startIndex = if (idx >= 0) idx else 0

        // --- Monta fila só com episódios de ID numérico ---
        val queueIds = ArrayList<Int>()
        val queueExts = ArrayList<String>()
        val queueTitles = ArrayList<String>()

        for (i in startIndex until allEpisodes.size) {
            val ep = allEpisodes[i]
            // Non-numeric ids are skipped, and all three lists are added to together, so index i
            // in each describes the same episode.
            val epId = ep.id.toIntOrNull() ?: continue
            queueIds.add(epId)
            // Queue entries use only the declared containerExtension and fall back to "mp4".
            val epExt = ep.containerExtension.ifBlank { "mp4" }
            queueExts.add(epExt)
            queueTitles.add(ep.title.ifBlank { serie.name })
        }

        Log.d("SeriesDetalhe", "ABRINDO PLAYER: startId=$clickedEpisodeId queueSize=${queueIds.size}")

        // --- Cria Intent com o episódio, a fila e os dados da série ---
        val intent = Intent(requireContext(), SeriesPlayerActivity::class.java).apply {
            // The clicked episode is sent on its own and, when its id string is numeric, also as
            // the first queue entry.
            putExtra("extra_ep_title", clickedEpisodeTitle)
            putExtra("extra_ep_id", clickedEpisodeId)
            putExtra("extra_ep_ext", clickedContainerExt)
            // The ids go as an IntArray and the extensions and titles as string lists; all three
            // have the same length and order.
            putExtra("extra_queue_ids", queueIds.toIntArray())
            putStringArrayListExtra("extra_queue_exts", queueExts)
            putStringArrayListExtra("extra_queue_titles", queueTitles)

            putExtra("extra_series_id", serie.seriesId)
            putExtra("extra_series_name", serie.name)
            putExtra("extra_series_cover", serie.cover)
        }
        startActivity(intent)
    }

    // Helper segura para extrair campos int por reflexão
    private fun extractIntField(target: Any, vararg fieldNames: String): Int {
        for (name in fieldNames) {
            try {
                // getDeclaredField sees only fields declared on the object's own class, not
                // inherited ones; a missing name throws NoSuchFieldException, which is caught so
                // the next name is tried.
                val f = target.javaClass.getDeclaredField(name)
                f.isAccessible = true
                val v = f.get(target)
                // The first field that exists decides the result; an unparsable value gives -1
                // without trying the remaining names.
                return when (v) {
                    is Int -> v
                    is String -> v.toIntOrNull() ?: -1
                    else -> -1
                }
            } catch (_: Exception) { /* tenta o próximo */ }
        }
        // -1 means that none of the names matched a readable field.
        return -1
    }

    // Helper segura para extrair campos string por reflexão
    private fun extractStringField(target: Any, vararg fieldNames: String): String? {
        for (name in fieldNames) {
            try {
                val f = target.javaClass.getDeclaredField(name)
                f.isAccessible = true
                val v = f.get(target)
                // The first field found returns its text form, or null if its value is null, and
                // later names are not tried. The caller turns null or blank into "mp4".
                return v?.toString()
            } catch (_: Exception) { /* tenta o próximo */ }
        }
        return null
    }

}
