/*
 * Stand-in for the helpdesk API (https://helpdesk.example/misc/api/), which can't be reached here.
 * JDK only. Run from the project folder:  java stubs/HelpdeskServer.java PORT DATA_DIR
 * It serves the two calls the app makes, under /misc/api/:
 *   POST Support/getClients            selects rows of stubs/clients.csv with strCondition
 *                                      ("where COL=VALUE and COL=VALUE") and answers the
 *                                      strFieldNames columns as a JSON array; 400 for a body it can't read.
 *   POST Support/insertSupportDetails  stores the multipart form in a new folder under DATA_DIR
 *                                      (fields.properties and each "Files" part under its file name).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HelpdeskServer {
    private static final Set<String> NUMERIC = Set.of("DB_ID", "delete_status", "IS_SUPPORT");
    private static final Pattern JSON_STRING = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static void main(String[] args) throws IOException {
        Path dataDir = Path.of(args[1]);
        List<Map<String, String>> clients = readClients(Path.of("stubs", "clients.csv"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/misc/api/Support/getClients", exchange -> {
            String answer = clients(clients, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            send(exchange, answer == null ? 400 : 200, answer == null ? "\"Bad request\"" : answer);
        });
        server.createContext("/misc/api/Support/insertSupportDetails", exchange -> {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = Pattern.compile("boundary=(\\S+)").matcher(type == null ? "" : type);
            if (!boundary.find()) {
                send(exchange, 400, "\"Bad request\"");
                return;
            }
            boolean stored = store(dataDir, exchange.getRequestBody().readAllBytes(), boundary.group(1));
            send(exchange, 200, stored ? "\"Mail send successfully\"" : "\"Sorry mail can't send\"");
        });
        server.start();
        System.out.println("Helpdesk stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/misc/api/");
    }

    private static List<Map<String, String>> readClients(Path csv) throws IOException {
        List<String> lines = Files.readAllLines(csv);
        String[] columns = lines.get(0).split(",", -1);
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] values = line.split(",", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i++) row.put(columns[i], values[i]);
            rows.add(row);
        }
        return rows;
    }

    /** The JSON array of the selected clients, or null where the request can't be read. */
    static String clients(List<Map<String, String>> clients, String body) {
        Map<String, String> request = new LinkedHashMap<>();
        Matcher m = JSON_STRING.matcher(body);
        while (m.find()) request.put(m.group(1), m.group(2));
        String condition = request.get("strCondition"), fields = request.get("strFieldNames");
        if (!body.trim().startsWith("{") || condition == null || fields == null) return null;
        Map<String, String> wanted = new LinkedHashMap<>();
        String where = condition.trim().replaceFirst("(?i)^where\\s+", "");
        if (!where.isEmpty()) {
            for (String test : where.split("(?i)\\s+and\\s+")) {
                String[] pair = test.split("=", 2);
                if (pair.length != 2) return null;
                wanted.put(pair[0].trim(), pair[1].trim());
            }
        }
        List<String> columns = new ArrayList<>();
        for (String field : fields.split(",")) columns.add(field.trim());
        Set<String> known = clients.isEmpty() ? Set.of() : clients.get(0).keySet();
        if (!known.containsAll(wanted.keySet()) || !known.containsAll(columns)) return null;
        StringJoiner json = new StringJoiner(",", "[", "]");
        for (Map<String, String> row : clients) {
            if (!wanted.entrySet().stream().allMatch(e -> e.getValue().equals(row.get(e.getKey())))) continue;
            StringJoiner object = new StringJoiner(",", "{", "}");
            for (String column : columns) {
                String value = row.get(column);
                object.add('"' + column + "\":" + (NUMERIC.contains(column) ? value
                    : '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"'));
            }
            json.add(object.toString());
        }
        return json.toString();
    }

    /** Stores a multipart form in a new folder; false, storing nothing, where ClientMail is missing or blank. */
    static boolean store(Path dataDir, byte[] body, String boundary) throws IOException {
        // ISO-8859-1 maps each byte to one char, so files keep their bytes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Properties fields = new Properties();
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (fileName.find()) {
                files.put(Path.of(fileName.group(1)).getFileName().toString(), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields.setProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (fields.getProperty("ClientMail", "").isBlank()) return false;
        Files.createDirectories(dataDir);
        // written under a hidden name, then renamed: a submission's folder appears whole
        Path folder = Files.createTempDirectory(dataDir, ".submission-");
        try (Writer writer = Files.newBufferedWriter(folder.resolve("fields.properties"), StandardCharsets.UTF_8)) {
            fields.store(writer, null);
        }
        for (Map.Entry<String, byte[]> file : files.entrySet()) Files.write(folder.resolve(file.getKey()), file.getValue());
        Files.move(folder, dataDir.resolve(folder.getFileName().toString().substring(1)));
        return true;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
