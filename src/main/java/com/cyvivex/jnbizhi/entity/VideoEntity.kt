package com.cyvivex.jnbizhi.entity

// image is the cover image's URL, path the video's URL.
data class VideoEntity(val title: String, val image: String, val path: String)
