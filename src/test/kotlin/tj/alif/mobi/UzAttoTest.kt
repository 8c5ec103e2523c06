package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.HomeContentRoutes

/** Issue 14, job 7: the UZ shell's transit (uzatto's AttoScreen) on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UzAttoTest {
    private fun texts() = AppRun.windows().flatMap { AppRun.nodes(it) }.flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Each part shows within some text (or content description) on screen. */
    private fun shown(vararg parts: String) = texts().let { t -> parts.all { p -> t.any { p in it } } }

    /** The subway map from the stations' top bar (its map icon: the topmost clickable without text on the right). */
    @Test
    fun subwayMapFromTheStations() {
        val state = AppRun.server.state()
        state.setPin(state.createUser("+998901234582", 2), "2580")
        HomeContentRoutes.addBanner(state, "attoPayment", "services", "")["title"] = "Bus and subway"
        val activity = AppRun.signedInUz("+998901234582", "2580")
        AppRun.tap("Bus and subway")
        AppRun.tap(activity.getString(R.string.atto_payForTheSubway))
        AppRun.waitFor("the stations") { shown("Olmazor") }
        fun mapIcon() = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null &&
            AppRun.texts(it).isEmpty() && it.boundsInWindow.left > 200f }.minByOrNull { it.boundsInWindow.top }
        AppRun.waitFor("the map icon") { mapIcon() != null }
        mapIcon()!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.waitFor("the subway map") { shown(activity.getString(R.string.atto_subway_map)) && !shown("Olmazor") }
    }
}
