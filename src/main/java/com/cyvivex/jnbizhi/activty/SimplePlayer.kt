/*
 * Plays one video full screen: playVideo packs a title and a video address into the intent as
 * string extras, and onCreate reads them back to label the screen and start playback.
 */
package com.cyvivex.jnbizhi.activty

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import com.cyvivex.jnbizhi.R
import kotlinx.android.synthetic.main.activity_simple_player.*

class SimplePlayer : Activity() {

    companion object {
        fun playVideo(context: Context, title: String, path: String) {
            context.startActivity(Intent(context, SimplePlayer::class.java).putExtra("title", title).putExtra("path", path))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_player)
        player_title.text = intent.getStringExtra("title")
        player_video.setMediaController(MediaController(this))
        player_video.setVideoURI(Uri.parse(intent.getStringExtra("path")))
        // Playback starts at once, without waiting for the user to press play.
        player_video.start()
    }
}
