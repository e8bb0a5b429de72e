/*
 * Shows collection entries in a RecyclerView and applies list updates through
 * CollectionDiffCallback. Both click listeners go to each holder once, when it is created. Binding
 * stores the entry on the holder so that its listeners report the current item. It also loads the
 * stone image with Glide and sets the favorite box, the title and a photo count.
 */
package com.valtero.ui.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtero.R
import com.valtero.data.remote.pojo.CollectionDto
import com.valtero.databinding.HolderCollectionItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class CollectionsAdapter(
  val checkBoxClickedListener: (Int, Boolean) -> Unit,
  val itemClickedListener: (CollectionDto) -> Unit
) : ListAdapter<CollectionDto, RecyclerView.ViewHolder>(CollectionDiffCallback()) {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    return CollectionViewHolder(
      binding = HolderCollectionItemBinding.bind(
        LayoutInflater.from(parent.context)
          .inflate(R.layout.holder_collection_item, parent, false)
      ), itemClickedListener = itemClickedListener, checkBoxClickedListener = checkBoxClickedListener
    )
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Every holder comes from onCreateViewHolder, so the cast holds.
    with(holder as CollectionViewHolder) {
      val item = getItem(position)
      item?.let { elem ->
        collection = elem
        // The load is tied to the image view, and Glide drops any earlier request on it, so a
        // recycled row does not show the previous stone's image.
        Glide.with(binding.ivPreview).load(elem.stone.image).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(
          DiskCacheStrategy.ALL
        ).into(binding.ivPreview)
        // The box is set on every bind, so a recycled holder never keeps the last item's checked
        // state.
        binding.cbCheck.isChecked = elem.stone.isFavorite
        binding.tvTitle.text = elem.stone.name
        val count = elem.userPhotos.size
        // One photo picks d_stone. Any other count, such as 0 or 3, picks d_stones.
        binding.tvStones.text = if (count == 1) binding.tvStones.context.getString(
          R.string.d_stone, count
        )
        else binding.tvStones.context.getString(R.string.d_stones, count)
      }

    }
  }
}
