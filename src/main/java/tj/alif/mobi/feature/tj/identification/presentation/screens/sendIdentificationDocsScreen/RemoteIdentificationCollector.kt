package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource

/**
 * Собирает результат [Resource] после запроса на удаленную идентификацию.
 *
 * Обрабатывает сценарии:
 * * Успех ([Resource.Success]): Устанавливает статус [SendIdentificationDocCompletionStatus.Success], удаляет временные файлы и очищает профиль.
 * * Ошибка ([Resource.Error]): Устанавливает статус [SendIdentificationDocCompletionStatus.Error] и заполняет [_error] сообщением.
 */
internal class RemoteIdentificationCollector(
    private val viewModel: SendIdentificationDocsViewModel
) : FlowCollector<Resource<Boolean>> {

    /**
     * Variants other than Error and Success leave both the completion state and the error text
     * unchanged.
     */
    override suspend fun

            emit(resource: Resource<Boolean>) {
        when (resource) {
            is Resource.Error -> {
                viewModel._completionState.value = SendIdentificationDocCompletionStatus.Error
                // A null message falls back to "Error", so the error text set here is never null.
                viewModel._error.value = resource.message ?: "Error"
            }

            is Resource.Success -> {
                // Success is published before cleanup runs, so it stays set even if a later call
                // throws.
                viewModel._completionState.value = SendIdentificationDocCompletionStatus.Success
                viewModel.deleteTemporaryFiles()
                viewModel.repository.cleanProfile()
            }

            else -> {}
        }
    }
}
