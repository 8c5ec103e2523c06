/*
 * Keeps a wrapped ValueType and passes a fixed 0 to the base constructor.
 */
package uz.myid.android.sdk

internal class DelegatingType(val inheritedType: ValueType) : ValueType(0) {

}
