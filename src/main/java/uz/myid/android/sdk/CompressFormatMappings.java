/*
 * Builds an int table indexed by Bitmap.CompressFormat ordinal in which PNG maps to 1 and every
 * other format to 0. If the runtime enum lacks PNG, the NoSuchFieldError is swallowed and the
 * table stays all zeros.
 */
package uz.myid.android.sdk;

import android.graphics.Bitmap;

public abstract class CompressFormatMappings {
    public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat;

    static {
        int[] mapping = new int[Bitmap.CompressFormat.values().length];
        try {
            mapping[Bitmap.CompressFormat.PNG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$graphics$Bitmap$CompressFormat = mapping;
    }
}
