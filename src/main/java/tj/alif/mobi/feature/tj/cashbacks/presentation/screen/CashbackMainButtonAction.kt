/*
 * Handles a press on the cashback main button by branching on the payload's action string: QR
 * scanning, opening a web link, or leaving the screen.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload

internal class CashbackMainButtonAction(
    private val cashback: CashBackDetailPayload?,
    private val navigateBack: (String) -> Unit,
    private val context: Context,
    private val cashBackId: String?,
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        when (cashback?.mainButtonAction) {
            "open" -> navigateBack("qrScan")

            "openLink" -> {
                if (cashback?.mainButtonValue.orEmpty()
                        .startsWith("http://") || cashback?.mainButtonValue.orEmpty().startsWith("https://")
                ) {
                    val url: Uri = Uri.parse(cashback?.mainButtonValue)
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    context.startActivity(intent)
                }
            }

            else -> run {
                // A null payload or an unrecognised action also lands here: with no cashback id it
                // calls navigateBack with an empty string, otherwise it pops the nav stack.
                if (cashBackId.isNullOrEmpty()) {
                    navigateBack("")
                } else navController.navigateUp()
            }
        }
    }
}
