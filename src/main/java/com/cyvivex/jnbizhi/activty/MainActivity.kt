/*
 * Hosts the guide and video screens in one container, swapping in a new fragment on each tab tap.
 */
package com.cyvivex.jnbizhi.activty

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyvivex.jnbizhi.R
import com.cyvivex.jnbizhi.fragment.GuideFragment
import com.cyvivex.jnbizhi.fragment.VideoFragment
import kotlinx.android.synthetic.main.activity_main.*

// The start: opens on the guide screen; the two tabs switch between guides and videos.
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tab_guide.setOnClickListener { show(GuideFragment()) }
        tab_video.setOnClickListener { show(VideoFragment()) }
        // Only on a fresh start: after recreation the fragment manager restores the fragment that
        // was showing.
        if (savedInstanceState == null) show(GuideFragment())
    }

    private fun show(fragment: Fragment) {
        // replace drops whatever fragment was in the container, so one shows at a time.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
