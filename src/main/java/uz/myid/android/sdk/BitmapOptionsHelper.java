/*
 * Stores the requested bitmap configuration in the outConfig field of the given decode options.
 */
package uz.myid.android.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapOptionsHelper {
    public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }
}
