/*
 * Holds one stone row whose description expands and collapses through a checkbox. Tapping the text
 * toggles the checkbox, and the checkbox listener shows the card button, changes the line limit
 * and notifies the adapter. The adapter sets the stone on bind, and the card button reports that
 * stone.
 */
package com.valtero.ui.home.zodiacDetails

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valtero.data.remote.pojo.ZodiacStoneDto
import com.valtero.databinding.HolderZodiacStonesItemBinding

class ZodiacStoneViewHolder(
    val binding: HolderZodiacStonesItemBinding,
    itemClickedListener: (ZodiacStoneDto) -> Unit,
    expandClickedListener: () -> Unit
) : RecyclerView.ViewHolder(binding.rootView) {

    lateinit var stone: ZodiacStoneDto

    init {
        binding.tvText.setOnClickListener {
            binding.cbExpand.isChecked = !binding.cbExpand.isChecked
        }

        binding.cbExpand.setOnCheckedChangeListener { _, isChecked ->
            binding.btnStoneCard.isVisible = isChecked
            if (isChecked) {
                // The height is set to wrap content so that the unlimited line count can grow the
                // view.
                binding.tvText.layoutParams = binding.tvText.layoutParams.apply {
                    height = RecyclerView.LayoutParams.WRAP_CONTENT
                }
                binding.tvText.maxLines = Int.MAX_VALUE
            } else {
                binding.tvText.maxLines = MAX_LINES_NUMBER
            }
            expandClickedListener()
        }

        binding.btnStoneCard.setOnClickListener {
            // Ignores a click that comes before the first bind has set the stone.
            if (::stone.isInitialized) {
                itemClickedListener(stone)
            }
        }
    }

    companion object {
        // Lines shown while the description is collapsed
        private const val MAX_LINES_NUMBER = 4
    }
}
