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

/**
 * A card on the UZ home opens its details (CardsNavGraph); its settings rename it on the server; a card
 * is added with the code the server texts.
 */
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

    private fun fields() = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.contains(SemanticsActions.SetText) }

    private fun type(index: Int, text: String) {
        AppRun.waitFor("text field $index") { fields().size > index }
        fields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    /** A card added from the UZ home: the server texts a code to the phone; a wrong code is refused, the right one attaches the card. */
    @Test
    fun aCardAddedWithTheCodeTheServerSent() {
        val phone = "+998901234574"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        user.verified = true
        state.setPin(user, "2580")
        val activity = AppRun.signedInUz(phone, "2580")
        dumping(activity) {
            AppRun.tap(activity.getString(R.string.cards_add))
            type(0, "8600123412345677")
            AppRun.waitFor("the BIN checked") { AppRun.server.log().any { "binInfo" in it } }
            type(1, "1229")
            type(2, "Travel")
            AppRun.tap(activity.getString(R.string.add))
            // the code typed once the code screen, with its field alone, has come
            AppRun.waitFor("the code screen") { state.lastCode(phone) != null && AppRun.clickable(activity.getString(R.string.profile_email_confirm)) != null && fields().size == 1 }
            val code = state.lastCode(phone)!!
            type(0, code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
            AppRun.tap(activity.getString(R.string.profile_email_confirm))
            AppRun.waitFor("the wrong code refused") { "Wrong code" in AppRun.texts(activity) }
            assertTrue(state.cards(user).none { it["maskedNumber"] == "860012******5677" })
            // the refusal clears the field, later than the message when the machine is busy: the code is typed until it stays
            AppRun.waitFor("the code in the field") {
                val field = fields()[0]
                (field.config.getOrNull(SemanticsProperties.EditableText)?.text == code).also {
                    if (!it) field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
                }
            }
            AppRun.tap(activity.getString(R.string.profile_email_confirm))
            AppRun.waitFor("the card on the server") { state.cards(user).any { it["maskedNumber"] == "860012******5677" } }
        }
    }

    /** A card's QR to share: the details' Share opens the sheet with the card's QR code, whose button hands the picture to the chooser. */
    @Test
    fun aCardsQrSheetOpensFromItsDetails() {
        val phone = "+998901234575"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        state.addCard(user, "8600123412346666", "Salary", "Uzcard", "250")
        val activity = AppRun.signedInUz(phone, "2580")
        dumping(activity) {
            AppRun.tap("Salary")
            AppRun.tap(activity.getString(R.string.share))
            AppRun.waitFor("the sheet with the card's QR") {
                AppRun.clickable(activity.getString(R.string.card_share_qr_link)) != null &&
                    AppRun.windows().flatMap { AppRun.nodes(it) }.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("qrCode") == true }
            }
            // the sheet's share button hands the QR picture to the system's chooser
            AppRun.tap(activity.getString(R.string.card_share_qr_link))
            AppRun.waitFor("the chooser with the QR picture") {
                val chooser = org.robolectric.Shadows.shadowOf(activity.application).peekNextStartedActivity()
                chooser?.action == android.content.Intent.ACTION_CHOOSER &&
                    chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)?.hasExtra(android.content.Intent.EXTRA_STREAM) == true
            }
        }
    }

    private fun dumping(activity: android.app.Activity, body: () -> Unit) = try { body() } catch (e: Throwable) {
        println("DUMP texts=${AppRun.texts(activity)} all=${AppRun.windows().flatMap { AppRun.nodes(it) }.flatMap { AppRun.texts(it) }.distinct()}")
        println("DUMP log=${AppRun.server.log().filter { "firebase" !in it && "uxzoom" !in it }.takeLast(40)} unhandled=${AppRun.server.unhandled()}")
        throw e
    }
}
