// Part of the stand-in backend (see StandInServer): what the history screens ask for
// (core/network/retrofit/HistoryApi.kt) beside the list (HomeRoutes' v3/history): one transaction
// (transaction/{id}), the bank's receipt props and stamp (receipt/props), and a reply sent to the
// sender of an incoming transfer (notifications/transactionResponse). Transactions are the user's
// in State (State.addTransaction); the history API gives amounts in minor units (dirams).
package stub.server;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class HistoryRoutes implements StandInServer.Routes {
    /** The bank's requisites and stamp on a receipt, by the user's country (1 TJ, 2 UZ). */
    public static final String[] PROPS = {"", "Bank requisites: TIN 000000001, BIC 350101001, Dushanbe",
        "Bank requisites: TIN 000000002, MFO 00001, Tashkent"};
    public static final String[] STAMP = {"", "Bank (TJ)", "Bank (UZ)"};

    private State state;

    @Override
    public void register(StandInServer server) {
        this.state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("GET", p, "transaction/{id}", r -> signedIn(r, u -> {
            Map<String, Object> t = find(u, r.var("id"));
            return t == null ? Reply.code(404, "Transaction not found", null) : Reply.ok(payload(t));
        }));
        server.route("GET", p, "receipt/props", r -> signedIn(r, u -> {
            int c = u.countryId == 2 ? 2 : 1;
            return Reply.ok(StandInServer.obj("countryID", c, "props", PROPS[c], "stamp", STAMP[c]));
        }));
        server.route("POST", p, "notifications/transactionResponse", r -> signedIn(r, u -> {
            Map<String, Object> t = find(u, r.str("transactionId"));
            if (t == null) return Reply.code(404, "Transaction not found", null);
            if (!"income".equals(t.get("transactionType"))) return Reply.code(400, "Only the sender of an incoming transfer gets a reply", null);
            String message = r.str("message");
            if (message == null || message.isBlank()) return Reply.code(400, "The message is empty", null);
            u.transactionMessages.add(StandInServer.obj("transactionId", t.get("transactionId"), "message", message, "phone", r.str("phone")));
            return Reply.code(200, "Sent", null);
        }));
    }

    private interface UserReply { Reply apply(State.User u) throws Exception; }

    private Reply signedIn(Request r, UserReply h) throws Exception {
        State.User u = AuthRoutes.user(state, r);
        return u == null ? Reply.error(401, 401, "Unauthorized") : h.apply(u);
    }

    private static Map<String, Object> find(State.User u, String id) {
        for (Map<String, Object> t : u.transactions) if (String.valueOf(t.get("transactionId")).equals(id)) return t;
        return null;
    }

    /** A transaction as the history API gives it (HistoryPayload): its amounts in minor units, its day as dd.MM.yyyy. */
    public static Map<String, Object> payload(Map<String, Object> t) {
        Map<String, Object> out = new LinkedHashMap<>(t);
        String day = String.valueOf(t.get("date")).substring(0, 10);
        out.put("formattedDate", day.substring(8, 10) + "." + day.substring(5, 7) + "." + day.substring(0, 4));
        for (String k : new String[]{"amount", "commission", "convertedAmount", "convertedCommission"})
            out.put(k, new BigDecimal(String.valueOf(t.get(k))).movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString());
        return out;
    }
}
