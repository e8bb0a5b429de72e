package com.mivanix.swipe_layout.swipe.view_drag_callback

import android.view.View

import com.mivanix.swipe_layout.model.ViewDragHelperParams

import kotlin.math.abs

/**
 * Lets the decor view be dragged up as far as clampTop and down by up to a screen height, unless
 * the content can still scroll up.
 */
class VerticalCallback constructor(
    viewDragHelperParams: ViewDragHelperParams
) : BaseViewDragHelperCallback(viewDragHelperParams) {

    override fun tryCaptureView(pointerId: Int, child: View): Boolean {
        return if (child.id == decorView.id) {
            viewDragHelperListener.isEdgeCase()
            true
        } else false
    }

    override fun clampViewPositionVertical(top: Int, child: View): Int {
        val dragThreshold = decorView.canScrollVertically(-1).let {
            if (it) 0 else screenHeight
        }
        return clamp(top, clampTop, dragThreshold)
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return screenHeight
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        val top = releasedChild.top
        // Upward velocity is dropped to 0, so an upward fling gives no velocity push toward the
        // upper side; only downward speed, or the position, affects the settle.
        val yVelocity = if (yvel < 0) 0f else yvel
        val finalTop = getSettle(
            top, yVelocity, xvel,
            screenHeight,
            willCompleteAfterSettle = true
        )
        // This is given the settled target, not the current top, so a fling can count as a
        // dismissal before the view gets there.
        checkDisMissRightAway(finalTop)
        viewDragHelperListener.onViewReleased(releasedChild.left, finalTop)
    }

    override fun onViewDragStateChanged(state: Int) {
        viewDragHelperListener.onDragStateChanged(state, decorView.top)
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        super.onViewPositionChanged(changedView, left, top, dx, dy)
        // Scale all view linked
        val swipeProgress = 1 - abs(top).toFloat() / screenHeight
        viewDragHelperListener.onSwipeChange(swipeProgress)
    }
}
