/*
 * Builds a lookup table that turns a MyIdCameraShape into a small case number for switch
 * statements.
 */
package uz.myid.android.sdk;

import uz.myid.android.sdk.capture.model.MyIdCameraShape;

public abstract class MyIdCameraShapeSwitchMap {
    /**
     * Indexed by ordinal; CIRCLE maps to 1, ELLIPSE to 2, and any other shape stays 0.
     */
    public static final int[] $SwitchMap$uz$myid$android$sdk$capture$model$MyIdCameraShape;

    // Case index per camera shape ordinal; constants missing at runtime are skipped
    static {
        // Sized from values(), so every shape present at runtime has a slot.
        int[] caseIndices = new int[MyIdCameraShape.values().length];
        try {
            caseIndices[MyIdCameraShape.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseIndices[MyIdCameraShape.ELLIPSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$uz$myid$android$sdk$capture$model$MyIdCameraShape = caseIndices;
    }
}
