/*
 * Shows a single-column list of guide entries loaded from GonglueDataSource with the key "攻略", and
 * opens ZixunDetailActivity with the tapped entry's title and content. initView sets the title,
 * builds the adapter, configures the list, fills it, then attaches the click handler.
 */
package com.cyvivex.jnbizhi.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.cyvivex.jnbizhi.R
import com.cyvivex.jnbizhi.activty.ZixunDetailActivity
import com.cyvivex.jnbizhi.adapter.GuideAdapter
import com.cyvivex.jnbizhi.base.BaseFragment
import com.cyvivex.jnbizhi.data.GonglueDataSource
import com.cyvivex.jnbizhi.decoration.SpaceItemDecoration
import com.cyvivex.jnbizhi.util.DensityUtil
import kotlinx.android.synthetic.main.fragment_home_ui.*
import org.jetbrains.anko.support.v4.startActivity

class GuideFragment : BaseFragment() {

    private lateinit var adapter: GuideAdapter

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initView() {
        super.initView()
        topbar.setTitle("景点介绍")

        adapter = GuideAdapter()

        list2.run {
            layoutManager = GridLayoutManager(activity, 1)
            addItemDecoration(
                SpaceItemDecoration(
                    1,
                    DensityUtil.dp2px(activity, 14),
                    DensityUtil.dp2px(activity, 14)
                )
            )
        }

        list2.adapter = adapter

        // The data is loaded synchronously before the listener is registered, so positions the
        // listener receives index into this list.
        adapter.setNewData(GonglueDataSource.load("攻略"))

        // The receiving activity has to read the same extra keys, "title" and "content", that are
        // passed here.
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.getItem(position)

            startActivity<ZixunDetailActivity>(
                "title" to model.title,
                "content" to model.content
            )

        }

    }

    override fun getLayoutResId(): Int = R.layout.fragment_home_ui

}
