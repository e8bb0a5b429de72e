package com.mivanix.swipe_layout.swipe.view_drag_callback

import android.view.View

import com.mivanix.swipe_layout.model.ViewDragHelperParams

import kotlin.math.abs

/**
 * Lets the decor view be dragged left or right between clampLeft and clamRight, with no vertical
 * movement.
 */
class HorizontalCallback(
    viewDragHelperParams: ViewDragHelperParams
) : BaseViewDragHelperCallback(viewDragHelperParams) {

    override fun tryCaptureView(pointerId: Int, child: View): Boolean {
        return if (child.id == decorView.id) {
            // That's a edge case
            viewDragHelperListener.isEdgeCase()
            true
        } else false
    }

    override fun clampViewPositionHorizontal(left: Int, child: View): Int {
        return clamp(left, clampLeft, clamRight)
    }

    override fun getViewHorizontalDragRange(child: View): Int {
        return screenWidth
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        val left = releasedChild.left
        // The target is the positive screenWidth even when the drag went left, so its direction
        // comes from getSettle.
        val finalX = getSettle(left, xvel, yvel, screenWidth, willCompleteAfterSettle = true)
        checkDisMissRightAway(finalX)
        // Top is passed through unchanged, because this callback never moves the view vertically.
        viewDragHelperListener.onViewReleased(finalX, releasedChild.top)
    }

    override fun onViewDragStateChanged(state: Int) {
        viewDragHelperListener.onDragStateChanged(state, decorView.left)
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        super.onViewPositionChanged(changedView, left, top, dx, dy)
        // Scale all view linked
        val swipeProgress = 1 - abs(left).toFloat() / screenWidth
        viewDragHelperListener.onSwipeChange(swipeProgress)
    }
}
