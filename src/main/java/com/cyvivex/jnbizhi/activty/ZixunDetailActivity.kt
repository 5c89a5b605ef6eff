package com.cyvivex.jnbizhi.activty

import android.app.Activity
import android.os.Bundle
import com.cyvivex.jnbizhi.R
import kotlinx.android.synthetic.main.activity_zixun_detail.*

// Shows one guide in full, from the string extras "title" and "content".
class ZixunDetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zixun_detail)
        detail_title.text = intent.getStringExtra("title")
        detail_content.text = intent.getStringExtra("content")
    }
}
