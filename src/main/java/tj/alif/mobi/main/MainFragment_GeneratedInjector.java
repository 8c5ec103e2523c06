package tj.alif.mobi.main;

/**
 * Injects the dependencies of the given MainFragment into its fields.
 */
public interface MainFragment_GeneratedInjector {
    void injectMainFragment(MainFragment mainFragment);
}
