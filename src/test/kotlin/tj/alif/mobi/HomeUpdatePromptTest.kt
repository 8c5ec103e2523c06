package tj.alif.mobi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7, job 8: the onboarding slides a new user in Uzbekistan's time zone sees; the update prompt that Remote Config's "appVersion" asks for, fetched after the PIN on home. */
@RunWith(RobolectricTestRunner::class)
class HomeUpdatePromptTest {
    @Test
    fun anImportantNewerVersionInRemoteConfigOpensTheUpdatePrompt() {
        AppRun.server.state().remoteConfig["appVersion"] = """{"version":3900,"isImportant":true,""" +
            """"title":{"en":"Version 3900 is out","ru":"Version 3900 is out","tg":"Version 3900 is out"},""" +
            """"features":[{"en":"Faster transfers","ru":"Faster transfers","tg":"Faster transfers"}]}"""
        val activity = AppRun.signedIn("992900000781", "Dilnoza")
        AppRun.waitFor("the update prompt") { AppRun.destination(activity) == "updateAppDialog" }
        AppRun.waitFor("its title") { AppRun.windows().any { w -> AppRun.nodes(w).any { "Version 3900 is out" in AppRun.texts(it) } } }
        assertEquals("updateAppDialog", AppRun.destination(activity))
    }

    /** Issue 7, job 8: a new user in Uzbekistan's time zone gets the server's onboarding slides; the slide's button moves to the next. */
    @Test
    fun aNewUserInTashkentSeesTheServersOnboardingSlides() {
        val state = AppRun.server.state()
        stub.server.HomeContentRoutes.addOnboardingSlide(state, "Pay with a QR code", "Scan and pay")
        stub.server.HomeContentRoutes.addOnboardingSlide(state, "Split in instalments", "Pay later")
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tashkent")) // the welcome screen sends this zone to the onboarding
        try {
            val activity = AppRun.launch()
            AppRun.waitFor("the onboarding") { AppRun.destination(activity) == "newOnboardingFragment" }
            try {
                AppRun.waitFor("the first slide") { "Pay with a QR code" in AppRun.texts(activity) }
            } catch (e: IllegalStateException) {
                println("ONBOARDING: texts=${AppRun.texts(activity)} log=${AppRun.server.log().takeLast(8)}"); throw e
            }
            AppRun.tap("Pay with a QR code") // the slide's button carries the server's text
            AppRun.waitFor("the second slide") { "Split in instalments" in AppRun.texts(activity) }
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }
}
