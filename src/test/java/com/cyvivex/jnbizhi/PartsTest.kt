/*
 * Checks three small parts on their own: the grid decoration's offsets for given spans and
 * positions, dp to pixel rounding at one density, and that loading guides of a kind absent from
 * the data gives an empty list.
 */
package com.cyvivex.jnbizhi

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvivex.jnbizhi.data.GonglueDataSource
import com.cyvivex.jnbizhi.decoration.SpaceItemDecoration
import com.cyvivex.jnbizhi.util.DensityUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PartsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun spaceItemDecorationGapsCellsOfAGrid() {
        val grid = RecyclerView(context)
        grid.layoutManager = GridLayoutManager(context, 3)
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 6
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Laying out the grid creates its six child views, which getItemOffsets needs to find
        // adapter positions.
        grid.measure(0, 0)
        grid.layout(0, 0, 300, 300)
        fun offsets(spanCount: Int, position: Int) = Rect().also {
            SpaceItemDecoration(spanCount, 30, 12).getItemOffsets(it, grid.getChildAt(position), grid, RecyclerView.State())
        }
        // Every cell gets 20 pixels of side offsets in total, so widths stay equal; column 1 gets
        // left 1*30/3=10 and right 30-2*30/3=10.
        assertEquals(Rect(0, 0, 20, 0), offsets(3, 0))
        assertEquals(Rect(10, 0, 10, 0), offsets(3, 1))
        assertEquals(Rect(20, 0, 0, 0), offsets(3, 2))
        assertEquals(Rect(0, 12, 20, 0), offsets(3, 3))
        assertEquals(Rect(0, 0, 0, 0), offsets(1, 0))
        assertEquals(Rect(0, 12, 0, 0), offsets(1, 1))
        // Two columns: position 3 is column 1, so left 1*30/2=15, right 30-2*30/2=0, and it sits
        // below the first row, so top is 12.
        assertEquals(Rect(15, 12, 0, 0), offsets(2, 3))
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun dpBecomesPixelsAtTheScreenDensity() {
        // The hdpi density is 1.5: 14*1.5+0.5 = 21.5, truncated to 21.
        assertEquals(21, DensityUtil.dp2px(context, 14))
    }

    @Test
    fun unknownKindGivesNoGuides() {
        assertTrue(GonglueDataSource.load("美食").isEmpty())
    }
}
