/*
 * Shows a short Material snackbar on snackBarView, placed above anchorView, with an optional
 * leading icon, fixed margins, a rounded background and elevation.
 */
package tj.alif.mobi.ui.custom_views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import tj.alif.mobi.R

fun AlifSnackBar(
    context: Context,
    icon: Int,
    text: String,
    snackBarView: View,
    anchorView: View,
) {
    val snackBar =
        Snackbar.make(
            snackBarView, text, Snackbar.LENGTH_SHORT
        )

    // This adds an action button labelled with a single space that does nothing when tapped.
    snackBar.setAction(" ") { }

    val snackBarTxtView =
        snackBar.view.findViewById<TextView>(R.id.snackbar_text)!!
    // An icon of 0 clears the left drawable. Any other value is used as a drawable resource id.
    snackBarTxtView.setCompoundDrawablesWithIntrinsicBounds(if (icon != 0) icon else 0, 0, 0, 0)
    snackBarTxtView.compoundDrawablePadding = 25

    snackBar.anchorView = anchorView

    val layoutParams =
        snackBar.view.layoutParams as ViewGroup.MarginLayoutParams
    // These margins are raw pixels, so their physical size differs across screen densities.
    layoutParams.setMargins(
        12, 12, 12, 30
    )
    snackBar.view.layoutParams = layoutParams

    snackBar.view.background = context.getDrawable(R.drawable.rounded_snackbar)

    ViewCompat.setElevation(snackBar.view, 6f)

    snackBar.show()
}
