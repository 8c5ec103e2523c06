/*
 * Fills the UI state's provider base URL and auth token from mainUseCase.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels

import kotlinx.coroutines.flow.update

private suspend fun MainViewModel.loadAppData() {
	_uiState.update { it.copy(providerBaseUrl = mainUseCase.getProvidersBaseUrl(), authToken = mainUseCase.getAuthToken()) }
}
