/*
 * Takes the UiMoreData collector and the thrown error, and its body emits nothing.
 */
package tj.alif.mobi.data

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.model.profile.UiMoreData

internal class GetMenuProfileErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<UiMoreData>, e: Throwable) {

    }
}
