// Stand-in for the app's backend: a small in-memory HTTP server on 127.0.0.1.
// It keeps all state in memory and computes every answer from the requests it gets.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.MultipartReader;
import okio.Buffer;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    private static final String[] LEVELS = {"青铜", "白银", "黄金", "铂金", "钻石"};
    private static final List<Question> QUESTIONS = List.of(
            new Question("中国的首都是哪座城市？", List.of("上海", "北京", "广州", "深圳"), 1),
            new Question("一年有多少个月？", List.of("10个", "11个", "12个", "13个"), 2),
            new Question("水的化学式是什么？", List.of("H2O", "CO2", "O2", "NaCl"), 0),
            new Question("太阳从哪个方向升起？", List.of("西方", "南方", "北方", "东方"), 3),
            new Question("下列哪种动物是哺乳动物？", List.of("鲨鱼", "鲸鱼", "海龟", "企鹅"), 1));
    private static final Set<String> OPEN = Set.of("code/get", "user/register", "member/auth/login2",
            "code/checkout", "user/password");
    private static final Set<String> AUTH = Set.of("member/user/get", "question/getUserQuestion",
            "question/answer", "user/phone", "update/image", "member/auth/logout");
    private static final String HTML = "<html><head><title>答题说明</title></head><body>"
            + "每道题有四个选项，选对一题得10点经验和1积分，连续答对可累计连对次数。</body></html>";

    private record Question(String text, List<String> options, int right) {}

    private record Upload(String ext, byte[] bytes) {}

    private static final class User {
        final long id;
        String password, nickname, avatar;
        int experience, point, answered, seriesRight;
        User(long id) { this.id = id; }
    }

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, User> users = new HashMap<>();   // phone -> user
    private final Map<String, String> tokens = new HashMap<>(); // token -> phone
    private final Map<String, String> codes = new HashMap<>();  // phone -> last SMS code
    private final Map<String, byte[]> files = new HashMap<>();  // name -> uploaded bytes
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private long nextUserId = 1;
    private int nextFile = 1;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server on port " + port, e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized String sentCode(String phone) { return codes.get(phone); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening on " + s.url());
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) {
        try (ex) {
            try {
                String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
                byte[] body = ex.getRequestBody().readAllBytes();
                if (path.isEmpty()) {
                    send(ex, 200, "text/html; charset=utf-8", HTML.getBytes(UTF_8));
                } else if (path.startsWith("files/")) {
                    byte[] f;
                    synchronized (this) { f = files.get(path.substring(6)); }
                    if (f == null) json(ex, 404, reply(404, "文件不存在", null));
                    else send(ex, 200, path.matches("(?i).*\\.jpe?g") ? "image/jpeg" : "image/png", f);
                } else if (!OPEN.contains(path) && !AUTH.contains(path)) {
                    json(ex, 404, reply(404, "接口不存在", null));
                } else {
                    Map<String, Object> r;
                    try {
                        r = api(ex, path, body);
                    } catch (Fail f) {
                        r = reply(f.code, f.getMessage(), null);
                    } catch (JsonParseException | IllegalStateException | IOException e) {
                        r = reply(400, "请求参数不正确", null);
                    }
                    json(ex, 200, r);
                }
            } catch (Exception e) {
                json(ex, 200, reply(500, "服务器内部错误：" + e, null));
            }
        } catch (Exception ignored) {
            // the client went away; nothing left to answer
        }
    }

    private void json(HttpExchange ex, int status, Object o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(o).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    /** An ordered JSON object from key/value pairs. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> ok(Object data) { return reply(0, "操作成功", data); }

    private static Map<String, String> query(String raw) {
        Map<String, String> p = new HashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return p;
    }

    private static Map<String, String> jsonParams(byte[] body) {
        Map<String, String> p = new HashMap<>();
        JsonElement root = JsonParser.parseString(new String(body, UTF_8));
        if (root.isJsonNull()) return p;
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) { // non-object: ISE
            JsonElement v = e.getValue();
            if (!v.isJsonNull()) p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return p;
    }

    // ---- API ----

    private Map<String, Object> api(HttpExchange ex, String path, byte[] body) throws IOException {
        var h = ex.getRequestHeaders();
        String tenant = h.getFirst("tenant-id");
        if (tenant == null || !tenant.trim().equals("151")) throw new Fail(400, "租户标识未传递");
        String type = String.valueOf(h.getFirst("Content-Type"));
        Map<String, String> p = query(ex.getRequestURI().getRawQuery());
        if (!type.regionMatches(true, 0, "multipart/", 0, 10) && body.length > 0) p.putAll(jsonParams(body));

        synchronized (this) {
            String token = bearer(h.getFirst("Authorization"));
            User me = token == null || !tokens.containsKey(token) ? null : users.get(tokens.get(token));
            if (AUTH.contains(path) && me == null) throw new Fail(401, "账号未登录");
            String phone = p.getOrDefault("phone", "");
            switch (path) {
                case "code/get" -> {
                    if (phone.isEmpty()) throw new Fail(1000, "手机号不能为空");
                    String code = String.valueOf(1000 + random.nextInt(9000));
                    codes.put(phone, code);
                    System.out.println("[stub-server] SMS code for " + phone + ": " + code);
                    return reply(0, "发送成功", null);
                }
                case "code/checkout" -> {
                    checkCode(phone, p.get("code"));
                    return ok(true);
                }
                case "user/register" -> {
                    checkCode(phone, p.get("code"));
                    if (users.containsKey(phone)) throw new Fail(1003, "手机号已注册");
                    String password = password(p);
                    User u = new User(nextUserId++);
                    u.password = password;
                    u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                    users.put(phone, u);
                    codes.remove(phone);
                    return ok(null);
                }
                case "member/auth/login2" -> {
                    String mobile = p.getOrDefault("mobile", "");
                    User u = users.get(mobile);
                    if (u == null || !u.password.equals(p.getOrDefault("password", ""))) {
                        throw new Fail(1002, "账号或密码不正确");
                    }
                    String access = UUID.randomUUID().toString();
                    tokens.put(access, mobile);
                    return ok(obj("userId", u.id, "accessToken", access, "refreshToken", UUID.randomUUID().toString(),
                            "expiresTime", System.currentTimeMillis() + 24L * 3600 * 1000));
                }
                case "member/auth/logout" -> {
                    tokens.remove(token);
                    return ok(null);
                }
                case "member/user/get" -> {
                    int idx = me.experience / 100;
                    Object level = idx >= LEVELS.length ? null : obj("id", idx + 1, "name", LEVELS[idx],
                            "level", idx + 1, "experience", (idx + 1) * 100, "icon", null);
                    return ok(obj("nickname", me.nickname, "avatar", me.avatar, "mobile", tokens.get(token),
                            "experience", me.experience, "point", me.point, "level", level));
                }
                case "question/getUserQuestion" -> {
                    Question q = QUESTIONS.get(me.answered % QUESTIONS.size());
                    return ok(obj("question", q.text(), "options", q.options(), "rightAnswer", q.right(),
                            "offset", me.answered + 1, "seriesRight", me.seriesRight));
                }
                case "question/answer" -> {
                    Question q = QUESTIONS.get(me.answered % QUESTIONS.size());
                    boolean right = toInt(p.get("answer")) == q.right();
                    me.answered++;
                    me.experience += right ? 10 : 0;
                    me.point += right ? 1 : 0;
                    me.seriesRight = right ? me.seriesRight + 1 : 0;
                    return ok(right);
                }
                case "user/password" -> {
                    checkCode(phone, p.get("code"));
                    User u = users.get(phone);
                    if (u == null) throw new Fail(1004, "用户不存在");
                    String password = password(p);
                    u.password = password;
                    codes.remove(phone);
                    return ok(null);
                }
                case "user/phone" -> {
                    String old = tokens.get(token);
                    if (phone.isEmpty()) throw new Fail(1000, "手机号不能为空");
                    checkCode(old, p.get("preCode"));
                    checkCode(phone, p.get("code"));
                    if (users.containsKey(phone)) throw new Fail(1003, "手机号已注册");
                    users.put(phone, users.remove(old));
                    tokens.replaceAll((t, ph) -> ph.equals(old) ? phone : ph);
                    codes.remove(old);
                    codes.remove(phone);
                    return ok(null);
                }
                case "update/image" -> {
                    Upload up = readImage(type, body);
                    String name = (nextFile++) + "." + up.ext();
                    files.put(name, up.bytes());
                    me.avatar = url() + "files/" + name;
                    return ok(me.avatar);
                }
                default -> throw new Fail(404, "接口不存在");
            }
        }
    }

    private static String password(Map<String, String> p) {
        String password = p.getOrDefault("password", "");
        if (password.isEmpty()) throw new Fail(1000, "密码不能为空");
        return password;
    }

    private void checkCode(String phone, String code) {
        String sent = phone == null ? null : codes.get(phone);
        if (sent == null || !sent.equals(code == null ? null : code.trim())) throw new Fail(1001, "验证码错误");
    }

    private static String bearer(String header) {
        if (header == null) return null;
        String v = header.trim();
        return v.regionMatches(true, 0, "Bearer ", 0, 7) ? v.substring(7).trim() : null;
    }

    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) { // missing or not a number: no option chosen
            return -1;
        }
    }

    /** Finds the multipart part named "image"; the extension comes from its filename (default png). */
    private static Upload readImage(String type, byte[] body) throws IOException {
        Matcher b = Pattern.compile("(?i)^multipart/.*;\\s*boundary=\"?([^\";]+)").matcher(type);
        if (b.find()) {
            try (MultipartReader reader = new MultipartReader(new Buffer().write(body), b.group(1))) {
                for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                    String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                    if (!disposition.matches("(?s).*;\\s*name=\"?image\"?\\s*(;.*)?")) continue;
                    Matcher f = Pattern.compile("filename=\"[^\"]*\\.([A-Za-z0-9]{1,5})\"").matcher(disposition);
                    return new Upload(f.find() ? f.group(1).toLowerCase() : "png", part.body().readByteArray());
                }
            }
        }
        throw new Fail(1000, "请上传图片");
    }
}
