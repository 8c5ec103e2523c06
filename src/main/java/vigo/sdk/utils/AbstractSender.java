package vigo.sdk.utils;

import java.util.Map;

import vigo.sdk.VigoResponse;

/** Sends the SDK's HTTP requests. */
public abstract class AbstractSender {
    /** GET url with the given extra headers (null for none); never throws, code -1 when nothing came back. */
    public abstract VigoResponse executeGet(String url, Map<String, String> headers);
}
