/*
 * Stand-in for the SDK's API server (the maker's, not to be had): a JDK HttpServer on 127.0.0.1
 * that answers game/setting (form game_id, package_id) from stubs/settings.properties:
 * {"code":"1","result":...} for a game it knows, {"code":"0",...} for another.
 * Run: java -cp target/test-classes com.jallalin.stub.SettingsServer [port, default 8090]
 */
package com.jallalin.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class SettingsServer {
    public static HttpServer start(int port, String dataFile) throws IOException {
        final Properties games = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            games.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/game/setting", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String result = null;
            for (String pair : form.split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2 && field[0].equals("game_id")) {
                    result = games.getProperty(URLDecoder.decode(field[1], StandardCharsets.UTF_8));
                }
            }
            String body = result == null
                    ? "{\"code\":\"0\",\"message\":\"unknown game\"}"
                    : "{\"code\":\"1\",\"result\":" + result + "}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port, "stubs/settings.properties");
        System.out.println("settings stand-in on http://127.0.0.1:" + port + "/");
    }
}
