/*
 * Flat-maps through locationCodeManager, then passes each emitted failure to StateUpdater until
 * collection ends.
 */
package uz.myid.android.sdk

internal suspend fun IdentificationResult.collectUpdates(identifyViewModel: IdentificationViewModel, timeout: Double) {
    flatMap(locationCodeManager(identifyViewModel, timeout)).collect(StateUpdater(identifyViewModel))
}
