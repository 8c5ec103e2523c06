package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Replaces the state with the copy that [block] makes of it, atomically (the view models' `updateState { copy(...) }`). */
internal fun <T> MutableStateFlow<T>.updateState(block: T.() -> T) = update { it.block() }
