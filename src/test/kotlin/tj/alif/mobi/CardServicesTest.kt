package tj.alif.mobi

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.server.StandInServer
import tj.alif.mobi.core.model.card.CardPayload

/**
 * The older card screens that no action of the app opens (the test opens them by their nav-graph ids):
 * a reissued card's pickup place (card/CardReissueFragment: an office fills in and locks its address, a delivery
 * asks for the user's own), and a card's services (card/CardServicesFragment: the server's list, one unbound; one
 * that the server no longer holds is refused with the server's message).
 */
@RunWith(RobolectricTestRunner::class)
class CardServicesTest {

    private val state = AppRun.server.state()

    private fun open(activity: FragmentActivity, id: Int, args: Bundle?, destination: String) {
        AppRun.waitFor("home") { AppRun.destination(activity) == "rootFragment" }
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.navigate(id, args)
        AppRun.waitFor(destination) { AppRun.destination(activity) == destination }
    }

    @Test
    fun aReissuedCardsPickupPlace() {
        val activity = AppRun.signedIn("992900000931", "Nodir")
        open(activity, R.id.cardReissueFragment, null, "cardReissueFragment")
        val places = activity.findViewById<Spinner>(R.id.spinner_location)!!
        val address = activity.findViewById<EditText>(R.id.adress_edt)!!
        AppRun.waitFor("the head office's address") { address.text.toString() == "ул. Примерная, 1" && !address.isEnabled }
        places.setSelection(1, false) // a delivery in Dushanbe (the one-argument form is shadowed: it tells the listener of no view)
        AppRun.waitFor("the address to type") { address.isEnabled && address.text.isEmpty() }
        places.setSelection(2, false) // the branch in Khujand
        AppRun.waitFor("the branch's address") { address.text.toString() == "ул. Тестовая, 2" && !address.isEnabled }
    }

    /** Signs in with a card bound to two services and opens its services; returns the list. */
    private fun services(phone: String): Triple<FragmentActivity, MutableList<String>, RecyclerView> {
        val user = state.createUser(phone, 1)
        val card = state.addCard(user, "4444555566661111", "Salary", "Classic", "500")
        val bound = CopyOnWriteArrayList(listOf("SMS notices", "Autopay"))
        user.cardServices[card["id"].toString()] = bound
        val activity = AppRun.signedIn(phone, "Nodir")
        val payload = Gson().fromJson(StandInServer.json(card), CardPayload::class.java)
        open(activity, R.id.cardServicesFragment, bundleOf("card" to payload), "cardServicesFragment")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppRun.waitFor("the card's services") { row(list, "SMS notices") != null && row(list, "Autopay") != null }
        return Triple(activity, bound, list)
    }

    private fun row(list: RecyclerView, name: String): View? = (0 until list.childCount).map(list::getChildAt)
        .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == name }

    @Test
    fun aCardsServiceUnbound() {
        val (_, bound, list) = services("992900000932")
        row(list, "Autopay")!!.findViewById<View>(R.id.clear)!!.performClick()
        AppRun.waitFor("the service unbound") { bound == listOf("SMS notices") && row(list, "Autopay") == null }
        assertTrue(row(list, "SMS notices") != null)
    }

    @Test
    fun aServiceNoLongerBoundIsRefused() {
        val (activity, bound, list) = services("992900000933")
        bound.remove("SMS notices") // unbound elsewhere while the list is shown
        row(list, "SMS notices")!!.findViewById<View>(R.id.clear)!!.performClick()
        AppRun.waitFor("the server's refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("The service is not bound to this card",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message)!!.text.toString())
        assertTrue(row(list, "SMS notices") != null)
        assertEquals("cardServicesFragment", AppRun.destination(activity))
    }
}
