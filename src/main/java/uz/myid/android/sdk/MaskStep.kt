/*
 * The outcome of feeding one character to a mask state: the next state, the characters appended to
 * text and placeholder, and whether the input was consumed.
 */
package uz.myid.android.sdk

class MaskStep(val next: LinkedNode, val input: Char?, val accepted: Boolean, val placeholder: Char?)
