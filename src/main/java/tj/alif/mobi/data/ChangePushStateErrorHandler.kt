/*
 * Takes the notification collector and the thrown error, and its body emits nothing to the
 * collector.
 */
package tj.alif.mobi.data

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.model.common.NotificationResultData

internal class ChangePushStateErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<NotificationResultData>,
        e: Throwable
    ) {
    }
}
