package vigo.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A server answer: the HTTP status (-1 when no answer came) and the body bytes (null if none). */
public class VigoResponse {
    public final int code;
    public final byte[] body;

    public VigoResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    /** The body as a JSON object; NullPointerException without a body, JSONException if it is no JSON. */
    public JSONObject getBodyAsJson() throws JSONException {
        if (body == null) throw new NullPointerException("response has no body (code " + code + ")");
        return new JSONObject(new String(body, StandardCharsets.UTF_8));
    }
}
