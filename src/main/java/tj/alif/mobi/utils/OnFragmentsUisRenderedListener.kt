/*
 * Callback reporting whether a given fragment's UI has been rendered.
 */
package tj.alif.mobi.utils

interface OnFragmentsUisRenderedListener {
    fun onFragmentsUisRendered(fragment :FragmentsEnum, isRendered:Boolean)
}
