package com.briveto.ft_home.ui.activity.mine.appeal

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import app.util.StatusBarHelper
import app.common.core.util.SpUtil
import com.briveto.ft_home.R.drawable as DrawableIds
import com.briveto.ft_home.R.layout as LayoutIds
import com.briveto.ft_home.R.string as StringIds
import com.briveto.ft_home.R.id as ViewIds
import app.databinding.ActivityAppealInfoBinding as AppealInfoBinding
import com.briveto.ft_home.model.appeal.list.AppealInfo
import com.briveto.ft_home.model.appeal.list.AppealInfoRequest
import com.briveto.lib_base.base.BaseActivity
import androidx.lifecycle.Observer

class AppealInfoActivity : BaseActivity<AppealInfoViewModel, AppealInfoBinding>() {

    private var appealId: String = ""

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_appeal_info
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.makeStatusBarTransparent(this)
        // The id must be read before the request below is built, because the request takes
        // appealId.
        readAppealIdFromIntent()
        loadAppealInfo(
            AppealInfoRequest(
            appealId, SpUtil.getString("token")))
    }

    private fun readAppealIdFromIntent() {
        // The "appealId" extra must be present, because a missing extra makes this cast throw.
        this.appealId = intent.getStringExtra("appealId") as String
    }

    private fun loadAppealInfo(request: AppealInfoRequest) {
        getViewModel().getAppealInfo(request).observe(this, object : Observer<AppealInfo?> {
            override fun onChanged(info: AppealInfo?) {
                // A null result leaves every view at its layout defaults and does not set up the
                // video.
                if(info == null) {
                    return
                }
                findViewById<TextView>(ViewIds.appeal_type).setText(info.projectName)
                findViewById<TextView>(ViewIds.description).setText(info.appealDescription)
                findViewById<TextView>(ViewIds.appeal_time).setText(getString(StringIds.appeal_date,
                        info.submitDatatime))
                // A null status skips this block; a code other than "0" to "3" leaves the icon and
                // reject_layout as laid out.
                info.appealStatus?.let {
                    when(info.appealStatus) {
                        "0" -> {
                            findViewById<LinearLayout>(ViewIds.reject_layout).visibility = View.GONE
                            findViewById<ImageView>(ViewIds.appeal_status).setImageResource(DrawableIds.appealing_icon)
                        }
                        "1" -> {
                            findViewById<LinearLayout>(ViewIds.reject_layout).visibility = View.GONE
                            findViewById<ImageView>(ViewIds.appeal_status).setImageResource(DrawableIds.appeal_success_icon)
                        }
                        "2" -> {
                            findViewById<LinearLayout>(ViewIds.reject_layout).visibility = View.GONE
                            findViewById<ImageView>(ViewIds.appeal_status).setImageResource(DrawableIds.appeal_success_icon)
                        }
                        "3" -> {
                            // Only a rejection (status "3") shows reject_layout and the remark as
                            // the reason.
                            findViewById<LinearLayout>(ViewIds.reject_layout).visibility = View.VISIBLE
                            findViewById<ImageView>(ViewIds.appeal_status).setImageResource(DrawableIds.appeal_reject_icon)
                            findViewById<TextView>(ViewIds.reject_reason).setText(info.remark)
                        }
                    }
                }
                // The video is set up for every non-null result, whatever its status.
                findViewById<StandardGSYVideoPlayer>(ViewIds.video_view).setUp(info.appealVideoUrl, false, "")
                findViewById<StandardGSYVideoPlayer>(ViewIds.video_view).setIsTouchWiget(true)
                findViewById<StandardGSYVideoPlayer>(ViewIds.video_view).setHideKey(true)
                // The player's own back button closes the whole screen.
                findViewById<StandardGSYVideoPlayer>(ViewIds.video_view).backButton.setOnClickListener { finish() }
            }
        })
    }

}
