/*
 * Settings screen: initView wires click listeners on the layout's rows, and initData makes the
 * status bar transparent, sets the title and shows a masked phone number from the stored
 * LoginInfo. The phone and password rows open the same one-button notice dialog. The about row
 * starts AboutAppActivity, and the instructions row opens a web page through WebViewWarpService.
 * The log-out row opens a two-button confirm dialog. Both dialog helpers use the dialog_exit
 * style, center the dialog and let Back or an outside touch cancel it.
 */
package com.briveto.ft_home.ui.activity.mine

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.StatusBarHelper
import app.common.core.util.SpUtil
import com.briveto.ft_home.R
import app.databinding.SettingsBinding
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.ui.activity.login.LoginActivity
import com.briveto.ft_home.ui.fragment.mine.MineViewModel
import app.dialog.OneButtonDialog
import app.dialog.TwoButtonDialog
import com.briveto.lib_base.base.BaseActivity
import com.briveto.lib_base.service.webview.warp.WebViewWarpService

class SettingActivity : BaseActivity<MineViewModel, SettingsBinding>() {
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }

        // Changing the phone and changing the password both show the same setting_tips_error_one
        // notice; neither row opens an editing screen.
        findViewById<RelativeLayout>(R.id.change_phone_layout).setOnClickListener {
            showIconNoticeDialog(
                getString(R.string.hint),
                getString(R.string.setting_tips_error_one),
                getString(R.string.i_know),
                R.drawable.dialog_notice_icon
            )
        }

        findViewById<RelativeLayout>(R.id.change_pwd_layout).setOnClickListener {
            showIconNoticeDialog(
                getString(R.string.hint),
                getString(R.string.setting_tips_error_one),
                getString(R.string.i_know),
                R.drawable.dialog_notice_icon
            )
        }

        findViewById<RelativeLayout>(R.id.about_app_layout).setOnClickListener {
            val intent = Intent(baseContext, AboutAppActivity::class.java)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.instructions_layout).setOnClickListener {
            WebViewWarpService.getInstance().start(
                this,
                getString(R.string.instructions),
                "https://www.manual.example/apps/usermanul.html"
            )
        }

        findViewById<RelativeLayout>(R.id.log_out_layout).setOnClickListener {
            showConfirmDialog(
                getString(R.string.log_out_title),
                getString(R.string.log_out_content),
                getString(R.string.log_out_confirm),
                getString(R.string.log_out_cancel)
            )
        }
    }

    /**
     * The listener receives the tapped button's name as a string. Only "confirm_btn" acts, by
     * starting LoginActivity; "cancel_btn" and any other value leave the screen as it is.
     */
    private fun showConfirmDialog(
        title: String,
        content: String,
        confirmText: String,
        cancelText: String
    ) {
        val confirmDialog: AlertDialog = TwoButtonDialog(
            this,
            R.style.dialog_exit, title, content, confirmText, cancelText, true, object : TwoButtonDialog.TwoButtonListener {
                override fun onResult(result: String) {
                    if ("confirm_btn" == result) {
                        // 确认
                        System.gc()
                        val go_login = Intent(
                            this@SettingActivity,
                            LoginActivity::class.java
                        )
                        // NEW_TASK combined with CLEAR_TASK discards the whole task stack, so
                        // LoginActivity becomes its only activity and Back cannot return here or
                        // to the pages below.
                        go_login.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        startActivity(go_login)
                        finish()
                    } else if ("cancel_btn" == result) {
                        // 取消
                    }
                }
            })
        // After the gravity is set to center, the window attributes are read and written back
        // unchanged. If window is null, the safe calls skip these steps.
        val window = confirmDialog.window
        val lp = window?.attributes
        window?.setGravity(Gravity.CENTER)
        window?.setAttributes(lp)
        confirmDialog.setCanceledOnTouchOutside(true) //外部点击取消
        confirmDialog.setCancelable(true)
        confirmDialog.show()
    }

    /**
     * Same setup as showConfirmDialog, but it uses OneButtonDialog with an icon resource and a
     * NoticeConfirmListener.
     */
    private fun showIconNoticeDialog(
        title: String,
        content: String,
        confirmText: String,
        iconId: Int
    ) {
        val confirmDialog: AlertDialog = OneButtonDialog(
            this,
            R.style.dialog_exit,
            title,
            content,
            confirmText,
            iconId,
            NoticeConfirmListener()
        )
        val window = confirmDialog.window
        val lp = window?.attributes
        window?.setGravity(Gravity.CENTER)
        window?.setAttributes(lp)
        confirmDialog.setCanceledOnTouchOutside(true) //外部点击取消
        confirmDialog.setCancelable(true)
        confirmDialog.show()
    }

    /**
     * This is a nested class, not an inner one, so it holds no reference to the activity.
     */
    class NoticeConfirmListener : OneButtonDialog.OneButtonListener {
        override fun onButtonClick(btnName: String) {
            if ("confirm_btn" == btnName) {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.makeStatusBarTransparent(this)
        // The value may be null. If the object or its number is missing, or the number is not 11
        // characters long, the phone view keeps its layout text.
        val loginInfo: LoginInfo? = SpUtil.getObject("loginInfo", LoginInfo::class.java)
        if (loginInfo?.phoneNumber != null) {
            // Mask the middle digits of an 11-digit phone number
            if (loginInfo.phoneNumber!!.length == 11) {
                // Keeps the first three and last four characters, so "12345678901" becomes
                // "123****8901".
                findViewById<TextView>(R.id.phone_number).setText(loginInfo.phoneNumber!!.substring(0,3) + "****" +
                        loginInfo.phoneNumber!!.substring(7))
            }
        }
        findViewById<TextView>(R.id.title_text).setText(getString(R.string.set_up))
    }
}
