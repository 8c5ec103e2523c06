/*
 * Final class with no members beyond the implicit default constructor.
 */
package uz.myid.android.sdk;

public final class EmptyWalnut {

}
