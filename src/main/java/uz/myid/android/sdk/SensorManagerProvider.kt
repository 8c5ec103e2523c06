/*
 * Fetches the sensor system service from an IdentificationScreen on each call. The safe cast
 * yields null instead of throwing when the service is missing or of another type.
 */
package uz.myid.android.sdk

import android.content.Context
import android.hardware.SensorManager
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class SensorManagerProvider(
    private val screen: IdentificationScreen
) : () -> SensorManager? {
    override fun invoke(): SensorManager? {
        return screen.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }
}
