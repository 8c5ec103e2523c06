/*
 * Builds a card's background drawable from its color settings: a flat color for type "solid",
 * otherwise a diagonal two-color gradient.
 */
package tj.alif.mobi.repositories.card

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CardColors(
    val type: String?,
    val solid: Solid?,
    val gradient: Gradient?
) : Parcelable {

    fun getCardBackground(): Drawable {
        // Any other type, null included, takes the gradient branch, so only exactly "solid" yields
        // a flat color.
        return if (type != "solid") {
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    Color.parseColor(gradient?.start),
                    Color.parseColor(gradient?.end)
                )
            )
        } else
            ColorDrawable(Color.parseColor(solid?.color))
    }
}
