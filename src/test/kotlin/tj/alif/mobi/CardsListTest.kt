/*
 * Seeds two cards on the server, signs in, and opens home's all-cards entry, then checks that both
 * card names show on the card-list screen.
 */
package tj.alif.mobi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's "all cards" opens the list of the user's cards from the server. */
@RunWith(RobolectricTestRunner::class)
class CardsListTest {

    @Test
    fun allCardsListsTheUsersCards() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000901", 1)
        state.addCard(user, "4444555566661111", "Salary", "Classic", "150")
        state.addCard(user, "4444555566662222", "Travel", "Classic", "75")
        val activity = AppRun.signedIn("992900000901", "Nodir")
        AppRun.tap(activity.getString(R.string.home_all_card))
        // The destination alone is not enough, because the list fills after the screen opens;
        // waiting for "Travel" means the server's answer has been drawn.
        AppRun.waitFor("the card list") {
            AppRun.destination(activity) == "cardAllScreen" && "Travel" in AppRun.texts(activity)
        }
        val texts = AppRun.texts(activity)
        // Prints the screen for diagnosis; the assertions below repeat the checks.
        println("CARDS: screen=${AppRun.destination(activity)} texts=$texts")
        assertEquals("cardAllScreen", AppRun.destination(activity))
        // The message is the full text dump, so a failure shows what was on screen.
        assertTrue(texts.toString(), "Salary" in texts && "Travel" in texts)
    }
}
