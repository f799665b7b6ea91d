/*
 * Binds a list of episodes into rows that show a numbered title, a plot with fallback text, a
 * cover loaded through Picasso and a resume bar read from the series_resume preferences.
 * updateData replaces the whole list and redraws every row. Each bind reads the stored position
 * and duration for that episode and hides the bar when there is no data or the episode is past 95
 * percent. Each bind also passes its episode to the click callback.
 */
package com.example.unitv.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.unitv.R
import com.example.unitv.models.Episode
import com.example.unitv.models.EpisodeInfo
import com.squareup.picasso.Picasso

class EpisodioAdapter(
    private var episodios: List<Episode>,
    private val onEpisodioClick: (Episode) -> Unit
) : RecyclerView.Adapter<EpisodioAdapter.EpisodioViewHolder>() {

    inner class EpisodioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgEpisodioCover: ImageView = itemView.findViewById(R.id.imgEpisodioCover)
        private val txtEpisodioTitle: TextView = itemView.findViewById(R.id.txtEpisodioTitle)
        private val txtEpisodioPlot: TextView = itemView.findViewById(R.id.txtEpisodioPlot)
        private val progressResume: ProgressBar = itemView.findViewById(R.id.progressResume)


        fun bind(episodio: Episode, onEpisodioClick: (Episode) -> Unit) {
            val info: EpisodeInfo? = episodio.info

            // Título com número do episódio
            val episodioNumero = "E${episodio.episodeNum}: "
            // For episodeNum 3 and title "Pilot" this shows "E3: Pilot".
            txtEpisodioTitle.text = episodioNumero + episodio.title

            // Sinopse
            val plot = info?.plot ?: "Sinopse não disponível."
            txtEpisodioPlot.text = plot

            // Thumbnail / Cover do episódio
            val coverUrl = info?.image
            if (!coverUrl.isNullOrBlank()) {
                Picasso.get()
                    .load(coverUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(imgEpisodioCover)
            } else {
                // Set explicitly so a recycled view does not keep the previous episode's cover, and
                // its pending load is cancelled so it cannot land later.
                Picasso.get().cancelRequest(imgEpisodioCover)
                imgEpisodioCover.setImageResource(R.drawable.ic_placeholder)
            }

            // -------- Resume: pega da gaveta series_resume --------
            val epId = episodio.id.toIntOrNull() ?: -1


            // Ids that don't parse as an integer become -1 and, like zero or negative ids, skip
            // the preferences lookup entirely.
            if (epId > 0) {
                val (posMs, durMs) = loadResume(itemView.context, epId)
                if (posMs > 0 && durMs > 0) {

                    // With durMs 1,200,000, any position above 1,140,000 counts as finished and
                    // hides the bar.
                    val isFinished = posMs > durMs * 0.95
                    if (isFinished) {
                        // Episódio concluído -> não mostra barra
                        progressResume.visibility = View.GONE
                    } else {
                        // Episódio em andamento -> mostra barra
                        val progress = ((posMs.toDouble() / durMs.toDouble()) * 1000.0)
                            .toInt()
                            .coerceIn(1, 1000)
                        // The value is per mille of the duration, e.g. 300,000 of 1,200,000 ms
                        // gives 250; the coercion keeps a very small position at 1 rather than 0.
                        progressResume.progress =progress
                        progressResume.visibility = View.VISIBLE
                    }
                } else {
                    // Sem dados salvos -> sem barra
                    progressResume.visibility = View.GONE
                }
            } else {
                // ID inválido -> sem barra então
                progressResume.visibility = View.GONE
            }

            // Click de episódio
            itemView.setOnClickListener {
                // The listener is reassigned on every bind, so a recycled row always reports the
                // episode it currently shows.
                onEpisodioClick(episodio)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodioViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_episodio, parent, false)
        return EpisodioViewHolder(view)
    }

    override fun onBindViewHolder(holder: EpisodioViewHolder, position: Int) {
        holder.bind(episodios[position], onEpisodioClick)
    }

    override fun getItemCount(): Int = episodios.size

    fun updateData(newEpisodios: List<Episode>) {
        episodios = newEpisodios
        notifyDataSetChanged()
    }

    // --------- helper: ler da gaveta series_resume ----------
    private fun loadResume(context: Context, epId: Int): Pair<Long, Long> {
        // Keys are ep_<id> for the saved position and dur_ep_<id> for the duration; a missing key
        // reads as 0, which the caller treats as no saved progress.
        val prefs = context.getSharedPreferences("series_resume", Context.MODE_PRIVATE)
        val posKey = "ep_$epId"
        val durKey = "dur_ep_$epId"

        val posMs = prefs.getLong(posKey, 0L)
        val durMs = prefs.getLong(durKey, 0L)
        return posMs to durMs
    }
}
