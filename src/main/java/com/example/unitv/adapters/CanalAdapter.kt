/*
 * Lists live channels in a RecyclerView, each row with a logo, name, category id and favourite
 * star, and each row focusable. Stable ids come from streamId, and updateData diffs the old and
 * new lists by streamId and then moves selectedPosition to the same channel in the new list.
 * Selection is updated both on click and on focus change, and each row's isSelected follows it. A
 * "fav_changed" payload triggers a partial rebind that only refreshes the star from
 * FavoritesManager.
 */
package com.example.unitv.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.unitv.R
import com.example.unitv.models.LiveStream
import com.example.unitv.utils.FavoritesManager

class CanalAdapter(
    private var canais: List<LiveStream>,
    private val onCanalClick: (LiveStream) -> Unit,
    private val onFavoriteToggled: ((LiveStream, Boolean) -> Unit)? = null
) : RecyclerView.Adapter<CanalAdapter.ViewHolder>() {

    /**
     * Stable ids need getItemId to be unique per row, so streamId must not repeat within the list.
     */
    init { setHasStableIds(true) }

    override fun getItemId(position: Int): Long =
        canais[position].streamId.toLong()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nomeCanal: TextView = itemView.findViewById(R.id.txtNomeCanalItem)
        val logoCanal: ImageView = itemView.findViewById(R.id.imgLogoCanal)
        val categoriaCanal: TextView = itemView.findViewById(R.id.txtCategoriaCanal)
        // Nullable so a row layout without imgFav still binds; every use goes through ?.let.
        val favIcon: ImageView? = itemView.findViewById(R.id.imgFav)

        init {
            itemView.isFocusable = true
            itemView.isFocusableInTouchMode = true

            itemView.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or is
                // not yet bound, and such clicks are ignored.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    selectedPosition = pos
                    onCanalClick(canais[pos])
                    itemView.requestFocus()
                }
            }
            // Returning true consumes the long press, so releasing after one does not also fire
            // the click listener.
            itemView.setOnLongClickListener { true }
        }
    }

    /**
     * Index into canais of the last clicked or focused row, -1 for none.
     */
    var selectedPosition: Int = -1
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_canal, parent, false)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val canal = canais[position]
        holder.nomeCanal.text = canal.name
        holder.categoriaCanal.text = "Categoria ID: ${canal.categoryId}"

        val icon = canal.streamIcon
        if (!icon.isNullOrBlank()) {
            Glide.with(holder.itemView.context)
                .load(canal.streamIcon)
                .placeholder(R.drawable.logo_placeholder)
                .error(R.drawable.logo_placeholder)
                .into(holder.logoCanal)
        } else {
            holder.logoCanal.setImageResource(R.drawable.logo_placeholder)
        }

        // Focus changes update selectedPosition and the focused view directly, without notifying,
        // so the row that loses focus clears its own selected flag.
        holder.itemView.isSelected = (position == selectedPosition)
        holder.itemView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Reads the position at focus time instead of the bound position, since the holder
                // may have moved since it was bound.
                selectedPosition = holder.bindingAdapterPosition
                v.isSelected = true
            } else {
                v.isSelected = false
            }
        }

        holder.favIcon?.let { starImg ->
            val isFav = FavoritesManager.isFavoriteLive(holder.itemView.context, canal.streamId.toString())
            starImg.visibility = if (isFav) View.VISIBLE else View.GONE
            starImg.contentDescription = if (isFav) "Canal favorito" else "Canal não favorito"

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // For this payload only the star is refreshed and the logo and text stay as they are; any
        // other payload falls through to the full bind via super.
        if (payloads.contains("fav_changed")) {
            val canal = canais[position]
            holder.favIcon?.let {
                val isFav = FavoritesManager.isFavoriteLive(holder.itemView.context, canal.streamId.toString())
                it.visibility = if (isFav) View.VISIBLE else View.GONE
                it.contentDescription = if (isFav) "Canal favorito" else "Canal não favorito"
            }
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int = canais.size

    fun updateData(newCanais: List<LiveStream>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = canais.size
            override fun getNewListSize(): Int = newCanais.size
            // Rows match by streamId and count as unchanged only when the whole LiveStream is
            // equal.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                canais[oldItemPosition].streamId == newCanais[newItemPosition].streamId
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                canais[oldItemPosition] == newCanais[newItemPosition]
        }
        // Taken before canais is replaced, since selectedPosition indexes the old list; a
        // selection at index 3 with streamId 77 that moves to index 1 leaves selectedPosition at
        // 1, or at -1 if 77 is gone.
        val prevSelectedId = canais.getOrNull(selectedPosition)?.streamId
        // The diff runs while canais is still the old list, because the callback reads it as the
        // old side.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        canais = newCanais
        selectedPosition = -1
        if (prevSelectedId != null) {
            val newIndex = canais.indexOfFirst { it.streamId == prevSelectedId }
            if (newIndex >= 0) selectedPosition = newIndex
        }
        // Dispatched after the swap, so any rebinds it triggers read the new list.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getItemAt(position: Int): LiveStream? = canais.getOrNull(position)

    /**
     * Returns -1 when no channel has this id.
     */
    fun getPositionByStreamId(id: Int): Int = canais.indexOfFirst { it.streamId == id }
}
