/*
 * Shows a horizontal row of movie covers in a RecyclerView for navigation with a TV remote or
 * touch. Each bound row loads its VodStream icon with Picasso, or shows the placeholder when there
 * is no icon. Focus changes, clicks and OK/Enter key presses are handed back to the caller through
 * the two lambdas. updateData swaps in a new list and redraws every row.
 */
package com.example.unitv.ui.home

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.models.VodStream
import com.squareup.picasso.Picasso

class LastMoviesAdapter(
    private var items: List<VodStream>,
    private val onFocus: (VodStream) -> Unit,
    private val onClick: (VodStream) -> Unit
) : RecyclerView.Adapter<LastMoviesAdapter.VH>() {

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val cover: ImageView = v.findViewById(R.id.img_cover)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_v3_last_movie, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]

        // Usa imagem se existir, senão placeholder
        val logo = item.streamIcon.trim()
        // The trimmed icon counts as missing when it is empty or is the literal text "null" in any
        // case. For example, " NULL " shows the placeholder and makes no network request.
        if (logo.isNotEmpty() && !logo.equals("null", true)) {
            Picasso.get()
                .load(logo)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .fit()          // encaixa no tamanho do view
                .centerCrop()   // preenche
                .into(holder.cover)
        } else {
            // Setting the placeholder here is needed because holders are recycled, and a reused
            // view would otherwise keep the previous item's cover.
            holder.cover.setImageResource(R.drawable.ic_placeholder)
        }

        // Foco (DPAD)
        holder.cover.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onFocus(item)
        }

        // Clique (touch/teclado)
        holder.cover.setOnClickListener { onClick(item) }

        // Enter/OK no controle
        holder.cover.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // Only key-down of DPAD_CENTER or ENTER calls onClick and is consumed. Every other
                // key or action returns false, so DPAD movement still works normally.
                onClick(item); true
            } else false
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The list reference is replaced rather than copied, and notifyDataSetChanged rebinds every
     * row without diffing.
     */
    fun updateData(newItems: List<VodStream>) {
        items = newItems
        notifyDataSetChanged()
    }
}
