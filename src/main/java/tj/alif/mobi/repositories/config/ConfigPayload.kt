/*
 * Carries the config sync answer: the server's config hash and push-notification switches.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class ConfigPayload(
    var configHash: String,
    var updated: Boolean,
    var pushEnabled: Boolean,
    var pushFromFriend: Boolean
)
