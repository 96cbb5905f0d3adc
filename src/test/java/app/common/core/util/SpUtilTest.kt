/*
 * Checks that a LoginInfo stored with SpUtil.putObject reads back through getObject with the same
 * name and token.
 */
package app.common.core.util

import com.briveto.ft_home.model.login.LoginInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpUtilTest {
    @Test
    fun loginInfoPutInSpUtilReadsBack() {
        // The library is set up with the test application before SpUtil is touched.
        LibraryInit.get().init(RuntimeEnvironment.getApplication())
        SpUtil.putObject("loginInfo", LoginInfo().apply { stuName = "Alice Zhang"; token = "token-1" })
        val back = SpUtil.getObject("loginInfo", LoginInfo::class.java)!!
        assertEquals("Alice Zhang", back.stuName)
        assertEquals("token-1", back.token)
    }
}
