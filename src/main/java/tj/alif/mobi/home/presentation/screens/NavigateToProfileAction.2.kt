/*
 * Profile click action that posts true to EventBus.navigateToProfile instead of navigating
 * directly.
 */
package tj.alif.mobi.home.presentation.screens

import tj.alif.mobi.core.common.utils.EventBus

internal object NavigateToProfileAction : () -> Unit {
    override fun invoke() {
        EventBus.navigateToProfile.postValue(true)
    }
}
