/*
 * Builds a named ColorSpace.Rgb from chromaticity primaries, a white point and transfer
 * parameters, handing all four arguments directly to the platform constructor.
 */
package uz.myid.android.sdk;

import android.graphics.ColorSpace;

public final class ColorSpaces {

    public static ColorSpace.Rgb createRgb(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }
}
