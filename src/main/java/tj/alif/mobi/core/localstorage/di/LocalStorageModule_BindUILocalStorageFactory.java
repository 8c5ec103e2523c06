/*
 * Binds a UILocalStorageImpl to the UILocalStorage type through the module's bindUILocalStorage,
 * with a null check on the result.
 */
package tj.alif.mobi.core.localstorage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.localstorage.UILocalStorage;
import tj.alif.mobi.core.localstorage.impl.UILocalStorageImpl;

public final class LocalStorageModule_BindUILocalStorageFactory implements Factory<UILocalStorage> {
    /**
     * Throws a NullPointerException if the module hands back null.
     */
    public static UILocalStorage bindUILocalStorage(LocalStorageModule instance,
                                                    UILocalStorageImpl localStorage) {
        return Preconditions.checkNotNullFromProvides(instance.bindUILocalStorage(localStorage));
    }
}
