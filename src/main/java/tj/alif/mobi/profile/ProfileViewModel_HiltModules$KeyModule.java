/*
 * Returns the fully qualified ProfileViewModel class name as a fixed string key.
 */
package tj.alif.mobi.profile;

@SuppressWarnings("rawtypes")
public final class ProfileViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "tj.alif.mobi.profile.ProfileViewModel";
  }
}
