/*
 * Wraps a gallery page binding so the adapter can reach its image view.
 */
package com.valtero.ui.gallery

import androidx.recyclerview.widget.RecyclerView
import com.valtero.databinding.HolderGalleryPageBinding

class GalleryPhotoViewHolder(
  val binding: HolderGalleryPageBinding
) : RecyclerView.ViewHolder(binding.root)
