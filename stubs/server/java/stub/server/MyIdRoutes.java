// Part of the stand-in backend (see StandInServer): MyID's own servers, which the identity-check SDK
// (uz.myid.android.sdk) calls on their hosts through the same setting. Its settings for a client (mobile/settings:
// whether reCAPTCHA is forced), a session for the person whose passport or PINFL and birth date MyID knows
// (mobile/sessions: the session id and its signature, the password of the photo's archive; none while the person is
// banned), the photo's upload
// (upload-tiny: the session's encrypted archive; answers the comparison job), the comparison (sdk-authentication-
// request: 202 while it runs, then an access token) and its status (asked with that token encrypted with the
// client's key: the identification's code, which a bank
// exchanges once, and the likeness MyID keeps for the person). The bank's side: identification (profile host)
// exchanges a code for the signed-in user, who is then identified (the same user may hand it in again). Kept in State (myId*).
package stub.server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class MyIdRoutes implements StandInServer.Routes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern JOB_FIELD = Pattern.compile("name=\"?job_id\"?\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([0-9a-f]+)");
    private State state;

    @Override
    public void register(StandInServer server) {
        this.state = server.state();
        server.route("POST", "/api/v1/mobile/settings", this::settings);
        server.route("POST", "/api/v1/mobile/sessions", this::session);
        server.route("POST", "/api/v1/upload-tiny", this::upload);
        server.route("POST", "/api/v1/authentication/sdk-authentication-request", this::authentication);
        server.route("POST", "/api/v1/authentication/sdk-authentication-request-status", this::status);
        server.route("POST", HomeRoutes.PROFILE, "identification", this::exchange);
    }

    /** Adds a person MyID knows by passport (two letters, seven digits) and PINFL, born on birthDate (dd.MM.yyyy). */
    public static void person(State state, String passport, String pinfl, String birthDate, double likeness) {
        Map<String, Object> p = StandInServer.obj("passport", passport, "pinfl", pinfl, "birthDate", birthDate, "likeness", likeness);
        state.myIdPeople.put(passport, p);
        state.myIdPeople.put(pinfl, p);
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static Reply error(int status, String message) {
        return Reply.raw(status, StandInServer.json(StandInServer.obj("error", message)));
    }

    private Reply settings(Request r) {
        Boolean frc = state.myIdClients.get(String.valueOf(r.str("client_id")));
        if (frc == null) return error(400, "Unknown client");
        return Reply.raw(200, StandInServer.json(StandInServer.obj("frc", frc)));
    }

    private Reply session(Request r) {
        if (!state.myIdClients.containsKey(String.valueOf(r.str("client_id")))) return error(400, "Unknown client");
        String passData = String.valueOf(r.str("pass_data")).toUpperCase();
        Map<String, Object> person = state.myIdPeople.get(passData);
        if (person == null || !person.get("birthDate").equals(r.str("birth_date")))
            return error(400, "No person with this passport and date of birth");
        // a banned person gets no session until the ban ends: 429 with the seconds left
        long left = state.myIdBans.getOrDefault((String) person.get("passport"), 0L) - System.currentTimeMillis();
        if (left > 0) return Reply.raw(429, StandInServer.json(StandInServer.obj("ttl", (left + 999) / 1000)));
        String id = hex(16), signature = hex(16);
        state.myIdSessions.put(id, StandInServer.obj("passData", passData, "signature", signature, "uploaded", false, "polls", 0));
        return Reply.raw(200, StandInServer.json(StandInServer.obj("session_id", id))).header("X-Signature", signature);
    }

    /** The photo: a zip archive (its entry's name stays readable when it is encrypted) for a session. */
    private Reply upload(Request r) {
        Matcher m = JOB_FIELD.matcher(r.body);
        Map<String, Object> session = m.find() ? state.myIdSessions.get(m.group(1)) : null;
        if (!r.isMultipart() || session == null) return error(400, "Unknown session");
        int zip = r.body.indexOf("PK\u0003\u0004");
        int entry = zip < 0 ? -1 : r.body.indexOf("image.jpeg", zip);
        if (entry < 0 || entry > zip + 60) return error(400, "The photo's archive is missing");
        session.put("uploaded", true);
        String job = hex(16);
        state.myIdJobs.put(job, m.group(1));
        return Reply.raw(200, StandInServer.json(StandInServer.obj("job_id", job)));
    }

    /** The comparison runs while it is first asked for (202), then gives a token for the status. */
    private Reply authentication(Request r) {
        String sessionId = state.myIdJobs.get(String.valueOf(r.str("job_id")));
        if (sessionId == null) return error(400, "Unknown job");
        Map<String, Object> session = state.myIdSessions.get(sessionId);
        int polls = (Integer) session.get("polls");
        session.put("polls", polls + 1);
        if (polls == 0) return Reply.raw(202, "{}");
        String token = hex(24);
        session.put("token", token);
        return Reply.raw(200, StandInServer.json(StandInServer.obj("access_token", token, "token_type", "Bearer")));
    }

    /** The status: the access token comes encrypted (JWE) with the client's key, whose private half MyID holds. */
    private Reply status(Request r) {
        Object token;
        try {
            // a JSON payload is read as the JWE's claims
            token = io.jsonwebtoken.Jwts.parser().decryptWith(stub.nativelib.StandInKeys.MYID_CLIENT_KEYS.getPrivate()).build()
                .parseEncryptedClaims(String.valueOf(r.str("jwe"))).getPayload().get("access_token");
        } catch (RuntimeException e) {
            return error(401, "Not authorized");
        }
        String sessionId = null;
        for (Map.Entry<String, Map<String, Object>> e : state.myIdSessions.entrySet())
            if (token != null && token.equals(e.getValue().get("token"))) sessionId = e.getKey();
        Map<String, Object> session = sessionId == null ? null : state.myIdSessions.get(sessionId);
        if (session == null) return error(401, "Not authorized");
        Map<String, Object> person = state.myIdPeople.get((String) session.get("passData"));
        String code = hex(16);
        state.myIdCodes.put(code, (String) session.get("passData"));
        state.myIdSessions.remove(sessionId);
        return Reply.raw(200, StandInServer.json(StandInServer.obj("result_code", 1, "code", code,
            "comparison_value", person.get("likeness"))));
    }

    /** The bank exchanges a code MyID gave (once): the signed-in user is identified. */
    private Reply exchange(Request r) {
        State.User u = AuthRoutes.user(state, r);
        if (u == null) return Reply.code(401, "Unauthorized", null);
        String code = String.valueOf(r.str("code"));
        // the app's MyID step and the screen that sent the user there both hand the code in: the user who
        // exchanged it may repeat it
        if (state.myIdCodes.remove(code) == null && !Integer.valueOf(u.id).equals(state.myIdExchanged.get(code)))
            return Reply.code(422, "Unknown identification code", null);
        state.myIdExchanged.put(code, u.id);
        u.verified = true;
        return Reply.code(200, "You are identified", null);
    }
}
