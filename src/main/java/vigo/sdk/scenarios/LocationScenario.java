package vigo.sdk.scenarios;

/**
 * The location requests a service can make. asString() is "l_" and the scenario's key in the
 * config's "location" object, so a perception config's location scenario "1" is "l_1".
 */
public enum LocationScenario {
    LOCATION_1("l_1"),
    LOCATION_2("l_2"),
    LOCATION_3("l_3");

    private final String key;

    LocationScenario(String key) {
        this.key = key;
    }

    public String asString() {
        return key;
    }

    /** Inverse of asString; null for a key no scenario has. */
    public static LocationScenario fromString(String key) {
        for (LocationScenario s : values()) {
            if (s.key.equals(key)) return s;
        }
        return null;
    }
}
