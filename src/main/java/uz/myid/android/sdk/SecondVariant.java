/*
 * Singleton BaseVariant; its constructor calls the int overload, which ignores the argument.
 */
package uz.myid.android.sdk;

public final class SecondVariant extends BaseVariant {

    public static final SecondVariant INSTANCE = new SecondVariant();

    public SecondVariant() {
        super(0);
    }
}
