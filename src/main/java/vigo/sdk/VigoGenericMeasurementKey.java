/*
 * Keys compare by value, so two keys built from the same category and equal byte contents find the
 * same map entry, as in VigoApiEvent's timeMeasurements.
 */
package vigo.sdk;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Groups time measurements by category, host (UTF-8 bytes) and extension bytes. */
public class VigoGenericMeasurementKey {
    private final byte category;
    private final byte[] host;
    private final byte[] extensions;

    public VigoGenericMeasurementKey(byte category, byte[] host, byte[] extensions) {
        this.category = category;
        // Null arrays become empty ones, so a null host and an empty host make equal keys.
        this.host = host == null ? new byte[0] : host;
        this.extensions = extensions == null ? new byte[0] : extensions;
    }

    public VigoGenericMeasurementKey(byte category, String host, byte[] extensions) {
        this(category, host == null ? null : host.getBytes(StandardCharsets.UTF_8), extensions);
    }

    public byte getCategory() {
        return category;
    }

    public byte[] getHost() {
        return host;
    }

    public byte[] getExtensions() {
        return extensions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VigoGenericMeasurementKey)) return false;
        VigoGenericMeasurementKey k = (VigoGenericMeasurementKey) o;
        return category == k.category && Arrays.equals(host, k.host) && Arrays.equals(extensions, k.extensions);
    }

    @Override
    public int hashCode() {
        // Consistent with equals. For example, category 1 with an empty host and empty extensions:
        // Arrays.hashCode of an empty array is 1, so the result is 31 * (31 * 1 + 1) + 1 = 993.
        return 31 * (31 * category + Arrays.hashCode(host)) + Arrays.hashCode(extensions);
    }
}
