package com.valtero.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.valtero.R
import com.valtero.databinding.CustomSettingItemBinding

class CustomSettingItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {
    private val binding: CustomSettingItemBinding

    init {
        inflate(context, R.layout.custom_setting_item, this)
        binding = CustomSettingItemBinding.bind(this)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomSettingItem,
            0,
            0,
        )
        with(typedArray) {
            // Icon
            if (hasValue(1)) {
                // Attribute indices follow the styleable's alphabetical order, so reordering
                // attributes changes these numbers.
                binding.ivIcon.setImageDrawable(getDrawable(1))
            }
            // Name
            binding.tvName.text = getText(3)
            // Value
            if (hasValue(4)) {
                binding.tvValue.text = getText(4)
                // The value text stays hidden unless a value is supplied in XML.
                binding.tvValue.visibility = View.VISIBLE
            }
            // Value color
            if (hasValue(5)) {
                binding.tvValue.setTextColor(
                    getColor(
                        5,
                        ContextCompat.getColor(context, R.color.dusty_rose)
                    )
                )
            }
            // Arrow visibility
            binding.ivArrow.visibility =
                    if (getBoolean(2, true)) View.VISIBLE else View.GONE
            // Background type
            if (hasValue(0)) {
                val type = getInt(0, R.drawable.bg_ripple_shape)
                // Only 1 selects the bottom-rounded background; every other value gets the
                // top-rounded one.
                val background = when (type) {
                    // Bottom
                    1 -> R.drawable.bg_ripple_rounded_corners_bottom_20

                    // Top
                    else -> R.drawable.bg_ripple_rounded_corners_top_20
                }
                binding.vBg.setBackgroundResource(background)
            }
            // Recycled last, since no attribute can be read after this.
            recycle()
        }
    }

    fun setIcon(icon: Drawable?) {
        binding.ivIcon.setImageDrawable(icon)
    }

    fun setName(name: String?) {
        binding.tvName.text = name ?: ""
    }

    fun setValue(value: String?) {
        binding.tvValue.text = value ?: ""
        // Blank or null values hide the value text; the Int overload leaves visibility unchanged.
        binding.tvValue.isVisible = value?.isNotBlank() ?: false
    }

    fun setValue(value: Int?) {
        binding.tvValue.text = value?.toString() ?: ""
    }
}
