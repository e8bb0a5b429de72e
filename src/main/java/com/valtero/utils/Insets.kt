/*
 * Adds window insets to a view's margins and provides the helpers that read and write those
 * margins. addSystemWindowInsetToMargin records the starting margins once with getMargin. It then
 * installs an insets listener that adds the system bar insets, plus IME insets when requested, to
 * the chosen sides and writes the result through updateMargin. Finally it asks for an insets pass,
 * either right away or on the view's first attach.
 */
package com.valtero.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.addSystemWindowInsetToMargin(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false,
    imeSensitive: Boolean = false
) {
    // A side gets its inset only when its flag is set. For example, a starting top margin of 8
    // with a 24 status bar gives 32 when top is set, and stays 8 otherwise.
    fun block(view: View, systemWindowInsets: Insets, initialMargin: Rect) {
        view.updateMargin(
            initialMargin.left + if (left) systemWindowInsets.left else 0,
            initialMargin.top + if (top) systemWindowInsets.top else 0,
            initialMargin.right + if (right) systemWindowInsets.right else 0,
            initialMargin.bottom + if (bottom) systemWindowInsets.bottom else 0
        )
    }

    // Margins are captured once so insets are always added to the original values
    val initialMargin = getMargin()

    // A view holds a single such listener, so calling this again replaces the earlier one.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val margin = insets.getInsets(WindowInsetsCompat.Type.systemBars() or if (imeSensitive) WindowInsetsCompat.Type.ime() else 0)

        block(v, margin, initialMargin)
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener is removed first, so only the first attach triggers a request.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        }

        addOnAttachStateChangeListener(listener)
    }
}

fun View.updateMargin(left: Int, top: Int, right: Int, bottom: Int) {
    // The margins change only when the params are MarginLayoutParams. Reassigning layoutParams
    // makes the view pick up the change.
    val lp = layoutParams as ViewGroup.LayoutParams
    (lp as? ViewGroup.MarginLayoutParams)?.setMargins(left, top, right, bottom)
    layoutParams = lp
}

fun View.getMargin(): Rect {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    // Without margin params, every side reads as zero.
    return Rect(lp?.leftMargin ?: 0, lp?.topMargin ?: 0, lp?.rightMargin ?: 0, lp?.bottomMargin ?: 0)
}
