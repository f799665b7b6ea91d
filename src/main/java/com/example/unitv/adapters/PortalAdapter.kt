/*
 * Shows server URL entries as focusable rows for D-pad navigation, fills name and type with
 * fallback labels and reports clicks to a callback. submitList copies the given list into an
 * internal ArrayList and redraws every row, so later changes to the caller's list don't reach the
 * adapter until it is submitted again.
 */
package com.example.unitv.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.unitv.R
import com.example.unitv.models.AppInfoModel

import java.util.ArrayList

class PortalAdapter(
    private val onClick: (AppInfoModel.UrlModel) -> Unit
) : RecyclerView.Adapter<PortalAdapter.PortalViewHolder>() {

    /**
     * Owned by the adapter; only submitList changes it, always by clearing it and refilling it.
     */
    private val items = ArrayList<AppInfoModel.UrlModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<AppInfoModel.UrlModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortalViewHolder {
        // item_playlist_custom
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_playlist_custom, parent, false)
        return PortalViewHolder(view)
    }

    override fun onBindViewHolder(holder: PortalViewHolder, position: Int) {
        holder.bind(items[position], onClick)
    }

    override fun getItemCount(): Int = items.size

    class PortalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val txtName: TextView = itemView.findViewById(R.id.txt_playlist_name)
        private val txtType: TextView  = itemView.findViewById(R.id.txt_playlist_type)
        private val container: LinearLayout = itemView.findViewById(R.id.container_item)

        fun bind(model: AppInfoModel.UrlModel, onClick: (AppInfoModel.UrlModel) -> Unit) {
            // Preenchemos os textos com nome e tipo do modelo
            val nome = try { model.name ?: "" } catch (_:Exception){ "" }
            // A null, empty or blank name falls back to "Servidor Principal".
            txtName.text = if (nome.isNullOrBlank()) "Servidor Principal" else nome

            val tipo = try { model.type ?: "" } catch (_:Exception){ "" }
            // For type "live" this shows "Status: LIVE"; a null or blank type shows "Status:
            // Padrão".
            txtType.text = if (tipo.isNullOrBlank()) "Status: Padrão" else "Status: ${tipo.uppercase()}"

            // Focus / estilo quando o item receber foco (D-Pad)
            container.isFocusable = true
            container.isFocusableInTouchMode = true
            // Styling follows focus on the container, which is also what the click listener sits
            // on; gaining focus paints it amber with dark text, and losing focus clears the
            // background and restores light text.
            container.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    container.setBackgroundColor(Color.parseColor("#FFC107")) // amarelo
                    txtName.setTextColor(Color.BLACK)
                    txtType.setTextColor(Color.DKGRAY)
                } else {
                    // Resource id 0 removes the background instead of setting another colour.
                    container.setBackgroundResource(0)
                    txtName.setTextColor(Color.WHITE)
                    txtType.setTextColor(Color.LTGRAY)
                }
            }

            // Click
            container.setOnClickListener {
                onClick(model)
            }
        }
    }
}
