// Part of the stand-in backend (see StandInServer): what the profile's other screens ask for
// beside the menu's: the PIN change (ProfileApi profile/pin/change, ProfileModel with the
// new PIN hash and a new token), the settings' region (ConfigApi
// location/cities/list, profile/location) and the contacts' wallet check (ContactApi
// profile/checkwallet, check: which of the given phones have a wallet). Each answer comes from
// State for the token's user.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class ProfileRoutesMore implements StandInServer.Routes {
    private static final Pattern PIN = Pattern.compile("\\d{4}");
    /** The regions the bank serves: {countryId, code, name, {cityId, city}...}. */
    public static final Object[][] COUNTRIES = {
        {1, "TJ", "Tajikistan", new Object[][]{{1, "Dushanbe"}, {2, "Khujand"}, {3, "Bokhtar"}}},
        {2, "UZ", "Uzbekistan", new Object[][]{{11, "Tashkent"}, {12, "Samarkand"}}},
        {3, "RU", "Russia", new Object[][]{{21, "Moscow"}}}};

    private State state;

    private interface UserReply { Reply apply(State.User u) throws Exception; }

    private StandInServer.Handler signedIn(UserReply h) {
        return r -> {
            State.User u = AuthRoutes.user(state, r);
            return u == null ? Reply.error(401, 401, "Unauthorized") : h.apply(u);
        };
    }

    @Override
    public void register(StandInServer server) {
        this.state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("POST", p, "profile/pin/change", r -> signedIn(u -> changePin(r, u)).handle(r));
        server.route("POST", p, "location/cities/list", r -> Reply.ok(cities(r.str("countryCode"))));
        server.route("POST", p, "profile/location", r -> signedIn(u -> location(r, u)).handle(r));
        server.route("POST", p, "profile/checkwallet", r -> signedIn(u -> Reply.ok(wallets(r))).handle(r));
        server.route("POST", p, "check", r -> signedIn(u -> Reply.ok(wallets(r))).handle(r));
    }

    /** The old PIN must match; the new one is 4 digits and another. */
    private Reply changePin(Request r, State.User u) {
        String oldPin = r.str("oldPin"), newPin = r.str("newPin");
        if (!state.pinMatches(u, oldPin)) return Reply.code(1508, "Wrong current PIN", null);
        if (newPin == null || !PIN.matcher(newPin).matches()) return Reply.code(422, "The PIN must be 4 digits", null);
        if (newPin.equals(oldPin)) return Reply.code(422, "The new PIN is the same as the current one", null);
        state.setPin(u, newPin);
        state.revoke(r.token());
        Map<String, Object> profile = HomeRoutes.profile(u);
        profile.put("authToken", state.issueToken(u));
        return Reply.ok(profile);
    }

    /** CityModel's payload: the cities of the country with that code (the ids of ConfigRoutes' country codes). */
    private static Map<String, Object> cities(String countryCode) {
        List<Object> out = new ArrayList<>();
        for (Object[] c : COUNTRIES)
            if (c[1].equals(countryCode))
                for (Object[] city : (Object[][]) c[3]) out.add(StandInServer.obj("cityId", city[0], "cityName", city[1]));
        return StandInServer.obj("cities", out);
    }

    /** profile/location: the user's region (country and city), a city of that country, or the country alone (city 0). */
    private Reply location(Request r, State.User u) {
        int countryId = (int) r.num("locationCountryId", -1), cityId = (int) r.num("locationCityId", -1);
        for (Object[] c : COUNTRIES)
            if ((int) c[0] == countryId)
                for (Object[] city : (Object[][]) c[3])
                    if ((int) city[0] == cityId || cityId == 0) {
                        u.config.put("locationCountryId", countryId);
                        u.config.put("locationCityId", cityId);
                        return Reply.ok(HomeRoutes.profile(u));
                    }
        return Reply.code(422, "No such city in this country", null);
    }

    /**
     * profile/checkwallet and check: the request's phones (newPhones: {phone, name}; a phone without its country
     * code matches the end of a user's number) as ContactModel, each saying whether a wallet has it.
     */
    @SuppressWarnings("unchecked")
    private List<Object> wallets(Request r) {
        Object phones = r.json().get("newPhones");
        List<Object> out = new ArrayList<>();
        if (phones instanceof List)
            for (Object o : (List<Object>) phones) {
                if (!(o instanceof Map)) continue;
                String phone = State.norm(String.valueOf(((Map<String, Object>) o).get("phone")));
                State.User w = null;
                for (State.User u : state.users()) if (phone.length() >= 9 && State.norm(u.phone).endsWith(phone)) w = u;
                out.add(StandInServer.obj("phone", w == null ? phone : "+" + State.norm(w.phone), "name", ((Map<String, Object>) o).get("name"),
                    "isWallet", w != null, "walletCountryId", w == null ? 0 : w.countryId, "supportVisa", false));
            }
        return out;
    }
}
