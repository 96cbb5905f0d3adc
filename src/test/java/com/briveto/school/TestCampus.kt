package com.briveto.school

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.common.core.util.SpUtil
import campus.server.CampusServer
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.login.LoginRequest
import com.briveto.ft_home.model.server.PhoneServerRequest
import com.briveto.ft_home.ui.activity.login.PhoneLoginRepository
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Paths

/** Test support: the campus server's stand-in in-process, a logged-in student, and waiting for replies. */
object TestCampus {

    /**
     * Starts a server, on the seed with one text replaced if one is given, and points the app's server setting at
     * it, before Koin first builds RetrofitClient.
     */
    fun start(seedText: String = "", replacement: String = ""): CampusServer {
        if (seedText.isNotEmpty()) {
            val dir = Files.createTempDirectory("seed")
            Files.copy(Paths.get("stubs/server/rsa_private_key.pem"), dir.resolve("rsa_private_key.pem"))
            Files.writeString(dir.resolve("seed.json"), Files.readString(Paths.get("stubs/server/seed.json")).replace(seedText, replacement))
            System.setProperty("campus.server.dir", dir.toString())
        }
        val server = CampusServer.start(0)
        System.clearProperty("campus.server.dir")
        System.setProperty("campus.server.url", server.url())
        return server
    }

    fun stop(server: CampusServer) {
        server.stop()
        System.clearProperty("campus.server.url")
    }

    /** Logs a seed student in through the app's repository and stores what the phone login screen stores. */
    fun login(phone: String = "13800000001", password: String = "run123456"): LoginInfo = runBlocking {
        val repository = GlobalContext.get().get<PhoneLoginRepository>()
        val server = (repository.getPhoneServer(PhoneServerRequest(phone, password)) as NetResult.Success).data
        SpUtil.putString("path", server.path)
        SpUtil.putString("newsUrl", server.newsUrl)
        SpUtil.putString("useUrl", server.useUrl)
        SpUtil.putString("token", server.token)
        val info = (repository.login(LoginRequest("1", phone, password, "", "null", "null", server.token!!))
                as NetResult.Success).data
        SpUtil.putObject("loginInfo", info)
        info
    }

    /** Adds the fragment to a new activity's content and returns it. */
    fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads), at most 10 s. */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }
}
