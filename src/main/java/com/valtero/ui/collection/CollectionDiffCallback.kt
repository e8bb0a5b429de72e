/*
 * Tells DiffUtil that two collections are the same row when their ids match, and unchanged only
 * when the whole objects are equal.
 */
package com.valtero.ui.collection

import androidx.recyclerview.widget.DiffUtil
import com.valtero.data.remote.pojo.CollectionDto

class CollectionDiffCallback : DiffUtil.ItemCallback<CollectionDto>() {

    override fun areItemsTheSame(oldItem: CollectionDto, newItem: CollectionDto): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CollectionDto, newItem: CollectionDto): Boolean =
        oldItem == newItem
}
