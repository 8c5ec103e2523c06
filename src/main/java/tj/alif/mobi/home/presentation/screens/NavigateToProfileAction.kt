/*
 * Requests navigation to the profile by posting true to EventBus.navigateToProfile.
 */
package tj.alif.mobi.home.presentation.screens

import tj.alif.mobi.core.common.utils.EventBus

internal object NavigateToProfileAction : () -> Unit {
    override fun invoke() {
        EventBus.navigateToProfile.postValue(true)
    }
}
