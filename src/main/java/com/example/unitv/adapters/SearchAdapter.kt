/*
 * Turns a mixed list into two kinds of rows: a HeaderItem becomes a TextView built in code, and a
 * VodStream or Series becomes an inflated poster card with a title and a click. Items must be only
 * these three types, since any other non-header item is cast to Series. updateData replaces the
 * list and redraws every row.
 */
package com.example.unitv.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.databinding.ItemSearchVodBinding
import com.example.unitv.models.Series
import com.example.unitv.models.VodStream
import com.squareup.picasso.Picasso

/** Search results: HeaderItem rows (view type 0) over a grid of movies and series. */
class SearchAdapter(
    private var items: List<Any>,
    private val onMovieClick: (VodStream) -> Unit,
    private val onSeriesClick: (Series) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One plain holder serves both view types; each bind reads its views back from itemView.
     */
    private class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) = if (items[position] is HeaderItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) Holder(TextView(parent.context).apply { textSize = 20f; setPadding(16, 24, 16, 8) })
        else Holder(ItemSearchVodBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is HeaderItem) {
            (holder.itemView as TextView).text = item.title
            return
        }
        // The card binding is rebuilt on each bind instead of being kept in the holder.
        val b = ItemSearchVodBinding.bind(holder.itemView)
        val (title, image) = if (item is VodStream) item.name to item.streamIcon else (item as Series).name to item.cover
        b.txtTitle.text = title
        // A blank image URL shows the placeholder directly; a failed load also falls back to it.
        if (image.isBlank()) b.imgPoster.setImageResource(R.drawable.ic_placeholder)
        else Picasso.get().load(image).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(b.imgPoster)
        holder.itemView.setOnClickListener { if (item is VodStream) onMovieClick(item) else onSeriesClick(item as Series) }
    }

    override fun getItemCount() = items.size

    fun updateData(newItems: List<Any>) {
        items = newItems
        notifyDataSetChanged()
    }
}
