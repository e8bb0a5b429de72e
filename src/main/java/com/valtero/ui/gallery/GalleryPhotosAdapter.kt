/*
 * Shows a list of image strings as gallery pages. Each holder inflates the page layout, and Glide
 * loads the string at that position into its image view with a cross-fade. List diffing uses the
 * supplied item callback.
 */
package com.valtero.ui.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtero.R
import com.valtero.databinding.HolderGalleryPageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class GalleryPhotosAdapter(diffCallback: DiffUtil.ItemCallback<String>) :
  ListAdapter<String, RecyclerView.ViewHolder>(diffCallback) {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = GalleryPhotoViewHolder(
    HolderGalleryPageBinding.bind(
      LayoutInflater.from(parent.context).inflate(
        R.layout.holder_gallery_page, parent, false
      )
    )
  )

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only creates GalleryPhotoViewHolder.
    val photoHolder = holder as GalleryPhotoViewHolder
    getItem(position)?.let { path ->
      val binding = photoHolder.binding
      // DiskCacheStrategy.ALL caches both the source and the transformed image on disk.
      Glide.with(binding.ivImage)
        .load(path)
        .transition(DrawableTransitionOptions.withCrossFade())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(binding.ivImage)
    }
  }
}
