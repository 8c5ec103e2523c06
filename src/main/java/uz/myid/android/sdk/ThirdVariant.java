/*
 * Singleton BaseVariant; its constructor calls the int overload, which ignores the argument.
 */
package uz.myid.android.sdk;

public final class ThirdVariant extends BaseVariant {

    public static final ThirdVariant INSTANCE = new ThirdVariant();

    public ThirdVariant() {
        super(0);
    }
}
