package com.example.unitv.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.example.unitv.R

class CategoriaAdapter(
    private var categorias: List<Categorizable>,
    private val onCategoriaClick: (Categorizable) -> Unit
) : RecyclerView.Adapter<CategoriaAdapter.ViewHolder>() {

    // ✅ mantém o RecyclerView anexado (útil para checar isComputingLayout)
    private var attachedRecycler: RecyclerView? = null

    // ✅ item visualmente selecionado
    private var selectedPosition: Int = 0

    // ✅ ID estável por categoria (categoryId, ou o nome se o id estiver vazio).
    init {
        setHasStableIds(true)
    }

    /**
     * Ids hash categoryId, or categoryName when the id is blank, so two categories with the same
     * key or colliding hashes share one stable id.
     */
    override fun getItemId(position: Int): Long {
        val item = categorias[position]
        val key = item.categoryId.ifBlank { item.categoryName }
        return key.hashCode().toLong()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecycler = recyclerView

        // ✅ DESLIGA animação de mudança quando há notifyItemChanged
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        // Zero change duration also covers animators that are not SimpleItemAnimator, so selection
        // rebinding redraws without a cross-fade.
        recyclerView.itemAnimator?.changeDuration = 0
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clear only if the detaching recycler is the one stored, since the adapter may already be
        // attached to another.
        if (attachedRecycler === recyclerView) attachedRecycler = null
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtCategoria: TextView = itemView.findViewById(R.id.txtCategoria)

        init {
            itemView.setOnClickListener {
                // Position is NO_POSITION while the row is being removed or before layout; such
                // clicks are ignored.
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener

                val old = selectedPosition
                selectedPosition = pos
                // Both rows are rebound: the old one drops isSelected, the new one gains it and
                // requests focus in onBindViewHolder.
                notifyItemChanged(old)
                notifyItemChanged(selectedPosition)

                onCategoriaClick(categorias[pos])
            }

            itemView.setOnFocusChangeListener { v, hasFocus ->
                // ✅ Só reflete "selecionado" ao vivo no próprio item (view), sem notifyItemChanged.
                val pos = bindingAdapterPosition
                // A row that loses focus keeps the selected look if it is the clicked category.
                v.isSelected = hasFocus || (pos == selectedPosition)

                // ✅ se estiver calculando layout ou a view não estiver anexada, reaplica depois
                if (attachedRecycler?.isComputingLayout == true || !v.isAttachedToWindow) {
                    // The posted runnable reads bindingAdapterPosition again, because the holder
                    // may be rebound before it runs.
                    v.post { v.isSelected = hasFocus || (bindingAdapterPosition == selectedPosition) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_categoria, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoria = categorias[position]
        holder.txtCategoria.text = categoria.categoryName

        val isSel = (position == selectedPosition)
        holder.itemView.isSelected = isSel

        // ✅ se este é selecionado e não tem foco, garante foco
        // MAS evita requestFocus() diretamente durante o cálculo do layout
        if (isSel && !holder.itemView.hasFocus()) {
            // requestFocus during a layout pass is deferred with post until the pass ends.
            val busy = attachedRecycler?.isComputingLayout == true
            if (busy) {
                holder.itemView.post { holder.itemView.requestFocus() }
            } else {
                holder.itemView.requestFocus()
            }
        }
    }

    override fun getItemCount(): Int = categorias.size

    fun updateData(newCategorias: List<Categorizable>) {
        categorias = newCategorias
        // se a lista mudou, mantém seleção válida sem “colar” em item inexistente
        if (selectedPosition >= categorias.size) selectedPosition = (categorias.size - 1).coerceAtLeast(0)
        notifyDataSetChanged()
    }
}
