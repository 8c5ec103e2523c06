/*
 * Declares an empty public class with no members or behavior.
 */
package vigo.sdk;

public class VigoDelegate {
}
