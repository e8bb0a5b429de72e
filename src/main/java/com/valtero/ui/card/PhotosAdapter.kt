/*
 * Shows PhotoDto thumbnails. ListAdapter diffs each new list with PhotoDtoDiffCallback, by id and
 * then by equality. The holder keeps no item: its click listener reads bindingAdapterPosition at
 * tap time and passes that index. The listener must therefore resolve the index against the same
 * list the adapter currently holds.
 */
package com.valtero.ui.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtero.data.remote.pojo.PhotoDto
import com.valtero.databinding.HolderPhotoItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The user's own photos of a stone; a tap reports the photo's position in the list.
 */
class PhotosAdapter(
    val itemClickedListener: (Int) -> Unit
) : ListAdapter<PhotoDto, RecyclerView.ViewHolder>(PhotoDtoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoViewHolder(
            HolderPhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemClickedListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as PhotoViewHolder) {
            // getItem returns the element at this position in the current list; the null check
            // only guards a null element.
            val item = getItem(position) ?: return
            Glide.with(binding.ivPreview).load(item.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivPreview)
        }
    }
}

class PhotoViewHolder(
    val binding: HolderPhotoItemBinding,
    itemClickedListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // bindingAdapterPosition is NO_POSITION while the holder is being removed or its
            // position is pending, and such taps are dropped. After the photo at index 1 is
            // removed, the holder that moves up reports 1 once the update is applied.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) itemClickedListener(position)
        }
    }
}

class PhotoDtoDiffCallback : DiffUtil.ItemCallback<PhotoDto>() {
    /**
     * Photos are matched by id, so a changed image url on the same id rebinds the row rather than
     * replacing it.
     */
    override fun areItemsTheSame(oldItem: PhotoDto, newItem: PhotoDto): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PhotoDto, newItem: PhotoDto): Boolean = oldItem == newItem
}
