/*
 * Settings actions: load the default city or the city list, set a city with its auto-detect flag,
 * or toggle enabled.
 */
package tj.alif.mobi.praytime.ui.intent

sealed interface PrayTimeSettingIntent {

    object LoadCityDefaultCity : PrayTimeSettingIntent

    data class UpdateCity(val isAutoDetect: Boolean, val city: String) : PrayTimeSettingIntent
    object LoadCities : PrayTimeSettingIntent

    data class OnEnabledChange(val isEnabled: Boolean) : PrayTimeSettingIntent
}
