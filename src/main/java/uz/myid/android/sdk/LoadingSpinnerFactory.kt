/*
 * Creates the indeterminate ProgressBar for a LoadingView. It is drawn with myid_shape_progress
 * and laid out through LayoutParamsFactory at 64 by 64 with z-index 120.
 */
package uz.myid.android.sdk

import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import uz.myid.android.sdk.ui.component.LoadingView

internal class LoadingSpinnerFactory(private val view: LoadingView): Function0<ProgressBar> {
    override fun invoke(): ProgressBar {
        return ProgressBar(view.context).apply {
            layoutParams = LayoutParamsFactory.create(context, 64, 64, zIndex = 120)
            isIndeterminate = true
            indeterminateDrawable = ContextCompat.getDrawable(context, R.drawable.myid_shape_progress)
        }
    }
}
