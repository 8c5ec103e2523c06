/*
 * Five plain constants with no data or behaviour of their own; their meaning lies with the code
 * that sets and reads them.
 */
package tj.alif.mobi.core.ui.models.loaderState

enum class LoaderState{
    LOADING,
    RENDER,
    ERROR,
    DEFAULT,
    EMPTY
}
