package com.fensanix.sdk.support.ext

import android.content.res.Resources
import kotlin.math.roundToInt

/** [value] density-independent pixels in pixels of this device's screen. */
fun getDp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()

/** This number of density-independent pixels in pixels. */
@get:JvmName("intDp")
val Int.dp: Int
    get() = getDp(this)

/** The same, called on the number. */
@JvmName("getDpOf")
fun Int.getDp(): Int = getDp(this)
