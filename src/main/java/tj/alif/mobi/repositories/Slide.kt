/*
 * An immutable holder of three Int values per slide: animation, background color and text.
 */
package tj.alif.mobi.repositories

class Slide(val jsonAnim: Int, val backgroundColor: Int, val text: Int)
