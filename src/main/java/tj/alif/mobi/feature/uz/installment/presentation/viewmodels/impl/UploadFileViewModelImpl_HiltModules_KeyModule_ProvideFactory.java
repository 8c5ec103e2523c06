/*
 * Supplies the upload view-model key string as a factory: get delegates to the static provide,
 * which reads the key module's string and fails on null.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadFileViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UploadFileViewModelImpl_HiltModules$KeyModule.provide());
  }
}
