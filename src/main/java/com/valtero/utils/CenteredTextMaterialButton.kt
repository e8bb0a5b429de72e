package com.valtero.utils

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.button.MaterialButton

class CenteredTextMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : MaterialButton(context, attrs) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Offset the left padding by the width of the end drawable
        val drawables = compoundDrawablesRelative

        // Index 2 of the relative drawables is the end slot.
        val drawableEnd = drawables[2]

        val drawableEndWidth = drawableEnd?.intrinsicWidth ?: 0

        // Set the new padding
        setPadding(
            paddingEnd + drawableEndWidth,
            paddingTop,
            paddingRight,
            paddingBottom
        )
    }
}
