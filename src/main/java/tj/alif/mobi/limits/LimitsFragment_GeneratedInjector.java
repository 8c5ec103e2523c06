/*
 * Declares the single method that injects dependencies into a given LimitsFragment.
 */
package tj.alif.mobi.limits;

public interface LimitsFragment_GeneratedInjector {
    void injectLimitsFragment(LimitsFragment limitsFragment);
}
