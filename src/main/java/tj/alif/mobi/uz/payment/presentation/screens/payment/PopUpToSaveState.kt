package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.navigation.PopUpToBuilder

/**
 * Saves the back stack state of the destinations that are popped.
 * Used by [HomeNavOptions] when popping up to the home screen.
 */
internal object PopUpToSaveState : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        // Saved state lets a later navigation with restoreState bring these screens back.
        builder.saveState = true
    }
}
