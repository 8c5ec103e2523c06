/*
 * Sets the output color space on BitmapFactory.Options by writing its outColorSpace field
 * directly.
 */
package uz.myid.android.sdk;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class MyIdBitmapOptionsHelper {

    public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

}
