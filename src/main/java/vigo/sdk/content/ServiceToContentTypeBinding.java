package vigo.sdk.content;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Which content type each service id (svcid) carries. */
public class ServiceToContentTypeBinding {

    private final Map<String, ContentType> types = new ConcurrentHashMap<>();

    /** Binds svcid to type; a later call for the same svcid replaces the binding. */
    public void register(String svcid, ContentType type) {
        if (svcid != null && type != null) types.put(svcid, type);
    }

    /** The type bound to svcid, or null when it has none. */
    public ContentType determineType(String svcid) {
        return svcid == null ? null : types.get(svcid);
    }

    /** Any registered svcid, or null when none is registered. */
    public String getAnySvcid() {
        for (String svcid : types.keySet()) return svcid;
        return null;
    }

    /** A copy of the registered service ids. */
    public Set<String> getSvcidSet() {
        return new HashSet<>(types.keySet());
    }
}
