/*
 * Returns the fully qualified name of SubWayViewModelImpl as a fixed string.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.impl;

public final class SubWayViewModelImpl_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.uzatto.presentation.viewmodels.impl.SubWayViewModelImpl";
  }
}
