// Part of the stand-in backend (see StandInServer): the TJ card screens on CardApi: block and
// unblock, rename, set PIN and delete a card; the BIN check and adding a card by its typed number; Google Pay
// token status and push-provisioning data; the restrictions screen's switches (e-commerce, risky countries, SMS notices) (a card has no wallet token until the device adds one);
// card orders (the cards on offer and their prices, whether the user may order one, the pickup points, the order with its
// invoice paid through the invoice provider of PaymentRoutes, the order's SMS code and secret question, its status). Each answer is computed from the user's cards in State
// (envelope {code, message, payload}); the card account's requisites per currency and their PDF; a foreign card's binding session; the services bound to a card and their unbinding; a card is blocked when its status is "declared".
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
        server.route("POST", p, "card/{id}/default", signedIn(this::setMain));
        server.route("DELETE", p, "card/{id}", signedIn(this::delete));
        server.route("GET", p, "card/add/binInfo/{number}", signedIn(this::binInfo));
        server.route("GET", p, "card/binInfo/{number}", signedIn(this::binInfo));
        server.route("POST", p, "card", signedIn(this::add));
        // the later route stands first: the provisioning data under the token status
        server.route("POST", p, "gpay/{path}", signedIn(this::gpayData));
        server.route("POST", p, "gpay/card-status", signedIn(this::gpayStatus));
        server.route("POST", p, "card/ecomstatus", signedIn((r, u) -> setFlag(r, u, "cardTokenId", "status", "eComStatus")));
        server.route("PUT", p, "cards/risky-country", signedIn((r, u) -> setFlag(r, u, "cardToken", "isSecured", "isSecured")));
        server.route("PUT", p, "cards/notification", signedIn(this::notification));
        // CardApi card/monitoring {isEnabled, cardToken}: the card's paid monitoring, read back as CardData.isMonitoringOn
        server.route("POST", p, "card/monitoring", signedIn((r, u) -> setFlag(r, u, "cardToken", "isEnabled", "isMonitoringOn")));
        // the later route stands first: the order by its id under the named ones
        server.route("GET", p, "card-orders/{appID}", signedIn(this::orderStatus));
        server.route("GET", p, "card-orders/prices", signedIn((r, u) -> Reply.ok(prices())));
        server.route("GET", p, "card-orders/addresses", signedIn((r, u) -> Reply.ok(cities())));
        server.route("GET", p, "card-orders/ability/{card}", signedIn(this::ability));
        server.route("POST", p, "card-orders/otp", signedIn(this::orderOtp));
        server.route("POST", p, "card-orders/secretCode", signedIn(this::secretCode));
        server.route("POST", p, "card-orders", signedIn(this::order));
        server.route("POST", PaymentRoutes.V11, "card/requisites", signedIn((r, u) -> {
            Map<String, Object> q = requisites(r, u);
            return q == null ? Reply.code(404, "Card not found", null) : q.containsKey("code") ? Reply.code(422, "Unknown currency", null) : Reply.ok(q);
        }));
        server.route("POST", p, "card/requisites/file", signedIn(this::requisitesFile));
        server.route("POST", p, "internationalCard", signedIn(this::international));
        server.route("POST", p, "card/services/list", signedIn(this::services));
        server.route("POST", p, "card/services/unbind", signedIn(this::unbindService));
    }

    // ---- the services bound to a card (State.User.cardServices)

    /** POST card/services/list {cardTokenId, gate}: the card's bound services, {Name} each. */
    private Reply services(Request r, State.User u) {
        Map<String, Object> b = r.json();
        Map<String, Object> c = b == null ? null : state.card(u, String.valueOf(b.get("cardTokenId")));
        if (c == null) return Reply.code(404, "Card not found", java.util.List.of());
        java.util.List<Object> out = new java.util.ArrayList<>();
        for (String name : u.cardServices.getOrDefault(String.valueOf(c.get("id")), java.util.List.of())) out.add(StandInServer.obj("Name", name));
        return Reply.ok(out);
    }

    /** POST card/services/unbind {cardTokenId, serviceName}: the service no longer bound to the card; one not bound is refused. */
    private Reply unbindService(Request r, State.User u) {
        Map<String, Object> b = r.json();
        Map<String, Object> c = b == null ? null : state.card(u, String.valueOf(b.get("cardTokenId")));
        if (c == null) return Reply.code(404, "Card not found", null);
        java.util.List<String> bound = u.cardServices.get(String.valueOf(c.get("id")));
        if (bound == null || !bound.remove(String.valueOf(b.get("serviceName")))) return Reply.code(404, "The service is not bound to this card", null);
        return Reply.code(200, "Service unbound", null);
    }

    // ---- a foreign Visa or Mastercard, bound on the card system's page (a session the page completes)

    /** The countries whose cards can be bound: {name, code}; the app's appData lists them under ui.countries. */
    private static final String[][] COUNTRIES = {{"Russia", "RU"}, {"Kazakhstan", "KZ"}, {"Uzbekistan", "UZ"}};

    static java.util.List<Object> countries() {
        java.util.List<Object> bodies = new java.util.ArrayList<>();
        for (String[] c : COUNTRIES) bodies.add(StandInServer.obj("action", "country", "text", c[0], "type", c[1], "description", "", "image", null, "payload", null));
        return java.util.List.of(StandInServer.obj("title", "Countries", "bodies", bodies));
    }

    /** POST internationalCard {countryCode}: opens a binding session (kept in the user's "cardBindings") and answers its page (AddCardPayload). */
    @SuppressWarnings("unchecked")
    private Reply international(Request r, State.User u) {
        Map<String, Object> b = r.json();
        String code = b == null ? "" : String.valueOf(b.get("countryCode"));
        boolean known = false;
        for (String[] c : COUNTRIES) known |= c[1].equals(code);
        if (!known) return Reply.code(422, "Cards of this country can't be added", null);
        java.util.List<Object> sessions = (java.util.List<Object>) u.config.computeIfAbsent("cardBindings", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        String session = "b" + u.id + "-" + (sessions.size() + 1);
        sessions.add(StandInServer.obj("session", session, "countryCode", code, "status", "opened"));
        return Reply.ok(StandInServer.obj("link", "https://cards.bank.example/bind/" + session,
            "additionalParams", java.util.List.of(StandInServer.obj("key", "session", "value", session), StandInServer.obj("key", "country", "value", code))));
    }

    // ---- requisites: the card account's bank details for a transfer in a currency, and the same as a PDF

    /** Currencies a card account receives in: {code, ISO number, correspondent bank (none for the national currency)}. */
    private static final String[][] RECEIVING = {{"tjs", "972", null}, {"rub", "643", "Correspondent Bank Moscow"},
        {"usd", "840", "Correspondent Bank New York"}, {"eur", "978", "Correspondent Bank Frankfurt"}};

    /** POST card/requisites {cardTokenId, currency}: Payload (beneficiary bank and client, remittance details); {code} for a currency it has not. */
    private Map<String, Object> requisites(Request r, State.User u) {
        Map<String, Object> b = r.json();
        Map<String, Object> c = b == null ? null : state.card(u, String.valueOf(b.get("cardTokenId")));
        if (c == null) return null;
        String cur = String.valueOf(b.get("currency")).toLowerCase();
        String[] k = null;
        for (String[] x : RECEIVING) if (x[0].equals(cur)) k = x;
        if (k == null) return StandInServer.obj("code", 422);
        String account = "20206" + k[1] + String.format("%012d", ((Number) c.get("cardID")).longValue());
        String holder = String.valueOf(c.get("cardHolderName"));
        return StandInServer.obj(
            "beneficiaryBankInfo", StandInServer.obj("name", "Stand-in Bank", "address", "Rudaki avenue 1, Dushanbe", "bik", "350101001",
                "correspondentaccount", "20402" + k[1] + "000000000001", "swift", "STNDTJ22"),
            "beneficiaryInfo", StandInServer.obj("name", holder, "address", "Dushanbe", "correspondentaccount", account, "tin", "000000001",
                "uin", "0" + c.get("cardID"), "bik", "350101001", "swift", "STNDTJ22"),
            "remittanceDetails", StandInServer.obj("currency", cur.toUpperCase(), "fio", holder, "number", account),
            "correspondentBankInfo", k[2] == null ? null : StandInServer.obj("name", k[2], "swift", "CORR" + cur.toUpperCase() + "33", "address", k[2].substring(20)));
    }

    /** POST card/requisites/file {cardTokenId, currency}: the requisites as a one-page PDF. */
    @SuppressWarnings("unchecked")
    private Reply requisitesFile(Request r, State.User u) {
        Map<String, Object> q = requisites(r, u);
        if (q == null) return Reply.error(404, 404, "Card not found");
        if (q.containsKey("code")) return Reply.error(422, 422, "Unknown currency");
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL");
        for (Map.Entry<String, Object> section : q.entrySet()) {
            if (section.getValue() == null) continue;
            for (Map.Entry<String, Object> e : ((Map<String, Object>) section.getValue()).entrySet())
                text.append(" (").append((section.getKey() + "." + e.getKey() + ": " + e.getValue()).replaceAll("[()\\\\]", "")).append(") '");
        }
        String stream = text.append(" ET").toString();
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.getBytes(java.nio.charset.StandardCharsets.UTF_8).length + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8).length));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return Reply.bytes("application/pdf", pdf.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** POST card/block/{id}: blocks an active card, unblocks a blocked one. */
    private Reply block(Request r, State.User u) {
        Map<String, Object> c = state.card(u, r.var("id"));
        if (c == null || "wallet".equals(c.get("cardType"))) return Reply.code(404, "Card not found", null);
        boolean blocked = "declared".equals(c.get("status"));
        state.setCardStatus(u, String.valueOf(c.get("id")), blocked ? "active" : "declared");
        return Reply.code(200, blocked ? "Card unblocked" : "Card blocked", null);
    }

    /** PUT card {cardName, cardTokenId}: renames the card; {positionOrder, cardTokenId} (the older card list's Save) moves it. */
    private Reply rename(Request r, State.User u) {
        Map<String, Object> b = r.json();
        Map<String, Object> c = b == null ? null : state.card(u, String.valueOf(b.get("cardTokenId")));
        if (c == null) return Reply.code(404, "Card not found", null);
        if (b.get("cardName") == null && b.get("positionOrder") instanceof Number) {
            c.put("positionOrder", ((Number) b.get("positionOrder")).intValue());
            return Reply.ok(java.util.List.of(c));
        }
        String name = b.get("cardName") == null ? "" : String.valueOf(b.get("cardName")).trim();
        if (name.isEmpty()) return Reply.code(422, "The card name is empty", null);
        c.put("cardName", name);
        return Reply.code(200, "Card renamed", null);
    }

    /** POST card/{id}/default: the card becomes the user's main one, the others not. */
    private Reply setMain(Request r, State.User u) {
        Map<String, Object> c = state.card(u, r.var("id"));
        if (c == null) return Reply.code(404, "Card not found", null);
        for (Map<String, Object> o : u.cards) o.put("isDefault", o == c);
        return Reply.code(200, "Main card set", null);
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
        // an Uzbek user attaches a card once identified through MyID (the app then opens its MyID step)
        if (u.countryId == 2 && !u.verified) return Reply.code(1574, "Pass the identification to attach a card", null);
        String masked = digits.substring(0, 6) + "******" + digits.substring(digits.length() - 4);
        for (Map<String, Object> c : state.cards(u))
            if (masked.equals(c.get("maskedNumber"))) return Reply.code(409, "The card is already added", null);
        // the UZ card form (its request says whether it carries the code): a code is texted to the user's phone (201);
        // the request that carries it attaches the card, a wrong code is refused
        if (u.countryId == 2 && b.containsKey("otpRequired")) {
            if (!Boolean.TRUE.equals(b.get("otpRequired"))) { state.sendCode(u.phone, 6); return Reply.code(201, "Code sent", null); }
            if (!state.codeMatches(u.phone, String.valueOf(b.get("otp")))) return Reply.code(400, "Wrong code", null);
            state.useCode(u.phone);
        }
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

    // ---- card orders

    /** The cards on offer: type, first issue and yearly service price (dirams), delivery price, whether offered now. */
    private static final Object[][] OFFER = {
        {"mc_platinum", 15000, 5000, 1000, true},
        {"mc_platinum_digital", 0, 0, 0, true},
        {"classic", 0, 0, 0, true},
        {"gold", 10000, 3000, 1000, true},
        {"platinum", 30000, 10000, 1000, true},
        {"infinite", 100000, 50000, 0, false},
    };
    /** Cities with their points: {city id, name, has delivery, {point id, name, is courier delivery, address}...}. */
    private static final Object[][] CITIES = {
        {1, "Dushanbe", true, new Object[][] {{1, "Central office", false, "Rudaki avenue 1"}, {7, "Courier", true, ""}}},
        {2, "Khujand", false, new Object[][] {{3, "Khujand branch", false, "Lenin street 5"}}},
    };
    private static final Map<String, Object> HOURS = StandInServer.obj("monday", "08:00-17:00", "tuesday", "08:00-17:00",
        "wednesday", "08:00-17:00", "thursday", "08:00-17:00", "friday", "08:00-17:00", "saturday", "09:00-13:00", "sunday", null);

    private static Object[] offer(String type) {
        for (Object[] o : OFFER) if (o[0].equals(type)) return o;
        return null;
    }

    private static Object[] point(int id) {
        for (Object[] c : CITIES) for (Object[] p : (Object[][]) c[3]) if ((Integer) p[0] == id) return p;
        return null;
    }

    /** Virtual cards are issued at once, with no identification and no delivery. */
    private static boolean virtual(String type) { return type.equals("classic") || type.endsWith("_digital"); }

    private java.util.List<Map<String, Object>> prices() {
        java.util.List<Map<String, Object>> out = new java.util.ArrayList<>();
        int id = 1;
        for (Object[] o : OFFER) {
            String doc = "https://docs.bank.example/cards/" + o[0];
            out.add(StandInServer.obj("id", id++, "cardType", o[0], "firstOrder", o[1], "secondOrder", o[1], "servicePrice", o[2],
                "deliveryPrice", java.util.List.of(StandInServer.obj("id", 7, "price", o[3])), "limitDocument", doc + "/limits.pdf",
                "tariffDocument", doc + "/tariffs.pdf", "restrictDocument", doc + "/restrictions.pdf",
                "recommendationDocument", doc + "/recommendations.pdf", "benefitDocument", doc + "/benefits.pdf", "available", o[4]));
        }
        return out;
    }

    private java.util.List<Map<String, Object>> cities() {
        java.util.List<Map<String, Object>> out = new java.util.ArrayList<>();
        for (Object[] c : CITIES) {
            java.util.List<Map<String, Object>> points = new java.util.ArrayList<>();
            for (Object[] p : (Object[][]) c[3])
                points.add(StandInServer.obj("id", p[0], "town_id", c[0], "displayName", p[1], "longitude", "68.78", "latitude", "38.56",
                    "workingHours", HOURS, "isDelivery", p[2]));
            out.add(StandInServer.obj("id", c[0], "displayName", c[1], "delivery_points", points, "has_delivery", c[2]));
        }
        return out;
    }

    /** The user's order of this card type that is not issued yet, if any. */
    private static Map<String, Object> pending(State.User u, String type) {
        for (Map<String, Object> o : u.cardOrders) if (type.equals(o.get("cardType")) && !"issued".equals(o.get("stage"))) return o;
        return null;
    }

    /** GET card-orders/ability/{card}: AbilityPayload; one order of a type at a time, identification for a plastic card. */
    private Reply ability(Request r, State.User u) {
        String type = r.var("card").toLowerCase();
        Object[] o = offer(type);
        if (o == null || !(Boolean) o[4]) return Reply.code(404, "This card is not offered", null);
        if (pending(u, type) != null)
            return Reply.ok(StandInServer.obj("title", "The card is already ordered",
                "description", "Your order of this card is in progress; you can follow it in the card list", "hasSecretKey", false, "action", "stopped"));
        if (!u.verified && !virtual(type))
            return Reply.ok(StandInServer.obj("title", "Identification", "description", "Send your passport's photos with the order",
                "hasSecretKey", false, "action", "uploadDocuments"));
        // hasSecretKey: the client has answered a secret question already (secretCode); while not, the app asks for one
        boolean hasSecretKey = u.cardOrders.stream().anyMatch(c -> c.containsKey("secretHash"));
        // a client whose passport on file has expired (config passportExpired) sends its photos again with the order
        String action = Boolean.TRUE.equals(u.config.get("passportExpired")) ? "uploadDocuments" : "";
        return Reply.ok(StandInServer.obj("title", "", "description", "", "hasSecretKey", hasSecretKey, "action", action));
    }

    /** POST card-orders (OrderInfo): places the order and makes its invoice (PaymentInfo; provider 17 pays invoices). */
    private Reply order(Request r, State.User u) {
        Map<String, Object> b = r.json();
        String type = b == null || b.get("cardType") == null ? "" : String.valueOf(b.get("cardType")).toLowerCase();
        Object[] o = offer(type);
        if (o == null || !(Boolean) o[4]) return Reply.code(404, "This card is not offered", null);
        if (pending(u, type) != null) return Reply.code(409, "The card is already ordered", null);
        String first = String.valueOf(b.get("firstName")).trim(), last = String.valueOf(b.get("lastName")).trim();
        if (b.get("firstName") == null || first.isEmpty() || b.get("lastName") == null || last.isEmpty())
            return Reply.code(422, "The name on the card is empty", null);
        boolean delivery = Boolean.TRUE.equals(b.get("delivery")) && !virtual(type);
        int pointId = b.get("DeliveryId") instanceof Number ? ((Number) b.get("DeliveryId")).intValue() : -1;
        Object[] p = point(pointId);
        if (!virtual(type) && (p == null || (Boolean) p[2] != delivery)) return Reply.code(422, "Choose a pickup point or a delivery", null);
        int price = (Integer) o[1] + (delivery ? (Integer) o[3] : 0);
        String appId = String.valueOf(100000 + u.cardOrders.size() + 1 + u.id * 10);
        String invoiceId = "77" + appId;
        if (price > 0) state.invoices.put(invoiceId, new State.Invoice("Card order " + appId, new java.math.BigDecimal(price).movePointLeft(2).toPlainString()));
        Map<String, Object> order = StandInServer.obj("applicationId", appId, "cardType", type, "invoiceId", invoiceId, "price", price,
            "deliveryId", pointId, "delivery", delivery, "name", first + " " + last, "placed", StandInServer.iso(java.time.LocalDateTime.now()),
            "stage", "placed");
        u.cardOrders.add(order);
        return Reply.ok(StandInServer.obj("providerId", 17, "invoiceId", Long.parseLong(invoiceId), "price", String.valueOf(price),
            "visaOrderID", Integer.parseInt(appId)));
    }

    /** POST card-orders/otp {otp}: an empty code sends one by SMS (201), the right one confirms (200), a wrong one is refused (1506). */
    private Reply orderOtp(Request r, State.User u) {
        Map<String, Object> b = r.json();
        String code = b == null || b.get("otp") == null ? "" : String.valueOf(b.get("otp")).trim();
        if (code.isEmpty()) {
            state.sendCode(u.phone, 4);
            return Reply.code(201, "The code is sent", null);
        }
        if (!state.codeMatches(u.phone, code)) return Reply.code(1506, "The code is wrong", null);
        state.useCode(u.phone);
        if (!u.cardOrders.isEmpty()) u.cardOrders.get(u.cardOrders.size() - 1).put("otpConfirmed", true);
        return Reply.code(200, "Confirmed", null);
    }

    /** POST card-orders/secretCode {client_id, secret_answer, secret_question}: the order's secret question for the call centre. */
    private Reply secretCode(Request r, State.User u) {
        Map<String, Object> b = r.json();
        Map<String, Object> o = b == null ? null : orderOf(u, String.valueOf(b.get("client_id")));
        if (o == null) return Reply.code(404, "Order not found", null);
        Object answer = b.get("secret_answer");
        if (answer == null || String.valueOf(answer).trim().isEmpty()) return Reply.code(422, "The answer is empty", null);
        o.put("secretQuestion", b.get("secret_question"));
        o.put("secretHash", org.mindrot.jbcrypt.BCrypt.hashpw(String.valueOf(answer).trim(), org.mindrot.jbcrypt.BCrypt.gensalt(State.PIN_ROUNDS)));
        return Reply.code(200, "Saved", null);
    }

    private static Map<String, Object> orderOf(State.User u, String appId) {
        for (Map<String, Object> o : u.cardOrders) if (String.valueOf(o.get("applicationId")).equals(appId)) return o;
        return null;
    }

    /** The order's payment (a transaction paying its invoice), or null while unpaid or free. */
    private static Map<String, Object> payment(State.User u, Map<String, Object> o) {
        for (Map<String, Object> t : u.transactions)
            if (String.valueOf(o.get("invoiceId")).equals(String.valueOf(t.get("destAccount"))) && "17".equals(String.valueOf(t.get("providerId")))) return t;
        return null;
    }

    private static boolean awaitsPayment(State.User u, Map<String, Object> o) {
        return ((Number) o.get("price")).intValue() > 0 && payment(u, o) == null;
    }

    /** The order's status line, from its payment. */
    private static String status(State.User u, Map<String, Object> o) {
        return awaitsPayment(u, o) ? "Awaiting payment" : virtual(String.valueOf(o.get("cardType"))) ? "Issued" : "Being issued";
    }

    /** GET card-orders: the user's orders (VisaOrder). */
    static java.util.List<Map<String, Object>> orderedCards(State state, State.User u) {
        java.util.List<Map<String, Object>> out = new java.util.ArrayList<>();
        for (Map<String, Object> o : u.cardOrders)
            out.add(StandInServer.obj("applicationId", o.get("applicationId"), "visaCardType", o.get("cardType"),
                "orderType", Boolean.TRUE.equals(o.get("delivery")) ? "delivery" : "pickup", "applicationStatus", status(u, o), "isStopped", false));
        return out;
    }

    /** GET card-orders/{appID}: OrderStatusPayload; "pay" while the invoice is open, then "openMap" for a pickup. */
    private Reply orderStatus(Request r, State.User u) {
        Map<String, Object> o = orderOf(u, r.var("appID"));
        if (o == null) return Reply.code(404, "Order not found", null);
        Map<String, Object> t = payment(u, o);
        boolean unpaid = awaitsPayment(u, o);
        Object[] p = point(((Number) o.get("deliveryId")).intValue());
        boolean pickup = !Boolean.TRUE.equals(o.get("delivery")) && p != null;
        java.util.List<Map<String, Object>> info = new java.util.ArrayList<>();
        info.add(StandInServer.obj("icon", "okGray", "title", "Order placed", "subtitle", o.get("placed"), "extraInfo", null));
        info.add(StandInServer.obj("icon", unpaid ? "warning" : "okGray", "title", unpaid ? "Awaiting payment" : "Paid",
            "subtitle", t == null ? null : t.get("date"), "extraInfo", null));
        info.add(StandInServer.obj("icon", unpaid ? "alert" : "ok", "title", status(u, o), "subtitle",
            pickup ? "Pickup: " + p[1] : "Delivery", "extraInfo", null));
        String cardName = String.valueOf(o.get("cardType"));
        return Reply.ok(StandInServer.obj("applicationId", o.get("applicationId"), "cardType", cardName, "visaCardType", cardName,
            "action", unpaid ? "pay" : pickup ? "openMap" : "", "invoiceId", o.get("invoiceId"), "amount", o.get("price"),
            "providerId", "17", "amountCurrency", "tjs", "transactionId", t == null ? "0" : String.valueOf(t.get("transactionId")),
            "transactionAmount", t == null ? 0 : o.get("price"), "destinationAccountName", "Card order " + o.get("applicationId"),
            "transactionDate", t == null ? null : t.get("date"), "sourceAccountName", o.get("name"),
            "pickupPoint", pickup ? StandInServer.obj("address", p[3], "latitude", "38.56", "longitude", "68.78", "name", p[1], "workingHours", HOURS) : null,
            "info", info));
    }
}
