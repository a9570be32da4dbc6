/*
 * A STAND-IN for the clinic's web API (http://www.clinic-portal.example/app/*.php), which can't be
 * had here; it is not the clinic's server. It holds the content of a JSON data file in memory,
 * answers ApiService's requests from it with ApiService's own parameters and keys, stores the
 * questions and turns that are posted, and serves the image files that the data names. The app's
 * code is not changed for it: the JVM settings http.proxyHost / http.proxyPort send the app's
 * requests here, and each arrives with its absolute URL.
 *
 * Start: java -cp <android-all jar, for org.json> stubs/clinicapi/ClinicApiStub.java stubs/clinic-data.json 8080
 */
package clinicapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

public class ClinicApiStub {

    /** The fields that SendQuestion requires, by the names it posts them under. */
    private static final String[] QUESTION_FIELDS = {"full_name", "age", "mobileNumber", "desc_ques"};
    /** The fields that Turn requires. */
    private static final String[] TURN_FIELDS = {"full_name", "mobile_number", "city"};

    private final Path folder;
    private final JSONObject data;
    /** Every string of the data, so that a request for a file the data names can be told. */
    private final Set<String> names = new HashSet<>();
    private final Set<Integer> trackCodes = new HashSet<>();
    private final Random random = new Random();
    private final HttpServer server;

    private ClinicApiStub(Path dataFile, int port) throws IOException, JSONException {
        folder = dataFile.toAbsolutePath().getParent();
        data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        for (Iterator<String> tables = data.keys(); tables.hasNext(); ) {
            JSONArray rows = data.getJSONArray(tables.next());
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                    names.add(String.valueOf(row.get(keys.next())));
                }
                if (row.has("track_code")) {
                    trackCodes.add(row.getInt("track_code"));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the data file on 127.0.0.1; port 0 takes a free one. */
    public static ClinicApiStub start(Path dataFile, int port) throws IOException, JSONException {
        return new ClinicApiStub(dataFile, port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        ClinicApiStub stub = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Clinic API stand-in on 127.0.0.1:" + stub.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            switch (path) {
                case "/app/getArticles.php":
                    json(exchange, 200, data.getJSONArray("articles").toString());
                    break;
                case "/app/getServices.php":
                    json(exchange, 200, data.getJSONArray("services").toString());
                    break;
                case "/app/getAlbumCats.php":
                    json(exchange, 200, data.getJSONArray("album_cats").toString());
                    break;
                case "/app/getAboutUs.php":
                    json(exchange, 200, data.getJSONArray("about_us").toString());
                    break;
                case "/app/getContactUs.php":
                    json(exchange, 200, data.getJSONArray("contact_us").toString());
                    break;
                case "/app/getAlbumImages.php":
                    json(exchange, 200, rowsWhere("album_images", row -> row.optString("album_cat_id").equals(query.get("albumCatId"))).toString());
                    break;
                case "/app/getQuestionsAnswered.php":
                    json(exchange, 200, rowsWhere("questions", row -> !row.optString("answer_desc").isEmpty()).toString());
                    break;
                case "/app/getAnswerdByTrackCode.php":
                    json(exchange, 200, rowsWhere("questions", row -> row.optString("track_code").equals(query.get("trackCode"))).toString());
                    break;
                case "/app/addQuestion.php":
                    register(exchange, QUESTION_FIELDS, "questions");
                    break;
                case "/app/addTurn.php":
                    register(exchange, TURN_FIELDS, "turns");
                    break;
                default:
                    file(exchange, path.substring(1));
            }
        } catch (JSONException e) {
            json(exchange, 400, "{\"error\":" + JSONObject.quote(e.getMessage()) + "}");
        }
    }

    private JSONArray rowsWhere(String table, Predicate<JSONObject> test) throws JSONException {
        JSONArray rows = data.getJSONArray(table);
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (test.test(rows.getJSONObject(i))) {
                found.put(rows.getJSONObject(i));
            }
        }
        return found;
    }

    /**
     * Stores a posted question or turn under a new track code and answers {"track": N}. A body
     * that lacks a required field is refused with 400, and nothing is stored.
     */
    private void register(HttpExchange exchange, String[] required, String table) throws IOException, JSONException {
        JSONObject body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (String field : required) {
            if (body.optString(field).isEmpty()) {
                throw new JSONException("missing " + field);
            }
        }
        int track;
        do {
            track = 10000 + random.nextInt(90000);
        } while (!trackCodes.add(track));
        JSONArray rows = data.getJSONArray(table);
        body.put("id", rows.length() == 0 ? 1 : rows.getJSONObject(rows.length() - 1).getInt("id") + 1);
        body.put("track_code", track);
        if (table.equals("questions")) {
            body.put("answer_desc", "");
        }
        rows.put(body);
        json(exchange, 200, new JSONObject().put("track", track).toString());
    }

    private void file(HttpExchange exchange, String name) throws IOException {
        Path file = folder.resolve(name);
        if (!names.contains(name) || !Files.isRegularFile(file)) {
            send(exchange, 404, new byte[0]);
            return;
        }
        send(exchange, 200, Files.readAllBytes(file));
    }

    private static void json(HttpExchange exchange, int status, String body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
