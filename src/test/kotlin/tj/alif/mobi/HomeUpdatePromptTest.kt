/*
 * Puts an important "appVersion" entry into the stub server's Remote Config and checks that home
 * opens the update prompt showing the entry's title.
 */
package tj.alif.mobi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The update prompt that Remote Config's "appVersion" asks for, fetched after the PIN on home. */
@RunWith(RobolectricTestRunner::class)
class HomeUpdatePromptTest {
    @Test
    fun anImportantNewerVersionInRemoteConfigOpensTheUpdatePrompt() {
        // The entry is set before sign-in so that the fetch on home finds it; all three languages
        // share one title, so the text waited for is the same in any locale.
        AppRun.server.state().remoteConfig["appVersion"] = """{"version":3900,"isImportant":true,""" +
            """"title":{"en":"Version 3900 is out","ru":"Version 3900 is out","tg":"Version 3900 is out"},""" +
            """"features":[{"en":"Faster transfers","ru":"Faster transfers","tg":"Faster transfers"}]}"""
        val activity = AppRun.signedIn("992900000781", "Dilnoza")
        AppRun.waitFor("the update prompt") { AppRun.destination(activity) == "updateAppDialog" }
        AppRun.waitFor("its title") { AppRun.windows().any { w -> AppRun.nodes(w).any { "Version 3900 is out" in AppRun.texts(it) } } }
        assertEquals("updateAppDialog", AppRun.destination(activity))
    }
}
