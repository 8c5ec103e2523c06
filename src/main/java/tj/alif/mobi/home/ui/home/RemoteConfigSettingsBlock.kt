/*
 * Settings block for Firebase Remote Config that sets the minimum fetch interval to zero seconds.
 */
package tj.alif.mobi.home.ui.home

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object RemoteConfigSettingsBlock : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.minimumFetchIntervalInSeconds = 0
    }
}
