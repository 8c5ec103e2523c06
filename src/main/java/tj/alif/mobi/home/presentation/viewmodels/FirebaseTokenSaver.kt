/*
 * When invoked, passes the token supplied at construction to the config repository's
 * saveNotification.
 */
package tj.alif.mobi.home.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope

private class FirebaseTokenSaver(
    private val model: HomeViewModel,
    private val token: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.configRepository.saveNotification(token)
    }
}
