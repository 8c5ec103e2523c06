// Part of the stand-in backend (see StandInServer): the map of ATMs, terminals, service points, merchants and
// cashback stores (core/network/retrofit/MapApi.kt). GET maps lists the points of the asked kinds ("services",
// comma-separated) near latitude/longitude within "radius" metres, nearest first, each with its distance, filtered
// by search, merchant category and cash-out, paged by limit/offset; GET maps/{kind}/{id} gives one point with its
// distance from the user; POST merchant/categories lists the merchant categories; POST merchant/location lists the
// merchants for the osmdroid map. Everything comes from State.mapPoints.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class MapRoutes implements StandInServer.Routes {
    static final List<String> KINDS = List.of("atms", "terminals", "servicePoints", "merchants", "cashback");
    /** The field that names a point in its kind's detail path (id unless said here). */
    static final Map<String, String> KEYS = Map.of("terminals", "terminalID", "cashback", "storeID");
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("GET", AuthRoutes.PREFIXES, "maps", this::list);
        server.route("GET", AuthRoutes.PREFIXES, "maps/{kind}/{id}", this::detail);
        server.route("POST", AuthRoutes.PREFIXES, "merchant/categories", r -> Reply.ok(state.merchantCategories));
        server.route("POST", AuthRoutes.PREFIXES, "merchant/location", r -> Reply.ok(merchantLocations()));
    }

    /** The osmdroid map's merchants (core/model/config/MerchantLocationPayload): every merchant point, its
     * category named from State.merchantCategories, coordinates as text, its QR's picture link when it has one. */
    private List<Map<String, Object>> merchantLocations() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : state.mapPoints) {
            if (!"merchants".equals(p.get("kind"))) continue;
            Object category = p.get("categoryID"), name = "";
            for (Map<String, Object> c : state.merchantCategories)
                if (String.valueOf(c.get("categoryID")).equals(String.valueOf(category))) name = c.get("categoryName");
            out.add(StandInServer.obj("id", p.get("id"), "name", p.get("name"), "storeid", String.valueOf(p.get("id")),
                "phone", p.getOrDefault("phone", ""), "address", p.get("address"), "longitude", p.get("lng").toString(),
                "latitude", p.get("lat").toString(), "countryId", 1, "regionId", 1, "subRegionId", 1, "districtId", 1,
                "acquiring", p.getOrDefault("acquiring", true), "salom", p.getOrDefault("salom", false), "salom_mobi", false,
                "hours", StandInServer.obj("allDay", p.get("hours")), "mcc", p.getOrDefault("mcc", 0), "merchantCategory", name,
                "categoryID", category == null ? 0 : category,
                "QR", p.get("qr") == null ? List.of() : List.of(StandInServer.obj("name", p.get("name"), "qr_picture", p.get("qr"))),
                "cashBack", p.get("cashBack"), "cashbackLimit", null));
        }
        return out;
    }

    private Reply list(Request r) {
        String services = r.query("services") == null ? "" : r.query("services");
        List<String> kinds = new ArrayList<>();
        for (String k : services.split(",")) if (KINDS.contains(k.trim())) kinds.add(k.trim());
        if (kinds.isEmpty()) return Reply.code(400, "Unknown services: " + services, null);
        Double lat = number(r.query("latitude")), lng = number(r.query("longitude")), radius = number(r.query("radius"));
        String search = r.query("search") == null ? "" : r.query("search").trim().toLowerCase(Locale.ROOT);
        String category = r.query("categoryId");
        boolean cashOut = "true".equals(r.query("withCashOut"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : state.mapPoints) {
            if (!kinds.contains(p.get("kind"))) continue;
            Integer d = lat == null || lng == null ? null : distance(lat, lng, p);
            if (d != null && radius != null && d > radius) continue;
            if (!search.isEmpty() && !(p.get("name") + " " + p.get("address")).toLowerCase(Locale.ROOT).contains(search)) continue;
            if (category != null && "merchants".equals(p.get("kind")) && !category.equals(String.valueOf(p.get("categoryID")))) continue;
            if (cashOut && "terminals".equals(p.get("kind")) && !Boolean.TRUE.equals(p.get("cashoutEnabled"))) continue;
            found.add(shown(p, d));
        }
        found.sort(Comparator.comparingInt(p -> p.get("distance") == null ? 0 : ((Number) p.get("distance")).intValue()));
        int offset = (int) (number(r.query("offset")) == null ? 0 : number(r.query("offset")));
        int limit = (int) (number(r.query("limit")) == null ? found.size() : number(r.query("limit")));
        found = found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()));
        Map<String, Object> payload = new LinkedHashMap<>();
        for (String k : kinds) {
            List<Map<String, Object>> of = new ArrayList<>();
            for (Map<String, Object> p : found) if (k.equals(p.get("kind"))) of.add(p);
            payload.put(k, "cashback".equals(k)
                ? StandInServer.obj("cashBackCategories", List.of(StandInServer.obj("categoryID", 0, "cashBacks", of))) : of);
        }
        return Reply.ok(payload);
    }

    private Reply detail(Request r) {
        String kind = r.var("kind"), id = r.var("id");
        if (!KINDS.contains(kind)) return Reply.code(404, "Unknown kind " + kind, null);
        Double lat = number(r.query("latitude")), lng = number(r.query("longitude"));
        for (Map<String, Object> p : state.mapPoints)
            if (kind.equals(p.get("kind")) && id.equals(String.valueOf(p.get(KEYS.getOrDefault(kind, "id")))))
                return Reply.ok(shown(p, lat == null || lng == null ? null : distance(lat, lng, p)));
        return Reply.code(404, "No such point", null);
    }

    /** The point in the app's form: coordinates as the kind keeps them (numbers, or text for service points,
     * merchants and cashback stores), with its distance in metres when the user's place is known. */
    private static Map<String, Object> shown(Map<String, Object> p, Integer d) {
        Map<String, Object> out = new LinkedHashMap<>(p);
        Object lat = out.remove("lat"), lng = out.remove("lng");
        switch (String.valueOf(p.get("kind"))) {
            case "servicePoints": out.put("coordinates", StandInServer.obj("latitude", lat.toString(), "longitude", lng.toString())); break;
            case "merchants": case "cashback": out.put("latitude", lat.toString()); out.put("longitude", lng.toString()); break;
            default: out.put("latitude", lat); out.put("longitude", lng);
        }
        out.put("distance", d == null ? null : "cashback".equals(p.get("kind")) ? d.toString() : d);
        return out;
    }

    /** Metres between a place and a point (haversine). */
    static int distance(double lat, double lng, Map<String, Object> p) {
        double la = Math.toRadians(((Number) p.get("lat")).doubleValue() - lat), lo = Math.toRadians(((Number) p.get("lng")).doubleValue() - lng);
        double a = Math.pow(Math.sin(la / 2), 2) + Math.cos(Math.toRadians(lat))
            * Math.cos(Math.toRadians(((Number) p.get("lat")).doubleValue())) * Math.pow(Math.sin(lo / 2), 2);
        return (int) Math.round(2 * 6_371_000 * Math.asin(Math.sqrt(a)));
    }

    private static Double number(String s) {
        try { return s == null || s.isEmpty() ? null : Double.valueOf(s); } catch (NumberFormatException e) { return null; }
    }

    // ---- set-up (tests)
    /** Adds a point of a kind at a place; extra key/value pairs (the kind's fields) go with it. The id counts from 1. */
    public static Map<String, Object> addPoint(State state, String kind, String name, String address, double lat, double lng, Object... extra) {
        Map<String, Object> p = StandInServer.obj("kind", kind, "id", state.mapPoints.size() + 1, "name", name,
            "landmark", name, "address", address, "lat", lat, "lng", lng);
        p.put("terminalID", p.get("id"));
        p.put("storeID", String.valueOf(p.get("id")));
        p.putAll(StandInServer.obj(extra));
        state.mapPoints.add(p);
        return p;
    }
}
