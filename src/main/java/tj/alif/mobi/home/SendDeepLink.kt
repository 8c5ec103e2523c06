/*
 * Suspends while handing a deep link to the event bus.
 */
package tj.alif.mobi.home

import android.net.Uri

import tj.alif.mobi.core.common.utils.EventBus

internal suspend fun sendDeepLink(link: Uri) {
    EventBus.handleDeeplink.send(link)
}
