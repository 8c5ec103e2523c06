/*
 * Singleton BaseVariant; its constructor calls the int overload, which ignores the argument.
 */
package uz.myid.android.sdk;

public final class FirstVariant extends BaseVariant {

    public static final FirstVariant INSTANCE = new FirstVariant();

    public FirstVariant() {
        super(0);
    }
}
