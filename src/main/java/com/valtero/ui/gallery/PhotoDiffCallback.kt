/*
 * Diffs image strings by equality alone, so the same string counts as the same item with unchanged
 * content.
 */
package com.valtero.ui.gallery

import androidx.recyclerview.widget.DiffUtil

class PhotoDiffCallback : DiffUtil.ItemCallback<String>() {
  override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

  override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
