/*
 * Hides the given image while the soft keyboard is open and shows it again when it closes,
 * checking again on every frame of the inset animation.
 */
package uz.myid.android.sdk

import android.view.View
import android.widget.ImageView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class ImeVisibilityCallback(
    view: ImageView,
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    private val view: View = view

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Subtracting bar insets leaves the keyboard's own height, clamped at zero: IME 900 minus
        // bars 48 is 852, so the image is hidden; with the keyboard closed, 0 minus 48 clamps to
        // 0, so it is shown.
        val keyboardHeight =
            Insets.max(Insets.subtract(imeInsets, navBarInsets), Insets.NONE).bottom
        val isKeyboardVisible = keyboardHeight > 0

        view.setVisible(!isKeyboardVisible)

        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {}
}
