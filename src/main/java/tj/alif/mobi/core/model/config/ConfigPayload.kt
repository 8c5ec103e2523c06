package tj.alif.mobi.core.model.config

import androidx.annotation.Keep
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse

/**
 * The user's settings as the server keeps them. Absent fields take the same defaults as the
 * matching preferences (push on, prayer status 2, no card prompt).
 */
@Keep
data class ConfigPayload(
    var configHash: String? = null,
    var pushEnabled: Boolean = true,
    var pushFromFriend: Boolean = true,
    var prayStatus: Int = 2,
    var onboarding: List<String>? = null,
    var themes: UIBackgroundResponse? = null,
    var addCardOnEnter: Boolean = false,
    var randomCashbackEnabled: Boolean? = null
)
