/*
 * Stand-in for the maker's promo server, which can't be had here. It answers the app's
 * APIInterface GET (.../Displayrecord.php?PackageName=...&DAId=...) by looking up, in the JSON data
 * file beside it, the asked package's settings and apps and the DAId's account apps. An unknown
 * package gets no apps and no settings. JDK only; run: java stubs/promo-server/PromoServer.java [port] [data file]
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PromoServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/promo-server/promo-data.json");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            int status = 404;
            String body = "{}";
            if (exchange.getRequestURI().getPath().endsWith("/Displayrecord.php")) {
                Map<String, String> query = new HashMap<>();
                String raw = exchange.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
                Map<?, ?> data = (Map<?, ?>) new Json(Files.readString(dataFile)).value();
                status = 200;
                body = write(answer(data, query.get("PackageName"), query.get("DAId")));
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("Promo server on http://localhost:" + port + "/ serving " + dataFile);
    }

    /** The package's own entry, with the DAId's account apps added; empty for an unknown package. */
    static Map<String, Object> answer(Map<?, ?> data, String packageName, String daId) {
        Map<String, Object> answer = new LinkedHashMap<>();
        Object settings = ((Map<?, ?>) data.get("packages")).get(packageName);
        if (settings != null) {
            ((Map<?, ?>) settings).forEach((key, value) -> answer.put((String) key, value));
            Object accountApps = ((Map<?, ?>) data.get("accounts")).get(daId);
            answer.put("AccountwiseApp", accountApps == null ? new ArrayList<>() : accountApps);
        }
        return answer;
    }

    static String write(Object value) {
        if (value instanceof Map) {
            List<String> parts = new ArrayList<>();
            ((Map<?, ?>) value).forEach((key, item) -> parts.add(write(key) + ":" + write(item)));
            return "{" + String.join(",", parts) + "}";
        }
        if (value instanceof List) {
            List<String> parts = new ArrayList<>();
            ((List<?>) value).forEach(item -> parts.add(write(item)));
            return "[" + String.join(",", parts) + "]";
        }
        if (value instanceof String) {
            return "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        return String.valueOf(value);
    }

    /** Reads JSON objects, arrays, strings, numbers, true, false and null. */
    static class Json {
        private final String text;
        private int pos;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skipSpace();
            char c = text.charAt(pos);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                pos++;
                while (next() != '}') {
                    String key = (String) value();
                    expect(':');
                    map.put(key, value());
                    if (next() == ',') pos++;
                }
                pos++;
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                pos++;
                while (next() != ']') {
                    list.add(value());
                    if (next() == ',') pos++;
                }
                pos++;
                return list;
            }
            if (c == '"') {
                StringBuilder s = new StringBuilder();
                for (pos++; text.charAt(pos) != '"'; pos++) {
                    if (text.charAt(pos) == '\\') pos++;
                    s.append(text.charAt(pos));
                }
                pos++;
                return s.toString();
            }
            int start = pos;
            while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) pos++;
            String word = text.substring(start, pos);
            return word.equals("null") ? null : word.equals("true") || word.equals("false")
                    ? (Object) Boolean.valueOf(word) : (Object) Double.valueOf(word);
        }

        private char next() {
            skipSpace();
            return text.charAt(pos);
        }

        private void expect(char c) {
            if (next() != c) throw new IllegalArgumentException("Expected " + c + " at " + pos);
            pos++;
        }

        private void skipSpace() {
            while (Character.isWhitespace(text.charAt(pos))) pos++;
        }
    }
}
