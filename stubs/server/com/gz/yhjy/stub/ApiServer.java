// Stand-in for the app's API server: answers the form posts to api.php from in-memory state seeded by data.json beside it.
package com.gz.yhjy.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ApiServer {
    static final int PAGE = 6;
    static final Gson G = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final SecureRandom RND = new SecureRandom();

    public static class Address { public String id, realname, mobile, province, city, area, address; public int isdefault; }
    public static class CartLine { public String id, goodsid, optionid = ""; public int total; }
    public static class Line { public String goodsid, optionid = "", title, thumb; public int total; public double marketprice; public boolean reviewed; }
    public static class Order {
        public String id, ordersn, paytypecode, addressId, rsreson = ""; public int status, dispatch;
        public double price, dispatchprice; public long createtime; public Address address; public List<Line> goods = new ArrayList<>();
    }
    public static class Member {
        public String id, pid = "0", team_type = "0", number, mobile, password, password2, name, realname, sfz, hobby, birthday,
                bank, bank_number, alipay_nickname, tx = "", unionid, qq_openid, lat, lng;
        public int gender, level; public long endtime; public double gold, score, score_total, xfm, credit;
        public List<Address> addresses = new ArrayList<>(); public List<CartLine> cart = new ArrayList<>(); public List<Order> orders = new ArrayList<>();
        /** Records by kind: money, xfm, withdraw, msg, feedback, xpbx, xp, store. */
        public Map<String, List<Map<String, Object>>> records = new HashMap<>();
        public List<Map<String, Object>> rec(String kind) { return records.computeIfAbsent(kind, k -> new ArrayList<>()); }
    }
    static class Item { String id, title, thumb = ""; }
    static class Spec { String title; List<Item> items = new ArrayList<>(); }
    static class Option { String id, specs; transient String title; double marketprice, productprice; int stock; }
    static class Goods {
        String id, title, thumb, pcate = "", ccate = "", mid = "", description = "", remark = "", content = "";
        double marketprice, productprice; int total, sales, issendfree;
        List<String> pics = new ArrayList<>(); List<Spec> specs = new ArrayList<>(); List<Option> options = new ArrayList<>();
    }
    static class Cat { String id, name, thumb; List<Cat> child; }
    static class Store { String uid, store_name, logo, store_member, store_mobile, store_level, province, description, content; List<String> pics = new ArrayList<>(); }
    static class Dispatch { int id; String dispatchname; double price; }
    static class Data {
        Map<String, String> version, article, pages; List<String> levels, recommend; List<Cat> categories; List<Store> stores; List<Goods> goods;
        List<Map<String, Object>> adverts, storetypes, reviews; List<Dispatch> dispatch; List<Map<String, String>> payments; List<Member> members;
    }
    static class Fail extends RuntimeException { final int code; Fail(int c, String m) { super(m, null, false, false); code = c; } }

    class Req {
        final Map<String, String> f;
        Req(Map<String, String> f) { this.f = f; }
        String s(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }
        Member m() { Member m = tokens.get(s("token")); if (m == null) throw new Fail(401, "登录已失效"); return m; }
        int p() { try { return Math.max(1, Integer.parseInt(s("p"))); } catch (Exception e) { return 1; } }
    }

    private HttpServer http;
    private Data d;
    private int seq = 10000;
    private final Map<String, Member> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Function<Req, JsonObject>> H = new HashMap<>();
    /** The address list puts the default first; off, it keeps the order the addresses were added in. */
    public volatile boolean defaultFirst = true;

    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer();
            s.load();
            // The server listens on the loopback address only, so only the same machine can reach
            // it.
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }
    public String url() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("API stand-in at " + s.url());
    }

    public synchronized String lastCode(String mobile) { return codes.get(mobile); }
    public synchronized Member member(String account) { return byAcc(account); }
    public synchronized Order order(String id) {
        for (Member m : d.members) for (Order o : m.orders) if (o.id.equals(id)) return o;
        return null;
    }

    // ---------- data ----------
    private void load() throws IOException {
        // The data file beside this class, run from the project's root; -Dyhjy.stub.data names another.
        Path p = Paths.get(System.getProperty("yhjy.stub.data", "stubs/server/data.json"));
        // data.json is read once, at start. Every later change lives only in this object's fields
        // and maps and is lost after stop(), because nothing is written back to the file.
        d = G.fromJson(new String(Files.readAllBytes(p), StandardCharsets.UTF_8), Data.class);
        for (Goods g : d.goods) {
            for (Option o : g.options) o.title = Arrays.stream(o.specs.split("_")).map(id -> g.specs.stream()
                    .flatMap(s -> s.items.stream()).filter(i -> i.id.equals(id)).map(i -> i.title).findFirst().orElse(id)).collect(Collectors.joining("+"));
            if (!g.options.isEmpty()) g.total = g.options.stream().mapToInt(o -> o.stock).sum();
        }
        for (Member m : d.members) {
            for (Order o : m.orders) {
                for (Line l : o.goods) { Goods g = goods(l.goodsid); line(l, g, opt(g, l.optionid), l.total); }
                o.address = copy(m.addresses.stream().filter(a -> a.id.equals(o.addressId)).findFirst().orElse(m.addresses.get(0)));
                o.dispatchprice = dispatch(o.dispatch).price;
                o.price = goodsTotal(o.goods);
            }
            m.orders.sort(Comparator.comparingLong((Order o) -> o.createtime).reversed());
        }
        routes();
    }

    // ---------- HTTP ----------
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if ("POST".equals(ex.getRequestMethod()) && path.endsWith("api.php")) {
                Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String out;
                synchronized (this) { out = G.toJson(call(new Req(f))); }
                send(ex, 200, "application/json;charset=utf-8", out.replace("\"/", "\"" + base + "/").getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] b;
            synchronized (this) { b = "GET".equals(ex.getRequestMethod()) ? get(path) : null; }
            if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, path.startsWith("/upload/") ? "image/jpeg" : path.equals(d.version.get("path"))
                    ? "application/vnd.android.package-archive" : "text/html;charset=utf-8", b);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private byte[] get(String path) {
        if (path.equals(d.version.get("path"))) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] line = ("package update " + d.version.get("number") + "\n").getBytes(StandardCharsets.UTF_8);
            // The update download is 2048 copies of one text line naming the version number, not
            // an installable package, although handle() sends it with the Android package content
            // type.
            for (int i = 0; i < 2048; i++) b.write(line, 0, line.length);
            return b.toByteArray();
        }
        if (files.containsKey(path)) return files.get(path);
        String page = d.pages.get(path);
        return page == null ? null : ("<html><head><meta charset=\"utf-8\"></head><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject call(Req q) {
        String name = q.f.containsKey("a") ? q.s("a") : q.s("act");
        Function<Req, JsonObject> h = H.getOrDefault(name + "/" + q.s("op"), H.get(name));
        if (h == null) return reply(0, null, "未知的请求：" + name);
        try { return h.apply(q); } catch (Fail e) { return reply(e.code, null, e.getMessage()); }
    }

    // ---------- helpers ----------
    static JsonObject reply(int code, Object data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", G.toJsonTree(data));
        o.addProperty("message", msg);
        return o;
    }
    static JsonObject ok(Object data, String msg) { return reply(200, data, msg); }
    static Fail no(String msg) { return new Fail(0, msg); }
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static long now() { return System.currentTimeMillis() / 1000; }
    static double r2(double v) { return Math.round(v * 100) / 100.0; }
    /** An order's price: its goods alone; the freight stands beside it as dispatchprice. */
    static double goodsTotal(List<Line> ls) { return r2(ls.stream().mapToDouble(l -> l.marketprice * l.total).sum()); }
    static String m2(double v) { return String.format(Locale.US, "%.2f", v); }
    static String num(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : m2(v); }
    static String hex(int n) { StringBuilder b = new StringBuilder(); for (int i = 0; i < n; i++) b.append(String.format("%02x", RND.nextInt(256))); return b.toString(); }
    static String time(long s, String pattern) { return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(s * 1000)); }
    static double dbl(String s, String err) { try { return Double.parseDouble(s); } catch (Exception e) { throw no(err); } }
    static int intv(String s, String err) { try { return Integer.parseInt(s); } catch (Exception e) { throw no(err); } }
    static <T> List<T> page(Req q, List<T> all) {
        int from = (q.p() - 1) * PAGE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }
    private String id() { return String.valueOf(++seq); }

    private Member byAcc(String acc) {
        if (acc == null || acc.isEmpty()) return null;
        for (Member m : d.members) if (acc.equals(m.number) || acc.equals(m.mobile)) return m;
        return null;
    }
    private Member mem(String id) { return d.members.stream().filter(m -> m.id.equals(id)).findFirst().orElse(null); }
    private Member slot(Member m, int k) { return d.members.stream().filter(x -> m.id.equals(x.pid) && String.valueOf(k).equals(x.team_type)).findFirst().orElse(null); }
    private List<Member> kids(Member m) { return d.members.stream().filter(x -> m.id.equals(x.pid)).collect(Collectors.toList()); }
    private List<Member> tree(Member m) { List<Member> l = new ArrayList<>(); l.add(m); for (Member k : kids(m)) l.addAll(tree(k)); return l; }
    private static boolean active(Member m) { return m.endtime > now(); }
    private static long count(List<Member> l) { return l.stream().filter(ApiServer::active).count(); }
    private Goods goods(String id) { return d.goods.stream().filter(g -> g.id.equals(id)).findFirst().orElseThrow(() -> no("商品不存在")); }
    private Store store(String uid) { return d.stores.stream().filter(s -> s.uid.equals(uid)).findFirst().orElse(null); }
    private Dispatch dispatch(int id) { return d.dispatch.stream().filter(x -> x.id == id).findFirst().orElse(null); }
    private static Option opt(Goods g, String oid) {
        if (g.options.isEmpty()) return null;
        return g.options.stream().filter(o -> o.id.equals(oid)).findFirst().orElseThrow(() -> no("请选择商品规格"));
    }
    private static int stock(Goods g, Option o) { return o == null ? g.total : o.stock; }
    private static double price(Goods g, Option o) { return o == null ? g.marketprice : o.marketprice; }
    private static Line line(Line l, Goods g, Option o, int n) {
        l.goodsid = g.id; l.optionid = o == null ? "" : o.id; l.title = g.title; l.thumb = g.thumb;
        l.total = n; l.marketprice = price(g, o);
        return l;
    }
    private static Address copy(Address a) { return G.fromJson(G.toJson(a), Address.class); }
    private Map<String, Object> tile(Goods g) {
        return obj("id", g.id, "thumb", g.thumb, "title", g.title, "marketprice", g.marketprice, "productprice", g.productprice);
    }
    private static Map<String, Object> shown(Line l) { return obj("title", l.title, "thumb", l.thumb, "total", l.total, "marketprice", l.marketprice); }
    /** The code sent to mob, asked for and typed right; the caller uses it up once its other checks pass. */
    private void checkCode(String mob, String code) {
        if (!codes.containsKey(mob)) throw no("请先获取验证码");
        if (!code.equals(codes.get(mob))) throw no("验证码错误");
    }
    private void pw2(Member m, Req q) { if (!q.s("mypassword2").equals(m.password2)) throw no("二级密码错误"); }
    private void msg(Member m, int type, String text) {
        m.rec("msg").add(0, obj("type", type, "message", text, "addtime", now()));
    }
    private String save(String b64) {
        if (b64.startsWith("data:")) b64 = b64.substring(b64.indexOf(',') + 1);
        // Uploads are kept only in the in-memory files map under a new /upload/ path. get() serves
        // them as image/jpeg whatever the decoded bytes are.
        String path = "/upload/" + id() + ".jpg";
        try { files.put(path, Base64.getMimeDecoder().decode(b64)); } catch (IllegalArgumentException e) { throw no("图片格式不正确"); }
        return path;
    }
    private List<String> images(String joined) {
        List<String> l = new ArrayList<>();
        for (String s : joined.split(",")) if (!s.trim().isEmpty()) l.add(save(s.trim()));
        return l;
    }
    private Member newMember(String acc, String realname, String pwd, String pwd2) {
        Member m = new Member();
        m.id = id(); m.number = acc; m.mobile = acc.matches("1\\d{10}") ? acc : ""; m.name = acc; m.realname = realname;
        m.password = pwd; m.password2 = pwd2; m.endtime = now() + 365L * 86400;
        d.members.add(m);
        return m;
    }
    private Map<String, Object> levelInfo(Member m) {
        List<String> lv = d.levels;
        Map<String, Object> o = obj("level_name", lv.get(Math.min(m.level, lv.size() - 1)));
        List<Member> k = kids(m);
        o.put("zt_all", k.size() + "");
        o.put("zt_xf", count(k) + "");
        for (int i = 1; i <= 3; i++) {
            Member c = slot(m, i);
            List<Member> t = c == null ? new ArrayList<>() : tree(c);
            o.put("team" + i + "_all", t.size() + "");
            o.put("team" + i + "_xf", count(t) + "");
        }
        return o;
    }
    private Map<String, Object> info(Member m) {
        return obj("name", m.name, "mobile", m.mobile, "member_phone", m.mobile, "realname", m.realname, "gender", m.gender, "birthday", m.birthday,
                "sfz", m.sfz, "hobby", m.hobby, "bank", m.bank, "bank_number", m.bank_number, "alipay_nickname", m.alipay_nickname, "tx", m.tx,
                "gold", m2(m.gold), "credit", num(m.credit), "score", m2(m.score), "score_total", m2(m.score_total), "xfm", num(m.xfm), "level", levelInfo(m));
    }
    private Map<String, Object> node(Member x, Member parent, int slot) {
        if (x == null) return obj("id", "", "pid", parent == null ? "" : parent.id, "state", parent == null ? 0 : 2, "scolor", 0, "team_type", slot + "");
        return obj("id", x.id, "pid", x.pid, "name", x.name, "state", 1, "scolor", active(x) ? 1 : 2, "bank_member_name", x.realname,
                "endtime", x.endtime + "", "team_type", x.team_type, "bdr", kids(x).size() + "", "level_info", levelInfo(x));
    }
    private Order myOrder(Member m, String id) { return m.orders.stream().filter(o -> o.id.equals(id)).findFirst().orElseThrow(() -> no("订单不存在")); }
    private Map<String, Object> oj(Order o) {
        Dispatch dp = dispatch(o.dispatch);
        String pay = d.payments.stream().filter(p -> p.get("code").equals(o.paytypecode)).map(p -> p.get("name")).findFirst().orElse("");
        Address a = o.address;
        return obj("id", o.id, "ordersn", o.ordersn, "price", m2(o.price), "dispatchprice", m2(o.dispatchprice), "status", o.status,
                "createtime", o.createtime, "paytypecode", o.paytypecode, "paytypename", pay,
                "dispatch", obj("dispatchname", dp.dispatchname), "address_realname", a.realname, "address_mobile", a.mobile,
                "address_province", a.province, "address_city", a.city, "address_area", a.area, "address_address", a.address,
                "goods", o.goods.stream().map(ApiServer::shown).collect(Collectors.toList()));
    }
    /** Order lines from cart ids ("ids") or from one goods (id, optionid, total). */
    private List<Line> lines(Req q, Member m) {
        List<Line> l = new ArrayList<>();
        if (!q.s("ids").isEmpty()) {
            for (String cid : q.s("ids").split(",")) {
                CartLine c = m.cart.stream().filter(x -> x.id.equals(cid.trim())).findFirst().orElseThrow(() -> no("购物车商品不存在"));
                l.add(checked(goods(c.goodsid), c.optionid, c.total));
            }
        } else l.add(checked(goods(q.s("id")), q.s("optionid"), intv(q.s("total"), "购买数量不正确")));
        return l;
    }
    private Line checked(Goods g, String oid, int n) {
        Option o = opt(g, oid);
        if (n < 1) throw no("购买数量不正确");
        if (n > stock(g, o)) throw no(g.title + " 库存不足");
        return line(new Line(), g, o, n);
    }
    private void restock(Order o, int sign) {
        for (Line l : o.goods) {
            Goods g = goods(l.goodsid); Option op = opt(g, l.optionid);
            g.total += sign * l.total; g.sales -= sign * l.total;
            if (op != null) op.stock += sign * l.total;
        }
    }
    private Function<Req, JsonObject> orderMove(int[] from, int to, String done) {
        return q -> {
            Order o = myOrder(q.m(), q.s("orderid"));
            if (Arrays.stream(from).noneMatch(s -> s == o.status)) throw no("当前订单状态不能进行此操作");
            if (to < -1 && q.s("rsreson").isEmpty()) throw no("请填写申请原因");
            if (to == -1) restock(o, 1);
            if (to < -1) o.rsreson = q.s("rsreson");
            o.status = to;
            return ok(null, done);
        };
    }
    private Store guarantor(String name) { return d.stores.stream().filter(s -> s.store_member.equals(name)).findFirst().orElse(null); }
    private Map<String, Object> storeType(Predicate<Map<String, Object>> p) { return d.storetypes.stream().filter(p).findFirst().orElse(null); }
    private Map<String, Object> xpbx(Member m, String id) {
        return m.rec("xpbx").stream().filter(x -> id.equals(x.get("id"))).findFirst().orElseThrow(() -> no("报销记录不存在"));
    }

    private void on(String key, Function<Req, JsonObject> h) { H.put(key, h); }

    // ---------- requests, keyed "a-or-act/op" ----------
    private void routes() {
        on("versions", q -> ok(obj("number", d.version.get("number"), "url_down", d.version.get("path")), "获取成功"));
        on("article", q -> ok(d.article, "获取成功"));
        on("sendcode", q -> {
            String mob = q.s("mobile");
            if (!mob.matches("1\\d{10}")) throw no("手机号码格式不正确");
            // A code given in the request is used as it is; otherwise six random digits are drawn.
            // No text message is sent: the code is only printed to standard output and kept in
            // codes, where lastCode() can read it back.
            String c = q.s("code").isEmpty() ? String.format("%06d", RND.nextInt(1000000)) : q.s("code");
            codes.put(mob, c);
            System.out.println("[SMS] " + mob + " 验证码: " + c);
            return ok(obj("msg", "验证码已发送"), "验证码已发送");
        });
        on("login", q -> {
            Member m;
            if (q.f.containsKey("username")) {
                m = byAcc(q.s("username"));
                if (m == null || !m.password.equals(q.s("password"))) throw no("账号或密码错误");
            } else {
                String uid = q.s("unionid"), qid = q.s("qq_openid"), mob = q.s("mobile");
                if (uid.isEmpty() && qid.isEmpty()) throw no("授权信息缺失");
                if (!mob.isEmpty()) {
                    m = byAcc(mob);
                    if (m == null) throw no("该手机号未注册，请先注册");
                    checkCode(mob, q.s("code"));
                    codes.remove(mob);
                    if (!uid.isEmpty()) m.unionid = uid; else m.qq_openid = qid;
                } else {
                    m = d.members.stream().filter(x -> uid.isEmpty() ? qid.equals(x.qq_openid) : uid.equals(x.unionid)).findFirst().orElse(null);
                    if (m == null) return ok(null, "请绑定手机号");
                }
            }
            String t = hex(16);
            // Tokens live only in this map and have no expiry. Once issued, a token is removed
            // only when member_info/update changes the member's passwords, and every token is lost
            // when the server stops.
            tokens.put(t, m);
            return ok(obj("id", m.id, "token", t), "登录成功");
        });
        on("regedit", q -> {
            String mob = q.s("mobile");
            if (!mob.matches("1\\d{10}")) throw no("手机号码格式不正确");
            if (!q.s("code").equals(codes.get(mob))) throw no("验证码错误");
            if (byAcc(mob) != null) throw no("该手机号已注册");
            if (q.s("realname").isEmpty()) throw no("请输入真实姓名");
            if (q.s("pwd").length() < 6 || !q.s("pwd").equals(q.s("pwd_r"))) throw no("密码不能少于6位且两次输入须一致");
            codes.remove(mob);
            newMember(mob, q.s("realname"), q.s("pwd"), q.s("pwd"));
            return ok(null, "注册成功");
        });
        on("member_pwd_forget", q -> {
            Member m = byAcc(q.s("mobile"));
            if (m == null) throw no("该手机号未注册");
            checkCode(q.s("mobile"), q.s("code"));
            if (q.s("pwd").length() < 6) throw no("密码不能少于6位");
            codes.remove(q.s("mobile"));
            m.password = q.s("pwd");
            return ok(null, "密码已重置，请重新登录");
        });
        on("member_info", q -> ok(info(q.m()), "获取成功"));
        on("member_info/update", this::profile);
        on("member_info/upload_tx", q -> {
            Member m = q.m();
            if (q.s("Upload_img").isEmpty()) throw no("请选择头像");
            m.tx = save(q.s("Upload_img"));
            return ok(null, "头像上传成功");
        });
        on("member_info/update_latlng", q -> { Member m = q.m(); m.lat = q.s("lat"); m.lng = q.s("lng"); return ok(null, "位置已更新"); });
        on("my_money_detail", q -> ok(page(q, q.m().rec("money")), "获取成功"));
        on("my_money_detail/display", q -> ok(info(q.m()), "获取成功"));

        // catalogue
        on("shopindex", q -> {
            q.m();
            List<Object> rows = new ArrayList<>();
            for (Cat c : d.categories) if (d.recommend.contains(c.id)) rows.add(obj("id", c.id, "name", c.name, "list", d.goods.stream()
                    .filter(g -> c.id.equals(g.pcate)).sorted(Comparator.comparingInt((Goods g) -> g.sales).reversed()).limit(6).map(this::tile).collect(Collectors.toList())));
            return ok(obj("adv", d.adverts, "list", rows), "获取成功");
        });
        on("categorylist", q -> {
            String mid = q.s("mid");
            Predicate<Predicate<Goods>> has = p -> d.goods.stream().anyMatch(g -> mid.equals(g.mid) && p.test(g));
            List<Object> out = new ArrayList<>();
            for (Cat c : d.categories) {
                if (!mid.isEmpty() && !has.test(g -> c.id.equals(g.pcate))) continue;
                List<Cat> ch = mid.isEmpty() ? c.child : c.child.stream().filter(x -> has.test(g -> x.id.equals(g.ccate))).collect(Collectors.toList());
                out.add(obj("id", c.id, "name", c.name, "child", ch));
            }
            return ok(out, "获取成功");
        });
        on("goodslist", q -> {
            String kw = q.s("keyword"), pc = q.s("pcate"), cc = q.s("ccate"), mid = q.s("mid"), sort = q.s("sort");
            Comparator<Goods> cmp = sort.equals("2") ? Comparator.comparingInt(g -> g.sales) : sort.equals("3")
                    ? Comparator.comparingDouble(g -> g.marketprice) : Comparator.comparingInt(g -> Integer.parseInt(g.id));
            if ("desc".equals(q.s("sortb" + sort))) cmp = cmp.reversed();
            List<Object> l = d.goods.stream().filter(g -> (pc.isEmpty() || pc.equals(g.pcate)) && (cc.isEmpty() || cc.equals(g.ccate))
                    && (mid.isEmpty() || mid.equals(g.mid)) && (kw.isEmpty() || g.title.contains(kw) || g.description.contains(kw)))
                    .sorted(cmp).map(this::tile).collect(Collectors.toList());
            return ok(page(q, l), "获取成功");
        });
        on("goodsdetail", q -> {
            Goods g = goods(q.s("id"));
            Map<String, Object> info = obj("id", g.id, "title", g.title, "content", g.content, "description", g.description, "remark", g.remark,
                    "marketprice", g.marketprice, "productprice", g.productprice, "total", g.total, "sales", g.sales, "issendfree", g.issendfree);
            return ok(obj("info", info, "piclist", g.pics.stream().map(p -> obj("attachment", p)).collect(Collectors.toList()),
                    "specs", g.specs, "options", g.options), "获取成功");
        });
        on("evaluation/goods_ev", q -> ok(page(q, d.reviews.stream().filter(r -> q.s("gid").equals(r.get("gid"))).collect(Collectors.toList())), "获取成功"));

        // cart, checkout, payment
        on("cart/list", q -> {
            Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
            for (CartLine c : q.m().cart) {
                Goods g = goods(c.goodsid); Option o = opt(g, c.optionid); Store s = store(g.mid);
                Map<String, Object> shop = shops.computeIfAbsent(g.mid, k -> obj("store_name", s == null ? "自营店" : s.store_name, "list", new ArrayList<>()));
                ((List<Object>) shop.get("list")).add(obj("id", c.id, "total", c.total, "marketprice", price(g, o),
                        "goods", obj("title", g.title, "thumb", g.thumb, "marketprice", price(g, o), "optionname", o == null ? "" : o.title, "total", stock(g, o))));
            }
            return ok(new ArrayList<>(shops.values()), "获取成功");
        });
        on("cart/add", q -> {
            Member m = q.m(); Goods g = goods(q.s("id")); Option o = opt(g, q.s("optionid"));
            int n = intv(q.s("total"), "数量不正确");
            if (n < 1) throw no("数量不正确");
            String oid = o == null ? "" : o.id;
            CartLine c = m.cart.stream().filter(x -> x.goodsid.equals(g.id) && oid.equals(x.optionid)).findFirst().orElse(null);
            int have = c == null ? 0 : c.total;
            if (have + n > stock(g, o)) throw no("库存不足");
            if (c == null) { c = new CartLine(); c.id = id(); c.goodsid = g.id; c.optionid = oid; m.cart.add(c); }
            c.total = have + n;
            return ok(null, "已加入购物车");
        });
        on("cart/update", q -> {
            CartLine c = q.m().cart.stream().filter(x -> x.id.equals(q.s("id"))).findFirst().orElseThrow(() -> no("购物车商品不存在"));
            Goods g = goods(c.goodsid);
            int n = intv(q.s("num"), "请输入有效数量");
            if (n < 1) throw no("请输入有效数量");
            if (n > stock(g, opt(g, c.optionid))) throw no("超出库存");
            c.total = n;
            return ok(null, "修改成功");
        });
        on("cart/remove", q -> {
            List<String> ids = Arrays.asList(q.s("id").split(","));
            if (!q.m().cart.removeIf(c -> ids.contains(c.id))) throw no("购物车商品不存在");
            return ok(null, "删除成功");
        });
        Function<Req, JsonObject> confirm = q -> ok(obj("allgoods", lines(q, q.m()).stream().map(ApiServer::shown).collect(Collectors.toList()),
                "dispatch", d.dispatch.stream().map(x -> obj("id", x.id, "dispatchname", x.dispatchname)).collect(Collectors.toList()), "payments", d.payments), "获取成功");
        on("confirm/qr", confirm);
        on("confirm/display", confirm);
        on("confirm/createorder", q -> {
            Member m = q.m();
            List<Line> ls = lines(q, m);
            Address a = m.addresses.stream().filter(x -> x.id.equals(q.s("address"))).findFirst().orElseThrow(() -> no("请选择收货地址"));
            Dispatch dp = d.dispatch.stream().filter(x -> String.valueOf(x.id).equals(q.s("dispatch"))).findFirst().orElseThrow(() -> no("请选择配送方式"));
            if (d.payments.stream().noneMatch(p -> p.get("code").equals(q.s("payment")))) throw no("请选择支付方式");
            Order o = new Order();
            o.id = id(); o.ordersn = "SN" + time(now(), "yyyyMMdd") + o.id; o.paytypecode = q.s("payment"); o.dispatch = dp.id; o.addressId = a.id;
            o.address = copy(a); o.goods = ls; o.createtime = now(); o.dispatchprice = dp.price;
            o.price = goodsTotal(ls);
            restock(o, -1);
            if (!q.s("ids").isEmpty()) { List<String> ids = Arrays.asList(q.s("ids").split(",")); m.cart.removeIf(c -> ids.contains(c.id)); }
            m.orders.add(0, o);
            msg(m, 3, "订单 " + o.ordersn + " 已提交，应付 " + m2(o.price) + " 元");
            return ok(obj("orderid", o.id, "price", m2(o.price)), "订单提交成功");
        });
        on("pay", q -> {
            if (!q.f.containsKey("a")) throw no("未知的请求：pay"); // read from a alone, as every payment call sends it
            Member m = q.m(); Order o = myOrder(m, q.s("orderid"));
            if (o.status != 0) throw no("该订单不是待付款状态");
            // The prepay_id is random hex and no WeChat order is made, so a weixin order is never
            // marked paid here and keeps status 0.
            if ("weixin".equals(o.paytypecode)) return ok(obj("wx_paycode", obj("prepay_id", "wx" + hex(14))), "获取成功");
            if (!"gold".equals(o.paytypecode)) throw no("该订单不支持在线支付");
            if (m.gold < o.price) throw no("余额不足，当前余额 " + m2(m.gold) + " 元");
            // Only gold orders are settled, and at once, by taking the price from the member's
            // balance. Every payment code other than gold and weixin is refused.
            m.gold = r2(m.gold - o.price); o.status = 1;
            m.rec("money").add(0, obj("bonus_name", "订单支付 " + o.ordersn, "bonus_num", "-" + m2(o.price), "add_time", now(), "member_name", m.name));
            msg(m, 3, "订单 " + o.ordersn + " 已支付成功");
            return ok(null, "支付成功");
        });

        // orders and reviews
        on("myorder/list", q -> {
            String st = q.s("status");
            boolean all = !st.matches("-?\\d+") || st.equals("99");
            return ok(page(q, q.m().orders.stream().filter(o -> all || String.valueOf(o.status).equals(st)).map(this::oj).collect(Collectors.toList())), "获取成功");
        });
        on("myorder/cancelsend", orderMove(new int[]{0}, -1, "订单已取消"));
        on("myorder/confirm", orderMove(new int[]{2}, 3, "已确认收货"));
        on("myorder/returnpay", orderMove(new int[]{1, 2, 3}, -2, "退款申请已提交"));
        on("myorder/returngood", orderMove(new int[]{1, 2, 3}, -4, "退货申请已提交"));
        on("myorder/resendgood", orderMove(new int[]{1, 2, 3}, -3, "换货申请已提交"));
        on("evaluation/list", q -> {
            List<Object> l = new ArrayList<>();
            for (Order o : q.m().orders) if (o.status == 3) for (Line x : o.goods) if (!x.reviewed)
                l.add(obj("orderid", o.id, "goodsid", x.goodsid, "thumb", x.thumb, "title", x.title, "total", x.total, "price", x.marketprice));
            return ok(l, "获取成功");
        });
        on("evaluation/add", q -> {
            Member m = q.m(); Order o = myOrder(m, q.s("oid"));
            if (o.status != 3) throw no("订单完成后才能评价");
            Line x = o.goods.stream().filter(l -> l.goodsid.equals(q.s("gid")) && !l.reviewed).findFirst().orElseThrow(() -> no("该商品已评价"));
            if (q.s("message").length() < 5) throw no("评价内容不能少于5个字");
            if (q.s("imgBase64").isEmpty()) throw no("请上传图片");
            double start = dbl(q.s("start"), "请评分");
            if (start < 1 || start > 5) throw no("请评分");
            List<String> pics = images(q.s("imgBase64"));
            x.reviewed = true;
            d.reviews.add(0, obj("gid", x.goodsid, "realname", m.realname, "message", q.s("message"), "tx", m.tx,
                    "start", start, "addtime", now(), "piclist", pics));
            return ok(null, "评价成功");
        });

        // messages and feedback
        on("evaluation/information", q -> {
            List<String> types = Arrays.asList(q.s("type").split(","));
            return ok(page(q, q.m().rec("msg").stream().filter(r -> types.contains(String.valueOf(r.get("type")))).collect(Collectors.toList())), "获取成功");
        });
        on("evaluation/showmessage", q -> ok(q.m().rec("feedback"), "获取成功"));
        on("evaluation/message", q -> {
            Member m = q.m();
            if (q.s("title").isEmpty() || q.s("message").isEmpty()) throw no("标题和内容不能为空");
            m.rec("feedback").add(0, obj("title", q.s("title"), "message", q.s("message"), "addtime", now()));
            return ok(null, "提交成功，感谢您的反馈");
        });

        // addresses
        on("address/list", q -> {
            List<Address> l = new ArrayList<>(q.m().addresses);
            if (defaultFirst) l.sort(Comparator.comparingInt(a -> -a.isdefault));
            return ok(l, "获取成功");
        });
        on("address/default", q -> {
            Member m = q.m();
            if (m.addresses.stream().noneMatch(a -> a.id.equals(q.s("id")))) throw no("地址不存在");
            for (Address a : m.addresses) a.isdefault = a.id.equals(q.s("id")) ? 1 : 0;
            return ok(null, "设置成功");
        });
        on("address/remove", q -> {
            Member m = q.m();
            if (!m.addresses.removeIf(a -> a.id.equals(q.s("id")))) throw no("地址不存在");
            if (!m.addresses.isEmpty() && m.addresses.stream().noneMatch(a -> a.isdefault == 1)) m.addresses.get(0).isdefault = 1;
            return ok(null, "删除成功");
        });
        on("address/add", q -> {
            Member m = q.m();
            if (q.s("realname").isEmpty()) throw no("请输入收货人姓名");
            if (!q.s("mobile").matches("1\\d{10}")) throw no("请输入正确的手机号码");
            if (q.s("province").isEmpty() || q.s("city").isEmpty()) throw no("请选择所在地区");
            if (q.s("address").isEmpty()) throw no("请输入详细地址");
            Address a = q.s("id").isEmpty() ? new Address()
                    : m.addresses.stream().filter(x -> x.id.equals(q.s("id"))).findFirst().orElseThrow(() -> no("地址不存在"));
            boolean add = a.id == null;
            if (add) { a.id = id(); m.addresses.add(a); }
            a.realname = q.s("realname"); a.mobile = q.s("mobile"); a.province = q.s("province"); a.city = q.s("city"); a.area = q.s("area"); a.address = q.s("address");
            a.isdefault = q.s("isdefault").equals("1") || m.addresses.size() == 1 ? 1 : 0;
            if (a.isdefault == 1) for (Address x : m.addresses) if (x != a) x.isdefault = 0;
            return ok(null, add ? "添加成功" : "修改成功");
        });

        // finance
        on("my_jj_zz/ym_zz", q -> {
            Member m = q.m();
            pw2(m, q);
            double n = dbl(q.s("xfm_num"), "请输入转出月码数量");
            if (n <= 0) throw no("请输入转出月码数量");
            if (n > m.xfm) throw no("月码数量不足");
            Member to = byAcc(q.s("to_member_phone"));
            if (to == null || to == m) throw no("对方账号不存在");
            m.xfm -= n; to.xfm += n;
            m.rec("xfm").add(0, obj("xfm_num", "-" + num(n), "addtime", now(), "remark", "转出给 " + to.number));
            to.rec("xfm").add(0, obj("xfm_num", "+" + num(n), "addtime", now(), "remark", "来自 " + m.number + " 的转入"));
            return ok(null, "转出成功");
        });
        on("my_jj_zz/list", q -> ok(page(q, q.m().rec("xfm")), "获取成功"));
        on("yj_ym/yj_zz", q -> {
            Member m = q.m();
            pw2(m, q);
            double n = dbl(q.s("xfm"), "请输入数量");
            if (n <= 0) throw no("请输入数量");
            if (n > m.score) throw no("佣金不足");
            m.score = r2(m.score - n); m.xfm += n;
            m.rec("xfm").add(0, obj("xfm_num", "+" + num(n), "addtime", now(), "remark", "佣金转月码"));
            return ok(null, "转换成功");
        });
        on("get_money", q -> ok(page(q, q.m().rec("withdraw")), "获取成功"));
        on("get_money/get_money", q -> {
            Member m = q.m();
            double n = dbl(q.s("money"), "请输入提现金额");
            if (n < 900 || n % 900 != 0 || n > 20000) throw no("提现金额须为900的整数倍且不超过20000");
            if (n > m.score) throw no("佣金不足");
            boolean ali = q.s("money_type").contains("支付宝");
            if (ali ? m.alipay_nickname == null || m.alipay_nickname.isEmpty() : m.bank_number == null || m.bank_number.isEmpty()) throw no("请先完善提现账户信息");
            pw2(m, q);
            m.score = r2(m.score - n);
            // The withdrawal is recorded with state "0", and no request here ever changes that
            // state, so it stays pending. The score is deducted at once, though, and to_member_msg
            // and ttime stay empty.
            m.rec("withdraw").add(0, obj("score", m2(n), "state", "0", "money_type", q.s("money_type"),
                    "member_msg", q.s("money_msg"), "mtime", time(now(), "yyyy-MM-dd HH:mm"), "to_member_msg", "", "ttime", ""));
            msg(m, 4, "提现申请 " + m2(n) + " 元已提交，等待审核");
            return ok(null, "提现申请已提交");
        });
        on("xpbx/state", q -> q.m().rec("xpbx").stream().anyMatch(x -> "0".equals(x.get("state")))
                ? ok(obj("state", 0, "tig", "您有一笔报销申请尚未完成，请上传小票后点击完成"), "获取成功")
                : ok(obj("state", 1, "tig", "当前可以创建新的报销申请"), "获取成功"));
        on("xpbx/create_bx", q -> {
            Member m = q.m();
            if (m.rec("xpbx").stream().anyMatch(x -> "0".equals(x.get("state")))) throw no("您有未完成的报销申请");
            m.rec("xpbx").add(0, obj("id", id(), "apply_price", "0.00", "addtime", now(), "price", "0.00", "state", "0", "num", 0, "message", "请上传消费小票"));
            return ok(null, "创建成功");
        });
        on("xpbx/list", q -> ok(page(q, q.m().rec("xpbx")), "获取成功"));
        on("xpbx/finish_bx", q -> {
            Map<String, Object> x = xpbx(q.m(), q.s("xpid"));
            if (!"0".equals(x.get("state"))) throw no("该报销已提交");
            if (((Number) x.get("num")).intValue() == 0) throw no("请先上传小票");
            // State "-1" is the last state a reimbursement reaches here: no request reviews it
            // further, and xpbx/state and create_bx only look for state "0".
            x.put("state", "-1"); x.put("message", "小票审核中");
            return ok(null, "已提交审核");
        });
        on("scxp", q -> {
            Member m = q.m();
            boolean upd = q.s("op").equals("update");
            Map<String, Object> r = upd ? m.rec("xp").stream().filter(x -> q.s("id").equals(x.get("id"))).findFirst().orElseThrow(() -> no("小票不存在"))
                    : obj("id", id(), "xpid", q.s("xpid"));
            Map<String, Object> x = xpbx(m, (String) r.get("xpid"));
            if (!"0".equals(x.get("state"))) throw no("该报销已提交，不能修改");
            for (String k : new String[]{"store_name", "card_4", "consume_type", "dateTime", "money", "phone", "signature"}) if (q.s(k).isEmpty()) throw no("请填写完整的小票信息");
            dbl(q.s("money"), "交易金额不正确");
            for (String k : "store_name store_num terminal_num card_4 consume_type batch_num proof_num auth_num reference_num dateTime money phone signature".split(" ")) r.put(k, q.s(k));
            if (!q.s("Upload_img").isEmpty()) r.put("xp_pic", save(q.s("Upload_img")));
            if (r.get("xp_pic") == null) throw no("请上传小票图片");
            if (!upd) m.rec("xp").add(r);
            List<Map<String, Object>> all = m.rec("xp").stream().filter(y -> x.get("id").equals(y.get("xpid"))).collect(Collectors.toList());
            x.put("num", all.size());
            x.put("apply_price", m2(all.stream().mapToDouble(y -> Double.parseDouble((String) y.get("money"))).sum()));
            return ok(null, upd ? "修改成功" : "上传成功");
        });
        on("view_xp", q -> {
            List<Map<String, Object>> l = q.m().rec("xp").stream().filter(y -> q.s("xpid").equals(y.get("xpid"))).collect(Collectors.toList());
            return ok(l.isEmpty() ? null : l, "获取成功");
        });
        on("member_register/add", q -> {
            Member me = q.m(), par = mem(q.s("pid"));
            int k = intv(q.s("team_type"), "位置不正确");
            if (par == null || !tree(me).contains(par)) throw no("上级会员不存在");
            if (k < 1 || k > 3 || slot(par, k) != null) throw no("该位置已有会员");
            if (q.s("mobile").isEmpty()) throw no("请输入会员账号");
            if (byAcc(q.s("mobile")) != null) throw no("该账号已存在");
            if (q.s("password").length() < 6 || q.s("password2").length() < 6) throw no("密码不能少于6位");
            Member n = newMember(q.s("mobile"), q.s("realname"), q.s("password"), q.s("password2"));
            n.pid = par.id; n.team_type = String.valueOf(k);
            return ok(null, "注册成功");
        });
        on("member_register", q -> {
            Member me = q.m();
            Member root = me;
            if (!q.s("id").isEmpty()) root = mem(q.s("id"));
            else if (!q.s("pid").isEmpty()) { Member c = mem(q.s("pid")); root = c == null || c == me ? c : mem(c.pid); }
            if (root == null || !tree(me).contains(root)) root = me;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("n1", node(root, null, 0));
            for (int i = 0; i < 3; i++) {
                Member c = slot(root, i + 1);
                o.put("n" + (2 + i), node(c, root, i + 1));
                for (int j = 0; j < 3; j++) o.put("n" + (5 + i * 3 + j), node(c == null ? null : slot(c, j + 1), c, j + 1));
            }
            return ok(o, "获取成功");
        });

        // stores and the merchant application
        on("store/store_list", q -> ok(page(q, d.stores.stream().map(s -> obj("uid", s.uid, "logo", s.logo, "store_name", s.store_name, "store_member", s.store_member,
                "store_mobile", s.store_mobile, "goods_num", String.valueOf(d.goods.stream().filter(g -> s.uid.equals(g.mid)).count())))
                .collect(Collectors.toList())), "获取成功"));
        on("store/details", q -> {
            Store s = store(q.s("id"));
            if (s == null) throw no("店铺不存在");
            List<Object> gl = d.goods.stream().filter(g -> s.uid.equals(g.mid)).map(this::tile).collect(Collectors.toList());
            return ok(obj("store_name", s.store_name, "logo", s.logo, "content", s.content, "description", s.description, "province", s.province,
                    "store_level", s.store_level, "goods_num", String.valueOf(gl.size()), "goods", gl, "piclist", s.pics), "获取成功");
        });
        // Once a store application exists, this reports it as under review for as long as the
        // server runs, because no request here approves or rejects it.
        on("store/info", q -> ok(null, q.m().rec("store").isEmpty() ? "您还没有申请入驻，请填写入驻资料" : "您的入驻申请正在审核中"));
        on("store/dbr", q -> {
            if (!q.f.containsKey("dbr")) return ok(d.storetypes, "获取成功");
            Store g = guarantor(q.s("dbr"));
            if (g == null) return reply(0, new JsonObject(), q.s("dbr").isEmpty() ? "请输入担保人姓名" : "未找到该担保人");
            Map<String, Object> t = storeType(x -> g.store_level.equals(x.get("dbr_store_level")));
            return ok(obj("dbr_name", g.store_member, "dbr_phone", g.store_mobile, "dbr_store_level", g.store_level,
                    "dbr_goods_num", t == null ? "0" : t.get("dbr_goods_num")), "获取成功");
        });
        on("store/add", q -> {
            Member m = q.m();
            if (!m.rec("store").isEmpty()) throw no("您已提交过入驻申请，请等待审核");
            if (q.s("store_name").isEmpty() || q.s("store_member").isEmpty() || q.s("store_mobile").length() < 11) throw no("请填写完整的店铺信息");
            if (q.s("lat").isEmpty() || q.s("lng").isEmpty()) throw no("请选择店铺所在地址");
            if (q.s("imgBase64_1").isEmpty()) throw no("请上传营业执照");
            String type = q.s("storetype");
            if (!q.s("dbr").isEmpty()) {
                Store g = guarantor(q.s("dbr"));
                if (g == null) throw no("未找到该担保人");
                if (!q.s("code").equals(codes.get(g.store_mobile))) throw no("担保人验证码错误");
                codes.remove(g.store_mobile);
            } else if (storeType(x -> type.equals(x.get("storetype"))) == null) throw no("请选择店铺类型");
            m.rec("store").add(obj("store_name", q.s("store_name"), "store_member", q.s("store_member"), "store_mobile", q.s("store_mobile"),
                    "lat", q.s("lat"), "lng", q.s("lng"), "province", q.s("province"), "dbr", q.s("dbr"), "storetype", type,
                    "licence", save(q.s("imgBase64_1"))));
            return ok(null, "入驻申请已提交，请等待审核");
        });
    }

    /** member_info/update: with password it changes both passwords (ModifyPassword), else saves the profile (UserCenter); both need old_password2. */
    private JsonObject profile(Req q) {
        Member m = q.m();
        boolean pw = q.f.containsKey("password");
        if (!q.s("old_password2").equals(m.password2)) throw no(pw ? "原二级密码错误" : "二级密码错误");
        if (pw) {
            if (q.s("password").length() < 6 || q.s("password2").length() < 6) throw no("密码不能少于6位");
            m.password = q.s("password"); m.password2 = q.s("password2");
            tokens.values().removeIf(x -> x == m);
            return ok(null, "密码修改成功，请重新登录");
        }
        m.gender = intv(q.s("gender"), "资料格式不正确");
        m.realname = q.s("realname"); m.birthday = q.s("birthday"); m.sfz = q.s("sfz"); m.hobby = q.s("hobby"); m.bank = q.s("bank"); m.bank_number = q.s("bank_number");
        return ok(null, "保存成功");
    }
}
