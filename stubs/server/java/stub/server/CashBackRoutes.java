// Part of the stand-in backend (see StandInServer): the partner stores' cashbacks
// (core/network/retrofit/CashBackApi.kt): the list by category (with the regions and the search),
// the top stores for home, and one store's cashback by its id. Computed from State.cashbackStores.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class CashBackRoutes implements StandInServer.Routes {
    public static final String[][] REGIONS = {{"1", "Dushanbe"}, {"2", "Khujand"}};
    private State state;

    @Override
    public void register(StandInServer server) {
        this.state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("POST", p, "cashback/list", r -> {
            Map<String, Object> m = list(r);
            // a user whose config has emptyCashbacks gets a list with no categories, answered 200
            State.User u = AuthRoutes.user(state, r);
            if (u != null && Boolean.TRUE.equals(u.config.get("emptyCashbacks"))) ((List<?>) m.get("cashBackCategories")).clear();
            else if (((List<?>) m.get("cashBackCategories")).isEmpty()) return Reply.code(404, "No cashbacks found", null);
            return Reply.ok(m);
        });
        server.route("POST", p, "cashback/top", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : state.cashbackStores.values())
                out.add(StandInServer.obj("storeID", s.get("storeID"), "categoryName", s.get("categoryName"), "categoryID", s.get("categoryID"),
                    "mainScreenPic", "", "showMore", false, "mainCategoryOrder", 0));
            return Reply.ok(out);
        });
        server.route("POST", p, "cashback/by/storeID/{id}", r -> {
            Map<String, Object> s = state.cashbackStores.get(r.var("id"));
            return s == null ? Reply.code(404, "No such store", null) : Reply.ok(payload(s));
        });
    }

    /** Adds a partner store with its cashback rate (percent) in a category and region. */
    public static Map<String, Object> addStore(State state, String storeID, String name, String rate, int categoryID, String categoryName, int region) {
        Map<String, Object> s = StandInServer.obj("storeID", storeID, "name", name, "rate", rate, "categoryID", categoryID,
            "categoryName", categoryName, "region", region);
        state.cashbackStores.put(storeID, s);
        return s;
    }

    private static Map<String, Object> payload(Map<String, Object> s) {
        // the app's date form (Utils.createDate): yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'
        String deadline = java.time.LocalDate.now().plusMonths(1) + "T00:00:00.0000000Z";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("storeID", s.get("storeID")); m.put("rate", s.get("rate")); m.put("name", s.get("name"));
        m.put("deadline", deadline); m.put("parsedDeadline", deadline); m.put("logo", "");
        m.put("categoryName", s.get("categoryName")); m.put("categoryID", s.get("categoryID")); m.put("mainScreenPic", "");
        m.put("cashBackBackground", ""); m.put("cashBackTitle", s.get("rate") + "% cashback");
        m.put("cashBackText", "Pay at " + s.get("name") + " and get " + s.get("rate") + "% back");
        m.put("mainButtonTitle", ""); m.put("mainButtonAction", ""); m.put("mainButtonValue", "");
        m.put("createdAt", java.time.LocalDate.now().toString()); m.put("formattedDeadline", deadline);
        m.put("contacts", StandInServer.obj("addressPoint", List.of(), "phone", List.of(), "url", List.of()));
        return m;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> list(Request r) {
        long region = r.num("regionID", 0), category = r.num("categoryId", 0);
        String search = r.str("search") == null ? "" : r.str("search").toLowerCase();
        Map<Object, Map<String, Object>> categories = new LinkedHashMap<>();
        for (Map<String, Object> s : state.cashbackStores.values()) {
            if (region > 0 && ((Number) s.get("region")).longValue() != region) continue;
            if (!search.isEmpty() && !String.valueOf(s.get("name")).toLowerCase().contains(search)) continue;
            if (category > 0 && ((Number) s.get("categoryID")).longValue() != category) continue; // the asked category alone, first
            Map<String, Object> c = categories.computeIfAbsent(s.get("categoryID"), k -> StandInServer.obj("categoryName", s.get("categoryName"),
                "categoryID", s.get("categoryID"), "baseUrl", "", "cashBacks", new ArrayList<>(), "positionOrder", categories.size()));
            ((List<Object>) c.get("cashBacks")).add(payload(s));
        }
        List<Object> regions = new ArrayList<>();
        for (String[] x : REGIONS) regions.add(StandInServer.obj("regionID", Integer.parseInt(x[0]), "regionName", x[1]));
        return StandInServer.obj("cashBackCategories", new ArrayList<>(categories.values()), "regions", regions, "filters", regions);
    }
}
