// Part of the stand-in backend (see StandInServer): the Salom credit line and the user's credits
// (core/network/retrofit/SalomApi.kt): salom/card (has the user a Salom line), orders, credits
// (UserCreditsInfo: the line's limit and credits), the line's activation by an SMS code, tips and salom/limit, a credit's detail with its
// repayment schedule, its payments and penalties, and the closed credits. Everything is computed
// from State.credits and State.salomLines; a credit is paid through pay(), which fills the schedule
// in date order.
package stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class SalomRoutes implements StandInServer.Routes {
    private State state;

    @Override
    public void register(StandInServer server) {
        this.state = server.state();
        String[] p = AuthRoutes.PREFIXES;
        server.route("GET", p, "salom/card", signedIn((r, u) -> {
            Map<String, Object> line = state.salomLines.get(u.id);
            if (line == null) return Reply.code(404, "No Salom", null);
            return Reply.ok(StandInServer.obj("balance", money(available(u)), "contractNumber", line.get("number"),
                "currency", currency(u), "trancheBalance", money(used(u)), "active", line.getOrDefault("active", true), "overdue", false));
        }));
        // the line's activation (SalomActivationFragment): an empty otp sends a code, the code sent activates the line
        server.route("POST", p, "salom/card/activation", signedIn((r, u) -> {
            Map<String, Object> line = state.salomLines.get(u.id);
            String otp = r.query("otp");
            if (line == null) return Reply.code(404, "No Salom", null);
            if (otp == null || otp.isEmpty()) { state.sendCode(u.phone); return Reply.code(201, "Code sent", null); }
            if (!state.codeMatches(u.phone, otp)) return Reply.code(1506, "Wrong code", null);
            state.useCode(u.phone);
            line.put("active", true);
            return Reply.code(200, "Salom activated", null);
        }));
        server.route("GET", p, "orders", signedIn((r, u) -> Reply.ok(new ArrayList<>())));
        // a Salom card ordered by a user who has no line yet (SalomOrderFragment), kept with the name and phone it sends
        server.route("POST", p, "salom/card/order", signedIn((r, u) -> {
            if (state.salomLines.containsKey(u.id)) return Reply.code(1510, "You already have Salom", null);
            List<Map<String, Object>> orders = state.salomOrders.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
            if (!orders.isEmpty()) return Reply.code(1510, "Your Salom card is already ordered", null);
            orders.add(StandInServer.obj("fullname", r.str("fullname"), "phone", r.str("phone")));
            return Reply.code(200, "Salom card ordered", null);
        }));
        // the line's instalment conditions for a provider's service (SalomConditionFragment); a store UID per service
        server.route("GET", p, "salom/conditions/service", signedIn((r, u) -> {
            Map<String, Object> line = state.salomLines.get(u.id);
            if (line == null) return Reply.code(404, "No Salom", null);
            return Reply.ok(StandInServer.obj("storeUID", "service-" + r.query("serviceID"), "conditions", conditions(line),
                "dailyConditions", new ArrayList<>()));
        }));
        server.route("GET", p, "credits", signedIn((r, u) -> Reply.ok(creditsInfo(u))));
        server.route("GET", p, "tips", signedIn((r, u) -> Reply.ok(StandInServer.obj("initial_tips_amount", 0, "actual_tips_amount", 0))));
        // the limit's durations (DurationBalances rows, amounts in dirams) are the line's set-up "durationSlide" and
        // "durationList", none when unset
        server.route("GET", p, "salom/limit", signedIn((r, u) -> Reply.ok(StandInServer.obj("limitId", "1",
            "initialAmount", limit(u).intValue(), "remainingAmount", available(u).intValue(), "freezeType", "",
            "hasLimit", state.salomLines.containsKey(u.id), "durationSlide", state.salomLines.getOrDefault(u.id, Map.of()).get("durationSlide"),
            "durationList", state.salomLines.getOrDefault(u.id, Map.of()).get("durationList"), "durationBalances", null))));
        server.route("GET", p, "credits/{id}", signedIn((r, u) -> {
            Map<String, Object> c = credit(u, r.var("id"));
            return c == null ? Reply.code(404, "No such credit", null) : Reply.ok(detail(c));
        }));
        server.route("GET", p, "credits/{id}/payments", signedIn((r, u) -> {
            Map<String, Object> c = credit(u, r.var("id"));
            return c == null ? Reply.code(404, "No such credit", null) : Reply.ok(c.get("payments"));
        }));
        server.route("GET", p, "credits/{id}/penalties", signedIn((r, u) -> Reply.ok(new ArrayList<>())));
        server.route("POST", p, "credits/history", signedIn((r, u) -> Reply.ok(closed(u))));
        // the repayments of all credits as CreditsPayment (newest first), rowsOffset/rowsLimit at a time
        server.route("POST", p, "credits/history/payments", signedIn((r, u) -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : state.credits.getOrDefault(u.id, List.of()))
                for (Object o : (List<?>) c.get("payments")) {
                    Map<?, ?> pay = (Map<?, ?>) o;
                    all.add(StandInServer.obj("amount", pay.get("amount"), "phone_number", u.phone,
                        "date", String.valueOf(pay.get("date")).substring(0, 10), "status", pay.get("status"), "currency", c.get("currency"),
                        "details", List.of(StandInServer.obj("number", c.get("number"), "amount", pay.get("amount"), "goods", List.of()))));
                }
            java.util.Collections.reverse(all);
            int from = (int) Math.min(all.size(), Math.max(0, r.num("rowsOffset", 0)));
            return Reply.ok(all.subList(from, (int) Math.min(all.size(), from + Math.max(1, r.num("rowsLimit", 12)))));
        }));
    }

    private interface UserHandler { Reply handle(Request r, State.User u) throws Exception; }

    private StandInServer.Handler signedIn(UserHandler h) {
        return r -> {
            State.User u = AuthRoutes.user(state, r);
            return u == null ? Reply.error(401, 401, "Unauthorized") : h.handle(r, u);
        };
    }

    // ---- set-up (tests and the other routes)
    /** The line's conditions (ConditionMain): its own "conditions" when set, else 3 months at 5% and 6 months at 10%. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> conditions(Map<String, Object> line) {
        Object own = line.get("conditions");
        if (own != null) return (List<Map<String, Object>>) own;
        return List.of(StandInServer.obj("id", 1, "duration", 3, "clientCommission", 5, "durationType", "in_months", "isEnabled", true),
            StandInServer.obj("id", 2, "duration", 6, "clientCommission", 10, "durationType", "in_months", "isEnabled", true));
    }

    /** The line as a payment method (PaymentMethodProps under "salom"), or none without an active line. */
    static List<Object> paymentMethods(State state, State.User u) {
        Map<String, Object> line = state.salomLines.get(u.id);
        List<Object> out = new ArrayList<>();
        if (line == null || !Boolean.TRUE.equals(line.getOrDefault("active", true))) return out;
        out.add(StandInServer.obj("accountId", line.get("number"), "accountName", "Salom credit line", "accountNumber", line.get("number"),
            "balance", money(available(state, u)), "currencyCode", currency(state, u), "isBalanceQueryable", true, "isDefault", false,
            "method", "installments", "accountMethodType", "installments", "gate", "crm", "providerMethod", "installments",
            "currencies", List.of(currency(state, u)), "cardStatus", "active"));
        return out;
    }

    /**
     * payment/pay from the line (sourceAccountType installments): the chosen condition's commission is added and a
     * credit of that many months opened for the total, which the line's available limit must cover.
     */
    static Reply payFromLine(State state, State.User u, Request r, String partner, String account) {
        synchronized (state) {
            Map<String, Object> line = state.salomLines.get(u.id);
            if (line == null || !String.valueOf(line.get("number")).equals(r.str("sourceAccount")))
                return Reply.code(404, "The payment method is not found", null);
            Map<String, Object> cond = null;
            for (Map<String, Object> c : conditions(line)) if (((Number) c.get("id")).longValue() == r.num("condition", -1)) cond = c;
            if (cond == null || !Boolean.TRUE.equals(cond.get("isEnabled"))) return Reply.code(1510, "Choose a condition", null);
            BigDecimal amount = new BigDecimal(String.valueOf(r.num("amount", 0))).movePointLeft(2);
            BigDecimal total = amount.add(amount.multiply(new BigDecimal(String.valueOf(cond.get("clientCommission")))).movePointLeft(2));
            if (amount.signum() <= 0 || total.compareTo(available(state, u)) > 0)
                return Reply.code(PaymentRoutes.NO_FUNDS, "Not enough Salom limit", null);
            int months = "in_months".equals(cond.get("durationType")) ? ((Number) cond.get("duration")).intValue() : 1;
            Map<String, Object> c = addCredit(state, u, partner, total.toPlainString(), months);
            return Reply.raw(200, StandInServer.json(StandInServer.obj("code", 200, "message", "Payment accepted",
                "payerAccount", line.get("number"), "payeeAccount", account, "checkoutId", c.get("id"), "type", "payment",
                "method", "installments", "gate", r.str("sourceAccountGate"), "amount", amount.toPlainString(), "comission",
                total.subtract(amount), "payload", null)));
        }
    }

    /** Opens the user's Salom credit line with a limit. */
    public static Map<String, Object> openSalom(State state, State.User u, String number, String limit) {
        Map<String, Object> line = StandInServer.obj("number", number, "limit", new BigDecimal(limit));
        state.salomLines.put(u.id, line);
        return line;
    }

    /** Adds a credit of loan, repaid in months equal monthly parts (the first a month from today). */
    public static Map<String, Object> addCredit(State state, State.User u, String partner, String loan, int months) {
        List<Map<String, Object>> list = state.credits.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
        BigDecimal total = new BigDecimal(loan);
        BigDecimal part = total.divide(BigDecimal.valueOf(months), 2, RoundingMode.DOWN);
        List<Map<String, Object>> schedule = new ArrayList<>();
        for (int k = 1; k <= months; k++) {
            BigDecimal amount = k < months ? part : total.subtract(part.multiply(BigDecimal.valueOf(months - 1)));
            schedule.add(StandInServer.obj("date", LocalDate.now().plusMonths(k).toString(), "amount", amount, "paid_amount", BigDecimal.ZERO));
        }
        String id = String.valueOf(7000 + list.size() + 100 * u.id);
        Map<String, Object> c = StandInServer.obj("id", id, "number", "CR-" + id, "partner", partner, "loan", total,
            "currency", currency(state, u), "product_type", "salom_mobi", "issued", LocalDate.now().toString(),
            "schedule", schedule, "payments", new CopyOnWriteArrayList<>());
        list.add(c);
        return c;
    }

    /** Pays amount into a credit's schedule, oldest instalment first; false if it is more than the credit's balance. */
    @SuppressWarnings("unchecked")
    public static synchronized boolean pay(Map<String, Object> c, BigDecimal amount, String method) {
        if (amount.signum() <= 0 || amount.compareTo(balance(c)) > 0) return false;
        BigDecimal left = amount;
        for (Map<String, Object> row : (List<Map<String, Object>>) c.get("schedule")) {
            BigDecimal due = ((BigDecimal) row.get("amount")).subtract((BigDecimal) row.get("paid_amount"));
            BigDecimal now = due.min(left);
            row.put("paid_amount", ((BigDecimal) row.get("paid_amount")).add(now));
            left = left.subtract(now);
            if (left.signum() == 0) break;
        }
        List<Object> payments = (List<Object>) c.get("payments");
        payments.add(StandInServer.obj("id", String.valueOf(payments.size() + 1),
            "date", StandInServer.iso(java.time.LocalDateTime.now()).replace('T', ' '), "credit_number", c.get("number"),
            "amount", amount, "commission", 0, "payment_method", method, "status", "success"));
        return true;
    }

    @SuppressWarnings("unchecked")
    static BigDecimal paid(Map<String, Object> c) {
        BigDecimal s = BigDecimal.ZERO;
        for (Map<String, Object> row : (List<Map<String, Object>>) c.get("schedule")) s = s.add((BigDecimal) row.get("paid_amount"));
        return s;
    }

    public static BigDecimal balance(Map<String, Object> c) { return ((BigDecimal) c.get("loan")).subtract(paid(c)); }

    static Map<String, Object> credit(State state, State.User u, String id) {
        for (Map<String, Object> c : state.credits.getOrDefault(u.id, List.of())) if (c.get("id").equals(id)) return c;
        return null;
    }

    // ---- answers
    private Map<String, Object> credit(State.User u, String id) { return credit(state, u, id); }

    private static String currency(State state, State.User u) { return String.valueOf(state.wallet(u).get("currency")); }
    private String currency(State.User u) { return currency(state, u); }
    private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private BigDecimal limit(State.User u) { return limit(state, u); }

    private static BigDecimal limit(State state, State.User u) {
        Map<String, Object> line = state.salomLines.get(u.id);
        return line == null ? BigDecimal.ZERO : (BigDecimal) line.get("limit");
    }

    private BigDecimal used(State.User u) { return used(state, u); }

    private static BigDecimal used(State state, State.User u) {
        BigDecimal s = BigDecimal.ZERO;
        for (Map<String, Object> c : state.credits.getOrDefault(u.id, List.of())) s = s.add(balance(c));
        return s;
    }

    private BigDecimal available(State.User u) { return available(state, u); }

    static BigDecimal available(State state, State.User u) { return limit(state, u).subtract(used(state, u)).max(BigDecimal.ZERO); }

    /** The first instalment not paid in full, or null when the credit is repaid. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> next(Map<String, Object> c) {
        for (Map<String, Object> row : (List<Map<String, Object>>) c.get("schedule"))
            if (((BigDecimal) row.get("paid_amount")).compareTo((BigDecimal) row.get("amount")) < 0) return row;
        return null;
    }

    private static Map<String, Object> active(Map<String, Object> c) {
        Map<String, Object> n = next(c);
        return StandInServer.obj("id", c.get("id"), "number", c.get("number"), "goods", List.of(), "loan_amount", c.get("loan"),
            "paid_amount", paid(c), "next_payment_date", n.get("date"),
            "next_payment_amount", ((BigDecimal) n.get("amount")).subtract((BigDecimal) n.get("paid_amount")),
            "status", "active", "active_overdue_days", 0, "partner_name", c.get("partner"), "currency_code", c.get("currency"),
            "is_payed", false, "product_type", c.get("product_type"), "period", String.valueOf(((List<?>) c.get("schedule")).size()),
            "period_type", "month", "penalty", 0, "balance", balance(c), "schedule_calculation_type", "annuity");
    }

    private Map<String, Object> creditsInfo(State.User u) {
        List<Object> open = new ArrayList<>();
        BigDecimal monthly = BigDecimal.ZERO;
        for (Map<String, Object> c : state.credits.getOrDefault(u.id, List.of())) {
            if (next(c) == null) continue;
            Map<String, Object> a = active(c);
            open.add(a);
            monthly = monthly.add((BigDecimal) a.get("next_payment_amount"));
        }
        Map<String, Object> line = state.salomLines.get(u.id);
        List<Object> lines = new ArrayList<>();
        if (line != null) lines.add(StandInServer.obj("number", line.get("number"), "express_limit", limit(u),
            "actual_express_limit", available(u), "credits", open, "one_days", new ArrayList<>()));
        String cur = currency(u);
        return StandInServer.obj("total_loan_balance", List.of(StandInServer.obj("amount", money(used(u)), "currency", cur)),
            "total_monthly_payment", List.of(StandInServer.obj("amount", money(monthly), "currency", cur)),
            "credit_lines", lines, "credits_without_credit_line", line == null ? open : new ArrayList<>());
    }

    private static Map<String, Object> detail(Map<String, Object> c) {
        Map<String, Object> n = next(c);
        List<Object> schedule = new ArrayList<>();
        for (Object o : (List<?>) c.get("schedule")) {
            Map<?, ?> row = (Map<?, ?>) o;
            schedule.add(StandInServer.obj("date", row.get("date"), "amount", row.get("amount"), "paid_amount", row.get("paid_amount"),
                "is_overdue", false));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("loan_amount", c.get("loan"));
        d.put("credit_number", c.get("number"));
        d.put("partner_name", c.get("partner"));
        d.put("next_payment_amount", n == null ? BigDecimal.ZERO : ((BigDecimal) n.get("amount")).subtract((BigDecimal) n.get("paid_amount")));
        d.put("next_payment_date", n == null ? c.get("issued") : n.get("date"));
        d.put("issued_date", c.get("issued"));
        d.put("paid_amount", paid(c));
        d.put("remain_amount", balance(c));
        d.put("principal_amount", balance(c));
        d.put("period", schedule.size());
        d.put("product_type", c.get("product_type"));
        d.put("currency_code", c.get("currency"));
        d.put("period_type", "month");
        d.put("commission_amount", 0);
        d.put("yearly_interest", 0);
        d.put("penalty_amount", 0);
        d.put("active_overdue_days", 0);
        d.put("goods", List.of());
        d.put("status", n == null ? "closed" : "active");
        d.put("schedule_calculation_type", "annuity");
        d.put("schedule", schedule);
        return d;
    }

    private List<Object> closed(State.User u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : state.credits.getOrDefault(u.id, List.of())) {
            if (next(c) != null) continue;
            out.add(StandInServer.obj("id", c.get("id"), "status", "closed", "product_type", c.get("product_type"),
                "loan_amount", c.get("loan"), "period", ((List<?>) c.get("schedule")).size(), "period_type", "month",
                "repay_date", LocalDate.now().toString(), "number", c.get("number"), "currency_code", c.get("currency"),
                "schedule_calculation_type", "annuity", "goods", List.of(), "partner_name", c.get("partner")));
        }
        return out;
    }
}
