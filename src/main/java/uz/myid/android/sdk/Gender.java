/*
 * Enumerates three values, Male, Female and Unknown, with ordinals 0, 1 and 2.
 */
package uz.myid.android.sdk;

public enum Gender {
    Male, Female, Unknown
}
