/*
 * Implements a Bundleable creator whose fromBundle ignores its bundle and always returns null.
 */
package uz.myid.android.sdk;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class BundleRestorer implements Bundleable.Creator {
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return null;
    }
}
