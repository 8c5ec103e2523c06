package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home's rates and the converter, on the server's rates; an empty amount converts to nothing. */
@RunWith(RobolectricTestRunner::class)
class HomeCurrencyTest {
    private fun plain(texts: List<String>) = texts.map { t -> t.filterNot(Char::isWhitespace) }

    @Test
    fun convertsWithTheServersRates() {
        val activity = AppRun.signedIn("992900000761", "Farrukh")
        // the home's rates block: the server's buy and sell rates of each currency in TJS
        AppRun.waitFor("the rates") { AppRun.texts(activity).containsAll(listOf("10,90", "11,00", "11,80", "12,00")) }

        AppRun.tap(activity.getString(R.string.convertor))
        AppRun.waitFor("the converter") { AppRun.destination(activity) == "currencyConvertorFragment" }
        AppRun.tap("CONVERTER") // the converter's tab
        AppRun.waitFor("the converter's rate") { "1USD=10,9TJS" in plain(AppRun.texts(activity)) }
        val amount = { AppRun.windows().flatMap { AppRun.nodes(it) }.first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        fun type(text: String) { amount().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); AppRun.idle() }
        // 100 of the first currency (USD) at the server's buy rate 10.90
        type("100")
        AppRun.waitFor("the converted amount") { "1090" in plain(AppRun.texts(activity)) }
        // an empty amount converts to nothing
        type("")
        AppRun.waitFor("no converted amount") { plain(AppRun.texts(activity)).none { it == "1090" } }
    }
}
