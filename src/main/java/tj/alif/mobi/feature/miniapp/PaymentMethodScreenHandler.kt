/*
 * Routes a chosen screen: "MY_ID" opens a MyIdAuthorizeDialog, and MyIdAuthorizeStatusHandler
 * resolves its outcome into the plugin call; any other screen name goes to the fragment's back
 * state along with the call.
 */
package tj.alif.mobi.feature.miniapp

import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.feature.miniapp.model.PluginData
import tj.alif.mobi.feature.miniapp.myid.MyIdAuthorizeDialog

internal class PaymentMethodScreenHandler(
    private val fragment: MiniAppBottomSheetFragment,
    private val pluginData: PluginData
) : (String, PaymentModel?) -> Unit {
    override fun invoke(screenToForward: String, paymentMethod: PaymentModel?) {
        if (screenToForward == "MY_ID") {
            val myIdAuthorizeDialog = MyIdAuthorizeDialog(
                MyIdAuthorizeStatusHandler(pluginData)
            )
            // The dialog's toString value is used as its fragment tag.
            myIdAuthorizeDialog
                .show(fragment.childFragmentManager, myIdAuthorizeDialog.toString())

        } else {
            fragment.setBackState(screenToForward, pluginData.pluginCall)
        }
    }
}
