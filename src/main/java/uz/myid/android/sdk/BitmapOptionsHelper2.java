/*
 * Static helper that writes the given ColorSpace into BitmapFactory.Options.inPreferredColorSpace,
 * so later decodes that use those options request it.
 */
package uz.myid.android.sdk;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOptionsHelper2 {
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace){
        options.inPreferredColorSpace = colorSpace;
    }
}
