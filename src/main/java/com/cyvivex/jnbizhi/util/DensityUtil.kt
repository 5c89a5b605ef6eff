package com.cyvivex.jnbizhi.util

import android.content.Context

object DensityUtil {

    // dp to pixels at the context's screen density, rounded to the nearest pixel.
    fun dp2px(context: Context?, dp: Int): Int = (dp * context!!.resources.displayMetrics.density + 0.5f).toInt()
}
