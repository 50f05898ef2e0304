/*
 * A stand-in for the app's backend server, which cannot be had here. It answers the app's API
 * calls over HTTP on 127.0.0.1 and holds all its data in memory, loaded from backend-seed.json
 * (read from the class path as "/backend-seed.json"). Tests start it with start(port) and put it
 * back to the seed with reset(); main() runs it on its own.
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer implements HttpHandler {

    private static final Set<String> OPEN_ROUTES = new HashSet<String>(Arrays.asList(
            "/provider/sms", "/provider/smsForPassword", "/provider/regist", "/provider/modifyPassword",
            "/provider/login", "/provider/apply_android", "/article/problem"));
    private static final Set<String> LOGIN_ROUTES = new HashSet<String>(Arrays.asList(
            "/provider/unfinish", "/provider/finish", "/provider/detail", "/provider/income",
            "/provider/range", "/valuation/score", "/feedback/add"));
    private static final List<String> LIST_KEYS = Arrays.asList("ord_id", "ord_number", "ord_state",
            "ord_time", "pay_time", "end_time", "make_start_time", "make_end_time", "pay_amount",
            "consignee", "address", "phone", "pro_id", "category_id");
    private static final List<String> DETAIL_GOODS_KEYS = Arrays.asList("god_title", "god_amount",
            "exp_amount", "size", "photo_default");
    private static final List<String> TIME_KEYS = Arrays.asList("ord_time", "pay_time", "end_time",
            "make_start_time", "make_end_time", "scr_time");
    private static final Pattern TIME_SPEC = Pattern.compile("([+-]?\\d+)d (\\d{1,2}):(\\d{2})");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private static BackendServer running;

    /** One service provider (the app's user) and what the server keeps about them. */
    static final class Provider {
        int id;
        int status;
        int grade;
        String phone;
        String password;
        String name;
        String superior; // phone of the superior provider, or null
        String explain;  // why an application was rejected
        List<JSONObject> ratings = new ArrayList<JSONObject>();
        Map<String, String> application; // text fields of the last accepted apply upload
        List<byte[]> photos = new ArrayList<byte[]>(); // file1 and file2 of that upload

        Provider(int id, String phone, String password, String name, int status, int grade, String superior,
                 String explain) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.name = name;
            this.status = status;
            this.grade = grade;
            this.superior = superior;
            this.explain = explain == null ? "" : explain;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private int minVersion;
    private final Map<String, Provider> providers = new LinkedHashMap<String, Provider>(); // by phone
    private final List<JSONObject> orders = new ArrayList<JSONObject>();
    private final List<JSONObject> articles = new ArrayList<JSONObject>();
    private final Map<String, String> tokens = new HashMap<String, String>(); // token -> phone, one per login
    private final Map<String, String> smsCodes = new HashMap<String, String>(); // phone -> last code sent
    private final List<String> feedbacks = new ArrayList<String>();

    // ---- public members for tests ----

    public static synchronized BackendServer start(int port) {
        if (running == null) {
            BackendServer backend = new BackendServer();
            backend.reset();
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.createContext("/app", backend);
                server.start();
            } catch (IOException e) {
                throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
            }
            running = backend;
        }
        return running;
    }

    public static void main(String[] args) {
        String port = args.length > 0 ? args[0] : System.getProperty("backend.port", "18080");
        start(Integer.parseInt(port));
        System.out.println("backend stand-in serving at http://127.0.0.1:" + port + "/app");
    }

    /** Drops all state (tokens, codes, feedback, uploads) and loads the seed again. */
    public synchronized void reset() {
        providers.clear();
        orders.clear();
        articles.clear();
        tokens.clear();
        smsCodes.clear();
        feedbacks.clear();
        JSONObject seed = JSON.parseObject(readSeed(), Feature.OrderedField);
        minVersion = seed.getIntValue("min_version");
        long now = System.currentTimeMillis();
        for (Object o : seed.getJSONArray("providers")) {
            JSONObject p = (JSONObject) o;
            providers.put(p.getString("phone"), new Provider(providers.size() + 1, p.getString("phone"),
                    p.getString("password"), p.getString("name"), p.getIntValue("status"), p.getIntValue("grade"),
                    p.getString("superior"), p.getString("explain")));
        }
        for (Object o : seed.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            Provider owner = providers.get((String) order.remove("provider"));
            int id = orders.size() + 1;
            order.put("ord_id", id);
            order.put("pro_id", owner.id);
            toMillis(order, now);
            order.getJSONObject("goods").put("ord_id", id);
            for (JSONObject row : Arrays.asList(order, order.getJSONObject("goods"))) {
                for (String key : Arrays.asList("pay_amount", "cpn_amount", "god_amount", "exp_amount")) {
                    if (row.containsKey(key)) {
                        row.put(key, money(row.getBigDecimal(key)));
                    }
                }
            }
            orders.add(order);
        }
        for (Object o : seed.getJSONArray("ratings")) {
            JSONObject rating = (JSONObject) o;
            Provider owner = providers.get((String) rating.remove("provider"));
            toMillis(rating, now);
            owner.ratings.add(rating);
        }
        for (Object m : seed.getJSONArray("menus")) {
            JSONObject menu = (JSONObject) m;
            for (Object a : menu.getJSONArray("articles")) {
                JSONObject article = (JSONObject) a;
                article.put("menu_id", menu.getIntValue("menu_id"));
                article.put("menu_name", menu.getString("menu_name"));
                articles.add(article);
            }
        }
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void setMinVersion(int v) {
        minVersion = v;
    }

    /** The provider's status, or -1 for an unknown phone. */
    public synchronized int providerStatus(String phone) {
        Provider p = providers.get(phone);
        return p == null ? -1 : p.status;
    }

    public synchronized List<String> feedbacks() {
        return new ArrayList<String>(feedbacks);
    }

    public synchronized Map<String, String> application(String phone) {
        Provider p = providers.get(phone);
        return p == null || p.application == null ? null : new LinkedHashMap<String, String>(p.application);
    }

    public synchronized int photoCount(String phone) {
        Provider p = providers.get(phone);
        return p == null ? 0 : p.photos.size(); // apply() keeps only non-empty photos
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String route = ex.getRequestURI().getPath().substring("/app".length());
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            if (route.equals("/article/detail")) {
                articlePage(ex, params.get("arti_id"));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> form = new LinkedHashMap<String, String>();
            Map<String, byte[]> files = new HashMap<String, byte[]>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                Multipart.parse(body, Multipart.boundary(type), form, files);
            } else {
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            params.putAll(form);
            JSONObject answer = api(route, params, form, files);
            if (answer == null) {
                send(ex, 404, "application/json;charset=utf-8", reply(-1, "接口不存在", null).toJSONString());
            } else {
                send(ex, 200, "application/json;charset=utf-8", answer.toJSONString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", reply(-1, "服务器错误", null).toJSONString());
        }
    }

    private synchronized JSONObject api(String route, Map<String, String> p, Map<String, String> form,
                                        Map<String, byte[]> files) {
        boolean open = OPEN_ROUTES.contains(route);
        if (!open && !LOGIN_ROUTES.contains(route)) {
            return null;
        }
        if (intParam(p, "version", 0) < minVersion) {
            return reply(3, "版本过低", null);
        }
        switch (open ? route : "") {
            case "/provider/sms": return sendCode(p.get("phone"), false);
            case "/provider/smsForPassword": return sendCode(p.get("phone"), true);
            case "/provider/regist": return register(p.get("phone"), p.get("password"), p.get("code"));
            case "/provider/modifyPassword": return modifyPassword(p.get("phone"), p.get("password"), p.get("code"));
            case "/provider/login": return login(p.get("phone"), p.get("password"));
            case "/provider/apply_android": return apply(form, files);
            case "/article/problem": return ok(problems());
            default: break;
        }
        String phone = p.get("token") == null ? null : tokens.get(p.get("token"));
        Provider me = phone == null ? null : providers.get(phone);
        if (me == null) {
            return reply(101, "账户已失效", null);
        }
        switch (route) {
            case "/provider/unfinish": return page(orders(me, false, false), p, new JSONObject(), "ord_time");
            case "/provider/finish": return page(orders(me, true, false), p, new JSONObject(), "ord_time");
            case "/provider/range": return page(orders(me, false, true), p, new JSONObject(), "ord_time");
            case "/provider/detail": return detail(me, p.get("ord_number"));
            case "/provider/income": return ok(income(me));
            case "/valuation/score": return score(me, p);
            default: return feedback(me, p.get("content"));
        }
    }

    // ---- accounts ----

    private JSONObject sendCode(String phone, boolean forPassword) {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            return reply(2, "手机号码有误", null);
        }
        if (providers.containsKey(phone) != forPassword) {
            return reply(2, forPassword ? "该手机号未注册" : "该手机号已注册", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": code " + code);
        return ok(null);
    }

    /** True when code is the last one sent to phone; a right code is used up. */
    private boolean useCode(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone)) && smsCodes.remove(phone) != null;
    }

    private JSONObject register(String phone, String password, String code) {
        if (phone == null || providers.containsKey(phone)) {
            return reply(2, "该手机号已注册", null);
        }
        if (!useCode(phone, code)) {
            return reply(2, "验证码错误", null);
        }
        providers.put(phone, new Provider(providers.size() + 1, phone, password, "", 2, 4, null, ""));
        return ok(null);
    }

    private JSONObject modifyPassword(String phone, String password, String code) {
        if (phone == null || !providers.containsKey(phone)) {
            return reply(2, "该手机号未注册", null);
        }
        if (!useCode(phone, code)) {
            return reply(2, "验证码错误", null);
        }
        providers.get(phone).password = password;
        return ok(null);
    }

    private JSONObject login(String phone, String password) {
        Provider p = phone == null ? null : providers.get(phone);
        if (p == null) {
            return reply(2, "账号不存在", null);
        }
        if (password == null || !password.equals(p.password)) {
            return reply(2, "密码错误", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        JSONObject obj = new JSONObject(true);
        obj.put("status", p.status);
        obj.put("grade", p.grade);
        obj.put("token", token);
        obj.put("explain", p.explain);
        return ok(obj);
    }

    private JSONObject apply(Map<String, String> form, Map<String, byte[]> files) {
        Provider p = form.get("phone") == null ? null : providers.get(form.get("phone"));
        if (p == null) {
            return reply(2, "账号不存在", null);
        }
        if (p.status != 2 && p.status != 4) {
            return reply(2, "当前账号状态不能提交申请", null);
        }
        for (String key : Arrays.asList("real_name", "id_number", "address", "service_range")) {
            if (form.get(key) == null || form.get(key).trim().isEmpty()) {
                return reply(2, "请填写完整的申请信息", null);
            }
        }
        byte[] file1 = files.get("file1");
        byte[] file2 = files.get("file2");
        if (file1 == null || file1.length == 0 || file2 == null || file2.length == 0) {
            return reply(2, "请上传营业执照和门店照片", null);
        }
        p.application = new LinkedHashMap<String, String>(form);
        p.photos = new ArrayList<byte[]>(Arrays.asList(file1, file2));
        p.name = form.get("real_name");
        p.status = 3;
        p.explain = "";
        return ok(null);
    }

    // ---- orders, income, ratings, articles ----

    private Provider ownerOf(JSONObject order) {
        int id = order.getIntValue("pro_id");
        for (Provider p : providers.values()) {
            if (p.id == id) {
                return p;
            }
        }
        throw new IllegalStateException("order without provider: " + order.getString("ord_number"));
    }

    /** The orders of all me's subordinates, or me's own finished (state 5 up) or unfinished (1 to 4). */
    private List<JSONObject> orders(Provider me, boolean finished, boolean subordinates) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject order : orders) {
            int state = Integer.parseInt(order.getString("ord_state"));
            boolean wanted = subordinates ? me.phone.equals(ownerOf(order).superior)
                    : order.getIntValue("pro_id") == me.id && (finished ? state >= 5 : state >= 1 && state <= 4);
            if (wanted) {
                rows.add(listView(order));
            }
        }
        return rows;
    }

    private static JSONObject listView(JSONObject order) {
        JSONObject row = new JSONObject(true);
        for (String key : LIST_KEYS) {
            if (order.get(key) != null) {
                row.put(key, order.get(key));
            }
        }
        row.put("goods", order.getJSONObject("goods")); // seed rows are never changed after loading
        return row;
    }

    /** Newest first by timeKey, then page pageNo of pageSize rows, put into obj with totalPage. */
    private static JSONObject page(List<JSONObject> rows, Map<String, String> p, JSONObject obj,
                                   final String timeKey) {
        if (rows.isEmpty()) {
            return reply(1, "暂无数据", null);
        }
        Collections.sort(rows, (a, b) -> Long.compare(b.getLongValue(timeKey), a.getLongValue(timeKey)));
        int pageNo = Math.max(1, intParam(p, "pageNo", 1));
        int pageSize = intParam(p, "pageSize", 10);
        pageSize = pageSize < 1 ? 10 : pageSize;
        int from = (int) Math.min(rows.size(), (long) (pageNo - 1) * pageSize);
        List<Object> slice = new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
        obj.put("obj", new JSONArray(slice));
        obj.put("totalPage", (rows.size() + pageSize - 1) / pageSize);
        return ok(obj);
    }

    private JSONObject detail(Provider me, String number) {
        for (JSONObject order : orders) {
            Provider owner = order.getString("ord_number").equals(number) ? ownerOf(order) : null;
            if (owner != null && (owner == me || me.phone.equals(owner.superior))) {
                JSONObject view = new JSONObject(true);
                view.putAll(order);
                view.remove("goods");
                view.put("pro_phone", owner.phone);
                JSONObject goods = new JSONObject(true);
                for (String key : DETAIL_GOODS_KEYS) {
                    goods.put(key, order.getJSONObject("goods").get(key));
                }
                JSONObject obj = new JSONObject(true);
                obj.put("order", view);
                obj.put("orderGoods", goods);
                return ok(obj);
            }
        }
        return reply(2, "订单不存在", null);
    }

    private JSONObject income(Provider me) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        BigDecimal month = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal[] days = new BigDecimal[7];
        Arrays.fill(days, BigDecimal.ZERO);
        int count = 0;
        for (JSONObject order : orders) {
            if (order.getIntValue("pro_id") != me.id || Integer.parseInt(order.getString("ord_state")) < 5) {
                continue;
            }
            BigDecimal amount = order.getBigDecimal("pay_amount");
            count++;
            total = total.add(amount);
            LocalDate day = Instant.ofEpochMilli(order.getLongValue("end_time")).atZone(zone).toLocalDate();
            if (YearMonth.from(day).equals(YearMonth.from(today))) {
                month = month.add(amount);
            }
            long ago = ChronoUnit.DAYS.between(day, today);
            if (ago >= 0 && ago < 7) {
                days[(int) ago] = days[(int) ago].add(amount);
            }
        }
        JSONObject obj = new JSONObject(true);
        obj.put("month_income", money(month));
        obj.put("count_size", count);
        obj.put("count_income", money(total));
        for (int i = 0; i < 7; i++) {
            obj.put(String.valueOf(i), money(days[i]));
        }
        return obj;
    }

    private JSONObject score(Provider me, Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject rating : me.ratings) {
            rows.add(rating);
            sum = sum.add(rating.getBigDecimal("scr_score"));
        }
        JSONObject obj = new JSONObject(true);
        if (!rows.isEmpty()) {
            obj.put("score", sum.divide(BigDecimal.valueOf(rows.size()), 1, RoundingMode.HALF_UP));
        }
        return page(rows, p, obj, "scr_time");
    }

    private JSONObject feedback(Provider me, String content) {
        if (content == null || content.trim().isEmpty()) {
            return reply(2, "意见不能为空", null);
        }
        feedbacks.add(content.trim());
        System.out.println("[backend] feedback from " + me.phone + ": " + content.trim());
        return ok(null);
    }

    private JSONObject problems() {
        JSONObject obj = new JSONObject(true);
        for (JSONObject article : articles) {
            String menu = article.getString("menu_name");
            if (!obj.containsKey(menu)) {
                obj.put(menu, new JSONArray());
            }
            obj.getJSONArray(menu).add(article);
        }
        return obj;
    }

    private void articlePage(HttpExchange ex, String id) throws IOException {
        JSONObject found = null;
        synchronized (this) {
            for (JSONObject article : articles) {
                if (article.getString("arti_id").equals(id)) {
                    found = article;
                }
            }
        }
        if (found == null) {
            send(ex, 404, "text/html; charset=utf-8", html("文章不存在", "<p>文章不存在或已删除。</p>"));
        } else {
            send(ex, 200, "text/html; charset=utf-8", html(found.getString("arti_name"), found.getString("arti_cont")));
        }
    }

    private static String html(String title, String content) {
        String t = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + t + "</title></head><body><h1>" + t + "</h1>" + content + "</body></html>";
    }

    // ---- helpers ----

    private static JSONObject ok(JSONObject obj) {
        return reply(0, "操作成功", obj);
    }

    private static JSONObject reply(int mark, String tip, JSONObject obj) {
        JSONObject r = new JSONObject(true);
        r.put("mark", mark);
        r.put("tip", tip);
        r.put("obj", obj == null ? new JSONObject() : obj);
        return r;
    }

    private static BigDecimal money(BigDecimal amount) {
        return (amount == null ? BigDecimal.ZERO : amount).setScale(2, RoundingMode.HALF_UP);
    }

    private static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Turns the seed's "Nd HH:MM" times into epoch ms; times on or before today stop at now. */
    private static void toMillis(JSONObject row, long now) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
        for (String key : TIME_KEYS) {
            String spec = row.getString(key);
            if (spec == null) {
                continue;
            }
            Matcher m = TIME_SPEC.matcher(spec.trim());
            if (!m.matches()) {
                throw new IllegalArgumentException("bad time in seed: " + key + "=" + spec);
            }
            int days = Integer.parseInt(m.group(1));
            long at = today.plusDays(days).atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))
                    .atZone(zone).toInstant().toEpochMilli();
            row.put(key, days <= 0 ? Math.min(at, now) : at);
        }
    }

    private static String readSeed() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend-seed.json is not on the class path");
            }
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.isEmpty()) {
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** A small multipart/form-data reader: text parts into a map of strings, file parts as bytes. */
    static final class Multipart {

        static String boundary(String contentType) {
            Matcher m = Pattern.compile("boundary=(\"?)([^\";]+)\\1").matcher(contentType);
            if (!m.find()) {
                throw new IllegalArgumentException("multipart without boundary: " + contentType);
            }
            return m.group(2);
        }

        static void parse(byte[] body, String boundary, Map<String, String> texts, Map<String, byte[]> files) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int end = headersEnd < 0 ? -1 : indexOf(body, next, headersEnd + 4);
                if (end < 0 || body[start] == '-' && body[start + 1] == '-') {
                    return; // "--boundary--" closes the body
                }
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                String name = param(headers, "name");
                byte[] data = Arrays.copyOfRange(body, headersEnd + 4, end);
                if (name != null && param(headers, "filename") != null) {
                    files.put(name, data);
                } else if (name != null) {
                    texts.put(name, new String(data, StandardCharsets.UTF_8));
                }
                at = end + 2;
            }
        }

        private static String param(String headers, String key) {
            Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
