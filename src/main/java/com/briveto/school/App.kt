/*
 * Sets up the app process. A static block gives every SmartRefreshLayout a classic header and
 * footer, and attachBaseContext starts analytics. onCreate then initializes tracking, MMKV,
 * LitePal, SQLCipher's native libraries and JPush in turn. The JPush registration ID is saved to
 * SpUtil when available, and Koin starts last with the modules from getAllModules.
 */
package com.briveto.school

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsSdk
import app.common.core.util.LibraryInit
import app.common.core.util.SpUtil
import cn.jpush.android.api.JPushInterface
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.briveto.school.di.getAllModules
import app.tracking.agent.core.api.Tracker
import net.sqlcipher.database.SQLiteDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.litepal.LitePal
import org.litepal.LitePalApplication

class App : LitePalApplication() {

    companion object {
        private val list = ArrayList<Any>()

        // every SmartRefreshLayout of the app pulls with the classic header and footer
        init {
            // Runs once when the class loads, before any layout is inflated, so no refresh layout
            // is built without these creators.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }
    }


    /**
     * 初始化组件
     */
    fun initLibrary(application: Application) {
        val builder = AnalyticsSdk.Builder()
        builder.setContext(application)
        builder.start()
    }

    /**
     * Runs before onCreate, so analytics starts ahead of every library initialized below.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        initLibrary(this)
    }

    override fun onCreate() {
        super.onCreate()
        LibraryInit.get().init(this)
        Tracker.init(this);
        Tracker.start()
        // 腾讯mmkv存储
        MMKV.initialize(this);
        //初始化 LitePal
        LitePal.initialize(this);
        // 加密数据库
        SQLiteDatabase.loadLibs(this)
        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true)
        // 初始化极光推送
        JPushInterface.init(this)

        // 极光推送获取 registrationID
        var registrationID = JPushInterface.getRegistrationID(this)
        // When the ID is empty nothing is written, so any previously stored value is kept.
        if (registrationID.isNotEmpty())
            SpUtil.putString("registrationID", registrationID)
        startKoin {
            androidContext(this@App)
            modules(getAllModules())
        }
    }

}
