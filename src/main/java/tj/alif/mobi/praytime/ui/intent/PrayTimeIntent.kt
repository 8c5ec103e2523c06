/*
 * Screen actions: move one day forward or back, or toggle a single TestModel entry.
 */
package tj.alif.mobi.praytime.ui.intent

import tj.alif.mobi.core.model.praytime.TestModel

sealed interface PrayTimeIntent {

    object NextDay: PrayTimeIntent

    object PreviousDay: PrayTimeIntent

    data class TogglePrayTime(val time: TestModel): PrayTimeIntent

}
