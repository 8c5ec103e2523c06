/*
 * Pop-up settings used by DeepLinkNavOptions2 that keep the popped entries' state.
 */
package tj.alif.mobi.home.ui.home

import androidx.navigation.PopUpToBuilder

internal object DeepLinkPopUpSaveState2 : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.saveState = true
    }
}
