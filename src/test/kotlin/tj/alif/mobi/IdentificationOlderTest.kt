package tj.alif.mobi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.server.IdentificationRoutes

/** The older identification screens, from the server's pushes on home (native graphics: the photos' previews are decoded). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentificationOlderTest {

    private fun push(activity: FragmentActivity, section: String) {
        AppRun.waitFor("home") { activity.getString(R.string.stories_title) in AppRun.texts(activity) }
        val push = """{"title":"Identification","message":"Raise your limits","category":"OpenUISection","sectionName":"$section"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
    }

    /** Taps the way to identify that shows [text]: a finger on its words lands on the row's overlay (R.id.parent). */
    private fun tapWay(activity: Activity, text: String) {
        fun rows(v: View): List<View> = (if (v.findViewById<View>(R.id.parent)?.parent?.parent == v) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList())
        fun row() = rows(activity.window.decorView).firstOrNull { it.findViewById<TextView>(R.id.text)?.text.toString() == text && it.isShown }
        AppRun.waitFor("the way '$text'") { row() != null }
        row()!!.findViewById<View>(R.id.parent)!!.performClick()
        AppRun.idle()
    }

    private fun shown(activity: Activity, id: Int): View {
        AppRun.waitFor("the view ${activity.resources.getResourceEntryName(id)}") { activity.findViewById<View>(id)?.isShown == true }
        return activity.findViewById<View>(id)!!
    }

    /** A view of the screen the nav host shows now: a screen left on the back stack keeps its own views. */
    private fun onScreen(activity: FragmentActivity, id: Int): View =
        activity.supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().first()
            .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)!!

    @Test
    fun theWaysToIdentifyLeadToTheOfficesOnTheMap() {
        val activity = AppRun.signedIn("992900000651", "Parviz")
        push(activity, "identification")
        AppRun.waitFor("the ways") { AppRun.destination(activity) == "identificationFragment" }
        tapWay(activity, IdentificationRoutes.OFFICE)
        AppRun.waitFor("the office identification") { AppRun.destination(activity) == "officeIdentificationFragment" }
        shown(activity, R.id.merchantLocationsMapsTv).performClick()
        AppRun.waitFor("the offices' map") { AppRun.destination(activity) == "mapFragment" }
    }

    /** The courier's visit: the server's cities and the visit's cost; an order without an address is refused on the spot. */
    @Test
    fun aCourierOrderWithoutAnAddressIsRefused() {
        AppRun.server.state().courierCities["Khujand"] = 2500
        val activity = AppRun.signedIn("992900000652", "Sabina")
        push(activity, "identification")
        tapWay(activity, IdentificationRoutes.COURIER)
        AppRun.waitFor("the courier order") { AppRun.destination(activity) == "orderCourierFragment" }
        val city = activity.findViewById<android.widget.AutoCompleteTextView>(R.id.cityDDMenu)!!
        AppRun.waitFor("the server's cities") { (city.adapter?.count ?: 0) == 2 }
        assertEquals("Khujand", city.adapter.getItem(1))
        city.onItemClickListener!!.onItemClick(null, null, 1, 1L); AppRun.idle() // the dropdown's second row tapped
        AppRun.waitFor("the visit's cost") { activity.findViewById<TextView>(R.id.costInfoTv)!!.text.contains("25") }
        activity.findViewById<android.widget.EditText>(R.id.referencePointEt)!!.setText("Near the market")
        activity.findViewById<View>(R.id.orderCourierBtn)!!.performClick(); AppRun.idle()
        assertEquals("orderCourierFragment", AppRun.destination(activity))
        assertEquals(activity.getString(R.string.order_cour_err_address), activity.findViewById<android.widget.EditText>(R.id.addressEt)!!.error.toString())
    }

    /** The whole courier order (city, address, landmark, a weekday in the picker's ten days) goes on to the documents. */
    @Test
    fun aFullCourierOrderGoesOnToTheDocuments() {
        AppRun.server.state().courierCities["Khujand"] = 2500
        val activity = AppRun.signedIn("992900000653", "Sabina")
        push(activity, "identification")
        tapWay(activity, IdentificationRoutes.COURIER)
        AppRun.waitFor("the courier order") { AppRun.destination(activity) == "orderCourierFragment" }
        val city = activity.findViewById<android.widget.AutoCompleteTextView>(R.id.cityDDMenu)!!
        AppRun.waitFor("the server's cities") { (city.adapter?.count ?: 0) == 2 }
        city.onItemClickListener!!.onItemClick(null, null, 1, 1L); AppRun.idle()
        activity.findViewById<android.widget.EditText>(R.id.addressEt)!!.setText("Rudaki 10")
        activity.findViewById<android.widget.EditText>(R.id.referencePointEt)!!.setText("Near the market")
        activity.findViewById<View>(R.id.fixedDayAndTimeTextView)!!.performClick(); AppRun.idle()
        // the picker opens on its first day (the day after tomorrow); a weekend day is refused, so a weekday is picked
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, 2) }
        while (day[java.util.Calendar.DAY_OF_WEEK] == java.util.Calendar.SATURDAY || day[java.util.Calendar.DAY_OF_WEEK] == java.util.Calendar.SUNDAY)
            day.add(java.util.Calendar.DAY_OF_YEAR, 1)
        picker.updateDate(day[java.util.Calendar.YEAR], day[java.util.Calendar.MONTH], day[java.util.Calendar.DAY_OF_MONTH])
        picker.onClick(picker, android.content.DialogInterface.BUTTON_POSITIVE); picker.dismiss(); AppRun.idle() // the dialog's OK (Robolectric delivers no click from its button view)
        activity.findViewById<View>(R.id.orderCourierBtn)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the documents") { AppRun.destination(activity) == "sendIdentificationDocsFragment" }
    }

    /** The online way's documents: three photos through the camera intent, each uploaded and previewed; sent, then the server's status on the info screen. */
    @Test
    fun theDocumentsAreSentAndTheServersStatusShown() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        val activity = AppRun.signedIn("992900000654", "Zarina")
        val user = AppRun.server.state().user("992900000654")
        push(activity, "onlineIdentification")
        AppRun.waitFor("the info screen") { AppRun.destination(activity) == "onlineIdentificationInfoFragment" }
        val button = { onScreen(activity, R.id.btnOnlineIdentification) as android.widget.Button }
        AppRun.waitFor("its button") { button().isShown && button().text.toString() == IdentificationRoutes.SEND_BUTTON }
        button().performClick()
        AppRun.waitFor("the documents") { AppRun.destination(activity) == "sendIdentificationDocsFragment" }
        for ((take, side) in listOf(R.id.take_img1 to "front", R.id.take_img2 to "back", R.id.take_img3 to "selfie")) {
            shown(activity, take).performClick(); AppRun.idle()
            val asked = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.action)
            val out = asked.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            java.io.FileOutputStream(java.io.File(activity.getExternalFilesDir(null), out.path!!.removePrefix("/external_files/"))).use {
                Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.GRAY) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
            AppRun.waitFor("the $side photo on the server") { side in user.identification.keys }
        }
        val send = shown(activity, R.id.send_btn)
        AppRun.waitFor("the send button") { send.isEnabled }
        assertTrue(activity.findViewById<android.widget.ImageView>(R.id.image_preview3_imageView)!!.drawable != null)
        send.performClick()
        AppRun.waitFor("the success screen") { AppRun.destination(activity) == "identificationSuccessFragment" }
        assertEquals("Pending", user.identification["status"])
        // the info screen again (by its nav-graph id: the success screen's only way leads to the older home)
        activity.supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().first()
            .navController.navigate(R.id.onlineIdentificationInfoFragment)
        AppRun.waitFor("the info screen") { AppRun.destination(activity) == "onlineIdentificationInfoFragment" }
        // the layout shows the panel (empty) and the button until the server's status comes: the wait is for the
        // status's text in the new screen's panel
        AppRun.waitFor("the server's status") {
            onScreen(activity, R.id.idenDescParent).isShown && (onScreen(activity, R.id.idenDesc) as TextView).text.isNotEmpty()
        }
        assertTrue(!button().isShown)
    }
}
