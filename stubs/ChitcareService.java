/*
 * A plain stand-in for the fund's web service, not the service itself: for a POST to
 * /ChitcareServices.svc/<Method> it answers the contents of DATA_DIR/<Method>.json, and 404 where
 * there is no such file. It prints each method and request body it receives.
 *
 * Run: java stubs/ChitcareService.java PORT DATA_DIR
 */

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ChitcareService {

    private static final String PREFIX = "/ChitcareServices.svc/";

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path dataDir = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(PREFIX, exchange -> {
            String method = exchange.getRequestURI().getPath().substring(PREFIX.length());
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(method + " " + request);
            Path file = dataDir.resolve(method + ".json");
            if ("POST".equals(exchange.getRequestMethod()) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.out.println("Stand-in web service on http://localhost:" + port + PREFIX);
    }
}
