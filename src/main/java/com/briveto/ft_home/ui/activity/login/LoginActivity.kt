/*
 * Runs the login screen, where a WeChat authorization request goes out with a random state, and
 * when the screen resumes with a matching response, the stored code goes through a chain of
 * view-model calls: server settings, an optional notice, then the login itself. Each step observes
 * its view-model result with this activity as owner and starts the next step from that callback.
 * The code and token pass between steps through SpUtil, not as arguments. One location fix taken
 * at startup supplies the coordinates sent with the login. The screen also shows an endless pager
 * of two alternating login fragments with two indicator dots, and a dialog that opens the
 * registration page.
 */
package com.briveto.ft_home.ui.activity.login

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.DPoint
import com.amap.api.maps.model.MyLocationStyle
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.briveto.ft_home.R
import app.databinding.BaseEditBinding
import com.briveto.ft_home.model.ad.AdRequest
import com.briveto.ft_home.model.ad.AdReturn
import com.briveto.ft_home.model.login.LoginRequest
import com.briveto.ft_home.model.server.ServerRequest
import com.briveto.ft_home.push.TagAliasOperatorHelper
import com.briveto.ft_home.ui.activity.main.MainActivity
import com.briveto.ft_home.ui.fragment.login.LoginOneFragment
import com.briveto.ft_home.ui.fragment.login.LoginTwoFragment
import app.dialog.TwoButtonDialog
import com.briveto.lib_base.base.BaseActivity
import com.briveto.lib_base.service.webview.warp.WebViewWarpService
import app.common.core.util.SpUtil
import app.util.StatusBarHelper
import com.briveto.school.wxapi.WXEntryActivity
import java.security.SecureRandom

/**
 * Also its own location listener, so fixes from the client built in startLocation arrive in
 * onLocationChanged.
 */
class LoginActivity: BaseActivity<LoginViewModel,BaseEditBinding>(), AMapLocationListener {

    /**
     * Last selected pager position, not the 0 or 1 dot index; onPageSelected takes it modulo 2 to
     * find the dot to reset.
     */
    private var pageIndex = 0
    private var wxApi: IWXAPI? = null
    private var wechatLoginClicked = false
    /**
     * State of the pending WeChat request; onResume accepts only a response carrying this exact
     * value and then clears it, so each request is honoured at most once.
     */
    private var wechatAuthState: String? = null
    /**
     * Guards navigateToMain against starting MainActivity twice; onRestart resets it.
     */
    private var jumpedToMain = false
    private var locationClient: AMapLocationClient? = null
    /**
     * First usable fix, or null until one arrives; the login lambda in requestAd reads it.
     */
    private var lastLocation: DPoint? = null
    /**
     * Only its size is used: it sets the dot count to two, matching the two alternating fragments.
     */
    private val tabTitles: MutableList<String> = ArrayList()
    private val backgroundLocationPermission: String = "android.permission.ACCESS_BACKGROUND_LOCATION"

    /**
     * Default runtime permissions; getPermissions may replace this with a four-entry array.
     */
    private var permissions: Array<String> = arrayOf(
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.READ_PHONE_STATE"
    )
    /**
     * Empty until the view model reports a non-empty URL; the registration dialog opens whatever
     * it holds at confirm time.
     */
    private var registerUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        // Only sends the authorization request; the login goes on in onResume once the response is
        // back.
        findViewById<TextView>(R.id.wechat_login).setOnClickListener {
            wechatLoginClicked = true
            startWechatAuth()
        }
        findViewById<TextView>(R.id.phone_login).setOnClickListener { val intent = Intent(baseContext, PhoneLoginActivity::class.java)
            startActivity(intent) }
        findViewById<TextView>(R.id.register_btn).setOnClickListener {
                showExitDialog(getString(R.string.hint), getString(R.string.login_tips_error_one), getString(R.string.now_to_see), getString(R.string.no))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Location starts before the permission request, which is not awaited; initWxApi must run
        // before any WeChat click, because sendWechatAuthRequest dereferences wxApi with !!.
        startLocation()
        StatusBarHelper.makeStatusBarTransparent(this)
        requestPermissions()
        initWxApi()
        initViewPager()
        observeRegisterUrl()
    }

    /**
     * Third step, called from fetchServerInfo; each emission of the observed result runs the
     * notice check again.
     */
    private fun requestAd(request: AdRequest) {
        viewModel.getAd(request).observe(this) {
            // The notice dialog shows only when needShow is "1" and there is exactly one notice
            // with a non-empty picPath, and login goes ahead when it is closed. Otherwise login
            // goes ahead at once.
            val login = {
                val code = SpUtil.getString("code")
                val token = SpUtil.getString("token")
                val longitude = lastLocation?.longitude.toString()
                val latitude = lastLocation?.latitude.toString()
                doLogin(LoginRequest("2", "", "", code!!, longitude, latitude, token!!))
            }
            // The login lambda reads code and token back from SpUtil and throws if either is null;
            // with no fix yet, lastLocation?.longitude.toString() gives the text "null" for both
            // coordinates.
            if (it.needShow != null && it.needShow == "1" && it.appNoticeVoList != null && it.appNoticeVoList!!.size == 1 && it.appNoticeVoList!![0].picPath.isNotEmpty()) {
                showNoticeDialog(it, login)
            } else {
                login()
            }
        }
    }

    fun getPermissions(): Array<String> {
        // Background location is added only when the device runs above API 28 and the app also
        // targets above it. For example, an API 29 device with targetSdk 28 keeps the three-entry
        // default. The result is written back to the field, so later calls return it too.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val targetSdkVersion = applicationContext.applicationInfo.targetSdkVersion
            if (targetSdkVersion > Build.VERSION_CODES.P) {
                permissions = arrayOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.READ_PHONE_STATE",
                    backgroundLocationPermission
                )
                return permissions
            }
        }
        return permissions
    }

    fun observeRegisterUrl() {
        viewModel.getRegisterUrl().observe(this) {
            // Only a non-empty URL overwrites registerUrl, so a later empty result keeps the
            // previous one.
            if (it?.registerUrl?.isNotEmpty() == true) {
                registerUrl = it?.registerUrl!!
            }
        }
    }

    private fun initViewPager() {
        tabTitles.add("\u767b\u5f55\u4e00")
        tabTitles.add("\u767b\u5f55\u4e8c")
        // The dots must exist before the page callback runs, because it fetches them with
        // getChildAt and casts them to ImageView.
        addIndicatorDots()
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Even positions give LoginOneFragment and odd ones LoginTwoFragment; 500 is even,
                // so LoginOneFragment shows first.
                return if (position % 2 == 0)
                    LoginOneFragment()
                else
                    LoginTwoFragment()
            }

            // Practically endless paging, alternating between the two login pages
            override fun getItemCount(): Int {
                return Int.MAX_VALUE
            }
        }
        // 设置第一个fragment
        viewPager.setCurrentItem(500)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A position maps to dot position % 2; for example, 501 selects dot 1, and the dot
                // for the previous pageIndex is reset unless the position is unchanged.
                val index = position % 2;
                val preIndex = pageIndex % 2
                var imageView = findViewById<LinearLayout>(R.id.container_indicator).getChildAt(index) as ImageView
                imageView.setImageResource(R.drawable.login_dot_selected)
                if (position!= pageIndex) {
                    var preImageView = findViewById<LinearLayout>(R.id.container_indicator).getChildAt(preIndex) as ImageView
                    preImageView.setImageResource(R.drawable.login_dot_unselected)
                    pageIndex = position
                }

            }
        })
    }

    private fun addIndicatorDots() {
        for (i in tabTitles.indices) {
            val indicatorDot = ImageView(this)
            // Dot 0 starts selected, matching the even start position.
            indicatorDot.setImageResource(if (i == 0) R.drawable.login_dot_selected else R.drawable.login_dot_unselected)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The margin is in pixels, not dp.
            layoutParams.marginEnd = 15
            indicatorDot.layoutParams = layoutParams
            findViewById<LinearLayout>(R.id.container_indicator).addView(indicatorDot)
        }
    }

    private fun navigateToMain() {
        // finish() removes this screen from the back stack; the flag stops a repeated login
        // emission from starting MainActivity again.
        if (!jumpedToMain) {
            jumpedToMain = true
            val intent = Intent(baseContext, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun doLogin(request: LoginRequest) {
        // Final step: the stored code is overwritten with an empty string, so onResume's non-empty
        // check will not restart the chain with it. The whole result is saved as loginInfo, and
        // its non-null school, campus, college and phone values become push tags.
        viewModel.login(request).observe(this) { it ->
            SpUtil.putString("code", "")
            SpUtil.putObject("loginInfo", it)
            // LinkedHashSet keeps insertion order and drops repeats, so an equal school and campus
            // id yield one tag.
            val tags: MutableSet<String> = LinkedHashSet<String>()
            it.schoolId?.let { it1 -> tags.add(it1) }
            it.campusId?.let { it1 -> tags.add(it1) }
            it.collegeId?.let { it1 -> tags.add(it1) }
            it.phoneNumber?.let { it1 -> tags.add(it1) }
            saveTags(tags)
            navigateToMain()
        }
    }

    private fun initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    private fun requestPermissions() {
        val rxPermissions = RxPermissions(this)
        // requestEach emits once per permission, so each denied permission shows its own toast,
        // even READ_PHONE_STATE.
        rxPermissions.requestEach(*getPermissions()).subscribe {
            if (!it.granted) {
                Toast.makeText(baseContext, "地图需要授予定位权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun fetchServerInfo(request: ServerRequest) {
        viewModel.getServer(request).observe(this) { it ->
            SpUtil.putString("path", it.path)
            SpUtil.putString("newsUrl", it.newsUrl)
            SpUtil.putString("useUrl", it.useUrl)
            // This must be stored before requestAd, because doLogin reads `token` back from
            // SpUtil.
            SpUtil.putString("token", it.token)
            // code!! throws on null; onResume calls this only after finding a non-empty code.
            val code = SpUtil.getString("code")
            requestAd(AdRequest(code!!))
        }
    }

    private fun saveTags(tags: MutableSet<String>) {
        val tagRequest = TagAliasOperatorHelper.TagRequest()
        tagRequest.mode = 2
        tagRequest.tags = tags
        tagRequest.enabled = false

        // The post-increment gives this request the current counter value and advances the shared
        // counter for the next request.
        val sn = TagAliasOperatorHelper.requestCounter++
        TagAliasOperatorHelper.getInstance().push(applicationContext, sn, tagRequest)
    }

    fun showExitDialog(title: String?, content: String?, ok: String?, no: String?) {
        val exitDialog = TwoButtonDialog(
            this,
            R.style.dialog_exit,
            title,
            content,
            ok,
            no,
            true,
            object : TwoButtonDialog.TwoButtonListener {
                override fun onResult(btn: String) {
                    // Confirm opens the registration page through the web view service with
                    // registerUrl, which is still empty if the view model has not answered;
                    // cancel, back and an outside touch all just dismiss.
                    if ("confirm_btn" == btn) {
                        WebViewWarpService.getInstance().start(
                            this@LoginActivity,
                            getString(R.string.register_instructions),
                            registerUrl
                        )
                    } else if ("cancel_btn" == btn) {
                    }
                }
            })
        // The window attributes are read and written back unchanged, so only the centre gravity
        // changes placement.
        val dialogWindow = exitDialog.window
        val lp = dialogWindow?.attributes
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.setAttributes(lp)
        exitDialog.setCanceledOnTouchOutside(true)
        exitDialog.setCancelable(true)
        exitDialog.show()
    }

    fun showNoticeDialog(adReturn: AdReturn, onClose: () -> Unit) {
        val builder = AlertDialog.Builder(this)
        val view: View = layoutInflater.inflate(R.layout.dialog_webview, null)
        // requestAd calls this only when the list has exactly one entry with a non-empty picPath,
        // so the [0] access holds; a plain WebViewClient keeps link loads inside this view.
        var mWebView = view.findViewById<WebView>(R.id.mWebView)
        mWebView.webViewClient = WebViewClient()
        mWebView.loadUrl(adReturn.appNoticeVoList!![0].picPath)
        builder.setView(view)
        // Not cancelable, so the notice is left through its button, which goes on with the login.
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.i_know) { _, _ -> onClose() }
        builder.show()
    }

    fun startLocation() {
        // The client is reused if it exists, but onLocationChanged nulls it after the first fix,
        // so a later call builds a new client and starts over.
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext)
            locationClient!!.setLocationListener(this)
        }
        val myLocationStyle = MyLocationStyle()
        val mLocationOption = AMapLocationClientOption()
        // High accuracy with a one-second interval keeps fixes coming until onLocationChanged
        // accepts one and shuts the client down.
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.Sport
        //设置定位间隔为1秒
        val interval = 1000L
        mLocationOption.interval = interval
        myLocationStyle.interval(interval)
        mLocationOption.isNeedAddress = true
        mLocationOption.isMockEnable = false
        locationClient?.setLocationOption(mLocationOption)
        locationClient?.startLocation()
    }

    private fun sendWechatAuthRequest() {
        // Without WeChat installed, only a toast shows and no state is created, so onResume has
        // nothing to match.
        if (!wxApi!!.isWXAppInstalled) {
            Toast.makeText(this, getString(R.string.not_install_wechat), Toast.LENGTH_SHORT).show()
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // A fresh state replaces any earlier pending one, so a reply to an older request no
            // longer matches.
            req.state = createWechatAuthState()
            wxApi?.sendReq(req)
        }
    }

    private fun createWechatAuthState(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        // 16 random bytes become 32 hex characters, two per byte; for example, byte 10 becomes
        // "0a".
        val state = bytes.joinToString("") { "%02x".format(it) }
        wechatAuthState = state
        return state
    }

    private fun startWechatAuth() {
        sendWechatAuthRequest()
    }

    override fun onDestroy() {
        // A screen closed before its first valid fix releases the client here.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // A fix at exactly 0,0 counts as no position; returning keeps the client running
                // for the next update.
                if (amapLocation.latitude == 0.0 && amapLocation.longitude == 0.0) {
                    return
                }
                lastLocation = DPoint(amapLocation.latitude, amapLocation.longitude)
                // After the first valid fix, the client is stopped and destroyed, so lastLocation
                // keeps that fix for the screen's life. Error codes and null locations just wait
                // for the next update.
                if (locationClient != null) {
                    locationClient?.stopLocation()
                    locationClient?.onDestroy()
                    locationClient = null
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestart() {
        // Reset when the stopped screen comes back, so a later login from here can navigate again.
        jumpedToMain = false
        super.onRestart()
    }

    override fun onResume() {
        // WeChat's reply is read from a static field on WXEntryActivity when this screen returns
        // to the front. A SendAuth reply with a wrong or unexpected state is dropped but still
        // cleared, while replies of other types stay in the field.
        val result = WXEntryActivity.resp
        if (result != null) {
            if (result.type == ConstantsAPI.COMMAND_SENDAUTH) {
                val expectedState = wechatAuthState
                if (result is SendAuth.Resp && expectedState != null && result.state == expectedState) {
                    wechatAuthState = null
                    // The code is read from SpUtil, not from the response; a missing or empty
                    // value ends the chain here.
                    val code = SpUtil.getString("code")
                    if (code?.isNotEmpty() == true) {
                        fetchServerInfo(ServerRequest(code!!))
                    }
                }
                WXEntryActivity.resp = null
            }
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
