package com.mivanix.swipe_layout.swipe.view_drag_callback

import android.view.View

import com.mivanix.swipe_layout.model.ViewDragHelperParams

import kotlin.math.abs

/**
 * Lets the decor view be dragged downward only. A release settles toward +screenHeight.
 */
class TopToBottomCallback constructor(
    viewDragHelperParams: ViewDragHelperParams
) : BaseViewDragHelperCallback(viewDragHelperParams) {

    override fun tryCaptureView(pointerId: Int, child: View): Boolean {
        return if (child.id == decorView.id) {
            // That's a edge case
            viewDragHelperListener.isEdgeCase()
            true
        } else false
    }

    override fun clampViewPositionVertical(top: Int, child: View): Int {
        // If the content can still scroll up, the highest top is 0, which keeps the view in place
        // so the content scrolls first.
        val dragThreshold =  decorView.canScrollVertically(-1).let {
            if (it) 0 else screenHeight
        }
        // The lower bound of 0 stops any upward drag past the resting position.
        return clamp(top, 0, dragThreshold)
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return screenHeight
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        val top = releasedChild.top
        val finalY = getSettle(
            top, yvel, xvel,
            screenHeight,
            willCompleteAfterSettle = false
        )
        checkDisMissRightAway(finalY)
        // Left is passed through unchanged, because only the vertical axis moves.
        viewDragHelperListener.onViewReleased(releasedChild.left, finalY)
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
