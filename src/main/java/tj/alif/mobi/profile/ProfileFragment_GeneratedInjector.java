/*
 * Declares one method that takes a ProfileFragment for member injection.
 */
package tj.alif.mobi.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
