// Part of the stand-in backend (see StandInServer): what the TJ transfer screens ask for:
// the transfer categories of the UI config (UiSectionsModel.transfers, UiTransferCategoryModel; the transfer from Russia with its options),
// a card number's BIN check and recipient (CardApi binInfo, recipient-transfer-info), an own card's
// number (card/details), frequent transfers, autopayments (listed, shown one by one and scheduled), limits and commissions (ConfigApi v1.1), and the transfer
// itself (PaymentApi transfer/{method} and topup, to a card, to a card found by phone (CardApi cardsByPhone) or to a wallet found by ContactApi t/{shortcut}; the receiver's name of an IBAN transfer: full-name/check): it checks the source's balance (and a UZ user's SMS code), debits it, credits the
// receiving card when a user of this server holds it, and records both operations. Every answer is
// computed from State for the token's user.
package stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stub.server.StandInServer.Handler;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class TransferRoutes implements StandInServer.Routes {
    public static final String[] V11 = {"/api/mobi/v1.1/", "/api/app/v1.1/"};
    public static final String[] V2 = {"/api/mobi/v2/", "/api/app/v2/"};
    /** The transfer categories the hub lists: {title, type, description}. */
    public static final String[][] CATEGORIES = {
        {"To a card", "transferToCard", "Card to card"},
        {"To a wallet", "toWallet", "To a wallet by phone number"},
        {"By IBAN", "transferViaIban", "By IBAN"},
        {"Abroad to a wallet", "byWallet", "To a wallet in another country"},
        {"Abroad", "transferToAbroad", "To a card in another country"},
        {"VKontakte", "vKontakte", "To a VKontakte wallet"},
        {"From Russia", "transferFrom", "From a Russian card to Tajikistan"},
        {"To Uzbekistan", "transferToUZFromTJK", "To a card in Uzbekistan"},
        {"To a transit card", "transferToAtto", "A transit card's balance by its number"},
        {"From Russia to Uzbekistan", "transferToUzFromTcb", "From a Russian card to a card in Uzbekistan"},
    };
    /** The options of the transfer from Russia (UiOptionsModel): {title, type}: to a card, to a wallet, by full name. */
    public static final String[][] OPTIONS_FROM_RU = {{"To a card in Tajikistan", "card"}, {"To a wallet in Tajikistan", "mobi"}, {"By full name", "fullName"}};
    /** The cities where a transfer by full name is paid out (mtos-destinations): {city, its money transfer operator's gates}; a gate ends in its currency. */
    public static final String[][] MTO_CITIES = {{"Dushanbe", "mto_tjs", "mto_usd"}, {"Khujand", "mto_tjs"}};
    /** A UZ user's categories (countryId 2): the UZ shell's transfer tab (TransferCategory types). */
    public static final String[][] CATEGORIES_UZ = {
        {"To a Uzcard or Humo card", "transferToTcb", "Card to card by its number"},
        {"From Russia to a card", "remittanceFromRuToUz", "From a Russian card to a UZ card"},
        {"By bank details", "requisites", "To a bank account by its details"},
        {"To a wallet", "toWallet", "To a wallet by phone number"},
    };
    /** The ways of a payment by bank details (the "requisites" category's children): to an organisation's account, to the state budget. */
    public static final String[][] CATEGORIES_REQUISITES = {
        {"To an organisation's account", "payToSettlement", "By its account, bank code and taxpayer number"},
        {"To the state budget", "payToStateBudget", "By the budget's account"},
    };
    /** The countries of a transfer abroad (UiSectionsModel.transferCountries): {code, name, currency, its options' types}. */
    public static final String[][] CATEGORIES_ABROAD = {{"By phone number", "transferByPhone", "To the card linked to a phone number"}};
    public static final String[][] COUNTRIES = {{"RU", "Russia", "RUB", "transferByPhone"}};
    /** Per-operation amount limits in TJS (min, max) and the app's result code for a balance that is too small. */
    public static final int MIN_AMOUNT = 1, MAX_AMOUNT = 30000, INSUFFICIENT_FUNDS = 1501;
    /** A UZ transfer's SMS code: its length (the OTP screen's) and the app's result code for a wrong one. */
    public static final int UZ_OTP_LENGTH = 5, WRONG_OTP = 1506;

    private State state;
    private StandInServer server;
    /** Remittances from a Russian card waiting for the acquirer's page: order -> {receiver, card, amount in UZS}. */
    private final Map<String, Object[]> remittances = new java.util.concurrent.ConcurrentHashMap<>();

    private interface UserHandler {
        Reply handle(Request r, State.User u) throws Exception;
    }

    private Handler signedIn(UserHandler h) {
        return r -> {
            State.User u = AuthRoutes.user(state, r);
            return u == null ? Reply.error(401, 401, "Unauthorized") : h.handle(r, u);
        };
    }

    @Override
    public void register(StandInServer server) {
        this.state = server.state();
        this.server = server;
        // the acquirer's page of a remittance from Russia (RemittanceWebScreen opens it): GET shows it, POST pays it
        server.route("GET", "/remittance/{order}", r -> remittancePage(r.var("order"), false));
        server.route("POST", "/remittance/{order}", r -> remittancePage(r.var("order"), true));
        String[] p = AuthRoutes.PREFIXES;
        server.route("GET", p, "card/binInfo/{pan}", signedIn(this::binInfo));
        server.route("GET", p, "recipient-transfer-info/{pan}", signedIn(this::recipient));
        server.route("POST", p, "card/details", signedIn(this::cardDetails));
        // v1 frequentTransfers stands in PaymentRoutes, which hands a request without providerID to frequent(...)
        server.route("POST", V2, "frequentTransfers", signedIn((r, u) -> Reply.ok(frequent(u, r.str("destAccountType"), (int) r.num("limit", 20)))));
        server.route("DELETE", p, "frequentTransfer/{id}", signedIn(this::deleteFrequent));
        server.route("GET", V11, "limits", signedIn((r, u) -> Reply.ok(limits(u))));
        server.route("GET", V11, "commissions", signedIn((r, u) -> Reply.ok(commissions(u))));
        server.route("POST", V11, "transfer/{method}", signedIn(this::transfer));
        server.route("POST", p, "transfer/{method}", signedIn(this::transfer));
        server.route("POST", p, "full-name/check", signedIn(this::checkFullName));
        server.route("GET", p, "mtos-destinations", signedIn((r, u) -> Reply.ok(mtoDestinations())));
        server.route("POST", p, "transfers/full-name", signedIn(this::transferByFullName));
        server.route("GET", p, "t/{shortcut}", signedIn(this::checkWallet));
        server.route("POST", p, "topup", signedIn(this::transfer));
        server.route("GET", p, "cards/alias/{phone}", signedIn(this::cardAlias));
        server.route("POST", p, "cardsByPhone", signedIn(this::cardsByPhone));
        // AutoPaymentApi: the user's autopayments (the hub's favourites row lists them), by next payment date
        server.route("GET", p, "autopayments", signedIn((r, u) -> Reply.ok(autoPayments(u))));
        server.route("POST", p, "autopayments", signedIn(this::scheduleAutoPayment));
        server.route("GET", p, "autopayments/{id}", signedIn(this::autoPayment));
    }

    // ---- wallets: a wallet's number is its holder's phone number (State.wallet)
    /** The user whose wallet has this number (a 9-digit number is read without the country code), or null. */
    private State.User walletHolder(String number) {
        String n = State.norm(number);
        if (n.length() < 9) return null;
        for (State.User w : state.users()) if (State.norm(w.phone).equals(n) || (n.length() == 9 && State.norm(w.phone).endsWith(n))) return w;
        return null;
    }

    /** ContactApi t/{shortcut}: CheckWalletModel of the wallet with this number; 404 when no user has it. */
    private Reply checkWallet(Request r, State.User u) {
        State.User w = walletHolder(r.var("shortcut"));
        if (w == null) return Reply.code(404, "Wallet not found", null);
        Map<String, Object> wallet = state.wallet(w);
        return Reply.ok(StandInServer.obj("id", w.id, "shortcut", "+" + State.norm(w.phone), "accountNumber", wallet.get("maskedNumber"),
            "countryId", w.countryId, "currency", wallet.get("currency"), "ownerName", (w.firstName + " " + w.lastName).trim()));
    }

    // ---- the receiver's name of a transfer by IBAN or Visa Direct (PaymentApi full-name/check): Latin letters only
    private Reply checkFullName(Request r, State.User u) {
        String latin = "[A-Za-z]+([-' ]?[A-Za-z]+)*";
        String middle = r.str("middleName");
        if (!String.valueOf(r.str("firstName")).matches(latin) || !String.valueOf(r.str("lastName")).matches(latin)
            || (middle != null && !middle.isEmpty() && !middle.matches(latin)))
            return Reply.code(1500, "The name must be written in Latin letters", null);
        return Reply.ok(null);
    }

    // ---- UI config: the home section item and UiSectionsModel.transfers
    /** UiTransferCategoryModel of {title, type, description}. */
    private static Map<String, Object> category(String[] c) {
        return StandInServer.obj("action", "", "title", c[0], "fullTitle", c[0], "description", c[2], "homeDescription", c[2],
            "gate", "", "toGates", "byWallet".equals(c[1]) ? List.of("procard") : new ArrayList<>(), "type", c[1], "img", c[1] + ".png", "homeImg", c[1] + ".png",
            "style", "default", "step", null, "regex", null, "child", "requisites".equals(c[1]) ? requisiteWays() : null,
            "payload", "transferToUzFromTcb".equals(c[1]) ? StandInServer.obj("bonus", 0, "commission", 0, "currencies", List.of("UZS"), "limits", null, "views", null) : null, "config", null,
            "transferMethod", new ArrayList<>(), "options", "transferFrom".equals(c[1]) ? optionsFromRu() : new ArrayList<>(), "showFullName", null);
    }

    private static List<Object> requisiteWays() {
        List<Object> out = new ArrayList<>();
        for (String[] c : CATEGORIES_REQUISITES) out.add(category(c));
        return out;
    }

    private static List<Object> optionsFromRu() {
        List<Object> out = new ArrayList<>();
        for (String[] o : OPTIONS_FROM_RU)
            out.add(StandInServer.obj("title", o[0], "action", "", "fullTitle", o[0], "gate", "", "type", o[1], "img", o[1] + ".png",
                "homeImg", o[1] + ".png", "style", "default", "regex", null));
        return out;
    }

    /** The "transfers" group of the UI config: one UiTransferBodiesModel with the categories above (images under uiBaseUrl). */
    public static List<Object> uiTransfers(State.User u) {
        List<Object> bodies = new ArrayList<>();
        for (String[] c : u != null && u.countryId == 2 ? CATEGORIES_UZ : CATEGORIES) bodies.add(category(c));
        List<Object> out = new ArrayList<>();
        out.add(StandInServer.obj("bodies", bodies, "header", StandInServer.obj("title", "Transfers")));
        return out;
    }

    // ---- cards
    /** The card (of any user of this server) whose masked number matches the full number pan, or null. */
    private Object[] cardByPan(String pan) {
        String digits = pan.replaceAll("[^0-9]", "");
        if (digits.length() < 10) return null;
        String masked = digits.substring(0, 6) + "******" + digits.substring(digits.length() - 4);
        for (State.User u : state.users())
            for (Map<String, Object> c : u.cards)
                if (masked.equals(c.get("maskedNumber"))) return new Object[]{u, c};
        return null;
    }


    /** CheckCardBinModel: the card's brand, currency and gate; the holder's name when a user here holds it. */
    @SuppressWarnings("unchecked")
    private Reply binInfo(Request r, State.User u) {
        String pan = r.var("pan").replaceAll("[^0-9]", "");
        if (pan.length() < 6) return Reply.code(422, "The card number is too short", null);
        return Reply.ok(binMap(pan));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> binMap(String pan) {
        Object[] held = cardByPan(pan);
        Map<String, Object> c = held == null ? null : (Map<String, Object>) held[1];
        String currency = c != null ? String.valueOf(c.get("currency")) : "TJS";
        String brand = pan.startsWith("4") ? "visa" : pan.startsWith("5") ? "mastercard" : "korti_milli";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bin", pan.substring(0, 6));
        m.put("cardType", c != null ? c.get("cardType") : "Classic");
        m.put("brand", brand);
        m.put("brandImg", brand + ".png");
        m.put("issuingBank", c != null ? "Stand-in bank" : "Other bank");
        m.put("issuingBankLogo", "");
        m.put("countryIso2", "TJ");
        m.put("countryIso3", 762);
        m.put("currency", currency);
        m.put("gate", c != null ? c.get("gate") : "procard");
        m.put("cardHolderName", c != null ? c.get("cardHolderName") : "");
        m.put("hasCommission", false);
        m.put("commissionMessage", "");
        m.put("cardDesignSmallImg", "");
        m.put("currencies", List.of(currency));
        m.put("gatesHasCommission", new ArrayList<>());
        m.put("isSupportComment", true);
        m.put("maskedNumber", pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4));
        m.put("multiCurrencyTransfer", c != null && c.get("multiCurrency") != null ? StandInServer.obj("allow", true, "currencies", c.get("multiCurrency")) : null);
        m.put("destHasCommission", false);
        return m;
    }

    /** GetCardAliasModel: the first card (not the wallet) of the user with this phone number (the card a transfer by phone goes to); 404 when none. */
    private Reply cardAlias(Request r, State.User u) {
        String n = State.norm(r.var("phone"));
        for (State.User w : state.users()) {
            if (!State.norm(w.phone).equals(n)) continue;
            for (Map<String, Object> c : w.cards) {
                if ("wallet".equals(c.get("cardType"))) continue;
                String pan = String.valueOf(c.get("maskedNumber"));
                return Reply.ok(StandInServer.obj("pan", pan, "issuerName", "Stand-in bank", "cardType", c.get("cardType"),
                    "holderName", (w.firstName + " " + w.lastName).trim(), "binInfo", binMap(pan.replace("*", "0"))));
            }
        }
        return Reply.code(404, "Not found", null);
    }

    /** CardApi cardsByPhone {phoneNumber}: CardsByPhonePayload of each card of the user with this phone (its id is the token a transfer names); 404 when none. */
    private Reply cardsByPhone(Request r, State.User u) {
        State.User w = walletHolder(r.str("phoneNumber"));
        List<Object> out = new ArrayList<>();
        if (w != null)
            for (Map<String, Object> c : w.cards) {
                if ("wallet".equals(c.get("cardType"))) continue;
                String masked = String.valueOf(c.get("maskedNumber"));
                out.add(StandInServer.obj("token", c.get("id"), "cardHolderName", c.get("cardHolderName"), "maskedPan", masked,
                    "gate", c.get("gate"), "currency", c.get("currency"), "hasCommission", false, "currencies", List.of(c.get("currency")),
                    "gatesHasCommission", new ArrayList<>(), "isSupportComment", true, "bin", masked.substring(0, 6), "isDefault", out.isEmpty()));
            }
        return out.isEmpty() ? Reply.code(404, "No card is linked to this number", null) : Reply.ok(out);
    }

    /** The card (of any user of this server) with this id, the token of a transfer by phone (destAddressMethod phoneToken), or null. */
    private Object[] cardById(String id) {
        for (State.User u : state.users())
            for (Map<String, Object> c : u.cards)
                if (id.equals(c.get("id")) && !"wallet".equals(c.get("cardType"))) return new Object[]{u, c};
        return null;
    }

    /** UiSectionsModel.transferCountries: each country of COUNTRIES with its options as transfer categories. */
    public static List<Object> transferCountries() {
        List<Object> out = new ArrayList<>();
        for (String[] c : COUNTRIES) {
            List<Object> options = new ArrayList<>();
            for (String[] cat : CATEGORIES_ABROAD) if (cat[1].equals(c[3])) options.add(category(cat));
            out.add(StandInServer.obj("code", c[0], "name", c[1], "flag", "", "currency", c[2], "gate", "procard",
                "options", options, "subCatTitle", c[1]));
        }
        return out;
    }

    /** RecipientInfo of a card a user of this server holds. */
    private Reply recipient(Request r, State.User u) {
        Object[] held = cardByPan(r.var("pan"));
        if (held == null) return Reply.code(404, "Recipient not found", null);
        State.User owner = (State.User) held[0];
        return Reply.ok(StandInServer.obj("userID", String.valueOf(owner.id), "cardNumber", ((Map<?, ?>) held[1]).get("maskedNumber"),
            "firstName", owner.firstName, "middleName", "", "lastName", owner.lastName));
    }

    /** card/details {cardTokenId, field}: the user's own card number (SimpleModel), here its masked number. */
    private Reply cardDetails(Request r, State.User u) {
        Map<String, Object> c = state.card(u, r.str("cardTokenId"));
        if (c == null) return Reply.code(404, "Card not found", null);
        return Reply.ok(String.valueOf(c.get("maskedNumber")));
    }

    /** FrequentTransfersModel payload: the user's past transfers (to destAccountType when given), most frequent first, at most limit. */
    public static List<Object> frequent(State.User u, String destAccountType, int limit) {
        Map<String, Map<String, Object>> byDest = new LinkedHashMap<>();
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Map<String, Object> t : u.transactions) {
            if (!"transfer".equals(t.get("operationType")) || "credit".equals(t.get("transactionType")) || t.containsKey("frequentDeleted")
                || (destAccountType != null && !destAccountType.isEmpty() && !destAccountType.equals(t.get("destAccountType")))) continue;
            String dest = String.valueOf(t.get("destAccount"));
            count.merge(dest, 1, Integer::sum);
            byDest.put(dest, StandInServer.obj("id", Integer.parseInt(String.valueOf(t.get("transactionId"))), "destAccount", dest,
                "destAccountName", t.get("destAccountName"), "destAccountDisplayName", t.get("destAccountDisplayName"),
                "destAccountType", t.get("destAccountType"), "destAccountGate", t.get("destAccountGate"),
                "destAccountAddressMethod", t.get("destAddressMethod"), "providerID", 0, // the amount in minor units (Long.round())
                "amount", new BigDecimal(String.valueOf(t.get("amount"))).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString(),
                "providerFuncPrefix", "", "type", "transfer"));
        }
        List<Object> out = new ArrayList<>(byDest.values());
        out.sort((a, b) -> count.get(String.valueOf(((Map<?, ?>) b).get("destAccount"))) - count.get(String.valueOf(((Map<?, ?>) a).get("destAccount"))));
        return out.size() > limit ? out.subList(0, limit) : out;
    }

    /** frequentTransfer/{id}: the transfers to that transfer's destination leave the frequent list; 404 for an id the user has none of. */
    private Reply deleteFrequent(Request r, State.User u) {
        Object dest = null;
        for (Map<String, Object> t : u.transactions) if (r.var("id").equals(String.valueOf(t.get("transactionId")))) dest = t.get("destAccount");
        if (dest == null) return Reply.code(404, "Not found", null);
        for (Map<String, Object> t : u.transactions) if (dest.equals(t.get("destAccount"))) t.put("frequentDeleted", true);
        return Reply.ok(null);
    }

    /** The user's autopayments, the next one due first. */
    private List<Map<String, Object>> autoPayments(State.User u) {
        List<Map<String, Object>> out = new ArrayList<>(state.autoPayments(u));
        out.sort((a, b) -> String.valueOf(a.get("nextPaymentDate")).compareTo(String.valueOf(b.get("nextPaymentDate"))));
        return out;
    }

    /** autopayments/{id}: one of the user's autopayments; 404 for an id the user has none of. */
    private Reply autoPayment(Request r, State.User u) {
        for (Map<String, Object> a : state.autoPayments(u)) if (r.var("id").equals(String.valueOf(a.get("id")))) return Reply.ok(a);
        return Reply.code(404, "Not found", null);
    }

    /**
     * POST autopayments (AutoPaymentModel): a provider's payment scheduled from one of the user's cards or wallet, the
     * amount in dirams within the provider's limits; kept as an AutoPaymentPayload, first due at nextPaymentDate and
     * nextPaymentTime.
     */
    private Reply scheduleAutoPayment(Request r, State.User u) {
        Object[] provider = PaymentRoutes.provider(String.valueOf(r.num("providerId", -1)));
        if (provider == null) return Reply.code(404, "Provider not found", null);
        Map<String, Object> source = state.card(u, r.str("sourceAccount"));
        if (source == null) return Reply.code(400, "Choose a card or the wallet to pay from", null);
        long amount = r.num("amount", 0);
        if (amount < PaymentRoutes.MIN_AMOUNT * 100L || amount > PaymentRoutes.MAX_AMOUNT * 100L)
            return Reply.code(400, "The amount must be from " + PaymentRoutes.MIN_AMOUNT + " to " + PaymentRoutes.MAX_AMOUNT, null);
        String name = r.str("paymentName");
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("destAccount", r.str("destAccount"));
        param.put("destAccountGate", r.str("destAccountGate"));
        param.put("destAccountType", r.str("destAccountType"));
        param.put("params", null);
        param.put("providerFields", r.json().get("providerFields"));
        param.put("providerId", provider[0]);
        param.put("sourceAccount", source.get("id"));
        param.put("sourceAccountName", source.get("cardName"));
        param.put("sourceAccountGate", source.get("gate"));
        param.put("sourceAccountType", r.str("sourceAccountType"));
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", state.nextId());
        a.put("paymentName", name == null || name.isBlank() ? provider[2] : name);
        a.put("amount", amount);
        a.put("frequency", r.str("frequency"));
        a.put("currency", source.get("currency"));
        a.put("icon", provider[0] + ".png");
        a.put("iconHost", PaymentRoutes.base(r));
        a.put("createdAt", StandInServer.iso(java.time.LocalDateTime.now()));
        a.put("nextPaymentDate", r.str("nextPaymentDate") + "T" + r.str("nextPaymentTime") + ":00");
        a.put("allowOverdraft", Boolean.TRUE.equals(r.json().get("allowOverdraft")));
        a.put("transactionParam", param);
        state.autoPayments(u).add(a);
        return Reply.code(200, "Autopayment created", a);
    }

    // ---- limits: TransactionLimitPayload; one limit for each way the user's cards and wallet can send
    /** The ways a card or the wallet can send to: {destAccountType, destAccountGate}; "atto" is a transit card's top-up. */
    private static final String[][] DESTS = {{"card", "procard"}, {"card", "mobi"}, {"wallet", "mobi"}, {"card", "visa"}, {"account", RequisiteRoutes.GATE}, {"fullName", ""}, {"card", "atto"}};

    private Map<String, Object> limits(State.User u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : state.cards(u)) {
            boolean wallet = "wallet".equals(c.get("cardType"));
            for (String[] d : DESTS)
                for (String op : new String[]{"c2c", "transfer", "topup", "payment"})
                    out.add(StandInServer.obj("operationType", op, "sourceAccountType", wallet ? "wallet" : "card",
                        "sourceAccountGate", c.get("gate"), "destAccountType", d[0], "destAccountGate", d[1],
                        "minAmount", MIN_AMOUNT, "maxAmount", MAX_AMOUNT, "monthlyAmount", 100000, "monthlySpent", 0,
                        "monthlyLeft", 100000, "title", "Transfers", "description", "", "currency", c.get("currency"), "show", true));
            // a merchant paid at its no-billing QR: NoBillingPaymentUseCase asks for it as a transfer to a "merchant" on the
            // paying account's own gate
            out.add(StandInServer.obj("operationType", "transfer", "sourceAccountType", wallet ? "wallet" : "card",
                "sourceAccountGate", c.get("gate"), "destAccountType", "merchant", "destAccountGate", c.get("gate"),
                "minAmount", MIN_AMOUNT, "maxAmount", MAX_AMOUNT, "monthlyAmount", 100000, "monthlySpent", 0,
                "monthlyLeft", 100000, "title", "Merchants", "description", "", "currency", c.get("currency"), "show", true));
        }
        if (u.countryId == 2) // a remittance from a Russian card (in roubles) to a card
            out.add(StandInServer.obj("operationType", "c2c", "sourceAccountType", "card", "sourceAccountGate", "unisoft",
                "destAccountType", "card", "destAccountGate", "procard", "minAmount", MIN_AMOUNT, "maxAmount", MAX_AMOUNT,
                "monthlyAmount", 100000, "monthlySpent", 0, "monthlyLeft", 100000, "title", "Transfers", "description", "",
                "currency", "RUB", "show", true));
        return StandInServer.obj("limitProfileId", u.verified ? 3 : 1, "transactionLimits", out, "balanceLimit", null);
    }

    /** CommissionModel's payload (TransactionTypePayload): the ways of limits(u), each with one free tier, as the transfer charges none. */
    private List<Object> commissions(State.User u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : state.cards(u)) {
            String type = "wallet".equals(c.get("cardType")) ? "wallet" : "card";
            for (String[] d : DESTS)
                out.add(StandInServer.obj("id", out.size() + 1, "sourceAccountType", type, "sourceAccountMethodType", type,
                    "sourceAccountGate", c.get("gate"), "destAccountType", d[0], "destAccountGate", d[1],
                    // a payment by bank details names the paying card's method type for the account too (RequisitePaymentViewModel);
                    // a transit card's top-up names none (AttoTransferScreen)
                    "destAccountMethodType", RequisiteRoutes.GATE.equals(d[1]) ? type : "atto".equals(d[1]) ? null : d[0],
                    "periodicalCommission", null, "currency", c.get("currency"), "isNextMonthLimit", false,
                    "commissions", List.of(StandInServer.obj("type", "percent", "from", 0, "to", MAX_AMOUNT, "value", 0, "additional", 0))));
        }
        return out;
    }

    /** amount in currency from, in currency to (somoni per unit of each). */
    private static BigDecimal convert(BigDecimal amount, String from, String to) {
        return from.equalsIgnoreCase(to) ? amount
            : amount.multiply(DepositRoutes.somoni(from)).divide(DepositRoutes.somoni(to), 2, RoundingMode.HALF_UP);
    }

    // ---- the transfer: TransferRespModel {code, message, payload}
    private Reply transfer(Request r, State.User u) {
        if ("unisoft".equals(r.str("sourceAccountGate"))) return remittance(r, u);
        Map<String, Object> source = state.card(u, r.str("sourceAccount"));
        if (source == null) return Reply.code(404, "The source account is not found", null);
        BigDecimal amount = new BigDecimal(r.num("amount", 0)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        if (amount.signum() <= 0) return Reply.code(1500, "Enter the amount", null);
        if (amount.compareTo(BigDecimal.valueOf(MAX_AMOUNT)) > 0 || amount.compareTo(BigDecimal.valueOf(MIN_AMOUNT)) < 0)
            return Reply.code(1500, "The amount is outside the limits", null);
        // an amount given in another currency than the source's (currencyCode) is converted at the server's rates (DepositRoutes.somoni)
        String sent = r.str("currencyCode") == null ? String.valueOf(source.get("currency")) : r.str("currencyCode");
        BigDecimal sent1 = amount;
        amount = convert(sent1, sent, String.valueOf(source.get("currency")));
        if (new BigDecimal(String.valueOf(source.get("balance"))).compareTo(amount) < 0)
            return Reply.code(INSUFFICIENT_FUNDS, "Insufficient funds", null);
        // a UZ user's transfer is confirmed by an SMS code: none sent yet gives 201 and the code, a wrong one 1506
        String otp = r.str("otp");
        if (u.countryId == 2 && (otp == null || otp.isEmpty())) {
            state.sendCode(u.phone, UZ_OTP_LENGTH);
            return Reply.code(201, "Enter the code sent by SMS", null);
        }
        if (u.countryId == 2 && !state.codeMatches(u.phone, otp)) return Reply.code(WRONG_OTP, "The code is wrong", null);
        if (u.countryId == 2) state.useCode(u.phone);
        String dest = String.valueOf(r.str("destAccount"));
        if ("atto".equals(r.str("destAccountGate")) && !AttoRoutes.topUp(state, dest, amount)) return Reply.code(404, "The transit card is not found", null);
        Object[] held = "phoneToken".equals(r.str("destAddressMethod")) ? cardById(dest) : cardByPan(dest);
        String destMasked = held != null ? String.valueOf(((Map<?, ?>) held[1]).get("maskedNumber")) : dest;
        Map<String, Object> debit = state.addTransaction(u, String.valueOf(source.get("id")), amount.negate().toPlainString(),
            "Transfer to " + destMasked);
        debit.put("operationType", "transfer");
        debit.put("destAccount", dest);
        debit.put("destAccountType", r.str("destAccountType"));
        debit.put("destAccountGate", r.str("destAccountGate"));
        debit.put("destAddressMethod", r.str("destAddressMethod"));
        debit.put("destAccountDisplayName", destMasked);
        State.User named = held != null ? (State.User) held[0] : walletHolder(dest);
        debit.put("destAccountName", named == null ? destMasked : (named.firstName + " " + named.lastName).trim());
        debit.put("destFullName", fullName(r));
        State.User holder = held == null ? walletHolder(dest) : null;
        if (holder != null) {
            Map<String, Object> credit = state.addTransaction(holder, String.valueOf(state.wallet(holder).get("id")),
                convert(sent1, sent, String.valueOf(state.wallet(holder).get("currency"))).toPlainString(),
                "Transfer from " + source.get("maskedNumber"));
            credit.put("operationType", "transfer");
        }
        if (held != null) {
            State.User to = (State.User) held[0];
            // the receiving card is credited in its own currency, at the server's rates
            Map<String, Object> credit = state.addTransaction(to, String.valueOf(((Map<?, ?>) held[1]).get("id")),
                convert(sent1, sent, String.valueOf(((Map<?, ?>) held[1]).get("currency"))).toPlainString(),
                "Transfer from " + source.get("maskedNumber"));
            credit.put("operationType", "transfer");
        }
        return Reply.ok(String.valueOf(debit.get("transactionId")));
    }

    // ---- a remittance from a Russian card (gate unisoft) to a card by its number: the card is charged in roubles on the
    // acquirer's page (203 and its address), which credits the receiving card in UZS at HomeRoutes.UZS_RATES
    private Reply remittance(Request r, State.User u) {
        BigDecimal rub = new BigDecimal(r.num("amount", 0)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        if (rub.signum() <= 0) return Reply.code(1500, "Enter the amount", null);
        Object[] held = cardByPan(String.valueOf(r.str("destAccount")));
        if (held == null) return Reply.code(404, "The receiver's card is not found", null);
        String order = String.valueOf(state.nextId());
        remittances.put(order, new Object[]{held[0], held[1], rub.multiply(new BigDecimal(HomeRoutes.UZS_RATES[0][1])).setScale(2, RoundingMode.HALF_UP)});
        return Reply.code(203, "Pay on the bank's page", server.url() + "/remittance/" + order);
    }

    private Reply remittancePage(String order, boolean pay) {
        Object[] o = pay ? remittances.remove(order) : remittances.get(order);
        Reply page = Reply.raw(o == null ? 404 : 200, o == null ? "Not found" : pay ? "Paid"
            : "<form method=post>" + o[2] + " UZS to " + ((Map<?, ?>) o[1]).get("maskedNumber") + " <button>Pay</button></form>");
        page.contentType = "text/html; charset=utf-8";
        if (o != null && pay) state.addTransaction((State.User) o[0], String.valueOf(((Map<?, ?>) o[1]).get("id")),
            ((BigDecimal) o[2]).toPlainString(), "Transfer from Russia").put("operationType", "transfer");
        return page;
    }

    /** The receiver's name as sent (destLastName destFirstName destMiddleName), or null when none is given. */
    private static String fullName(Request r) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"destLastName", "destFirstName", "destMiddleName"})
            if (r.str(k) != null && !r.str(k).trim().isEmpty()) b.append(b.length() > 0 ? " " : "").append(r.str(k).trim());
        return b.length() == 0 ? null : b.toString();
    }

    // ---- the transfer by full name (from Russia, paid out in cash by a money transfer operator in a city)
    /** TransferDestinationPayload: the MTO_CITIES (destinationId = the city's place + 1) and each operator gate's amounts. */
    private static Map<String, Object> mtoDestinations() {
        List<Object> destinations = new ArrayList<>();
        List<Object> mtos = new ArrayList<>();
        for (int k = 0; k < MTO_CITIES.length; k++) {
            List<Object> gates = new ArrayList<>();
            for (int g = 1; g < MTO_CITIES[k].length; g++) {
                String gate = MTO_CITIES[k][g];
                gates.add(StandInServer.obj("destinationId", k + 1, "gate", gate, "selected", false, "currency", gate.substring(gate.length() - 3)));
                if (mtos.stream().noneMatch(m -> gate.equals(((Map<?, ?>) m).get("gate"))))
                    mtos.add(StandInServer.obj("currency", gate.substring(gate.length() - 3), "gate", gate, "min", String.valueOf(MIN_AMOUNT), "max", String.valueOf(MAX_AMOUNT)));
            }
            destinations.add(StandInServer.obj("destinationName", MTO_CITIES[k][0], "gates", gates, "isSelected", false));
        }
        return StandInServer.obj("destinations", destinations, "mtos", mtos);
    }

    /**
     * transfers/full-name: debits the source card (amount in hundredths of sourceCurrency) and records the payout to
     * the named receiver in the city of destinationId through the operator mtoGate, in destCurrency at the server's rates.
     */
    private Reply transferByFullName(Request r, State.User u) {
        Map<String, Object> source = state.card(u, r.str("sourceAccount"));
        if (source == null) return Reply.code(404, "The source account is not found", null);
        int city = (int) r.num("destinationId", 0);
        String gate = String.valueOf(r.str("mtoGate"));
        if (city < 1 || city > MTO_CITIES.length || !Arrays.asList(MTO_CITIES[city - 1]).subList(1, MTO_CITIES[city - 1].length).contains(gate))
            return Reply.code(1500, "The payout city is not served", null);
        if (fullName(r) == null || r.str("destFirstName") == null || r.str("destLastName") == null)
            return Reply.code(1500, "Enter the receiver's name", null);
        BigDecimal sent = new BigDecimal(r.num("amount", 0)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        if (sent.compareTo(BigDecimal.valueOf(MAX_AMOUNT)) > 0 || sent.compareTo(BigDecimal.valueOf(MIN_AMOUNT)) < 0)
            return Reply.code(1500, "The amount is outside the limits", null);
        String from = r.str("sourceCurrency") == null ? String.valueOf(source.get("currency")) : r.str("sourceCurrency");
        BigDecimal amount = convert(sent, from, String.valueOf(source.get("currency")));
        if (new BigDecimal(String.valueOf(source.get("balance"))).compareTo(amount) < 0)
            return Reply.code(INSUFFICIENT_FUNDS, "Insufficient funds", null);
        Map<String, Object> debit = state.addTransaction(u, String.valueOf(source.get("id")), amount.negate().toPlainString(),
            "Transfer to " + fullName(r) + ", " + MTO_CITIES[city - 1][0]);
        debit.put("operationType", "transfer");
        debit.put("destAccountType", "fullName");
        debit.put("destAccountGate", gate);
        debit.put("destAccountPhone", r.str("destAccountPhone"));
        debit.put("destFullName", fullName(r));
        debit.put("destCurrency", r.str("destCurrency"));
        debit.put("destAmount", convert(sent, from, String.valueOf(r.str("destCurrency"))).toPlainString());
        return Reply.ok(String.valueOf(debit.get("transactionId")));
    }
}
