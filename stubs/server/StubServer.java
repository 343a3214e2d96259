// Stand-in for the app's backend: a small in-memory HTTP server on 127.0.0.1.
// It keeps all state in memory and computes every answer from the requests it gets.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import okhttp3.MultipartReader;
import okio.Buffer;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    static final String[] LEVELS = {"青铜", "白银", "黄金", "铂金", "钻石"}, QUESTIONS = { // question, options, right one
        "中国的首都是哪座城市？ 上海 北京 广州 深圳 1", "一年有多少个月？ 10个 11个 12个 13个 2", "水的化学式是什么？ H2O CO2 O2 NaCl 0"};
    static final String HTML = "<html><head><title>答题说明</title></head><body>选对一题得10点经验。</body></html>",
        OPEN = "code/(get|checkout)|user/(register|password)|member/auth/login2", // the other paths need a login
        AUTH = "member/(user/get|auth/logout)|question/(getUserQuestion|answer)|user/phone|update/image";

    record Reply(int code, String msg, Object data) {}

    static final class User { long id; String nick, pw, avatar; int exp, point, answered, series; }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Random random = new Random();
    final Map<String, User> users = new HashMap<>(); // by phone
    final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>(); // token -> phone, phone -> SMS code
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final ExecutorService pool = Executors.newFixedThreadPool(4);
    final HttpServer http;
    long lastId;
    int lastFile;

    private StubServer(HttpServer h) { http = h; h.createContext("/", this::handle); h.setExecutor(pool); h.start(); }

    public static StubServer start(int port) {
        try {
            return new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server on port " + port, e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public synchronized String sentCode(String phone) { return codes.get(phone); }

    public static void main(String[] args) {
        System.out.println("[stub-server] listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    void handle(HttpExchange ex) {
        try (ex) {
            Reply r;
            try {
                String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
                byte[] body = ex.getRequestBody().readAllBytes(), f = path.isEmpty() ? HTML.getBytes(UTF_8)
                        : path.startsWith("files/") ? files.get(path.substring(6)) : null;
                if (f != null) {
                    send(ex, 200, path.isEmpty() ? "text/html; charset=utf-8" : "image/png", f);
                    return;
                }
                r = path.startsWith("files/") ? fail(404, "文件不存在")
                        : path.matches(OPEN + "|" + AUTH) ? api(ex, path, body) : fail(404, "接口不存在");
            } catch (JsonParseException | IllegalStateException | IOException e) { // unreadable parameters or upload
                r = fail(400, "请求参数不正确");
            } catch (Exception e) {
                r = fail(500, "服务器内部错误：" + e);
            }
            send(ex, r.code == 404 ? 404 : 200, "application/json; charset=utf-8", gson.toJson(r).getBytes(UTF_8));
        } catch (Exception ignored) { // the client went away
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    static Object obj(Object... kv) { // an ordered JSON object
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Reply ok(Object data) { return new Reply(0, "操作成功", data); }

    static Reply fail(int code, String msg) { return new Reply(code, msg, null); }

    synchronized Reply api(HttpExchange ex, String path, byte[] body) throws IOException {
        Headers h = ex.getRequestHeaders();
        if (!String.valueOf(h.getFirst("tenant-id")).trim().equals("151")) return fail(400, "租户标识未传递");
        String type = String.valueOf(h.getFirst("Content-Type"));
        Map<String, String> p = new HashMap<>(); // the parameters of a JSON body
        if (!type.regionMatches(true, 0, "multipart/", 0, 10) && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, UTF_8));
            if (!json.isJsonNull()) json.getAsJsonObject().asMap().forEach((k, v) -> { // not an object: ISE
                if (!v.isJsonNull()) p.put(k, v.isJsonPrimitive() ? v.getAsString() : v.toString());
            });
        }
        String a = String.valueOf(h.getFirst("Authorization")).trim(), phone = p.getOrDefault("phone", "");
        String tok = a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null, mine = tokens.get(tok);
        String pw = p.getOrDefault("password", "");
        User me = users.get(mine), u = users.get(phone);
        if (me == null && !path.matches(OPEN)) return fail(401, "账号未登录");
        if (phone.isEmpty() && path.matches("code/get|user/phone")) return fail(1000, "手机号不能为空");
        if (path.equals("user/phone") && wrong(mine, p.get("preCode"))
                || path.matches("code/checkout|user/.*") && wrong(phone, p.get("code"))) return fail(1001, "验证码错误");
        if (u != null && path.matches("user/(register|phone)")) return fail(1003, "手机号已注册");
        if (u == null && path.equals("user/password")) return fail(1004, "用户不存在");
        if (pw.isEmpty() && path.matches("user/(register|password)")) return fail(1000, "密码不能为空");
        String[] k = me == null ? null : QUESTIONS[me.answered % QUESTIONS.length].split(" "); // the user's current question
        switch (path) {
            case "code/get" -> {
                codes.put(phone, "" + (1000 + random.nextInt(9000)));
                System.out.println("[stub-server] SMS code for " + phone + ": " + codes.get(phone));
                return new Reply(0, "发送成功", null);
            }
            case "code/checkout" -> { return ok(true); }
            case "user/register" -> {
                users.put(phone, u = new User());
                u.id = ++lastId;
                u.nick = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                u.pw = pw;
            }
            case "user/password" -> u.pw = pw;
            case "user/phone" -> {
                users.put(phone, users.remove(mine));
                tokens.replaceAll((t, v) -> v.equals(mine) ? phone : v);
                codes.remove(mine);
            }
            case "member/auth/login2" -> {
                String m = p.getOrDefault("mobile", ""), access = UUID.randomUUID().toString();
                if ((u = users.get(m)) == null || !u.pw.equals(pw)) return fail(1002, "账号或密码不正确");
                tokens.put(access, m);
                return ok(obj("userId", u.id, "accessToken", access, "refreshToken", UUID.randomUUID().toString(),
                        "expiresTime", System.currentTimeMillis() + 86_400_000));
            }
            case "member/auth/logout" -> { tokens.remove(tok); return ok(null); }
            case "member/user/get" -> {
                int i = me.exp / 100;
                return ok(obj("nickname", me.nick, "avatar", me.avatar, "mobile", mine, "experience", me.exp, "point", me.point, "level",
                        i > 4 ? null : obj("id", i + 1, "name", LEVELS[i], "level", i + 1, "experience", i * 100 + 100, "icon", null)));
            }
            case "question/getUserQuestion" -> {
                return ok(obj("question", k[0], "options", List.of(k).subList(1, 5), "rightAnswer", Integer.parseInt(k[5]),
                        "offset", me.answered + 1, "seriesRight", me.series));
            }
            case "question/answer" -> {
                boolean right = k[5].equals(p.get("answer"));
                me.answered++;
                if (right) { me.exp += 10; me.point++; me.series++; } else me.series = 0;
                return ok(right);
            }
            default -> { // update/image
                String name = upload(type, body);
                return name == null ? fail(1000, "请上传图片") : ok(me.avatar = url() + "files/" + name);
            }
        }
        codes.remove(phone); // register, password, phone: the code is used up
        return ok(null);
    }

    boolean wrong(String phone, String code) { return code == null || !code.trim().equals(codes.get(phone)); }

    String upload(String type, byte[] body) throws IOException { // the part named "image" becomes a new file
        try (MultipartReader r = new MultipartReader(new Buffer().write(body), type.replaceAll(".*boundary=", ""))) {
            for (var part = r.nextPart(); part != null; part = r.nextPart()) {
                if (String.valueOf(part.headers().get("Content-Disposition")).contains("name=\"image\"")) {
                    files.put(++lastFile + ".png", part.body().readByteArray());
                    return lastFile + ".png";
                }
            }
        }
        return null;
    }
}
