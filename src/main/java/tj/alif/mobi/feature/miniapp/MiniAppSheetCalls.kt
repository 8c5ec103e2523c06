/*
 * Each call here answers the page through its PluginCall's resolve or reject, and a null call is
 * never answered. The three token and profile calls read one value from a view-model flow. They
 * resolve only when the code is 200 and the payload is present, and otherwise reject with the
 * server's message and its code as text, for example "401". The remaining calls build a handler,
 * loader or collector from the fragment and the call, and run it. The file also holds the web
 * view's corner outline and the step that turns a finished download into a loaded page.
 */
package tj.alif.mobi.feature.miniapp

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.getcapacitor.JSObject
import com.google.gson.Gson
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import tj.alif.mobi.core.model.filedownload.FileDownloadScreenState
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.feature.miniapp.model.PluginData
import tj.alif.mobi.feature.miniapp.utils.FileManager

/*
 * What MiniAppBottomSheetFragment does for each call of the page: most steps are the loaders and collectors
 * beside it; the user's profile and the two tokens are answered here from the view model's flows.
 */

internal suspend fun getProfile(fragment: MiniAppBottomSheetFragment, pluginData: PluginData) {
    // first() suspends until the flow emits once, then stops collecting, so later emissions are
    // ignored; a flow that completes without emitting makes it throw NoSuchElementException.
    val profile = fragment.viewModel.getProfile().first()
    if (profile.code == 200 && profile.profileData != null) {
        // The profile is serialised by Gson and parsed back as a JSONObject, so the page sees the
        // fields under Gson's names.
        pluginData.pluginCall?.resolve(JSObject.fromJSONObject(JSONObject(Gson().toJson(profile.profileData))))
    } else {
        pluginData.pluginCall?.reject(profile.message, profile.code.toString())
    }
}

internal suspend fun getNasiaToken(fragment: MiniAppBottomSheetFragment, pluginData: PluginData) {
    val answer = fragment.viewModel.getNasiaToken().first()
    val token = answer.payload?.token
    if (answer.code == 200 && token != null) {
        pluginData.pluginCall?.resolve(JSObject.fromJSONObject(JSONObject(Gson().toJson(token))))
    } else {
        pluginData.pluginCall?.reject(answer.message, answer.code.toString())
    }
}

/** The mini app's own token for this user, from the server (MiniAppApi token). */
internal suspend fun getUserJwtToken(fragment: MiniAppBottomSheetFragment, pluginData: PluginData) {
    val answer = fragment.viewModel.getUserJwtToken(fragment.miniAppPayload?.id.toString()).first()
    val payload = answer.payload
    if (answer.code == 200 && payload != null) {
        // Only the payload's id and token are passed on, not the whole payload.
        pluginData.pluginCall?.resolve(JSObject().apply { put("id", payload.id); put("token", payload.token) })
    } else {
        pluginData.pluginCall?.reject(answer.message, answer.code.toString())
    }
}

internal fun myIdAuthorizeCallback(pluginData: PluginData) = MyIdAuthorizeResultHandler(pluginData)

internal fun paymentMethodBottomSheetCallback(fragment: MiniAppBottomSheetFragment, pluginData: PluginData) =
    LinkCardBackStateAction(fragment, pluginData)

internal fun paymentMethodDialogCallback(fragment: MiniAppBottomSheetFragment, pluginData: PluginData) =
    PaymentMethodScreenHandler(fragment, pluginData)

/**
 * The filter goes to the loader inside a Ref.ObjectRef holder rather than as a plain string.
 */
internal suspend fun paymentMethods(fragment: MiniAppBottomSheetFragment, methodsFilter: String?, pluginData: PluginData) =
    PaymentMethodsLoader(fragment, Ref.ObjectRef<String>().apply { element = methodsFilter.toString() }, pluginData).load()

internal suspend fun payment(fragment: MiniAppBottomSheetFragment, payment: JSONObject, pluginData: PluginData, name: String?) =
    PaymentLoader(fragment, payment, pluginData, name).load()

internal suspend fun rateAndFee(
    fragment: MiniAppBottomSheetFragment, currencyCode: String?, method: PaymentMethodProps, amount: Double,
    pluginData: PluginData, result: JSObject
) = CurrencyRateLoader(fragment, currencyCode, method, amount, pluginData, result).load()

internal suspend fun getMerchant(pluginData: PluginData, fragment: MiniAppBottomSheetFragment) =
    MerchantConditionCollector(pluginData, fragment).run()

internal suspend fun cardPan(pluginData: PluginData, fragment: MiniAppBottomSheetFragment) =
    CardPanAndExpLoader(pluginData, fragment).run()

/** Rounds the web view's top corners, as the sheet's. */
internal fun webviewOutlineProvider() = object : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The radius is 16dp in pixels; at a density of 3.0 it is 48px.
        val radius = 16 * view.resources.displayMetrics.density
        // The rectangle reaches one radius below the view's bottom, so only the top corners show
        // rounded; a 1000px-high view at 48px radius gets a rectangle down to 1048.
        outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
    }
}

/** Once the archive is downloaded, unpacks it next to itself and loads its index.html; a failed download is shown. */
internal fun initMiniAppState(indexFilePath: String?, zipFile: File, extractFilePath: File?, fragment: MiniAppBottomSheetFragment) {
    // Only the state at the moment of the call is acted on, so the caller must call this again
    // after each state change.
    when (fragment.viewModel.viewState.value) {
        // When index.html is already a regular file, nothing is unpacked and nothing is loaded
        // here.
        FileDownloadScreenState.Downloaded -> if (!FileManager.fileExists(indexFilePath.toString())) {
            FileManager.unZip(zipFile, extractFilePath?.absolutePath.toString()) {
                // unZip throws before onFinish on a refused entry, so the archive is deleted and
                // the page loaded only after a full unpack.
                zipFile.delete()
                fragment.load(extractFilePath?.absolutePath.toString(), 400)
            }
        }
        is FileDownloadScreenState.Failed -> AlifAlert.showAlert(
            fragment.requireContext(), fragment.getString(R.string.error), fragment.getString(R.string.error_with_server)
        )
        else -> Unit
    }
}
