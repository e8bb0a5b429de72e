/*
 * Lists ZodiacEntity signs with an image, name and date range, and reports a tapped sign. The
 * adapter builds ZodiacViewHolder with the click callback, and onBindViewHolder keeps the bound
 * sign on the holder. The root listener, set once in init, reads that sign when tapped.
 * ZodiacDiffCallback matches rows by id and redraws them when the entities differ.
 */
package com.valtero.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtero.data.local.db.entities.ZodiacEntity
import com.valtero.databinding.HolderZodiacItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Zodiac signs of the zodiac tab; a tap opens the sign's details.
 */
class ZodiacAdapter(
    val itemClickedListener: (ZodiacEntity) -> Unit
) : ListAdapter<ZodiacEntity, RecyclerView.ViewHolder>(ZodiacDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ZodiacViewHolder(
            HolderZodiacItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemClickedListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ZodiacViewHolder) {
            val item = getItem(position) ?: return
            // The listener from init reads this field at tap time, so a recycled holder reports
            // the sign it now shows.
            zodiac = item
            // Glide loads the image with a cross-fade and keeps both the downloaded and the
            // decoded image in its disk cache.
            Glide.with(binding.ivPreview).load(item.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivPreview)
            binding.tvTitle.text = item.name
            binding.tvDates.text = item.dateRange
        }
    }
}

class ZodiacViewHolder(
    val binding: HolderZodiacItemBinding,
    itemClickedListener: (ZodiacEntity) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    var zodiac: ZodiacEntity? = null

    init {
        // A tap before any sign is bound does nothing.
        binding.root.setOnClickListener { zodiac?.let { itemClickedListener(it) } }
    }
}

class ZodiacDiffCallback : DiffUtil.ItemCallback<ZodiacEntity>() {
    override fun areItemsTheSame(oldItem: ZodiacEntity, newItem: ZodiacEntity): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ZodiacEntity, newItem: ZodiacEntity): Boolean =
        oldItem == newItem
}
