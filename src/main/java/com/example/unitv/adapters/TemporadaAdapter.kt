/*
 * Lists season labels as selectable items and remembers one chosen position in selectedPosition.
 * Clicks, Enter and D-pad center on a holder all go to selectSeason. selectSeason moves the
 * selection, rebinds the old and new rows and passes the chosen season string to the callback.
 * onBindViewHolder derives each row's selected state from selectedPosition, and its focus listener
 * keeps that state as focus moves.
 */
package com.example.unitv.adapters

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.unitv.R

class TemporadaAdapter(
    private val temporadas: List<String>,
    private val onTemporadaClick: (String) -> Unit
) : RecyclerView.Adapter<TemporadaAdapter.TemporadaViewHolder>() {

    /**
     * Starts at 0, so the first season shows as selected before any click.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemporadaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_temporada, parent, false)
        return TemporadaViewHolder(view)
    }

    override fun onBindViewHolder(holder: TemporadaViewHolder, position: Int) {
        val temporada = temporadas[position]
        // A season value of "2" renders as "Temp. 2".
        holder.txtTemporada.text = "Temp. $temporada"

        val isSelected = position == selectedPosition
        holder.itemView.isSelected = isSelected

        // A row reads as selected while it has focus or while it is the chosen one. Any running
        // animation is cancelled and the scale reset to 1.
        holder.itemView.setOnFocusChangeListener { v, hasFocus ->
            v.isSelected = hasFocus || position == selectedPosition
            v.animate().cancel()
            v.scaleX = 1f
            v.scaleY = 1f
        }
    }

    override fun getItemCount(): Int = temporadas.size

    /**
     * Declared inner so the holder can reach selectSeason and the adapter's selection state.
     */
    inner class TemporadaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtTemporada: TextView = itemView.findViewById(R.id.txtTemporada)

        init {
            itemView.setOnClickListener {
                selectSeason(adapterPosition)
            }

            // Consumes only key-down of Enter or D-pad center. Other keys return false, so normal
            // focus navigation still works.
            itemView.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                    selectSeason(adapterPosition)
                    true
                } else false
            }
        }
    }

    private fun selectSeason(position: Int) {
        // NO_POSITION means the holder is not bound to an item at event time, so nothing is
        // selected.
        if (position == RecyclerView.NO_POSITION) return
        val previous = selectedPosition
        selectedPosition = position
        // Both rows rebind so the old highlight clears and the new one appears. Choosing the same
        // row again notifies it twice and still fires the callback.
        notifyItemChanged(previous)
        notifyItemChanged(selectedPosition)
        onTemporadaClick(temporadas[position])
    }
}
