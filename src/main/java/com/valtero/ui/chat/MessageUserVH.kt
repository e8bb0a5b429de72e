package com.valtero.ui.chat

import androidx.recyclerview.widget.RecyclerView
import com.valtero.databinding.HolderChatMessageUserBinding

/**
 * Holds the binding so the adapter can fill the user's message row.
 */
class MessageUserVH(
    val binding: HolderChatMessageUserBinding
): RecyclerView.ViewHolder(binding.root)
