/*
 * Every read and write fetches the preferences file again through AppUtil's context, so AppUtil
 * must be initialised first. An object is kept as the JSON string under its key.
 */
package app.common.core.util

import android.content.Context
import android.content.SharedPreferences
import app.util.AppUtil
import com.google.gson.Gson

/** The app's key-value store (login info, token, server path...): SharedPreferences, objects as Gson JSON. */
object SpUtil {
    private val gson = Gson()
    private val sp: SharedPreferences
        get() = AppUtil.getInstance().context.getSharedPreferences("sp_util", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String): String? = sp.getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    /**
     * A missing key gives null, and Gson is not called.
     */
    @JvmStatic
    fun <T> getObject(key: String, clazz: Class<T>): T? = getString(key)?.let { gson.fromJson(it, clazz) }

    @JvmStatic
    fun putObject(key: String, value: Any?) = putString(key, gson.toJson(value))
}
