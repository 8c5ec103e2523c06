package tj.alif.mobi

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The onboarding slides a new user in Uzbekistan's time zone sees (a class of its own: as a second app run in one JVM its Compose screen never recomposed). */
@RunWith(RobolectricTestRunner::class)
class HomeOnboardingTest {
    /** A new user in Uzbekistan's time zone gets the server's onboarding slides; the slide's button moves to the next. */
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
            AppRun.waitFor("the first slide") { "Pay with a QR code" in AppRun.texts(activity) }
            AppRun.tap("Pay with a QR code") // the slide's button carries the server's text
            AppRun.waitFor("the second slide") { "Split in instalments" in AppRun.texts(activity) }
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }
}
