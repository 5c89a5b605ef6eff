/*
 * Runs the app under Robolectric as a user would: each test gets a fresh MainActivity, lays out a
 * list at a fixed size so its cells exist, then checks titles, cell contents, grid placement, the
 * intents that taps start and the screens those intents open.
 */
package com.cyvivex.jnbizhi

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toolbar
import android.widget.VideoView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.SingleRequest
import com.cyvivex.jnbizhi.activty.MainActivity
import com.cyvivex.jnbizhi.activty.SimplePlayer
import com.cyvivex.jnbizhi.activty.ZixunDetailActivity
import com.cyvivex.jnbizhi.adapter.VideoAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

// Runs the app from its launcher activity, as a user would: the start test is startShowsGuidesThenVideos.
@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * JUnit makes a new instance per test method, so each test starts from the guide screen;
     * setup() runs the activity up to resumed.
     */
    private val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun list(id: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(id)!!
        // A RecyclerView lays out no cells until it is measured and laid out, so without this the
        // view holder lookups in cell would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Only laid-out positions have a view holder; the !! fails the test otherwise.
     */
    private fun RecyclerView.cell(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun title() = activity.findViewById<Toolbar>(R.id.topbar)!!.title

    private fun tab(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        // The tab's fragment transaction is committed, not run at once; idling the main looper
        // runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startShowsGuidesThenVideos() {
        assertEquals("景点介绍", title())
        val guides = list(R.id.list2)
        assertEquals(listOf("西湖一日游", "黄山看日出", "故宫参观路线"), (0 until guides.adapter!!.itemCount).map { guides.cell(it).text(R.id.guide_title) })

        tab(R.id.tab_video)
        assertEquals("景点视频", title())
        val videos = list(R.id.list)
        assertEquals(20, videos.adapter!!.itemCount)
        assertEquals(2, (videos.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("宁夏沙湖旅游", "贵州毕节", "山西旅游"), listOf(0, 1, 19).map { videos.cell(it).text(R.id.video_title) })
        // With two columns, cell 2 opens the second row, so it lines up under cell 0 while cell 1
        // sits beside it.
        assertEquals(videos.cell(0).left, videos.cell(2).left)
        // The strict inequalities show gaps between columns and between rows.
        assertTrue(videos.cell(1).left > videos.cell(0).right && videos.cell(2).top > videos.cell(0).bottom)
        val cover = videos.cell(3).findViewById<View>(R.id.video_cover)!!
        // Glide keeps a cell's request in a view tag under its own id; reading the private model
        // field by reflection shows which address the cover was asked to load.
        val request = cover.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as SingleRequest<*>
        val model = SingleRequest::class.java.getDeclaredField("model").apply { isAccessible = true }.get(request)
        assertEquals((videos.adapter as VideoAdapter).getItem(3).image, model)

        tab(R.id.tab_guide)
        assertEquals("景点介绍", title())
    }

    @Test
    fun guideTapOpensItsDetail() {
        list(R.id.list2).cell(1).performClick()
        // Robolectric records started intents rather than opening them; nextStartedActivity takes
        // the one this tap started.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ZixunDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("黄山看日出", intent.getStringExtra("title"))
        assertEquals("前一晚住在山顶酒店，凌晨五点到光明顶等候。山上风大，记得带厚外套。", intent.getStringExtra("content"))

        // Building the detail activity from that same intent checks that its extras reach the
        // screen.
        val detail: Activity = Robolectric.buildActivity(ZixunDetailActivity::class.java, intent).setup().get()
        assertEquals(intent.getStringExtra("title"), detail.window.decorView.text(R.id.detail_title))
        assertEquals(intent.getStringExtra("content"), detail.window.decorView.text(R.id.detail_content))
    }

    @Test
    fun videoTapPlaysIt() {
        tab(R.id.tab_video)
        val videos = list(R.id.list)
        // Read before the tap, so the expected title and path come from the adapter's own data.
        val entry = (videos.adapter as VideoAdapter).getItem(5)
        videos.cell(5).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SimplePlayer::class.java.name, intent.component!!.className)
        assertEquals(entry.title, intent.getStringExtra("title"))
        assertEquals(entry.path, intent.getStringExtra("path"))

        val player: Activity = Robolectric.buildActivity(SimplePlayer::class.java, intent).setup().get()
        assertEquals(entry.title, player.window.decorView.text(R.id.player_title))
        val video = shadowOf(player.findViewById<VideoView>(R.id.player_video))
        assertEquals(entry.path, video.videoURIString)
        // START shows that the player called start() after setting its URI.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }
}
