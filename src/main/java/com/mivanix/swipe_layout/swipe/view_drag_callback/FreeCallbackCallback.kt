package com.mivanix.swipe_layout.swipe.view_drag_callback

import android.view.View

import com.mivanix.swipe_layout.model.ViewDragHelperParams

import kotlin.math.abs

/**
 * Lets the decor view be dragged in both axes, with each axis settled on its own and progress
 * taken as their average.
 */
class FreeCallbackCallback(
    viewDragHelperParams: ViewDragHelperParams,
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

    override fun clampViewPositionVertical(top: Int, child: View): Int {
        // When the content can still scroll up, the lowest top is 0, so a downward move scrolls
        // the content instead of dragging the view down.
        val dragThreshold =  decorView.canScrollVertically(-1).let {
            if (it) 0 else screenHeight
        }
        return clamp(top, clampTop, dragThreshold)
    }

    override fun getViewHorizontalDragRange(child: View): Int {
        return screenWidth
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return screenHeight
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        // Each axis is settled with its own velocity first and the other axis's velocity second.
        val finalY = getSettle(
            releasedChild.top, yvel, xvel,
            screenHeight,
            willCompleteAfterSettle = true
        )
        val finalX = getSettle(
            releasedChild.left, xvel, yvel,
            screenWidth,
            willCompleteAfterSettle = true
        )

        // Both settled positions are passed, so either axis can lead to an immediate dismissal.
        checkDisMissRightAway(
            finalY,
            finalX
        )

        viewDragHelperListener.onViewReleased(finalX, finalY)
    }

    override fun onViewDragStateChanged(state: Int) {
        viewDragHelperListener.onDragStateChanged(
            state,
            decorView.left,
            decorView.top
        )
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        super.onViewPositionChanged(changedView, left, top, dx, dy)
        // Scale all view linked
        val swipeProgressVertical = 1 - abs(top).toFloat() / screenHeight
        val swipeProgressHorizontal = 1 - abs(left).toFloat() / screenWidth
        // This is the mean of the two axis progresses. For example, top 0 and left 540 on a
        // 1080-wide screen give (1 + 0.5) / 2 = 0.75.
        val swipeProgress = (swipeProgressVertical + swipeProgressHorizontal)/2
        viewDragHelperListener.onSwipeChange(swipeProgress)
    }
}
