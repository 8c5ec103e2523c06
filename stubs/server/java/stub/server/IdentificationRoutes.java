// Part of the stand-in backend (see StandInServer): the online identification on the profile host
// (ProfileApi remoteIdentification/*, Networking.getProfileUrlPath): the photos of the user's
// documents (pictures: multipart, its "type" part front/back/selfie/option), the request that sends
// them for review (request: needs the front, back and selfie photos) and its status (status/check:
// 404 while the user has sent nothing, then Pending). Kept per user in State.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class IdentificationRoutes implements StandInServer.Routes {
    public static final String ONLINE = "Online identification", OFFICE = "At a bank office", COURIER = "A courier comes to you",
        SEND_BUTTON = "Send my documents",
        PENDING = "Your documents are being checked", SUCCESS = "You are identified";
    private static final Pattern TYPE = Pattern.compile("name=\"type\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([a-z]+)");
    private State state;

    private interface UserReply { Reply apply(State.User u) throws Exception; }

    private StandInServer.Handler signedIn(UserReply h) {
        return r -> {
            State.User u = AuthRoutes.user(state, r);
            return u == null ? Reply.error(401, 401, "Unauthorized") : h.apply(u);
        };
    }

    @Override
    public void register(StandInServer server) {
        this.state = server.state();
        String[] p = HomeRoutes.PROFILE;
        server.route("POST", p, "remoteIdentification/pictures", r -> signedIn(u -> picture(r, u)).handle(r));
        server.route("POST", p, "remoteIdentification/request", r -> signedIn(u -> request(u)).handle(r));
        server.route("GET", p, "remoteIdentification/status/check", r -> signedIn(u -> status(u)).handle(r));
        // the older identification screens (IdentificationApi on the main host): the courier's cities and the photo samples
        server.route("GET", AuthRoutes.PREFIXES, "identification/order/info", r -> signedIn(u -> courierCities()).handle(r));
        server.route("GET", AuthRoutes.PREFIXES, "remoteIdentification/demo/screens", r -> signedIn(u -> samples()).handle(r));
    }

    private static Map<String, Object> row(String action, String type, String text, String description) {
        return StandInServer.obj("action", action, "text", text, "type", type, "description", description, "image", "ident.png", "payload", new ArrayList<>());
    }

    /** ui.identification (UiBodiesModel): the ways to identify that the main identification screen lists. */
    public static List<Object> ways() {
        List<Object> bodies = List.of(row("remoteIdentification", "item", ONLINE, ""), row("offlineIdentification", "item", OFFICE, ""),
            row("identOrder", "item", COURIER, ""));
        return List.of(StandInServer.obj("title", "Identification", "header",
            StandInServer.obj("action", null, "description", "Raise your limits", "title", "Identify yourself", "type", "text"), "bodies", bodies));
    }

    /** ui.remoteIdentification: the online way's texts, at the places OnlineIdentificationViewModel reads them. */
    public static List<Object> online() {
        List<Object> bodies = List.of(row(null, "text", "", "Photos of your ID card and a selfie"),
            row(null, "text", "Per day", "100 000"), row(null, "text", "Per month", "100 000"),
            row(null, "text", "", "Your address stays as in the ID card"), row(null, "text", "Note:", "the photos must be readable"),
            row(null, "text", SEND_BUTTON, ""), row(null, "text", SUCCESS, ""), row(null, "text", PENDING, ""));
        return List.of(StandInServer.obj("title", ONLINE, "header",
            StandInServer.obj("action", null, "description", "", "title", ONLINE, "type", "text"), "bodies", bodies));
    }

    /** The cities a courier comes to, with the visit's cost, as the server keeps them. */
    private Reply courierCities() {
        List<Object> cities = new ArrayList<>();
        synchronized (state.courierCities) {
            state.courierCities.forEach((city, cost) -> cities.add(StandInServer.obj("city", city, "cost", cost, "workingHours", "9:00-18:00")));
        }
        return Reply.ok(cities);
    }

    /** Two samples (a good and a bad photo) of each photo the request takes, by the "type" the upload sends (a plastic passport, TJ). */
    private static Reply samples() {
        List<Object> out = new ArrayList<>();
        for (String type : new String[]{"front", "back", "selfie"})
            for (String kind : new String[]{"Right", "Wrong"})
                out.add(StandInServer.obj("titleLocalised", kind + ": " + type, "img", type + "-" + kind.toLowerCase() + ".png", "type", type,
                    "countryID", "1", "passportType", "plastic"));
        return Reply.ok(out);
    }

    /** A photo of a document: its kind from the form's "type" part; the picture part must be there. */
    private Reply picture(Request r, State.User u) {
        Matcher m = TYPE.matcher(r.body);
        if (!r.isMultipart() || !r.body.contains("name=\"picture\"") || !m.find()) return Reply.code(422, "A picture and its type are required", null);
        u.identification.put(m.group(1), Boolean.TRUE);
        return Reply.code(200, "Saved", null);
    }

    private Reply request(State.User u) {
        for (String side : new String[]{"front", "back", "selfie"})
            if (!u.identification.containsKey(side)) return Reply.code(422, "The " + side + " photo is missing", null);
        u.identification.put("status", "Pending");
        return Reply.code(200, "The request was sent", null);
    }

    private Reply status(State.User u) {
        Object status = u.identification.get("status");
        if (status == null) return Reply.code(404, "No identification request", null);
        Map<String, Object> m = StandInServer.obj("frontSideImage", u.identification.containsKey("front"),
            "backSideImage", u.identification.containsKey("back"), "facialImage", u.identification.containsKey("selfie"),
            "comment", "", "status", status);
        return Reply.ok(m);
    }
}
