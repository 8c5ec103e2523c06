/*
 * Saves a pending rating request in the app's default preferences before signing in, then waits
 * for the evaluation sheet that home opens for it. The test gives 2 stars, checks the reasons,
 * picks the first one and sends. It then reads back what the stub server kept in the user's
 * config.
 */
package tj.alif.mobi

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.evaluation.ServiceEvaluationBottomSheetDialog

/**
 * The service rating asked for at home (a pending rating request) is sent and kept by the server;
 * 2 stars list the request's reasons, and the rating goes with the reason picked.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRatingTest {
    @Test
    fun theRatingGivenIsStoredByTheServer() {
        val user = AppRun.server.state().createUser("992900000751", 1)
        // commit() writes the request at once and before AppRun.signedIn, so it is already stored
        // when home starts; the newline in "answer" separates the two reasons, which the test
        // expects as radio buttons in that order.
        PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext()).edit()
            .putString("requestId", "req-75").putString("ratingTo", "5").putString("title", "How do you like the app?")
            .putString("answer", "Slow transfers\nHard to find a service").commit()
        val activity = AppRun.signedIn("992900000751", "Shahlo")
        AppRun.waitFor("the rating sheet") { activity.supportFragmentManager.fragments.any { it is ServiceEvaluationBottomSheetDialog } }
        val sheet = activity.supportFragmentManager.fragments.first { it is ServiceEvaluationBottomSheetDialog }.requireView()
        // Setting 2 stars and idling makes the sheet fill rgReasons with the request's reasons.
        sheet.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 2f
        AppRun.idle()
        val reasons = sheet.findViewById<RadioGroup>(R.id.rgReasons)!!
        assertEquals(listOf("Slow transfers", "Hard to find a service"), reasons.children.map { (it as RadioButton).text.toString() }.toList())
        reasons.check(reasons.getChildAt(0).id)
        AppRun.idle()
        val send = sheet.findViewById<View>(R.id.btnRate)!!
        assertTrue(send.isEnabled)
        send.performClick()
        AppRun.waitFor("the rating on the server") { user.config["npsRatings"] != null }
        // single() fails if zero or several ratings were kept, so a second send would also fail;
        // the rating must equal 2L, a Long, for the assertion to pass.
        val kept = (user.config["npsRatings"] as List<*>).single() as Map<*, *>
        assertEquals("req-75", kept["requestId"])
        assertEquals(2L, kept["rating"])
        assertEquals("Slow transfers", kept["description"])
    }
}
