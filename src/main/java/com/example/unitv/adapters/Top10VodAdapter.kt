/*
 * Fills a ranked carousel where each card pairs a rank-number image with a VOD poster and an
 * optional rating. onBindViewHolder passes the item, its position and the shared drawable table to
 * VH.bind. bind maps the position to a rank image, shows or hides the rating and loads the poster.
 * Clicks, Enter and D-pad center on the poster call the callback. updateData replaces the whole
 * list and redraws all cards.
 */
package com.example.unitv.adapters

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.unitv.R
import com.example.unitv.models.VodStream
import com.squareup.picasso.Picasso

/**
 * Adapter del carrusel “TOP 10”.
 * Número (drawable 1-10) + poster del VOD.
 */
class Top10VodAdapter(
    private var items: List<VodStream>,
    private val onClick: (VodStream) -> Unit
) : RecyclerView.Adapter<Top10VodAdapter.VH>() {

    /**
     * Ordered so index 0 is rank 1 and index 9 is rank 10.
     */
    private val numberDrawables = intArrayOf(
        R.drawable.number_1, R.drawable.number_2, R.drawable.number_3, R.drawable.number_4, R.drawable.number_5,
        R.drawable.number_6, R.drawable.number_7, R.drawable.number_8, R.drawable.number_9, R.drawable.number_10
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_top10_number, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position], position, numberDrawables, onClick)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Redraws every card, since no per-item change is computed.
     */
    fun updateData(newItems: List<VodStream>) {
        items = newItems
        notifyDataSetChanged()
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgNumber: ImageView = itemView.findViewById(R.id.img_number)
        private val imgCover: ImageView = itemView.findViewById(R.id.img_cover)
        private val txtRating: TextView = itemView.findViewById(R.id.txt_rating)

        fun bind(
            vod: VodStream,
            position: Int,
            numberDrawables: IntArray,
            onClick: (VodStream) -> Unit
        ) {
            // Positions past 9 reuse the last image. For example, position 0 shows rank 1 and
            // position 12 shows rank 10.
            val idx = position.coerceIn(0, 9)
            imgNumber.setImageResource(numberDrawables[idx])

            // Rating opcional
            val rating = vod.rating?.trim()
            // A null or blank rating, or the literal text null, hides the label. A rating of " 7.5
            // " shows as "★ 7.5".
            if (!rating.isNullOrEmpty() && !rating.equals("null", ignoreCase = true)) {
                txtRating.visibility = View.VISIBLE
                txtRating.text = "★ $rating"
            } else {
                txtRating.visibility = View.GONE
            }

            // Poster con Picasso
            val icon = vod.streamIcon.trim()
            // A blank icon or the literal text null goes straight to the placeholder without a
            // request.
            if (icon.isEmpty() || icon.equals("null", ignoreCase = true)) {
                imgCover.setImageResource(R.drawable.ic_placeholder)
            } else {
                // Picasso shows the placeholder during the load and on failure. Only an
                // IllegalArgumentException thrown while building the request is caught.
                try {
                    Picasso.get()
                        .load(icon)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .fit()
                        .centerCrop()
                        .into(imgCover)
                } catch (e: IllegalArgumentException) {
                    imgCover.setImageResource(R.drawable.ic_placeholder)
                }
            }

            // Listeners sit on the cover rather than on itemView, so the key handler only fires
            // while the cover holds focus.
            imgCover.setOnClickListener { onClick(vod) }
            // Consumes only key-down of Enter or D-pad center. Other keys return false for normal
            // navigation.
            imgCover.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                    onClick(vod)
                    true
                } else false
            }
        }
    }
}
