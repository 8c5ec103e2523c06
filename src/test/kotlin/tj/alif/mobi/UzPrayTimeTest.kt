package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.HomeContentRoutes

/** The UZ home's prayer-time block from the server's times; its sheet, the settings (the block turned off) and the city. */
@RunWith(RobolectricTestRunner::class)
class UzPrayTimeTest {
    private fun shown() = AppRun.windows().flatMap { w -> AppRun.nodes(w).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }

    @Test
    fun thePrayerBlockOpensItsTimesAndTheCityChanges() {
        val phone = "+998901230061"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        state.addCard(user, "8600123412348888", "Salary", "Uzcard", "100")
        val today = LocalDate.now()
        HomeContentRoutes.addPrayCity(state, "1", "Tashkent", today, "00:50", "02:20", "07:30", "11:10", "13:40", "15:00")
        HomeContentRoutes.addPrayCity(state, "2", "Samarkand", today, "00:40", "02:10", "07:20", "11:00", "13:30", "14:50")
        HomeContentRoutes.addBanner(state, "namazTime", "ibodat", "")
        user.config["prayStatus"] = 1 // the user keeps prayer times on the home (the server's config)
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.waitFor("the prayer block", 40) { activity.getString(R.string.main_screen_prayer) in shown() }
        // the block's tile (the next prayer's name from the server's times) opens the day's times for the city
        val prayers = listOf("Fajr", "Sunrise", "Zuhr", "Asr", "Maghrib", "Isha")
        AppRun.waitFor("the next prayer's tile") { prayers.any { AppRun.clickable(it) != null } }
        AppRun.tap(prayers.first { AppRun.clickable(it) != null })
        AppRun.waitFor("the times in Tashkent") { activity.getString(R.string.namaz_time) + ": Tashkent" in shown() }
        AppRun.tap(activity.getString(R.string.settings))
        // the switch "show on the home" turned off is kept in the server's config
        AppRun.waitFor("the switch") { AppRun.windows().flatMap(AppRun::nodes).any { SemanticsProperties.ToggleableState in it.config } }
        AppRun.windows().flatMap(AppRun::nodes).last { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.waitFor("prayer times off on the server") { user.config["prayStatus"].toString() == "0" }
        AppRun.tap(activity.getString(R.string.settings_change_location))
        AppRun.tap("Samarkand")
        AppRun.waitFor("the city on the server") { user.config["prayCityId"].toString() == "2" }
    }
}
