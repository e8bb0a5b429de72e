/*
 * Binds Stone items into rows with an image, title, cost and favourite heart, and routes taps back
 * to the caller. StonesAdapter creates StoneViewHolder with both callbacks, and onBindViewHolder
 * stores the current stone on the holder. The holder's click listeners are set once and read that
 * stone at tap time. StoneDiffCallback matches rows by id.
 */
package com.valtero.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtero.databinding.HolderStoneItemBinding
import com.valtero.domain.Stone
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Stone rows of the catalogue, the history and the wish list: a tap on the row opens the stone,
 * the heart reports the stone id with its new checked state.
 */
class StonesAdapter(
    val checkBoxClickedListener: (Int, Boolean) -> Unit,
    val itemClickedListener: (Stone) -> Unit
) : ListAdapter<Stone, RecyclerView.ViewHolder>(StoneDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoneViewHolder(
            HolderStoneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemClickedListener,
            checkBoxClickedListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as StoneViewHolder) {
            // The listeners set in init depend on this stored item, so a recycled holder reports
            // the stone it shows now.
            val item = getItem(position) ?: return
            stone = item
            Glide.with(binding.ivPreview).load(item.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivPreview)
            binding.tvTitle.text = item.name
            binding.tvCost.text = item.cost
            // The heart is set from the item on each bind, so a reused row never keeps the
            // previous stone's state.
            binding.cbCheck.isChecked = item.isFavorite
        }
    }
}

class StoneViewHolder(
    val binding: HolderStoneItemBinding,
    itemClickedListener: (Stone) -> Unit,
    checkBoxClickedListener: (Int, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    var stone: Stone? = null

    init {
        binding.root.setOnClickListener { stone?.let { itemClickedListener(it) } }
        // A CheckBox toggles before its click listener runs, so isChecked is already the new
        // state: tapping an empty heart reports (id, true). With no stone bound, nothing is
        // reported.
        binding.cbCheck.setOnClickListener {
            val checkBox = it as? CheckBox ?: return@setOnClickListener
            checkBoxClickedListener(stone?.id ?: return@setOnClickListener, checkBox.isChecked)
        }
    }
}

class StoneDiffCallback : DiffUtil.ItemCallback<Stone>() {
    override fun areItemsTheSame(oldItem: Stone, newItem: Stone): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Stone, newItem: Stone): Boolean = oldItem == newItem
}
