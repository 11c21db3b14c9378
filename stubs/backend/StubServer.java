/*
 * Stand-in for the app's backend server, which can't be had. It is a small working replacement
 * that serves the endpoints of org.bridato.manager.http.Api on the loopback interface, answers in
 * the ResponseData envelope {"code":0,"msg":"...","data":...} (0 = success, 401 = login expired,
 * any other code = refused, with a msg), keeps its state in memory and starts from seed.json.
 * Every answer is computed from that state and the request.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The backend stand-in. {@link #start(int)} starts it on 127.0.0.1, the app's base URL is
 * http://127.0.0.1:{@link #port()}/ and {@link #stop()} ends it. The token returned by login travels
 * in the HTTP header "Authorization". Pages are asked for with pageNum / pageSize and answered as
 * Page {pages, current, size, total, records}.
 */
public final class StubServer {
    public static final String TOKEN_HEADER = "Authorization";

    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();
    private static final String API = "/api/v1/";
    private static final long DAY = 86_400_000L;
    private static final double FEVER = 37.3;
    private static final long CODE_TTL = 5 * 60_000L;
    private static final Pattern RELATIVE_TIME = Pattern.compile("^D(-?\\d+)(?: (\\d{1,2}):(\\d{2}))?$");
    private static final Map<String, String> FLOW_NAMES = Map.of("work_apply", "请点审批", "cancel_apply", "销点审批",
            "week_plan", "周计划审批", "problem", "问题处理");
    private static final String[] APPLY_STATUS = {"待监理审批", "待管理单位审批", "已通过", "已驳回"};
    private static final Map<Integer, String> PROBLEM_STATUS = Map.of(0, "待确认", 1, "待处理", 2, "待审核",
            3, "待挂起审核", 4, "挂起中", 5, "已归档", -2, "已作废");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<Long, JsonObject> projects = new LinkedHashMap<>();
    private final Map<Long, JsonObject> sections = new LinkedHashMap<>();
    private final Map<Long, JsonObject> regions = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject settings = new JsonObject();
    private long nextId = 100_000;
    private HttpServer http;
    private ExecutorService pool;

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.open = open;
            this.handler = handler;
        }

        Map<String, String> match(String[] segs) {
            if (segs.length != parts.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), decode(segs[i]));
                else if (!parts[i].equals(segs[i])) return null;
            }
            return vars;
        }
    }

    /** One request: query and form fields in params, a JSON body in json, path variables in vars. */
    private static final class Req {
        final Map<String, String> params = new HashMap<>();
        Map<String, String> vars;
        JsonElement json = JsonNull.INSTANCE;
        byte[] body;
        String contentType = "";
        JsonObject user;
        String token;

        /** The field of that name in the query, the form or the top level of a JSON body, trimmed; else "". */
        String s(String name) {
            if (params.get(name) != null) return params.get(name).trim();
            JsonElement e = json.isJsonObject() ? json.getAsJsonObject().get(name) : null;
            return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
        }

        JsonObject obj() {
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
    }

    /** A refusal, answered as {"code":code,"msg":message,"data":null}. */
    private static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Refuses with code 500 unless ok. */
    private static void need(boolean ok, String msg) {
        if (!ok) throw new Refused(500, msg);
    }

    /** Refuses a bad input with code 400 unless ok. */
    private static void needInput(boolean ok, String msg) {
        if (!ok) throw new Refused(400, msg);
    }

    private StubServer() {
    }

    // ------------------------------------------------------------------ life cycle

    /** Starts a server on 127.0.0.1:port (0 = any free port) with a fresh state from seed.json. */
    public static StubServer start(int port) {
        StubServer s = new StubServer();
        s.load(readSeed());
        s.routes();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        log("listening on http://127.0.0.1:" + s.port() + "/");
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone number (by any server in this JVM), or null. */
    public static String lastCode(String tel) {
        return LAST_CODES.get(tel);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    private static void log(String msg) {
        System.out.println("[stub-backend] " + msg);
    }

    private static String readSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String f : new String[]{"stubs/backend/seed.json", "../stubs/backend/seed.json"}) {
                if (Files.isRegularFile(Path.of(f))) return Files.readString(Path.of(f));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalStateException("seed.json not found: neither resource /backend/seed.json nor stubs/backend/seed.json");
    }

    /** Top-level arrays of the seed become tables; other members are settings. */
    private void load(String seed) {
        JsonObject root = JsonParser.parseString(seed).getAsJsonObject();
        resolveTimes(root);
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                settings.add(e.getKey(), e.getValue());
                continue;
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                list.add(x.getAsJsonObject());
                nextId = Math.max(nextId, num(x.getAsJsonObject(), "id") + 1);
            }
            db.put(e.getKey(), list);
        }
        for (JsonObject p : t("projects")) {
            projects.put(num(p, "id"), p);
            for (JsonElement se : arr(p, "sections")) {
                JsonObject s = se.getAsJsonObject();
                s.addProperty("projectId", num(p, "id"));
                sections.put(num(s, "id"), s);
                for (JsonElement re : arr(s, "regions")) {
                    re.getAsJsonObject().addProperty("sectionId", num(s, "id"));
                    re.getAsJsonObject().addProperty("projectId", num(p, "id"));
                    regions.put(num(re.getAsJsonObject(), "id"), re.getAsJsonObject());
                }
            }
        }
        t("signs").forEach(sign -> stampPlace(sign, byId("users", num(sign, "userId"))));
        for (JsonObject f : t("flows")) {
            if (biz(f) != null) biz(f).addProperty("processId", str(f, "instanceId"));
        }
        for (JsonObject a : t("applications")) {
            for (String k : new String[]{"jlTime", "gldwTime"}) {
                if (a.has(k) && a.get(k).getAsJsonPrimitive().isNumber()) a.addProperty(k, fmt(num(a, k), "yyyy-MM-dd HH:mm"));
            }
        }
    }

    /** Seed times may be written relative to today: "D-1 08:05" is yesterday at 08:05, "D0" today 00:00. */
    private JsonElement resolveTimes(JsonElement e) {
        Matcher m = e.isJsonPrimitive() ? RELATIVE_TIME.matcher(e.getAsString()) : null;
        if (m != null && e.getAsJsonPrimitive().isString() && m.matches()) {
            return tree(today() + Long.parseLong(m.group(1)) * DAY
                    + (m.group(2) == null ? 0 : Long.parseLong(m.group(2)) * 3_600_000L + Long.parseLong(m.group(3)) * 60_000L));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveTimes(a.get(i)));
        } else if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(x -> x.setValue(resolveTimes(x.getValue())));
        }
        return e;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String rawPath = ex.getRequestURI().toString().replaceAll("[?#].*$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            int at = rawPath.indexOf("/files/");
            if (at >= 0 && "GET".equals(ex.getRequestMethod())) {
                synchronized (this) {
                    out = files.getOrDefault(decode(rawPath.substring(at + 7)), new byte[0]);
                }
                status = out.length == 0 ? 404 : 200;
                type = "application/octet-stream";
            } else {
                at = rawPath.indexOf(API);
                JsonObject answer = at < 0 ? envelope(404, "no such endpoint: " + rawPath, null)
                        : dispatch(ex, rawPath.substring(at + API.length()), body);
                status = num(answer, "code") == 404 ? 404 : 200;
                log(ex.getRequestMethod() + " " + rawPath + " -> " + num(answer, "code") + " " + str(answer, "msg"));
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(envelope(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private JsonObject envelope(int code, String msg, Object data) {
        return o("code", code, "msg", msg, "data", data);
    }

    private JsonObject dispatch(HttpExchange ex, String rel, byte[] body) {
        String[] segs = rel.replaceAll("/+$", "").split("/");
        Req r = new Req();
        Route route = null;
        boolean pathKnown = false;
        for (Route rt : routes) {
            Map<String, String> vars = rt.match(segs);
            pathKnown |= vars != null;
            if (vars != null && rt.method.equals(ex.getRequestMethod())) {
                route = rt;
                r.vars = vars;
                break;
            }
        }
        if (route == null) {
            return pathKnown ? envelope(405, "method not allowed: " + ex.getRequestMethod() + " " + rel, null)
                    : envelope(404, "no such endpoint: " + rel, null);
        }
        r.body = body;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        r.contentType = ct == null ? "" : ct;
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (r.contentType.contains("application/x-www-form-urlencoded")) {
            parseForm(text, r.params);
        } else if (!r.contentType.contains("multipart") && (text.startsWith("{") || text.startsWith("["))) {
            try {
                r.json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                return envelope(400, "malformed JSON body", null);
            }
        }
        String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        r.token = token == null ? null : token.trim();
        synchronized (this) {
            try {
                Long uid = r.token == null ? null : tokens.get(r.token);
                r.user = uid == null ? null : byId("users", uid);
                if (!route.open && r.user == null) return envelope(401, "登录已过期，请重新登录", null);
                return envelope(0, "操作成功", route.handler.handle(r));
            } catch (Refused e) {
                return envelope(e.code, e.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                return envelope(500, "服务器内部错误: " + e, null);
            }
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!k.isEmpty()) into.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    private void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    // ------------------------------------------------------------------ endpoint table (paths below /api/v1/)

    private void routes() {
        open("POST", "send/verify", this::sendCode);
        open("POST", "register", this::register);
        open("POST", "login", this::login);
        open("POST", "login/tel", this::loginWithCode);
        open("POST", "reset/tel", this::resetPassword);
        on("POST", "me", r -> userInfo(r.user, r.token));

        on("GET", "message/save-message", this::saveMessage);
        on("GET", "message/save-reply", this::saveReply);
        on("GET", "message/select/message-by-page", this::messagePage);
        on("GET", "message/select/reply-by-page", this::replies);

        on("GET", "work-record/work/find", this::workFind);
        on("POST", "work-record/work", this::workReport);
        on("GET", "work-record/work/stat", this::workStat);
        on("GET", "work-record/rail/find", this::railFind);
        on("POST", "work-record/rail", this::railReport);
        on("GET", "work-record/rail/stat", this::railStat);

        on("POST", "sign-his-data/sign", this::sign);
        on("GET", "sign-his-data/sign-by-user", this::myAttendance);
        on("GET", "sign-his-data/select-by-time", this::clockInfo);
        on("GET", "sign-his-data/page", this::signPage);
        on("GET", "sign-his-data/sign-detail", this::signDetail);
        on("GET", "sign-his-data/sign-statistics", this::signStatistics);
        on("GET", "sign-his-data/sign-rate", this::signRate);
        on("GET", "sign-his-data/get-sign-time", r -> o("byDayFirst", signHour(0), "byDayLast", signHour(1),
                "timeFrame", isDay(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) ? 1 : 2));
        on("GET", "location/confirm", this::locationConfirm);

        on("GET", "company-info/filter", this::companies);
        on("GET", "project/filter", this::projectList);
        on("GET", "project-region/full/filter", this::areaTree);
        on("POST", "project-region/tree/{projectId}/true", this::workAreaTree);
        on("GET", "work-area/filter", this::workAreas);
        on("GET", "system/dict", r -> dict(r.s("dictCode")));
        on("GET", "problem/type/filter", r -> dict("problem_type"));
        on("GET", "problem/major/filter", r -> dict("problem_major"));
        on("POST", "system/upload/img", this::upload);

        on("GET", "user/find-card/{cardNo}", this::findByCard);
        on("POST", "user/fold", this::fold);
        on("GET", "user/list/by-company", this::personsOfCompany);
        on("GET", "user/page", this::userPage);
        on("POST", "user/callout/{id}", this::callout);

        on("POST", "patrol-his-data/scan", this::patrolScan);
        on("GET", "patrol-his-data/stat/point", this::patrolByPoint);
        on("GET", "patrol-his-data/stat/user", this::patrolByUser);

        on("GET", "biz/flow/backlog", this::backlog);
        on("GET", "biz/flow/done", this::done);
        on("GET", "biz/flow/problem/backlog", this::problemBacklog);
        on("GET", "biz/flow/query-done/{id}", r -> bizView(flowOf(r.vars.get("id"))));
        on("GET", "biz/flow/query/form/{id}", this::approveForm);
        on("GET", "biz/flow/time-axis/{id}", this::timeAxis);
        on("POST", "biz/flow/complete", this::complete);

        on("POST", "problem/insert", this::problemInsert);
        on("GET", "problem/page", this::problemPage);
        on("GET", "problem/detail/{id}", this::problemDetail);

        on("GET", "work-visa/page", this::visaPage);
        on("GET", "work-visa/{id}", this::visaDetail);

        on("POST", "daily-temperature/submit", this::temperatureSubmit);
        on("PUT", "daily-temperature/confirm", this::temperatureConfirm);
        on("GET", "daily-temperature/user-page", this::temperaturePage);
    }

    // ------------------------------------------------------------------ accounts

    /** type 0 = register (number must be new), 1 = reset password, other = login (number must exist). */
    private Object sendCode(Req r) {
        String tel = r.s("tel");
        int type = (int) toLong(r.s("type"));
        needInput(tel.matches("1\\d{10}"), "手机号格式不正确");
        need(type != 0 || userByTel(tel) == null, "该手机号已注册");
        need(type == 0 || userByTel(tel) != null, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(tel + "#" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL)});
        LAST_CODES.put(tel, code);
        log("SMS code for " + tel + " (type " + type + "): " + code);
        return o("tel", tel, "expireSeconds", String.valueOf(CODE_TTL / 1000));
    }

    /** Checks and consumes a code sent to tel; type -1 accepts a code sent for any type. */
    private void useCode(String tel, String code, int type) {
        String found = null;
        for (Map.Entry<String, String[]> e : codes.entrySet()) {
            boolean typeOk = type < 0 ? e.getKey().startsWith(tel + "#") : e.getKey().equals(tel + "#" + type);
            if (typeOk && e.getValue()[0].equals(code) && Long.parseLong(e.getValue()[1]) >= System.currentTimeMillis()) {
                found = e.getKey();
            }
        }
        need(found != null, "验证码错误或已过期");
        codes.remove(found);
    }

    /** A registered person has no password (logs in by SMS code or sets one by reset) and belongs to no project yet. */
    private Object register(Req r) {
        JsonObject b = r.obj();
        String tel = str(b, "tel");
        needInput(tel.matches("1\\d{10}"), "手机号格式不正确");
        needInput(!str(b, "name").isEmpty() && !str(b, "cardNo").isEmpty(), "请先识别身份证信息");
        need(userByTel(tel) == null, "该手机号已注册");
        need(find("users", "cardNo", str(b, "cardNo")) == null, "该身份证号已注册");
        useCode(tel, str(b, "code"), 0);
        String birthday = str(b, "birthday").replaceFirst("^(\\d{4})(\\d{2})(\\d{2})$", "$1-$2-$3");
        JsonObject reg = settings.getAsJsonObject("registration");
        t("users").add(o("id", newId(), "username", tel, "password", null, "name", str(b, "name"), "tel", tel,
                "cardNo", str(b, "cardNo"), "sex", num(b, "sex"), "nation", str(b, "nation"), "address", str(b, "address"),
                "birthday", birthday, "age", age(birthday), "companyId", 0, "projectId", 0, "sectionId", 0, "regionId", 0,
                "roles", arr(reg, "roles"), "menu", arr(reg, "menu"), "button", new JsonArray(), "selectRole", "region",
                "status", 0, "type", 1, "rang", "", "dogTagId", ""));
        return null;
    }

    /** Body: tel, password. */
    private Object login(Req r) {
        String tel = r.s("tel");
        String password = r.s("password");
        needInput(!tel.isEmpty() && !password.isEmpty(), "请输入手机号和密码");
        JsonObject u = userByTel(tel);
        need(u != null && password.equals(str(u, "password")), "用户名或密码错误");
        return newLogin(u);
    }

    private Object loginWithCode(Req r) {
        String tel = r.s("tel");
        JsonObject u = userByTel(tel);
        need(u != null, "该手机号未注册");
        useCode(tel, r.s("code"), -1);
        return newLogin(u);
    }

    private JsonObject newLogin(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, num(u, "id"));
        return o("id", num(u, "id"), "name", str(u, "name"), "token", token, "username", str(u, "username"));
    }

    private Object resetPassword(Req r) {
        String tel = r.s("tel");
        String pwd = r.s("newPwd");
        JsonObject u = userByTel(tel);
        need(u != null, "该手机号未注册");
        needInput(pwd.length() >= 8 && pwd.length() <= 20, "密码长度应为8-20位");
        useCode(tel, r.s("code"), 1);
        u.addProperty("password", pwd);
        return o("tel", tel);
    }

    private JsonObject userByTel(String tel) {
        return tel.isEmpty() ? null : find("users", "tel", tel);
    }

    // ------------------------------------------------------------------ messages

    private Object saveMessage(Req r) {
        needInput(!r.s("message").isEmpty(), "留言内容不能为空");
        t("messages").add(o("id", newId(), "userId", num(r.user, "id"), "message", r.s("message"),
                "collectTime", System.currentTimeMillis(), "status", "1"));
        return null;
    }

    private Object saveReply(Req r) {
        JsonObject m = byId("messages", r.s("messageId"));
        need(m != null, "留言不存在");
        needInput(!r.s("reply").isEmpty(), "回复内容不能为空");
        t("replies").add(o("id", newId(), "messageId", num(m, "id"), "userId", num(r.user, "id"), "reply", r.s("reply"),
                "collectTime", System.currentTimeMillis()));
        return null;
    }

    private Object messagePage(Req r) {
        Comparator<JsonObject> byTime = Comparator.comparingLong(m -> num(m, "collectTime"));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject m : sorted(t("messages"), "ascending".equals(r.s("order")) ? byTime : byTime.reversed())) {
            JsonObject u = byId("users", num(m, "userId"));
            long replies = t("replies").stream().filter(x -> num(x, "messageId") == num(m, "id")).count();
            out.add(o("collectTime", num(m, "collectTime"), "message", str(m, "message"), "messageId", num(m, "id"),
                    "replyCount", replies, "status", str(m, "status"), "userImage", str(u, "avatar"),
                    "userName", str(u, "name"), "userId", num(m, "userId")));
        }
        return page(out, r);
    }

    private Object replies(Req r) {
        long id = toLong(r.s("messageId"));
        need(byId("messages", id) != null, "留言不存在");
        JsonArray out = new JsonArray();
        for (JsonObject x : sorted(t("replies"), Comparator.comparingLong(x -> num(x, "collectTime")))) {
            JsonObject u = byId("users", num(x, "userId"));
            if (num(x, "messageId") == id) {
                out.add(o("collectTime", num(x, "collectTime"), "userImage", str(u, "avatar"), "reply", str(x, "reply"),
                        "userName", str(u, "name"), "userId", str(x, "userId")));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ work and rail reports

    /** A section or region by id, refused when unknown. */
    private static JsonObject node(Map<Long, JsonObject> nodes, String id, String what) {
        need(nodes.containsKey(toLong(id)), what + "不存在: " + id);
        return nodes.get(toLong(id));
    }

    /** The newest record (by fillDate) of a table that passes the test, or null. */
    private JsonObject latest(String table, Predicate<JsonObject> which) {
        return t(table).stream().filter(which).max(Comparator.comparingLong(x -> num(x, "fillDate"))).orElse(null);
    }

    private Object workFind(Req r) {
        JsonObject s = node(sections, r.s("sectionId"), "标段");
        JsonObject last = latest("workRecords", x -> num(x, "sectionId") == num(s, "id"));
        return o("curRailLen", dbl(last, "curRailLen"), "curPillowNum", num(last, "curPillowNum"),
                "curTurnoutNum", num(last, "curTurnoutNum"), "curMetalLen", num(last, "curMetalLen"),
                "planRailLen", dbl(s, "planRailLen"), "planPillowNum", num(s, "planPillowNum"),
                "planTurnoutNum", num(s, "planTurnoutNum"), "planMetalLen", dbl(s, "planMetalLen"),
                "fillUser", str(last, "fillUser"), "fillDate", num(last, "fillDate"),
                "fillUserName", str(byId("users", num(last, "fillUser")), "name"),
                "sectionId", str(s, "id"), "sectionName", str(s, "name"), "projectId", str(s, "projectId"));
    }

    /** The posted values are the section's cumulative completed amounts; the latest report counts. */
    private Object workReport(Req r) {
        JsonObject s = node(sections, r.s("sectionId"), "标段");
        JsonObject rec = o("id", newId(), "sectionId", num(s, "id"), "fillUser", num(r.user, "id"), "fillDate", System.currentTimeMillis());
        String[][] fields = {{"curRailLen", "planRailLen", "铺轨长度"}, {"curPillowNum", "planPillowNum", "轨枕数量"},
                {"curTurnoutNum", "planTurnoutNum", "道岔数量"}, {"curMetalLen", "planMetalLen", "钢轨长度"}};
        for (String[] f : fields) {
            double v = toDouble(r.s(f[0]));
            needInput(v >= 0, f[2] + "不能为负数");
            needInput(v <= dbl(s, f[1]), f[2] + "不能超过计划量 " + BigDecimal.valueOf(dbl(s, f[1])).stripTrailingZeros().toPlainString());
            rec.addProperty(f[0], v);
        }
        t("workRecords").add(rec);
        return o("id", str(rec, "id"));
    }

    private Object workStat(Req r) {
        long pid = projectParam(r, "projectId");
        JsonObject out = new JsonObject();
        for (String k : new String[]{"RailLen", "PillowNum", "TurnoutNum", "MetalLen"}) {
            JsonArray list = new JsonArray();
            for (JsonObject s : sections.values()) {
                if (pid != 0 && num(s, "projectId") != pid) continue;
                JsonObject last = latest("workRecords", x -> num(x, "sectionId") == num(s, "id"));
                list.add(o("sectionName", str(s, "name"), "curVal", Math.round(dbl(last, "cur" + k)),
                        "planVal", Math.round(dbl(s, "plan" + k)), "sectionId", str(s, "id")));
            }
            out.add(Character.toLowerCase(k.charAt(0)) + k.substring(1), list);
        }
        return out;
    }

    private List<JsonObject> railPlans(long regionId) {
        return t("railPlans").stream().filter(p -> num(p, "regionId") == regionId).collect(Collectors.toList());
    }

    private JsonObject latestRail(long regionId, long lineId) {
        return latest("railRecords", x -> num(x, "regionId") == regionId && num(x, "lineId") == lineId);
    }

    private String lineName(long lineId) {
        return str(byId("trackLines", lineId), "name");
    }

    private Object railFind(Req r) {
        JsonObject rg = node(regions, r.s("regionId"), "区域");
        JsonArray items = new JsonArray();
        JsonObject newest = null;
        for (JsonObject plan : railPlans(num(rg, "id"))) {
            JsonObject last = latestRail(num(rg, "id"), num(plan, "lineId"));
            if (last != null && (newest == null || num(last, "fillDate") > num(newest, "fillDate"))) newest = last;
            items.add(o("planRailLength", num(plan, "planRailLength"), "lineId", str(plan, "lineId"),
                    "lineName", lineName(num(plan, "lineId")), "curRailLength", num(last, "curRailLength")));
        }
        return o("fillDate", num(newest, "fillDate"), "fillUser", str(newest, "fillUser"), "regionId", str(rg, "id"),
                "fillUserName", str(byId("users", num(newest, "fillUser")), "name"), "items", items);
    }

    /** Body {"regionId":..,"items":[{"lineId":..,"curRailLength":..}]}; lengths are cumulative. */
    private Object railReport(Req r) {
        JsonObject rg = node(regions, r.s("regionId"), "区域");
        JsonArray items = arr(r.obj(), "items");
        List<JsonObject> recs = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject plan = railPlans(num(rg, "id")).stream().filter(p -> num(p, "lineId") == num(it, "lineId")).findFirst().orElse(null);
            need(plan != null, "该区域没有线路: " + str(it, "lineId"));
            long cur = num(it, "curRailLength");
            needInput(cur >= 0 && cur <= num(plan, "planRailLength"),
                    lineName(num(plan, "lineId")) + "铺轨长度应在0到" + num(plan, "planRailLength") + "之间");
            recs.add(o("id", newId(), "regionId", num(rg, "id"), "lineId", num(plan, "lineId"), "curRailLength", cur,
                    "fillUser", num(r.user, "id"), "fillDate", System.currentTimeMillis()));
        }
        t("railRecords").addAll(recs);
        return o("count", String.valueOf(recs.size()));
    }

    private Object railStat(Req r) {
        long pid = projectParam(r, "projectId");
        JsonArray out = new JsonArray();
        for (JsonObject plan : t("railPlans")) {
            JsonObject rg = regions.get(num(plan, "regionId"));
            if (rg == null || (pid != 0 && num(rg, "projectId") != pid)) continue;
            out.add(o("areaId", str(rg, "id"), "curVal", num(latestRail(num(rg, "id"), num(plan, "lineId")), "curRailLength"),
                    "areaName", str(rg, "name"), "planVal", num(plan, "planRailLength"), "lineId", str(plan, "lineId"),
                    "lineName", str(rg, "name") + lineName(num(plan, "lineId"))));
        }
        return out;
    }

    // ------------------------------------------------------------------ attendance

    /** Copies the user's current project / section / region / company onto a record that lacks them. */
    private void stampPlace(JsonObject rec, JsonObject user) {
        for (String k : new String[]{"projectId", "sectionId", "regionId", "companyId"}) {
            if (!rec.has(k) && user != null) rec.addProperty(k, num(user, k));
        }
    }

    /** Sign records of one user (0 = everybody) in [from, to), oldest first. */
    private List<JsonObject> signsOf(long userId, long from, long to) {
        return sorted(t("signs"), Comparator.comparingLong(s -> num(s, "collectTime"))).stream()
                .filter(s -> (userId == 0 || num(s, "userId") == userId) && num(s, "collectTime") >= from && num(s, "collectTime") < to)
                .collect(Collectors.toList());
    }

    /** signType 0 = leave report, 1 = clock-in, 2 = clock-out; leaveOrOut 1 = leave, 2 = outside every sign place. */
    private static boolean isLeave(JsonObject s) {
        return num(s, "signType") == 0 || num(s, "leaveOrOut") == 1;
    }

    /** Body: latitude, longitude, signType, address, locationId, leaveOrOut. */
    private Object sign(Req r) {
        long now = System.currentTimeMillis();
        int type = (int) toLong(r.s("signType"));
        needInput(type >= 0 && type <= 2, "未知的打卡类型: " + type);
        need(num(r.user, "projectId") != 0, "您尚未加入项目，不能打卡");
        List<JsonObject> today = signsOf(num(r.user, "id"), dayStart(now), dayStart(now) + DAY);
        for (JsonObject s : today) {
            need(!isLeave(s), "今日已请假");
            need(num(s, "signType") != type, type == 1 ? "今日已打上班卡" : "今日已打下班卡");
        }
        need(type != 2 || !today.isEmpty(), "请先打上班卡");
        JsonObject loc = byId("locations", toLong(r.s("locationId")));
        int leaveOrOut = type == 0 ? 1 : loc == null ? 2 : (int) toLong(r.s("leaveOrOut"));
        JsonObject rec = o("id", newId(), "userId", num(r.user, "id"), "signType", type, "collectTime", now,
                "address", r.s("address"), "latitude", toDouble(r.s("latitude")), "longitude", toDouble(r.s("longitude")),
                "locationId", num(loc, "id"), "leaveOrOut", leaveOrOut, "isOut", leaveOrOut == 2 ? 1 : 0, "isAssist", 0, "helpUser", "");
        stampPlace(rec, r.user);
        t("signs").add(rec);
        return signView(rec);
    }

    private JsonObject signView(JsonObject s) {
        return o("address", str(s, "address"), "signType", num(s, "signType"), "collectTime", num(s, "collectTime"),
                "isAssist", num(s, "isAssist"), "locationName", str(byId("locations", num(s, "locationId")), "name"),
                "isOut", num(s, "isOut"), "helpUser", str(s, "helpUser"), "leaveOrOut", num(s, "leaveOrOut"),
                "locationId", num(s, "locationId"));
    }

    /** The clocks of the day containing time, for assistUserId or else the caller. */
    private Object clockInfo(Req r) {
        long day = dayStart(toLong(r.s("time")) == 0 ? System.currentTimeMillis() : toLong(r.s("time")));
        long uid = toLong(r.s("assistUserId")) == 0 ? num(r.user, "id") : toLong(r.s("assistUserId"));
        List<JsonObject> signs = signsOf(uid, day, day + DAY);
        JsonArray dtos = new JsonArray();
        signs.stream().filter(s -> !isLeave(s)).forEach(s -> dtos.add(signView(s)));
        return o("isLeave", signs.stream().anyMatch(StubServer::isLeave) ? 1 : 0, "signHisDataDtos", dtos);
    }

    /** The caller's clocks, out-of-place clocks and missing days (past days without any record, at most 62 back). */
    private Object myAttendance(Req r) {
        long[] span = span(r.s("startTime"), r.s("endTime"));
        JsonArray signs = new JsonArray();
        JsonArray outs = new JsonArray();
        JsonArray missing = new JsonArray();
        Set<Long> daysSeen = new HashSet<>();
        for (JsonObject s : signsOf(num(r.user, "id"), span[0], span[1])) {
            daysSeen.add(dayStart(num(s, "collectTime")));
            JsonObject d = o("address", str(s, "address"), "time", num(s, "collectTime"));
            if (!isLeave(s)) signs.add(d);
            if (num(s, "leaveOrOut") == 2) outs.add(d);
        }
        long today = dayStart(System.currentTimeMillis());
        for (long d = Math.max(dayStart(span[0]), today - 62 * DAY); d < Math.min(span[1], today); d += DAY) {
            if (!daysSeen.contains(d)) missing.add(o("address", "未打卡", "time", d));
        }
        return o("leaveCount", missing.size(), "leaveList", missing, "outCount", outs.size(), "outList", outs,
                "signCount", signs.size(), "signList", signs);
    }

    private boolean inScope(JsonObject rec, String project, String section, String region, String company) {
        return matches(project, num(rec, "projectId")) && matches(section, num(rec, "sectionId"))
                && matches(region, num(rec, "regionId")) && matches(company, num(rec, "companyId"));
    }

    /** An empty / "0" / "null" filter matches everything; otherwise it is a comma list of ids. */
    private static boolean matches(String filter, long value) {
        if (filter == null || filter.isEmpty() || "0".equals(filter) || "null".equals(filter)) return true;
        return Arrays.stream(filter.split(",")).anyMatch(f -> toLong(f.trim()) == value);
    }

    /** People working in some project (status 1), the admin excluded. */
    private List<JsonObject> activeUsers() {
        return t("users").stream().filter(u -> num(u, "status") == 1 && num(u, "projectId") != 0
                && !"root".equals(str(u, "username"))).collect(Collectors.toList());
    }

    private static boolean userMatches(JsonObject u, String keyword) {
        return keyword.isEmpty() || str(u, "name").contains(keyword) || str(u, "tel").contains(keyword) || str(u, "cardNo").contains(keyword);
    }

    /** signStatus: 1 any clock, 2 clock-in, 3 clock-out, 4 outside, 5 leave, 6 not clocked in; empty = all. Default range: today. */
    private Object signPage(Req r) {
        long[] span = span(r.s("startTime"), r.s("endTime"));
        if (r.s("startTime").isEmpty() && r.s("endTime").isEmpty()) span = new long[]{today(), today() + DAY};
        String status = r.s("signStatus");
        String project = scopeProject(r, r.s("projectId"));
        Predicate<JsonObject> scope = x -> inScope(x, project, r.s("sectionId"), r.s("regionId"), r.s("company"));
        List<JsonElement> out = new ArrayList<>();
        List<JsonObject> recs = signsOf(0, span[0], span[1]);
        if ("6".equals(status)) {
            Set<Long> signed = recs.stream().map(s -> num(s, "userId")).collect(Collectors.toSet());
            for (JsonObject u : activeUsers()) {
                if (!signed.contains(num(u, "id")) && scope.test(u) && userMatches(u, r.s("condition"))) out.add(attendance(null, u));
            }
            return page(out, r);
        }
        for (JsonObject s : sorted(recs, Comparator.comparingLong((JsonObject s) -> num(s, "collectTime")).reversed())) {
            JsonObject u = byId("users", num(s, "userId"));
            boolean ok = switch (status) {
                case "1" -> !isLeave(s);
                case "2", "3" -> num(s, "signType") == toLong(status) - 1;
                case "4" -> num(s, "leaveOrOut") == 2;
                case "5" -> isLeave(s);
                default -> true;
            };
            if (ok && scope.test(s) && userMatches(u, r.s("condition"))) out.add(attendance(s, u));
        }
        return page(out, r);
    }

    /** One Attendance row; s == null gives the row of a person who did not clock in. */
    private JsonObject attendance(JsonObject s, JsonObject u) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(num(s, "collectTime"));
        return o("leaveOrOut", s == null ? null : num(s, "leaveOrOut"), "collectTime", num(s, "collectTime"),
                "companyId", str(u, "companyId"), "address", str(s, "address"),
                "signTime", s == null ? 0 : isDay(c.get(Calendar.HOUR_OF_DAY)) ? 1 : 2,
                "companyName", str(byId("companies", num(u, "companyId")), "name"), "signType", num(s, "signType"),
                "tel", str(u, "tel"), "userName", str(u, "name"), "userId", str(u, "id"));
    }

    /** Workbench counts: planCount = people in scope, signCount / outCount / leaveCount = distinct people. */
    private Object signDetail(Req r) {
        long from = toLong(r.s("startTime")) == 0 ? today() : toLong(r.s("startTime"));
        long to = toLong(r.s("endTime")) == 0 ? from + DAY - 1 : toLong(r.s("endTime"));
        String project = scopeProject(r, r.s("project"));
        Predicate<JsonObject> scope = x -> inScope(x, project, r.s("section"), r.s("region"), "");
        Set<Long> signed = new HashSet<>();
        Set<Long> out = new HashSet<>();
        Set<Long> leave = new HashSet<>();
        for (JsonObject s : signsOf(0, from, to + 1)) {
            if (!scope.test(s)) continue;
            (isLeave(s) ? leave : signed).add(num(s, "userId"));
            if (num(s, "leaveOrOut") == 2) out.add(num(s, "userId"));
        }
        return o("leaveCount", leave.size(), "outCount", out.size(), "planCount", activeUsers().stream().filter(scope).count(),
                "signCount", signed.size());
    }

    /** status 1 counts the day's clocked-in people by company, 2 by section, 3 by region; any other status gives an overview. */
    private Object signStatistics(Req r) {
        long day = dayStart(toLong(r.s("startTime")) == 0 ? System.currentTimeMillis() : toLong(r.s("startTime")));
        String project = scopeProject(r, r.s("project"));
        int status = (int) toLong(r.s("status"));
        String key = status == 1 ? "companyId" : status == 2 ? "sectionId" : "regionId";
        Map<Long, Set<Long>> signedBy = new HashMap<>();
        Set<Long> leave = new HashSet<>();
        Set<Long> out = new HashSet<>();
        for (JsonObject s : signsOf(0, day, day + DAY)) {
            if (!inScope(s, project, "", "", "")) continue;
            if (isLeave(s)) {
                leave.add(num(s, "userId"));
                continue;
            }
            if (num(s, "leaveOrOut") == 2) out.add(num(s, "userId"));
            signedBy.computeIfAbsent(num(s, key), k -> new HashSet<>()).add(num(s, "userId"));
        }
        List<JsonObject> people = activeUsers().stream().filter(u -> inScope(u, project, "", "", "")).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        if (status >= 1 && status <= 3) {
            Map<Long, String> groups = new LinkedHashMap<>();
            for (JsonObject u : people) {
                long id = num(u, key);
                groups.put(id, str(status == 1 ? byId("companies", id) : status == 2 ? sections.get(id) : regions.get(id), "name"));
            }
            groups.forEach((id, name) -> list.add(o("name", name, "value", signedBy.getOrDefault(id, Set.of()).size())));
            return list;
        }
        int signed = signedBy.values().stream().mapToInt(Set::size).sum();
        list.add(o("name", "应到", "value", people.size()));
        list.add(o("name", "实到", "value", signed));
        list.add(o("name", "外勤", "value", out.size()));
        list.add(o("name", "请假", "value", leave.size()));
        list.add(o("name", "未打卡", "value", Math.max(0, people.size() - signed - leave.size())));
        return list;
    }

    /** Per section and region: planCount = people x days, signCount = (person, day) pairs with a clock. Default: today. */
    private Object signRate(Req r) {
        long[] span = span(r.s("startTime"), r.s("endTime"));
        if (r.s("startTime").isEmpty()) span[0] = today();
        span[1] = Math.min(span[1], today() + DAY);
        long days = Math.max(1, (dayStart(span[1] - 1) - dayStart(span[0])) / DAY + 1);
        long pid = toLong(scopeProject(r, r.s("project")));
        Map<Long, Set<String>> signed = new HashMap<>();
        for (JsonObject s : signsOf(0, span[0], span[1])) {
            if (!isLeave(s)) signed.computeIfAbsent(num(s, "regionId"), k -> new HashSet<>()).add(num(s, "userId") + "@" + dayStart(num(s, "collectTime")));
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : sections.values()) {
            if (pid != 0 && num(s, "projectId") != pid) continue;
            JsonArray dtos = new JsonArray();
            for (JsonElement re : arr(s, "regions")) {
                long rid = num(re.getAsJsonObject(), "id");
                long people = activeUsers().stream().filter(u -> num(u, "regionId") == rid).count();
                dtos.add(o("planCount", people * days, "regionId", rid, "regionName", str(re.getAsJsonObject(), "name"),
                        "signCount", signed.getOrDefault(rid, Set.of()).size()));
            }
            out.add(o("regionSignRateDtos", dtos, "sectionId", num(s, "id"), "sectionName", str(s, "name")));
        }
        return out;
    }

    /** The day shift's first (0) or last (1) clock time, "HH:mm". */
    private String signHour(int which) {
        return str(settings.getAsJsonObject("signTime"), which == 0 ? "byDayFirst" : "byDayLast");
    }

    private boolean isDay(int hour) {
        return hour >= Integer.parseInt(signHour(0).split(":")[0]) && hour < Integer.parseInt(signHour(1).split(":")[0]);
    }

    /** The nearest sign place of the caller's project; isLocation when within its radius (id is 0 otherwise). */
    private Object locationConfirm(Req r) {
        double lat = toDouble(r.s("latitude"));
        double lon = toDouble(r.s("longitude"));
        JsonObject best = t("locations").stream()
                .filter(l -> num(r.user, "projectId") == 0 || num(l, "projectId") == num(r.user, "projectId"))
                .min(Comparator.comparingDouble(l -> distance(lat, lon, dbl(l, "latitude"), dbl(l, "longitude")))).orElse(null);
        need(best != null, "项目未设置打卡地点");
        double d = distance(lat, lon, dbl(best, "latitude"), dbl(best, "longitude"));
        boolean inside = d <= dbl(best, "radius");
        return o("address", str(best, "address"), "distance", (float) d, "id", inside ? num(best, "id") : 0,
                "isLocation", inside, "latitude", dbl(best, "latitude"), "longitude", dbl(best, "longitude"),
                "name", str(best, "name"), "projectId", num(best, "projectId"), "regionId", num(best, "regionId"),
                "sectionId", num(best, "sectionId"));
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ------------------------------------------------------------------ projects, companies, dictionaries, uploads

    private boolean isAdmin(JsonObject u) {
        return "root".equals(str(u, "username")) || "all".equals(str(u, "selectRole"));
    }

    /** The project a list is limited to: the given one, else the caller's own, else "" (= all) for admins. */
    private String scopeProject(Req r, String given) {
        if (!given.isEmpty() && !"0".equals(given) && !"null".equals(given)) return given;
        return isAdmin(r.user) ? "" : str(r.user, "projectId");
    }

    private long projectParam(Req r, String name) {
        long pid = toLong(scopeProject(r, r.s(name)));
        need(pid == 0 || projects.containsKey(pid), "项目不存在: " + pid);
        return pid;
    }

    /** hasPerm (default true) limits non-admins to their own project. */
    private boolean limited(Req r) {
        return !"false".equals(r.s("hasPerm")) && !isAdmin(r.user);
    }

    private static boolean inProject(JsonObject company, long projectId) {
        for (JsonElement p : arr(company, "projectIds")) {
            if (p.getAsLong() == projectId) return true;
        }
        return false;
    }

    private Object companies(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : t("companies")) {
            if (!limited(r) || inProject(c, num(r.user, "projectId"))) {
                out.add(o("id", num(c, "id"), "isChecked", false, "name", str(c, "name"), "type", num(c, "type")));
            }
        }
        return out;
    }

    private Object projectList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : projects.values()) {
            if (!limited(r) || num(p, "id") == num(r.user, "projectId")) out.add(o("id", num(p, "id"), "isChecked", false, "name", str(p, "name"), "type", 0));
        }
        return out;
    }

    /** Project / section / region tree as TertiaryArea {code, name, children}; a section-bound user sees their section only. */
    private Object areaTree(Req r) {
        boolean sectionOnly = limited(r) && !"project".equals(str(r.user, "selectRole"));
        JsonArray out = new JsonArray();
        for (JsonObject p : projects.values()) {
            if (limited(r) && num(p, "id") != num(r.user, "projectId")) continue;
            JsonArray secs = new JsonArray();
            for (JsonElement se : arr(p, "sections")) {
                JsonObject s = se.getAsJsonObject();
                if (sectionOnly && num(s, "id") != num(r.user, "sectionId")) continue;
                JsonArray regs = new JsonArray();
                arr(s, "regions").forEach(re -> regs.add(o("children", new JsonArray(), "code", str(re.getAsJsonObject(), "id"),
                        "name", str(re.getAsJsonObject(), "name"))));
                secs.add(o("children", regs, "code", str(s, "id"), "name", str(s, "name")));
            }
            out.add(o("children", secs, "code", str(p, "id"), "name", str(p, "name")));
        }
        return out;
    }

    /** One project as WorkArea, its sections as WorkAreaFace (with their plans), its regions as WorkAreaChildren. */
    private Object workAreaTree(Req r) {
        JsonObject p = projects.get(toLong(r.vars.get("projectId")));
        need(p != null, "项目不存在: " + r.vars.get("projectId"));
        JsonArray faces = new JsonArray();
        for (JsonElement se : arr(p, "sections")) {
            JsonObject s = se.getAsJsonObject();
            JsonArray kids = new JsonArray();
            arr(s, "regions").forEach(re -> kids.add(o("description", str(re.getAsJsonObject(), "description"),
                    "id", num(re.getAsJsonObject(), "id"), "name", str(re.getAsJsonObject(), "name"), "sectionId", num(s, "id"))));
            faces.add(o("children", kids, "description", str(s, "description"), "id", num(s, "id"), "name", str(s, "name"),
                    "planMetalLen", dbl(s, "planMetalLen"), "planPillowNum", dbl(s, "planPillowNum"),
                    "planRailLen", dbl(s, "planRailLen"), "planTurnoutNum", num(s, "planTurnoutNum"),
                    "projectId", num(p, "id"), "shortName", str(s, "shortName"), "type", str(s, "type")));
        }
        return o("children", faces, "description", str(p, "description"), "id", num(p, "id"), "name", str(p, "name"),
                "planDate", num(p, "planDate"), "shortName", str(p, "shortName"), "startDate", num(p, "startDate"));
    }

    private Object workAreas(Req r) {
        long pid = projectParam(r, "projectId");
        JsonArray out = new JsonArray();
        t("workAreas").stream().filter(a -> pid == 0 || num(a, "projectId") == pid)
                .forEach(a -> out.add(o("id", num(a, "id"), "name", str(a, "name"))));
        return out;
    }

    /** Dictionary items: key / value. */
    private JsonArray dict(String code) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(settings.getAsJsonObject("dicts"), code)) {
            JsonObject d = e.getAsJsonObject();
            out.add(o("key", str(d, "key"), "value", str(d, "value")));
        }
        return out;
    }

    private String dictText(String code, String key) {
        for (JsonElement e : dict(code)) {
            if (str(e.getAsJsonObject(), "key").equals(key)) return str(e.getAsJsonObject(), "value");
        }
        return "";
    }

    /** Multipart upload: stores every file part and answers the URL (served under /files/) of the last one. */
    private Object upload(Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType);
        needInput(m.find(), "需要 multipart/form-data 上传");
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        String url = null;
        for (int pos = indexOf(r.body, delim, 0), next; pos >= 0; pos = next) {
            next = indexOf(r.body, delim, pos + delim.length);
            if (next < 0) break;
            int headerEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headerEnd < 0 || headerEnd > next) continue;
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(r.body, pos, headerEnd - pos, StandardCharsets.UTF_8));
            if (!fm.find()) continue;
            byte[] content = Arrays.copyOfRange(r.body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = newId() + "_" + fm.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(name, content);
            t("uploads").add(o("id", newId(), "name", name, "originalName", fm.group(1), "size", content.length, "userId", num(r.user, "id")));
            url = "http://127.0.0.1:" + port() + "/files/" + name;
        }
        needInput(url != null, "没有收到文件");
        return url;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ people

    private String companyName(JsonObject withCompanyId) {
        return str(byId("companies", num(withCompanyId, "companyId")), "name");
    }

    private String regionName(JsonObject withRegionId) {
        return str(regions.get(num(withRegionId, "regionId")), "name");
    }

    private JsonObject userInfo(JsonObject u, String token) {
        return o("dogTagId", str(u, "dogTagId"), "idCard", str(u, "cardNo"), "companyName", companyName(u),
                "regionName", regionName(u), "sex", num(u, "sex") == 1 ? "男" : "女", "sectionId", num(u, "sectionId"),
                "sectionName", str(sections.get(num(u, "sectionId")), "name"), "companyId", str(u, "companyId"),
                "regionId", num(u, "regionId"), "name", str(u, "name"), "tel", str(u, "tel"), "id", str(u, "id"),
                "projectName", str(projects.get(num(u, "projectId")), "name"), "projectId", num(u, "projectId"),
                "age", num(u, "age"), "status", str(u, "status"), "username", str(u, "username"), "button", arr(u, "button"),
                "menu", arr(u, "menu"), "roles", arr(u, "roles"), "token", token,
                "selectRole", str(u, "selectRole").isEmpty() ? "region" : str(u, "selectRole"));
    }

    /** The fields PersonnelArchives, SearchUserInfo and UserInfoTemperature share (birthday as millis; archives override it). */
    private JsonObject person(JsonObject u) {
        return o("address", str(u, "address"), "age", num(u, "age"), "birthday", Math.max(0, parseTime(str(u, "birthday"), false)),
                "cardNo", str(u, "cardNo"), "companyId", num(u, "companyId"), "id", num(u, "id"), "name", str(u, "name"),
                "nation", str(u, "nation"), "rang", str(u, "rang"), "regionId", num(u, "regionId"), "sex", num(u, "sex"),
                "status", num(u, "status"), "tel", str(u, "tel"), "type", num(u, "type"), "username", str(u, "username"));
    }

    private JsonObject archive(JsonObject u) {
        JsonObject a = person(u);
        a.addProperty("birthday", str(u, "birthday"));
        a.addProperty("companyName", companyName(u));
        a.addProperty("regionName", regionName(u));
        return a;
    }

    private Object findByCard(Req r) {
        JsonObject u = find("users", "cardNo", r.vars.get("cardNo").trim());
        need(u != null, "未找到身份证号为 " + r.vars.get("cardNo") + " 的人员");
        return person(u);
    }

    /** Body companyId, regionId, userId: moves the person into that region (and company, when given). */
    private Object fold(Req r) {
        JsonObject u = byId("users", r.s("userId"));
        need(u != null, "人员不存在: " + r.s("userId"));
        JsonObject rg = regions.get(toLong(r.s("regionId")));
        needInput(rg != null, "请选择调入的区域");
        long company = toLong(r.s("companyId"));
        need(company == 0 || byId("companies", company) != null, "单位不存在: " + company);
        for (String k : new String[]{"projectId", "sectionId"}) u.addProperty(k, num(rg, k));
        u.addProperty("regionId", num(rg, "id"));
        if (company != 0) u.addProperty("companyId", company);
        u.addProperty("status", 1);
        return o("userId", str(u, "id"), "regionId", str(rg, "id"), "regionName", regionFullName(num(rg, "id")));
    }

    private Object personsOfCompany(Req r) {
        long cid = toLong(r.s("companyId"));
        need(byId("companies", cid) != null, "单位不存在: " + r.s("companyId"));
        JsonArray out = new JsonArray();
        activeUsers().stream().filter(u -> num(u, "companyId") == cid).forEach(u -> out.add(o("cardNo", str(u, "cardNo"),
                "id", str(u, "id"), "name", str(u, "name"), "tel", str(u, "tel"), "selected", false)));
        return out;
    }

    /** Filters: projectId, sectionId, regionId and companyId (comma lists), keyWord (name, phone or ID-card number). */
    private Object userPage(Req r) {
        String project = scopeProject(r, r.s("projectId"));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject u : activeUsers()) {
            if (inScope(u, project, r.s("sectionId"), r.s("regionId"), r.s("companyId")) && userMatches(u, r.s("keyWord"))) {
                out.add(archive(u));
            }
        }
        return page(out, r);
    }

    private Object callout(Req r) {
        JsonObject u = byId("users", r.vars.get("id"));
        need(u != null && num(u, "status") == 1, "人员不存在或已移出");
        need(num(u, "id") != num(r.user, "id"), "不能移出自己");
        need(isAdmin(r.user) || num(u, "projectId") == num(r.user, "projectId"), "无权移出其他项目的人员");
        for (String k : new String[]{"projectId", "sectionId", "regionId", "status"}) u.addProperty(k, 0);
        return null;
    }

    private String regionFullName(long regionId) {
        JsonObject rg = regions.get(regionId);
        return rg == null ? "" : str(projects.get(num(rg, "projectId")), "name") + "/" + str(sections.get(num(rg, "sectionId")), "name") + "/" + str(rg, "name");
    }

    // ------------------------------------------------------------------ patrol

    /** The patrol line holding that point, or null. */
    private JsonObject lineOfPoint(String pointId) {
        return t("patrolLines").stream().filter(l -> pointName(l, pointId) != null).findFirst().orElse(null);
    }

    private static String pointName(JsonObject line, String pointId) {
        for (JsonElement p : arr(line, "points")) {
            if (str(p.getAsJsonObject(), "id").equals(pointId)) return str(p.getAsJsonObject(), "name");
        }
        return null;
    }

    private Object patrolScan(Req r) {
        JsonObject line = lineOfPoint(r.s("pointId"));
        need(line != null, "无效的巡检点: " + r.s("pointId"));
        t("patrols").add(o("id", newId(), "pointId", r.s("pointId"), "lineId", str(line, "id"), "userId", num(r.user, "id"),
                "collectTime", System.currentTimeMillis(), "address", r.s("address"),
                "latitude", toDouble(r.s("latitude")), "longitude", toDouble(r.s("longitude"))));
        return null;
    }

    /** Patrol records of the day given as millis or a date (default today) on the lines the caller may see. */
    private List<JsonObject> patrolsOn(Req r) {
        long day = r.s("date").isEmpty() ? today() : dayStart(span(r.s("date"), "")[0]);
        return sorted(t("patrols"), Comparator.comparingLong(p -> num(p, "collectTime"))).stream()
                .filter(p -> num(p, "collectTime") >= day && num(p, "collectTime") < day + DAY
                        && visibleLine(r, byId("patrolLines", str(p, "lineId"))))
                .collect(Collectors.toList());
    }

    private boolean visibleLine(Req r, JsonObject line) {
        return line != null && (isAdmin(r.user) || num(line, "projectId") == num(r.user, "projectId"));
    }

    private Object patrolByPoint(Req r) {
        List<JsonObject> day = patrolsOn(r);
        JsonArray out = new JsonArray();
        for (JsonObject l : t("patrolLines")) {
            if (!visibleLine(r, l) || !str(l, "name").contains(r.s("lineName"))) continue;
            JsonArray his = new JsonArray();
            for (JsonElement pe : arr(l, "points")) {
                JsonObject p = pe.getAsJsonObject();
                JsonArray data = new JsonArray();
                for (JsonObject rec : day) {
                    JsonObject u = byId("users", num(rec, "userId"));
                    if (str(rec, "pointId").equals(str(p, "id"))) {
                        data.add(o("collectTime", num(rec, "collectTime"), "tel", str(u, "tel"), "userName", str(u, "name"), "userId", str(u, "id")));
                    }
                }
                his.add(o("total", data.size(), "data", data, "pointId", str(p, "id"), "pointName", str(p, "name")));
            }
            out.add(o("lineId", str(l, "id"), "lineName", str(l, "name"), "pointHis", his));
        }
        return out;
    }

    private Object patrolByUser(Req r) {
        Map<Long, JsonArray> byUser = new LinkedHashMap<>();
        for (JsonObject rec : patrolsOn(r)) {
            JsonObject line = byId("patrolLines", str(rec, "lineId"));
            byUser.computeIfAbsent(num(rec, "userId"), k -> new JsonArray()).add(o("collectTime", num(rec, "collectTime"),
                    "pointName", pointName(line, str(rec, "pointId")), "lineName", str(line, "name")));
        }
        JsonArray out = new JsonArray();
        byUser.forEach((uid, recs) -> {
            JsonObject u = byId("users", uid);
            if (str(u, "name").contains(r.s("userName"))) {
                out.add(o("total", recs.size(), "records", recs, "companyName", companyName(u),
                        "regionFullName", regionFullName(num(u, "regionId")), "tel", str(u, "tel"), "userName", str(u, "name")));
            }
        });
        return out;
    }

    // ------------------------------------------------------------------ flows: approvals and problems

    private JsonObject biz(JsonObject flow) {
        String table = switch (str(flow, "type")) {
            case "problem" -> "problems";
            case "week_plan" -> "weekPlans";
            default -> "applications";
        };
        return byId(table, num(flow, "bizId"));
    }

    /** A flow found by its instance id or one of its task ids. */
    private JsonObject flowOf(String id) {
        for (JsonObject f : t("flows")) {
            if (str(f, "instanceId").equals(id) || taskOf(f, id) != null) return f;
        }
        throw new Refused(500, "流程不存在: " + id);
    }

    private static JsonObject taskOf(JsonObject flow, String taskId) {
        for (JsonElement e : arr(flow, "tasks")) {
            if (str(e.getAsJsonObject(), "id").equals(taskId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean isDone(JsonObject task) {
        return task.get("done").getAsBoolean();
    }

    private JsonObject newTask(JsonObject flow, String name, String key, long assignee) {
        JsonObject task = o("id", "T" + newId(), "name", name, "taskKey", key, "assignee", assignee,
                "createTime", System.currentTimeMillis(), "done", false);
        flow.getAsJsonArray("tasks").add(task);
        return task;
    }

    /** The active user with that role nearest to the place (same project and section first); the admin as last resort. */
    private long userWithRole(String role, long projectId, long sectionId) {
        return t("users").stream()
                .filter(u -> num(u, "status") == 1 && arr(u, "roles").contains(tree(role)))
                .max(Comparator.comparingInt(u -> (num(u, "projectId") == projectId ? 2 : 0) + (num(u, "sectionId") == sectionId ? 1 : 0)))
                .map(u -> num(u, "id")).orElse(num(find("users", "username", "root"), "id"));
    }

    /** beginTime is a look-back in milliseconds ("within a week" = 604800000). */
    private static boolean beginOk(String begin, long time) {
        long b = toLong(begin);
        return b <= 0 || time >= System.currentTimeMillis() - b;
    }

    /** [flow, task] pairs passing the test, sorted by the task's field descending. */
    private List<JsonObject[]> tasks(BiPredicate<JsonObject, JsonObject> which, String sortField) {
        List<JsonObject[]> hits = new ArrayList<>();
        for (JsonObject f : t("flows")) {
            for (JsonElement e : arr(f, "tasks")) {
                if (which.test(f, e.getAsJsonObject())) hits.add(new JsonObject[]{f, e.getAsJsonObject()});
            }
        }
        hits.sort(Comparator.comparingLong((JsonObject[] h) -> num(h[1], sortField)).reversed());
        return hits;
    }

    /** The caller's pending approval tasks (WaitCheck); flowType = work_apply / cancel_apply / week_plan (problem only when asked). */
    private Object backlog(Req r) {
        String type = r.s("flowType");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject[] h : tasks((f, task) -> !isDone(task) && num(task, "assignee") == num(r.user, "id")
                && (type.isEmpty() ? !"problem".equals(str(f, "type")) : type.equals(str(f, "type")))
                && beginOk(r.s("beginTime"), num(f, "submitTime")), "createTime")) {
            out.add(waitCheck(h[0], h[1]));
        }
        return page(out, r);
    }

    private JsonObject waitCheck(JsonObject flow, JsonObject task) {
        return o("assignee", str(task, "assignee"), "claimedDate", num(task, "createTime"), "createdDate", num(task, "createTime"),
                "description", str(flow, "description"), "dueDate", 0, "id", str(task, "id"), "name", str(task, "name"),
                "owner", "", "processDefinitionId", str(flow, "type") + ":1:1", "processDefinitionKey", str(flow, "type"),
                "processDefinitionName", FLOW_NAMES.get(str(flow, "type")), "processInstanceId", str(flow, "instanceId"),
                "submitTime", num(flow, "submitTime"), "submitUser", str(flow, "submitUser"),
                "submitUserName", str(byId("users", num(flow, "submitUser")), "name"));
    }

    /**
     * The tasks the caller handled (Record). Like the backlog it leaves problem flows out unless flowType=problem:
     * the approval screens open every non-week-plan record as a CheckDetail, which a problem does not parse as.
     */
    private Object done(Req r) {
        String type = r.s("flowType");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject[] h : tasks((f, task) -> isDone(task) && num(task, "handler") == num(r.user, "id")
                && (type.isEmpty() ? !"problem".equals(str(f, "type")) : type.equals(str(f, "type")))
                && beginOk(r.s("beginTime"), num(f, "submitTime")), "handleTime")) {
            out.add(o("applyTime", num(h[0], "submitTime"), "applyUserName", str(byId("users", num(h[0], "submitUser")), "name"),
                    "flowType", str(h[0], "type"), "flowTypeName", FLOW_NAMES.get(str(h[0], "type")),
                    "handleTime", num(h[1], "handleTime"), "handlerName", str(byId("users", num(h[1], "handler")), "name"),
                    "instanceId", str(h[0], "instanceId"), "result", str(h[1], "result"), "taskName", str(h[1], "name"), "id", str(h[1], "id")));
        }
        return page(out, r);
    }

    /** The caller's pending problem tasks (ProblemFollowUp); filters status, level, problemType, major ("-1" = all), beginTime. */
    private Object problemBacklog(Req r) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject[] h : tasks((f, task) -> !isDone(task) && num(task, "assignee") == num(r.user, "id")
                && "problem".equals(str(f, "type")) && problemMatches(r, biz(f)), "createTime")) {
            JsonObject p = biz(h[0]);
            JsonObject v = waitCheck(h[0], h[1]);
            for (String[] k : new String[][]{{"level", "level", "problem_level"}, {"major", "majorType", "problem_major"},
                    {"problemType", "type", "problem_type"}}) {
                v.addProperty(k[0], str(p, k[1]));
                v.addProperty(k[0] + "Name", dictText(k[2], str(p, k[1])));
            }
            v.addProperty("status", num(p, "status"));
            v.addProperty("statusName", PROBLEM_STATUS.get((int) num(p, "status")));
            out.add(v);
        }
        return page(out, r);
    }

    private static boolean filterOk(String filter, String value) {
        return filter.isEmpty() || "-1".equals(filter) || filter.equals(value);
    }

    private boolean problemMatches(Req r, JsonObject p) {
        return filterOk(r.s("status"), str(p, "status")) && filterOk(r.s("level"), str(p, "level"))
                && filterOk(r.s("problemType"), str(p, "type")) && filterOk(r.s("major"), str(p, "majorType"))
                && beginOk(r.s("beginTime"), num(p, "submitTime"));
    }

    /** The business object of a flow: ProblemDetail, WeekPlanDetail or CheckDetail (work / cancel application). */
    private Object bizView(JsonObject flow) {
        JsonObject b = biz(flow);
        need(b != null, "业务数据不存在");
        if ("problem".equals(str(flow, "type"))) return problemView(b);
        JsonObject v = b.deepCopy();
        v.addProperty("statusName", APPLY_STATUS[(int) num(b, "status")]);
        v.addProperty("companyName", companyName(b));
        v.addProperty("projectName", str(projects.get(num(b, "projectId")), "name"));
        v.addProperty("sectionName", str(sections.get(num(b, "sectionId")), "name"));
        v.addProperty("regionName", regionName(b));
        if ("week_plan".equals(str(flow, "type"))) {
            v.addProperty("applyName", str(byId("users", num(b, "applyId")), "name"));
        } else {
            v.addProperty("applyUserName", str(byId("users", num(b, "applyUserId")), "name"));
            v.addProperty("typeName", num(b, "type") == 2 ? "销点申请" : "请点申请");
            v.addProperty("registerLocationName", str(byId("locations", num(b, "registerLocation")), "name"));
            v.addProperty("cancelLocationName", str(byId("locations", num(b, "cancelLocation")), "name"));
        }
        return v;
    }

    private JsonObject form(String id, String name, String type, boolean required, JsonArray items) {
        return o("datePattern", "time".equals(type) ? "yyyy-MM-dd HH:mm" : "", "id", id, "itemType", "",
                "items", items == null ? new JsonArray() : items, "maxLen", 200, "name", name, "readable", false,
                "required", required, "type", type, "selectValue", "");
    }

    private JsonObject action(String key, String value, String name, JsonObject... forms) {
        JsonArray fa = new JsonArray();
        Arrays.stream(forms).forEach(fa::add);
        return o("actionKey", key, "actionValue", value, "form", fa, "id", key + "_" + value, "name", name);
    }

    /** What a task allows (ReasonAction list). Approvals: result=pass / reject. Problems: action=... per step. */
    private JsonArray actionsFor(JsonObject flow, JsonObject task) {
        JsonArray a = new JsonArray();
        switch (str(task, "taskKey")) {
            case "confirm" -> {
                JsonArray comps = new JsonArray();
                t("companies").stream().filter(c -> inProject(c, num(biz(flow), "projectId")))
                        .forEach(c -> comps.add(o("key", str(c, "id"), "value", str(c, "name"))));
                a.add(action("action", "confirm", "确认下发", form("companyId", "责任单位", "companyUser", true, comps),
                        form("planTime", "计划完成时间", "time", false, null), form("suggest", "整改建议", "textArea", false, null)));
                a.add(action("action", "destroy", "作废", form("destroyReason", "作废原因", "textArea", true, null)));
            }
            case "handle" -> {
                a.add(action("action", "handle", "处理完成", form("handleDescription", "处理说明", "textArea", true, null),
                        form("handleImages", "处理照片", "images", false, null)));
                a.add(action("action", "suspend", "申请挂起", form("suspendReason", "挂起原因", "textArea", true, null)));
            }
            case "verify" -> {
                a.add(action("action", "pass", "审核通过", form("verifyRemark", "审核意见", "textArea", false, null)));
                a.add(action("action", "reject", "驳回重改", form("verifyRemark", "驳回原因", "textArea", true, null)));
            }
            case "suspendVerify" -> {
                a.add(action("action", "agree", "同意挂起", form("remark", "意见", "textArea", false, null)));
                a.add(action("action", "refuse", "拒绝挂起", form("remark", "意见", "textArea", true, null)));
            }
            case "resume" -> a.add(action("action", "resume", "恢复处理", form("remark", "说明", "textArea", false, null)));
            default -> {
                a.add(action("result", "pass", "同意", form("remark", "审批意见", "textArea", false, null)));
                a.add(action("result", "reject", "驳回", form("rejectReason", "驳回原因", "textArea", true, null)));
            }
        }
        return a;
    }

    /** ApproveReasons of a task id. */
    private Object approveForm(Req r) {
        JsonObject flow = flowOf(r.vars.get("id"));
        JsonObject task = taskOf(flow, r.vars.get("id"));
        need(task != null && !isDone(task), "该任务已处理");
        return o("actions", actionsFor(flow, task), "id", str(task, "id"), "name", str(task, "name"),
                "processDefinitionId", str(flow, "type") + ":1:1", "processInstanceId", str(flow, "instanceId"), "taskKey", str(task, "taskKey"));
    }

    /** The submission, every handled step and the pending step (handleTime 0, result null). */
    private Object timeAxis(Req r) {
        JsonObject flow = flowOf(r.vars.get("id"));
        JsonArray out = new JsonArray();
        out.add(o("handleTime", num(flow, "submitTime"), "handlerName", str(byId("users", num(flow, "submitUser")), "name"),
                "result", "提交", "taskName", "problem".equals(str(flow, "type")) ? "提交问题" : "发起申请"));
        for (JsonElement e : arr(flow, "tasks")) {
            JsonObject task = e.getAsJsonObject();
            out.add(o("handleTime", isDone(task) ? num(task, "handleTime") : 0,
                    "handlerName", str(byId("users", num(task, isDone(task) ? "handler" : "assignee")), "name"),
                    "result", isDone(task) ? str(task, "result") : null, "taskName", str(task, "name")));
        }
        return out;
    }

    /** DealRequest {actionKey, actionValue, taskId, data}: completes the caller's task and moves the flow on. */
    private Object complete(Req r) {
        JsonObject body = r.obj();
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        JsonObject flow = t("flows").stream().filter(f -> taskOf(f, str(body, "taskId")) != null).findFirst().orElse(null);
        need(flow != null, "任务不存在: " + str(body, "taskId"));
        JsonObject task = taskOf(flow, str(body, "taskId"));
        need(!isDone(task), "该任务已处理");
        need(num(task, "assignee") == num(r.user, "id") || "root".equals(str(r.user, "username")), "无权处理该任务");
        JsonObject chosen = null;
        for (JsonElement e : actionsFor(flow, task)) {
            JsonObject a = e.getAsJsonObject();
            boolean keyOk = str(body, "actionKey").isEmpty() || str(a, "actionKey").equals(str(body, "actionKey"));
            if (keyOk && str(a, "actionValue").equals(str(body, "actionValue"))) chosen = a;
        }
        needInput(chosen != null, "不支持的处理动作: " + str(body, "actionKey") + "=" + str(body, "actionValue"));
        for (JsonElement fe : arr(chosen, "form")) {
            JsonObject f = fe.getAsJsonObject();
            needInput(!f.get("required").getAsBoolean() || !str(data, str(f, "id")).isEmpty(), "请填写" + str(f, "name"));
            needInput(!"companyUser".equals(str(f, "type")) || byId("users", str(data, "principalId")) != null, "请选择负责人");
        }
        task.addProperty("done", true);
        task.addProperty("handleTime", System.currentTimeMillis());
        task.addProperty("handler", num(r.user, "id"));
        task.addProperty("result", str(chosen, "name"));
        task.add("data", data);
        if ("problem".equals(str(flow, "type"))) problemStep(flow, str(task, "taskKey") + ":" + str(chosen, "actionValue"), data, r.user);
        else approvalStep(flow, str(task, "taskKey"), "pass".equals(str(chosen, "actionValue")), data, r.user);
        return null;
    }

    /**
     * Approvals go supervisor (jl) then management unit (gldw): status 0 -> 1 -> 2 approved, 3 rejected.
     * An approved work application issues a work visa; an approved cancel application expires the visas of its application.
     */
    private void approvalStep(JsonObject flow, String step, boolean pass, JsonObject data, JsonObject me) {
        JsonObject b = biz(flow);
        long now = System.currentTimeMillis();
        boolean weekPlan = "week_plan".equals(str(flow, "type"));
        b.addProperty(step + "User", str(me, "name"));
        b.add(step + "Time", tree(weekPlan ? (Object) now : fmt(now, "yyyy-MM-dd HH:mm")));
        b.add(step + "Status", tree(weekPlan ? (Object) (pass ? 1 : 2) : pass ? "1" : "2"));
        b.addProperty(step + "Result", pass ? "同意" : "驳回");
        b.addProperty(step + "Remark", str(data, "remark"));
        b.addProperty(step + "RejectReason", str(data, "rejectReason"));
        b.addProperty("modifyTime", now);
        b.addProperty("modifyUser", str(me, "name"));
        b.addProperty("status", !pass ? 3 : "jl".equals(step) ? 1 : 2);
        flow.addProperty("ended", !pass || !"jl".equals(step));
        if (pass && "jl".equals(step)) {
            newTask(flow, "管理单位审批", "gldw", userWithRole("manager", num(b, "projectId"), num(b, "sectionId")));
        } else if (pass && "work_apply".equals(str(flow, "type"))) {
            long id = newId();
            t("workVisas").add(o("id", id, "code", "ZYL" + fmt(now, "yyyyMMdd") + (id % 1000), "visaType", "1", "visaTypeName", "作业令",
                    "workType", str(b, "workType"), "workTypeName", str(b, "workTypeName"), "context", str(b, "workContent"),
                    "workRequire", str(b, "gldwWorkRequire"), "workOther", str(b, "gldwWorkOther"), "receivedCompanyId", num(b, "companyId"),
                    "projectId", num(b, "projectId"), "sectionId", num(b, "sectionId"), "regionId", num(b, "regionId"),
                    "sendUserId", num(me, "id"), "sendTime", now, "status", 1, "workApplyId", num(b, "id"), "createTime", now,
                    "createUser", str(me, "name"), "modifyTime", now, "modifyUser", str(me, "name"), "deleted", 0));
        } else if (pass && "cancel_apply".equals(str(flow, "type"))) {
            t("workVisas").stream().filter(v -> num(v, "workApplyId") == num(b, "workApplyId")).forEach(v -> v.addProperty("status", 2));
        }
    }

    /**
     * Problem steps: 0 to confirm (manager) -> 1 to handle (principal) -> 2 to verify (manager) -> 5 archived;
     * 1 may ask to suspend (3), granted suspension is 4 until resumed; confirm may void it (-2).
     * Each row: move, new status, time / user stamp, next task name, its key, its assignee (c = confirmer, p = principal).
     */
    private static final String[][] PROBLEM_MOVES = {
            {"confirm:confirm", "1", "confirm", "问题处理", "handle", "p"}, {"confirm:destroy", "-2", "destroy", null, null, null},
            {"handle:handle", "2", "handle", "问题审核", "verify", "c"}, {"handle:suspend", "3", "suspend", "挂起审核", "suspendVerify", "c"},
            {"verify:pass", "5", "verify", null, null, null}, {"verify:reject", "1", "verify", "问题处理", "handle", "p"},
            {"suspendVerify:agree", "4", null, "挂起中", "resume", "p"}, {"suspendVerify:refuse", "1", null, "问题处理", "handle", "p"},
            {"resume:resume", "1", null, "问题处理", "handle", "p"}};

    /** Applies a problem move; the form values (principalId, companyId, planTime, handleDescription, ...) land on the problem. */
    private void problemStep(JsonObject flow, String move, JsonObject data, JsonObject me) {
        JsonObject p = biz(flow);
        long now = System.currentTimeMillis();
        String[] row = Arrays.stream(PROBLEM_MOVES).filter(m -> m[0].equals(move)).findFirst().orElseThrow();
        data.entrySet().stream().filter(e -> !"remark".equals(e.getKey())).forEach(e -> p.add(e.getKey(), e.getValue()));
        if (move.equals("confirm:confirm")) {
            p.addProperty("planTime", span(str(data, "planTime"), "")[0]);
            p.addProperty("confirmUserId", num(me, "id"));
        }
        if (move.equals("handle:handle") && !data.has("handleImages")) p.add("handleImages", new JsonArray());
        if (move.equals("handle:handle") && data.has("handleImages") && !data.get("handleImages").isJsonArray()) {
            JsonArray list = new JsonArray();
            Arrays.stream(str(data, "handleImages").split(",")).filter(x -> !x.isBlank()).forEach(x -> list.add(x.trim()));
            p.add("handleImages", list);
        }
        if (row[2] != null) {
            p.addProperty(row[2] + "Time", now);
            p.addProperty("handle".equals(row[2]) ? "handler" : row[2] + "User", str(me, "name"));
        }
        long confirmer = num(p, "confirmUserId") != 0 ? num(p, "confirmUserId") : userWithRole("manager", num(p, "projectId"), num(p, "sectionId"));
        if (row[3] != null) newTask(flow, row[3], row[4], "c".equals(row[5]) ? confirmer : num(p, "principalId"));
        p.addProperty("status", Integer.parseInt(row[1]));
        p.addProperty("modifyTime", now);
        p.addProperty("modifyUser", str(me, "name"));
        flow.addProperty("ended", row[3] == null);
    }

    // ------------------------------------------------------------------ problems

    /** Body: title, type, projectId, sectionId, regionId, area, level, majorType, detailLocation, description, problemImages[]. */
    private Object problemInsert(Req r) {
        JsonObject b = r.obj();
        needInput(!str(b, "title").isEmpty(), "请填写问题标题");
        needInput(!str(b, "type").isEmpty(), "请选择问题类型");
        JsonObject project = projects.get(num(b, "projectId"));
        needInput(project != null, "请选择项目");
        long now = System.currentTimeMillis();
        long count = t("problems").stream().filter(x -> dayStart(num(x, "submitTime")) == dayStart(now)).count();
        JsonObject p = o("id", newId(), "code", "WT" + fmt(now, "yyyyMMdd") + String.format("%03d", count + 1),
                "title", str(b, "title"), "type", str(b, "type"), "parentType", "", "systemType", "", "level", str(b, "level"),
                "majorType", str(b, "majorType"), "description", str(b, "description"), "projectId", num(project, "id"),
                "sectionId", num(b, "sectionId"), "regionId", num(b, "regionId"), "area", num(b, "area"),
                "detailLocation", str(b, "detailLocation"), "problemImages", arr(b, "problemImages"), "handleImages", new JsonArray(),
                "suspendImages", new JsonArray(), "status", 0, "submitUser", num(r.user, "id"), "submitTime", now,
                "createTime", now, "createUser", str(r.user, "name"), "companyId", 0, "principalId", 0, "deleted", 0);
        t("problems").add(p);
        JsonObject flow = o("instanceId", "P" + newId(), "type", "problem", "bizId", num(p, "id"), "submitUser", num(r.user, "id"),
                "submitTime", now, "description", str(b, "title"), "tasks", new JsonArray(), "ended", false);
        p.addProperty("processId", str(flow, "instanceId"));
        t("flows").add(flow);
        newTask(flow, "问题确认", "confirm", userWithRole("manager", num(project, "id"), num(b, "sectionId")));
        return o("id", str(p, "id"), "code", str(p, "code"), "processInstanceId", str(flow, "instanceId"));
    }

    private JsonObject problemView(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("id", str(p, "id"));
        v.addProperty("areaName", str(byId("workAreas", num(p, "area")), "name"));
        v.addProperty("companyName", companyName(p));
        v.addProperty("levelName", dictText("problem_level", str(p, "level")));
        v.addProperty("majorTypeName", dictText("problem_major", str(p, "majorType")));
        v.addProperty("typeName", dictText("problem_type", str(p, "type")));
        v.addProperty("principalName", str(byId("users", num(p, "principalId")), "name"));
        v.addProperty("projectName", str(projects.get(num(p, "projectId")), "name"));
        v.addProperty("sectionName", str(sections.get(num(p, "sectionId")), "name"));
        v.addProperty("regionName", regionName(p));
        v.addProperty("statusName", PROBLEM_STATUS.get((int) num(p, "status")));
        v.addProperty("submitUserName", str(byId("users", num(p, "submitUser")), "name"));
        v.remove("confirmUserId");
        for (String k : "confirm destroy handle suspend verify modify plan".split(" ")) {
            if (!v.has(k + "Time")) v.addProperty(k + "Time", 0);
        }
        for (String k : "confirmUser destroyUser handler suspendUser verifyUser modifyUser createUser suggest destroyReason handleDescription suspendReason verifyRemark systemTypeName".split(" ")) {
            if (!v.has(k)) v.addProperty(k, "");
        }
        return v;
    }

    /** Filters: projectId, status, level, problemType, major ("-1" = all), beginTime, keyWord (title or code). */
    private Object problemPage(Req r) {
        String project = scopeProject(r, r.s("projectId"));
        String kw = r.s("keyWord");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject p : sorted(t("problems"), Comparator.comparingLong((JsonObject p) -> num(p, "submitTime")).reversed())) {
            if (!matches(project, num(p, "projectId")) || !problemMatches(r, p) || !(str(p, "title").contains(kw) || str(p, "code").contains(kw))) continue;
            out.add(o("id", str(p, "id"), "projectName", str(projects.get(num(p, "projectId")), "name"), "status", num(p, "status"),
                    "submitUserId", num(p, "submitUser"), "sectionName", str(sections.get(num(p, "sectionId")), "name"),
                    "typeName", dictText("problem_type", str(p, "type")), "statusName", PROBLEM_STATUS.get((int) num(p, "status")),
                    "code", str(p, "code"), "submitUserName", str(byId("users", num(p, "submitUser")), "name"),
                    "submitTime", num(p, "submitTime"), "majorTypeName", dictText("problem_major", str(p, "majorType")),
                    "regionName", regionName(p), "isFirstPosition", false));
        }
        return page(out, r);
    }

    /** By problem id. */
    private Object problemDetail(Req r) {
        String id = r.vars.get("id");
        JsonObject p = byId("problems", id);
        need(p != null, "问题不存在: " + id);
        return problemView(p);
    }

    // ------------------------------------------------------------------ work visas

    /** status 1 = valid, any other value = expired; code = a text in the code or content; order descending (default) / ascending. */
    private Object visaPage(Req r) {
        String project = scopeProject(r, r.s("projectId"));
        String status = r.s("status");
        Comparator<JsonObject> byTime = Comparator.comparingLong(v -> num(v, "sendTime"));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject v : sorted(t("workVisas"), "ascending".equals(r.s("order")) ? byTime : byTime.reversed())) {
            boolean st = status.isEmpty() || ("1".equals(status) == (num(v, "status") == 1));
            if (st && matches(project, num(v, "projectId")) && (str(v, "code").contains(r.s("code")) || str(v, "context").contains(r.s("code")))) {
                out.add(o("code", str(v, "code"), "companyName", str(byId("companies", num(v, "receivedCompanyId")), "name"),
                        "context", str(v, "context"), "sendUserName", str(byId("users", num(v, "sendUserId")), "name"),
                        "id", str(v, "id"), "sendTime", num(v, "sendTime"), "status", num(v, "status")));
            }
        }
        return page(out, r);
    }

    /** By id (what its QR code holds). */
    private Object visaDetail(Req r) {
        String id = r.vars.get("id").trim();
        JsonObject v = byId("workVisas", id);
        need(v != null, "作业令不存在: " + id);
        JsonObject d = v.deepCopy();
        d.addProperty("companyName", str(byId("companies", num(v, "receivedCompanyId")), "name"));
        d.addProperty("sendUserName", str(byId("users", num(v, "sendUserId")), "name"));
        return d;
    }

    // ------------------------------------------------------------------ temperatures

    /** Query: userId, temperature, measurementTime, regionId, regionName, companyId. A person's later entry on a day replaces the earlier one. */
    private Object temperatureSubmit(Req r) {
        JsonObject u = byId("users", r.s("userId"));
        need(u != null, "人员不存在: " + r.s("userId"));
        double temp = toDouble(r.s("temperature"));
        needInput(temp >= 34 && temp <= 43, "体温数值不合理: " + r.s("temperature"));
        long time = toLong(r.s("measurementTime")) == 0 ? System.currentTimeMillis() : toLong(r.s("measurementTime"));
        long regionId = toLong(r.s("regionId"));
        JsonObject rg = regions.get(regionId);
        t("temperatures").removeIf(x -> num(x, "userId") == num(u, "id") && dayStart(num(x, "measurementTime")) == dayStart(time));
        t("temperatures").add(o("id", newId(), "userId", num(u, "id"), "temperature", temp, "measurementTime", time,
                "regionId", regionId, "regionName", rg == null ? r.s("regionName") : str(rg, "name"), "sectionId", num(rg, "sectionId"),
                "projectId", rg == null ? num(u, "projectId") : num(rg, "projectId"),
                "companyId", toLong(r.s("companyId")),
                "createTime", System.currentTimeMillis(), "createUser", str(r.user, "name")));
        return temp >= FEVER ? "体温异常" : "体温正常";
    }

    private JsonObject dailyTemperature(JsonObject x) {
        JsonObject c = byId("companies", num(x, "companyId"));
        return o("companyId", num(x, "companyId"), "companyName", str(c, "name"), "companyType", num(c, "type"),
                "createTime", num(x, "createTime"), "createUser", str(x, "createUser"), "id", num(x, "id"),
                "isNormal", dbl(x, "temperature") >= FEVER ? 0 : 1, "measurementTime", num(x, "measurementTime"),
                "modifyTime", num(x, "createTime"), "modifyUser", str(x, "createUser"), "projectId", num(x, "projectId"),
                "regionId", num(x, "regionId"), "regionName", str(x, "regionName"), "sectionId", num(x, "sectionId"),
                "temperature", (float) dbl(x, "temperature"), "theDay", fmt(num(x, "measurementTime"), "yyyy-MM-dd"), "userId", num(x, "userId"));
    }

    /** Filters: isNormal (1 = below 37.3, 0 = 37.3 and above), theDay (2024-5-1 or 2024-05-01), name. Always a Page. */
    private Object temperaturePage(Req r) {
        String project = scopeProject(r, "");
        long day = r.s("theDay").isEmpty() ? -1 : dayStart(span(r.s("theDay"), "")[0]);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject x : sorted(t("temperatures"), Comparator.comparingLong((JsonObject x) -> num(x, "measurementTime")).reversed())) {
            JsonObject u = byId("users", num(x, "userId"));
            JsonObject d = dailyTemperature(x);
            if (u != null && matches(project, num(x, "projectId")) && filterOk(r.s("isNormal"), str(d, "isNormal"))
                    && (day < 0 || dayStart(num(x, "measurementTime")) == day) && str(u, "name").contains(r.s("name"))) {
                JsonObject info = person(u);
                info.addProperty("projectId", str(u, "projectId"));
                info.addProperty("projectName", str(projects.get(num(u, "projectId")), "name"));
                info.addProperty("companyName", companyName(u));
                info.addProperty("companyType", num(byId("companies", num(u, "companyId")), "type"));
                info.addProperty("regionName", regionName(u));
                out.add(o("dailyTemperature", d, "regionFullName", regionFullName(num(x, "regionId")), "userInfo", info));
            }
        }
        return page(out, r);
    }

    /** Confirms that today's temperatures in the caller's project are all normal; refused when one is not, or twice a day. */
    private Object temperatureConfirm(Req r) {
        long pid = num(r.user, "projectId");
        String theDay = fmt(today(), "yyyy-MM-dd");
        need(t("temperatureConfirms").stream().noneMatch(c -> num(c, "projectId") == pid && theDay.equals(str(c, "theDay"))), "今日已确认");
        long abnormal = t("temperatures").stream().filter(x -> (pid == 0 || num(x, "projectId") == pid)
                && dayStart(num(x, "measurementTime")) == today() && dbl(x, "temperature") >= FEVER).count();
        need(abnormal == 0, "今日有" + abnormal + "人体温异常，不能确认全员正常");
        t("temperatureConfirms").add(o("id", newId(), "projectId", pid, "theDay", theDay, "userId", num(r.user, "id"),
                "confirmTime", System.currentTimeMillis()));
        return theDay + " 全员体温正常已确认";
    }

    // ------------------------------------------------------------------ helpers

    private List<JsonObject> t(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private static List<JsonObject> sorted(List<JsonObject> list, Comparator<JsonObject> order) {
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort(order);
        return copy;
    }

    private JsonObject byId(String table, Object id) {
        return find(table, "id", id);
    }

    private JsonObject find(String table, String field, Object value) {
        String v = String.valueOf(value);
        return t(table).stream().filter(o -> v.equals(str(o, field))).findFirst().orElse(null);
    }

    private synchronized long newId() {
        return ++nextId;
    }

    /** A JSON object from name / value pairs. */
    private JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], tree(kv[i + 1]));
        return j;
    }

    private JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v);
    }

    /** Page {pages, current, size, total, records}, asked for with pageNum / pageSize; size defaults to 10. */
    private JsonObject page(List<JsonElement> all, Req r) {
        long current = Math.max(1, toLong(r.s("pageNum")));
        long size = toLong(r.s("pageSize")) > 0 ? toLong(r.s("pageSize")) : 10;
        JsonArray records = new JsonArray();
        for (long i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get((int) i));
        return o("pages", (all.size() + size - 1) / size, "current", current, "size", size, "total", all.size(), "records", records);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject o, String k) {
        return toLong(str(o, k));
    }

    private static double dbl(JsonObject o, String k) {
        return toDouble(str(o, k));
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static long toLong(String s) {
        try {
            return s == null || s.isBlank() ? 0 : new BigDecimal(s.trim()).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double toDouble(String s) {
        try {
            return s == null || s.isBlank() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long today() {
        return dayStart(System.currentTimeMillis());
    }

    private static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(t);
    }

    /**
     * A time range [start, end) from two values as the app sends them: epoch millis (an end in millis is
     * exclusive), yyyy-M-d (a date end includes its whole day), or a year plus a month number (that month).
     * A missing value leaves that side open.
     */
    private static long[] span(String a, String b) {
        if (a.matches("\\d{4}") && b.matches("\\d{1,2}")) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Integer.parseInt(a), Integer.parseInt(b) - 1, 1);
            long start = c.getTimeInMillis();
            c.add(Calendar.MONTH, 1);
            return new long[]{start, c.getTimeInMillis()};
        }
        long start = parseTime(a, false);
        long end = parseTime(b, true);
        return new long[]{Math.max(0, start), end < 0 ? Long.MAX_VALUE : end};
    }

    /** Epoch millis of a time (see span), or -1; a date with end gives the start of the next day. */
    private static long parseTime(String s, boolean end) {
        s = s == null ? "" : s.trim();
        if (s.matches("\\d{11,}")) return Long.parseLong(s);
        if (!s.matches("\\d+-\\d+-\\d+")) return -1;
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-M-d");
            parser.setLenient(false);
            Calendar c = Calendar.getInstance();
            c.setTime(parser.parse(s));
            if (end) c.add(Calendar.DAY_OF_MONTH, 1);
            return c.getTimeInMillis();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static int age(String birthday) {
        long b = parseTime(birthday, false);
        if (b < 0) return 0;
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(b);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        return now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR) ? age - 1 : age;
    }
}
