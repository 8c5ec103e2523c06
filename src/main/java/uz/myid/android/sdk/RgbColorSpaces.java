/*
 * Exposes the ColorSpace.Rgb constructor as a static call, passing name, primaries, white point,
 * both transfer functions and the value range through unchanged.
 */
package uz.myid.android.sdk;

import android.graphics.ColorSpace;

import java.util.function.DoubleUnaryOperator;

public final class RgbColorSpaces {

    public static ColorSpace.Rgb createRgbColorSpace(String name, float[] primaries, float[] whitePoint, DoubleUnaryOperator oetf, DoubleUnaryOperator eotf, float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }
}
