// Part of the stand-in backend (see StandInServer): the websockets the app opens (the support chats),
// on the same port as the HTTP routes, so that the one app.server setting covers them too. The
// port's front accepts each connection: a websocket upgrade (RFC 6455) is answered here and handed
// to the handler registered for its path; any other request is passed through, byte for byte, to
// the JDK HTTP server behind it. Plain JDK sockets.
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Sockets {

    /** Called once a client's websocket is open; it sets the connection's listeners. */
    public interface Handler {
        void open(Conn conn) throws Exception;
    }

    /** One open websocket: its path and query, what it receives, and sending to it. */
    public static final class Conn {
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Called with each text message (on the connection's own thread). */
        public volatile java.util.function.Consumer<String> onText = t -> { };
        /** Called with each binary message. */
        public volatile java.util.function.Consumer<byte[]> onBinary = b -> { };
        /** Called once when the connection ends. */
        public volatile Runnable onClose = () -> { };
        private final Socket socket;
        private final OutputStream out;
        private volatile boolean open = true;

        Conn(Socket socket, String target) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
            int q = target.indexOf('?');
            this.path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) for (String kv : target.substring(q + 1).split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) query.put(StandInServer.decode(kv.substring(0, e)), StandInServer.decode(kv.substring(e + 1)));
            }
        }

        public String query(String name) { return query.get(name); }
        public boolean isOpen() { return open; }
        public void send(String text) { frame(0x1, text.getBytes(StandardCharsets.UTF_8)); }
        public void sendBinary(byte[] data) { frame(0x2, data); }

        /** Closes with a status code and reason. */
        public void close(int code, String reason) {
            byte[] r = reason.getBytes(StandardCharsets.UTF_8);
            byte[] p = new byte[2 + r.length];
            p[0] = (byte) (code >> 8); p[1] = (byte) code;
            System.arraycopy(r, 0, p, 2, r.length);
            frame(0x8, p);
            open = false;
        }

        synchronized void frame(int opcode, byte[] data) {
            if (!open) return;
            try {
                ByteArrayOutputStream f = new ByteArrayOutputStream();
                f.write(0x80 | opcode);
                if (data.length < 126) f.write(data.length);
                else if (data.length < 65536) { f.write(126); f.write(data.length >> 8); f.write(data.length); }
                else { f.write(127); for (int k = 7; k >= 0; k--) f.write(k > 3 ? 0 : data.length >> (8 * k)); }
                f.write(data);
                out.write(f.toByteArray());
                out.flush();
            } catch (IOException e) {
                open = false;
            }
        }

        /** Reads frames until the client closes; answers pings and close frames. */
        void run(InputStream in) throws IOException {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            int messageType = 0;
            try {
                while (open) {
                    int b0 = in.read(), b1 = in.read();
                    if (b0 < 0 || b1 < 0) break;
                    long len = b1 & 0x7f;
                    if (len == 126) len = (in.read() << 8) | in.read();
                    else if (len == 127) { len = 0; for (int k = 0; k < 8; k++) len = (len << 8) | in.read(); }
                    // A frame is read whether or not its mask bit is set, while RFC 6455 has a
                    // server close the connection when a client frame is unmasked.
                    byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                    byte[] data = in.readNBytes((int) len);
                    if (mask != null) for (int k = 0; k < data.length; k++) data[k] ^= mask[k % 4];
                    int opcode = b0 & 0x0f;
                    if (opcode == 0x8) { frame(0x8, data); break; }
                    if (opcode == 0x9) { frame(0xA, data); continue; }
                    if (opcode == 0xA) continue;
                    // An opcode outside continuation, text, binary, close, ping and pong, such as
                    // 0x3, still starts a message here, and that message is dropped once its last
                    // frame arrives; RFC 6455 fails the connection on an unknown opcode.
                    if (opcode != 0) { messageType = opcode; message.reset(); }
                    message.write(data);
                    if ((b0 & 0x80) == 0) continue;
                    byte[] whole = message.toByteArray();
                    // Text is decoded without a UTF-8 check, so malformed bytes turn into U+FFFD
                    // replacement characters, while RFC 6455 fails the connection on invalid
                    // UTF-8.
                    if (messageType == 0x1) onText.accept(new String(whole, StandardCharsets.UTF_8));
                    else if (messageType == 0x2) onBinary.accept(whole);
                }
            } finally {
                open = false;
                onClose.run();
                socket.close();
            }
        }
    }

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private ServerSocket front;
    private int backPort;

    /** Adds the handler for websockets whose path starts with prefix. */
    public void handle(String prefix, Handler handler) { handlers.put(prefix, handler); }

    /** Listens on 127.0.0.1:port (0: any free one) and passes plain HTTP on to backPort. */
    public synchronized int start(int port, int backPort) throws IOException {
        this.backPort = backPort;
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon("stand-in-front", () -> {
            while (!front.isClosed()) {
                try {
                    Socket s = front.accept();
                    daemon("stand-in-conn", () -> serve(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return front.getLocalPort();
    }

    public int port() { return front.getLocalPort(); }

    public synchronized void stop() {
        try { if (front != null) front.close(); } catch (IOException ignored) { }
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int c, tail = 0;
            while (tail != 0x0d0a0d0a && (c = in.read()) >= 0) {
                head.write(c);
                tail = (tail << 8) | c;
            }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            Map<String, String> headers = new LinkedHashMap<>();
            String[] lines = text.split("\r\n");
            for (int k = 1; k < lines.length; k++) {
                int e = lines[k].indexOf(':');
                if (e > 0) headers.put(lines[k].substring(0, e).trim().toLowerCase(Locale.ROOT), lines[k].substring(e + 1).trim());
            }
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) upgrade(client, in, lines[0].split(" ")[1], headers);
            else pass(client, in, head.toByteArray());
        } catch (Exception e) {
            try { client.close(); } catch (IOException ignored) { }
        }
    }

    private void upgrade(Socket client, InputStream in, String target, Map<String, String> headers) throws Exception {
        OutputStream out = client.getOutputStream();
        Handler handler = null;
        String path = target.split("\\?")[0];
        for (Map.Entry<String, Handler> h : handlers.entrySet())
            if (path.startsWith(h.getKey())) handler = h.getValue();
        if (handler == null) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            client.close();
            return;
        }
        // A request without Sec-WebSocket-Key still gets 101, with its accept value hashed from
        // the text null, and Sec-WebSocket-Version is never read; RFC 6455 needs both headers,
        // with version 13, and answers a bad handshake with an error.
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
            + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Conn conn = new Conn(client, target);
        handler.open(conn);
        conn.run(in);
    }

    /** Plain HTTP: the bytes go both ways between the client and the HTTP server until either side ends. */
    private void pass(Socket client, InputStream in, byte[] head) throws IOException {
        Socket back = new Socket(InetAddress.getByName("127.0.0.1"), backPort);
        back.setTcpNoDelay(true);
        client.setTcpNoDelay(true);
        back.getOutputStream().write(head);
        daemon("stand-in-pass", () -> pump(in, back, client));
        pump(back.getInputStream(), client, back);
        client.close();
        back.close();
    }

    private static void pump(InputStream from, Socket to, Socket other) {
        byte[] buf = new byte[16384];
        try {
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = from.read(buf)) >= 0) { out.write(buf, 0, n); out.flush(); }
            to.shutdownOutput();
        } catch (IOException e) {
            try { to.close(); other.close(); } catch (IOException ignored) { }
        }
    }
}
