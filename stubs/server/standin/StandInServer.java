package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 替身服务器（stand-in）：代替拿不到的游戏服务器，只在本机回环地址上运行，数据都在内存里。
 * - POST /api/server/getGameUrl：返回本服务器自己提供的游戏页地址
 * - GET  /game/index.html：游戏页（在 Robolectric 下 WebView 不会执行它）
 */
public class StandInServer {
    private static final String GAME_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>game</title>"
            + "<script>function loginResult(t){document.title='token:'+t}function lockResult(l){}</script></head>"
            + "<body><a href=\"api://login\">登录</a></body></html>";
    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/server/getGameUrl", this::gameUrl);
        server.createContext("/game/", exchange -> reply(exchange, "text/html", GAME_PAGE));
        server.start();
    }

    /** 本服务器的地址，如 http://127.0.0.1:端口 */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** 收到的请求数 */
    public int requestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void gameUrl(HttpExchange exchange) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("url", baseUrl() + "/game/index.html?channel=sytt");
        data.addProperty("version", "1.0.0");
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.add("data", data);
        reply(exchange, "application/json", body.toString());
    }

    private void reply(HttpExchange exchange, String type, String body) throws IOException {
        requests.incrementAndGet();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
