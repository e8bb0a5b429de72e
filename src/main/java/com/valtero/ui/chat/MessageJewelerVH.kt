/*
 * Holds the binding for one jeweler chat message row in a RecyclerView.
 */
package com.valtero.ui.chat

import androidx.recyclerview.widget.RecyclerView
import com.valtero.databinding.HolderChatMessageJewelerBinding

class MessageJewelerVH(
    val binding: HolderChatMessageJewelerBinding
): RecyclerView.ViewHolder(binding.root)
