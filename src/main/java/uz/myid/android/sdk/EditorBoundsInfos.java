/*
 * Returns a fresh, empty EditorBoundsInfo.Builder from the no-argument platform constructor.
 */
package uz.myid.android.sdk;

import android.view.inputmethod.EditorBoundsInfo;

public final class EditorBoundsInfos {

    public static EditorBoundsInfo.Builder newBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
