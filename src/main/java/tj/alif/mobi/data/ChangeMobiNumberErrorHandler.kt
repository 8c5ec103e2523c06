/*
 * Turns a thrown error into a Resource.Error on the InfoModel collector. A null exception message
 * becomes the text "null" through Kotlin's nullable toString.
 */
package tj.alif.mobi.data

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel

internal class ChangeMobiNumberErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Resource<InfoModel>>, e: Throwable) {
        collector.emit(Resource.Error<InfoModel>(e.message.toString()))
    }
}
