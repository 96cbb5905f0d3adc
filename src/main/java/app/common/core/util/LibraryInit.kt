package app.common.core.util

import android.app.Application
import app.util.AppUtil

/** Sets up the app-wide helpers when the Application starts. */
object LibraryInit {
    @JvmStatic
    fun get() = this

    fun init(application: Application) = AppUtil.getInstance().init(application)
}
