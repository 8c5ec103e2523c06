package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import androidx.compose.ui.text.AnnotatedString
import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.navigation.fragment.NavHostFragment
import stub.server.InstallmentRoutes
import stub.server.UzShellRoutes
import tj.alif.mobi.feature.miniapp.MiniAppBottomSheetFragment

/**
 * A UZ user's Installment tab opens the UZ installment graph; an identified client sees the active
 * credit the server keeps for them (its merchant as the title) and, on the installment card, the limit the server
 * grants (kept in hundredths). A client still to be identified is led to the
 * questionnaire (the server's first unmet requirement), which refuses to go on while a contact is missing; filled,
 * with its activity area's file, it reaches the server with both contacts' phones. An overdue
 * credit's detail opens, from its menu, the penalty days the server counts.
 */
@RunWith(RobolectricTestRunner::class)
class UzInstallmentTest {
    @Test
    fun installmentTabShowsTheServersCredit() {
        val phone = "+998901234581"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        InstallmentRoutes.openProfile(state, user, "IDENTIFIED", 1_234_500)
        state.addCard(user, "8600555566667777", "Installments", "installments", "0")
        val credit = InstallmentRoutes.addCredit(state, user, "Tech Bozor", "Redmi 13", 300_000, 3, LocalDate.now().plusDays(10), 1)
        @Suppress("UNCHECKED_CAST") (credit["schedule"] as List<MutableMap<String, Any>>)[0]["paid"] = 100_000L // the first month paid
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.nasiya))
        AppRun.waitFor("the installment main screen", 30) { activity.getString(R.string.alif_nasiya) in AppRun.texts(activity) }
        AppRun.waitFor("the credits from the server", 30) {
            AppRun.server.log().any { "proxy/v2/credits" in it && it.endsWith("200") } && "Tech Bozor" in AppRun.texts(activity)
        }
        val uzs = activity.getString(R.string.currency_uzs)
        AppRun.waitFor("the limit from the server", 30) {
            AppRun.texts(activity).any { uzs in it && it.filter(Char::isDigit) in setOf("12345", "1234500") }
        }
        println("UZ INSTALLMENT: texts=${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.nasia_limit_purchases)))
        // the list's next payment is the schedule's instalment, 1 000.00 (kept in hundredths), as the credit's detail shows it
        // and its schedule for the two months after the first, paid one (amounts grouped by a no-break space); the detail
        // counts that month paid
        fun shown() = AppRun.texts(activity).map { it.replace('\u00A0', ' ') }
        AppRun.waitFor("the next instalment") { "1 000 " + activity.getString(R.string.nasia_pay_month) in shown() }
        AppRun.tap("Tech Bozor")
        val paid = activity.getString(R.string.nasia_payed)
        AppRun.waitFor("the credit's schedule") {
            shown().count { it.matches(Regex("\\d+ \\S+, \\d{4}")) } == 3 && paid in shown() && shown().count { it == "1 000 $uzs" } == 3
        }
        assertTrue("$paid (1 ${activity.getString(R.string.month)})" in shown())
    }

    /** Home and the tab list the shop's two offers with their monthly repayment; one tapped opens the shop's mini app at its path. */
    @Test
    fun shopOffersListedAndOneOpensTheShopAtItsPath() {
        val phone = "+998901234586"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        state.addCard(user, "8600123412341111", "Salary", "Uzcard", "150") // home's, gone on the tab
        UzShellRoutes.addShopOffer(state, "Redmi 13", "product/redmi-13", 412_300)
        UzShellRoutes.addShopOffer(state, "Artel fridge", "product/artel-fridge", 198_700)
        val activity = AppRun.signedInUz(phone, "2580")
        fun listed() = AppRun.texts(activity).let { t -> "Redmi 13" in t && "Artel fridge" in t && listOf("412300", "198700").all { m -> t.any { it.filter(Char::isDigit) == m } } }
        AppRun.waitFor("the offers on home", 40) { "Salary" in AppRun.texts(activity) && listed() }
        AppRun.tap(activity.getString(R.string.nasiya))
        AppRun.waitFor("the offers on the tab", 30) { "Salary" !in AppRun.texts(activity) && listed() }
        AppRun.tap("Artel fridge")
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<MiniAppBottomSheetFragment>().singleOrNull()
        AppRun.waitFor("the shop's mini app") { sheet()?.miniAppPayload?.id == state.shopMiniAppId }
        assertEquals("/product/artel-fridge?source=nasiaItemsShop", sheet()!!.miniAppPayload!!.link)
    }

    @Test
    fun overdueCreditShowsTheServersPenaltyDays() {
        val phone = "+998901234583"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        InstallmentRoutes.openProfile(state, user, "IDENTIFIED", 1_234_500)
        // 3 000.00 over 3 months, the first 1 000.00 due 3 days ago: 3 days overdue at 1 % a day, 10.00 a day
        val due = LocalDate.now().minusDays(3)
        InstallmentRoutes.addCredit(state, user, "Tech Bozor", "Redmi 13", 300_000, 3, due, 1)
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.nasiya))
        AppRun.tap("Tech Bozor")
        AppRun.waitFor("the credit's detail", 30) { activity.getString(R.string.nasia_bills) !in AppRun.texts(activity) }
        // the menu button, an icon with no text, at the top right
        AppRun.nodes(AppRun.windows().last()).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && AppRun.texts(it).isEmpty() }
            .minBy { it.boundsInRoot.top * 10 - it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.tap(activity.getString(R.string.penalties))
        val days = (1..3L).map { // as the screen shows the server's UTC days
            SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date.from(due.plusDays(it).atStartOfDay(ZoneOffset.UTC).toInstant()))
        }
        AppRun.waitFor("the penalty days", 30) { AppRun.texts(activity).containsAll(days) }
        println("UZ INSTALLMENT penalties: texts=${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
        // each day's 10.00 (kept in hundredths) and their total, 30
        assertEquals(3, AppRun.texts(activity).count { it == "10 " + activity.getString(R.string.currency_uzs) })
        assertTrue(AppRun.texts(activity).any { it.filter(Char::isDigit) == "30" })
    }

    private fun fields() = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.contains(SemanticsActions.SetText) }

    private fun type(index: Int, text: String) {
        AppRun.waitFor("text field $index") { fields().size > index }
        fields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    /** The upload button of the file to upload, then the sheet's Pick files: the user picks the PDF [name] from the phone's files. */
    fun uploadPdf(activity: Activity, name: String) {
        InstallmentTj.tapInList(activity.getString(R.string.nasiya_upload))
        AppRun.tap(activity.getString(R.string.pick_files))
        var pick: ShadowActivity.IntentForResult? = null
        AppRun.waitFor("the file picker") {
            pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_GET_CONTENT }
            pick != null
        }
        val pdf = File(activity.cacheDir, "images/$name.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4 $name") }
        shadowOf(activity).receiveResult(pick!!.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(activity, "tj.alif.mobi.provider", pdf)))
    }

    /** A contact of the questionnaire, added on its sheet: the number, the owner's name and who the owner is. */
    fun addContact(activity: Activity, tile: Int, phone: String, name: String, relation: String) {
        AppRun.tap(activity.getString(tile))
        // the sheet before it is closed can stay a while: this one's fields are the only ones, still empty
        AppRun.waitFor("the contact's sheet") { fields().map { it.config.getOrNull(SemanticsProperties.EditableText)?.text } == listOf("", "") }
        type(0, phone)
        type(1, name)
        AppRun.tap(activity.getString(R.string.choose_date_range))
        AppRun.tap(relation)
        AppRun.tap(activity.getString(R.string.add))
    }

    @Test
    fun questionnaireWithItsFileReachesTheServer() {
        val phone = "+998901234584"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        val profile = InstallmentRoutes.openProfile(state, user, "CREATED", 0)
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.nasiya))
        AppRun.tap(activity.getString(R.string.nasia_register))
        AppRun.tap(activity.getString(R.string.choose_date_range)) // the field of activity
        AppRun.tap("Employee")
        addContact(activity, R.string.nasia_add_contact_step, "901112233", "Aziz", "Parent")
        // the second contact still empty: Forward stays disabled and nothing reaches the server
        val forward = activity.getString(R.string.forward)
        AppRun.waitFor("the first contact") { "Aziz" in AppRun.texts(activity) }
        assertTrue(SemanticsProperties.Disabled in AppRun.clickable(forward)!!.config)
        addContact(activity, R.string.nasia_add_contact_second_step, "935556677", "Dilnoza", "Friend")
        AppRun.waitFor("Forward enabled") { SemanticsProperties.Disabled !in AppRun.clickable(forward)!!.config }
        assertFalse(AppRun.server.log().any { "POST" in it && "questionnaires/full" in it })
        AppRun.tap(forward)
        // the employee's document: a PDF the user picks from the phone's files
        uploadPdf(activity, "certificate")
        AppRun.waitFor("the file on the server") { (profile["files"] as? List<*>)?.isNotEmpty() == true }
        AppRun.tap(forward)
        // the questionnaire kept, the next step is the card
        AppRun.waitFor("the card step") { activity.getString(R.string.cards_add) in AppRun.texts(activity) }
        println("UZ INSTALLMENT questionnaire: texts=${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
        val questionnaire = profile["questionnaire"] as Map<*, *>
        assertEquals(1, (questionnaire["activity_area_id"] as Number).toInt())
        assertEquals(listOf("998901112233", "998935556677"), (questionnaire["phones"] as List<*>).map { (it as Map<*, *>)["body"].toString().filter(Char::isDigit) })
    }

    @Test
    fun cardAttachedWithItsCodeGetsTheLimitTheServerGrants() {
        val phone = "+998901234585"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        // the questionnaire with two contacts and its file are on the server: a card is the step left
        val profile = InstallmentRoutes.openProfile(state, user, "CREATED", 0)
        profile["questionnaire"] = mutableMapOf("activity_area_id" to 1, "preferred_language" to "ru", "phones" to listOf(
            mapOf("body" to "+998901112233", "name" to "Aziz", "note" to "parent"), mapOf("body" to "+998935556677", "name" to "Dilnoza", "note" to "friend")))
        profile["files"] = java.util.concurrent.CopyOnWriteArrayList(listOf(mapOf("id" to 101, "link" to "/files/101", "file_type_key" to "activity")))
        state.addCard(user, "8600555566667777", "Installments", "installments", "0") // the installment account, no limit yet
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.nasiya))
        AppRun.tap(activity.getString(R.string.nasia_register))
        type(0, "8600123412345677")
        AppRun.waitFor("the BIN checked") { AppRun.server.log().any { "binInfo" in it } }
        type(1, "1229")
        AppRun.tap(activity.getString(R.string.add))
        // the code typed once the code screen, with its field alone, has come (the card form's stay composed a while)
        AppRun.waitFor("the code screen") { state.lastCode(phone) != null && AppRun.clickable(activity.getString(R.string.profile_email_confirm)) != null && fields().size == 1 }
        val code = state.lastCode(phone)!!
        type(0, code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the wrong code refused") { "Wrong code" in AppRun.texts(activity) }
        assertTrue((profile["cards"] as List<*>?).isNullOrEmpty())
        type(0, code)
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the card listed") { "860012******5677" in AppRun.texts(activity) }
        AppRun.tap(activity.getString(R.string.forward))
        // every step done: the server reviews the client and grants the limit, a base and more for each of the two contacts
        AppRun.tap(activity.getString(R.string.continue_))
        AppRun.waitFor("the installment main screen") { activity.getString(R.string.alif_nasiya) in AppRun.texts(activity) }
        // the success page's Continue reloads the profile, and with it the limit, on the installment card
        val uzs = activity.getString(R.string.currency_uzs)
        AppRun.waitFor("the granted limit") { AppRun.texts(activity).any { uzs in it && it.filter(Char::isDigit) in setOf("7000000", "700000000") } }
        println("UZ INSTALLMENT card: texts=${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
        assertEquals("IDENTIFIED", profile["status"])
        assertEquals(700_000_000L, profile["limit"]) // 5 000 000.00 and 1 000 000.00 a contact
    }
}

/**
 * An activity area that asks for two files: both uploaded bring Forward; the first one's Delete takes it to be uploaded
 * again, and once it is, the second stays uploaded and Forward comes back. A class of its own: a second app run in one
 * JVM can be unreliable.
 */
@RunWith(RobolectricTestRunner::class)
class UzInstallmentFilesTest {
    @Test
    fun theFirstFileUploadedAgainKeepsTheSecondAndForward() {
        val phone = "+998901234587"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        val profile = InstallmentRoutes.openProfile(state, user, "CREATED", 0)
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.nasiya))
        AppRun.tap(activity.getString(R.string.nasia_register))
        AppRun.tap(activity.getString(R.string.choose_date_range)) // the field of activity
        AppRun.tap("Freelancer") // its contract and its invoice
        val questionnaire = UzInstallmentTest()
        questionnaire.addContact(activity, R.string.nasia_add_contact_step, "901112233", "Aziz", "Parent")
        AppRun.waitFor("the first contact") { "Aziz" in AppRun.texts(activity) }
        questionnaire.addContact(activity, R.string.nasia_add_contact_second_step, "935556677", "Dilnoza", "Friend")
        val forward = activity.getString(R.string.forward)
        AppRun.waitFor("Forward enabled") { SemanticsProperties.Disabled !in AppRun.clickable(forward)!!.config }
        AppRun.tap(forward)
        fun uploads() = (profile["files"] as? List<*>)?.size ?: 0
        questionnaire.uploadPdf(activity, "contract")
        AppRun.waitFor("the contract on the server") { uploads() == 1 }
        questionnaire.uploadPdf(activity, "invoice")
        AppRun.waitFor("both files uploaded: Forward") { uploads() == 2 && AppRun.clickable(forward) != null }
        // the list moved to the files, the contract's Delete, the upper one, takes it to be uploaded again
        AppRun.windows().reversed().firstNotNullOf { w -> AppRun.nodes(w).lastOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        val delete = activity.getString(R.string.delete)
        fun deletes() = AppRun.windows().flatMap(AppRun::nodes).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && AppRun.texts(it) == listOf(delete) }
        AppRun.waitFor("both files' Delete") { deletes().size == 2 }
        deletes().minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
        AppRun.waitFor("Forward gone") { AppRun.clickable(forward) == null }
        questionnaire.uploadPdf(activity, "contract-signed")
        AppRun.waitFor("the contract on the server again") { uploads() == 3 }
        // the invoice stays uploaded: nothing is left to upload, and Forward is back
        AppRun.waitFor("Forward again", 30) { AppRun.clickable(forward) != null }
        println("UZ INSTALLMENT files: texts=${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
    }
}
