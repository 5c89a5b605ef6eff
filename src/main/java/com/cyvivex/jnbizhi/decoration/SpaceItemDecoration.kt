package com.cyvivex.jnbizhi.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Gaps between the cells of a grid of spanCount columns: columnSpacing between columns, shared out so
// that every cell keeps the same width, and rowSpacing above every row but the first.
class SpaceItemDecoration(
    private val spanCount: Int,
    private val columnSpacing: Int,
    private val rowSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        outRect.top = if (position >= spanCount) rowSpacing else 0
    }
}
