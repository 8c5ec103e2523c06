/*
 * Seeds the stub server with two favourites for a new UZ user, signs in and opens the saved
 * payments list from home's All. It then opens one row's edit sheet through that row's menu. It
 * checks that an empty amount disables Save, then enters a new title and amount. Finally it waits
 * until the server's own favourite list holds the edited entry.
 */
package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The UZ home's saved payments open the favourites graph (FavoritesNavGraph), which lists the server's favourites. */
@RunWith(RobolectricTestRunner::class)
class UzFavoritesTest {
    /**
     * The stub server's state, read once when the class is built; the test both seeds it and reads
     * the server's changes back from it.
     */
    private val state = AppRun.server.state()

    @Test
    fun favouritesListedAndOneRenamedAfterAnEmptyAmountIsRefused() {
        val phone = "+998901234581"
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        // Each favourite is a map of the fields the server hands out; the id is the uuid's hash,
        // so the two entries get different ids.
        for ((uuid, title, account) in listOf(Triple("u-1", "Flat electricity", "123457"), Triple("u-2", "Home internet", "4455")))
            state.favorites(user).add(java.util.concurrent.ConcurrentHashMap(mapOf<String, Any>("id" to uuid.hashCode(), "uuid" to uuid,
                "title" to title, "payeeAccount" to account, "operationType" to "payment", "serviceId" to 301, "amount" to 2000,
                "order" to 0, "categoryId" to 0, "type" to "")))
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.all))
        AppRun.waitFor("the favourites") {
            activity.getString(R.string.saved_payments) in AppRun.texts(activity) && "Home internet" in AppRun.texts(activity)
        }
        assertTrue("Flat electricity" in AppRun.texts(activity))

        // the row's menu opens the edit sheet with the favourite's title and amount
        fun more() = AppRun.windows().flatMap { AppRun.nodes(it) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("more_button") == true && n.config.contains(SemanticsActions.OnClick) }
        // more() takes the first clickable node whose content description holds more_button, so
        // which row's menu opens depends on the list's order.
        AppRun.waitFor("the rows' menus") { more() != null }
        more()!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
        AppRun.tap(activity.getString(R.string.favorite_edit))
        fun fields() = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.contains(SemanticsActions.SetText) }
        AppRun.waitFor("the edit sheet") { fields().size >= 2 }
        // the name field shows the favourite's own title, not its account number
        val shown = fields()[0].config.getOrNull(SemanticsProperties.EditableText)?.text
        // Either title passes because the opened row is not fixed; the check only rules out the
        // account number showing in the name field.
        assertTrue("the name field shows $shown", shown == "Flat electricity" || shown == "Home internet")
        // an empty amount is refused: Save stays disabled and nothing reaches the server
        fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        AppRun.idle()
        // A lambda, so each call looks the button up again and reads its current Disabled state.
        val save = { AppRun.clickable(activity.getString(R.string.save))!! }
        AppRun.waitFor("Save disabled") { save().config.contains(SemanticsProperties.Disabled) }
        fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Electricity at home"))
        fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("35"))
        AppRun.idle()
        AppRun.waitFor("Save enabled") { !save().config.contains(SemanticsProperties.Disabled) }
        save().config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
        AppRun.waitFor("the change on the server") { state.favorites(user).any { it["title"] == "Electricity at home" } }
        // single fails the test if the rename reached more than one favourite.
        val changed = state.favorites(user).single { it["title"] == "Electricity at home" }
        println("UZ FAVOURITES: texts=${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
        // 35 typed arrives on the server as 3500, a factor of 100.
        assertEquals(3500, (changed["amount"] as Number).toInt())
        // the other favourite stays as it was
        assertEquals(1, state.favorites(user).count { it["title"] == "Flat electricity" || it["title"] == "Home internet" })
    }
}
