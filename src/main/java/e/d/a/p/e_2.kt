package e.d.a.p

import android.content.Context

object e_2 {

    // dp to pixels at the context's screen density, rounded to the nearest pixel.
    fun a(context: Context?, dp: Int): Int = (dp * context!!.resources.displayMetrics.density + 0.5f).toInt()
}
