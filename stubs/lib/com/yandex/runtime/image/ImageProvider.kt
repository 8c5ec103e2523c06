// Stand-in for Yandex MapKit's com.yandex.runtime.image.ImageProvider (maps.mobile is served by no registry
// here): hands a picture to a map object.
package com.yandex.runtime.image

import android.graphics.Bitmap

abstract class ImageProvider {
    abstract fun getImage(): Bitmap?

    open fun getId(): String = toString()

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap?): ImageProvider = object : ImageProvider() {
            override fun getImage(): Bitmap? = bitmap
        }
    }
}
