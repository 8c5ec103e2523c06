// Part of the stand-in backend (see StandInServer): the TJ card screens (issue 9) on CardApi: block and
// unblock, rename, set PIN and delete a card; the BIN check and adding a card by its typed number; Google Pay
// token status and push-provisioning data; the restrictions screen's switches (e-commerce, risky countries, SMS notices) (a card has no wallet token until the device adds one). Each answer is computed from the user's cards in State
// (envelope {code, message, payload}); a card is blocked when its status is "declared".
package stub.server;

import java.util.Map;
import stub.server.StandInServer.Handler;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class CardRoutes implements StandInServer.Routes {
    private State state;

    private interface UserHandler {
        Reply handle(Request r, State.User u) throws Exception;
    }

    private Handler signedIn(UserHandler h) {
        return r -> {
            State.User u = AuthRoutes.user(state, r);
            if (u == null) return Reply.error(401, 401, "Unauthorized");
            return h.handle(r, u);
        };
    }

    @Override
    public void register(StandInServer server) {
        this.state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("POST", p, "card/block/{id}", signedIn(this::block));
        server.route("PUT", p, "card", signedIn(this::rename));
        server.route("POST", p, "card/setpin", signedIn(this::setPin));
        server.route("DELETE", p, "card/{id}", signedIn(this::delete));
        server.route("GET", p, "card/add/binInfo/{number}", signedIn(this::binInfo));
        server.route("GET", p, "card/binInfo/{number}", signedIn(this::binInfo));
        server.route("POST", p, "card", signedIn(this::add));
        server.route("POST", p, "gpay/card-status", signedIn(this::gpayStatus));
        server.route("POST", p, "card/ecomstatus", signedIn((r, u) -> setFlag(r, u, "cardTokenId", "status", "eComStatus")));
        server.route("PUT", p, "cards/risky-country", signedIn((r, u) -> setFlag(r, u, "cardToken", "isSecured", "isSecured")));
        server.route("PUT", p, "cards/notification", signedIn(this::notification));
        server.route("POST", p, "gpay/{path}", signedIn(this::gpayData));
    }

    /** POST card/block/{id}: blocks an active card, unblocks a blocked one. */
    private Reply block(Request r, State.User u) {
        Map<String, Object> c = state.card(u, r.var("id"));
        if (c == null || "wallet".equals(c.get("cardType"))) return Reply.code(404, "Card not found", null);
        boolean blocked = "declared".equals(c.get("status"));
        state.setCardStatus(u, String.valueOf(c.get("id")), blocked ? "active" : "declared");
        return Reply.code(200, blocked ? "Card unblocked" : "Card blocked", null);
    }

    /** PUT card {cardName, cardTokenId}: renames the card. */
    private Reply rename(Request r, State.User u) {
        Map<String, Object> b = r.json();
        Map<String, Object> c = b == null ? null : state.card(u, String.valueOf(b.get("cardTokenId")));
        if (c == null) return Reply.code(404, "Card not found", null);
        String name = b.get("cardName") == null ? "" : String.valueOf(b.get("cardName")).trim();
        if (name.isEmpty()) return Reply.code(422, "The card name is empty", null);
        c.put("cardName", name);
        return Reply.code(200, "Card renamed", null);
    }

    /** POST card/setpin {cardTokenId, pin}: four digits, kept as the card's PIN (hashed). */
    private Reply setPin(Request r, State.User u) {
        Map<String, Object> b = r.json();
        Map<String, Object> c = b == null ? null : state.card(u, String.valueOf(b.get("cardTokenId")));
        if (c == null) return Reply.code(404, "Card not found", null);
        String pin = String.valueOf(b.get("pin"));
        if (!pin.matches("\\d{4}")) return Reply.code(422, "The PIN must be four digits", null);
        c.put("pinHash", org.mindrot.jbcrypt.BCrypt.hashpw(pin, org.mindrot.jbcrypt.BCrypt.gensalt(State.PIN_ROUNDS)));
        return Reply.code(200, "PIN set", null);
    }

    /** DELETE card/{id}: removes the card; answers the cards left (CardModel). */
    private Reply delete(Request r, State.User u) {
        Map<String, Object> c = state.card(u, r.var("id"));
        if (c == null || "wallet".equals(c.get("cardType"))) return Reply.code(404, "Card not found", null);
        u.cards.remove(c);
        return Reply.ok(state.cards(u));
    }

    /** Luhn's check digit rule, which every real card number passes. */
    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return digits.length() >= 12 && sum % 10 == 0;
    }

    /** The system a number belongs to by its first digit: Visa (4), Mastercard (5), else the national Korti Milli. */
    private static String brand(String digits) {
        return digits.startsWith("4") ? "visa" : digits.startsWith("5") ? "mastercard" : "korti_milli";
    }

    /** card/add/binInfo/{number}: CheckCardBinPayload; Korti Milli cards go through the local gate (fimi). */
    private Reply binInfo(Request r, State.User u) {
        String digits = r.var("number").replaceAll("[^0-9]", "");
        if (digits.length() < 6) return Reply.code(422, "The card number is too short", null);
        String brand = brand(digits);
        boolean local = "korti_milli".equals(brand);
        return Reply.ok(StandInServer.obj("bin", digits.substring(0, 6), "cardType", "debit", "brand", brand, "brandImg", null,
            "issuingBank", local ? "Korti Milli" : "", "countryIso2", local ? "TJ" : "US", "countryIso3", local ? 762 : 840,
            "currency", local ? "TJS" : "USD", "gate", local ? "fimi" : "international", "cardHolderName", "",
            "isSupportComment", false));
    }

    /** POST card {cardNumber, cardExpMonth, cardExpYear, cvv2, holderName, ...}: attaches the typed card. */
    private Reply add(Request r, State.User u) {
        Map<String, Object> b = r.json();
        String digits = String.valueOf(b.get("cardNumber")).replaceAll("[^0-9]", "");
        if (!luhn(digits)) return Reply.code(400, "The card number is wrong", null);
        int month;
        try { month = Integer.parseInt(String.valueOf(b.get("cardExpMonth"))); } catch (NumberFormatException e) { month = 0; }
        if (month < 1 || month > 12) return Reply.code(400, "The expiry date is wrong", null);
        String masked = digits.substring(0, 6) + "******" + digits.substring(digits.length() - 4);
        for (Map<String, Object> c : state.cards(u))
            if (masked.equals(c.get("maskedNumber"))) return Reply.code(409, "The card is already added", null);
        Map<String, Object> c = state.addCard(u, digits, "Card " + digits.substring(digits.length() - 4), "Classic", "0");
        c.put("gate", "korti_milli".equals(brand(digits)) ? "fimi" : "other");
        c.put("isAlifCard", false);
        return Reply.code(200, "Card added", String.valueOf(c.get("id")));
    }

    /** POST gpay/card-status {cardToken}: GPayCardTokenStatusPayload; Google Pay is offered for the bank's active cards. */
    private Reply gpayStatus(Request r, State.User u) {
        Map<String, Object> c = state.card(u, String.valueOf(r.json().get("cardToken")));
        if (c == null) return Reply.code(404, "Card not found", null);
        Object token = c.get("gpayToken");
        return Reply.ok(StandInServer.obj("googleEnabled", Boolean.TRUE.equals(c.get("isAlifCard")) && "active".equals(c.get("status")),
            "token", token == null ? "" : token, "status", token == null ? "" : "active"));
    }

    /** POST gpay/{path} {cardToken}: the push-provisioning data of the card (GPayCardPayload). */
    private Reply gpayData(Request r, State.User u) {
        Map<String, Object> c = state.card(u, String.valueOf(r.json().get("cardToken")));
        if (c == null) return Reply.code(404, "Card not found", null);
        String masked = String.valueOf(c.get("maskedNumber"));
        return Reply.ok(StandInServer.obj("opcBytes", java.util.Base64.getEncoder().encodeToString((c.get("id") + ":" + masked).getBytes()),
            "residentialAddress", "", "state", "TJ", "postalCode", "", "fullName", c.get("cardHolderName"),
            "number", masked.substring(masked.length() - 4), "phone", u.phone));
    }

    /** A card's on/off setting from the body's boolean [key] (the card named by [tokenKey]); answers the new state. */
    private Reply setFlag(Request r, State.User u, String tokenKey, String key, String field) {
        Map<String, Object> b = r.json();
        Map<String, Object> c = state.card(u, String.valueOf(b.get(tokenKey)));
        if (c == null) return Reply.code(404, "Card not found", null);
        if (!(b.get(key) instanceof Boolean)) return Reply.code(422, "The state is missing", null);
        c.put(field, b.get(key));
        return Reply.code(200, "OK", b.get(key));
    }

    /** PUT cards/notification {cardTokenId, notificationType}: 1 sends SMS notices, 2 push only. */
    private Reply notification(Request r, State.User u) {
        Map<String, Object> b = r.json();
        Map<String, Object> c = state.card(u, String.valueOf(b.get("cardTokenId")));
        if (c == null) return Reply.code(404, "Card not found", null);
        Object t = b.get("notificationType");
        if (!(t instanceof Number) || (((Number) t).intValue() != 1 && ((Number) t).intValue() != 2)) return Reply.code(422, "Unknown notification type", null);
        c.put("notificationType", ((Number) t).intValue());
        return Reply.code(200, "OK", ((Number) t).intValue() == 1);
    }
}
