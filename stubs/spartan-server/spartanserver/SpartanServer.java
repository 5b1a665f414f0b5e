/*
 * Stand-in for spartan's backend (the content, user and custom-plan servers that ContentRemoteDataSource,
 * UserRemoteDataSource and CustomPlanRemoteDataSource call), which can't be had here. JDK HttpServer
 * plus Gson. From the repository root:
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *        stubs/spartan-server/spartanserver/SpartanServer.java [PORT] [FOLDER]
 * (PORT 8090 = R.string.content_url, 0 = any free port; FOLDER stubs/spartan-server). Listens on
 * 127.0.0.1 only, prints each request, and keeps what is posted in memory while it runs:
 *   GET  content?version=&lang=   {"status":200,"response":{"version":V, "tags":[...], ...}}: the items of
 *                                 FOLDER/content.txt newer than version (V the newest); 204 when none
 *   GET  media/PATH               the file FOLDER/media/PATH
 *   POST auth {type,socialId,name,surname,image,email}   the account's profile with a token (an account is
 *                                 made on its first sign-in: no height, birthday or plan, a free trial)
 * and with "Authorization: Bearer TOKEN" (401 without a known one):
 *   GET/POST plan {planId,isRegular,day}     the active plan (204 when none)
 *   POST policy {date}, POST purchases {sku,orderId,purchaseToken} ({"success":true}), DELETE account
 *   POST workouts {name,list:[{id,round,type,duration,rest}]} -> {"id"}; DELETE workouts/ID;
 *   GET workouts?ids=1,2  {"data":[...]}: the account's workouts whose id is not in ids (204 when none)
 *   POST logs {referenceId,type,note,duration,date "yyyy-MM-dd HH:mm:ss"} -> {"id"};
 *   GET logs?ids=         {"data":[{id,referenceId,type,duration,note,formatedDate (ms)}]} as above
 *   POST weights {weight,date} -> {"id"}; GET weights?ids=   {"data":[{id,weight,date}]} as above
 *   GET/POST custom-plan {plan,workouts}     the account's personal plan (204 when none); a POST of the
 *                                 setup's answers {sex,goal,fitnessLevel,equipment} builds one (customPlan)
 */
package spartanserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SpartanServer {

    private static final String[] LISTS = {"tags", "exercises", "workouts", "trainingPlans", "nutritionPlans", "packages"};

    /** One signed-up user and what the app has posted for them. */
    public static class Account {
        public final JsonObject profile = new JsonObject();
        public JsonObject plan;
        public JsonObject customPlan;
        public final Map<Long, JsonObject> workouts = new LinkedHashMap<>();
        public final Map<Long, JsonObject> logs = new LinkedHashMap<>();
        public final Map<Long, JsonObject> weights = new LinkedHashMap<>();
        public final List<JsonObject> purchases = new ArrayList<>();
    }

    /** Accounts by "TYPE:socialId"; tokens name them. */
    public final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Path folder;
    private long nextId = 1;
    private HttpServer http;

    public SpartanServer(Path folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws IOException {
        SpartanServer server = new SpartanServer(Paths.get(args.length > 1 ? args[1] : "stubs/spartan-server"));
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("spartan server on " + server.url());
    }

    /** Starts serving on the loopback port (0: a free one); stop() it when done. */
    public SpartanServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 400, "{}");
            }
        });
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app's content_url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(method + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
        if (path.equals("content")) {
            content(exchange, Long.parseLong(query.get("version")));
            return;
        } else if (path.startsWith("media/")) {
            Path root = folder.resolve("media").normalize();
            Path file = root.resolve(path.substring("media/".length())).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) send(exchange, 200, Files.readAllBytes(file));
            else send(exchange, 404, "");
            return;
        } else if (path.equals("auth")) {
            send(exchange, 200, auth(JsonParser.parseString(body).getAsJsonObject()).toString());
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Account account = authorization == null ? null : tokens.get(authorization.replace("Bearer ", ""));
        if (account == null) {
            send(exchange, 401, "{}");
            return;
        }
        JsonObject posted = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String[] parts = path.split("/");
        switch (method + " " + parts[0]) {
            case "GET plan": send(exchange, account.plan); break;
            case "POST plan": account.plan = posted; send(exchange, 200, "{}"); break;
            case "POST policy": account.profile.add("policy_update", posted.get("date")); send(exchange, 200, "{}"); break;
            case "POST purchases":
                account.purchases.add(posted);
                send(exchange, 200, "{\"success\":true}");
                break;
            case "DELETE account":
                accounts.values().remove(account);
                tokens.values().removeIf(a -> a == account);
                send(exchange, 200, "{}");
                break;
            case "POST workouts": send(exchange, 200, add(account.workouts, posted)); break;
            case "DELETE workouts": account.workouts.remove(Long.parseLong(parts[1])); send(exchange, 200, "{}"); break;
            case "GET workouts": send(exchange, missing(account.workouts, query.get("ids"))); break;
            case "POST logs":
                try {
                    posted.addProperty("formatedDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .parse(posted.get("date").getAsString()).getTime());
                } catch (ParseException e) {
                    send(exchange, 400, "{}");
                    return;
                }
                send(exchange, 200, add(account.logs, posted));
                break;
            case "GET logs": send(exchange, missing(account.logs, query.get("ids"))); break;
            case "POST weights": send(exchange, 200, add(account.weights, posted)); break;
            case "GET weights": send(exchange, missing(account.weights, query.get("ids"))); break;
            case "GET custom-plan": send(exchange, account.customPlan); break;
            case "POST custom-plan":
                account.customPlan = posted.has("plan") ? posted : customPlan(posted);
                send(exchange, 200, "{}");
                break;
            default: send(exchange, 404, "{}");
        }
    }

    private void content(HttpExchange exchange, long asked) throws IOException {
        String media = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media";
        long version = 0;
        JsonObject response = new JsonObject();
        for (String list : LISTS) response.add(list, new JsonArray());
        boolean newer = false;
        for (String line : Files.readAllLines(folder.resolve("content.txt"), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] item = line.trim().split("\\s+", 3);
            long itemVersion = Long.parseLong(item[0]);
            version = Math.max(version, itemVersion);
            if (itemVersion <= asked) continue;
            newer = true;
            response.getAsJsonArray(item[1]).add(JsonParser.parseString(item[2].replace("{media}", media)));
        }
        if (!newer) {
            send(exchange, 204, "");
            return;
        }
        response.addProperty("version", version);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", 200);
        envelope.add("response", response);
        send(exchange, 200, envelope.toString());
    }

    private JsonObject auth(JsonObject posted) {
        String key = posted.get("type").getAsString() + ":" + posted.get("socialId").getAsString();
        Account account = accounts.get(key);
        if (account == null) {
            account = new Account();
            for (String field : new String[]{"name", "surname", "image", "email"}) account.profile.add(field, posted.get(field));
            account.profile.addProperty("id", key);
            account.profile.addProperty("height", 0);
            JsonObject trial = new JsonObject();
            trial.addProperty("type", "FREE_TRAINING_PLAN");
            trial.addProperty("state", "ACTIVE");
            JsonArray trials = new JsonArray();
            trials.add(trial);
            account.profile.add("trials", trials);
            accounts.put(key, account);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        JsonObject profile = account.profile.deepCopy();
        profile.addProperty("token", token);
        if (account.plan != null) {
            JsonObject plan = account.plan.deepCopy();
            plan.addProperty("type", plan.get("isRegular").getAsBoolean() ? "REGULAR" : "CUSTOM");
            profile.add("plan", plan);
        }
        return profile;
    }

    /**
     * A personal plan for the answers: three days (a rest day between them), each a workout of the
     * exercises that content.txt's workouts use, in 2, 3 or 4 rounds for a BEGINNER, INTERMEDIATE or
     * ADVANCED level, with 10 s of rest to LOSE_WEIGHT and 30 s otherwise.
     */
    private JsonObject customPlan(JsonObject answers) throws IOException {
        List<Long> exercises = new ArrayList<>();
        for (String line : Files.readAllLines(folder.resolve("content.txt"), StandardCharsets.UTF_8)) {
            String[] item = line.trim().split("\\s+", 3);
            if (item.length < 3 || !item[1].equals("workouts")) continue;
            for (JsonElement round : JsonParser.parseString(item[2]).getAsJsonObject().getAsJsonArray("rounds"))
                for (JsonElement row : round.getAsJsonArray()) {
                    long id = row.getAsJsonObject().get("exercise").getAsLong();
                    if (!exercises.contains(id)) exercises.add(id);
                }
        }
        String level = answers.has("fitnessLevel") ? answers.get("fitnessLevel").getAsString() : "";
        int rounds = level.equals("ADVANCED") ? 4 : level.equals("INTERMEDIATE") ? 3 : 2;
        long rest = answers.has("goal") && answers.get("goal").getAsString().equals("LOSE_WEIGHT") ? 10000 : 30000;
        JsonArray workouts = new JsonArray();
        JsonArray days = new JsonArray();
        for (int day = 1; day <= 3; day++) {
            JsonArray list = new JsonArray();
            for (int round = 1; round <= rounds; round++)
                for (int i = 0; i < exercises.size(); i++) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", exercises.get((i + day - 1) % exercises.size()));
                    row.addProperty("round", round);
                    row.addProperty("type", "T");
                    row.addProperty("duration", 30000);
                    row.addProperty("rest", rest);
                    list.add(row);
                }
            JsonObject workout = new JsonObject();
            workout.addProperty("id", 900000 + day);
            workout.addProperty("name", "Personal day " + day);
            workout.add("list", list);
            workouts.add(workout);
            if (day > 1) days.add(0);
            days.add(900000 + day);
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("id", 900000);
        plan.addProperty("rawName", "custom");
        plan.addProperty("name", "Your personal plan");
        plan.addProperty("description", "Made for your answers.");
        plan.addProperty("imageUrl", "");
        plan.add("workouts", days);
        JsonObject customPlan = new JsonObject();
        customPlan.add("plan", plan);
        customPlan.add("workouts", workouts);
        return customPlan;
    }

    private String add(Map<Long, JsonObject> items, JsonObject item) {
        long id = nextId++;
        item.addProperty("id", id);
        items.put(id, item);
        return "{\"id\":" + id + "}";
    }

    /** The items whose ids the app does not list yet, or null when it has them all. */
    private static JsonObject missing(Map<Long, JsonObject> items, String ids) {
        List<String> known = Arrays.asList(ids == null ? new String[0] : ids.split(","));
        JsonArray data = new JsonArray();
        items.forEach((id, item) -> {
            if (!known.contains(String.valueOf(id))) data.add(item);
        });
        if (data.isEmpty()) return null;
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static void send(HttpExchange exchange, JsonElement answer) throws IOException {
        if (answer == null) send(exchange, 204, "");
        else send(exchange, 200, new Gson().toJson(answer));
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
