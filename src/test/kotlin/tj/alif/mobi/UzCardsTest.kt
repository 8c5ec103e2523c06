package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 8, job 2: a card on the UZ home opens its details (CardsNavGraph); its settings rename it on the server. */
@RunWith(RobolectricTestRunner::class)
class UzCardsTest {
    @Test
    fun cardDetailsSettingsRenameTheCard() {
        val phone = "+998901234573"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        val id = state.addCard(user, "8600123412343333", "Salary", "Uzcard", "250")["id"].toString()
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap("Salary")
        AppRun.tap(activity.getString(R.string.settings))
        AppRun.tap(activity.getString(R.string.rename))
        AppRun.waitFor("the name field") { AppRun.windows().any { w -> AppRun.nodes(w).any { it.config.contains(SemanticsActions.SetText) } } }
        fun field() = AppRun.windows().flatMap { AppRun.nodes(it) }.last { it.config.contains(SemanticsActions.SetText) }
        // a name longer than 20 letters is refused: the field keeps the card's name
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("A".repeat(21)))
        AppRun.idle()
        assertEquals("Salary", field().config.getOrNull(SemanticsProperties.EditableText)?.text)
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Travel"))
        AppRun.idle()
        AppRun.tap(activity.getString(R.string.save))
        AppRun.waitFor("the rename on the server") { state.card(user, id)["cardName"] == "Travel" }
        println("UZ CARDS: texts=${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
        assertEquals("Travel", state.card(user, id)["cardName"])
    }
}
