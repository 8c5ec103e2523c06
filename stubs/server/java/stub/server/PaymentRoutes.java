// Part of the stand-in backend (see StandInServer): the TJ payments. The provider
// catalogue (ProviderApi: categories, categories/search, providers/{path}, providers/suggest,
// providers/mobile-operator/{phone}) and the payments against it (PaymentApi: v1.1/payment/check,
// v1.1/payment/pay, frequentTransfers, frequentPayments, tranches, invoice/check/{id},
// invoice/createOrder), and the user's favourites and homes (FavoriteApi, MyHomeApi: favorites, favorites/{id},
// favorites/categories[/{id}]), kept in State.favorites and State.homes. A check looks the account up in State.providerAccounts; a payment checks
// the account, debits the chosen card or wallet the amount and the provider's commission (FEES; State.addTransaction) and
// records the operation.
package stub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stub.server.StandInServer.Handler;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class PaymentRoutes implements StandInServer.Routes {
    public static final String[] V11 = {"/api/mobi/v1.1/", "/api/app/v1.1/"};
    /** Categories: {id, title, img, mobile}. */
    public static final Object[][] CATEGORIES = {
        {1, "Mobile", "mobile.png", true}, {2, "Internet and TV", "internet.png", false}, {3, "Utilities", "utilities.png", false},
        {4, "Banks and loans", "banks.png", false}, {5, "Education", "education.png", false},
    };
    /** Providers: {id, category, title, field title, prefix, regex, checked account, phone prefixes (mobile)}. */
    public static final Object[][] PROVIDERS = {
        {101, 1, "Mobile operator 1", "Phone number", "+992", "^[0-9]{9}$", false, "90,91,55"},
        {102, 1, "Mobile operator 2", "Phone number", "+992", "^[0-9]{9}$", false, "92,93,98"},
        {201, 2, "Home internet", "Contract number", "", "^[0-9]{4,12}$", false, ""},
        {301, 3, "Electricity", "Personal account", "", "^[0-9]{6,12}$", true, ""},
        {302, 3, "Water", "Personal account", "", "^[0-9]{6,12}$", true, ""},
        {9, 4, "Loan repayment", "Credit number", "", "^[0-9]{6,20}$", false, ""},
        {10, 4, "Account top-up", "Account number", "", "^[0-9]{6,20}$", false, ""},
        {17, 4, "Invoice payment", "Invoice number", "", "^[0-9]{4,20}$", true, ""},
        {501, 5, "University fees", "Student number", "", "^[0-9]{4,12}$", false, ""},
        {303, 3, "Gas", "Personal account", "", "^[0-9]{6,12}$", true, ""},
        {304, 5, "Property tax", "Taxpayer number", "", "^[0-9]{9}$", false, ""},
    };
    /** Commission tiers: {provider id, amount from, amount to (both inclusive), percent, fixed fee}; a fixed fee comes before the percent. */
    public static final Object[][] FEES = {
        {303, 1, 5000, 0.0, 3.0},
    };
    /** The amounts one payment may carry, in somoni. */
    public static final int MIN_AMOUNT = 1, MAX_AMOUNT = 5000;
    public static final int NO_ACCOUNT = 1530, NO_FUNDS = 1520;

    private StandInServer server;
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
        this.server = server;
        this.state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("GET", p, "categories", r -> Reply.ok(categories(r)));
        server.route("POST", p, "categories/search", r -> Reply.ok(search(r)));
        server.route("GET", p, "providers/{path}", r -> {
            Object[] x = provider(r.var("path"));
            return x == null ? Reply.code(404, "Provider not found", null)
                : Reply.ok(StandInServer.obj("provider", providerJson(x, currency(r)), "imgBaseUrl", base(r)));
        });
        server.route("GET", p, "providers/mobile-operator/{phone}", r -> {
            Object[] x = operator(r.var("phone"));
            return x == null ? Reply.code(404, "The operator of this number is unknown", null)
                : Reply.ok(StandInServer.obj("provider", providerJson(x, currency(r)), "imgBaseUrl", base(r)));
        });
        server.route("POST", p, "providers/suggest", signedIn((r, u) -> {
            String name = r.str("providerName");
            if (name == null || name.isBlank()) return Reply.code(400, "Name the provider", null);
            state.suggestedProviders.add(name.trim());
            return Reply.ok(null);
        }));
        // The payment screen asks for the user's installment (Salom) card: SalomRoutes answers from the user's line
        server.route("POST", V11, "payment/check", signedIn((r, u) -> check(r)));
        server.route("POST", V11, "payment/pay", signedIn(this::pay));
        // the UZ shell pays through v2 (uz/payment PaymentApi) with the same body, confirmed by a code sent to the phone
        server.route("POST", TransferRoutes.V2, "payment/pay", signedIn(this::payWithCode));
        server.route("POST", p, "invoice/createOrder", signedIn(this::pay));
        server.route("GET", p, "invoice/check/{id}", signedIn((r, u) -> {
            State.Invoice i = state.invoices.get(r.var("id"));
            if (i == null || i.paid) return Reply.code(NO_ACCOUNT, "Invoice not found or already paid", null);
            return Reply.ok(i.merchant + ", " + i.amount + " TJS");
        }));
        // favourites and homes (FavoriteApi, MyHomeApi): the user's own, kept in State
        server.route("GET", p, "favorites", signedIn(this::favorites));
        server.route("POST", p, "favorites", signedIn((r, u) -> saveFavorites(r, u, true)));
        server.route("PUT", p, "favorites", signedIn((r, u) -> saveFavorites(r, u, false)));
        // v2 (FavoriteApi.createFavoriteUz, the UZ shell's My Home adding a bill): a known uuid is updated, a new one made
        server.route("POST", new String[]{"/api/mobi/v2/", "/api/app/v2/"}, "favorites", signedIn((r, u) -> saveFavorites(r, u, null)));
        server.route("DELETE", p, "favorites/{id}", signedIn((r, u) -> {
            Map<String, Object> f = favorite(u, r.var("id"));
            if (f == null) return Reply.code(404, "Favorite not found", null);
            state.favorites(u).remove(f);
            return Reply.code(200, "Favorite deleted", null);
        }));
        server.route("GET", p, "favorites/categories", signedIn((r, u) -> Reply.ok(sorted(state.homes(u)))));
        server.route("POST", p, "favorites/categories", signedIn((r, u) -> {
            String title = r.str("title");
            if (title == null || title.isBlank()) return Reply.code(1400, "Name the home", null);
            Map<String, Object> h = StandInServer.obj("categoryId", state.nextId(), "title", title.trim(), "order", state.homes(u).size());
            state.homes(u).add(h);
            return Reply.ok(h);
        }));
        server.route("PUT", p, "favorites/categories/{id}", signedIn((r, u) -> {
            Map<String, Object> h = home(u, r.var("id"));
            String title = r.str("title");
            if (h == null) return Reply.code(404, "Home not found", null);
            if (title == null || title.isBlank()) return Reply.code(1400, "Name the home", null);
            h.put("title", title.trim());
            return Reply.ok(h);
        }));
        server.route("DELETE", p, "favorites/categories/{id}", signedIn((r, u) -> {
            Map<String, Object> h = home(u, r.var("id"));
            if (h == null) return Reply.code(404, "Home not found", null);
            state.homes(u).remove(h);
            state.favorites(u).removeIf(f -> String.valueOf(h.get("categoryId")).equals(String.valueOf(f.get("categoryId"))));
            return Reply.code(200, "Home deleted", null);
        }));
        // UserCreditsApi credits/payment: a credit's tranche paid from a card or the wallet (CreditsPayScreen)
        server.route("POST", p, "credits/payment", signedIn(this::payCredit));
        server.route("POST", p, "frequentTransfers", signedIn(this::frequent));
        server.route("POST", p, "frequentPayments", signedIn(this::topPayments));
        // tranches: the user's Salom line when it is the line asked for (SalomStatusScreen's account check), else none
        server.route("POST", p, "tranches", signedIn((r, u) -> {
            Map<String, Object> line = state.salomLines.get(u.id);
            List<Object> lines = new ArrayList<>();
            if (line != null && String.valueOf(line.get("number")).equals(r.str("creditLine")))
                lines.add(StandInServer.obj("creditLineNumber", line.get("number"), "tranches", new ArrayList<>()));
            return Reply.ok(StandInServer.obj("creditLines", lines, "creditsWithoutCreditLine", new ArrayList<>()));
        }));
    }

    /** The bank's cash desks where the wallet is topped up: {city, office, address, phone, hours}. */
    public static final String[][] CASH_DESKS = {
        {"Dushanbe", "Central office", "Rudaki avenue 1", "+992 44 600 00 01", "08:00-17:00"},
        {"Dushanbe", "Sino branch", "Sino street 12", "+992 44 600 00 02", "08:00-17:00"},
        {"Khujand", "Khujand branch", "Lenin street 5", "+992 34 600 00 03", "08:00-16:00"},
    };

    /** UI config topUps (UiSectionsModel.topUps): the wallet's top-up ways, the cash desks grouped by city. */
    public static List<Object> topUps(Request r) {
        Map<String, List<Object>> byCity = new LinkedHashMap<>();
        for (String[] d : CASH_DESKS)
            byCity.computeIfAbsent(d[0], c -> new ArrayList<>()).add(StandInServer.obj("address", d[2], "contactPhone", d[3],
                "latitude", "38.5598", "longitude", "68.7870", "name", d[1], "workingHours", d[4]));
        List<Object> sections = new ArrayList<>();
        byCity.forEach((city, items) -> sections.add(StandInServer.obj("title", city, "action", null, "actionLbl", null,
            "type", "city", "items", items)));
        String img = "http://" + r.header("Host") + "/static/ui/";
        List<Object> bodies = new ArrayList<>();
        bodies.add(StandInServer.obj("id", 1, "description", "Cash at the bank's cash desks", "text", "Cash desks", "type", "alifBank",
            "action", "", "img", img + "cash.png", "payload", StandInServer.obj("description", "Top up the wallet with cash at a cash desk",
                "sections", sections)));
        bodies.add(StandInServer.obj("id", 2, "description", "Cash in a payment terminal", "text", "Terminals", "type", "terminals",
            "action", "", "img", img + "terminal.png", "payload", null));
        bodies.add(StandInServer.obj("id", 3, "description", "From a card of another bank", "text", "Linked card", "type", "linkedCard",
            "action", "", "img", img + "card.png", "payload", null));
        List<Object> out = new ArrayList<>();
        out.add(StandInServer.obj("bodies", bodies));
        return out;
    }

    static String base(Request r) {
        String h = r.header("Host");
        return "http://" + (h == null ? "127.0.0.1" : h) + "/static/providers/";
    }

    static Object[] provider(String id) {
        for (Object[] x : PROVIDERS) if (String.valueOf(x[0]).equals(id)) return x;
        return null;
    }

    /** The mobile provider whose phone prefixes hold the number's first two digits after the country code. */
    static Object[] operator(String phone) {
        String d = State.norm(phone);
        if (d.length() > 9) d = d.substring(d.length() - 9);
        if (d.length() != 9) return null;
        for (Object[] x : PROVIDERS)
            for (String pre : String.valueOf(x[7]).split(","))
                if (!pre.isEmpty() && d.startsWith(pre)) return x;
        return null;
    }

    static Map<String, Object> categoryJson(Object[] c, int index) {
        return StandInServer.obj("id", c[0], "title", c[1], "parent", 0, "img", c[2], "index", index,
            "info", StandInServer.obj("mobile", c[3]), "type", "category", "cashBackRate", null, "cashBackLimit", null, "serviceName", null);
    }

    /** The asking user's currency: the UZ shell's users (country 2) pay in UZS, the others in TJS. */
    private String currency(Request r) {
        State.User u = AuthRoutes.user(state, r);
        return u != null && u.countryId == 2 ? "UZS" : "TJS";
    }

    /** A provider as the catalogue lists it, priced in [currency]. */
    static Map<String, Object> providerJson(Object[] p, String currency) {
        int cat = (Integer) p[1];
        String catName = "";
        for (Object[] c : CATEGORIES) if ((Integer) c[0] == cat) catName = (String) c[1];
        List<Object> fields = new ArrayList<>();
        fields.add(StandInServer.obj("id", "account", "title", p[3], "prefix", p[4], "functionalPrefix", new ArrayList<>(),
            "keyboard", "number", "regex", p[5], "mask", "", "value", "", "selectedPrefix", ""));
        if ((Integer) p[0] == 10) // the account top-up also asks for a comment (TopUpAccountsScreen's second field)
            fields.add(StandInServer.obj("id", "comment", "title", "Comment", "prefix", "", "functionalPrefix", new ArrayList<>(),
                "keyboard", "text", "regex", "", "mask", "", "value", "", "selectedPrefix", ""));
        List<Object> limiting = new ArrayList<>();
        if ((Integer) p[0] != 501) // University fees names no limits
            limiting.add(StandInServer.obj("currency", "TJS", "min", MIN_AMOUNT, "max", MAX_AMOUNT));
        boolean checked = (Boolean) p[6];
        Map<String, Object> info = StandInServer.obj("checkRequest", checked, "accountInfo", checked, "objectInfo", (Integer) p[0] == 304,
            "canCancel", false, "canCorrect", false, "correctionPeriod", 0, "disableDecimal", false, "operationType", 0,
            "salom", null, "qr", null, "installment", null, "balance", false, "isBml", (Integer) p[0] == 501, // University fees: on installment too
            "storeId", null, "merchantId", null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p[0]);
        m.put("categoryId", cat);
        m.put("categoryName", catName);
        m.put("title", p[2]);
        m.put("index", 0);
        m.put("img", p[0] + ".png");
        m.put("currency", currency);
        m.put("fields", fields);
        m.put("limiting", limiting);
        m.put("info", info);
        List<Object> tiers = new ArrayList<>(), commissions = new ArrayList<>();
        for (Object[] f : FEES)
            if (f[0].equals(p[0])) tiers.add(StandInServer.obj("totalFrom", f[1], "totalTo", f[2], "percent", f[3], "fixed", f[4]));
        if (!tiers.isEmpty()) commissions.add(StandInServer.obj("feetype", "tiers", "paymentMethod", "any", "fee", tiers));
        m.put("commissions", commissions);
        m.put("type", "provider");
        m.put("cashBackRate", "0");
        m.put("cashBackLimit", "");
        m.put("txnType", "payment");
        m.put("rule", null);
        m.put("serviceName", null);
        m.put("providerId", String.valueOf(p[0]));
        return m;
    }

    /** categories?parent=N: the top categories (0), or a category's providers. */
    private Map<String, Object> categories(Request r) {
        int parent;
        try { parent = Integer.parseInt(String.valueOf(r.query("parent"))); } catch (NumberFormatException e) { parent = 0; }
        List<Object> cats = new ArrayList<>(), provs = new ArrayList<>();
        String currency = currency(r);
        if (parent == 0) for (int k = 0; k < CATEGORIES.length; k++) cats.add(categoryJson(CATEGORIES[k], k));
        else for (Object[] p : PROVIDERS) if ((Integer) p[1] == parent) provs.add(providerJson(p, currency));
        return StandInServer.obj("baseurl", base(r), "categories", cats, "providers", provs);
    }

    /**
     * categories/search {rowsOffset, rowsLimit, search}: categories and providers whose title holds the text, one page
     * (a user whose config has "moreProviders" n also finds the providers "Tuition 1" to "Tuition n" of Education;
     * one whose config has "functionalPrefix", a list, finds each provider's account field with those prefixes to pick).
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> search(Request r) {
        String text = String.valueOf(r.str("search")).trim().toLowerCase();
        int offset = (int) r.num("rowsOffset", 0), limit = (int) r.num("rowsLimit", 10);
        List<Object> cats = new ArrayList<>(), provs = new ArrayList<>();
        for (int k = 0; k < CATEGORIES.length; k++)
            if (offset == 0 && String.valueOf(CATEGORIES[k][1]).toLowerCase().contains(text)) cats.add(categoryJson(CATEGORIES[k], k));
        List<Object[]> all = new ArrayList<>(List.of(PROVIDERS));
        State.User u = AuthRoutes.user(state, r);
        Object more = u == null ? null : u.config.get("moreProviders");
        for (int k = 1; more != null && k <= (Integer) more; k++)
            all.add(new Object[]{600 + k, 5, "Tuition " + k, "Student number", "", "^[0-9]{4,12}$", false, ""});
        Object prefixes = u == null ? null : u.config.get("functionalPrefix");
        int seen = 0;
        String currency = currency(r);
        for (Object[] p : all)
            if (String.valueOf(p[2]).toLowerCase().contains(text) && seen++ >= offset && provs.size() < limit) {
                Map<String, Object> m = providerJson(p, currency);
                if (prefixes != null) ((Map<String, Object>) ((List<Object>) m.get("fields")).get(0)).put("functionalPrefix", prefixes);
                provs.add(m);
            }
        return StandInServer.obj("baseurl", base(r), "categories", cats, "providers", provs);
    }

    /** The account a request names, without the provider field's prefix and spaces. */
    private static String account(Object[] p, String dest) {
        String a = dest == null ? "" : dest.replace(" ", "");
        String prefix = String.valueOf(p[4]);
        if (!prefix.isEmpty() && a.startsWith(prefix)) a = a.substring(prefix.length());
        return a;
    }

    /** The provider's commission on [amount]: the last tier holding it, its fixed fee, else its percent; none without a tier. */
    static BigDecimal fee(Object[] p, BigDecimal amount) {
        BigDecimal fee = BigDecimal.ZERO;
        for (Object[] f : FEES)
            if (f[0].equals(p[0]) && amount.compareTo(BigDecimal.valueOf((Integer) f[1])) >= 0
                && amount.compareTo(BigDecimal.valueOf((Integer) f[2])) <= 0)
                fee = (Double) f[4] > 0 ? BigDecimal.valueOf((Double) f[4])
                    : amount.multiply(BigDecimal.valueOf((Double) f[3])).movePointLeft(2).setScale(2, java.math.RoundingMode.HALF_UP);
        return fee;
    }

    /** null when the provider takes the account, else why not. */
    private String refusal(Object[] p, String account) {
        if (!account.matches(String.valueOf(p[5]))) return "The account number is not valid for " + p[2];
        if ((Boolean) p[6] && !state.providerAccounts.containsKey(p[0] + ":" + account))
            return "Account " + account + " is not found at " + p[2];
        return null;
    }

    /** payment/check {destAccount, providerId}: the account holder (CheckAccountPayload as the info text). */
    private Reply check(Request r) {
        Object[] p = provider(String.valueOf(r.num("providerId", -1)));
        if (p == null) return Reply.code(404, "Provider not found", null);
        String account = account(p, r.str("destAccount"));
        String why = refusal(p, account);
        if (why != null) return Reply.code(NO_ACCOUNT, why, null);
        String holder = state.providerAccounts.getOrDefault(p[0] + ":" + account, "");
        String info = StandInServer.json(StandInServer.obj("message", holder.isEmpty() ? account : holder,
            "invoice_amount", null, "loanBalance", null));
        // the property tax (304) names its tax offices, one to pick
        List<Object> offices = (Integer) p[0] == 304 ? List.of(StandInServer.obj("kpp", "770401001", "AddressKPP", "Rudaki avenue 1",
            "bic", "350101369", "account", "20202972300000001", "code", "1", "region_code", "01", "amount", "0")) : null;
        return Reply.ok(StandInServer.obj("info", info, "objectInfo", offices, "extraInfo", null));
    }

    /** payment/pay and invoice/createOrder: checks, then debits the source (amount in dirams) and records the payment. */
    private Reply pay(Request r, State.User u) {
        Object[] p = provider(String.valueOf(r.num("providerId", -1)));
        if (p == null) return Reply.code(404, "Provider not found", null);
        String account = account(p, r.str("destAccount"));
        State.Invoice invoice = null;
        if ((Integer) p[0] == 17) {
            invoice = state.invoices.get(account);
            if (invoice == null || invoice.paid) return Reply.code(NO_ACCOUNT, "Invoice not found or already paid", null);
        } else {
            String why = refusal(p, account);
            if (why != null) return Reply.code(NO_ACCOUNT, why, null);
        }
        if ("installments".equals(r.str("sourceAccountType"))) return SalomRoutes.payFromLine(state, u, r, String.valueOf(p[2]), account);
        Map<String, Object> card = state.card(u, String.valueOf(r.str("sourceAccount")));
        if (card == null) return Reply.code(404, "The payment method is not found", null);
        BigDecimal amount = new BigDecimal(String.valueOf(r.num("amount", 0))).movePointLeft(2);
        if (amount.compareTo(BigDecimal.valueOf(MIN_AMOUNT)) < 0 || amount.compareTo(BigDecimal.valueOf(MAX_AMOUNT)) > 0)
            return Reply.code(1510, "The amount is outside the provider's limits", null);
        if (invoice != null && amount.compareTo(invoice.amount) != 0) return Reply.code(1510, "Pay the invoice's amount", null);
        BigDecimal fee = fee(p, amount); // debited with the amount
        if (new BigDecimal(String.valueOf(card.get("balance"))).compareTo(amount.add(fee)) < 0)
            return Reply.code(NO_FUNDS, "Not enough money on the account", null);
        Map<String, Object> t = state.addTransaction(u, String.valueOf(card.get("id")), amount.add(fee).negate().toPlainString(), String.valueOf(p[2]));
        t.put("providerId", p[0]);
        t.put("destAccount", account);
        t.put("commission", fee.toPlainString());
        t.put("providerFuncPrefix", r.str("providerFuncPrefix") == null ? "" : r.str("providerFuncPrefix"));
        if (invoice != null) invoice.paid = true;
        Map<String, Object> m = StandInServer.obj("code", 200, "message", "Payment accepted", "payerAccount", card.get("id"),
            "payeeAccount", account, "checkoutId", t.get("transactionId"), "type", "payment", "method", r.str("sourceAccountType"),
            "gate", r.str("sourceAccountGate"), "serviceId", p[0], "desc", p[2], "amount", amount.toPlainString(), "comission", fee.doubleValue(),
            "parent", p[1], "payload", null);
        return Reply.raw(200, StandInServer.json(m));
    }

    /**
     * v2/payment/pay {..., otp}: without otp a code goes to the user's phone (201, the app asks for it); a wrong code is
     * refused (1506); with the right one the payment is made as pay does, the operation's id in payload.id.
     */
    private Reply payWithCode(Request r, State.User u) {
        String otp = r.str("otp");
        if (otp == null || otp.isBlank()) {
            state.sendCode(u.phone);
            return Reply.code(201, "Enter the code sent to your phone", null);
        }
        if (!state.codeMatches(u.phone, otp)) return Reply.code(1506, "The code is wrong", null);
        state.useCode(u.phone);
        int before = u.transactions.size();
        Reply paid = pay(r, u);
        if (u.transactions.size() == before) return paid;
        Object id = u.transactions.get(u.transactions.size() - 1).get("transactionId");
        return Reply.code(200, "Payment accepted", StandInServer.obj("id", Long.parseLong(String.valueOf(id))));
    }

    /** credits/payment {sourceAccount, destAccount (the credit's number), amount in dirams}: debits the source, pays the schedule. */
    private Reply payCredit(Request r, State.User u) {
        synchronized (state) {
            Map<String, Object> credit = null;
            for (Map<String, Object> c : state.credits.getOrDefault(u.id, List.of()))
                if (String.valueOf(c.get("number")).equals(r.str("destAccount"))) credit = c;
            Map<String, Object> card = state.card(u, String.valueOf(r.str("sourceAccount")));
            if (credit == null || card == null) return Reply.code(NO_ACCOUNT, "No such credit or payment method", null);
            BigDecimal amount = new BigDecimal(String.valueOf(r.num("amount", 0))).movePointLeft(2);
            if (new BigDecimal(String.valueOf(card.get("balance"))).compareTo(amount) < 0)
                return Reply.code(NO_FUNDS, "Not enough money on the account", null);
            if (!SalomRoutes.pay(credit, amount, String.valueOf(r.str("sourceAccountType"))))
                return Reply.code(1510, "The amount is more than the credit's balance", null);
            state.addTransaction(u, String.valueOf(card.get("id")), amount.negate().toPlainString(), "Credit " + credit.get("number"));
            return Reply.ok(StandInServer.obj("orderId", r.str("orderId")));
        }
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        out.sort((x, y) -> Long.compare(((Number) x.get("order")).longValue(), ((Number) y.get("order")).longValue()));
        return out;
    }

    private Map<String, Object> favorite(State.User u, String uuid) {
        for (Map<String, Object> f : state.favorites(u)) if (String.valueOf(f.get("uuid")).equals(uuid)) return f;
        return null;
    }

    private Map<String, Object> home(State.User u, String id) {
        for (Map<String, Object> h : state.homes(u)) if (String.valueOf(h.get("categoryId")).equals(id)) return h;
        return null;
    }

    /** favorites[?categoryId][?type&search]: the user's favourites by order, those of one home (404 when it has none). */
    private Reply favorites(Request r, State.User u) {
        String cat = r.query("categoryId"), type = r.query("type"), search = r.query("search");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : sorted(state.favorites(u))) {
            if (cat != null && !cat.equals(String.valueOf(f.get("categoryId")))) continue;
            if (type != null && !type.equals(String.valueOf(f.get("type")))) continue;
            if (search != null && !String.valueOf(f.get("title")).toLowerCase().contains(search.toLowerCase())) continue;
            out.add(f);
        }
        if (cat != null && out.isEmpty()) return Reply.code(404, "The home has no payments", null);
        return Reply.ok(out);
    }

    /** POST (new) or PUT (changed, by uuid) favorites [FavoritePayLoad...]: each needs a title and an account; create null: either. */
    @SuppressWarnings("unchecked")
    private Reply saveFavorites(Request r, State.User u, Boolean upsert) {
        Object body = StandInServer.parse(r.body);
        if (!(body instanceof List)) return Reply.code(400, "A list of favorites is expected", null);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<Object>) body) {
            Map<String, Object> in = (Map<String, Object>) o;
            String uuid = String.valueOf(in.get("uuid"));
            Map<String, Object> f = favorite(u, uuid);
            boolean create = upsert == null ? f == null : upsert;
            if (create ? f != null : f == null) return Reply.code(create ? 409 : 404, create ? "Favorite exists" : "Favorite not found", null);
            for (String k : new String[]{"title", "payeeAccount"})
                if (in.containsKey(k) && String.valueOf(in.get(k)).isBlank() || create && !in.containsKey(k))
                    return Reply.code(1400, "The favorite needs a " + k, null);
            if (create) {
                f = new java.util.concurrent.ConcurrentHashMap<>();
                f.put("id", state.nextId());
                f.put("order", state.favorites(u).size());
                f.put("categoryId", 0);
                f.put("type", "");
                state.favorites(u).add(f);
            }
            for (Map.Entry<String, Object> e : in.entrySet()) if (e.getValue() != null) f.put(e.getKey(), e.getValue());
            out.add(f);
        }
        return Reply.code(200, !Boolean.FALSE.equals(upsert) ? "Favorite saved" : "Favorite updated", out);
    }

    /** frequentTransfers {providerID, limit}: the user's last payments to the provider, one per account and amount. */
    private Reply frequent(Request r, State.User u) {
        if (r.num("providerID", -1) < 0) return Reply.ok(TransferRoutes.frequent(u, r.str("destAccountType"), (int) r.num("limit", 20)));
        long providerId = r.num("providerID", -1), limit = r.num("limit", 5);
        List<Object> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int k = u.transactions.size() - 1; k >= 0 && out.size() < limit; k--) {
            Map<String, Object> t = u.transactions.get(k);
            if (!String.valueOf(t.get("providerId")).equals(String.valueOf(providerId))) continue;
            String key = t.get("destAccount") + "/" + t.get("amount");
            if (seen.contains(key)) continue;
            seen.add(key);
            out.add(StandInServer.obj("id", Integer.parseInt(String.valueOf(t.get("transactionId"))), "destAccount", t.get("destAccount"),
                "destAccountName", t.get("destAccountName"), "destAccountDisplayName", t.get("destAccountDisplayName"),
                "destAccountType", "service", "destAccountGate", "", "destAccountAddressMethod", "", "amount", t.get("amount"),
                "providerID", providerId, "providerFuncPrefix", t.get("providerFuncPrefix"), "type", "ACCOUNT"));
        }
        return Reply.ok(out);
    }

    /** frequentPayments: the providers the user paid most often. */
    private Reply topPayments(Request r, State.User u) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Map<String, Object> t : u.transactions) count.merge(String.valueOf(t.get("providerId")), 1, Integer::sum);
        List<Object> out = new ArrayList<>();
        String currency = currency(r);
        count.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            Object[] p = provider(e.getKey());
            if (p != null && out.size() < 5) out.add(providerJson(p, currency));
        });
        return Reply.ok(out);
    }
}
