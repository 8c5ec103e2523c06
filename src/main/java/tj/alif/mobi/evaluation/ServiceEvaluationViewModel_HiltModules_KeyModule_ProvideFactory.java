/*
 * Exposes the ServiceEvaluationViewModel key string as a Factory<String>. Both get() and provide()
 * delegate to the KeyModule and throw if it returns null.
 */
package tj.alif.mobi.evaluation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceEvaluationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceEvaluationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ServiceEvaluationViewModel_HiltModules$KeyModule.provide());
  }

  /**
   * Built lazily on the first create() call and shared by every later caller.
   */
  private static final class InstanceHolder {
    static final ServiceEvaluationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceEvaluationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
