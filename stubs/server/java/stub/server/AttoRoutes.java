// Part of the stand-in backend (see StandInServer): the UZ shell's transit payments (uzatto's AttoApi).
// On the transit host (Networking.getAttoUrlPath, /api/atto/): v2/stations, the subway's lines with their stations
// (SubwayLinesResponse), and v2/subway-amount, the fare (State.subwayFare, in sum). On the main host:
// payment/atto/subway sells a subway ticket (AttoSubwayQrRequest): the fare is taken from the user's named account and
// the ticket, a QR valid QR_SECONDS, is kept in State.transitTickets; payment/atto/infoQr names a bus validator
// (State.busValidators: regNumber, routeName, fee in tiyin) and payment/atto/payQr pays its fee the same way. An
// account that is not the user's, an unknown station or validator, a repeated order and a short balance are refused.
// card/balanceByPan/{pan} names a transit card's balance (State.transitCards; an unknown number is refused), which a
// transfer to the card (destAccountGate atto, TransferRoutes) tops up.
package stub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class AttoRoutes implements StandInServer.Routes {
    static final String[] TRANSIT = {"/api/atto/"};
    static final int QR_SECONDS = 1800;
    /** The subway's lines: id, name, colour and stations (a station's id is line * 100 + its place). */
    static final Object[][] LINES = {
        {1, "Chilonzor", "#ED345D", new String[]{"Olmazor", "Chilonzor", "Novza", "Milliy bog'", "Paxtakor", "Mustaqillik maydoni"}},
        {2, "O'zbekiston", "#1E63C7", new String[]{"Beruniy", "Chorsu", "G'afur G'ulom", "Alisher Navoiy", "Kosmonavtlar", "Do'stlik"}},
        {3, "Yunusobod", "#10C558", new String[]{"Turkiston", "Yunusobod", "Shahriston", "Bodomzor", "Minor", "Yunus Rajabiy"}},
    };
    private State state;

    private interface UserHandler { Reply handle(Request r, State.User u) throws Exception; }

    private StandInServer.Handler signedIn(UserHandler h) {
        return r -> {
            State.User u = AuthRoutes.user(state, r);
            return u == null ? Reply.error(401, 401, "Unauthorized") : h.handle(r, u);
        };
    }

    @Override
    public void register(StandInServer server) {
        state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("GET", TRANSIT, "v2/stations", signedIn((r, u) -> Reply.ok(lines())));
        server.route("GET", TRANSIT, "v2/subway-amount", signedIn((r, u) -> Reply.ok(StandInServer.obj("amount", state.subwayFare, "currency", "UZS"))));
        server.route("POST", p, "payment/atto/subway", signedIn(this::subway));
        server.route("GET", p, "payment/atto/infoQr", signedIn((r, u) -> {
            Map<String, Object> v = state.busValidators.get(String.valueOf(r.query("terminalID")));
            return v == null ? Reply.code(404, "Unknown validator", null) : Reply.ok(v);
        }));
        server.route("POST", p, "payment/atto/payQr", signedIn(this::bus));
        server.route("POST", p, "card/balanceByPan/{pan}", signedIn((r, u) -> {
            Map<String, Object> c = state.transitCards.get(r.var("pan"));
            return c == null ? Reply.code(404, "The transit card is not found", null) : Reply.ok(c);
        }));
    }

    /** A transfer to a transit card (gate atto) adds the amount, in sum, to its balance; false when no such card. */
    static boolean topUp(State state, String pan, BigDecimal amount) {
        Map<String, Object> c = state.transitCards.get(pan);
        if (c == null) return false;
        synchronized (c) { c.put("balance", ((Number) c.get("balance")).longValue() + amount.longValue()); }
        return true;
    }

    /** A transit card for tests: its number and balance in sum. */
    public static Map<String, Object> addTransitCard(State state, String pan, long balance) {
        Map<String, Object> c = StandInServer.obj("cardToken", "atto-" + pan.substring(pan.length() - 4), "cardPan", pan,
            "balance", balance, "currency", "UZS");
        state.transitCards.put(pan, c);
        return c;
    }

    static List<Object> lines() {
        List<Object> out = new ArrayList<>();
        for (Object[] l : LINES) {
            List<Object> stations = new ArrayList<>();
            String[] names = (String[]) l[3];
            for (int k = 0; k < names.length; k++)
                stations.add(StandInServer.obj("id", (Integer) l[0] * 100 + k + 1, "name", names[k], "line_id", l[0],
                    "line_name", l[1], "color", l[2], "pinned", 0));
            out.add(StandInServer.obj("id", l[0], "name", l[1], "stations", stations));
        }
        return out;
    }

    /** The station of that id as {id, name, line}, or null. */
    static Object[] station(String id) {
        for (Object[] l : LINES) {
            String[] names = (String[]) l[3];
            for (int k = 0; k < names.length; k++)
                if (String.valueOf((Integer) l[0] * 100 + k + 1).equals(id)) return new Object[]{id, names[k], l[1]};
        }
        return null;
    }

    /** Takes amount from the user's account for the order; null when done, else the refusal. */
    private Reply charge(State.User u, Request r, BigDecimal amount, String description) {
        Map<String, Object> source = state.card(u, r.str("sourceAccount"));
        if (source == null) return Reply.code(400, "The account is not the payer's", null);
        String order = r.str("orderId");
        for (Map<String, Object> t : state.transitTickets)
            if (order != null && order.equals(t.get("orderId"))) return Reply.code(409, "The order is paid already", null);
        if (new BigDecimal(String.valueOf(source.get("balance"))).compareTo(amount) < 0)
            return Reply.code(TransferRoutes.INSUFFICIENT_FUNDS, "Insufficient funds", null);
        state.addTransaction(u, String.valueOf(source.get("id")), amount.negate().toPlainString(), description);
        return null;
    }

    private Reply subway(Request r, State.User u) {
        Object[] st = station(r.str("destAccount"));
        if (st == null) return Reply.code(404, "Unknown station", null);
        Reply refused = charge(u, r, BigDecimal.valueOf(state.subwayFare), "ATTO: " + st[1]);
        if (refused != null) return refused;
        int id = state.nextId();
        String qr = "ATTO-SUBWAY:" + id + ":" + st[0] + ":" + (System.currentTimeMillis() / 1000 + QR_SECONDS);
        state.transitTickets.add(StandInServer.obj("id", id, "userId", u.id, "orderId", r.str("orderId"), "kind", "subway",
            "station", st[1], "qr", qr, "amount", state.subwayFare, "account", r.str("sourceAccount")));
        return Reply.ok(StandInServer.obj("qr", qr, "expireDuration", QR_SECONDS));
    }

    private Reply bus(Request r, State.User u) {
        Map<String, Object> v = state.busValidators.get(String.valueOf(r.str("destAccount")));
        if (v == null) return Reply.code(404, "Unknown validator", null);
        BigDecimal fee = new BigDecimal(String.valueOf(v.get("fee"))).movePointLeft(2);
        Reply refused = charge(u, r, fee, "ATTO: " + v.get("routeName"));
        if (refused != null) return refused;
        int id = state.nextId();
        String qr = "ATTO-BUS:" + id + ":" + v.get("terminalID");
        state.transitTickets.add(StandInServer.obj("id", id, "userId", u.id, "orderId", r.str("orderId"), "kind", "bus",
            "station", v.get("routeName"), "qr", qr, "amount", fee.toPlainString(), "account", r.str("sourceAccount")));
        return Reply.ok(StandInServer.obj("qr", qr, "qrNumber", String.valueOf(id), "routeName", v.get("routeName"),
            "regNumber", v.get("regNumber"), "createdAt", StandInServer.iso(java.time.LocalDateTime.now()), "fee", v.get("fee")));
    }

    /** A bus validator for tests: the QR on the bus names terminalID; fee in tiyin. */
    public static Map<String, Object> addBusValidator(State state, String terminalID, String routeName, String regNumber, String fee) {
        Map<String, Object> v = StandInServer.obj("regNumber", regNumber, "routeName", routeName, "fee", fee, "terminalID", terminalID);
        state.busValidators.put(terminalID, v);
        return v;
    }
}
