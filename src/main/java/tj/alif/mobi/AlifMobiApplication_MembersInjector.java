/*
 * Static setters that write a RemindersManager and a HiltWorkerFactory straight into
 * AlifMobiApplication. Because they assign the fields directly, those fields cannot be private and
 * must be visible to this package.
 */
package tj.alif.mobi;

import androidx.hilt.work.HiltWorkerFactory;

import tj.alif.mobi.core.localstorage.utils.RemindersManager;

public final class AlifMobiApplication_MembersInjector {
  public static void injectRemindersManager(AlifMobiApplication instance,
      RemindersManager remindersManager) {
    instance.remindersManager = remindersManager;
  }

  public static void injectWorkerFactory(AlifMobiApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
