/*
 * Static factory that returns a new DelegateLastClassLoader over dexPath, with the given parent
 * loader.
 */
package uz.myid.android.sdk;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderFactory {
    public static DelegateLastClassLoader createDelegateLastClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
