/*
 * Delegates to the repository's updateNasiaLimits, suspending until that call completes.
 */
package tj.alif.mobi.domain.data.card

internal suspend fun CardRepositoryImpl.refreshNasiaLimits() {
    updateNasiaLimits()
}
