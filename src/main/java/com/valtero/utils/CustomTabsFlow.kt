/*
 * Shows a list of strings as styled text chips, laid out by a flow helper inside an inflated
 * layout. setup can be called again and again. Each call removes the chips it added last time,
 * builds one new chip per string and gives the flow the new id list, which sets the chip order.
 */
package com.valtero.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valtero.R
import com.valtero.databinding.CustomTabsFlowBinding
import com.valtero.extensions.toPx

class CustomTabsFlow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {
    private val binding: CustomTabsFlowBinding
    private val referencedIds = mutableListOf<Int>()

    init {
        // The layout is inflated without attaching and then added by hand, so binding refers to
        // the inflated root and not to this view.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.custom_tabs_flow, this, false).also { addView(it) }
        binding = CustomTabsFlowBinding.bind(rootView)
    }

    fun setup(list: List<String>) {
        // findViewById searches this view's descendants and finds the previous call's chips by
        // their stored ids.
        referencedIds.forEach { id ->
            binding.rootView.removeView(findViewById<View>(id))
        }
        referencedIds.clear()
        list.forEachIndexed { index, chipText ->
            val chipView = TextView(this.context).apply {
                // A generated ID is unique, whatever the chip's text.
                id = View.generateViewId()
                text = chipText
                setTextColor(ContextCompat.getColor(binding.rootView.context, R.color.cobalt_blue))
                background =
                        ContextCompat.getDrawable(binding.rootView.context, R.drawable.bg_card_rounded_16)
                backgroundTintList = ContextCompat.getColorStateList(
                    binding.rootView.context,
                    R.color.periwinkle_blue
                )
                setPadding(12.toPx, 6.toPx, 12.toPx, 6.toPx)
            }
            binding.rootView.addView(chipView)
            referencedIds.add(index, chipView.id)
        }
        // Assigning the whole array replaces the earlier references. An empty list leaves the flow
        // with no chips.
        binding.clFlow.referencedIds = referencedIds.toIntArray()
    }
}
