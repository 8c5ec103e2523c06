/*
 * Tracks sensor readings for the identification screen. The first event stores a copy of its
 * values, and each later event whose values differ from that copy increments sensorStage; any
 * exception is ignored.
 */
package uz.myid.android.sdk

import android.hardware.SensorEvent
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class SensorValuesCopier(
    private val event: SensorEvent,
    private val screen: IdentificationScreen,
) {
    fun copy() {
        try {
            event.values.run {
                if (screen.lastSensorValues == null) {
                    screen.lastSensorValues = copyOf()
                } else if (!screen.lastSensorValues.contentEquals(this)) {
                    screen.sensorStage++
                }
            }
        } catch (_: Throwable) {
        }
    }
}
