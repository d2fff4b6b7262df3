// Stand-in for the app's REST API, which is not reachable here: answers every endpoint of ApiService from one data set (stubs/api-server/data) and serves the files it names.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * The API under http://127.0.0.1:PORT/api/ and the files under http://127.0.0.1:PORT/files/.
 * An unknown id or path gets 404. In the data set, a string starting with "files/" names a
 * file of data/files and is answered as its full URL; a media item belongs to the car, article or
 * trademark that its model_id, article_id or trademark_id names.
 * <p>
 * {@link #start(int)} starts it in-process; {@link #shared()} is one server per JVM on a free port,
 * for tests.
 */
public final class ApiServer {
    public static final int DEFAULT_PORT = 18085;

    private static final String ROOT = "/api-server/";
    /** Media kinds of the data set and the Media field each fills. */
    private static final String[][] KINDS = {{"images", "mImages"}, {"photos360", "mPhotos360s"},
            {"documents", "mDocuments"}, {"audios", "mAudios"}, {"videos", "mVideos"},
            {"video360", "mVideo360"}, {"interviews", "mInterviews"}, {"technicalData", "mTechnicalData"}};
    private static final Gson GSON = new Gson();
    private static ApiServer shared;

    private final HttpServer server;
    private final String filesUrl;
    private final JsonObject data;
    private final Map<String, Long> fileSizes = new HashMap<>();

    private ApiServer(HttpServer server) throws IOException {
        this.server = server;
        this.filesUrl = "http://127.0.0.1:" + getPort() + "/files/";
        try (InputStream in = resource("data.json")) {
            data = resolve(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class)).getAsJsonObject();
        }
        for (JsonElement document : data.getAsJsonArray("documents")) {
            JsonObject d = document.getAsJsonObject();
            d.addProperty("size", String.format(Locale.US, "%.1f KB", fileSize(d.get("mPhotoUrl").getAsString()) / 1024.0));
        }
        server.createContext("/api/", this::api);
        server.createContext("/files/", this::file);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes a free port.
     */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    /**
     * One server per JVM on a free port, started on first use.
     */
    public static synchronized ApiServer shared() {
        if (shared == null) {
            try {
                shared = start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    private void api(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            String[] path = exchange.getRequestURI().getRawPath().substring("/api/".length()).split("/", -1);
            for (int i = 0; i < path.length; i++) {
                path[i] = URLDecoder.decode(path[i], "UTF-8");
            }
            answer = answer(path);
            if (answer == null) {
                status = 404;
                answer = error("Not found");
            }
        } catch (NumberFormatException e) {
            status = 400;
            answer = error("Bad number: " + e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The answer to a path, split at "/", or null when there is none.
     */
    JsonElement answer(String[] path) {
        String id = path.length > 1 ? path[path.length - 1] : null;
        switch (path[0] + "/" + (path.length == 1 ? "" : path.length == 2 ? "ID" : path[1] + "/ID")) {
            case "models/ID":
                return "all-with-media".equals(id) ? all("cars", "model_id") : byId("cars", "model_id", id);
            case "models/by-date/ID":
                return byYear(Integer.parseInt(id));
            case "articles/ID":
                return byId("articles", "article_id", id);
            case "trademarks/ID":
                return byId("trademarks", "trademark_id", id);
            case "media/":
                return mediaResponce(media(null, null));
            case "audios/":
            case "factories/":
                return data.get(path[0]);
            case "interview/":
                return data.get("interviews");
            case "interview/ID":
                return find("interviews", id);
            case "technical-data/ID":
                return find("technicalData", id);
            case "factories/ID":
                return find("factories", id);
            case "search/ID":
                return search(id.toLowerCase(Locale.ROOT));
            default:
                return null;
        }
    }

    private JsonArray all(String list, String owner) {
        JsonArray all = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(list)) {
            all.add(full(list, owner, item.getAsJsonObject()));
        }
        return all;
    }

    private JsonObject byId(String list, String owner, String id) {
        JsonObject item = find(list, id);
        return item == null ? null : full(list, owner, item);
    }

    /**
     * The cars built in year (start_date <= year <= end_date), earliest start first.
     */
    private JsonArray byYear(int year) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonElement car : all("cars", "model_id")) {
            JsonObject c = car.getAsJsonObject();
            if (c.get("start_date").getAsInt() <= year && year <= c.get("end_date").getAsInt()) {
                cars.add(c);
            }
        }
        cars.sort(Comparator.comparingInt(c -> c.get("start_date").getAsInt()));
        JsonArray answer = new JsonArray();
        cars.forEach(answer::add);
        return answer;
    }

    /**
     * A copy of a car, article or trademark with its media; a car also gets existMedia.
     */
    private JsonObject full(String list, String owner, JsonObject item) {
        JsonObject copy = item.deepCopy();
        JsonObject media = media(owner, item.get("id").getAsString());
        copy.add("mMedia", media);
        if (list.equals("cars")) {
            boolean any = false;
            for (String[] kind : KINDS) {
                any |= media.getAsJsonArray(kind[1]).size() > 0;
            }
            copy.addProperty("existMedia", any);
        }
        return copy;
    }

    /**
     * The media whose owner key is id, or all media when owner is null. Interviews and technical
     * data are listed by id, title and image.
     */
    private JsonObject media(String owner, String id) {
        JsonObject media = new JsonObject();
        media.addProperty("media_id", owner == null ? "all" : owner.replace("_id", "-") + id);
        for (String[] kind : KINDS) {
            JsonArray items = new JsonArray();
            for (JsonElement item : data.getAsJsonArray(kind[0])) {
                JsonObject i = item.getAsJsonObject();
                if (owner == null || i.has(owner) && i.get(owner).getAsString().equals(id)) {
                    items.add(kind[0].equals("interviews") || kind[0].equals("technicalData") ? summary(i) : i);
                }
            }
            media.add(kind[1], items);
        }
        return media;
    }

    /**
     * The media and the total size of the files it names in GB, the unit the app reads, e.g. "0.42 GB".
     */
    private JsonObject mediaResponce(JsonObject media) {
        Set<String> urls = new LinkedHashSet<>();
        collectFiles(media, urls);
        long bytes = 0;
        for (String url : urls) {
            bytes += fileSize(url);
        }
        JsonObject answer = new JsonObject();
        answer.add("media", media);
        answer.addProperty("size", String.format(Locale.US, "%.2f GB", bytes / (1024.0 * 1024.0 * 1024.0)));
        return answer;
    }

    private JsonObject search(String text) {
        JsonObject answer = new JsonObject();
        answer.add("models", matches(all("cars", "model_id"), text, "title", "intro"));
        answer.add("articles", matches(all("articles", "article_id"), text, "title", "intro"));
        answer.add("trademarks", matches(all("trademarks", "trademark_id"), text, "title", "tagline", "intro"));
        answer.add("images", matches(data.getAsJsonArray("images"), text, "description"));
        answer.add("photos360s", matches(data.getAsJsonArray("photos360"), text, "description"));
        answer.add("videos", matches(data.getAsJsonArray("videos"), text, "description"));
        answer.add("video360", matches(data.getAsJsonArray("video360"), text, "description"));
        answer.add("audios", matches(data.getAsJsonArray("audios"), text, "modelTitle"));
        answer.add("documents", matches(data.getAsJsonArray("documents"), text, "title"));
        JsonArray interviews = new JsonArray();
        matches(data.getAsJsonArray("interviews"), text, "title").forEach(i -> interviews.add(summary(i.getAsJsonObject())));
        answer.add("interviews", interviews);
        JsonArray techData = new JsonArray();
        matches(data.getAsJsonArray("technicalData"), text, "title").forEach(i -> techData.add(summary(i.getAsJsonObject())));
        answer.add("techData", techData);
        return answer;
    }

    /**
     * The items one of whose fields contains text (lower case), ignoring case.
     */
    private static JsonArray matches(JsonArray items, String text, String... fields) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            for (String field : fields) {
                JsonElement value = item.getAsJsonObject().get(field);
                if (value != null && value.getAsString().toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(item);
                    break;
                }
            }
        }
        return found;
    }

    private JsonObject find(String list, String id) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject summary(JsonObject item) {
        JsonObject summary = new JsonObject();
        for (String key : new String[]{"id", "title", "image"}) {
            summary.add(key, item.get(key));
        }
        return summary;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private JsonElement resolve(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                e.setValue(resolve(e.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolve(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("files/")) {
            return new JsonPrimitive(filesUrl + element.getAsString().substring("files/".length()));
        }
        return element;
    }

    private void collectFiles(JsonElement element, Set<String> urls) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(e -> collectFiles(e.getValue(), urls));
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(e -> collectFiles(e, urls));
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith(filesUrl)) {
            urls.add(element.getAsString());
        }
    }

    private synchronized long fileSize(String url) {
        Long size = fileSizes.get(url);
        if (size == null) {
            size = 0L;
            try (InputStream in = resource("files/" + url.substring(filesUrl.length()))) {
                size = (long) read(in).length;
            } catch (IOException e) {
                // a missing file counts as empty
            }
            fileSizes.put(url, size);
        }
        return size;
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] body;
        try (InputStream in = resource("files/" + name)) {
            body = read(in);
        } catch (IOException e) {
            send(exchange, 404, new byte[0]);
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = ext.equals("jpg") ? "image/jpeg" : ext.equals("png") ? "image/png" : ext.equals("pdf") ? "application/pdf"
                : ext.equals("mp3") ? "audio/mpeg" : ext.equals("mp4") ? "video/mp4" : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        send(exchange, 200, body);
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream(ROOT + name);
        if (in == null) {
            throw new IOException("No such file: " + name);
        }
        return in;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
