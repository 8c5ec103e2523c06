// Part of the stand-in backend (see StandInServer): the personal data screen's writes on the profile
// host (ProfileApi): saving the name and gender (POST profile, ProfileRequest -> ProfileModel) and
// uploading the profile picture (multipart POST picture, part "picture_field" -> AvatarResponse whose
// payload is the new picture's URL) and deleting it (DELETE picture). Reading the profile is HomeRoutes' GET profile.
package stub.server;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stub.server.StandInServer.Handler;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class ProfileRoutesPdata implements StandInServer.Routes {
    private static final Pattern PART = Pattern.compile("Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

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
        server.route("POST", HomeRoutes.PROFILE, "profile", signedIn(this::saveProfile));
        server.route("POST", HomeRoutes.PROFILE, "picture", signedIn(this::savePicture));
        server.route("DELETE", HomeRoutes.PROFILE, "picture", signedIn(this::deletePicture));
    }

    /** ProfileRequest {firstName, lastName, gender}: the profile takes them; the answer is the whole profile. */
    private Reply saveProfile(Request r, State.User u) {
        String first = r.str("firstName"), last = r.str("lastName"), gender = r.str("gender");
        if (first == null || first.isBlank() || last == null || last.isBlank())
            return Reply.code(422, "First and last name are required", null);
        u.firstName = first.trim();
        u.lastName = last.trim();
        if (gender != null) u.gender = gender;
        return Reply.ok(HomeRoutes.profile(u));
    }

    /** The multipart part "picture_field" becomes the profile's picture; the answer is its URL. */
    private Reply savePicture(Request r, State.User u) {
        if (!r.isMultipart()) return Reply.code(422, "A multipart picture is required", null);
        Matcher m = PART.matcher(r.body);
        while (m.find()) {
            if (!m.group(1).equals("picture_field")) continue;
            String name = m.group(2) == null || m.group(2).isBlank() ? "picture.jpg" : m.group(2);
            String h = r.header("Host");
            u.imageUrl = (h != null && !h.isBlank() ? "http://" + h : server.url()) + "/static/avatars/" + u.id + "/" + name;
            return Reply.ok(u.imageUrl);
        }
        return Reply.code(422, "The picture_field part is required", null);
    }

    /** The profile's picture removed; a profile without one has none to remove (HTTP 404). */
    private Reply deletePicture(Request r, State.User u) {
        if (u.imageUrl == null) return Reply.error(404, 404, "The profile has no picture");
        u.imageUrl = null;
        return Reply.ok(null);
    }
}
