/*
 * Signs a UZ user in against the stub server with both names set there, taps the top bar's profile
 * node found by its test tag, and opens personal data. It then types a new surname into the first
 * editable field after the surname label and saves. The test passes once the server's user record
 * holds that surname and the first name is unchanged.
 */
package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The UZ home's top-bar profile opens the profile menu, whose personal data is the UZ profile screen; an edited surname reaches the server. */
@RunWith(RobolectricTestRunner::class)
class UzProfileTest {
    /**
     * Searches the nodes of every window AppRun returns, so sheets and dialogs are included, in
     * window order.
     */
    private fun all() = AppRun.windows().flatMap { AppRun.nodes(it) }

    @Test
    fun theUzProfileSavesAnEditedSurname() {
        val state = AppRun.server.state()
        // The names are set on the server's user so the profile screen can show "Karimov".
        val user = state.createUser("+998901230077", 2).apply { firstName = "Aziz"; lastName = "Karimov" }
        state.setPin(user, "2580")
        val activity = AppRun.signedInUz("+998901230077", "2580")
        AppRun.waitFor("the top bar's profile", 40) { all().any { it.config.getOrNull(SemanticsProperties.TestTag) == "Profile" } }
        all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "Profile" }.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.profile_personal_data))
        AppRun.waitFor("the UZ profile with the server's names") { AppRun.clickable(activity.getString(R.string.choose_photo)) != null && "Karimov" in AppRun.texts(activity) }
        assertFalse(activity.getString(R.string.profile_man) in AppRun.texts(activity)) // the TJ screen's gender choice is not there

        val nodes = all()
        // If no node shows the surname label, indexOfFirst gives -1 and drop(-1) throws
        // IllegalArgumentException.
        val label = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(R.string.profile_surname) } == true }
        nodes.drop(label).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Karimova"))
        AppRun.idle()
        AppRun.waitFor("the save button") { AppRun.clickable(activity.getString(R.string.save)) != null }
        AppRun.tap(activity.getString(R.string.save))
        // Checks the server's user object, not the screen, so it passes only once the save has
        // reached the server.
        AppRun.waitFor("the saved surname on the server") { user.lastName == "Karimova" }
        assertEquals("Aziz", user.firstName)
    }
}
