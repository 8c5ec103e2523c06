package tj.alif.mobi

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each bottom tab opens its screen with its content. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @Test
    fun eachTabOpensItsScreen() {
        val activity = AppRun.signedIn("992900000711", "Madina")
        fun open(tab: Int, what: String, shown: () -> Boolean) {
            AppRun.tap(activity.getString(tab))
            AppRun.waitFor(what) { shown() }
        }
        val texts = { AppRun.texts(activity) }
        // Payment: the transfer categories of the server's UI config
        open(R.string.payments, "the transfer categories") { "To a card" in texts() && "To a wallet" in texts() }
        // Salom: a user without a Salom card (the server answers 404) gets its onboarding
        open(R.string.home_salom, "the Salom onboarding") { activity.getString(R.string.credits_onboarding_header) in texts() }
        // Bank: its banners and service list
        open(R.string.home_bank, "the bank's banners") {
            texts().containsAll(listOf(activity.getString(R.string.bank_banner_visa_title), activity.getString(R.string.bank_banner_deposits_description)))
        }
        // History: the list's filters
        open(R.string.history, "the history filters") { activity.getString(R.string.history_income) in texts() }
        // and back home
        open(R.string.home_main, "home") { activity.getString(R.string.stories_title) in texts() }
    }
}
