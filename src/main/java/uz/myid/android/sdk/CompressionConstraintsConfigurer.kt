/*
 * Appends four constraints to a CompressorConfig in a fixed order: one sized from the given Size,
 * a default ImageCompressor, one using SdkSettings.compressFormat, and an ImageCompressor4 built
 * with 10, 10, 10.
 */
package uz.myid.android.sdk

import android.util.Size

private class CompressionConstraintsConfigurer(private val size: Size) :
    (CompressorConfig) -> Unit {
    override fun invoke(config: CompressorConfig) {
        config.constraints.add(
            ImageCompressor2(
                size.width,
                size.height
            )
        )
        config.constraints.add(ImageCompressor())
        config.constraints.add(
            ImageCompressor3(
                SdkSettings.compressFormat
            )
        )
        config.constraints.add(
            ImageCompressor4(
                10, 10, 10
            )
        )
    }
}
