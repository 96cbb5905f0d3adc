/*
 * Shows the details of one appeal. initData reads the appealId extra and builds an
 * AppealInfoRequest from it and the token stored by SpUtil. It then observes what the view model's
 * getAppealInfo returns. Each non-null emission fills in the type, description, submission date,
 * status icon, rejection block and video player. initView is empty, so all views are filled from
 * that observer.
 */
package com.briveto.ft_home.ui.activity.mine.appeal

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import app.util.StatusBarHelper
import app.common.core.util.SpUtil
import com.briveto.ft_home.R
import app.databinding.ActivityAppealInfoBinding
import com.briveto.ft_home.model.appeal.list.AppealInfo
import com.briveto.ft_home.model.appeal.list.AppealInfoRequest
import com.briveto.lib_base.base.BaseActivity
import androidx.lifecycle.Observer

class AppealInfoActivity : BaseActivity<AppealInfoViewModel, ActivityAppealInfoBinding>() {

    /**
     * readAppealIdFromIntent sets this before the request is built, so initData must call it
     * first.
     */
    private var appealId: String = ""

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_appeal_info
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.makeStatusBarTransparent(this)
        readAppealIdFromIntent()
        loadAppealInfo(
            AppealInfoRequest(
            appealId, SpUtil.getString("token")))
    }

    private fun readAppealIdFromIntent() {
        // Callers are expected to put the appeal id under the "appealId" extra key.
        this.appealId = intent.getStringExtra("appealId") as String
    }

    private fun loadAppealInfo(request: AppealInfoRequest) {
        getViewModel().getAppealInfo(request).observe(this, object : Observer<AppealInfo?> {
            override fun onChanged(info: AppealInfo?) {
                // A null emission leaves every view as it was.
                if(info == null) {
                    return
                }
                findViewById<TextView>(R.id.appeal_type).setText(info.projectName)
                findViewById<TextView>(R.id.description).setText(info.appealDescription)
                // appeal_date is a format string, and submitDatatime fills its argument.
                findViewById<TextView>(R.id.appeal_time).setText(getString(R.string.appeal_date,
                        info.submitDatatime))
                info.appealStatus?.let {
                    // Only status "3" shows reject_layout, with the remark as the reason text. "0"
                    // uses appealing_icon, and "1" and "2" both use appeal_success_icon. Any other
                    // value changes neither the icon nor the reject block.
                    when(info.appealStatus) {
                        "0" -> {
                            findViewById<LinearLayout>(R.id.reject_layout).visibility = View.GONE
                            findViewById<ImageView>(R.id.appeal_status).setImageResource(R.drawable.appealing_icon)
                        }
                        "1" -> {
                            findViewById<LinearLayout>(R.id.reject_layout).visibility = View.GONE
                            findViewById<ImageView>(R.id.appeal_status).setImageResource(R.drawable.appeal_success_icon)
                        }
                        "2" -> {
                            findViewById<LinearLayout>(R.id.reject_layout).visibility = View.GONE
                            findViewById<ImageView>(R.id.appeal_status).setImageResource(R.drawable.appeal_success_icon)
                        }
                        "3" -> {
                            findViewById<LinearLayout>(R.id.reject_layout).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.appeal_status).setImageResource(R.drawable.appeal_reject_icon)
                            findViewById<TextView>(R.id.reject_reason).setText(info.remark)
                        }
                    }
                }
                // Sets up the player with the appeal's video URL, cache-while-playing off (the
                // false flag) and an empty title. The player's back button finishes the activity.
                findViewById<StandardGSYVideoPlayer>(R.id.video_view).setUp(info.appealVideoUrl, false, "")
                findViewById<StandardGSYVideoPlayer>(R.id.video_view).setIsTouchWiget(true)
                findViewById<StandardGSYVideoPlayer>(R.id.video_view).setHideKey(true)
                findViewById<StandardGSYVideoPlayer>(R.id.video_view).backButton.setOnClickListener { finish() }
            }
        })
    }

}
