/*
 * Hands the push token to configRepository to be saved.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels

internal fun MainViewModel.sendFirebaseToken(token: String) {
	configRepository.saveNotification(token)
}
