package vigo.sdk.utils;

/** How the SDK sends its requests. */
public enum SenderType {
    DEFAULT
}
