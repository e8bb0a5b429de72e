package com.mivanix.swipe_layout.swipe.view_drag_callback

import android.view.View

import com.mivanix.swipe_layout.model.ViewDragHelperParams

/**
 * Lets the decor view be dragged to the right only: left is held between 0 and clamRight.
 */
class LeftToRightCallback(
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
        return clamp(left, 0, clamRight)
    }

    override fun getViewHorizontalDragRange(child: View): Int {
        return screenWidth
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        val left = releasedChild.left
        // willCompleteAfterSettle is false here, while HorizontalCallback passes true for the same
        // axis.
        val finalX = getSettle(left, xvel, yvel, screenWidth, willCompleteAfterSettle = false)
        checkDisMissRightAway(finalX)
        viewDragHelperListener.onViewReleased(finalX, releasedChild.top)
    }

    override fun onViewDragStateChanged(state: Int) {
        viewDragHelperListener.onDragStateChanged(state, decorView.left)
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        super.onViewPositionChanged(changedView, left, top, dx, dy)
        // Scale all view linked
        val swipeProgress = 1 - left.toFloat() / screenWidth
        viewDragHelperListener.onSwipeChange(swipeProgress)
    }
}
