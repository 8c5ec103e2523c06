// Part of the stand-in backend (see StandInServer): the two Firebase services whose answers the app's code waits
// for, reached through stub.device.FirebaseHosts (the SDK names Google's hosts; the shadow points them here).
// Installations: registering an installation hands out its id and an auth token (State.firebaseInstallations).
// Remote Config: a fetch by a registered installation answers the template's parameters (State.remoteConfig),
// "NO_TEMPLATE" while it holds none; a fetch without a known installation's token is refused (401).
package stub.server;

import java.util.Map;
import java.util.UUID;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class FirebaseRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer server) {
        State state = server.state();
        server.route("POST", "/firebase/v1/projects/{project}/installations", r -> {
            Map<?, ?> body = (Map<?, ?>) StandInServer.parse(r.body);
            String fid = body.get("fid") != null ? String.valueOf(body.get("fid")) : UUID.randomUUID().toString();
            String token = "fis-" + UUID.randomUUID();
            state.firebaseInstallations.put(fid, token);
            return Reply.raw(200, StandInServer.json(StandInServer.obj("name", "projects/" + r.var("project") + "/installations/" + fid,
                "fid", fid, "refreshToken", "refresh-" + fid, "authToken", StandInServer.obj("token", token, "expiresIn", "604800s"))));
        });
        server.route("POST", "/firebase/v1/projects/{project}/namespaces/*", r -> {
            String token = r.header("X-Goog-Firebase-Installations-Auth");
            Map<?, ?> body = (Map<?, ?>) StandInServer.parse(r.body);
            if (token == null || !token.equals(state.firebaseInstallations.get(String.valueOf(body.get("appInstanceId")))))
                return Reply.raw(401, "{\"error\":{\"code\":401,\"status\":\"UNAUTHENTICATED\"}}");
            if (state.remoteConfig.isEmpty()) return Reply.raw(200, "{\"state\":\"NO_TEMPLATE\"}");
            return Reply.raw(200, StandInServer.json(StandInServer.obj("entries", new java.util.LinkedHashMap<>(state.remoteConfig),
                "state", "UPDATE", "templateVersion", String.valueOf(state.remoteConfig.hashCode() & 0xffff))));
        });
    }
}
