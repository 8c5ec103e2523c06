// Part of the stand-in backend (see StandInServer): config endpoints of
// core/network/retrofit/ConfigApi.kt called at start and at registration: config/{path},
// saving config and the push token, country codes. Payloads follow core/model/config.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class ConfigRoutes implements StandInServer.Routes {
    private State state;
    /** Settings sent without a signed-in user (kept per device). */
    private final Map<String, Map<String, Object>> deviceConfig = new java.util.concurrent.ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("GET", p, "config/{path}", r -> {
            // ConfigPayload: the stored settings plus configHash, which the app keeps and sends back as {path}
            Map<String, Object> c = new LinkedHashMap<>(config(r));
            c.remove("configHash");
            c.put("configHash", Integer.toHexString(c.hashCode()));
            return Reply.ok(c);
        });
        server.route("POST", p, "config", r -> { config(r).putAll(r.json()); return Reply.ok(true); });
        server.route("POST", p, "token/{token}", r -> { config(r).put("pushToken", r.var("token")); return Reply.ok(true); });
        server.route("GET", p, "location/countryCodes", r -> countryCodes());
    }

    private Map<String, Object> config(Request r) {
        State.User u = AuthRoutes.user(state, r);
        if (u != null) return u.config;
        return deviceConfig.computeIfAbsent(String.valueOf(r.deviceId()), k -> new java.util.concurrent.ConcurrentHashMap<>());
    }

    private static Map<String, Object> country(String ru, String en, String uz, String tg, String dial, String code,
                                               String mcc, int locationId, String format, String regex) {
        return StandInServer.obj("name", StandInServer.obj("ru", ru, "en", en, "uz", uz, "tg", tg), "dial_code", dial, "code", code,
            "mcc", mcc, "locationId", locationId, "format", format, "regex", regex);
    }

    private Reply countryCodes() {
        List<Object> list = new ArrayList<>();
        list.add(country("Таджикистан", "Tajikistan", "Tojikiston", "Тоҷикистон", "+992", "TJ", "436", 1,
            "+992 ## ### ## ##", "^[0-9]{9}$"));
        list.add(country("Узбекистан", "Uzbekistan", "O'zbekiston", "Ӯзбекистон", "+998", "UZ", "434", 2,
            "+998 ## ### ## ##", "^[0-9]{9}$"));
        list.add(country("Россия", "Russia", "Rossiya", "Русия", "+7", "RU", "250", 3,
            "+7 ### ### ## ##", "^[0-9]{10}$"));
        return Reply.raw(200, StandInServer.json(StandInServer.obj("code", 200, "message", "OK", "desc", "", "payload", list)));
    }
}
