/*
 * Holder for highlighted parts; it keeps the binding that the adapter fills, and its item view is
 * binding.rootView.
 */
package com.valtero.ui.library.articleDetails

import androidx.recyclerview.widget.RecyclerView
import com.valtero.databinding.HolderOriginalFakePartItemBinding

class OriginalFakePartViewHolder(
    val binding: HolderOriginalFakePartItemBinding
) : RecyclerView.ViewHolder(binding.rootView)
