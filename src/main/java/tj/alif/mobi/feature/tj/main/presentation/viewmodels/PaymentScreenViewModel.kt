/*
 * Loads two independent screen states: transfer categories from the "TJ" app config, and provider
 * categories from a use case. Each is exposed read-only as a StateFlow. Construction launches both
 * loads in separate viewModelScope coroutines, so the order in which they finish is not fixed.
 * Each load changes its state only through copy, so fields it does not set keep their previous
 * values.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.providers.GetCategoriesUseCase
import tj.alif.mobi.feature.tj.transfer_category.presentation.TransferCategoryState
import tj.alif.mobi.providers.model.uiState.ProvidersState

@HiltViewModel
class PaymentScreenViewModel @Inject constructor(
	private val configRepository: ConfigRepository,
	private val getCategoriesUseCase: GetCategoriesUseCase,
) : ViewModel() {
	private val _transferCategories = MutableStateFlow(TransferCategoryState())
	val transferCategories: StateFlow<TransferCategoryState>
		get() = _transferCategories

	private val _categories = MutableStateFlow(ProvidersState())
	val categories: StateFlow<ProvidersState>
		get() = _categories

	init {
		getTransferCategories()
		getCategories()
	}

	/**
	 * The default is read at call time, so with no active category the root level 0 is requested.
	 */
	private fun getCategories(parentID: Int = categories.value.activeCategoryID ?: 0) {
		viewModelScope.launch {
			_categories.value = categories.value.copy(loader = LoaderState.LOADING)
			val response = getCategoriesUseCase.invoke(parentID)
			// Every emission switches the loader to RENDER, even a non-Success one, so a failure
			// ends loading without new data.
			response.collectLatest { value ->
				_categories.value = categories.value.copy(LoaderState.RENDER)
				if (value is ResultData.Success) {
					// The title comes from the first returned category whose parent equals
					// parentID; for example, parentID 0 picks the first top-level category, and no
					// match gives an empty string.
					_categories.value = categories.value.copy(title = (value.data as CategoryPayload).categories
						?.find { it.parent == parentID }?.title ?: "")
					_categories.value = categories.value.copy(categories = CategoryPayload(
						categories = value.data.categories,
						providers = value.data.providers))
				}
			}
		}
	}

	private fun getTransferCategories() {
		viewModelScope.launch(Dispatchers.IO) {
			val appData = configRepository.getAppData("TJ")
			val ui = appData?.payload?.ui
			// Any other code, or a missing ui, leaves the state unchanged.
			if (appData?.code == 200 && ui != null) {
				val transferCategories = mutableListOf<UiTransferCategoryModel>()
				// Flattens every transfer's bodies into one list in their original order; a null
				// transfers list or null bodies add nothing.
				ui.transfers?.forEach { transfer ->
					transfer.bodies?.forEach { body ->
						transferCategories.add(body)
					}
				}
				_transferCategories.value = this@PaymentScreenViewModel.transferCategories.value.copy(LoaderState.RENDER, transferCategories)
			}
		}
	}
}
