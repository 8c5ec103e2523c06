// Part of the stand-in backend (see StandInServer): what the TJ home asks for once a user is
// signed in (SplashActivity -> HomeActivity -> RootFragment and its tabs Home, Payment, Bank,
// History): app data and UI config (ConfigApi.getAppDataAsync, UIApi), the profile (profile host,
// ProfileApi), cards and wallet with balances and statuses (CardApi), provider categories,
// subscription, favourite balances, currency rates, payment methods, deposits and the history list (stories,
// mini apps, banners, news, prayer times and onboarding are HomeContentRoutes', top cashbacks
// CashBackRoutes', the favourites PaymentRoutes'). Each answer is built from State for the token's user, in the JSON of the models
// in core/model (envelope {code, message, payload}).
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stub.server.StandInServer.Handler;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class HomeRoutes implements StandInServer.Routes {
    public static final String[] V3 = {"/api/mobi/v3/", "/api/app/v3/"};
    public static final String[] PROFILE = {"/api/app-profile-tj/v1/", "/api/app-profile-uz/v1/", "/api/app-profile-ru/v1/"};
    /** Cache versions of AppDataCacheVersions: the app reloads its UI/providers/stories when they change. */
    public static final String UI_VERSION = "1", PROVIDER_VERSION = "1", STORY_VERSION = "1", MINI_APP_VERSION = "1";

    private StandInServer server;
    private State state;

    /** A handler that needs the signed-in user. */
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
        server.route("GET", "/static/*", r -> Reply.raw(204, "").header("Cache-Control", "max-age=3600"));
        // config and UI
        server.route("GET", p, "appData", signedIn(this::appData));
        server.route("GET", p, "ui", signedIn((r, u) -> Reply.ok(ui(r))));
        server.route("POST", p, "version/history", r -> Reply.ok(new ArrayList<>()));
        // profile host (a user whose config has profileRefused is refused it)
        server.route("GET", PROFILE, "profile", signedIn((r, u) -> Boolean.TRUE.equals(u.config.get("profileRefused"))
            ? Reply.code(500, "The profile is unavailable", null) : Reply.ok(profile(u))));
        // cards, wallet, balances
        server.route("GET", p, "cardsAndAccounts", signedIn((r, u) -> Reply.ok(state.cards(u))));
        server.route("GET", p, "cards", signedIn((r, u) -> Reply.ok(state.cards(u))));
        server.route("PUT", p, "cardsAndAccounts", signedIn(this::editCardsAndAccounts));
        server.route("GET", p, "cards/status", signedIn(this::cardStatuses));
        server.route("GET", p, "card/{id}/balance", signedIn(this::balance));
        server.route("GET", p, "card-orders", signedIn((r, u) -> Reply.ok(CardRoutes.orderedCards(state, u))));
        server.route("GET", p, "card/nasia", signedIn((r, u) -> { // the installment limit, in hundredths
            Map<String, Object> n = state.installmentProfiles.get(u.id);
            return n == null ? Reply.code(404, "No installment limit", null)
                : Reply.ok(StandInServer.obj("id", u.id, "userID", u.id, "limit", n.get("limit"), "limitsProfileID", u.id));
        }));
        server.route("POST", p, "paymentMethods", signedIn((r, u) -> Reply.ok(paymentMethods(u))));
        // home content
        server.route("GET", p, "subscriptions", signedIn((r, u) -> Reply.ok(StandInServer.obj("status", "inactive", "planId", 0,
            "freeDebitCardAvailable", false, "freeDebitCardBrand", null, "planName", null, "freeDebitCardBrandType", null))));
        server.route("GET", p, "favorites/balance", signedIn((r, u) -> Reply.ok(new ArrayList<>())));
        server.route("GET", p, "currencyRates", r -> Reply.ok(StandInServer.obj("tjs", rates("TJS", RATES), "uzs", rates("UZS", UZS_RATES))));
        server.route("GET", p, "currencyRates/converter", r -> Reply.ok(converter(r)));
        // history
        server.route("POST", V3, "history", signedIn(this::history));
        server.route("POST", p, "history", signedIn(this::history)); // the older HistoryApi (history/HistoryFragment)
    }

    /** The server's own address as the app reached it (for image base URLs). */
    private String base(Request r) {
        String h = r.header("Host");
        return (h != null && !h.isBlank() ? "http://" + h : server.url()) + "/static/";
    }

    // ---- appData: AppDataModel {code, message, payload: AppDataPayload}
    private Reply appData(Request r, State.User u) {
        String excl = r.query("excludeFields");
        List<String> excluded = excl == null ? List.of() : List.of(excl.split(","));
        String b = base(r);
        Map<String, Object> payload = new LinkedHashMap<>();
        if (!excluded.contains("cards")) payload.put("cards", state.cards(u));
        payload.put("visaOrders", new ArrayList<>());
        if (!excluded.contains("ui")) payload.put("ui", ui(r));
        if (!excluded.contains("favorites")) payload.put("favorites", state.favorites(u));
        // appConfig is sent even where excludeFields names it: every caller that excludes it (ConfigRepositoryImpl's
        // syncConfig and getUIAppDataPair, the older ConfigRepository) reads its base URLs and hasFirebaseToken
        payload.put("appConfig", StandInServer.obj(
            "newsBaseUrl", b + "news/", "providersBaseUrl", b + "providers/", "storiesBaseUrl", b + "stories/",
            "cashBacksBaseUrl", b + "cashbacks/", "uiBaseUrl", b + "ui/", "remoteIdentBaseUrl", b + "ident/",
            "cardsBaseUrl", b + "cards/", "hasFirebaseToken", u.config.containsKey("pushToken"),
            "nasiaIconsBaseUrl", b + "nasia/", "depositBaseUrl", b + "deposits/", "salomBaseUrl", b + "salom/",
            "sslWhiteList", "", "pushOtpCallbackUrl", "", "bannersBaseUrl", b + "banners/", "uiImagesBaseUrl", b + "ui/"));
        payload.put("appDataCacheVersions", StandInServer.obj("provider", PROVIDER_VERSION, "ui", UI_VERSION, "story", STORY_VERSION,
            "mini_app", MINI_APP_VERSION));
        payload.put("phoneConfirmationDate", u.config.get("phoneConfirmationDate")); // "dd.MM.yyyy HH:mm:ss", a user's config, else null
        return Reply.ok(payload);
    }

    private static Map<String, Object> item(String title, String type, String style, int order, boolean changeable) {
        return StandInServer.obj("title", title, "subtitle", "", "type", type, "style", style, "order", order,
            "isVisible", true, "isChangeable", changeable, "idApp", null);
    }

    private static Map<String, Object> section(String name, String... actions) {
        List<Object> payload = new ArrayList<>();
        for (String a : actions) payload.add(StandInServer.obj("action", a, "fields", new ArrayList<>(), "payload", rows(a)));
        return StandInServer.obj("section", name, "payload", payload);
    }

    /** UISubPayloadResponse: the rows a menu action's screen shows (the privacy screen's settings). */
    private static List<Object> rows(String action) {
        List<Object> rows = new ArrayList<>();
        if (!action.equals("privacy")) return rows;
        List<Object> p = new ArrayList<>();
        for (String a : new String[]{"pin", "useBiometry", "hideBalance", "hideDepositBalance"}) p.add(StandInServer.obj("action", a));
        rows.add(StandInServer.obj("payload", p));
        return rows;
    }

    /** The fields list of the named action in the menu's sections. */
    @SuppressWarnings("unchecked")
    private static List<Object> fields(List<Object> sections, String action) {
        for (Object sec : sections)
            for (Object a : (List<Object>) ((Map<String, Object>) sec).get("payload"))
                if (action.equals(((Map<String, Object>) a).get("action"))) return (List<Object>) ((Map<String, Object>) a).get("fields");
        throw new IllegalArgumentException(action);
    }

    /** UiSectionsModel: the home sections (MainScreenRoute's types), backgrounds and configs. */
    private Map<String, Object> ui(Request r) {
        String b = base(r) + "ui/";
        List<Object> body = new ArrayList<>();
        body.add(item("Stories", "stories", "default", 0, false));
        body.add(item("Cards", "cards", "default", 1, false));
        body.add(item("Payments", "payments", "default", 2, true));
        body.add(item("Services", "bannersBlockTj", "default", 3, true));
        body.add(item("Currency rates", "currencyRates", "default", 4, true));
        body.add(item("Cashbacks", "cashbacks", "default", 5, true));
        State.User owner = AuthRoutes.user(state, r);
        if (owner != null && owner.countryId == 2) { // the UZ home's sections (home/presentation HomeScreen's types)
            body.clear();
            body.add(item("Cards", "cards", "default", 0, false));
            body.add(item("My home", "myHome", "default", 1, true));
            body.add(item("Prayer times", "namazTime", "default", 2, true));
            body.add(item("Favorites", "favorites", "default", 3, true));
            body.add(item("Services", "alifShop", "default", 4, true)); // the banners as services (attoPayment: transit)
            body.add(item("Shop offers", "alifShopOffers", "default", 5, true));
        }
        List<Object> backgrounds = new ArrayList<>();
        backgrounds.add(StandInServer.obj("darkUrl", b + "bg_dark.png", "lightUrl", b + "bg_light.png"));
        backgrounds.add(StandInServer.obj("darkUrl", b + "bg_dark_2.png", "lightUrl", b + "bg_light_2.png"));
        Map<String, Object> ui = new LinkedHashMap<>();
        ui.put("mainScreen", StandInServer.obj("balance", "wallet", "body", body, "top", null, "backgrounds", backgrounds));
        ui.put("topUps", PaymentRoutes.topUps(r));
        ui.put("transfers", TransferRoutes.uiTransfers(AuthRoutes.user(state, r)));
        ui.put("transferCountries", TransferRoutes.transferCountries());
        // the countries a card of another country is bound for; a user's "noCardCountries" stands for a config naming none
        if (owner == null || !Boolean.TRUE.equals(owner.config.get("noCardCountries"))) ui.put("countries", CardRoutes.countries());
        ui.put("configs", StandInServer.obj("hasBiometricIdentification", false, "hasSharedBalance", false,
            "paymentMethodsStyle", "list", "showDecimalPart", true, "qrScannerIsFirst", false));
        // The profile menu (profile/UiPayloadResponse.more): sections of actions, drawn in this order.
        List<Object> more = new ArrayList<>();
        more.add(section("profile", "profileDefault", "myQr_limits"));
        more.add(section("general_1", "personalInfo", "language", "theme", "notification", "privacy", "documents"));
        // The personal data screen's rows (TjProfileScreen): a verified user changes the number there, others see it.
        State.User u = AuthRoutes.user(state, r);
        fields(more, "personalInfo").addAll(List.of("name", "family", "gender", u != null && u.verified ? "changeNumber" : "phone"));
        // a user whose config has menuSectionWithoutActions gets a section here that names no action list (payload null)
        if (u != null && Boolean.TRUE.equals(u.config.get("menuSectionWithoutActions"))) more.add(StandInServer.obj("section", "offers", "payload", null));
        more.add(section("help_2", "faq", "address", "aboutApp"));
        more.add(section("exit", "logOut"));
        ui.put("more", more);
        // The identification screens' texts (feature/tj/identification): the ways to identify, the online way's texts
        ui.put("identification", IdentificationRoutes.ways());
        ui.put("remoteIdentification", IdentificationRoutes.online());
        return ui;
    }

    // ---- profile: ProfilePayload
    static Map<String, Object> profile(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("phone", u.phone);
        m.put("pin", u.pinHash == null ? "" : u.pinHash);
        m.put("firstName", u.firstName);
        m.put("lastName", u.lastName);
        m.put("gender", u.gender);
        m.put("verified", u.verified);
        m.put("authToken", "");
        m.put("birthdate", "");
        m.put("email", u.email);
        m.put("status", u.status);
        m.put("imageUrl", u.imageUrl);
        m.put("limitsProfileId", u.verified ? 1 : 3); // 1: identified at the office, 3: not identified (the app's codes)
        m.put("verificationType", u.verified ? "full" : "none");
        m.put("cancelRemoteIdentificationReason", null);
        m.put("identificationStatus", u.verified ? "identified" : "not_identified");
        m.put("countryId", u.countryId);
        m.put("emailVerified", u.emailVerified);
        m.put("extraInfo", StandInServer.obj("IsPassportProcessed", false));
        return m;
    }

    // ---- cards
    /** PUT cardsAndAccounts: a list of Account {id, includeToTotalBalance, positionOrder, type}. */
    @SuppressWarnings("unchecked")
    private Reply editCardsAndAccounts(Request r, State.User u) {
        Object body = StandInServer.parse(r.body);
        if (!(body instanceof List)) return Reply.code(422, "A list of accounts is required", null);
        for (Object o : (List<Object>) body) {
            if (!(o instanceof Map)) continue;
            Map<String, Object> a = (Map<String, Object>) o;
            Map<String, Object> c = state.card(u, String.valueOf(a.get("id")));
            if (c == null) continue;
            if (a.get("includeToTotalBalance") instanceof Boolean) c.put("includeToTotalBalance", a.get("includeToTotalBalance"));
            if (a.get("positionOrder") instanceof Number) c.put("positionOrder", ((Number) a.get("positionOrder")).intValue());
        }
        return Reply.code(200, "OK", null);
    }

    /** cards/status?cardTokens=a,b: CardsStatus {tokenId, status, type} of each named card. */
    private Reply cardStatuses(Request r, State.User u) {
        String tokens = r.query("cardTokens");
        List<Object> out = new ArrayList<>();
        if (tokens != null) for (String t : tokens.split(",")) {
            Map<String, Object> c = state.card(u, t.trim());
            if (c != null) out.add(StandInServer.obj("tokenId", c.get("id"), "status", c.get("status"), "type", c.get("cardType")));
        }
        return Reply.ok(out);
    }

    /** card/{id}/balance: Balance {cardToken, balance, currency, accounts, updatedDate, fullName}. */
    private Reply balance(Request r, State.User u) {
        Map<String, Object> c = state.card(u, r.var("id"));
        if (c == null) return Reply.code(404, "Card not found", null);
        return Reply.ok(StandInServer.obj("cardToken", c.get("id"), "balance", c.get("balance"), "currency", c.get("currency"),
            "accounts", c.get("accounts"), "updatedDate", StandInServer.iso(java.time.LocalDateTime.now()).replace('T', ' '),
            "fullName", c.get("cardHolderName")));
    }

    /** PaymentMethodPayload: the wallet under "wallet", the other cards under "card". */
    private Map<String, Object> paymentMethods(State.User u) {
        List<Object> wallet = new ArrayList<>(), cards = new ArrayList<>();
        // a user with config noPaymentMethods has nothing to pay from, not even the wallet
        for (Map<String, Object> c : Boolean.TRUE.equals(u.config.get("noPaymentMethods")) ? List.<Map<String, Object>>of() : state.cards(u)) {
            boolean w = "wallet".equals(c.get("cardType"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accountId", c.get("id"));
            m.put("accountName", c.get("cardName"));
            m.put("accountNumber", c.get("maskedNumber"));
            m.put("balance", c.get("balance"));
            m.put("currencyCode", c.get("currency"));
            m.put("isBalanceQueryable", true);
            m.put("isDefault", c.get("isDefault"));
            m.put("method", w ? "wallet" : "card");
            m.put("accountMethodType", w ? "wallet" : "card");
            m.put("gate", c.get("gate"));
            m.put("providerMethod", w ? "wallet" : "");
            m.put("bin", String.valueOf(c.get("maskedNumber")).length() >= 6 && !w ? String.valueOf(c.get("maskedNumber")).substring(0, 6) : "");
            m.put("currencies", List.of(c.get("currency")));
            m.put("positionOrder", c.get("positionOrder"));
            m.put("isBalanceReliable", true);
            m.put("cardStatus", c.get("status"));
            m.put("isAlifCard", c.get("isAlifCard"));
            m.put("needUpdateBalance", false);
            m.put("maskedNumber", c.get("maskedNumber"));
            m.put("isHidden", c.get("hidePayment"));
            (w ? wallet : cards).add(m);
        }
        return StandInServer.obj("uniqueId", 1, "wallet", wallet, "card", cards, "deposit", new ArrayList<>(), "salom", SalomRoutes.paymentMethods(state, u),
            "mobile", new ArrayList<>(), "nasia", nasia(u)); // the UZ cache stores the first nasia entry when the list is sent
    }

    /** The installment card as a payment method (listed last), for a user whose config has installmentMethod; else none. */
    private static List<Object> nasia(State.User u) {
        if (!Boolean.TRUE.equals(u.config.get("installmentMethod"))) return null;
        return List.of(StandInServer.obj("accountId", "nasia-" + u.id, "accountName", "Installment card", "accountNumber", "",
            "balance", "0", "currencyCode", "UZS", "isBalanceQueryable", false, "isDefault", false, "method", "installments",
            "accountMethodType", "installments", "gate", "nasia", "providerMethod", "nasia", "bin", "", "currencies", List.of("UZS"),
            "positionOrder", 99, "isBalanceReliable", true, "cardStatus", "active", "isAlifCard", true, "needUpdateBalance", false,
            "maskedNumber", "", "isHidden", false));
    }

    // ---- currency rates: CurrencyRates items (TJS per unit), ConvertorPayload
    static final String[][] RATES = {{"USD", "10.90", "11.00"}, {"EUR", "11.80", "12.00"}, {"RUB", "0.118", "0.125"}};
    /** UZS per unit: the rate of a remittance from Russia to a UZ card (the UZ list's first item). */
    static final String[][] UZS_RATES = {{"RUB", "140.00", "145.00"}};

    private static List<Object> rates(String base, String[][] table) {
        List<Object> out = new ArrayList<>();
        for (String[] x : table)
            out.add(StandInServer.obj("unitPerBuyCurrency", "1", "unitPerSellCurrency", "1", "baseCurrencyName", base,
                "nbtValue", x[1], "currencyCode", x[0], "nonCashBuyValue", x[1], "nonCashSellValue", x[2],
                "moneyTransferBuyValue", x[1], "moneyTransferSellValue", x[2]));
        return out;
    }

    /**
     * ConvertorPayload: each currency's rates (CurrencyListItem, TJS per unit; codes in lower case, as the app's
     * Currency codes). A currency's list holds its rate to TJS
     * (what the converter reads, by currencyTo) and the same rate as TJS to it (what the top rates list reads, by
     * currencyFrom); TJS's list holds TJS to each currency at 1 / its sell rate.
     */
    private Map<String, Object> converter(Request r) {
        List<Object> currencies = new ArrayList<>(), fromTjs = new ArrayList<>();
        int order = 0;
        for (String[] x : RATES) {
            List<Object> items = new ArrayList<>();
            String code = x[0].toLowerCase();
            items.add(rate(code, "tjs", x[1], x[2]));
            items.add(rate("tjs", code, x[1], x[2]));
            String back = java.math.BigDecimal.ONE.divide(new java.math.BigDecimal(x[2]), 6, java.math.RoundingMode.HALF_UP).toPlainString();
            fromTjs.add(rate("tjs", code, back, back));
            currencies.add(StandInServer.obj("currencyCode", code, "countryFlag", code + ".png", "moneyTransfer", items,
                "visa", items, "standard", items, "fromDefault", order == 0, "toDefault", false, "title", x[0], "order", order++));
        }
        currencies.add(StandInServer.obj("currencyCode", "tjs", "countryFlag", "tjs.png", "moneyTransfer", fromTjs, "visa",
            fromTjs, "standard", fromTjs, "fromDefault", false, "toDefault", true, "title", "TJS", "order", order));
        return StandInServer.obj("baseURL", base(r) + "flags/", "currencies", currencies);
    }

    private static Map<String, Object> rate(String from, String to, String buy, String sell) {
        return StandInServer.obj("countryCode", "TJ", "currencyFrom", from, "currencyTo", to, "moneyTransferBuyValue", buy,
            "moneyTransferSellValue", sell, "unitPerBuyCurrency", "1", "unitPerSellCurrency", "1", "itemOrder", 0, "isAvailable", true);
    }

    // ---- history: POST v3/history with HistoriesRequest; HistoryPayload list, newest first, `limit` a page,
    // older than lastElementDate
    private Reply history(Request r, State.User u) {
        long limit = r.num("limit", 10);
        String last = r.str("lastElementDate"), account = r.str("accountId"), type = r.str("transactionType"),
            op = r.str("operationType"), text = r.str("description"), from = r.str("dateFrom"), to = r.str("dateTo");
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(u.transactions);
        for (int k = all.size() - 1; k >= 0 && out.size() < limit; k--) {
            Map<String, Object> t = all.get(k);
            String date = String.valueOf(t.get("date"));
            if (!empty(last) && date.compareTo(last) >= 0) continue;
            if (!empty(account) && !account.equals(t.get("accountId"))) continue;
            if (!empty(type) && !type.equals("all") && !type.equals(t.get("transactionType"))) continue;
            if (!empty(op) && !op.equals(t.get("operationType"))) continue;
            if (!empty(r.str("destAccountType")) && !r.str("destAccountType").equals(t.get("destAccountType"))) continue;
            java.math.BigDecimal amount = new java.math.BigDecimal(String.valueOf(t.get("amount")));
            if (!empty(r.str("amountFrom")) && amount.compareTo(new java.math.BigDecimal(r.str("amountFrom"))) < 0) continue;
            // the amount sheet sends an empty bound as 0: no upper bound
            java.math.BigDecimal upTo = empty(r.str("amountTo")) ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(r.str("amountTo"));
            if (upTo.signum() > 0 && amount.compareTo(upTo) > 0) continue;
            if (!empty(text) && !String.valueOf(t.get("description")).toLowerCase().contains(text.toLowerCase())) continue;
            if (!empty(from) && date.compareTo(from) < 0) continue;
            if (!empty(to) && date.substring(0, Math.min(date.length(), to.length())).compareTo(to) > 0) continue;
            out.add(HistoryRoutes.payload(t));
        }
        // the backend ends its pages with code 404: the history lists stop paging on it, and show their empty state on a first page
        if (out.isEmpty()) return Reply.code(404, "No more transactions", null);
        return Reply.ok(out);
    }

    private static boolean empty(String s) { return s == null || s.isBlank() || s.equals("null"); }
}
