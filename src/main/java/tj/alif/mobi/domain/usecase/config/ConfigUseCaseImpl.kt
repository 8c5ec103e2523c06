/*
 * Reads the app UI configuration from the repository and turns it into a stream for one transfer
 * category. Each repository emission is mapped as it arrives, so the result flow lasts as long as
 * the repository flow.
 */
package tj.alif.mobi.domain.usecase.config

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.domain.data.config.ConfigRepository

class ConfigUseCaseImpl @Inject constructor(
    private val configRepository: ConfigRepository,
) : ConfigUseCase {
    override fun getTransferCategory(catType: TransferCategory): Flow<Resource<UiTransferCategoryModel>> =
        flow {
            // A Success emits only when its model, its transfer list and a body whose type equals
            // catType.type are all present. Otherwise that emission is dropped silently, with no
            // Success or Error sent downstream.
            configRepository.getUIAppData().collect {
                when (it) {
                    is Resource.Success -> {
                        // Only the first transfer section is searched for the requested category
                        it.model?.transfers
                            ?.firstOrNull()
                            ?.bodies
                            ?.firstOrNull { bodyModel -> bodyModel.type == catType.type }
                            ?.let { model ->
                                emit(Resource.Success(model))
                            }
                    }

                    is Resource.Loading -> {
                        // A fresh Loading is sent rather than the repository's own instance,
                        // because the upstream type parameter differs from
                        // UiTransferCategoryModel.
                        emit(Resource.Loading())
                    }

                    else -> {
                        // Any other state is rebuilt as an Error that keeps the upstream message
                        // and code.
                        emit(
                            Resource.Error(
                                it.message ?: "",
                                it.code,
                            ),
                        )
                    }
                }
            }
        }
}
