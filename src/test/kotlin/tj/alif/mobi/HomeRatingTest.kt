package tj.alif.mobi

import android.view.View
import android.widget.RatingBar
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.evaluation.ServiceEvaluationBottomSheetDialog

/** Issue 7, job 5: the service rating asked for at home (a pending rating request) is sent and kept by the server. */
@RunWith(RobolectricTestRunner::class)
class HomeRatingTest {
    @Test
    fun theRatingGivenIsStoredByTheServer() {
        val user = AppRun.server.state().createUser("992900000751", 1)
        PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext()).edit()
            .putString("requestId", "req-75").putString("ratingTo", "5").putString("title", "How do you like the app?").commit()
        val activity = AppRun.signedIn("992900000751", "Shahlo")
        AppRun.waitFor("the rating sheet") { activity.supportFragmentManager.fragments.any { it is ServiceEvaluationBottomSheetDialog } }
        val sheet = activity.supportFragmentManager.fragments.first { it is ServiceEvaluationBottomSheetDialog }.requireView()
        sheet.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 5f
        AppRun.idle()
        sheet.findViewById<View>(R.id.btnRate)!!.performClick()
        AppRun.waitFor("the rating on the server") { user.config["npsRatings"] != null }
        val kept = (user.config["npsRatings"] as List<*>).single() as Map<*, *>
        assertEquals("req-75", kept["requestId"])
        assertEquals(5L, kept["rating"])
    }
}
