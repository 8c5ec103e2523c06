package tj.alif.mobi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.home.HomeActivity

/** The start command: `mvn -B test -Dtest=StartAppTest` prints what the first screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Test
    fun newUserReachesTheFirstScreenRootFragmentPicks() {
        val activity = AppRun.launch()
        val texts = AppRun.texts(activity)
        println("START screen=${AppRun.destination(activity)} texts=$texts")
        assertTrue(activity is HomeActivity)
        assertTrue(texts.isNotEmpty())
    }
}
