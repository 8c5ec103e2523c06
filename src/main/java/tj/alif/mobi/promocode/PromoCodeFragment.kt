/*
 * Declares an empty Fragment that the promo code screen extends.
 */
package tj.alif.mobi.promocode

import androidx.fragment.app.Fragment

class PromoCodeFragment : Fragment()
