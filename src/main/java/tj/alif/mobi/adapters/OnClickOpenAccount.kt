/*
 * Declares a one-method callback interface whose onclick takes no arguments and returns nothing.
 */
package tj.alif.mobi.adapters

interface OnClickOpenAccount{
    fun onclick()
}
