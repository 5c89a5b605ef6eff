/*
 * Binds each guide entry to an item_guide row, showing its title and its full content text in the
 * row's two text views.
 */
package com.cyvivex.jnbizhi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvivex.jnbizhi.R
import com.cyvivex.jnbizhi.entity.GonglueEntity

class GuideAdapter : BaseQuickAdapter<GonglueEntity, BaseViewHolder>(R.layout.item_guide) {

    override fun convert(holder: BaseViewHolder, item: GonglueEntity) {
        holder.setText(R.id.guide_title, item.title)
        holder.setText(R.id.guide_content, item.content)
    }
}
