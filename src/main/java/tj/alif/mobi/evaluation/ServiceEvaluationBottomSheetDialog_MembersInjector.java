/*
 * Assigns the given SharedPreferences straight to the dialog's defaultPrefs field, so that field
 * must stay visible within this package.
 */
package tj.alif.mobi.evaluation;

import android.content.SharedPreferences;

public final class ServiceEvaluationBottomSheetDialog_MembersInjector {
  public static void injectDefaultPrefs(ServiceEvaluationBottomSheetDialog instance,
      SharedPreferences defaultPrefs) {
    instance.defaultPrefs = defaultPrefs;
  }
}
