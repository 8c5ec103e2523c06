/*
 * Returns MainFragmentViewModelImpl's fully qualified class name as a string key.
 */
package tj.alif.mobi.main.viewmodel;

public final class MainFragmentViewModelImpl_HiltModules$KeyModule {
    public static String provide() {
        return MainFragmentViewModelImpl.class.getName();
    }
}
