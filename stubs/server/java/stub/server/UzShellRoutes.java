// Part of the stand-in backend (see StandInServer): the UZ shell's own routes (issue 8). sport-burns/settings
// answers the signed-in user's sport-burns programs (core/model/sportburns SportBurnsUserSetting: the programs
// that home may show, each {selectedForDisplay}), kept per user in State.sportBurns.
package stub.server;

import java.util.List;
import stub.server.StandInServer.Reply;

public class UzShellRoutes implements StandInServer.Routes {
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("GET", AuthRoutes.PREFIXES, "sport-burns/settings", r -> {
            State.User u = AuthRoutes.user(state, r);
            if (u == null) return Reply.error(401, 401, "Unauthorized");
            return Reply.ok(StandInServer.obj("settablePrograms", state.sportBurns.getOrDefault(u.id, List.of())));
        });
    }
}
