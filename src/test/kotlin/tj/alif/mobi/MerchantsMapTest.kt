package tj.alif.mobi

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stub.server.MapRoutes
import stub.server.StandInServer

/**
 * The QR scanner's "merchants" link opens the osmdroid merchants map (map/MapFragment); the
 * server's merchants are searched by name and one opens its sheet; a name no merchant has finds nothing.
 */
@RunWith(RobolectricTestRunner::class)
class MerchantsMapTest {

    @Test
    fun theScannersMapFindsAMerchantByNameAndOpensItsSheet() {
        val activity = AppRun.signedIn("992900001806", "Dilnoza")
        val state = AppRun.server.state()
        state.merchantCategories += StandInServer.obj("categoryID", 3, "categoryName", "Cafes")
        // Both merchants share category 3, so the count of 2 before any search shows that both
        // seeded merchants were listed.
        MapRoutes.addPoint(state, "merchants", "Cafe Rohat", "Rudaki avenue 84", 38.5790, 68.7860, "categoryID", 3, "mcc", 5814)
        MapRoutes.addPoint(state, "merchants", "Bakery Non", "Somoni street 7", 38.5600, 68.7700, "categoryID", 3, "mcc", 5814)

        AppRun.tap(activity.getString(R.string.home_qr_scanner))
        AppRun.waitFor("the scanner") { AppRun.destination(activity) == "qrScannerFragment" }
        activity.findViewById<View>(R.id.mapTitle)!!.performClick()
        AppRun.waitFor("the merchants map") { AppRun.destination(activity) == "mapFragment" }
        val results = activity.findViewById<RecyclerView>(R.id.searchList)!!
        AppRun.waitFor("the server's merchants") { results.adapter?.itemCount == 2 }

        val search = activity.findViewById<EditText>(R.id.searchLocation)!!
        // The query is lower case and only part of the name, so finding "Cafe Rohat" checks that
        // the search matches inside names and ignores case.
        search.setText("rohat")
        AppRun.waitFor("the search result") { results.adapter?.itemCount == 1 && "Cafe Rohat" in AppRun.texts(activity) }
        assertTrue("Bakery Non" !in AppRun.texts(activity))
        // After the filter, position 0 is the only row left.
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("merchantInfo") }
        AppRun.waitFor("the merchant's sheet") { sheet()?.view != null }
        val texts = mutableListOf<String>()
        // Collects the text of every TextView under v, depth first, going down only into
        // ViewGroups.
        fun walk(v: View) { if (v is android.widget.TextView) texts += v.text.toString(); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(sheet()!!.requireView())
        println("MERCHANT: $texts")
        assertTrue(texts.toString(), "Cafe Rohat" in texts && "Rudaki avenue 84" in texts)

        // a name no merchant has: the "location not found" notice, no results
        sheet()!!.let { (it as androidx.fragment.app.DialogFragment).dismiss() }
        search.setText("pizza")
        AppRun.waitFor("nothing found") { activity.findViewById<View>(R.id.noData)?.visibility == View.VISIBLE }
        // With nothing found, the list is hidden, not just emptied.
        assertEquals(View.GONE, results.visibility)
    }
}
