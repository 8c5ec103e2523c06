/*
 * Lets a web mini app ask the host app for contacts, payments, tokens, profile data and similar
 * actions. Most methods first look up a fixed permission name in `permissions`. They then post a
 * `PluginData` of an event and the pending call to `eventObserver`, and whoever observes it
 * handles the event and answers the call. `linkCard`, `configuration` and `close` skip the name
 * check. `contacts` also needs the Android contacts permission. `permissions` must be set before
 * gated calls arrive, or they are all rejected.
 */
package tj.alif.mobi.feature.miniapp.plugin

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.feature.miniapp.R
import tj.alif.mobi.feature.miniapp.model.PluginData
import tj.alif.mobi.feature.miniapp.utils.PluginsEvent.*

@CapacitorPlugin(name = "Common")
class CommonPlugins : Plugin() {

    // Permission names granted to the mini app. Matching is exact and case-sensitive, so
    // "contacts" would not satisfy "Contacts". While null, every gated method rejects.
    var permissions: List<String>? = null
    // Filled with `postValue`, so methods may run on any thread. If several values are posted
    // before the main thread delivers them, observers see only the latest.
    var eventObserver = MutableLiveData<PluginData>()

    // Rejects the call unless the mini app was granted the given permission.
    private fun checkPermission(call: PluginCall, permission: String): Boolean {
        // `== true` makes a null list count as not granted. The rejection carries code "500".
        if (permissions?.contains(permission) == true) {
            return true
        } else {
            call.reject("Permission denied","500")
            return false
        }
    }

    @PluginMethod
    fun contacts(call: PluginCall) {
        val requiredPermission = "Contacts"
        // `checkPermission` has already rejected the call, so only an early return is needed here.
        if (!checkPermission(call, requiredPermission)) return

        // This is a second gate. Even with the mini app's grant, the host app must hold
        // READ_CONTACTS at runtime. It is not requested here; the user is sent to settings
        // instead.
        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // The call is rejected before the dialog appears, so the mini app gets its answer
            // whatever the user does next.
            call.reject("Permission denied")
            // The alert is a UI element, so it is built on the UI thread.
            activity.runOnUiThread {
                val title =
                    activity.getString(R.string.permission_contact) + " " + activity.getString(R.string.permission_contact_transfer)
                AlifAlert.requestPermission(
                    activity,
                    title,
                    R.drawable.permission_contact,
                    false,
                    {
                        // The action lambda opens this app's own page in system settings, where
                        // the user can grant the permission by hand.
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The "package" scheme with this app's package name picks this app's
                        // details screen.
                        val uri = Uri.fromParts("package", activity.packageName, null)
                        intent.data = uri
                        context.startActivity(intent)
                    }, false
                )
            }
        } else {
            // The observer now owns the call and must resolve or reject it.
            eventObserver.postValue(PluginData(ON_CONTACTS, call))
        }
    }

    @PluginMethod
    fun linkCard(call: PluginCall) {
        // No permission name is checked, so any mini app can start this event.
        eventObserver.postValue(PluginData(ON_LINK_CARD, call))
    }

    @PluginMethod
    fun payment(call: PluginCall) {
        val requiredPermission = "Payment"
        if (!checkPermission(call, requiredPermission)) return
        eventObserver.postValue(PluginData(ON_PAYMENT, call))

    }

    @PluginMethod
    fun nativePayment(call: PluginCall) {
        val requiredPermission = "NativePayment"
        if (!checkPermission(call, requiredPermission)) return
        eventObserver.postValue(PluginData(ON_NATIVE_PAYMENT, call))
    }

    @PluginMethod
    fun close(call: PluginCall) {
        // The call is resolved before the event is posted, and the event carries a null call, so
        // the observer has nothing to answer.
        call.resolve()
        eventObserver.postValue(PluginData(ON_MIMI_APP_CLOSED, null))
    }


    @PluginMethod
    fun nasiyaToken(call: PluginCall) {
        val requiredPermission = "NasiyaToken"
        if (!checkPermission(call, requiredPermission)) return
        eventObserver.postValue(PluginData(ON_GET_NASIA_TOKEN, call))
    }

    @PluginMethod
    fun configuration(call: PluginCall) {
        // Not gated, like `linkCard`.
        eventObserver.postValue(PluginData(ON_GET_CONFIGURATION, call))
    }

    @PluginMethod
    fun merchantCondition(call: PluginCall) {
        val requiredPermission = "MerchantCondition"
        if (!checkPermission(call, requiredPermission)) return
        eventObserver.postValue(PluginData(ON_MERCHANT_CONDITION, call))
    }

    @PluginMethod
    fun paymentBottomSheet(call: PluginCall) {
        val requiredPermission = "PaymentBottomSheet"
        if (!checkPermission(call, requiredPermission)) return
        eventObserver.postValue(PluginData(ON_PAYMENT_BOTTOM_SHEET, call))
    }

    @PluginMethod
    fun cardPanAndExp(call: PluginCall) {
        val requiredPermission = "CardPanAndExp"
        if (!checkPermission(call, requiredPermission)) return
        eventObserver.postValue(PluginData(ON_CARD_PAN, call))
    }

    @PluginMethod
    fun paymentMethods(call: PluginCall) {
        val requiredPermission = "PaymentMethods"
        if (!checkPermission(call, requiredPermission)) return
        eventObserver.postValue(PluginData(ON_PAYMENT_METHODS, call))
    }

    @PluginMethod
    fun rateAndFee(call: PluginCall) {
        val requiredPermission = "RateAndFee"
        if (!checkPermission(call, requiredPermission)) return
        eventObserver.postValue(PluginData(ON_RATE_AND_FEE, call))
    }

    @PluginMethod
    fun userJwtToken(call: PluginCall) {
        val requiredPermission = "UserJwtToken"
        if (!checkPermission(call, requiredPermission)) return
        eventObserver.postValue(PluginData(ON_GET_USER_JWT_TOKEN, call))
    }


    @PluginMethod
    fun profile(call: PluginCall) {
        val requiredPermission = "Profile"
        if (!checkPermission(call, requiredPermission)) return
        eventObserver.postValue(PluginData(ON_GET_PROFILE, call))
    }

    @PluginMethod
    fun authorizeWithMyId(call: PluginCall) {
        val requiredPermission = "AuthorizeWithMyId"
        if (!checkPermission(call, requiredPermission)) return
        eventObserver.postValue(PluginData(ON_AUTHORIZE_WITH_MY_ID, call))
    }

    @PluginMethod
    fun identificationWithMyId(call: PluginCall) {
        val requiredPermission = "IdentificationWithMyId"
        if (!checkPermission(call, requiredPermission)) return
        eventObserver.postValue(PluginData(ON_IDENTIFICATION_WITH_MY_ID, call))
    }
}
