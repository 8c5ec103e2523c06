/*
 * Writes the given RemindersManager straight into a BootReceiver's field, so that field needs at
 * least package access.
 */
package tj.alif.mobi.core.localstorage.utils.receivers;

import tj.alif.mobi.core.localstorage.utils.RemindersManager;

public final class BootReceiver_MembersInjector {

  public static void injectRemindersManager(BootReceiver instance,
      RemindersManager remindersManager) {
    instance.remindersManager = remindersManager;
  }
}
