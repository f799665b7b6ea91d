/*
 * Shows series as cards with a name, a cover image and a continue-watching bar, and reports taps
 * through the callback given at construction. onBindViewHolder passes each item and that callback
 * to SeriesViewHolder.bind. bind fills every view on each call because holders are recycled.
 * updateData swaps the whole list and redraws all rows.
 */
package com.example.unitv.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.unitv.R
import com.example.unitv.models.Series
import com.example.unitv.utils.ContinueWatchingSeriesManager
import com.squareup.picasso.Picasso

/**
 * The list is a var so updateData can replace it. The click callback stays fixed for the adapter's
 * lifetime.
 */
class SeriesAdapter(
    private var series: List<Series>,
    private val onSerieClick: (Series) -> Unit
) : RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_serie, parent, false)
    return SeriesViewHolder(view)
    }

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        val serie = series[position]
        holder.bind(serie, onSerieClick)
    }

    override fun getItemCount(): Int = series.size

    class SeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val serieName: TextView = itemView.findViewById(R.id.txtSerieName)
        private val serieCover: ImageView = itemView.findViewById(R.id.imgSerieCover)
        private val progressContinue: ProgressBar = itemView.findViewById(R.id.pb_continue)

        fun bind(serie: Series, onSerieClick: (Series) -> Unit) {
            serieName.text = serie.name

            // Trimming comes first, so a cover of only spaces counts as blank. A null or blank
            // cover goes to the placeholder without any Picasso request.
            val coverUrl = serie.cover?.trim()
            if (coverUrl.isNullOrEmpty()) {
                serieCover.setImageResource(R.drawable.ic_placeholder)
            } else {
                // Picasso shows the placeholder while loading and when the load fails. The catch
                // only covers exceptions thrown while the request is built or started.
                try {
                    Picasso.get()
                        .load(coverUrl)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .fit()
                        .centerCrop()
                        .into(serieCover)
                } catch (e: Exception) {
                    // fallback si falla Picasso
                    serieCover.setImageResource(R.drawable.ic_placeholder)
                }
            }

            // Progress is looked up by the series id as a string. No entry gives 0, which hides
            // the bar.
            val entry = ContinueWatchingSeriesManager.getEntry(itemView.context, serie.seriesId.toString())
            val progress = entry?.getProgressPercent() ?: 0
            // Both branches set visibility and progress, so a recycled holder never keeps another
            // series' bar.
            if (progress > 0) {
                progressContinue.visibility = View.VISIBLE
                progressContinue.max = 100
                progressContinue.progress = progress
            } else {
                progressContinue.visibility = View.GONE
                progressContinue.progress = 0
            }

            itemView.setOnFocusChangeListener { _, _ -> }

            // The listener captures the serie bound here, so a reused holder always reports the
            // item it currently shows.
            itemView.setOnClickListener {
                onSerieClick(serie)
            }
        }
    }

    /**
     * Redraws every row, since no per-item change is computed.
     */
    fun updateData(newSeries: List<Series>) {
        series = newSeries
        notifyDataSetChanged()
    }
}
