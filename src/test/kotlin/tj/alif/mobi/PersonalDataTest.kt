package tj.alif.mobi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The personal data screen shows the server's profile, saves edits, uploads a gallery photo and deletes one. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataTest {

    @Test
    fun editedSurnameAndGenderAreSavedOnTheServer() {
        val user = AppRun.server.state().createUser("992900000511", 1).apply { lastName = "Rahimova"; gender = "female" }
        val activity = openPersonalData("992900000511", "Madina")
        AppRun.waitFor("the server's profile") { "Rahimova" in AppRun.texts(activity) }

        type(activity.getString(R.string.profile_surname), "Karimova")
        AppRun.tap(activity.getString(R.string.profile_man))
        AppRun.waitFor("the save button") { AppRun.clickable(activity.getString(R.string.save)) != null }
        AppRun.tap(activity.getString(R.string.save))
        AppRun.waitFor("the saved profile") { AppRun.clickable(activity.getString(R.string.save)) == null }

        assertEquals("Karimova", user.lastName)
        assertEquals("male", user.gender)
        assertEquals("Madina", user.firstName)
        assertTrue("Karimova" in AppRun.texts(activity))
    }
}

/** The avatar upload, in a class of its own: each test class runs in a fresh JVM (surefire reuseForks=false), and a
 *  second test in one JVM finds the home avatar without the profile once an earlier test reached the profile menu. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataPhotoTest {
    @Test
    fun aGalleryPhotoBecomesTheProfilePicture() {
        val user = AppRun.server.state().createUser("992900000512", 1).apply { lastName = "Saidova" }
        // The user let the app see the gallery earlier.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = openPersonalData("992900000512", "Nilufar")
        AppRun.tap(activity.getString(R.string.choose_photo))
        AppRun.waitFor("the picker sheet") { true }
        AppRun.tap(activity.getString(R.string.select_from_gallery))
        var gallery: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        AppRun.waitFor("the gallery") {
            gallery = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.action == Intent.ACTION_GET_CONTENT }
            gallery != null
        }
        val pick = gallery!!

        // The gallery hands back a picture the user chose.
        val photo = File(activity.cacheDir, "gallery.jpg")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppRun.waitFor("the crop dialog with the picture") { view<CropImageView>(R.id.cropImageView)?.drawable != null }
        view<View>(R.id.cut)!!.performClick()

        AppRun.waitFor("the new picture loaded from the server's URL") {
            user.imageUrl != null && AppRun.server.log().any { "GET" in it && Uri.parse(user.imageUrl).path!! in it }
        }
        assertTrue(user.imageUrl!!.endsWith(".jpg"))
    }
}

/** Deleting the profile picture, in a class of its own as the upload is: a picture the server no longer has (removed
 *  on another device meanwhile) is not shown as deleted; the server's refusal is. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataPhotoDeleteTest {
    @Test
    fun aPictureTheServerNoLongerHasIsNotShownAsDeleted() {
        val user = AppRun.server.state().createUser("992900000513", 1)
            .apply { lastName = "Saidova"; imageUrl = AppRun.server.url() + "/static/avatars/photo.jpg" }
        val activity = openPersonalData("992900000513", "Nilufar")
        AppRun.tap(activity.getString(R.string.choose_photo))
        AppRun.tap(activity.getString(R.string.profile_delete_photo)) // the picker sheet's row
        val question = activity.getString(R.string.profile_delete_photo_desc)
        AppRun.waitFor("the delete question") { AppRun.windows().any { w -> AppRun.nodes(w).any { question in AppRun.texts(it) } } }
        user.imageUrl = null
        AppRun.tap(activity.getString(R.string.profile_delete_photo)) // the question's button

        AppRun.waitFor("the refusal") { AppRun.clickable(activity.getString(R.string.understооd)) != null }
    }
}

private fun openPersonalData(phone: String, name: String): FragmentActivity {
    val activity = AppRun.signedIn(phone, name)
    AppRun.waitFor("the home avatar") { AppRun.clickable(name) != null }
    AppRun.tap(name) // the home avatar
    AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
    AppRun.tap(activity.getString(R.string.profile_personal_data))
    AppRun.waitFor("the personal data screen") { AppRun.clickable(activity.getString(R.string.choose_photo)) != null }
    return activity
}

/** Types [text] into the text field under the label [hint], as the keyboard does. */
private fun type(hint: String, text: String) {
    val nodes = AppRun.windows().flatMap { AppRun.nodes(it) }
    val label = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == hint } == true }
    val field = nodes.drop(label).first { it.config.getOrNull(SemanticsActions.SetText) != null }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    AppRun.idle()
}

private fun <T : View> view(id: Int): T? = AppRun.windows().firstNotNullOfOrNull { it.findViewById<T>(id) }
