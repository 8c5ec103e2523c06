/*
 * Builds a static lookup table from MyIdEntryType ordinals to small case numbers, filled once when
 * the class is initialized.
 */
package uz.myid.android.sdk;

import uz.myid.android.sdk.capture.model.MyIdEntryType;

public abstract class EntryTypeMapping {

    public static final int[] $SwitchMap$uz$myid$android$sdk$capture$model$MyIdEntryType;

    static {
        // Sized to the constant count so every ordinal is a valid index; AUTH maps to 1, FACE to
        // 2, and any other constant keeps 0.
        int[] mapping = new int[MyIdEntryType.values().length];
        // Each assignment is guarded so a NoSuchFieldError for one constant leaves its slot at 0
        // without aborting initialization.
        try {
            mapping[MyIdEntryType.AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MyIdEntryType.FACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$uz$myid$android$sdk$capture$model$MyIdEntryType = mapping;
    }
}
