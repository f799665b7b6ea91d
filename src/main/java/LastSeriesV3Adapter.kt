/*
 * Shows a list of series as cover tiles for D-pad and touch use. Each bound row loads its cover
 * with Picasso, shows an optional star rating, and reports focus and selection of the cover
 * through the two constructor callbacks. updateData swaps the whole list later.
 */
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.unitv.R
import com.example.unitv.models.Series
import com.squareup.picasso.Picasso

/**
 * Adapter simples para exibição das últimas séries (V3).
 * Mostra capa (Picasso) e opcionalmente o rating em texto se houver.
 */
class LastSeriesV3Adapter(
    private var items: List<Series>,
    private val onClick: (Series) -> Unit,
    private val onFocus: (Series) -> Unit
) : RecyclerView.Adapter<LastSeriesV3Adapter.VH>() {

    /**
     * onBindViewHolder reaches the rating view only through a safe call, so a layout without it
     * just skips the rating.
     */
    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val imgCover: ImageView = v.findViewById(R.id.img_cover)
        // txtRating pode não existir neste layout — tratamos ausência
        val txtRating: TextView? = try { v.findViewById(R.id.txt_rating) } catch (e: Exception) { null }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        // Reusa o layout "item_v3_last_movie"
        val v = inflater.inflate(R.layout.item_v3_last_movie, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val serie = items[position]

        // rating text (opcional)
        val ratingText = serie.rating?.trim() ?: ""
        // Visibility is set in both branches because holders are recycled. A blank rating or the
        // literal text null hides the view, so a rating of " 8.5 " shows as ★ 8.5.
        holder.txtRating?.let {
            if (ratingText.isNotEmpty() && !ratingText.equals("null", ignoreCase = true)) {
                it.visibility = View.VISIBLE
                it.text = "★ $ratingText"
            } else {
                it.visibility = View.GONE
            }
        }

        // capa via Picasso
        val cover = serie.cover.trim()
        // This uses the same blank or null-text check as the rating. Without a usable URL the
        // placeholder is set directly, replacing any cover left in the recycled row.
        if (cover.isNotEmpty() && !cover.equals("null", ignoreCase = true)) {
            Picasso.get()
                .load(cover)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .fit()
                .centerInside()
                .into(holder.imgCover)
        } else {
            holder.imgCover.setImageResource(R.drawable.ic_placeholder)
        }

        // focus / click
        holder.itemView.isFocusable = false
        // Focus goes to the cover instead of the row, so D-pad focus lands on the view that
        // carries the listeners below.
        holder.imgCover.isFocusable = true
        holder.imgCover.isFocusableInTouchMode = true

        // Listeners are replaced on every bind so they capture the series now at this position.
        // Losing focus is ignored.
        holder.imgCover.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onFocus(serie)
        }
        holder.imgCover.setOnClickListener { onClick(serie) }

        // tecla D-pad / enter
        holder.imgCover.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // Center and Enter act as a click on key down. Returning true consumes the event,
                // and every other key or action returns false, so navigation keys pass on.
                onClick(serie)
                true
            } else false
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateData(newItems: List<Series>) {
        items = newItems
        // This rebinds every visible row, since no per-item change is worked out.
        notifyDataSetChanged()
    }
}
