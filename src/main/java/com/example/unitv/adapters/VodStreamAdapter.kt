/*
 * Shows VOD items as cards with a title, a poster and a resume bar, and reports clicks through the
 * constructor callback. bind fills the text and poster, then calls bindResumeProgress.
 * bindResumeProgress reads the saved playback position and duration from the vod_resume
 * preferences and turns them into a percentage. Each bind resets every view because holders are
 * recycled. updateData replaces the list and redraws all rows.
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
import com.example.unitv.models.VodStream
import com.squareup.picasso.Picasso

class VodStreamAdapter(
    private var vodStreams: List<VodStream>,
    private val onVodStreamClick: (VodStream) -> Unit
) : RecyclerView.Adapter<VodStreamAdapter.VodStreamViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodStreamViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vod_stream, parent, false)
        return VodStreamViewHolder(view)
    }

    override fun onBindViewHolder(holder: VodStreamViewHolder, position: Int) {
        val vodStream = vodStreams[position]
        holder.bind(vodStream, onVodStreamClick)
    }

    override fun getItemCount(): Int = vodStreams.size

    class VodStreamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val vodStreamName: TextView = itemView.findViewById(R.id.txtVodStreamName)
        private val vodStreamCover: ImageView = itemView.findViewById(R.id.imgVodStreamCover)
        private val progressVod: ProgressBar = itemView.findViewById(R.id.progressVod)

        fun bind(vodStream: VodStream, onVodStreamClick: (VodStream) -> Unit) {
            vodStreamName.text = vodStream.name

            // A blank icon or the literal text null goes to the placeholder without a request. Any
            // other value is loaded by Picasso, which also shows the placeholder while loading and
            // on error.
            val icon = vodStream.streamIcon.trim()
            if (icon.isEmpty() || icon.equals("null", ignoreCase = true)) {
                vodStreamCover.setImageResource(R.drawable.ic_placeholder)
            } else {
                try {
                    Picasso.get()
                        .load(icon)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .fit()
                        .centerCrop()
                        .into(vodStreamCover)
                } catch (e: IllegalArgumentException) {
                    // Covers request arguments that Picasso rejects while the request is being
                    // built.
                    vodStreamCover.setImageResource(R.drawable.ic_placeholder)
                }
            }
            // Runs on every bind, so the bar always reflects the saved state of the item now
            // shown.
            bindResumeProgress(vodStream)

            itemView.setOnFocusChangeListener { _, _ -> }
            itemView.setOnClickListener {
                onVodStreamClick(vodStream)
            }
        }

        private fun bindResumeProgress(vodStream: VodStream) {
            val ctx = itemView.context ?: return
            val sp = ctx.getSharedPreferences("vod_resume", Context.MODE_PRIVATE)
            val id = vodStream.streamId
            // Both values are keyed by streamId, and a missing key reads as 0.
            val pos = sp.getLong("vod_$id", 0L)
            val dur = sp.getLong("vod_dur_$id", 0L)
            // The bar appears only when both a position and a duration are saved. Otherwise it is
            // hidden and reset, so a recycled holder keeps no stale value.
            if (pos > 0L && dur > 0L) {
                // For example, pos 30000 and dur 120000 give 25. Pos 500 and dur 200000 give 0.25,
                // which truncates to 0 and is raised to 1 so any saved position shows. A pos
                // larger than dur is capped at 100.
                val pct = ((pos.toDouble() / dur.toDouble()) * 100).toInt().coerceIn(1, 100)
                progressVod.visibility = View.VISIBLE
                progressVod.max = 100
                progressVod.progress = pct
            } else {
                progressVod.visibility = View.GONE
                progressVod.progress = 0
            }
        }
    }

    /**
     * Redraws every row, since no per-item change is computed.
     */
    fun updateData(newVodStreams: List<VodStream>) {
        vodStreams = newVodStreams
        notifyDataSetChanged()
    }
}
