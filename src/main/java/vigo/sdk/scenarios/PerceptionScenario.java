package vigo.sdk.scenarios;

/**
 * The perception (rating) polls a service can run; each has its own settings in the service's
 * config under the key asString().
 */
public enum PerceptionScenario {
    PERCEPTION_1("p_1"),
    PERCEPTION_2("p_2"),
    PERCEPTION_3("p_3"),
    PERCEPTION_4("p_4"),
    PERCEPTION_5("p_5");

    private final String key;

    PerceptionScenario(String key) {
        this.key = key;
    }

    public String asString() {
        return key;
    }

    /** Inverse of asString; null for a key no scenario has. */
    public static PerceptionScenario fromString(String key) {
        for (PerceptionScenario s : values()) {
            if (s.key.equals(key)) return s;
        }
        return null;
    }
}
