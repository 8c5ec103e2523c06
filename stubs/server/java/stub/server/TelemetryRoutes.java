// Part of the stand-in backend (see StandInServer): the network-quality SDK's collector (vigo/sdk: Vigo
// fillApiUrlParams, EventSender). GET uxzoom/3/notify carries svcid, cid, sid and, base64url in "api", the
// SDK's binary message: blocks of a 2-byte tag and a 4-byte length, big-endian (VigoBinaryBuffer). The events
// block (tag 6) holds each closed API event; each event ends with its table of API measurements (a tag-0 block:
// a count of (category, host, counts and sums) rows, then a count of time rows: category, host address, extensions,
// count, summed ms). The collector keeps every row it finds in State.telemetry. GET uxzoom/1/service/transport
// answers the SDK's transport test config (VigoTransportTestConfigParser): time the connection to State.referenceHost.
package stub.server;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Request;

public class TelemetryRoutes implements StandInServer.Routes {
    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.route("GET", "/uxzoom/3/notify", this::notify);
        server.route("GET", "/uxzoom/1/service/transport", r -> Reply.raw(200, StandInServer.json(StandInServer.obj(
                "test", 1, "timeout", 60_000, "reference_hosts", List.of(state.referenceHost)))));
    }

    private Reply notify(Request r) {
        String svcid = r.query("svcid"), payload = r.query("api");
        if (svcid == null || svcid.isEmpty() || payload == null) return Reply.error(400, 400, "svcid and api are required");
        ByteBuffer b;
        try {
            b = ByteBuffer.wrap(Base64.getUrlDecoder().decode(payload));
        } catch (IllegalArgumentException e) {
            return Reply.error(400, 400, "api is not base64url");
        }
        while (b.remaining() >= 6) {
            int tag = b.getShort(b.position()), length = b.getInt(b.position() + 2), start = b.position() + 6;
            if (length < 0 || start + length > b.limit()) return Reply.error(400, 400, "a block runs past the message");
            if (tag == 6) {
                for (Map<String, Object> row : measurements(b, start, start + length)) {
                    row.put("svcid", svcid);
                    row.put("cid", r.query("cid"));
                    row.put("sid", r.query("sid"));
                    state.telemetry.add(row);
                }
            }
            b.position(start + length);
        }
        return Reply.ok(null);
    }

    /** The rows of every measurement table between from and to: a tag-0 block that reads whole as one. */
    private static List<Map<String, Object>> measurements(ByteBuffer b, int from, int to) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int at = from;
        while (at + 6 <= to) {
            int length = b.getInt(at + 2);
            List<Map<String, Object>> table = b.getShort(at) == 0 && length >= 4 && at + 6 + length <= to
                    ? table(b, at + 6, at + 6 + length) : null;
            if (table == null) { at++; continue; }
            rows.addAll(table);
            at += 6 + length;
        }
        return rows;
    }

    /** One table, or null when the bytes from..to are not exactly one. */
    private static List<Map<String, Object>> table(ByteBuffer b, int from, int to) {
        try {
            ByteBuffer t = b.duplicate();
            t.position(from).limit(to);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int n = t.getShort() & 0xFFFF; n > 0; n--) {
                byte category = t.get();
                byte[] host = new byte[t.getShort() & 0xFFFF];
                t.get(host);
                rows.add(StandInServer.obj("category", (int) category, "host", new String(host, StandardCharsets.UTF_8),
                        "successes", t.getInt(), "errors", t.getInt(), "failed", t.getInt(), "successRtt", t.getInt(),
                        "successPt", t.getInt(), "contentLength", t.getLong(), "errorRtt", t.getInt(), "errorPt", t.getInt()));
            }
            for (int n = t.getShort() & 0xFFFF; n > 0; n--) {
                byte category = t.get();
                byte[] host = new byte[t.get() & 0xFF];
                t.get(host);
                byte[] extensions = new byte[t.get() & 0xFF];
                t.get(extensions);
                rows.add(StandInServer.obj("category", (int) category, "host", InetAddress.getByAddress(host).getHostAddress(),
                        "extensions", new String(extensions, StandardCharsets.UTF_8), "count", t.getInt(), "time", t.getInt()));
            }
            return t.remaining() == 0 ? rows : null;
        } catch (RuntimeException | UnknownHostException e) {
            return null;
        }
    }
}
