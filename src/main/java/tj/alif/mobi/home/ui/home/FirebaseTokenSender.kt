/*
 * Hands a push token to the config repository's notification saving.
 */
package tj.alif.mobi.home.ui.home

fun HomeViewModel.sendFirebaseToken(token: String) {
    configRepository.saveNotification(token)
}
