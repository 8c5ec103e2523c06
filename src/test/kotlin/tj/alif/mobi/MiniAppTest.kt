package tj.alif.mobi

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.HomeContentRoutes
import stub.server.SalomRoutes
import tj.alif.mobi.feature.miniapp.MiniAppBottomSheetFragment
import tj.alif.mobi.feature.miniapp.payment.PaymentMethodDialog

/**
 * A mini app's tile on home opens it in the sheet on the Capacitor bridge (its files downloaded from
 * the server); the page's calls get the mini app's token and pay an invoice from the wallet on the server; a call the
 * mini app has no permission for is refused. One test: home loads the mini apps once a process.
 * The page's native payment from the Salom line, on its conditions screen, charges the amount with its
 * fraction; a tile whose archive the server lacks shows the download's failure instead of ending the app.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppTest {

    private var seq = 0

    /** What the page's script does: sends a plugin call over the bridge, then (after the [user]'s steps) reads its answer. */
    private fun call(web: WebView, method: String, options: JSONObject = JSONObject(), user: () -> Unit = {}): JSONObject {
        val id = "cb${++seq}"
        val bridge = shadowOf(web).getJavascriptInterface("androidBridge")
        bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(bridge,
            JSONObject().put("callbackId", id).put("pluginId", "Common").put("methodName", method).put("options", options).toString())
        user()
        fun answer() = shadowOf(web).lastEvaluatedJavascript?.takeIf { "\"callbackId\":\"$id\"" in it }
        AppRun.waitFor("the answer to $method") { answer() != null }
        return JSONObject(answer()!!.substringAfter("fromNative(").substringBeforeLast(")"))
    }

    internal fun openMiniApp(activity: FragmentActivity, name: String): WebView {
        AppRun.waitFor("the mini app's tile", 20) { name in AppRun.texts(activity) }
        AppRun.tap(name)
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<MiniAppBottomSheetFragment>().singleOrNull()
        AppRun.waitFor("the mini app's sheet") { sheet()?.view != null }
        val web = sheet()!!.requireView().findViewById<WebView>(R.id.webview)!!
        AppRun.waitFor("the mini app's page", 20) { shadowOf(web).lastLoadedUrl != null }
        return web
    }

    @Test
    fun aMiniAppGetsItsTokenAndPaysFromTheWallet() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001811", 1)
        state.setWalletBalance(user, "300")
        SalomRoutes.openSalom(state, user, "SL-1811", "500")
        val app = HomeContentRoutes.addMiniApp(state, "Fly", "Home")
        app["permissions"] = listOf("UserJwtToken", "PaymentMethods", "Payment", "NativePayment")
        state.miniAppFiles[app["id"].toString()] = mapOf("index.html" to "<html><head></head><body>Fly</body></html>")
        HomeContentRoutes.addMiniApp(state, "Cargo", "Home") // its archive is not on the server
        val activity = AppRun.signedIn("992900001811", "Rustam")
        val web = openMiniApp(activity, "Fly")

        val token = call(web, "userJwtToken")
        println("MINIAPP token: $token")
        assertTrue(token.toString(), token.getBoolean("success"))
        assertEquals(state.miniAppTokens.single { it["appId"] == app["id"] }["token"], token.getJSONObject("data").getString("token"))

        val methods = call(web, "paymentMethods").getJSONObject("data").getJSONArray("methods")
        val wallet = state.wallet(user)["id"].toString()
        assertEquals(wallet, methods.getJSONObject(0).getString("id"))
        val paid = call(web, "payment", JSONObject().put("name", "Ticket").put("invoiceId", "INV-7")
            .put("amount", 125.5).put("currencyCode", "TJS").put("id", wallet))
        println("MINIAPP payment: $paid")
        assertEquals(200, paid.getJSONObject("data").getInt("code"))
        assertEquals("174.50", state.wallet(user)["balance"].toString())
        assertEquals("INV-7", state.miniAppPayments.values.single { it["userId"] == user.id }["invoiceId"])

        // the profile, which the mini app has no permission for, is refused
        val refused = call(web, "profile")
        assertTrue(refused.toString(), !refused.getBoolean("success"))
        assertEquals("Permission denied", refused.getJSONObject("error").getString("message"))

        // the native payment from the Salom line (its conditions screen) charges 125.75 in full, 12575 diram
        call(web, "nativePayment", JSONObject().put("name", "Ticket").put("invoiceId", "INV-8")
            .put("amount", 125.75).put("currencyCode", "TJS")) {
            AppRun.tap("Salom credit line")
            AppRun.tap(activity.getString(R.string.bml_apply))
            AppRun.waitFor("the Salom conditions") { activity.getString(R.string.nasia_installments_period) in AppRun.texts(activity) }
            AppRun.tap(activity.getString(R.string.bml_apply))
        }
        assertEquals("125.75", state.miniAppPayments.values.single { it["invoiceId"] == "INV-8" }["amount"])

        // a tile whose archive the server lacks (404): the sheet shows the failure, and the app goes on
        call(web, "close")
        AppRun.tap("Cargo")
        AppRun.waitFor("the download's failure") { PayScreen.text(activity.getString(R.string.error_with_server)) != null }
        assertTrue(!activity.isFinishing)
    }
}

/**
 * A rotation while the page's native payment is open re-creates its dialog without the page's call and the sheet's
 * callback: the dialog closes, and the app goes on. A class of its own: home loads the mini apps once a process.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppNativePaymentRotatedTest {
    @Test
    fun theNativePaymentsDialogClosesWhenARotationRecreatesIt() {
        val state = AppRun.server.state()
        val app = HomeContentRoutes.addMiniApp(state, "Fly", "Home")
        app["permissions"] = listOf("NativePayment")
        state.miniAppFiles[app["id"].toString()] = mapOf("index.html" to "<html><head></head><body>Fly</body></html>")
        val activity = AppRun.signedIn("992900001813", "Rustam")
        val web = MiniAppTest().openMiniApp(activity, "Fly")

        // the page's call, sent as MiniAppTest.call sends it; its answer goes to the page the rotation ends
        val bridge = shadowOf(web).getJavascriptInterface("androidBridge")
        bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(bridge,
            JSONObject().put("callbackId", "cb1").put("pluginId", "Common").put("methodName", "nativePayment").put("options",
                JSONObject().put("name", "Ticket").put("invoiceId", "INV-9").put("amount", 12.5).put("currencyCode", "TJS")).toString())
        AppRun.waitFor("the native payment") { activity.supportFragmentManager.fragments.any { it is PaymentMethodDialog } }
        val rotated = AppRun.recreate()
        assertTrue(rotated.supportFragmentManager.fragments.none { it is PaymentMethodDialog })
        assertEquals(Lifecycle.State.RESUMED, rotated.lifecycle.currentState)
    }
}
