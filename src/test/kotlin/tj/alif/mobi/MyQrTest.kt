/*
 * Drives a signed-in user from the home avatar through the profile menu to My QR, then waits until
 * the code is both saved in the app's files and shown. It then decodes that saved file with ZXing
 * and checks it holds the wallet number.
 */
package tj.alif.mobi

import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My QR, opened from the profile menu, shows a code that decodes back to the user's wallet number. */
@RunWith(RobolectricTestRunner::class)
class MyQrTest {
    @Test
    fun myQrShowsTheUsersOwnCode() {
        val activity = AppRun.signedIn("992900001211", "Farrukh")
        AppRun.tap("Farrukh") // the home avatar
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.menu_my_qr))
        AppRun.waitFor("My QR") { AppRun.destination(activity) == "myQRFragment" }
        val saved = File(activity.filesDir, "myQR")
        // The file existing is not enough: the image view must also hold a drawable, so the screen
        // has really shown the code.
        AppRun.waitFor("the code") { saved.exists() && activity.findViewById<ImageView>(R.id.myQR)?.drawable != null }
        println("MYQR: screen=${AppRun.destination(activity)} bytes=${saved.length()}")

        val image = ImageIO.read(saved)
        assertNotNull(image)
        // getRGB fills one ARGB int per pixel, row by row with a stride of the width, the layout
        // RGBLuminanceSource reads.
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val source = RGBLuminanceSource(image.width, image.height, pixels)
        // decode throws if no code is found in the image, so a blank or broken file fails the test
        // here.
        val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        // Signed in as 992900001211, the code should carry that same number with a plus in front.
        assertEquals("+992900001211", text)
    }
}
