/*
 * Declares the one method that supplies dependencies to a VisaRestrictionsFragment.
 */
package tj.alif.mobi.card.visarestrictions;

public interface VisaRestrictionsFragment_GeneratedInjector {
  void injectVisaRestrictionsFragment(VisaRestrictionsFragment visaRestrictionsFragment);
}
