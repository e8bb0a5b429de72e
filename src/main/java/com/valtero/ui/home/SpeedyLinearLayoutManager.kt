package com.valtero.ui.home

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The zodiac grid's layout manager, set from the layout; ZodiacScrollListener reads the first
 * fully visible position of each span from it.
 */
class SpeedyLinearLayoutManager : StaggeredGridLayoutManager {

    /**
     * The four-argument constructor is the one RecyclerView uses when the layout manager is named
     * in XML.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * For building the grid in code with an explicit span count and orientation.
     */
    constructor(spanCount: Int, orientation: Int) : super(spanCount, orientation)
}
