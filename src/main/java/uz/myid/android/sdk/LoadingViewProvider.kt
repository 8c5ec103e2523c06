/*
 * Looks up the loading view with id contentLoading on the identification screen whenever it is
 * invoked.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.identification.IdentificationScreen
import uz.myid.android.sdk.ui.component.LoadingView

internal class LoadingViewProvider(private val screen: IdentificationScreen) : () -> LoadingView {
    override fun invoke(): LoadingView = screen.findViewById(R.id.contentLoading)
}
