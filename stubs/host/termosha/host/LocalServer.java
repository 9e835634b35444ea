/*
 * Base of the local HTTP stand-ins for the app's servers: listens on 127.0.0.1 at a free port,
 * answers each POST from its body and keeps the bodies it received.
 */
package termosha.host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LocalServer implements AutoCloseable {

    private final HttpServer mServer;
    private final List<String> mReceived = Collections.synchronizedList(new ArrayList<>());

    /**
     * Starts the server and points the app's setting at it.
     */
    protected LocalServer(String property, String path) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Answer answer;
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer = new Answer(405, "{}");
            } else {
                mReceived.add(body);
                answer = answer(exchange.getRequestURI().getPath(), body);
            }
            byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(answer.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        mServer.start();
        System.setProperty(property, "http://127.0.0.1:" + mServer.getAddress().getPort() + path);
    }

    protected abstract Answer answer(String path, String body);

    /**
     * The bodies received, oldest first.
     */
    public List<String> received() {
        return new ArrayList<>(mReceived);
    }

    @Override
    public void close() {
        mServer.stop(0);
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
