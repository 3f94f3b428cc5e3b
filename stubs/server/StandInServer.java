// Stand-in for the app's two servers, which cannot be reached here: the storage host that serves
// the currency rates file and the promo server that serves the app's ad data. One JDK HttpServer
// on loopback answers both paths with files kept beside this class in stubs/server/, and start()
// points RetrofitProvider's base-URL settings at it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StandInServer {
    /** RetrofitProvider reads these settings; unset, it uses the URLs the app was built with. */
    public static final String RATES_URL = "numbertoword.ratesBaseUrl";
    public static final String PROMO_URL = "numbertoword.promoBaseUrl";

    private static final Path FILES = Paths.get(System.getProperty("user.dir"), "stubs", "server");

    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free loopback port and sets both settings to it. */
    public static StandInServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/v0/b/rates-store.example/o/currency_rates.json", exchange -> send(exchange, "currency_rates.json"));
        http.createContext("/app/getAds", exchange -> send(exchange, "ads.json"));
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        System.setProperty(RATES_URL, base);
        System.setProperty(PROMO_URL, base);
        return new StandInServer(http);
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, String file) throws IOException {
        Path path = FILES.resolve(file);
        byte[] body = Files.exists(path) ? Files.readAllBytes(path) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
