package tj.alif.mobi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.IdentificationRoutes

/** An unidentified user sends the photos of an ID card for online identification from the profile. */
@RunWith(RobolectricTestRunner::class)
class IdentificationOnlineTest {

    /** The camera: takes the photo the app asked for (a plain picture written where the app wants it). */
    private fun takePhoto(activity: FragmentActivity, step: Int) {
        waitForIdleSlots()
        photoSlots()[step].config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.action)
        val out = asked.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the app's file provider maps "external_files" to the app's external files folder (res/xml/filepath.xml)
        val file = java.io.File(activity.getExternalFilesDir(null), out.path!!.removePrefix("/external_files/"))
        java.io.FileOutputStream(file).use {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
        AppRun.idle()
    }

    /** The "+" of each photo slot (0: front, 1: back, 2: selfie): the clickable images without words, in order. */
    private fun photoSlots() = AppRun.windows().reversed().flatMap { AppRun.nodes(it) }.filter {
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") &&
            AppRun.texts(it).isEmpty()
    }

    /** A slot shows a spinner instead of its "+" while its photo uploads: wait until all three "+" show, so the order holds. */
    private fun waitForIdleSlots() = AppRun.waitFor("the three photo slots, none uploading") { photoSlots().size == 3 }

    @Test
    fun idCardPhotosAreSentAndTheRequestIsPending() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = AppRun.signedIn("992900000641", "Rustam")
        val user = AppRun.server.state().user("992900000641")
        AppRun.tap("Rustam")
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.menu_unidentified))
        AppRun.waitFor("the identification") { AppRun.destination(activity) == "newIdentificationFragment" }
        AppRun.tap(IdentificationRoutes.ONLINE)
        AppRun.tap(IdentificationRoutes.SEND_BUTTON)
        AppRun.tap(activity.getString(R.string.documents_plastic_passport_title))
        for ((step, side) in listOf("front", "back", "selfie").withIndex()) {
            takePhoto(activity, step)
            AppRun.waitFor("the $side photo on the server") { side in user.identification.keys }
        }
        waitForIdleSlots() // "next" sends the request only once every slot's upload has succeeded
        AppRun.tap(activity.getString(R.string.next))
        AppRun.waitFor("the request sent") { user.identification["status"] == "Pending" }

        // the sent request's outcome on screen: the success page of the online identification
        AppRun.waitFor("the success screen") { activity.getString(R.string.iden_success_text) in AppRun.texts(activity) }
    }

    /** A push for online identification opens the older info screen with the server's limits; its button opens the documents' upload. */
    @Test
    fun aPushOpensTheOnlineIdentificationInfoThenTheDocuments() {
        val activity = AppRun.signedIn("992900000642", "Malika")
        AppRun.waitFor("home") { activity.getString(R.string.stories_title) in AppRun.texts(activity) }
        val push = """{"title":"Identification","message":"Raise your limits","category":"OpenUISection","sectionName":"onlineIdentification"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the info screen") { AppRun.destination(activity) == "onlineIdentificationInfoFragment" }
        AppRun.waitFor("the server's limits") { "Photos of your ID card and a selfie" in AppRun.texts(activity) && "Per month" in AppRun.texts(activity) }
        val send = activity.findViewById<android.widget.Button>(R.id.btnOnlineIdentification)!!
        AppRun.waitFor("its button") { send.isShown && send.text.toString() == IdentificationRoutes.SEND_BUTTON }
        send.performClick()
        AppRun.waitFor("the documents") { AppRun.destination(activity) == "sendIdentificationDocsFragment" }
    }
}
