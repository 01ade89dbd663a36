/*
 * Adds spacing around RecyclerView items: equal horizontal insets on both sides, and vertical gaps
 * split in half between neighbours, with full spacing at the list's ends.
 */
package com.zalrobex.basekit.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val mHorizontalSpacing: Int, private val mVerticalSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Two neighbours each add half, so the gap between them equals mVerticalSpacing when the
        // value is even; 15 gives 7 + 7 = 14.
        outRect.set(mHorizontalSpacing,if (isFirstItem(parent, view)) mVerticalSpacing else mVerticalSpacing / 2,mHorizontalSpacing, if (isLastItem(parent, view)) mVerticalSpacing else mVerticalSpacing / 2)
    }

    /**
     * 是否是最后一项
     */
    fun isLastItem(parent: RecyclerView, view: View): Boolean {
        // A single item is both first and last, so it gets full spacing above and below.
        return parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
    }

    /**
     * 是否是第一项
     */
    fun isFirstItem(parent: RecyclerView, view: View): Boolean {
        return parent.getChildAdapterPosition(view) == 0
    }

}
