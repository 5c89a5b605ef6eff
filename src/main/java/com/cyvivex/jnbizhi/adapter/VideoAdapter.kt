/*
 * Binds each video entry to an item_video cell: the title goes into text, and Glide loads the
 * cover image from the entry's image URL into the cell's image view.
 */
package com.cyvivex.jnbizhi.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvivex.jnbizhi.R
import com.cyvivex.jnbizhi.entity.VideoEntity

class VideoAdapter : BaseQuickAdapter<VideoEntity, BaseViewHolder>(R.layout.item_video) {

    override fun convert(holder: BaseViewHolder, item: VideoEntity) {
        holder.setText(R.id.video_title, item.title)
        // A plain grey cover shows while the image loads and when it fails.
        val placeholder = ColorDrawable(Color.LTGRAY)
        // When into() targets a recycled view, Glide cancels that view's previous request, so an
        // old cover never lands in a reused cell.
        Glide.with(context)
            .load(item.image)
            .placeholder(placeholder)
            .error(placeholder)
            .into(holder.getView<ImageView>(R.id.video_cover))
    }
}
