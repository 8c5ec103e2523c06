package tj.alif.mobi.home.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the base URLs and the auth token into the banner and home states. */
private class AppDataLoader(
    private val model: HomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model._bannerState.update { state ->
            state.copy(
                imagesBaseUrl = model.homeUseCase.getBannersBaseUrl(),
                token = model.homeUseCase.getAuthToken()
            )
        }
        // The home state's logo gets the providers base URL, not the banners one, and the auth
        // token is fetched a second time.
        model._uiState.update { state ->
            state.copy(
                logo = model.homeUseCase.getProvidersBaseUrl(),
                token = model.homeUseCase.getAuthToken()
            )
        }
    }
}
