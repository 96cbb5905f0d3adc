/*
 * Robolectric tests that starting App sets up its libraries and Koin: the app context, the
 * analytics client id, LitePal's local table and Koin's definitions. They also check that a screen
 * gets its view model from Koin through BaseActivity.
 */
package com.briveto.school

import app.analytics.startup.Initializer
import app.analytics.util.Storage
import app.util.AppUtil
import com.briveto.ft_home.model.run.record.local.LocalPoint
import com.briveto.ft_home.ui.activity.login.LoginViewModel
import com.briveto.ft_home.ui.activity.login.PhoneLoginActivity
import com.briveto.ft_home.ui.activity.login.PhoneLoginViewModel
import com.briveto.ft_home.ui.fragment.main.MainRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsEveryLibraryAndKoin() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, AppUtil.getInstance().context)
        // the analytics SDK keeps a client id but, with no key in the manifest, does not start
        assertNotNull(Storage.getString("key_name_clientID"))
        assertFalse(Initializer.started)
        // LitePal maps the local records of assets/litepal.xml
        LocalPoint("start-test", "120.12", "30.27").save()
        assertEquals(1, LitePal.where("uuid = ?", "start-test").find(LocalPoint::class.java).size)
        // Koin holds the repositories and view models
        val koin = GlobalContext.get()
        // Two lookups return the same MainRepository, so it is held as a single instance.
        assertSame(koin.get<MainRepository>(), koin.get<MainRepository>())
        assertNotNull(koin.get<LoginViewModel>())
    }

    @Test
    fun aScreenGetsItsViewModelFromKoinThroughBaseActivity() {
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        // The view model's type is PhoneLoginViewModel, so the activity resolves its own screen's
        // model and not the plain LoginViewModel.
        assertTrue(activity.viewModel is PhoneLoginViewModel)
    }
}
