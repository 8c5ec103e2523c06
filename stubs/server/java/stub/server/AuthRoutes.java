// Part of the stand-in backend (see StandInServer): sign-up, sign-in, SMS codes, PIN and
// password reset, device unblock, sign-out. Paths of core/network/retrofit/AuthApi.kt
// (/api/mobi/v1/...) and of repositories/auth/AuthApi.kt (/api/app/v1/...); the reset's
// identification (which ways the phone can be confirmed, then the confirmation itself) on the
// profile host (ProfileApi.checkIdentifications / checkIdentificationsAction, ResetPinModel and
// AuthModel; 1628 code sent, confirm it). Result codes are the
// ones the registration screens switch on (201 code sent, 1506 wrong code, 404 new phone,
// 1508 wrong PIN, 1525 too many wrong PINs: the PIN is locked until it is reset, 403 blocked
// device, 1574 ID check needed), sent in the body of an HTTP 200 in the app's form {"code","message","payload"}.
// A user whose config has "simPush" is sent the reset's code by SIM push instead (203 with the operator's
// check, SIM_PUSH_STATUS, and a correlationId; sim-push/pin/reset with it answers 1528: set a new PIN).
package stub.server;

import java.util.regex.Pattern;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class AuthRoutes implements StandInServer.Routes {
    public static final String[] PREFIXES = {"/api/mobi/v1/", "/api/app/v1/"};
    private static final Pattern PIN = Pattern.compile("^[0-9]{4}$");
    /** Digits of the identification and reset codes (the reset's SMS code screens take 6). */
    private static final int ID_CODE_LENGTH = 6;
    /** The mobile operator's check that a SIM push can reach the phone (the app's hheUri). */
    static final String SIM_PUSH_STATUS = "https://hhe.operator.example/sim-push/status";

    private State state;
    /** Devices whose unblock SMS code was confirmed, waiting for the ID check: device id -> phone. */
    private final java.util.Map<String, String> identifying = new java.util.concurrent.ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("POST", PREFIXES, "auth/{path}", this::byPath);
        server.route("POST", PREFIXES, "auth/pin/reset", r -> reset(r));
        server.route("POST", PREFIXES, "auth/password/reset", r -> reset(r));
        server.route("POST", PREFIXES, "auth/sim-push/in", this::sendCode);
        server.route("POST", PREFIXES, "auth/sim-push/pin/reset", this::simPushReset);
        server.route("GET", "/sim-push/status", r -> Reply.ok(null));
        server.route("POST", PREFIXES, "device/unblock", this::unblock);
        server.route("POST", HomeRoutes.PROFILE, "identifications/action/check", this::identifications);
        server.route("POST", HomeRoutes.PROFILE, "identifications/action", this::identify);
    }

    /** auth/{path}: Retrofit sends "pin/reset" as one segment (pin%2Freset). */
    private Reply byPath(Request r) {
        switch (r.var("path")) {
            case "in": return in(r);
            case "signup": return signUp(r);
            case "signin": return signIn(r);
            case "signout": return signOut(r);
            case "migration": return migrate(r);
            case "pin/reset":
            case "password/reset": return reset(r);
            case "sim-push/in": return sendCode(r);
            case "sim-push/pin/reset": return simPushReset(r);
            default: return Reply.error(404, 404, "No auth step " + r.var("path"));
        }
    }

    private static String device(Request r) {
        String d = r.str("deviceId");
        return d != null ? d : r.deviceId();
    }

    private static boolean empty(String s) { return s == null || s.isBlank(); }

    /** auth/in: without otp sends a code; with otp checks it (200 known user, 404 new phone). */
    private Reply in(Request r) {
        String phone = r.str("phone");
        if (empty(phone)) return Reply.code(422, "Phone number is required", null);
        if (state.isBlocked(device(r))) return Reply.code(403, "This device is blocked", null);
        String otp = r.str("otp");
        if (empty(otp)) {
            state.sendCode(phone);
            return Reply.code(201, "The code was sent by SMS", null);
        }
        if (!state.codeMatches(phone, otp)) return Reply.code(1506, "Wrong code", null);
        State.User u = state.user(phone);
        if (u == null) return Reply.code(404, "No user with this phone number", null);
        return Reply.code(200, "OK", state.authPayload(u, null));
    }

    /** auth/migration: an old short token of the phone's user is swapped for a new one. */
    private Reply migrate(Request r) {
        State.User u = state.byToken(r.token());
        if (u == null || !State.samePhone(u.phone, r.str("phone"))) return Reply.code(401, "Unknown token", null);
        state.revoke(r.token());
        return Reply.code(200, "OK", state.authPayload(u, state.issueToken(u)));
    }

    private Reply sendCode(Request r) {
        String phone = r.str("phone");
        if (empty(phone)) return Reply.code(422, "Phone number is required", null);
        state.sendCode(phone);
        return Reply.code(201, "The code was sent by SMS", null);
    }

    private Reply signUp(Request r) {
        String phone = r.str("phone"), pin = r.str("pin");
        if (empty(phone)) return Reply.code(422, "Phone number is required", null);
        if (state.isBlocked(device(r))) return Reply.code(403, "This device is blocked", null);
        if (!state.codeMatches(phone, r.str("otp"))) return Reply.code(1506, "Wrong code", null);
        if (state.user(phone) != null) return Reply.code(409, "This phone number is already registered", null);
        if (pin == null || !PIN.matcher(pin).matches()) return Reply.code(422, "The PIN must be 4 digits", null);
        State.User u = state.createUser(phone, (int) r.num("countryId", 1));
        String lang = r.str("language");
        if (lang != null) u.language = lang;
        state.setPin(u, pin);
        state.useCode(phone);
        state.device(device(r)).phone = phone;
        return Reply.code(200, "OK", state.authPayload(u, state.issueToken(u)));
    }

    private Reply signIn(Request r) {
        String phone = r.str("phone");
        State.User u = state.user(phone);
        if (u == null) return Reply.code(404, "No user with this phone number", null);
        String dev = device(r);
        if (state.isBlocked(dev)) return Reply.code(403, "This device is blocked", null);
        String otp = r.str("otp");
        boolean knownDevice = State.samePhone(state.device(dev).phone, phone);
        if (!empty(otp) ? !state.codeMatches(phone, otp) : !knownDevice)
            return Reply.code(1506, "Wrong code", null);
        if (u.wrongPins >= State.MAX_PIN_ATTEMPTS) return Reply.code(1525, "Too many wrong PINs: reset the PIN", null);
        if (!state.pinMatches(u, r.str("pin"))) {
            u.wrongPins++;
            if (u.wrongPins >= State.MAX_PIN_ATTEMPTS) return Reply.code(1525, "Too many wrong PINs: reset the PIN", null);
            return Reply.code(1508, "Wrong PIN. Attempts left: " + (State.MAX_PIN_ATTEMPTS - u.wrongPins), null);
        }
        u.wrongPins = 0;
        state.useCode(phone);
        state.device(dev).phone = phone;
        return Reply.code(200, "OK", state.authPayload(u, state.issueToken(u)));
    }

    /**
     * pin/reset and password/reset. Without a PIN, the reset screen's steps (registration/ResetPinFragment):
     * resetCode checks the code sent (200, 1506); resetCodeTo "sms" sends one (201); neither tells
     * whether the code could go to a verified email (hasVerifiedEmail, masked). With the new PIN: the
     * code sent to the phone (resetCode, else otp) or a confirmed identification sets it.
     */
    private Reply reset(Request r) {
        String phone = r.str("phone"), pin = r.str("pin"), resetCode = r.str("resetCode");
        State.User u = state.user(phone);
        if (u == null) return Reply.code(404, "No user with this phone number", null);
        if (pin == null) return resetStep(r, u, resetCode);
        String dev = device(r);
        if (!state.codeMatches(phone, empty(resetCode) ? r.str("otp") : resetCode) && !state.isIdentified(phone, dev))
            return Reply.code(1506, "Wrong code", null);
        if (pin == null || !PIN.matcher(pin).matches()) return Reply.code(422, "The PIN must be 4 digits", null);
        state.setPin(u, pin);
        state.useCode(phone);
        state.identified(phone, null);
        state.unblockDevice(dev);
        state.device(dev).phone = phone;
        return Reply.code(200, "OK", state.authPayload(u, state.issueToken(u)));
    }

    private Reply resetStep(Request r, State.User u, String resetCode) {
        String phone = r.str("phone"), to = r.str("resetCodeTo");
        if (!empty(resetCode))
            return state.codeMatches(phone, resetCode) ? Reply.code(200, "OK", null) : Reply.code(1506, "Wrong code", null);
        if (empty(to))
            return Reply.ok(StandInServer.obj("hasVerifiedEmail", !empty(u.email), "masked",
                empty(u.email) ? "" : u.email.replaceAll("(?<=^.)[^@]*(?=@)", "***")));
        if (!"sms".equals(to)) return Reply.code(422, "Unsupported way to send the code: " + to, null);
        if (Boolean.TRUE.equals(u.config.get("simPush")))
            return Reply.code(203, "Confirm by SIM push", StandInServer.obj("hheUri", SIM_PUSH_STATUS,
                "correlationId", "sim-push-" + State.norm(u.phone), "expiresIn", 60));
        state.sendCode(phone, ID_CODE_LENGTH);
        return Reply.code(201, "The code was sent by SMS", null);
    }

    /** sim-push/pin/reset {correlationId}: the SIM push a reset sent (resetStep's 203) lets its user set a new PIN. */
    private Reply simPushReset(Request r) {
        String id = String.valueOf(r.str("correlationId"));
        if (!id.startsWith("sim-push-") || state.user(id.substring(9)) == null) return Reply.code(422, "Unknown SIM push", null);
        return Reply.code(1528, "Set a new PIN", null);
    }

    /** identifications/action/check: the ways the phone's owner can confirm a reset (SMS, email, passport). */
    private Reply identifications(Request r) {
        State.User u = state.user(r.str("phone"));
        if (u == null) return Reply.code(404, "No user with this phone number", null);
        return Reply.ok(StandInServer.obj("isDevice", true, "isEmail", !empty(u.email), "isPassportId", u.verified,
            "phone", u.phone, "email", u.email));
    }

    /** identifications/action "deviceId": without code sends one by SMS (1628); with it confirms this device for pin/reset. */
    private Reply identify(Request r) {
        String phone = r.str("phone");
        if (state.user(phone) == null) return Reply.code(404, "No user with this phone number", null);
        if (!"deviceId".equals(r.str("action"))) return Reply.code(422, "Unsupported identification " + r.str("action"), null);
        Object code = r.json().get("code");
        if (code == null) {
            state.sendCode(phone, ID_CODE_LENGTH);
            return Reply.code(1628, "The code was sent by SMS", null);
        }
        // the app sends the code as a number: leading zeros are gone
        String digits = code instanceof Number ? String.format("%0" + ID_CODE_LENGTH + "d", ((Number) code).longValue()) : code.toString();
        if (!state.codeMatches(phone, digits)) return Reply.code(1506, "Wrong code", null);
        state.useCode(phone);
        state.identified(phone, device(r));
        return Reply.code(200, "OK", null);
    }

    /**
     * device/unblock, in three steps: the phone alone sends an SMS code (201; 404 for a phone with no
     * user); the phone with that code (otp) asks for the ID check (1574); the phone with the code
     * the ID check gives (identificationCode) unblocks the device (200).
     */
    private Reply unblock(Request r) {
        String phone = r.str("phone"), otp = r.str("otp"), idCode = r.str("identificationCode");
        State.User u = state.user(phone);
        if (u == null) return Reply.code(404, "No user with this phone number", null);
        String dev = device(r);
        if (!empty(otp)) {
            if (!state.codeMatches(phone, otp)) return Reply.code(1506, "Wrong code", null);
            state.useCode(phone);
            identifying.put(dev, State.norm(phone));
            return Reply.code(1574, "Pass the identification to unblock this device", null);
        }
        if (empty(idCode)) return sendCode(r);
        if (!State.norm(phone).equals(identifying.get(dev))) return Reply.code(1506, "Confirm the SMS code first", null);
        // the code is one that MyID gave for this identification (MyIdRoutes), good once
        if (state.myIdCodes.remove(idCode) == null) return Reply.code(1506, "Unknown identification code", null);
        identifying.remove(dev);
        state.unblockDevice(dev);
        u.wrongPins = 0;
        return Reply.code(200, "The device is unblocked", null);
    }

    private Reply signOut(Request r) {
        state.revoke(r.token());
        return Reply.code(200, "OK", null);
    }

    /** The signed-in user of a request (Authorization token), or null. */
    public static State.User user(State state, Request r) { return state.byToken(r.token()); }
}
