// Part of the stand-in backend (see StandInServer): the installment service both shells reach under
// nasia/v2 (TJ: core/network/retrofit InstallmentMainApi, InstallmentCreditApi, MerchantApi; UZ:
// feature/uz/installment/data/source/remote/api): authorize, the client's profile and limit, the reference
// lists (new/app, regions), credits with their schedule, a credit's penalty days, applications, the
// merchants (tags, filtered list, conditions, stores), and identification: requirements, questionnaire,
// files, a card attached with the OTP sent to the user's phone, and the review that grants the limit.
// Everything is computed from State.installmentProfiles, State.installmentCredits and State.installmentMerchants.
// Amounts are in hundredths (diram, tiyin; Long), as the app reads them: Long.round() and the limit divide by 100.
package stub.server;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class InstallmentRoutes implements StandInServer.Routes {
    private static final String[] API = {"/api/"};
    /** The regions the service works in (its reference list, as new/app sends it). */
    private static final String[][] REGIONS = {{"1", "Dushanbe", "dushanbe"}, {"2", "Khujand", "khujand"}, {"3", "Bokhtar", "bokhtar"}};
    private State state;

    @Override
    public void register(StandInServer server) {
        this.state = server.state();
        // A client the service doesn't know yet is told so (1574): the app shows the start of identification
        server.route("POST", API, "nasia/v2/authorize", signedIn((r, u) -> profile(u) == null
            ? Reply.code(1574, "Client is not registered in installment", null)
            : Reply.ok(StandInServer.obj("client_id", u.id, "status", profile(u).get("status"),
                "access_token", StandInServer.obj("access_token", "nasia-" + u.id, "token_type", "Bearer", "expires_in", 3600)))));
        server.route("GET", API, "nasia/v2/proxy/profile/me", withProfile((r, u, p) -> Reply.ok(StandInServer.obj(
            "birth_date", null, "id", u.id, "passport_id", p.get("passport"), "preferred_language", u.language,
            "is_identified", !"CREATED".equals(p.get("status")), "name", u.firstName, "patronymic", "", "phone", u.phone,
            "status_key", p.get("status"), "surname", u.lastName, "fix_reasons", new ArrayList<>()))));
        server.route("GET", API, "nasia/v2/proxy/profile/limits", withProfile((r, u, p) -> {
            long limit = ((Number) p.get("limit")).longValue(), used = 0;
            for (Map<String, Object> c : credits(u)) used += balance(c);
            return Reply.ok(StandInServer.obj("current_amount", limit - used, "initialAmount", limit, "tariffId", 1,
                "totalName", "Installment", "totalSpentLimit", (int) used));
        }));
        server.route("GET", API, "nasia/v2/proxy/new/app", signedIn((r, u) -> Reply.ok(dictionary())));
        server.route("GET", API, "nasia/v2/proxy/credits", withProfile((r, u, p) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : credits(u)) out.add(credit(c));
            return Reply.ok(StandInServer.obj("data", out));
        }));
        server.route("GET", API, "nasia/v2/proxy/credits/{id}", withProfile((r, u, p) -> {
            Map<String, Object> c = find(u, r.var("id"));
            return c == null ? Reply.code(404, "No such credit", null) : Reply.ok(credit(c));
        }));
        server.route("GET", API, "nasia/v2/proxy/credits/{id}/penalty-days", withProfile((r, u, p) -> {
            Map<String, Object> c = find(u, r.var("id"));
            return c == null ? Reply.code(404, "No such credit", null) : Reply.ok(penalties(c, LocalDate.now()));
        }));
        server.route("GET", API, "nasia/v2/proxy/profile/applications", withProfile((r, u, p) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : credits(u)) out.add(StandInServer.obj("id", c.get("id"), "credit_title", c.get("merchant"),
                "created_at", c.get("issued").toString(), "status", StandInServer.obj("id", 1, "body", "Issued", "key", "issued", "order", 1),
                "amount", c.get("total"), "duration", schedule(c).size(), "commission", 0,
                "items", List.of(StandInServer.obj("good_name", c.get("goods"), "price", c.get("total"), "quantity", 1))));
            return Reply.ok(StandInServer.obj("data", out));
        }));
        server.route("GET", API, "nasia/v2/public/proxy/public/merchants/tags", r -> Reply.ok(StandInServer.obj("data", tags())));
        server.route("GET", API, "nasia/v2/public/proxy/public/merchants", r -> {
            List<Object> found = new ArrayList<>();
            String tag = r.query("tags"), region = r.query("region"), q = r.query("q");
            for (Map<String, Object> m : state.installmentMerchants) {
                if (tag != null && !tag.isEmpty() && !tagIds(m).contains(tag)) continue;
                if (region != null && !region.isEmpty() && !((List<?>) m.get("regions")).contains(region)) continue;
                if (q != null && !q.isEmpty() && !String.valueOf(m.get("name")).toLowerCase().contains(q.toLowerCase())) continue;
                found.add(StandInServer.obj("id", m.get("id"), "integration", 0, "logo_path", "", "name", m.get("name"),
                    "recommend", 0, "tags", m.get("tags")));
            }
            int perPage = Math.max(1, intQuery(r, "per_page", 20)), page = Math.max(1, intQuery(r, "page", 1));
            List<Object> rows = found.subList(Math.min(found.size(), (page - 1) * perPage), Math.min(found.size(), page * perPage));
            return Reply.ok(StandInServer.obj("data", new ArrayList<>(rows), "meta",
                StandInServer.obj("last_page", Math.max(1, (found.size() + perPage - 1) / perPage))));
        });
        server.route("GET", API, "nasia/v2/public/proxy/public/conditions", r -> {
            Map<String, Object> m = merchant(r.query("merchant_id"));
            List<Object> out = new ArrayList<>();
            if (m != null) for (Object months : (List<?>) m.get("durations"))
                out.add(StandInServer.obj("id", months, "duration", months, "commission", 0, "prepayment", 0));
            return Reply.ok(StandInServer.obj("data", out));
        });
        // an invoice's figures for each of the merchant's terms (InvoiceCalculatorViewModel): the commission percent on top,
        // no down payment, equal months
        server.route("POST", API, "nasia/v2/proxy/credits/calculate-credits", withProfile((r, u, p) -> {
            List<Object> out = new ArrayList<>();
            Object data = r.json().get("data");
            if (data instanceof List) for (Object o : (List<?>) data) {
                Map<?, ?> c = (Map<?, ?>) o;
                long amount = ((Number) c.get("application_amount")).longValue();
                int percent = ((Number) c.get("commission")).intValue(), months = ((Number) c.get("duration")).intValue();
                long commission = amount * percent / 100;
                out.add(StandInServer.obj("condition_id", ((Number) c.get("condition_id")).intValue(), "application_amount", amount,
                    "down_payment_amount", 0, "total_amount", amount + commission, "monthly_payment_amount", (amount + commission) / months,
                    "commission_amount", commission, "commission", percent, "duration", months));
            }
            return Reply.ok(out);
        }));
        server.route("GET", API, "nasia/v2/public/proxy/public/stores", r -> {
            Map<String, Object> m = merchant(r.query("merchant_id"));
            List<Object> out = new ArrayList<>();
            if (m != null) for (Object s : (List<?>) m.get("stores")) {
                Map<?, ?> store = (Map<?, ?>) s;
                String region = r.query("region");
                if (region == null || region.isEmpty() || region.equals(store.get("region"))) out.add(store);
            }
            return Reply.ok(StandInServer.obj("data", out));
        });
        server.route("GET", API, "nasia/v2/proxy/v2/credits", withProfile((r, u, p) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : credits(u)) out.add(credit(c));
            return Reply.ok(StandInServer.obj("data", out));
        }));
        server.route("GET", API, "nasia/v2/public/proxy/public/regions", r -> Reply.ok(dictionary().get("regions")));
        // ---- identification (the UZ screens): requirements, questionnaire, files, card with its OTP, review
        server.route("GET", API, "nasia/v2/proxy/v2/auth/identification/requirements", withProfile((r, u, p) ->
            Reply.ok(StandInServer.obj("requirements", requirements(p)))));
        server.route("GET", API, "nasia/v2/proxy/profile/questionnaires/activity-areas", signedIn((r, u) -> {
            List<Object> areas = new ArrayList<>();
            for (Object[] a : AREAS) {
                List<Object> files = new ArrayList<>();
                for (int i = 2; i < a.length; i++) files.add(StandInServer.obj("key", a[i], "title", a[1] + " document" + (i > 2 ? " " + (i - 1) : ""), "type", "file"));
                areas.add(StandInServer.obj("id", a[0], "body", a[1], "requirements", StandInServer.obj(
                    "header", "Documents for " + a[1], "example", StandInServer.obj("title", a[1] + " document", "description", "A stamped copy", "sample_image", ""),
                    "files", files)));
            }
            return Reply.ok(StandInServer.obj("activity_areas", areas));
        }));
        server.route("GET", API, "nasia/v2/proxy/profile/questionnaires/full", withProfile((r, u, p) -> Reply.ok(p.get("questionnaire"))));
        server.route("POST", API, "nasia/v2/proxy/profile/questionnaires/full", withProfile((r, u, p) -> {
            Map<String, Object> q = r.json();
            if (blank(q.get("activity_area_id")) || blank(q.get("preferred_language")))
                return Reply.code(422, "Fill in every field of the questionnaire", null);
            if (!(q.get("phones") instanceof List)) q.put("phones", new ArrayList<>());
            p.put("questionnaire", q);
            return Reply.ok(q);
        }));
        server.route("POST", API, "nasia/v2/proxy/profile/files/per-activityarea", withProfile((r, u, p) -> upload(r, p, "activity")));
        server.route("POST", API, "nasia/v2/proxy/profile/files/{path}", withProfile((r, u, p) -> upload(r, p, r.var("path"))));
        server.route("POST", API, "nasia/v2/proxy/profile/files/{fileId}/delete", withProfile((r, u, p) -> {
            boolean removed = files(p).removeIf(f -> String.valueOf(f.get("id")).equals(r.var("fileId")));
            return removed ? Reply.ok(StandInServer.obj("id", Integer.parseInt(r.var("fileId")))) : Reply.code(404, "No such file", null);
        }));
        server.route("GET", API, "nasia/v2/proxy/profile/cards", withProfile((r, u, p) -> Reply.ok(p.get("cards"))));
        // The OTP, of the 6 digits the app's code screen takes (OtpUiState), goes to the user's phone (the server's SMS
        // outbox), as the card's bank would send it
        server.route("POST", API, "nasia/v2/proxy/profile/cards/request-attach", withProfile((r, u, p) -> {
            String number = String.valueOf(r.str("card_number")).replaceAll("[^0-9]", "");
            if (number.length() != 16 || blank(r.str("expire"))) return Reply.code(422, "Wrong card number or expiry date", null);
            p.put("pendingCard", number);
            state.sendCode(u.phone, 6);
            return Reply.ok(StandInServer.obj("phone", u.phone, "message", "Code sent", "transaction_id", number.hashCode() & 0xffff));
        }));
        server.route("POST", API, "nasia/v2/proxy/profile/cards/attach", withProfile((r, u, p) -> {
            Object number = p.get("pendingCard");
            if (number == null) return Reply.code(404, "No card waits for a code", null);
            if (!state.codeMatches(u.phone, r.str("otp"))) return Reply.code(400, "Wrong code", null);
            state.useCode(u.phone);
            p.remove("pendingCard");
            List<Object> cards = cards(p);
            String n = number.toString();
            cards.add(StandInServer.obj("id", cards.size() + 1, "client_id", u.id, "card_number", n.substring(0, 6) + "******" + n.substring(12),
                "type", n.startsWith("9860") ? "humo" : "uzcard", "is_main", cards.isEmpty(), "full_name", (u.firstName + " " + u.lastName).trim()));
            return Reply.code(200, "Card attached", null);
        }));
        // Review: every requirement met grants the limit (a base, and more for each contact phone given) at once
        server.route("POST", API, "nasia/v2/proxy/profile/request-review", withProfile((r, u, p) -> {
            for (Object q : requirements(p))
                if (!Boolean.TRUE.equals(((Map<?, ?>) q).get("value"))) return Reply.code(422, "Not every step is done: " + ((Map<?, ?>) q).get("key"), null);
            p.put("status", "IDENTIFIED");
            p.put("limit", GRANT_BASE + GRANT_PER_CONTACT * ((List<?>) ((Map<?, ?>) p.get("questionnaire")).get("phones")).size());
            return Reply.code(200, "Sent for review", null);
        }));
        server.route("GET", API, "nasia/v2/send/data", withProfile((r, u, p) -> Reply.ok(StandInServer.obj("access_token", "nasia-" + u.id, "client_id", u.id))));
    }

    /** What the server grants on review, in hundredths: a base and more for each contact phone the questionnaire gives. */
    static final long GRANT_BASE = 500_000_000L, GRANT_PER_CONTACT = 100_000_000L;
    /**
     * The activity areas the questionnaire offers: id, name and the keys of the files each needs (the first key also
     * the area's own), the second and later titled "<name> document 2" and on.
     */
    private static final Object[][] AREAS = {{1, "Employee", "employment_certificate"}, {2, "Entrepreneur", "business_license"}, {3, "Pensioner", "pension_certificate"},
        {4, "Freelancer", "freelance_contract", "freelance_invoice"}};

    private static boolean blank(Object v) { return v == null || v.toString().trim().isEmpty(); }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> files(Map<String, Object> p) {
        return (List<Map<String, Object>>) p.computeIfAbsent("files", k -> new CopyOnWriteArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> cards(Map<String, Object> p) { return (List<Object>) p.computeIfAbsent("cards", k -> new CopyOnWriteArrayList<>()); }

    /**
     * The steps the client must pass (keys as the app's Requirements names, lower case): MyID (done: the
     * server holds the user as identified, unless the profile's "myId" is false), the questionnaire with its
     * activity area's file, the contact phones, a card.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> requirements(Map<String, Object> p) {
        Map<String, Object> q = (Map<String, Object>) p.get("questionnaire");
        return List.of(StandInServer.obj("key", "my_id", "required", true, "value", !Boolean.FALSE.equals(p.get("myId"))),
            StandInServer.obj("key", "questionnaire", "required", true, "value", q != null && !files(p).isEmpty()),
            StandInServer.obj("key", "phones", "required", true, "value", q != null && !((List<?>) q.get("phones")).isEmpty()),
            StandInServer.obj("key", "card", "required", true, "value", !cards(p).isEmpty()));
    }

    private Reply upload(Request r, Map<String, Object> p, String kind) {
        if (!r.isMultipart() || !r.body.contains("filename=")) return Reply.code(422, "A file is required", null);
        List<Map<String, Object>> files = files(p);
        int id = 100 + files.size() + 1;
        Map<String, Object> f = StandInServer.obj("id", id, "link", "/files/" + id, "file_type_key", kind);
        files.add(f);
        return Reply.ok(f);
    }

    private static int intQuery(Request r, String name, int dflt) {
        try { return r.query(name) == null ? dflt : Integer.parseInt(r.query(name)); } catch (NumberFormatException e) { return dflt; }
    }

    private interface UserHandler { Reply handle(Request r, State.User u) throws Exception; }
    private interface ProfileHandler { Reply handle(Request r, State.User u, Map<String, Object> p) throws Exception; }

    private StandInServer.Handler signedIn(UserHandler h) {
        return r -> {
            State.User u = AuthRoutes.user(state, r);
            return u == null ? Reply.error(401, 401, "Unauthorized") : h.handle(r, u);
        };
    }

    private StandInServer.Handler withProfile(ProfileHandler h) {
        return signedIn((r, u) -> {
            Map<String, Object> p = profile(u);
            return p == null ? Reply.code(1574, "Client is not registered in installment", null) : h.handle(r, u, p);
        });
    }

    private Map<String, Object> profile(State.User u) { return state.installmentProfiles.get(u.id); }

    private List<Map<String, Object>> credits(State.User u) { return state.installmentCredits.getOrDefault(u.id, List.of()); }

    private Map<String, Object> find(State.User u, String id) {
        for (Map<String, Object> c : credits(u)) if (String.valueOf(c.get("id")).equals(id)) return c;
        return null;
    }

    private Map<String, Object> merchant(String id) {
        for (Map<String, Object> m : state.installmentMerchants) if (String.valueOf(m.get("id")).equals(id)) return m;
        return null;
    }

    private static List<String> tagIds(Map<String, Object> m) {
        List<String> ids = new ArrayList<>();
        for (Object t : (List<?>) m.get("tags")) ids.add(String.valueOf(((Map<?, ?>) t).get("id")));
        return ids;
    }

    /** The merchants' tags, each once, in the order the merchants name them (the categories' list). */
    private List<Object> tags() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map<String, Object> m : state.installmentMerchants) for (Object t : (List<?>) m.get("tags")) {
            Map<?, ?> tag = (Map<?, ?>) t;
            out.putIfAbsent(String.valueOf(tag.get("id")), StandInServer.obj("id", tag.get("id"), "name", tag.get("name"), "icon_name", ""));
        }
        return new ArrayList<>(out.values());
    }

    private static Map<String, Object> dictionary() {
        List<Object> regions = new ArrayList<>();
        for (String[] r : REGIONS) regions.add(StandInServer.obj("id", Integer.parseInt(r[0]), "body", r[1], "key", r[2]));
        List<Object> statuses = List.of(StandInServer.obj("id", 1, "body", "Employed", "name", "employed", "key", "employed"),
            StandInServer.obj("id", 2, "body", "Self-employed", "name", "self_employed", "key", "self_employed"));
        List<Object> languages = List.of(StandInServer.obj("id", 1, "body", "Тоҷикӣ", "key", "tj"), StandInServer.obj("id", 2, "body", "Русский", "key", "ru"));
        List<Object> marital = List.of(StandInServer.obj("id", 1, "body", "Single", "key", "single"),
            StandInServer.obj("id", 2, "body", "Married", "key", "married"));
        List<Object> areas = new ArrayList<>();
        for (Object[] a : AREAS) areas.add(StandInServer.obj("id", a[0], "body", a[1], "key", a[2]));
        // who a contact phone belongs to (the app offers friend, colleague ... for the second contact only)
        List<Object> contacts = List.of(StandInServer.obj("key", "parent", "body", "Parent"), StandInServer.obj("key", "friend", "body", "Friend"));
        return StandInServer.obj("regions", regions, "client_statuses", statuses, "marital_statuses", marital,
            "phone_contacts", contacts, "activity_areas", areas, "languages", languages,
            "fix_reasons", new ArrayList<>(), "relative_contact_count", 2);
    }

    // ---- credits: {id, number, merchant, total, percent (penalty, % of the overdue balance a day), issued, schedule}
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> schedule(Map<String, Object> c) { return (List<Map<String, Object>>) c.get("schedule"); }

    private static long paid(Map<String, Object> c) {
        long s = 0;
        for (Map<String, Object> row : schedule(c)) s += (Long) row.get("paid");
        return s;
    }

    static long balance(Map<String, Object> c) { return (Long) c.get("total") - paid(c); }

    private static Map<String, Object> credit(Map<String, Object> c) {
        long total = (Long) c.get("total"), paid = paid(c);
        List<Object> rows = new ArrayList<>();
        Map<String, Object> next = null;
        int k = 1; // number 1 is the contract's, which the app's readers leave out: the monthly instalments from 2
        for (Map<String, Object> row : schedule(c)) {
            long amount = (Long) row.get("amount"), p = (Long) row.get("paid");
            rows.add(StandInServer.obj("fully_paid_date", p >= amount ? row.get("date").toString() : null, "modifiers", new ArrayList<>(),
                "paid", p >= amount, "paid_amount", p, "paid_percent", amount == 0 ? 100 : p * 100 / amount, "payment_amount", amount,
                "payment_date", row.get("date").toString(), "payment_number", ++k, "payment_type", "monthly"));
            if (next == null && p < amount) next = StandInServer.obj("payment_amount", amount - p, "payment_date", row.get("date").toString());
        }
        String status = paid >= total ? "CLOSED" : penalties(c, LocalDate.now()).isEmpty() ? "ACTIVE" : "OVERDUE";
        return StandInServer.obj("application_id", c.get("id"), "contract_date", c.get("issued").toString(),
            "contract_number", c.get("number"), "closed_at", null, "id", c.get("id"),
            "info_credit", StandInServer.obj("credit_title", c.get("merchant"), "application_items", List.of(StandInServer.obj(
                "application_id", c.get("id"), "category_name", "", "good_name", c.get("goods"), "price", total, "id", c.get("id"),
                "quantity", 1, "sku", ""))),
            "duration", schedule(c).size(), "meta", StandInServer.obj("balance", total - paid, "completion", (int) (paid * 100 / total)),
            "next_payment", next, "penalty_percent", c.get("percent"), "pf", false, "status_key", status,
            "total_amount", total, "total_paid_amount", paid, "schedule_cup_payments", rows, "qr_code_url", "", "type", "installment");
    }

    /**
     * One row a day that an instalment stays overdue, from the day after its date up to today: the
     * overdue balance that day and the penalty on it (percent of it); the day as both apps read it, a UTC timestamp.
     */
    static List<Object> penalties(Map<String, Object> c, LocalDate today) {
        List<Object> out = new ArrayList<>();
        LocalDate first = null;
        for (Map<String, Object> row : schedule(c))
            if ((Long) row.get("paid") < (Long) row.get("amount")) { first = (LocalDate) row.get("date"); break; }
        if (first == null) return out;
        int percent = ((Number) c.get("percent")).intValue();
        for (LocalDate day = first.plusDays(1); !day.isAfter(today); day = day.plusDays(1)) {
            long overdue = 0;
            for (Map<String, Object> row : schedule(c))
                if (((LocalDate) row.get("date")).isBefore(day)) overdue += (Long) row.get("amount") - (Long) row.get("paid");
            if (overdue > 0) out.add(StandInServer.obj("balance", overdue, "date", day + "T00:00:00.0000000Z", "amount", overdue * percent / 100));
        }
        return out;
    }

    // ---- set-up (tests)
    /** Registers the user with the installment service: status (CREATED, IDENTIFIED, ...) and the limit granted. */
    public static Map<String, Object> openProfile(State state, State.User u, String status, long limit) {
        Map<String, Object> p = StandInServer.obj("status", status, "limit", limit, "passport", "A" + (1000000 + u.id));
        state.installmentProfiles.put(u.id, p);
        return p;
    }

    /**
     * A credit of total for goods bought at a shop, repaid in months equal parts, the first due firstDue; penalty percent of
     * the overdue balance a day.
     */
    public static Map<String, Object> addCredit(State state, State.User u, String merchant, String goods, long total, int months,
                                                LocalDate firstDue, int percent) {
        List<Map<String, Object>> list = state.installmentCredits.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
        List<Map<String, Object>> schedule = new ArrayList<>();
        long part = total / months;
        for (int k = 0; k < months; k++)
            schedule.add(StandInServer.obj("date", firstDue.plusMonths(k), "amount", k < months - 1 ? part : total - part * (months - 1), "paid", 0L));
        int id = 5000 + 100 * u.id + list.size();
        Map<String, Object> c = StandInServer.obj("id", id, "number", "NS-" + id, "merchant", merchant, "goods", goods, "total", total,
            "percent", percent, "issued", firstDue.minus(1, ChronoUnit.MONTHS), "schedule", schedule);
        list.add(c);
        return c;
    }

    /** A shop selling on installment: its tag (category), the regions it has stores in and its terms in months. */
    public static Map<String, Object> addMerchant(State state, int id, String name, int tagId, String tagName,
                                                  List<String> regions, List<Integer> durations) {
        List<Object> stores = new ArrayList<>();
        for (String region : regions) stores.add(StandInServer.obj("id", id * 10 + stores.size(), "address", name + ", " + region,
            "region", region, "lat", "38.56", "lng", "68.78", "phone", "", "name", name));
        Map<String, Object> m = StandInServer.obj("id", id, "name", name,
            "tags", List.of(StandInServer.obj("id", (long) tagId, "name", tagName, "body", tagName)),
            "regions", regions, "durations", durations, "stores", stores);
        state.installmentMerchants.add(m);
        return m;
    }
}
