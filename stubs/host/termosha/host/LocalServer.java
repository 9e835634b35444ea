/*
 * Base of the local HTTP stand-ins for the app's servers: listens on 127.0.0.1 at a free port,
 * answers each POST from its path and body, and keeps the bodies it received. Plain HTTP/1.1 over a
 * socket, so a path is taken as sent (the app's bot token placeholder holds '<' and '>').
 */
package termosha.host;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LocalServer implements AutoCloseable {

    private final ServerSocket mSocket;
    private final List<String> mReceived = Collections.synchronizedList(new ArrayList<>());

    /**
     * Starts the server and points the app's setting at it.
     */
    protected LocalServer(String property, String path) throws IOException {
        mSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!mSocket.isClosed()) {
                try (Socket client = mSocket.accept()) {
                    serve(client);
                } catch (IOException e) {
                    // closed, or the client went away
                }
            }
        }, getClass().getSimpleName());
        accept.setDaemon(true);
        accept.start();
        System.setProperty(property, "http://127.0.0.1:" + mSocket.getLocalPort() + path);
    }

    private void serve(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) {
                return;
            }
            head.write(b);
        }
        String[] lines = head.toString("ISO-8859-1").split("\r\n");
        String[] request = lines[0].split(" ");
        int length = 0;
        for (String header : lines) {
            if (header.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        byte[] body = new byte[length];
        for (int read = 0; read < length; ) {
            int n = in.read(body, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        Answer answer;
        if (!"POST".equals(request[0])) {
            answer = new Answer(405, "{}");
        } else {
            mReceived.add(text);
            answer = answer(request[1], text);
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + answer.status + " X\r\nContent-Type: application/json\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    protected abstract Answer answer(String path, String body);

    /**
     * The bodies received, oldest first.
     */
    public List<String> received() {
        return new ArrayList<>(mReceived);
    }

    @Override
    public void close() throws IOException {
        mSocket.close();
    }

    protected static class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }
}
