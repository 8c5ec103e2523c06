package uz.myid.android.sdk.capture

import android.graphics.Bitmap

/**
 * A finished identification: the code that the host exchanges with its server, the face comparison
 * score and the captured face picture.
 */
class MyIdResult(
    val code: String,
    val comparison: Double,
    val image: Bitmap? = null
)
