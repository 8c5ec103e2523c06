/*
 * Renders a success page for online identification and sets the status bar through Utils, using
 * the hosting Activity. findActivity walks the ContextWrapper chain to reach that Activity and
 * throws if there is none. OrderSuccessScreen gets a model built from localized strings, and its
 * callback returns the user home.
 */
package tj.alif.mobi.salom.presentation.screens.documents

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.ui.components.success.OrderSuccessScreen
import tj.alif.mobi.salom.R

@Composable
fun OrderOnlineSalomSuccess(navigateHomeFragment: () -> Unit, darkMode: Int) {
    val context = LocalContext.current
    // This runs on every recomposition, not inside an effect, and throws if no Activity hosts the
    // composition.
    Utils.statusBarVisibility(context.findActivity(), darkMode, LocalView.current, true)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val model = PaymentConfirmModel(
            account = context.getString(R.string.visa_order_success_page_status),
            status = TransactionStatus.CHANGE_MOBI_NUMBER_SUCCESS,
            desc = context.getString(R.string.iden_success_text),
        )
        // Wrapping the callback makes the success screen's action go to navigateHomeFragment.
        OrderSuccessScreen(model) { navigateHomeFragment() }
    }
}

// Unwraps ContextWrapper layers until the hosting Activity is found.
fun Context.findActivity(): Activity {
    var context = this
    // For example, a theme wrapper around an Activity yields the Activity on the second pass.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    // This is reached once the chain ends in a plain Context with no Activity.
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}
