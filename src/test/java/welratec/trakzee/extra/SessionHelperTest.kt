/*
 * Checks that SessionHelper returns the base url and login values saved into it, and maps the "24
 * hour" time format to an HH:mm:ss pattern.
 */
package welratec.trakzee.extra

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import welratec.trakzee.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class SessionHelperTest {

    // The manifest's application, VTSApplication, is started first.
    private val helper = SessionHelper(RuntimeEnvironment.getApplication())

    @Test
    fun keepsTheBaseUrlItIsGiven() {
        helper.setBaseUrl("http://127.0.0.1:8085/")
        assertEquals("http://127.0.0.1:8085/", helper.getBaseUrl())
    }

    @Test
    fun keepsTheLoginValuesItIsGiven() {
        // A fresh helper starts logged out, and saveUserSession makes isLoggedIn true.
        assertFalse(helper.isLoggedIn)
        // The arguments are positional. The asserts below pin which positions become the user id,
        // name, password, time format and user level.
        helper.saveUserSession(
            42, "fleet.admin", "secret", "Asia/Kolkata", "24 hour", 2,
            true, "Support", "support@tracking.example", "+100", "+101", 3, false, "9", "company",
            true
        )
        assertTrue(helper.isLoggedIn)
        assertEquals(42, helper.userId)
        assertEquals("fleet.admin", helper.getUserName())
        assertEquals("secret", helper.getPassword())
        assertEquals(2, helper.userLevel)
        assertEquals("24 hour", helper.serverTimeFormat)
        // The pattern is derived from serverTimeFormat, not saved directly: "24 hour" gives
        // HH:mm:ss.
        assertEquals("HH:mm:ss", helper.getTimeFormatPattern())
    }
}
