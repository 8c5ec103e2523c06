/*
 * Throws ClassCastException whenever the given object is non-null, and returns quietly for null.
 */
package uz.myid.android.sdk;

public abstract class CastHelper {
    public static void checkIsNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
