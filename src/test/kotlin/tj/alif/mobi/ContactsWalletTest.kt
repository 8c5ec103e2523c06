/*
 * Serves a fake address book through a ContentProvider registered under the contacts authority,
 * and opens the contacts screen through a stored "ContactJoined" notification. Only one of the two
 * contacts matches a server user; that row must show the wallet mark and the other must hide it.
 * The provider's query blocks on a latch until the test has seen the empty list laid out, so the
 * contacts load late.
 */
package tj.alif.mobi

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.AUTHORITY
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationData

/** The device's address book: two people, one of them a user of the server (a wallet); read once the test opens it. */
class AddressBook : ContentProvider() {
    /**
     * A single latch for the whole JVM: one countDown opens it for good, and every later query
     * returns at once.
     */
    companion object { val opened = CountDownLatch(1) }
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        // Blocks the caller for up to 60 seconds until the test counts down, then answers whether
        // or not the latch was released.
        opened.await(60, TimeUnit.SECONDS)
        // With no projection the four listed columns are used; columns that a row does not define
        // (such as PHOTO_URI) are filled with null.
        val columns = projection ?: arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI)
        val rows = listOf(
            mapOf(Phone.CONTACT_ID to "1", Phone.DISPLAY_NAME to "Karim Wallet", Phone.NUMBER to "900 000 631"),
            mapOf(Phone.CONTACT_ID to "2", Phone.DISPLAY_NAME to "Nigora Paper", Phone.NUMBER to "900-000-639"))
        // Each row's values follow the projection's order, so any column set the app asks for
        // lines up.
        return MatrixCursor(columns).apply { rows.forEach { r -> addRow(columns.map { r[it] }) } }
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** The contacts screen (from the server's "contact joined" push) marks the contact who has a wallet. */
@RunWith(RobolectricTestRunner::class)
class ContactsWalletTest {
    /**
     * Lists v and all its descendants in pre-order.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The list row (a contact item's own layout) that shows [name]. */
    private fun row(activity: FragmentActivity, name: String): View? =
        all(activity.window.decorView).firstOrNull { r ->
            r.findViewById<View>(R.id.mobiLogo)?.parent == r && all(r).any { it is TextView && it.text.toString() == name }
        }

    @Test
    fun theContactWithAWalletIsMarked() {
        // Karim's contact number digits end in this user's phone digits; Nigora's match no user on
        // the server.
        AppRun.server.state().createUser("992900000631", 1).firstName = "Karim"
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registers AddressBook under the contacts authority, so the app's contacts queries reach
        // it.
        Robolectric.setupContentProvider(AddressBook::class.java, AUTHORITY)
        // The stored notification makes the app open the contacts screen after sign-in, as the
        // wait below relies on.
        PreferenceHelper.defaultPreference(app).notificationData = """{"category":"ContactJoined"}"""

        val activity = AppRun.signedIn("992900000630", "Sitora")
        AppRun.waitFor("the contacts") { AppRun.destination(activity) == "contactsFragment" }
        // the address book read after the list was laid out empty, as a slow phone reads it
        AppRun.waitFor("the empty list") { activity.findViewById<View>(R.id.contactRecycle)!!.isLaidOut }
        // Releases the blocked query only after the list is laid out empty.
        AddressBook.opened.countDown()
        AppRun.waitFor("the contact with a wallet") { row(activity, "Karim Wallet") != null }
        // mobiLogo marks a wallet holder: VISIBLE here, GONE for Nigora.
        assertEquals(View.VISIBLE, row(activity, "Karim Wallet")!!.findViewById<View>(R.id.mobiLogo)!!.visibility)
        // the list's end, as a finger scrolls it
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.contactRecycle)!!
        // The last row may not be bound until scrolled to, so its view is looked up only after the
        // scroll.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppRun.waitFor("the contact without a wallet") { row(activity, "Nigora Paper") != null }
        assertEquals(View.GONE, row(activity, "Nigora Paper")!!.findViewById<View>(R.id.mobiLogo)!!.visibility)
    }
}
