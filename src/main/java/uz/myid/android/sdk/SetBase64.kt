/*
 * Timer command that carries the identification screen, an optional bitmap, a sensor change count
 * and an optional token.
 */
package uz.myid.android.sdk

import android.graphics.Bitmap
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal data class SetBase64Event(
    val context: IdentificationScreen,
    val imageBitmap: Bitmap?,
    val sensorEventChangedCount: Int,
    val rcToken: String?
) : TimerCommand()
