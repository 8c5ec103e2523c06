/*
 * Holds the integer resource ID of the myid_scale_animator animator.
 */
package uz.myid.android.sdk;

public final class R$animator {
    public static final int myid_scale_animator = 2130837540;
}
