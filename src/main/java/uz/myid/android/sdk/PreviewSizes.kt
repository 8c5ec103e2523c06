package uz.myid.android.sdk

import android.util.Size

/**
 * The still-capture sizes that SdkSettings.getPreviewSize picks from: 480 or 720 pixels on the short
 * side, 4:3, turned with the screen.
 */
internal object PreviewSizes {
    val PORTRAIT_480 = Size(480, 640)
    val LANDSCAPE_480 = Size(640, 480)
    val PORTRAIT_720 = Size(720, 960)
    val LANDSCAPE_720 = Size(960, 720)
}
