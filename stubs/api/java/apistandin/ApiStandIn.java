// Stand-in for the app's HTTP API server, which can't be had here: a small server on a loopback
// port (the JDK's com.sun.net.httpserver). Each area of the API registers its paths in its own
// class; their rows come from the JSON files of stubs/api/data and what requests write is kept
// in memory for later reads. Calls that carry no valid Authorization token get 401.
package apistandin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class ApiStandIn {

    /** One path of the API: answers a request with the JSON the app's entity classes read. */
    public interface Handler {
        JsonElement handle(Request request);
    }

    /** The data files, one an area; each holds named tables of rows. */
    static final String[] DATA_FILES = {"account", "home", "workbench", "release", "cinema", "data", "distribution", "news", "leave"};

    private static ApiStandIn running;

    public final Db db = new Db();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> openRoutes = new HashSet<>();
    private HttpServer server;
    /** The paths answered so far, in order (tests wait on them). */
    public final List<String> served = Collections.synchronizedList(new ArrayList<>());

    /** The server of this JVM, started on first use. */
    public static synchronized ApiStandIn get() {
        if (running == null) {
            running = new ApiStandIn();
            running.start(Integer.getInteger("api.port", 0));
        }
        return running;
    }

    ApiStandIn() {
        reset();
        new AccountApi(this).register();
        new HomeApi(this).register();
        new WorkbenchApi(this).register();
        new ReleaseApi(this).register();
        new CinemaApi(this).register();
        new DataApi(this).register();
        new DistributionApi(this).register();
        new NewsApi(this).register();
        new LeaveApi(this).register();
    }

    /** Back to the rows of the data files, with no sessions (each test starts from there). */
    public void reset() {
        synchronized (db) {
            db.clear();
            for (String name : DATA_FILES) {
                InputStream in = ApiStandIn.class.getResourceAsStream("/api/" + name + ".json");
                if (in != null) {
                    db.load(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
            served.clear();
        }
    }

    /** A path that needs a signed-in caller. Paths are matched without a leading "/". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A path that answers without a token (sign-in, version, codes). */
    public void openRoute(String path, Handler handler) {
        routes.put(path, handler);
        openRoutes.add(path);
    }

    void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "api-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** The address the app's base-URL setting (system property api.base.url) points at. */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code;
        JsonElement reply;
        try {
            Request request = Request.read(exchange, readAll(exchange.getRequestBody()));
            Handler handler = routes.get(request.path);
            synchronized (db) {
                request.user = db.userOfToken(request.header("Authorization"));
                if (handler == null) {
                    code = 404;
                    reply = Reply.status(404, "no such path: " + request.path);
                } else if (request.user == null && !openRoutes.contains(request.path)) {
                    code = 401;
                    reply = Reply.status(401, "unauthorized");
                } else {
                    code = 200;
                    reply = handler.handle(request);
                }
            }
        } catch (ApiError e) {
            code = e.httpCode;
            JsonObject refusal = Reply.status(e.status, e.getMessage());
            // The account screens show a refusal's message from "error".
            refusal.addProperty("error", e.getMessage());
            reply = refusal;
        } catch (RuntimeException e) {
            code = 500;
            reply = Reply.status(500, String.valueOf(e));
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        served.add(exchange.getRequestURI().getPath().replaceFirst("^/+", ""));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in alone: prints its address and serves until stopped. */
    public static void main(String[] args) {
        System.out.println(get().baseUrl());
    }
}
