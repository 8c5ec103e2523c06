// Part of the stand-in backend (see StandInServer): the UZ shell's smart search (search/ SearchApi), which
// the app asks at its own absolute host (search-engine.service.example, sent here by app.server). GET v1/search?q=
// finds the payment categories and providers of PaymentRoutes' catalogue and the signed-in user's transactions
// whose title or description holds the text; with section (categories, providers, transactions) one section's page
// from offset (limit rows). GET v1/popular: every category and the first providers. SearchResultResponse's JSON.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class SearchRoutes implements StandInServer.Routes {
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("GET", "/v1/search", r -> search(r, false));
        server.route("GET", "/v1/popular", r -> search(r, true));
    }

    private Reply search(Request r, boolean popular) {
        State.User u = AuthRoutes.user(state, r);
        if (u == null) return Reply.error(401, 401, "Unauthorized");
        String q = popular ? "" : String.valueOf(r.query("q") == null ? "" : r.query("q")).trim().toLowerCase();
        if (!popular && q.isEmpty()) return Reply.code(400, "Empty query", null);
        String section = r.query("section");
        int offset = r.query("offset") == null ? 0 : Integer.parseInt(r.query("offset"));
        int limit = r.query("limit") == null ? 20 : Integer.parseInt(r.query("limit"));
        List<Object> cats = new ArrayList<>(), provs = new ArrayList<>(), trs = new ArrayList<>();
        for (Object[] c : PaymentRoutes.CATEGORIES)
            if (String.valueOf(c[1]).toLowerCase().contains(q))
                cats.add(StandInServer.obj("id", c[0], "img", c[2], "title", c[1], "cashBackRate", "", "type", "category"));
        for (Object[] p : PaymentRoutes.PROVIDERS)
            if (String.valueOf(p[2]).toLowerCase().contains(q))
                provs.add(StandInServer.obj("type", "provider", "id", p[0], "title", p[2], "img", "", "cashBackRate", "0"));
        if (!popular)
            for (int i = u.transactions.size() - 1; i >= 0; i--) {
                Map<String, Object> t = u.transactions.get(i);
                if (String.valueOf(t.get("description")).toLowerCase().contains(q))
                    trs.add(StandInServer.obj("transactionId", t.get("transactionId"), "amount", t.get("amount"),
                        "description", t.get("description"), "img", t.get("img"), "date", t.get("date"),
                        "operationType", t.get("operationType"), "transactionType", t.get("transactionType")));
            }
        if (popular) provs = new ArrayList<>(provs.subList(0, Math.min(provs.size(), 6)));
        if (cats.isEmpty() && provs.isEmpty() && trs.isEmpty()) return Reply.code(404, "Nothing found", null);
        if (section != null) {
            // one section's page; the others stay out
            if (!section.equals("categories")) cats = new ArrayList<>();
            if (!section.equals("providers")) provs = new ArrayList<>();
            if (!section.equals("transactions")) trs = new ArrayList<>();
            cats = page(cats, offset, limit); provs = page(provs, offset, limit); trs = page(trs, offset, limit);
            if (cats.isEmpty() && provs.isEmpty() && trs.isEmpty()) return Reply.code(404, "empty", null);
        }
        return Reply.ok(StandInServer.obj("categories", section(cats), "banners", null, "providers", section(provs),
            "transactions", section(trs)));
    }

    private static List<Object> page(List<Object> all, int offset, int limit) {
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
    }

    private static Object section(List<Object> items) {
        return items.isEmpty() ? null : StandInServer.obj("count", items.size(), "items", items);
    }
}
