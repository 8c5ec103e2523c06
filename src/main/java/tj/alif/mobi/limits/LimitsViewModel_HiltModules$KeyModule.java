/*
 * Returns LimitsViewModel's fully qualified class name as a string key.
 */
package tj.alif.mobi.limits;

public final class LimitsViewModel_HiltModules$KeyModule {
    public static String provide() {
        return LimitsViewModel.class.getName();
    }
}
