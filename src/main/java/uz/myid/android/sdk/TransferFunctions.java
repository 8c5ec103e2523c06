/*
 * Builds ColorSpace.Rgb transfer parameters from seven coefficients, a through g, handed unchanged
 * to the platform constructor.
 */
package uz.myid.android.sdk;

import android.graphics.ColorSpace;

public final class TransferFunctions {

    public static ColorSpace.Rgb.TransferParameters create(double a, double b, double c, double d, double e, double f, double g) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }
}
