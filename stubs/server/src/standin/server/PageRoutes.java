/*
 * Backend stand-in (see BackendServer): the web pages the app opens, which the company's web and
 * HTTP hosts serve (its web host's /wap pages, the /app/guide and /app/rules pages, the activity
 * pages and images of the seed, the update's download), and the UnionPay test server's
 * transaction-number address. Each page is a small HTML file under pages/ whose script works
 * through the app's bridge (myObj) and the stand-in's routes. Links in the seed name the stand-in
 * at its default address (SEED_ORIGIN); a stand-in on another port answers them with its own.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.server.BackendServer.Handler;

public class PageRoutes {

    static final String SEED_ORIGIN = "http://127.0.0.1:8080";
    private static String origin = SEED_ORIGIN;

    static {
        // the routes that hand out the seed's links
        for (String p : new String[]{"/market/list", "/exhplace/list", "/config/getVersion"}) {
            Handler h = BackendServer.routes.get(p);
            if (h != null) BackendServer.routes.put(p, r -> {
                Object data = h.handle(r);
                return data == null ? null : JSON.parse(JSON.toJSONString(data, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect).replace(SEED_ORIGIN, origin));
            });
        }
    }

    /** Serves the pages on the stand-in's HTTP server. */
    public static void register(HttpServer http) {
        origin = "http://127.0.0.1:" + http.getAddress().getPort();
        for (String context : new String[]{"/wap/", "/app/guide/", "/app/rules/", "/standin/page/"})
            http.createContext(context, PageRoutes::page);
        // UnionPay's test server: a new transaction number for each order that asks
        http.createContext("/sim/getacptn", ex -> send(ex, 200, "text/plain",
                String.format("%021d", BackendServer.store.nextId()).getBytes(StandardCharsets.UTF_8)));
    }

    /** A page: pages/<path>.html (the seed's pages, the pages' script and the activity picture, a solid placeholder, at the top of pages/). */
    private static void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        path = path.replace("/standin/page/", "/");
        boolean js = path.endsWith(".js"), png = path.endsWith(".png");
        byte[] b = read("pages" + (js || png || path.endsWith(".html") ? path : path + ".html"));
        if (b == null) send(ex, 404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, png ? "image/png" : js ? "application/javascript; charset=utf-8" : "text/html; charset=utf-8", b);
    }

    private static byte[] read(String name) throws IOException {
        if (name.contains("..")) return null;
        try (InputStream in = PageRoutes.class.getResourceAsStream(name)) {
            if (in != null) return in.readAllBytes();
        }
        for (String dir : new String[]{"stubs/server/src/standin/server/", "src/standin/server/"})
            if (Files.exists(Paths.get(dir + name))) return Files.readAllBytes(Paths.get(dir + name));
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
