/*
 * Selects the third stone variant by storing 2 in both variant and variantMSF.value on the view
 * model. Variant 2's image and label then become fully opaque, and the other two are dimmed to
 * half.
 */
package com.valtero.ui.card

import android.view.View
import com.valtero.databinding.FragmentCardBinding

class VariantStone2ClickListener(private val target: CardFragment, private val binding: FragmentCardBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(target) {
            viewModel.variant = 2
            viewModel.variantMSF.value = 2

            binding.ivVariantStone0.alpha = 0.5f
            binding.ivVariantStone1.alpha = 0.5f
            binding.ivVariantStone2.alpha = 1f

            binding.tvVariant0.alpha = 0.5f
            binding.tvVariant1.alpha = 0.5f
            binding.tvVariant2.alpha = 1f
        }
    }
}
