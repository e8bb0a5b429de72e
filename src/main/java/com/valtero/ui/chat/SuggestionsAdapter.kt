/*
 * Shows a list of suggestion strings as buttons and reports the tapped text through onClick.
 * ListAdapter diffs each new list with SuggestionDiffCallback, onCreateViewHolder inflates one row
 * binding per holder, and onBindViewHolder writes the text and a fresh click listener on each
 * bind.
 */
package com.valtero.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtero.databinding.HolderChatSuggestionBinding

/**
 * Ready-made questions shown as buttons above the input; a click hands the text to onClick.
 */
class SuggestionsAdapter(
    private val onClick: (String) -> Unit
) : ListAdapter<String, SuggestionsAdapter.SuggestionVH>(SuggestionDiffCallback()) {

    class SuggestionVH(val binding: HolderChatSuggestionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A string is its own identity, so two equal texts count both as the same item and as
     * unchanged content.
     */
    class SuggestionDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionVH = SuggestionVH(
        HolderChatSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: SuggestionVH, position: Int) {
        val suggestion = getItem(position)
        holder.binding.btnStoneCard.text = suggestion
        // The listener is replaced on every bind, so a recycled button reports the text of its
        // current row and not the one it showed before.
        holder.binding.btnStoneCard.setOnClickListener { onClick(suggestion) }
    }
}
