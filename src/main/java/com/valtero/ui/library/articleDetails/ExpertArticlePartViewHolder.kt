/*
 * Holder for non-highlighted parts; it keeps the binding that the adapter fills, and its item view
 * is binding.rootView.
 */
package com.valtero.ui.library.articleDetails

import androidx.recyclerview.widget.RecyclerView
import com.valtero.databinding.HolderExpertArticleItemBinding

class ExpertArticlePartViewHolder(
    val binding: HolderExpertArticleItemBinding
    ) : RecyclerView.ViewHolder(binding.rootView)
