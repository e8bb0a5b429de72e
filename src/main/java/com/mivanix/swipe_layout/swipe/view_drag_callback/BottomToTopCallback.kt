package com.mivanix.swipe_layout.swipe.view_drag_callback

import android.view.View

import com.mivanix.swipe_layout.model.ViewDragHelperParams

import kotlin.math.abs

/**
 * Lets the decor view be dragged upward only: top is held between clampTop and 0, and a release
 * settles toward -screenHeight.
 */
class BottomToTopCallback constructor(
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
        val finalTop = top
        // Top can never go below 0, so a downward drag is stopped at the resting position.
        return clamp(finalTop, clampTop, 0)
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return screenHeight
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        val top = releasedChild.top
        // The target is negative because dismissal moves the view up by a full screen height.
        val finalY = getSettle(top, yvel, xvel, -screenHeight, false)
        checkDisMissRightAway(finalY)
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
