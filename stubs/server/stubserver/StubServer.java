// Stand-in for the ride app's back-end server, for tests: the /Home/ API the passenger app calls,
// kept in memory, plus /stub/ calls that play the driver app, the back office and the SMS gateway.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    interface Endpoint { JsonObject run(Map<String, String> p); }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String info) { super(info); this.code = code; }
    }

    /** One stored record (user, order, driver, voucher, invoice, ledger line, message). */
    static class Rec extends LinkedHashMap<String, Object> {
        String s(String k) { Object v = get(k); return v == null ? "" : v.toString(); }
        double d(String k) { Object v = get(k); return v instanceof Number ? ((Number) v).doubleValue() : 0; }
        Rec with(Object... kv) { for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]); return this; }
        Rec pick(String... keys) {
            Rec r = new Rec();
            for (String k : keys) r.put(k, get(k) == null ? "" : get(k));
            return r;
        }
    }

    static final String[] ROUTE = {"order_id", "order_number", "date", "time", "mileage", "count_num", "ride_type",
            "trip_state", "order_start_time", "order_end_time", "order_start_add", "order_end_add",
            "start_add_longitude", "start_add_latitude", "end_add_longitude", "end_add_latitude", "estimated_time",
            "order_money", "order_state", "pay_state", "baoxian_id", "is_insurance", "order_type", "passenger",
            "driver", "is_del", "modifyer", "evaluation_status", "evaluation_status_user", "appointment"};
    static final String[] DRIVER = {"name", "sex", "phone", "credit", "trip_num", "bx_name", "head_img",
            "car_num", "car_color", "car_brand", "car_type"};
    static final String[] VOUCHER = {"coupon_id", "coupon_name", "coupon_money", "condition", "end_time"};
    static final String[] INVOICE = {"company", "code", "content", "email", "addressee", "contact", "sub_area", "address"};
    static final String CALL_PHONE = "400-000-0000";
    static final double HOME_LAT = 31.230416, HOME_LNG = 121.473701;
    static final int PAGE_SIZE = 10;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Endpoint> home = new HashMap<>();
    private final Map<String, Endpoint> stub = new HashMap<>();
    private final byte[] png;
    private final Random random = new Random();
    private int seq = 1000;

    private final Map<String, Rec> users = new LinkedHashMap<>();
    private final List<Rec> orders = new ArrayList<>();
    private final List<Rec> drivers = new ArrayList<>();
    private final List<Rec> vouchers = new ArrayList<>();
    private final List<Rec> invoices = new ArrayList<>();
    private final List<Rec> recharges = new ArrayList<>();
    private final List<Rec> spends = new ArrayList<>();
    private final List<Rec> draws = new ArrayList<>();
    private final List<Rec> msgs = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = Collections.synchronizedMap(new HashMap<>());
    private final Set<String> verifiedPhones = new HashSet<>();
    private final List<Rec> releases = new ArrayList<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        png = blankPng();
        seed();
        routes();
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(Integer.parseInt(System.getProperty("stub.port", "8089")));
        System.out.println("http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- plumbing

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.startsWith("/Uploads/")) {
            body = uploads.getOrDefault(path.substring(1), png);
            type = "image/png";
        } else {
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(readAll(ex.getRequestBody()), contentType.substring(contentType.indexOf("boundary=") + 9), p);
            } else {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            }
            Endpoint endpoint = path.startsWith("/Home/") ? home.get(path.substring(6))
                    : path.startsWith("/stub/") ? stub.get(path.substring(6)) : null;
            JsonObject reply;
            if (endpoint == null) {
                status = 404;
                reply = reply(404, "no such path: " + path, "");
            } else {
                try {
                    synchronized (this) { reply = endpoint.run(p); }
                } catch (Fail f) {
                    reply = reply(f.code, f.getMessage(), "");
                }
            }
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /**
     * Form fields go into the map as they are; each file is kept under Uploads/file/ and its path
     * goes into the map under the part's name.
     */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> into) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n")) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                String ext = file.group(1).contains(".") ? file.group(1).substring(file.group(1).lastIndexOf('.')) : "";
                String path = "Uploads/file/" + UUID.randomUUID() + ext;
                uploads.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
                into.put(name.group(1), path);
            } else {
                into.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] blankPng() throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, 0x3F88C5);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A QR code of the text, as a PNG. */
    private static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The app's envelope; "msg" repeats "info" for the callers that read msg. */
    private JsonObject reply(int code, String info, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("info", info);
        o.addProperty("msg", info);
        o.add("data", gson.toJsonTree(data));
        return o;
    }

    private JsonObject ok(String info, Object data) { return reply(200, info, data); }

    private JsonObject ok(String info) { return reply(200, info, ""); }

    private static String now(String pattern) { return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date()); }

    private static String fmt(long cents) { return String.format(Locale.US, "%.2f", cents / 100.0); }

    private static long cents(String money) {
        try {
            return Math.round(Double.parseDouble(money) * 100);
        } catch (RuntimeException e) {
            throw new Fail(201, "金额格式错误");
        }
    }

    private static double num(Map<String, String> p, String k) {
        try {
            return Double.parseDouble(p.get(k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String need(Map<String, String> p, String k, String what) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail(201, "请填写" + what);
        return v.trim();
    }

    private static List<Rec> page(List<Rec> all, int from, int size) {
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** One page of a list screen: its `page` counts from 0, PAGE_SIZE rows a page. */
    private static List<Rec> paged(List<Rec> all, Map<String, String> p) {
        return page(all, (int) num(p, "page") * PAGE_SIZE, PAGE_SIZE);
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), c = Math.sin((lng2 - lng1) * r / 2);
        double h = a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * c * c;
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ---------------------------------------------------------------- state helpers

    private Rec auth(Map<String, String> p) {
        String token = p.get("token");
        if (token == null || token.isEmpty()) throw new Fail(1003, "缺少token");
        Rec u = users.get(p.get("u_id"));
        if (u == null) throw new Fail(1001, "暂无此用户");
        if (!token.equals(u.get("token"))) throw new Fail(1000, "账号已在其他设备登录");
        return u;
    }

    private Rec userByPhone(String phone) {
        for (Rec u : users.values()) if (u.s("phone").equals(phone)) return u;
        return null;
    }

    /**
     * No text message is sent: the four- to six-digit code is only kept in smsCodes for that
     * phone, replacing any earlier one, and stub/lastCode reads it back.
     */
    private String newCode(String phone) {
        int len = 4 + random.nextInt(3);
        String code = String.valueOf((int) Math.pow(10, len - 1) + random.nextInt(9 * (int) Math.pow(10, len - 1)));
        smsCodes.put(phone, code);
        return code;
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Fail(201, "验证码错误");
    }

    /** An order of this user, given its id or its number. */
    private Rec order(Rec user, String idOrNumber) {
        for (Rec o : orders) {
            if ((o.s("order_id").equals(idOrNumber) || o.s("order_number").equals(idOrNumber))
                    && (user == null || o.s("passenger").equals(user.s("u_id")))) return o;
        }
        throw new Fail(201, "订单不存在");
    }

    private Rec openOrder(Rec user) {
        for (Rec o : orders) if (o.s("passenger").equals(user.s("u_id")) && o.s("order_state").equals("0")) return o;
        return null;
    }

    private Rec driver(Rec order) {
        for (Rec d : drivers) if (d.s("u_id").equals(order.s("driver"))) return d;
        return null;
    }

    /** Order fields merged with its driver's (blank before a driver takes it). */
    private Rec withDriver(Rec order) {
        Rec d = driver(order);
        Rec r = order.pick(ROUTE);
        r.putAll(d == null ? new Rec().pick(DRIVER) : d.pick(DRIVER));
        r.put("callphone", CALL_PHONE);
        return r;
    }

    private List<Rec> mine(List<Rec> list, Rec user, String... keys) {
        List<Rec> r = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).s("u_id").equals(user.s("u_id"))) r.add(list.get(i).pick(keys));
        }
        return r;
    }

    private Rec voucher(Rec user, String couponId) {
        for (Rec v : vouchers) {
            if (v.s("coupon_id").equals(couponId) && v.s("u_id").equals(user.s("u_id")) && v.get("used") == null) return v;
        }
        throw new Fail(201, "代金券不可用");
    }

    /** Price estimate: per-seat shared price and whole-car private price from the straight-line distance. */
    private Rec price(double sLat, double sLng, double eLat, double eLng, int count) {
        double km = km(sLat, sLng, eLat, eLng);
        long split = Math.round(1000 + 120 * km) * Math.max(1, count);
        long nosplit = Math.round(3000 + 250 * km);
        return new Rec().with("money", new Rec().with("splitmoney", fmt(split), "nosplitmoney", fmt(nosplit)),
                "minute", String.valueOf(Math.max(1, Math.round(km * 1.5))),
                "mileage", String.format(Locale.US, "%.1f", km));
    }

    private Rec extras(Rec o, String type) {
        return new Rec().with("order_id", o.s("order_id"), "order_number", o.s("order_number"), "jpush_type", type);
    }

    private void settle(Rec o) {
        o.put("pay_state", "1");
        if (o.s("trip_state").equals("2")) o.put("order_state", "1");
        if (o.s("trip_state").equals("9")) o.put("trip_state", "0");
    }

    private void payInfoCheck(Rec o) {
        if (o.s("pay_state").equals("1")) throw new Fail(201, "订单已支付");
    }

    /** The voucher chosen for an order's payment, if any, is used up by it. */
    private void useVoucher(Rec user, Rec o, String couponId) {
        if (couponId != null && !couponId.isEmpty()) {
            voucher(user, couponId).put("used", o.s("order_id"));
            o.put("coupon_id", couponId);
        }
    }

    private long due(Rec user, Rec o, String couponId) {
        long due = cents(o.s("order_money"));
        if (couponId != null && !couponId.isEmpty()) due -= Long.parseLong(voucher(user, couponId).s("coupon_money")) * 100;
        return Math.max(0, due);
    }

    /**
     * WeChat Pay issues prepayid from its own order call and gives a current timestamp, and the
     * sign is made with the merchant key over sorted key=value pairs; here appid and partnerid are
     * fixed, prepayid, noncestr and timestamp all come from an MD5 of the key text, and sign is
     * the upper-case MD5 of the map's toString, so no order at WeChat stands behind these values.
     */
    private Rec wxInfo(String key) {
        String h = md5(key);
        Rec r = new Rec().with("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + h.substring(0, 24),
                "noncestr", h.substring(8, 24), "timestamp", String.valueOf(Long.parseLong(h.substring(0, 7), 16)),
                "package", "Sign=WXPay");
        r.put("sign", md5(r.toString()).toUpperCase());
        return r;
    }

    /**
     * Alipay app-pay strings name a sign_type and are signed with the merchant's RSA key; this one
     * has a fixed app_id, no sign_type and no URL encoding, and its sign is an MD5 of the text, so
     * no Alipay order stands behind it.
     */
    private String aliInfo(String tradeNo, long cents, String subject) {
        String s = "app_id=2016000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                + tradeNo + "\",\"total_amount\":\"" + fmt(cents) + "\",\"subject\":\"" + subject + "\"}";
        return s + "&sign=" + md5(s);
    }

    private Rec addVoucher(Rec user, String name, int money, int condition) {
        Rec v = new Rec().with("coupon_id", String.valueOf(++seq), "u_id", user.s("u_id"), "coupon_name", name,
                "coupon_money", String.valueOf(money), "condition", String.valueOf(condition),
                "end_time", String.valueOf(System.currentTimeMillis() / 1000 + 30 * 86400L));
        vouchers.add(v);
        return v;
    }

    private void seed() {
        Object[][] ds = {{"王师傅", "0", "沪A12345", "白色", "大众", "帕萨特", 0.0021, 0.0023},
                {"李师傅", "1", "沪B67890", "黑色", "丰田", "凯美瑞", -0.0024, -0.0017},
                {"张师傅", "0", "沪C24680", "银色", "别克", "GL8", 0.0035, -0.0031}};
        int i = 0;
        for (Object[] d : ds) {
            i++;
            drivers.add(new Rec().with("u_id", "D" + i, "name", d[0], "sex", d[1], "phone", "1380000000" + i,
                    "credit", "4.9", "trip_num", String.valueOf(8000 + 1234 * i), "bx_name", "乘客意外险",
                    "head_img", "Uploads/driver/" + i + ".png", "car_num", d[2], "car_color", d[3], "car_brand", d[4],
                    "car_type", d[5], "car_imgs", Arrays.asList("Uploads/car/" + i + "a.png", "Uploads/car/" + i + "b.png"),
                    "real_state", "1", "owner_state", "1",
                    "lat", HOME_LAT + (Double) d[6], "lng", HOME_LNG + (Double) d[7], "online", "1"));
        }
        msgs.add(new Rec().with("a_id", "1", "a_name", "新用户注册礼", "content", "<p>注册即送代金券两张。</p>",
                "start_time", "2024-01-01"));
        msgs.add(new Rec().with("a_id", "2", "a_name", "城际拼车上线", "content", "<p>城际拼车服务现已开通，欢迎体验。</p>",
                "start_time", "2024-02-01"));
    }

    // ---------------------------------------------------------------- /Home/ API

    private void routes() {
        home.put("login/sendPhoneCode", p -> {
            newCode(need(p, "phone", "手机号"));
            return ok("验证码已发送");
        });
        home.put("login/ZhcYzm", p -> {
            String phone = need(p, "phone", "手机号");
            if (userByPhone(phone) != null) throw new Fail(201, "该手机号已注册");
            return ok("验证码已发送", newCode(phone));
        });
        home.put("login/createVerify", p -> {
            checkCode(p.get("phone"), p.get("code"));
            verifiedPhones.add(p.get("phone"));
            return ok("验证成功");
        });
        home.put("login/PassengerRegist", p -> {
            String phone = need(p, "phone", "手机号");
            if (userByPhone(phone) != null) throw new Fail(201, "该手机号已注册");
            // The second registration step sends no code: its phone was verified by createVerify.
            if (!verifiedPhones.remove(phone)) checkCode(phone, p.get("code"));
            String inviter = p.get("u_id") == null ? "" : p.get("u_id").trim();
            if (!inviter.isEmpty() && !users.containsKey(inviter)) throw new Fail(201, "邀请码不存在");
            Rec u = new Rec().with("u_id", String.valueOf(++seq), "phone", phone, "pwd", need(p, "pwd", "密码"),
                    "pay_pwd", "", "token", null, "name", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4),
                    "head_img", "Uploads/head/default.png", "sex", "", "age", "", "trade", "", "company", "",
                    "profession", "", "inviter", inviter, "real_state", "", "real_name", "", "id_num", "", "sm_mark", "",
                    "balance", 0L, "home_add", "", "home_lat", 0.0, "home_lng", 0.0,
                    "company_add", "", "company_lat", 0.0, "company_lng", 0.0);
            for (String k : new String[]{"name", "sex", "head_img"}) if (p.get(k) != null) u.put(k, p.get(k));
            users.put(u.s("u_id"), u);
            smsCodes.remove(phone);
            addVoucher(u, "新用户代金券", 5, 0);
            addVoucher(u, "满减代金券", 10, 30);
            return ok("注册成功");
        });
        home.put("login/PassengerCheckLogin", p -> {
            Rec u = userByPhone(p.get("phone"));
            if (u == null || !u.s("pwd").equals(p.get("pwd"))) throw new Fail(201, "账号或密码错误");
            u.put("token", md5(u.s("u_id") + System.nanoTime() + random.nextLong()));
            return ok("登录成功", u.pick("u_id", "token"));
        });
        home.put("login/resetPassword", p -> {
            String phone = p.get("phone");
            Rec u = userByPhone(phone);
            if (u == null) throw new Fail(201, "该手机号未注册");
            if (p.containsKey("code")) checkCode(phone, p.get("code"));
            else if (!verifiedPhones.contains(phone)) throw new Fail(201, "请先验证手机号");
            String pwd = need(p, "pwd", "新密码");
            if (!pwd.equals(p.get("pwd2"))) throw new Fail(201, "两次密码不一致");
            u.put("pwd", pwd);
            verifiedPhones.remove(phone);
            smsCodes.remove(phone);
            return ok("密码已重置");
        });
        home.put("login/getAgreement", p -> ok("获取成功", new Rec().with(
                "user_agreement", "<h3>用户协议</h3><p>使用本服务即表示您同意遵守平台的乘车规则。</p>",
                "invoice", "<p>行程完成并支付后，可在钱包中申请电子或纸质发票。</p>",
                "charging", "<p>拼车按座位计价：10元起步，每公里1.2元；包车30元起步，每公里2.5元。</p>",
                "contact", "<p>客服电话：" + CALL_PHONE + "</p>",
                "insurance", "<p>每位乘客均享有乘客意外险保障。</p>",
                "cancelorder", "<p>司机出发后且已到预约时间取消订单，将收取10%的违约金。</p>")));
        home.put("login/adlist", p -> ok("获取成功",
                Arrays.asList("Uploads/guide/1.png", "Uploads/guide/2.png", "Uploads/guide/3.png")));
        // The latest release the back office published; before any, the installed version.
        home.put("login/checkVersion", p -> ok("获取成功", releases.isEmpty() ? new Rec().with("version_code", "1",
                "version_name", "1.0", "url", "Uploads/app/app-release.apk", "content", "当前已是最新版本") : releases.get(releases.size() - 1)));
        home.put("login/getnearbydriver", p -> {
            double lat = num(p, "lat"), lng = num(p, "lng");
            List<Rec> near = new ArrayList<>();
            for (Rec d : drivers) if (km(lat, lng, d.d("lat"), d.d("lng")) < 20) near.add(d.pick("u_id", "lat", "lng", "online"));
            return ok("获取成功", near);
        });

        home.put("Outher/isOrder", p -> {
            Rec o = openOrder(auth(p));
            return o == null ? ok("暂无未完成订单", new Rec())
                    : reply(202, "您有未完成订单", o.pick("order_number", "order_id", "trip_state", "pay_state", "order_type", "order_money"));
        });
        home.put("Outher/UpdatePwd", p -> {
            Rec u = auth(p);
            if (!u.s("pwd").equals(p.get("pwd"))) throw new Fail(201, "原密码错误");
            String pwd = need(p, "newpwd", "新密码");
            if (!pwd.equals(p.get("pwd2"))) throw new Fail(201, "两次密码不一致");
            u.put("pwd", pwd);
            return ok("修改成功");
        });

        // ------------------------------------------------------------ orders
        home.put("User/getOrderPrice", p -> {
            auth(p);
            return ok("获取成功", price(num(p, "startlatitude"), num(p, "startlongitude"), num(p, "endlatitude"),
                    num(p, "endlongitude"), (int) num(p, "count_num")));
        });
        home.put("Order/place", p -> {
            Rec u = auth(p);
            if (openOrder(u) != null) throw new Fail(201, "您有未完成订单，不可再下单");
            Rec o = new Rec();
            for (Map.Entry<String, String> e : p.entrySet()) if (!e.getKey().equals("token")) o.put(e.getKey(), e.getValue());
            for (String k : new String[]{"start_add_longitude", "start_add_latitude", "end_add_longitude", "end_add_latitude"}) {
                o.put(k, num(p, k));
            }
            Rec est = price(o.d("start_add_latitude"), o.d("start_add_longitude"), o.d("end_add_latitude"),
                    o.d("end_add_longitude"), (int) num(p, "count_num"));
            if (o.s("mileage").isEmpty()) o.put("mileage", est.get("mileage"));
            if (o.s("order_money").isEmpty()) {
                o.put("order_money", ((Rec) est.get("money")).get("2".equals(p.get("ride_type")) ? "nosplitmoney" : "splitmoney"));
            }
            long time;
            try {
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                        .parse(o.s("order_start_time").replaceAll("\\s+", " ").trim()).getTime() / 1000;
            } catch (ParseException e) {
                time = System.currentTimeMillis() / 1000;
            }
            int id = ++seq;
            // A booking ("appointment" 1) awaits payment (trip_state 9) before it waits for a driver.
            String appointment = "1".equals(p.get("appointment")) ? "1" : "0";
            o.with("order_id", String.valueOf(id), "order_number", now("yyyyMMdd") + String.format("%06d", id),
                    "passenger", u.s("u_id"), "driver", "", "date", now("yyyy-MM-dd"), "time", String.valueOf(time),
                    "trip_state", appointment.equals("1") ? "9" : "0", "pay_state", "0", "order_state", "0",
                    "evaluation_status", "0", "evaluation_status_user", "0", "is_del", "0", "appointment", appointment);
            o.remove("u_id");
            orders.add(o);
            return ok("下单成功", o.pick("order_id", "order_number"));
        });
        home.put("User/checkOrderStatus", p -> {
            Rec u = auth(p);
            List<Rec> r = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Rec o = orders.get(i);
                if (o.s("passenger").equals(u.s("u_id")) && o.s("order_state").equals(p.get("order_state"))) r.add(o.pick(ROUTE));
            }
            return ok("获取成功", paged(r, p));
        });
        home.put("User/getOrderDetailInfo", p -> ok("获取成功", withDriver(order(auth(p), p.get("order_id")))));
        home.put("User/costDetails", p -> ok("获取成功", withDriver(order(auth(p), p.get("order_id")))));
        home.put("User/getDriverPoi", p -> {
            Rec d = driver(order(auth(p), p.get("order_id")));
            return ok("获取成功", d == null ? new Rec().with("lat", 0.0, "lng", 0.0) : d.pick("lat", "lng"));
        });
        home.put("User/queryDriver", p -> {
            Rec d = driver(order(auth(p), p.get("order_id")));
            if (d == null) throw new Fail(201, "暂无司机接单");
            Rec r = d.pick(DRIVER);
            r.putAll(d.pick("u_id", "car_imgs", "real_state", "owner_state"));
            return ok("获取成功", r);
        });
        home.put("User/geton", p -> {
            Rec o = order(auth(p), p.get("order_id"));
            if (!o.s("trip_state").equals("3") && !o.s("trip_state").equals("5")) throw new Fail(201, "当前订单状态不能上车");
            o.put("trip_state", "1");
            return ok("已确认上车");
        });
        home.put("User/cancelOrder", p -> {
            Rec o = order(auth(p), p.get("order_id"));
            if (!Arrays.asList("0", "3", "5", "9").contains(o.s("trip_state"))) throw new Fail(201, "当前订单不能取消");
            Rec d = driver(o);
            if (d != null) d.put("online", "1");
            o.with("trip_state", "4", "order_state", "1");
            return ok("订单已取消");
        });
        home.put("User/confirmPay", p -> {
            Rec u = auth(p);
            Rec o = order(u, p.get("order_number"));
            if (!o.s("trip_state").equals("2")) throw new Fail(201, "行程尚未结束");
            payInfoCheck(o);
            useVoucher(u, o, p.get("coupon_id"));
            settle(o);
            return ok("支付完成");
        });
        home.put("User/carPraise", p -> {
            Rec o = order(auth(p), p.get("order_id"));
            if (!o.s("evaluation_status_user").equals("0")) throw new Fail(201, "已评价");
            o.with("attitude", p.get("attitude"), "tag_id", p.get("tag_id"), "comment", p.get("content"),
                    "evaluation_status_user", "1");
            return ok("评价成功");
        });

        // ------------------------------------------------------------ money
        home.put("User/balance", p -> ok("获取成功", new Rec().with("money", fmt((Long) auth(p).get("balance")))));
        Endpoint hasPayPwd = p -> {
            if (auth(p).s("pay_pwd").isEmpty()) throw new Fail(201, "未设置支付密码");
            return ok("已设置支付密码");
        };
        home.put("User/getPaywsd", hasPayPwd);
        home.put("User/iszfPay", hasPayPwd);
        home.put("User/payTheFare", p -> {
            Rec u = auth(p);
            if (u.s("pay_pwd").isEmpty()) throw new Fail(201, "请先设置支付密码");
            if (!u.s("pay_pwd").equals(p.get("paypassword"))) throw new Fail(201, "支付密码错误");
            Rec o = null;
            long due;
            if (p.get("order_id") == null) {
                due = cents(need(p, "paymoney", "金额"));
            } else {
                o = order(u, p.get("order_id"));
                payInfoCheck(o);
                due = due(u, o, p.get("coupon_id"));
            }
            long balance = (Long) u.get("balance");
            if (balance < due) throw new Fail(202, "余额不足，请充值");
            u.put("balance", balance - due);
            if (o != null) {
                useVoucher(u, o, p.get("coupon_id"));
                o.put("paid_money", fmt(due));
                settle(o);
            }
            spends.add(new Rec().with("u_id", u.s("u_id"), "money", fmt(due), "money_time", now("yyyy-MM-dd HH:mm:ss"),
                    "order", o == null ? "" : o.s("order_number")));
            return ok("支付成功");
        });
        // Unlike a real WeChat payment, fetching these parameters charges nothing and leaves the
        // order unpaid; only stub/paid, which plays the payment notice, settles it.
        home.put("Pay/weChatPay", p -> {
            Rec u = auth(p);
            Rec o = order(u, p.get("order_number"));
            payInfoCheck(o);
            return ok("获取成功", wxInfo("order:" + o.s("order_number") + ":" + due(u, o, p.get("coupon_id"))));
        });
        // As with Pay/weChatPay, nothing is charged here and the order stays unpaid until
        // stub/paid settles it.
        home.put("Pay/alipayAppPay", p -> {
            Rec u = auth(p);
            Rec o = order(u, p.get("order_number"));
            payInfoCheck(o);
            return ok("获取成功", aliInfo(o.s("order_number"), due(u, o, p.get("coupon_id")), "行程费用"));
        });
        // No WeChat or Alipay payment happens in either recharge call, so the balance is unchanged
        // here; stub/recharge adds to the balance and writes the recharge record.
        home.put("Pay/wxRecharge", p -> {
            Rec u = auth(p);
            return ok("获取成功", wxInfo("recharge:" + u.s("u_id") + ":" + cents(need(p, "recharge_money", "充值金额"))));
        });
        home.put("Pay/ZfbRecharge", p -> {
            Rec u = auth(p);
            long c = cents(need(p, "recharge_money", "充值金额"));
            return ok("获取成功", aliInfo("R" + u.s("u_id") + "_" + c, c, "余额充值"));
        });
        home.put("Pay/drawMoney", p -> {
            Rec u = auth(p);
            long c = cents(need(p, "draw_money", "提现金额"));
            String account = need(p, "payee_account", "支付宝账号");
            String name = need(p, "payee_real_name", "真实姓名");
            if (c <= 0) throw new Fail(201, "提现金额错误");
            long balance = (Long) u.get("balance");
            if (balance < c) throw new Fail(201, "余额不足");
            u.put("balance", balance - c);
            draws.add(new Rec().with("u_id", u.s("u_id"), "payee_account", account, "payee_real_name", name,
                    "draw_money", fmt(c), "draw_time", now("yyyy-MM-dd HH:mm:ss")));
            return ok("提现申请已提交");
        });
        home.put("UserCenter/paycheckRecord", p ->
                ok("获取成功", paged(mine(recharges, auth(p), "recharge_money", "create_time", "subject"), p)));
        home.put("UserCenter/costRecord", p -> ok("获取成功", paged(mine(spends, auth(p), "money", "money_time", "order"), p)));
        home.put("User/UserCard", p -> {
            Rec u = auth(p);
            List<Rec> r = new ArrayList<>();
            for (Rec v : vouchers) if (v.s("u_id").equals(u.s("u_id")) && v.get("used") == null) r.add(v.pick(VOUCHER));
            int size = (int) num(p, "page_size") > 0 ? (int) num(p, "page_size") : 20;
            return ok("获取成功", page(r, (int) num(p, "page_index") * size, size));
        });
        home.put("User/tjCoupon", p -> {
            Rec u = auth(p);
            long money = cents(need(p, "order_money", "订单金额")), nowSec = System.currentTimeMillis() / 1000;
            List<Rec> r = new ArrayList<>();
            for (Rec v : vouchers) {
                if (v.s("u_id").equals(u.s("u_id")) && v.get("used") == null && Long.parseLong(v.s("end_time")) > nowSec
                        && Long.parseLong(v.s("condition")) * 100 <= money) r.add(v.pick(VOUCHER));
            }
            return ok("获取成功", r);
        });
        home.put("User/PayPassword", p -> {
            Rec u = auth(p);
            String pwd = need(p, "zf_pay", "支付密码");
            if (!pwd.equals(p.get("qzf_pay"))) throw new Fail(201, "两次密码不一致");
            u.put("pay_pwd", pwd);
            return ok("设置成功");
        });
        home.put("User/updateZfPay", p -> {
            Rec u = auth(p);
            if (!u.s("pay_pwd").equals(p.get("zf_pay"))) throw new Fail(201, "原支付密码错误");
            String pwd = need(p, "qzf_pay", "新支付密码");
            if (!pwd.equals(p.get("xzf_pay"))) throw new Fail(201, "两次密码不一致");
            u.put("pay_pwd", pwd);
            return ok("修改成功");
        });
        home.put("User/forgetPsd", p -> {
            Rec u = auth(p);
            if (!u.s("phone").equals(p.get("phone"))) throw new Fail(201, "手机号与账号不符");
            checkCode(u.s("phone"), p.get("code"));
            u.put("pay_pwd", need(p, "zf_pay", "支付密码"));
            smsCodes.remove(u.s("phone"));
            return ok("支付密码已设置");
        });

        // ------------------------------------------------------------ invoices
        home.put("User/invoiceList", p -> {
            Rec u = auth(p);
            List<Rec> r = new ArrayList<>();
            for (Rec o : orders) {
                if (o.s("passenger").equals(u.s("u_id")) && o.s("trip_state").equals("2") && o.s("pay_state").equals("1")
                        && o.get("invoice_id") == null) {
                    r.add(o.pick("order_id", "order_money", "order_start_time", "order_end_time", "order_start_add", "order_end_add"));
                }
            }
            return ok("获取成功", r);
        });
        home.put("User/invoice", p -> {
            Rec u = auth(p);
            List<Rec> os = new ArrayList<>();
            for (String id : need(p, "order_id", "开票行程").split(",")) {
                Rec o = order(u, id.trim());
                if (o.get("invoice_id") != null) throw new Fail(201, "行程已开票");
                os.add(o);
            }
            Rec details = new Rec();
            for (String k : INVOICE) if (p.containsKey(k)) details.put(k, p.get(k));
            u.put("invoice", details);
            Rec inv = new Rec().with("invoice_id", String.valueOf(++seq), "u_id", u.s("u_id"), "order_id", p.get("order_id"),
                    "invoice_type", p.get("invoice_type"), "money", need(p, "money", "金额"),
                    "apply_time", now("yyyy-MM-dd HH:mm"), "is_open", "0", "is_mail", "0", "reason", "");
            inv.putAll(details);
            invoices.add(inv);
            for (Rec o : os) o.put("invoice_id", inv.s("invoice_id"));
            return ok("申请已提交");
        });
        home.put("User/getInvoice", p -> {
            Rec saved = (Rec) auth(p).get("invoice");
            // The forms parse this reply straight into InvoiceBean, so "nothing saved" keeps data an object.
            if (saved == null) return reply(201, "暂无开票信息", new Rec());
            return ok("获取成功", saved.pick(INVOICE));
        });
        home.put("User/invoiceHistory", p ->
                ok("获取成功", paged(mine(invoices, auth(p), "invoice_id", "company", "money", "invoice_type", "apply_time"), p)));
        home.put("User/invoiceHistoryInfo", p -> {
            Rec u = auth(p);
            for (Rec inv : invoices) {
                if (inv.s("invoice_id").equals(p.get("invoice_id")) && inv.s("u_id").equals(u.s("u_id"))) {
                    Rec r = inv.pick(INVOICE);
                    r.putAll(inv.pick("invoice_id", "money", "invoice_type", "apply_time", "is_open", "is_mail", "reason"));
                    return ok("获取成功", r);
                }
            }
            throw new Fail(201, "发票不存在");
        });

        // ------------------------------------------------------------ user centre
        home.put("userCenter/getUserMessage", p ->
                ok("获取成功", auth(p).pick("u_id", "phone", "name", "head_img", "sex", "age", "trade", "company", "profession")));
        home.put("userCenter/PersonalData", p -> {
            Rec u = auth(p);
            for (String k : new String[]{"name", "head_img", "sex", "age", "trade", "company", "profession"}) {
                if (p.containsKey(k)) u.put(k, p.get(k));
            }
            return ok("保存成功");
        });
        home.put("userCenter/isCertification", p -> {
            Rec u = auth(p);
            Rec r = u.pick("u_id", "real_state", "id_num", "sm_mark", "id_img_just", "id_img_back", "owner_state");
            r.put("name", u.s("real_name"));
            return ok("获取成功", r);
        });
        home.put("userCenter/Certification", p -> {
            Rec u = auth(p);
            u.with("real_name", need(p, "name", "姓名"), "id_num", need(p, "id_num", "身份证号"), "real_state", "0",
                    "sm_mark", "", "real_time", now("yyyy-MM-dd HH:mm:ss"));
            for (String k : new String[]{"id_img_just", "id_img_back"}) if (p.get(k) != null) u.put(k, p.get(k));
            return ok("提交成功，请等待审核");
        });
        home.put("UserCenter/security", p -> ok("获取成功", auth(p).s("phone")));
        home.put("UserCenter/UpdatePhone", p -> {
            Rec u = auth(p);
            if (!u.s("phone").equals(p.get("phone"))) throw new Fail(201, "原手机号不正确");
            checkCode(u.s("phone"), p.get("code"));
            String phone = need(p, "newPhone", "新手机号");
            if (userByPhone(phone) != null) throw new Fail(201, "该手机号已注册");
            smsCodes.remove(u.s("phone"));
            u.with("phone", phone, "token", null);
            return ok("修改成功，请重新登录");
        });
        home.put("UserCenter/getAddress", p ->
                ok("获取成功", Collections.singletonList(auth(p).pick("home_add", "home_lat", "home_lng", "company_add",
                        "company_lat", "company_lng"))));
        home.put("userCenter/addAddress", p -> {
            Rec u = auth(p);
            for (String k : new String[]{"home", "company"}) {
                if (p.get(k + "_add") != null) {
                    u.with(k + "_add", p.get(k + "_add"), k + "_lat", num(p, k + "_lat"), k + "_lng", num(p, k + "_lng"));
                }
            }
            return ok("保存成功");
        });
        home.put("UserCenter/Introduce", p -> ok("获取成功",
                new Rec().with("content", "<h3>关于我们</h3><p>城际拼车出行平台，提供拼车与包车服务。</p>")));
        home.put("UserCenter/getActivityList", p -> {
            auth(p);
            return ok("获取成功", msgs);
        });

        // ------------------------------------------------------------ invites
        home.put("User/Sharecode", p -> {
            Rec u = auth(p);
            String url = "http://127.0.0.1:" + port() + "/Uploads/share/" + u.s("u_id") + ".html";
            String sharecode = "Uploads/share/" + u.s("u_id") + ".png";
            uploads.put(sharecode, qrPng(url));
            return ok("获取成功", new Rec().with("u_id", u.s("u_id"), "sharecode", sharecode, "url", url));
        });
        home.put("User/myinvited", p -> {
            Rec u = auth(p);
            List<Rec> r = new ArrayList<>();
            for (Rec x : users.values()) if (x.s("inviter").equals(u.s("u_id"))) r.add(x.pick("head_img", "name"));
            return ok("获取成功", paged(r, p));
        });

        stubRoutes();
    }

    // ---------------------------------------------------------------- /stub/: the other parties

    /** order_id (id or number) picks the order; without it, the newest unfinished order. */
    private Rec stubOrder(Map<String, String> p) {
        if (p.get("order_id") != null) return order(null, p.get("order_id"));
        for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).s("order_state").equals("0")) return orders.get(i);
        throw new Fail(201, "no unfinished order");
    }

    private Rec stubUser(Map<String, String> p) {
        Rec u = p.get("u_id") != null ? users.get(p.get("u_id")) : userByPhone(p.get("phone"));
        if (u == null) throw new Fail(201, "no such user");
        return u;
    }

    private static void expect(Rec o, String... states) {
        if (!Arrays.asList(states).contains(o.s("trip_state"))) {
            throw new Fail(201, "trip_state is " + o.s("trip_state") + ", expected one of " + Arrays.toString(states));
        }
    }

    private void stubRoutes() {
        stub.put("accept", p -> {
            Rec o = stubOrder(p);
            expect(o, "0");
            Rec d = null;
            for (Rec x : drivers) {
                boolean free = x.s("online").equals("1");
                if (p.get("driver_id") != null ? x.s("u_id").equals(p.get("driver_id")) && free
                        : free && (d == null || km(x.d("lat"), x.d("lng"), o.d("start_add_latitude"), o.d("start_add_longitude"))
                        < km(d.d("lat"), d.d("lng"), o.d("start_add_latitude"), o.d("start_add_longitude")))) d = x;
            }
            if (d == null) throw new Fail(201, "no free driver");
            d.put("online", "0");
            o.with("driver", d.s("u_id"), "trip_state", "3");
            return ok("accepted", extras(o, "1"));
        });
        stub.put("arrive", p -> {
            Rec o = stubOrder(p);
            expect(o, "3");
            driver(o).with("lat", o.get("start_add_latitude"), "lng", o.get("start_add_longitude"));
            o.put("trip_state", "5");
            return ok("arrived", extras(o, "3"));
        });
        stub.put("start", p -> {
            Rec o = stubOrder(p);
            expect(o, "3", "5");
            driver(o).with("lat", o.get("start_add_latitude"), "lng", o.get("start_add_longitude"));
            o.put("trip_state", "1");
            return ok("started", extras(o, ""));
        });
        stub.put("end", p -> {
            Rec o = stubOrder(p);
            expect(o, "1");
            if (p.get("fare") != null) o.put("order_money", fmt(cents(p.get("fare"))));
            driver(o).with("lat", o.get("end_add_latitude"), "lng", o.get("end_add_longitude"), "online", "1");
            o.with("trip_state", "2", "order_end_time", now("HH:mm"));
            if (o.s("pay_state").equals("1")) o.put("order_state", "1");
            return ok("ended", extras(o, "4"));
        });
        stub.put("driverCancel", p -> {
            Rec o = stubOrder(p);
            expect(o, "3", "5");
            driver(o).put("online", "1");
            o.with("driver", "", "trip_state", "0");
            return ok("driver cancelled", extras(o, "2"));
        });
        stub.put("release", p -> {
            Rec r = new Rec().with("version_code", need(p, "version_code", "version_code"),
                    "version_name", need(p, "version_name", "version_name"), "url", need(p, "url", "url"),
                    "content", p.containsKey("content") ? p.get("content") : "");
            releases.add(r);
            return ok("released", r);
        });
        // The driver app reports where a driver is and whether it is on line ("1") or off ("0").
        stub.put("driver", p -> {
            for (Rec d : drivers) {
                if (d.s("u_id").equals(p.get("driver_id"))) {
                    if (p.get("lat") != null) d.with("lat", num(p, "lat"), "lng", num(p, "lng"));
                    if (p.get("online") != null) d.put("online", p.get("online"));
                    return ok("updated", d.pick("u_id", "lat", "lng", "online"));
                }
            }
            throw new Fail(201, "no such driver");
        });
        stub.put("paid", p -> {
            Rec o = stubOrder(p);
            settle(o);
            return ok("paid", o.pick(ROUTE));
        });
        stub.put("certify", p -> {
            Rec u = stubUser(p);
            boolean pass = !"0".equals(p.get("pass"));
            u.with("real_state", pass ? "1" : "2", "sm_mark", pass ? "" : p.containsKey("reason") ? p.get("reason") : "证件信息不符");
            return ok("certified", u.pick("u_id", "real_state", "sm_mark"));
        });
        stub.put("issueInvoice", p -> {
            Rec inv = null;
            for (Rec x : invoices) if (p.get("invoice_id") == null || x.s("invoice_id").equals(p.get("invoice_id"))) inv = x;
            if (inv == null) throw new Fail(201, "no such invoice");
            String open = p.containsKey("is_open") ? p.get("is_open") : "1";
            inv.with("is_open", open, "is_mail", p.containsKey("is_mail") ? p.get("is_mail") : open.equals("1") ? "1" : "0",
                    "reason", open.equals("2") ? (p.containsKey("reason") ? p.get("reason") : "开票信息有误") : "");
            return ok("updated", inv.pick("invoice_id", "is_open", "is_mail", "reason"));
        });
        stub.put("lastCode", p -> {
            String code = smsCodes.get(p.get("phone"));
            if (code == null) throw new Fail(201, "no code for this phone");
            return ok("ok", code);
        });
        stub.put("recharge", p -> {
            Rec u = stubUser(p);
            long c = cents(need(p, "money", "money"));
            u.put("balance", (Long) u.get("balance") + c);
            recharges.add(new Rec().with("u_id", u.s("u_id"), "recharge_money", fmt(c), "create_time",
                    now("yyyy-MM-dd HH:mm:ss"), "subject", p.containsKey("subject") ? p.get("subject") : "微信充值"));
            return ok("recharged", new Rec().with("money", fmt((Long) u.get("balance"))));
        });
    }
}
