package tj.alif.mobi

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.MapRoutes
import tj.alif.mobi.maps.presentation.MapFragment
import tj.alif.mobi.maps.presentation.screens.MapDetailBottomSheet
import tj.alif.mobi.maps.presentation.viewModel.MapViewModel

/**
 * The map of cash-in terminals that the wallet's top-up opens, listed from the stand-in server, and
 * a terminal's details; refusing the location asks for the settings and keeps the map without the user's place.
 */
@RunWith(RobolectricTestRunner::class)
class MapsTest {

    /** Home's wallet balance, the top-up ways, then "Terminals": the map with the terminals. */
    fun openTerminalsMap(phone: String): FragmentActivity {
        val state = AppRun.server.state()
        state.setWalletBalance(state.createUser(phone, 1), "1000")
        val activity = AppRun.signedIn(phone, "Farrukh")
        fun balance() = AppRun.windows().flatMap { AppRun.nodes(it) }.lastOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && AppRun.texts(n).any { it.filter(Char::isDigit).startsWith("1000") }
        }
        AppRun.waitFor("the wallet balance", 30) { balance() != null }
        balance()!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
        AppRun.waitFor("the top-up ways") { AppRun.destination(activity) == "topUpCategoryFragment" }
        // the "Terminals" row of the top-up ways (the nearest clickable around its title), tapped once the list settles
        fun row() = PayScreen.views().filterIsInstance<TextView>().filter { it.text.toString() == "Terminals" }
            .firstNotNullOfOrNull { t -> generateSequence<View>(t) { it.parent as? View }.firstOrNull { it.isClickable } }
        AppRun.waitFor("the terminals row") { row()?.performClick() == true }
        AppRun.idle()
        AppRun.waitFor("the map") { AppRun.destination(activity) == "mapkitFragment" }
        return activity
    }

    @Test
    fun theMapListsTheTerminalsNearDushanbeAndOpensOne() {
        val state = AppRun.server.state()
        MapRoutes.addPoint(state, "terminals", "Terminal Rudaki 48", "Rudaki avenue 48", 38.5750, 68.7870,
            "cashoutEnabled", true, "possibleCashout", 900, "schedule", "08:00-20:00")
        MapRoutes.addPoint(state, "terminals", "Terminal Khujand Bazaar", "Lenin street 1, Khujand", 40.2833, 69.6222)
        MapRoutes.addPoint(state, "atms", "ATM Somoni", "Somoni street 3", 38.5800, 68.7900)
        val activity = openTerminalsMap("992900001801")

        // the location refused: the map asks for the settings; cancelled, it stays on the default place
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        val why = activity.getString(R.string.map_need_permission)
        fun shown() = AppRun.windows().flatMap { AppRun.nodes(it) }.any { why in AppRun.texts(it) }
        AppRun.waitFor("the settings dialog") { shown() }
        AppRun.tap(activity.getString(R.string.cancel))
        AppRun.waitFor("the dialog closed") { !shown() }

        AppRun.waitFor("the terminals listed") { "Terminal Khujand Bazaar" in AppRun.texts(activity) }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        val onMap = ViewModelProvider(fragment)[MapViewModel::class.java].mapsListUiState
        AppRun.waitFor("the terminals near Dushanbe on the map") { onMap.value.listMap.isNotEmpty() }
        val texts = AppRun.texts(activity)
        val near = onMap.value.listMap.map { it.name }
        println("MAP: screen=${AppRun.destination(activity)} texts=$texts map=$near")

        assertTrue(texts.toString(), "Terminal Rudaki 48" in texts && "ATM Somoni" !in texts) // the terminals alone
        assertTrue(near.toString(), "Terminal Rudaki 48" in near && "Terminal Khujand Bazaar" !in near) // within 10 km

        AppRun.tap("Terminal Rudaki 48")
        val withdraw = activity.getString(R.string.map_terminal_withdraw_info) + " 900"
        AppRun.waitFor("the terminal's details") { withdraw in AppRun.texts(activity) }
        assertTrue("08:00-20:00" in AppRun.texts(activity))
    }
}

/**
 * A rotation while a terminal's details are open re-creates their sheet without the map's view model: the sheet closes,
 * and the map goes on. A class of its own: one app run a process.
 */
@RunWith(RobolectricTestRunner::class)
class MapsDetailRotatedTest {
    @Test
    fun theDetailsSheetClosesWhenARotationRecreatesIt() {
        MapRoutes.addPoint(AppRun.server.state(), "terminals", "Terminal Rudaki 48", "Rudaki avenue 48", 38.5750, 68.7870)
        val activity = MapsTest().openTerminalsMap("992900001807")
        // the location refused and the settings dialog cancelled, as in MapsTest
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        AppRun.tap(activity.getString(R.string.cancel))

        AppRun.tap("Terminal Rudaki 48")
        AppRun.waitFor("the terminal's sheet") { activity.supportFragmentManager.fragments.any { it is MapDetailBottomSheet && it.view != null } }
        val rotated = AppRun.recreate()
        assertTrue(rotated.supportFragmentManager.fragments.none { it is MapDetailBottomSheet })
        assertEquals(Lifecycle.State.RESUMED, rotated.lifecycle.currentState)
        assertEquals("mapkitFragment", AppRun.destination(rotated))
    }
}
