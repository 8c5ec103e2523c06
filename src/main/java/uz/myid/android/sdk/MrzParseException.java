/*
 * Extends Throwable directly, so catch blocks for Exception do not catch it.
 */
package uz.myid.android.sdk;

public final class MrzParseException extends Throwable {

}
