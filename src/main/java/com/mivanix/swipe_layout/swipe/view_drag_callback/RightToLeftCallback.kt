package com.mivanix.swipe_layout.swipe.view_drag_callback

import android.view.View

import com.mivanix.swipe_layout.model.ViewDragHelperParams

import kotlin.math.abs

/**
 * Lets the decor view be dragged to the left only: left is held between clampLeft and 0.
 */
class RightToLeftCallback(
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
        return clamp(left, clampLeft, 0)
    }

    override fun getViewHorizontalDragRange(child: View): Int {
        return screenWidth
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        val left = releasedChild.left
        // The target is negative because dismissal moves the view off the left edge by a full
        // screen width.
        val finalX = getSettle(left, xvel, yvel, -screenWidth, willCompleteAfterSettle = false)
        checkDisMissRightAway(finalX)
        viewDragHelperListener.onViewReleased(finalX, releasedChild.top)
    }

    override fun onViewDragStateChanged(state: Int) {
        viewDragHelperListener.onDragStateChanged(state, decorView?.left)
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        super.onViewPositionChanged(changedView, left, top, dx, dy)
        // Scale all view linked
        val swipeProgress = 1 - abs(left).toFloat() / screenWidth
        viewDragHelperListener.onSwipeChange(swipeProgress)
    }
}
