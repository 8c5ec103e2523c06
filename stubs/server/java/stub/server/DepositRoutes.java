// Part of the stand-in backend (see StandInServer): the user's bank accounts and deposits
// (core/network/retrofit/DepositsApi.kt and UserCreditsApi.kt): the list with the cards, an
// account's details, history and requisites, renaming, a transfer between two accounts or cards,
// a top-up from a card or the wallet (with the check of the account it goes to), the open-account conditions and terms, and paying a credit
// (SalomRoutes' credits) from an account; plus the limits, commissions and currency rate the
// payment blocks ask for (ConfigApi). Balances live in State.bankAccounts and the cards; every
// answer is computed from them. Amounts in requests come in minor units (diram).
package stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class DepositRoutes implements StandInServer.Routes {
    public static final String NOT_ENOUGH = "Not enough money on the account";
    private State state;

    @Override
    public void register(StandInServer server) {
        this.state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("GET", p, "deposits", signedIn((r, u) -> Reply.ok(list(u))));
        server.route("GET", p, "deposits/details/{id}", signedIn((r, u) -> {
            Map<String, Object> a = account(state, u, r.var("id"));
            return a == null ? Reply.code(404, "No such account", null) : Reply.ok(view(a));
        }));
        server.route("POST", p, "deposits/history", signedIn((r, u) -> Reply.ok(history(u, r))));
        server.route("GET", p, "deposits/history/{id}", signedIn((r, u) -> {
            for (Map<String, Object> a : accounts(state, u))
                for (Map<String, Object> op : operations(a))
                    if (op.get("id").equals(r.var("id"))) return Reply.ok(detail(a, op));
            return Reply.code(404, "No such operation", null);
        }));
        server.route("PUT", p, "deposits/edit", signedIn((r, u) -> {
            Map<String, Object> a = account(state, u, r.str("depositId"));
            String name = r.str("depositName");
            if (a == null) return Reply.code(404, "No such account", null);
            if (name == null || name.isBlank()) return Reply.code(400, "The name is empty", null);
            a.put("display_name", name.trim());
            return Reply.ok(StandInServer.obj("orderId", r.str("orderId")));
        }));
        server.route("GET", p, "deposits/requisite/{id}", signedIn((r, u) -> {
            Map<String, Object> a = account(state, u, r.var("id"));
            return a == null ? Reply.code(404, "No such account", null) : Reply.raw(200, StandInServer.json(StandInServer.obj(
                "code", 200, "message", "OK", "payload", StandInServer.obj("accountNumber", a.get("contract_number"),
                    "contractorName", (u.firstName + " " + u.lastName).trim(), "currency", a.get("currency"),
                    "correspondentBank", null, "beneficiaryBank", null))));
        }));
        server.route("POST", p, "deposits/transfer", signedIn(this::transfer));
        server.route("POST", p, "deposits/topup", signedIn(this::topUp));
        // the account a top-up goes to, by its number (TopUpAccountsScreen checks it before the amount)
        server.route("POST", p, "deposits/check", signedIn((r, u) -> {
            Map<String, Object> a = account(state, u, r.str("depositId"));
            return a == null ? Reply.code(404, "No such account", null) : Reply.ok(List.of(StandInServer.obj("account_type", a.get("account_type"),
                "contract_number", a.get("contract_number"), "contractor_initial", (u.firstName + " " + u.lastName).trim(),
                "currency", a.get("currency"), "id", a.get("id"))));
        }));
        server.route("POST", p, "deposits/conditions", signedIn((r, u) -> Reply.ok(StandInServer.obj("conditions", new ArrayList<>()))));
        server.route("GET", p, "deposits/terms", signedIn((r, u) -> Reply.ok(StandInServer.obj("deposit", new ArrayList<>(), "savingaccount", new ArrayList<>()))));
        server.route("POST", p, "credits/tranches", signedIn((r, u) -> Reply.ok(tranches(u, r.str("trancheId")))));
        server.route("POST", p, "deposits/payment", signedIn(this::payCredit));
        server.route("POST", p, "currencyRate", r -> {
            // a user marked with config "noRateFrom" (a currency) gets no rate from it: an HTTP error, no body the app reads
            State.User u = AuthRoutes.user(state, r);
            if (u != null && String.valueOf(u.config.get("noRateFrom")).equalsIgnoreCase(r.str("sourceCurrency")))
                return Reply.error(503, 503, "No rate from " + r.str("sourceCurrency") + " now");
            return Reply.ok(rate(r.str("sourceCurrency"), r.str("destCurrency"), r.str("operationType")));
        });
    }

    private interface UserHandler { Reply handle(Request r, State.User u) throws Exception; }

    private StandInServer.Handler signedIn(UserHandler h) {
        return r -> {
            State.User u = AuthRoutes.user(state, r);
            return u == null ? Reply.error(401, 401, "Unauthorized") : h.handle(r, u);
        };
    }

    // ---- set-up (tests)
    /** Opens an account for the user: type "saving_account", "term_deposit" or "on_demand_deposit". */
    public static Map<String, Object> addAccount(State state, State.User u, String type, String name, String balance, String currency) {
        List<Map<String, Object>> list = state.bankAccounts.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
        String id = String.valueOf(5000 + 100 * u.id + list.size());
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", id);
        a.put("account_type", type);
        a.put("contract_number", "2020" + id);
        a.put("display_name", name);
        a.put("status", "active");
        a.put("balance", new BigDecimal(balance));
        a.put("principal_balance", new BigDecimal(balance));
        a.put("interest_balance", BigDecimal.ZERO);
        a.put("currency", currency);
        a.put("contract_date", java.time.LocalDate.now().toString());
        a.put("contract_end_date", java.time.LocalDate.now().plusYears(1).toString());
        a.put("monthly_limit", new BigDecimal("100000"));
        a.put("day_limit", new BigDecimal("20000"));
        a.put("operations", new CopyOnWriteArrayList<Map<String, Object>>());
        list.add(a);
        return a;
    }

    public static BigDecimal balance(Map<String, Object> account) { return (BigDecimal) account.get("balance"); }

    static List<Map<String, Object>> accounts(State state, State.User u) { return state.bankAccounts.getOrDefault(u.id, List.of()); }

    /** An account by id or contract number, or null. */
    static Map<String, Object> account(State state, State.User u, String id) {
        for (Map<String, Object> a : accounts(state, u))
            if (a.get("id").equals(id) || a.get("contract_number").equals(id)) return a;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> operations(Map<String, Object> a) { return (List<Map<String, Object>>) a.get("operations"); }

    /** The account as the app's DepositsAndSavingAccounts (its operations left out). */
    private static Map<String, Object> view(Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.remove("operations");
        return v;
    }

    private Map<String, Object> list(State.User u) {
        List<Object> deposits = new ArrayList<>(), saving = new ArrayList<>(), cards = new ArrayList<>();
        for (Map<String, Object> a : accounts(state, u)) ("saving_account".equals(a.get("account_type")) ? saving : deposits).add(view(a));
        for (Map<String, Object> c : state.cards(u)) {
            if ("wallet".equals(c.get("cardType"))) continue;
            cards.add(StandInServer.obj("id", c.get("id"), "card_id", String.valueOf(c.get("cardID")), "card_type", c.get("cardType"),
                "account_number", String.valueOf(c.get("cardID")), "pan_number", c.get("maskedNumber"),
                "currency_code", c.get("currency"), "status", c.get("status"), "balance", c.get("balance")));
        }
        return StandInServer.obj("deposits", deposits, "saving_accounts", saving, "visa_cards", new ArrayList<>(), "cards", cards);
    }

    /** Records an operation on an account and moves its balance (amount negative for a withdrawal). */
    private static synchronized void book(Map<String, Object> a, BigDecimal amount, String method, String counterpart) {
        BigDecimal balance = balance(a).add(amount);
        a.put("balance", balance);
        a.put("principal_balance", balance);
        List<Map<String, Object>> ops = operations(a);
        Map<String, Object> op = new LinkedHashMap<>();
        op.put("account_type", a.get("account_type"));
        op.put("amount", amount.abs());
        op.put("balance", balance);
        op.put("currency", a.get("currency"));
        op.put("date", StandInServer.iso(java.time.LocalDateTime.now()).replace('T', ' '));
        op.put("id", a.get("id") + "-" + (ops.size() + 1));
        op.put("interest_balance", BigDecimal.ZERO);
        op.put("method", method);
        op.put("operation_type", amount.signum() < 0 ? "withdrawal" : "top_up");
        op.put("principal_balance", balance);
        op.put("status", "success");
        op.put("transaction_type", amount.signum() < 0 ? "withdrawal" : "top_up");
        op.put("icon", "");
        op.put("contract_number", counterpart);
        op.put("commission", 0);
        op.put("numeric_id", ops.size() + 1);
        op.put("rate", 0);
        ops.add(0, op);
    }

    private List<Object> history(State.User u, Request r) {
        Map<String, Object> a = account(state, u, r.str("depositId"));
        List<Object> out = new ArrayList<>();
        if (a == null) return out;
        String type = r.str("operationType");
        List<Map<String, Object>> ops = new ArrayList<>();
        for (Map<String, Object> op : operations(a))
            if (type == null || type.isEmpty() || type.equals(op.get("operation_type"))) ops.add(op);
        int page = (int) Math.max(1, r.num("page", 1)), per = (int) Math.max(1, r.num("perPage", 20));
        for (int k = (page - 1) * per; k < Math.min(ops.size(), page * per); k++) out.add(ops.get(k));
        return out;
    }

    private static Map<String, Object> detail(Map<String, Object> a, Map<String, Object> op) {
        boolean out = "withdrawal".equals(op.get("operation_type"));
        return StandInServer.obj("id", op.get("id"), "amount", op.get("amount"), "currency", op.get("currency"), "date", op.get("date"),
            "from", out ? a.get("contract_number") : op.get("contract_number"), "to", out ? op.get("contract_number") : a.get("contract_number"),
            "icon", "", "operation_type", op.get("operation_type"), "transaction_type", op.get("transaction_type"),
            "status", op.get("status"), "commission", 0, "numeric_id", op.get("numeric_id"), "rate", 0);
    }

    /** A card of the user (not the wallet) by its id, or null. */
    private Map<String, Object> card(State.User u, String id) {
        Map<String, Object> c = id == null ? null : state.card(u, id);
        return c == null || "wallet".equals(c.get("cardType")) ? null : c;
    }

    private static BigDecimal units(long minor) { return BigDecimal.valueOf(minor).divide(BigDecimal.valueOf(100), 2, RoundingMode.UNNECESSARY); }

    // a refusal carries an empty payload: the app reads this answer as DepositsModel, whose payload is not nullable
    private Reply transfer(Request r, State.User u) {
        synchronized (state) {
            String from = r.str("depositFrom"), to = r.str("depositTo");
            BigDecimal amount = units(r.num("amount", 0));
            Map<String, Object> fromAccount = account(state, u, from), toAccount = account(state, u, to);
            Map<String, Object> fromCard = fromAccount == null ? card(u, from) : null, toCard = toAccount == null ? card(u, to) : null;
            if ((fromAccount == null && fromCard == null) || (toAccount == null && toCard == null))
                return Reply.code(404, "No such account", StandInServer.obj());
            if (from.equals(to)) return Reply.code(400, "Choose two different accounts", StandInServer.obj());
            if (amount.signum() <= 0) return Reply.code(400, "The amount must be more than zero", StandInServer.obj());
            BigDecimal available = fromAccount != null ? balance(fromAccount) : new BigDecimal(String.valueOf(fromCard.get("balance")));
            if (amount.compareTo(available) > 0) return Reply.code(400, NOT_ENOUGH, StandInServer.obj());
            String fromNumber = fromAccount != null ? (String) fromAccount.get("contract_number") : String.valueOf(fromCard.get("maskedNumber"));
            String toNumber = toAccount != null ? (String) toAccount.get("contract_number") : String.valueOf(toCard.get("maskedNumber"));
            if (fromAccount != null) book(fromAccount, amount.negate(), "transfer", toNumber);
            else state.addTransaction(u, from, amount.negate().toPlainString(), "Transfer to " + toNumber);
            if (toAccount != null) book(toAccount, amount, "transfer", fromNumber);
            else state.addTransaction(u, to, amount.toPlainString(), "Transfer from " + fromNumber);
            return Reply.ok(StandInServer.obj("orderId", r.str("orderId")));
        }
    }

    private Reply topUp(Request r, State.User u) {
        synchronized (state) {
            Map<String, Object> to = account(state, u, r.str("destAccount"));
            Map<String, Object> source = r.str("sourceAccount") == null ? null : state.card(u, r.str("sourceAccount"));
            BigDecimal amount = units(r.num("amount", 0)), commission = units(r.num("commission", 0));
            if (to == null || source == null) return Reply.code(404, "No such account", null);
            if (amount.signum() <= 0) return Reply.code(400, "The amount must be more than zero", null);
            if (amount.add(commission).compareTo(new BigDecimal(String.valueOf(source.get("balance")))) > 0) return Reply.code(400, NOT_ENOUGH, null);
            state.addTransaction(u, String.valueOf(source.get("id")), amount.add(commission).negate().toPlainString(), "Top-up of " + to.get("contract_number"));
            book(to, amount, String.valueOf(source.get("cardType")), String.valueOf(source.get("maskedNumber")));
            return Reply.ok(StandInServer.obj("orderId", r.str("orderId")));
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> tranches(State.User u, String number) {
        List<Object> credits = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> c : state.credits.getOrDefault(u.id, List.of())) {
            BigDecimal balance = SalomRoutes.balance(c);
            if (balance.signum() == 0) continue;
            if (number != null && !number.isEmpty() && !String.valueOf(c.get("number")).contains(number)) continue;
            total = total.add(balance);
            Map<String, Object> next = null;
            for (Map<String, Object> row : (List<Map<String, Object>>) c.get("schedule"))
                if (((BigDecimal) row.get("paid_amount")).compareTo((BigDecimal) row.get("amount")) < 0) { next = row; break; }
            BigDecimal due = ((BigDecimal) next.get("amount")).subtract((BigDecimal) next.get("paid_amount"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("commission", 0); m.put("commission_amount", 0);
            m.put("converted_next_payment_amount", due); m.put("converted_next_payment_currency", c.get("currency"));
            m.put("converted_penalty_amount", 0); m.put("converted_penalty_currency", c.get("currency"));
            m.put("credit_line", ""); m.put("credit_number", c.get("number")); m.put("currency_code", c.get("currency"));
            m.put("goods", new ArrayList<>()); m.put("interest", 0); m.put("interest_amount", 0); m.put("interest_type", "");
            m.put("is_one_day_payment", false); m.put("loan_amount", c.get("loan")); m.put("next_payment_amount", due);
            m.put("next_payment_currency", c.get("currency")); m.put("next_payment_date", next.get("date"));
            m.put("partner", c.get("partner")); m.put("penalty_amount", 0); m.put("penalty_currency", c.get("currency"));
            m.put("period", ((List<?>) c.get("schedule")).size()); m.put("period_type", "month");
            m.put("product_type", c.get("product_type")); m.put("status", "active"); m.put("total_balance", balance);
            credits.add(m);
        }
        String cur = String.valueOf(state.wallet(u).get("currency")).toUpperCase();
        return StandInServer.obj("active_credits_balance", StandInServer.obj(cur, total.toPlainString()), "credits", credits,
            "crm_client_id", String.valueOf(u.id), "initials", (u.firstName + " " + u.lastName).trim());
    }

    private Reply payCredit(Request r, State.User u) {
        synchronized (state) {
            Map<String, Object> from = account(state, u, r.str("depositFrom"));
            Map<String, Object> credit = null;
            for (Map<String, Object> c : state.credits.getOrDefault(u.id, List.of()))
                if (c.get("number").equals(r.str("creditId")) || c.get("id").equals(r.str("creditId"))) credit = c;
            BigDecimal amount = units(r.num("amount", 0));
            if (from == null || credit == null) return Reply.code(404, "No such account or credit", null);
            if (amount.signum() <= 0) return Reply.code(400, "The amount must be more than zero", null);
            if (amount.compareTo(balance(from)) > 0) return Reply.code(400, NOT_ENOUGH, null);
            if (!SalomRoutes.pay(credit, amount, "deposit")) return Reply.code(400, "More than the credit's balance", null);
            book(from, amount.negate(), "credit_payment", String.valueOf(credit.get("number")));
            return Reply.ok(StandInServer.obj("orderId", r.str("orderId")));
        }
    }

    private Map<String, Object> rate(String from, String to, String type) {
        BigDecimal f = somoni(from), t = somoni(to);
        BigDecimal rate = f.divide(t, 4, RoundingMode.HALF_UP);
        return StandInServer.obj("currencyRate", rate.toPlainString(), "ratePerUnit", rate.toPlainString(), "unitPerTrade", "1",
            "baseCurrency", String.valueOf(from), "operationType", String.valueOf(type), "rateKey", from + "-" + to,
            "ratioFrom", f.toPlainString(), "ratioTo", t.toPlainString());
    }

    /** Somoni per unit of a currency (TJS 1): the mean of the buy and sell rates the home screen shows (HomeRoutes.RATES). */
    static BigDecimal somoni(String currency) {
        for (String[] x : HomeRoutes.RATES)
            if (x[0].equalsIgnoreCase(String.valueOf(currency)))
                return new BigDecimal(x[1]).add(new BigDecimal(x[2])).divide(BigDecimal.valueOf(2), 4, RoundingMode.HALF_UP);
        return BigDecimal.ONE;
    }
}
