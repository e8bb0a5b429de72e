/*
 * Builds a settings row with an icon, a name, an optional value and an arrow, first from XML
 * attributes and later from code. The constructor inflates the layout into this view, binds it and
 * applies each attribute that was set. The setters write to the same bound views, so they override
 * whatever the XML chose.
 */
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
        // The layout must be inflated into this view before bind, because binding finds the child
        // views inside it.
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
            if (hasValue(R.styleable.CustomSettingItem_settingIcon)) {
                binding.ivIcon.setImageDrawable(getDrawable(R.styleable.CustomSettingItem_settingIcon))
            }
            // Name
            binding.tvName.text = getText(R.styleable.CustomSettingItem_settingName)
            // Value
            if (hasValue(R.styleable.CustomSettingItem_settingValue)) {
                binding.tvValue.text = getText(R.styleable.CustomSettingItem_settingValue)
                // The value is shown only when the attribute exists. Otherwise tvValue keeps the
                // visibility its layout gives it.
                binding.tvValue.visibility = View.VISIBLE
            }
            // Value color
            if (hasValue(R.styleable.CustomSettingItem_settingValueColor)) {
                binding.tvValue.setTextColor(
                    getColor(
                        R.styleable.CustomSettingItem_settingValueColor,
                        ContextCompat.getColor(context, R.color.dusty_rose)
                    )
                )
            }
            // Arrow visibility
            binding.ivArrow.visibility =
                    if (getBoolean(R.styleable.CustomSettingItem_settingIsArrowVisible, true)) View.VISIBLE else View.GONE
            // Background type
            if (hasValue(R.styleable.CustomSettingItem_settingBackgroundType)) {
                val type = getInt(R.styleable.CustomSettingItem_settingBackgroundType, R.drawable.bg_ripple_shape)
                // Only 1 selects the bottom-rounded background. Any other stored value, for
                // example 0, selects the top-rounded one.
                val background = when (type) {
                    // Bottom
                    1 -> R.drawable.bg_ripple_rounded_corners_bottom_20

                    // Top
                    else -> R.drawable.bg_ripple_rounded_corners_top_20
                }
                binding.vBg.setBackgroundResource(background)
            }
            // The TypedArray must be recycled after all attributes are read, and it must not be
            // read afterwards.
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
        // Null, empty or blank text such as "  " hides the value view; any other text shows it.
        binding.tvValue.isVisible = value?.isNotBlank() ?: false
    }

    fun setValue(value: Int?) {
        // Only the text changes here. The visibility stays as it was, so a hidden value stays
        // hidden.
        binding.tvValue.text = value?.toString() ?: ""
    }
}
