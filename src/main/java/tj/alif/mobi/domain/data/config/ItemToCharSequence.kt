/*
 * Function object that hands back each string unchanged, typed as a CharSequence.
 */
package tj.alif.mobi.domain.data.config

object ItemToCharSequence : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = it
}
