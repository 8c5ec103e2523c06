package tj.alif.mobi

import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 14, job 3: the UZ shell's Transfer tab lists the server's transfer categories. */
@RunWith(RobolectricTestRunner::class)
class UzTransferTest {
    /** A UZ user known to the server signs in and lands on the UZ shell. */
    private fun uzHome(phone: String): FragmentActivity {
        val state = AppRun.server.state()
        state.setPin(state.createUser(phone, 2), "2580")
        return AppRun.signedInUz(phone, "2580")
    }

    @Test
    fun transferTabListsTheServersCategories() {
        val activity = uzHome("+998901234571")
        AppRun.tap(activity.getString(R.string.home_transfers))
        AppRun.waitFor("the transfer categories") { "To a Uzcard or Humo card" in AppRun.texts(activity) }
    }
}
