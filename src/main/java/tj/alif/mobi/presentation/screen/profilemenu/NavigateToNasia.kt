/*
 * Emits true on the shared EventBus navigation flow, suspending until emit returns.
 */
package tj.alif.mobi.presentation.screen.profilemenu

import tj.alif.mobi.core.common.utils.EventBus

suspend fun navigateToNasia() {
    EventBus.navigateToNasia.emit(true)
}
