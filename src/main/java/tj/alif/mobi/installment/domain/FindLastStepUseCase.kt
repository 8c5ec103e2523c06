/*
 * Declares a callable check over any number of requirements that emits Booleans.
 */
package tj.alif.mobi.installment.domain

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.enums.installment.Requirements

interface FindLastStepUseCase {
    operator fun invoke(vararg requirements: Requirements): Flow<Boolean>
}
