/*
 * Stands in for the backend's WebSocket that widget/WebSocketService talks to (the login answer's
 * web_socket_url, ws://127.0.0.1:<stub.ws.port>/): the app opens it, sends one text frame (a
 * user-action log, UserActionRequestItem as JSON), waits for a text frame back and closes. This
 * keeps each logged action (table "user_actions") and answers it. A plain RFC 6455 server: the
 * opening handshake, masked client frames, text, ping/pong and close.
 */
package trakzee.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Locale;

final class WebSocketEndpoint {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Records db;
    private ServerSocket socket;

    WebSocketEndpoint(Records db) {
        this.db = db;
    }

    void start(String host, int port) throws IOException {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread t = new Thread(() -> session(client), "stand-in-ws");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in-ws-accept");
        accept.setDaemon(true);
        accept.start();
    }

    void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void session(Socket client) {
        try (Socket s = client) {
            s.setSoTimeout(60_000);
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String key = handshake(in);
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept(key) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            int messageType = 0;
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                // The three reserved bits are not looked at. RFC 6455 fails the connection when
                // one is set without an agreed extension.
                boolean fin = (b0 & 0x80) != 0;
                int opcode = b0 & 0x0F;
                long len = b1 & 0x7F;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4];
                // A client frame without the mask bit is read as it stands. RFC 6455 has a server
                // close the connection on an unmasked client frame.
                if ((b1 & 0x80) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) len];
                in.readFully(payload);
                if ((b1 & 0x80) != 0) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 8) {
                    frame(out, 8, payload);
                    return;
                } else if (opcode == 9) {
                    frame(out, 10, payload);
                } else if (opcode == 1 || opcode == 2 || opcode == 0) {
                    if (opcode != 0) messageType = opcode;
                    message.write(payload);
                    if (fin) {
                        if (messageType == 1) frame(out, 1, answer(message.toString(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
                        message.reset();
                    }
                }
            }
        } catch (EOFException e) {
            // the app closed the connection
        } catch (IOException e) {
            // connection dropped or timed out
        }
    }

    private String answer(String text) {
        JsonObject reply = new JsonObject();
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                JsonObject action = json.getAsJsonObject().deepCopy();
                action.addProperty("received_millis", System.currentTimeMillis());
                db.put("user_actions", "log_id", action);
            }
            reply.addProperty("result", "SUCCESS");
            reply.addProperty("message", "Data received");
        } catch (RuntimeException e) {
            reply.addProperty("result", "FAIL");
            reply.addProperty("message", "Invalid JSON");
        }
        return reply.toString();
    }

    /**
     * Only the Sec-WebSocket-Key header is read. RFC 6455 has a server check the GET method, the
     * Upgrade and Connection headers and a Sec-WebSocket-Version of 13; this stub upgrades any
     * request that carries a key.
     */
    private static String handshake(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        while (!head.toString().endsWith("\r\n\r\n")) {
            int c = in.read();
            if (c < 0 || head.length() > 16384) return null;
            head.append((char) c);
        }
        for (String line : head.toString().split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.ROOT).equals("sec-websocket-key")) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static String accept(String key) {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII));
            return Base64.getEncoder().encodeToString(sha);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xFF);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >> (8 * i)) & 0xFF);
        }
        out.write(payload);
        out.flush();
    }
}
