/*
 * Signs a user in, goes from the home avatar to the profile and its documents item, and waits
 * until every title in the server's DOCUMENTS table is on screen. It then taps the tariffs entry
 * and checks that a view intent for the server's PDF was started.
 */
package tj.alif.mobi

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.ProfileRoutesLimitsDocs

/** The profile menu's documents, as the server lists them, each opening its link (helpers in ProfileLimitsTest.kt). */
@RunWith(RobolectricTestRunner::class)
class ProfileDocumentsTest {

    @Test
    fun documentsListedByTheServerOpenTheirLinks() {
        val activity = AppRun.signedIn("992900000542", "Nigora")
        AppRun.tap("Nigora") // the home avatar
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.documents))
        // The first field of each DOCUMENTS row is the title the screen must show.
        val titles = ProfileRoutesLimitsDocs.DOCUMENTS.map { it[0] }
        AppRun.waitFor("the documents") { AppRun.texts(activity).containsAll(titles) }
        println("DOCUMENTS: texts=${AppRun.texts(activity)}")
        // Drains every activity start queued so far, so the one read after the tap is the one the
        // tap caused.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        AppRun.tap("Tariffs")

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("${AppRun.server.url()}/static/documents/tariffs.pdf", opened.dataString)
    }
}
