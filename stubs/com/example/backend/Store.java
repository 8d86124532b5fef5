// Part of the backend stand-in (BackendServer): accounts, SMS codes (outbox file, no SMS gateway), devices,
// orders (never paid by any client call), status, config modules, trial counts and stored feedback.
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

final class Store {

    static final long CODE_TTL_MS = 5 * 60_000L;
    static final long RESEND_MS = 60_000L;
    private static final long DAY_MS = 86_400_000L;
    private static final long LIFETIME_MS = 100L * 365 * DAY_MS;
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    private static final class Code {
        String code;
        long sentAt;
        long expiresAt;
    }

    private static final class Account {
        String id;
        String phone = "";
        String wechatId = "";
        String nickname;
    }

    private static final class Order {
        String id;
        String owner;
        String productCode;
        String method;
        String status = "pending";
        long createTime;
        long paidTime;
    }

    final File outbox;
    final File feedbackDir;
    private final JsonObject config;
    private final JsonObject products;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> deviceAccount = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> usage = new HashMap<>();

    Store(File workDir, JsonObject config, JsonObject products) {
        this.outbox = new File(workDir, "sms-outbox.txt");
        this.feedbackDir = new File(workDir, "feedback");
        this.config = config;
        this.products = products;
    }

    static JsonObject ok(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String deviceId(JsonObject req) {
        return str(req.getAsJsonObject("device"), "device_id");
    }

    // ---- SMS codes ----

    private synchronized JsonObject issueCode(String purpose, String phone) throws IOException {
        long now = System.currentTimeMillis();
        String key = purpose + ":" + phone;
        Code old = codes.get(key);
        if (old != null && now - old.sentAt < RESEND_MS) return fail(1002, "code sent less than a minute ago");
        Code c = new Code();
        c.code = String.format("%04d", random.nextInt(10_000));
        c.sentAt = now;
        c.expiresAt = now + CODE_TTL_MS;
        codes.put(key, c);
        String line = now + " " + phone + " " + purpose + " " + c.code + "\n";
        Files.writeString(outbox.toPath(), line, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return ok(null);
    }

    /** Checks a code: a right code is used up, and an expired one is dropped. */
    private synchronized boolean checkCode(String purpose, String phone, String code) {
        String key = purpose + ":" + phone;
        Code c = codes.get(key);
        if (c == null) return false;
        if (System.currentTimeMillis() > c.expiresAt) {
            codes.remove(key);
            return false;
        }
        if (!c.code.equals(code)) return false;
        codes.remove(key);
        return true;
    }

    JsonObject sendLoginCode(JsonObject req) throws IOException {
        String phone = str(req, "phone");
        if (!PHONE.matcher(phone).matches()) return fail(1001, "invalid phone number");
        return issueCode("login", phone);
    }

    synchronized JsonObject verifyLoginCode(JsonObject req) {
        String device = deviceId(req);
        String phone = str(req, "phone");
        if (device.isEmpty()) return fail(1009, "no device");
        if (!checkCode("login", phone, str(req, "code"))) return fail(1003, "wrong or expired code");
        Account a = null;
        for (Account x : accounts.values()) {
            if (x.phone.equals(phone)) a = x;
        }
        if (a == null) {
            a = newAccount("用户" + phone.substring(phone.length() - 4));
            a.phone = phone;
        }
        return login(device, a);
    }

    synchronized JsonObject wechatLogin(JsonObject req) {
        JsonObject dev = req.getAsJsonObject("device");
        String device = deviceId(req);
        String wx = str(dev, "union_id").isEmpty() ? str(dev, "open_id") : str(dev, "union_id");
        if (device.isEmpty() || wx.isEmpty()) return fail(1009, "no device or WeChat id");
        Account a = null;
        for (Account x : accounts.values()) {
            if (x.wechatId.equals(wx)) a = x;
        }
        if (a == null) {
            a = newAccount("微信用户");
            a.wechatId = wx;
        }
        return login(device, a);
    }

    private Account newAccount(String nickname) {
        Account a = new Account();
        a.id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        a.nickname = nickname;
        accounts.put(a.id, a);
        return a;
    }

    /** Binds the device to the account; what the device bought as a guest moves to the account. */
    private JsonObject login(String device, Account a) {
        deviceAccount.put(device, a.id);
        for (Order o : orders.values()) {
            if (o.owner.equals("device:" + device)) o.owner = a.id;
        }
        return statusOf(a.id);
    }

    synchronized JsonObject logout(JsonObject req) {
        String device = deviceId(req);
        // logging out twice, or after the account was deleted, leaves the device signed out all the same
        deviceAccount.remove(device);
        return ok(null);
    }

    JsonObject sendDestroyCode(JsonObject req) throws IOException {
        String phone;
        synchronized (this) {
            Account a = accounts.get(deviceAccount.get(deviceId(req)));
            if (a == null) return fail(1004, "not logged in");
            if (a.phone.isEmpty()) return fail(1001, "account has no phone");
            phone = a.phone;
        }
        return issueCode("destroy", phone);
    }

    synchronized JsonObject verifyDestroyCode(JsonObject req) {
        Account a = accounts.get(deviceAccount.get(deviceId(req)));
        if (a == null) return fail(1004, "not logged in");
        if (!checkCode("destroy", a.phone, str(req, "code"))) return fail(1003, "wrong or expired code");
        accounts.remove(a.id);
        deviceAccount.values().removeIf(a.id::equals);
        orders.values().removeIf(o -> o.owner.equals(a.id));
        return ok(null);
    }

    // ---- status and orders ----

    private String ownerOf(String device) {
        String acc = deviceAccount.get(device);
        return acc != null ? acc : "device:" + device;
    }

    synchronized JsonObject statusList(JsonObject req) {
        String device = deviceId(req);
        if (device.isEmpty()) return fail(1009, "no device");
        return statusOf(ownerOf(device));
    }

    /** user_info plus one status entry per kind (vip, trial) bought by paid orders; none without one. */
    private JsonObject statusOf(String owner) {
        Account a = accounts.get(owner);
        JsonObject info = new JsonObject();
        info.addProperty("id", a != null ? a.id : owner);
        info.addProperty("account", a == null ? "" : !a.phone.isEmpty() ? a.phone : "wx_" + a.id);
        info.addProperty("nickname", a == null ? "" : a.nickname);
        info.addProperty("phone", a == null || a.phone.isEmpty() ? "" : "86-" + a.phone);
        info.addProperty("phone_bound", a != null && !a.phone.isEmpty());
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        List<Order> paid = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.owner.equals(owner) && "succeed".equals(o.status)) paid.add(o);
        }
        paid.sort((x, y) -> Long.compare(x.paidTime, y.paidTime));
        for (Order o : paid) {
            JsonObject p = product(o.productCode);
            String type = p.has("grant_type") ? p.get("grant_type").getAsString() : "vip";
            int days = p.has("grant_days") ? p.get("grant_days").getAsInt() : -1;
            JsonObject prev = byType.get(type);
            long prevExpire = prev == null ? 0 : prev.get("expire_time").getAsLong();
            long expire = days < 0 ? o.paidTime + LIFETIME_MS : Math.max(o.paidTime, prevExpire) + days * DAY_MS;
            JsonObject s = new JsonObject();
            s.addProperty("type", type);
            s.addProperty("product_code", o.productCode);
            s.addProperty("expire_time", Math.max(expire, prevExpire));
            byType.put(type, s);
        }
        JsonArray list = new JsonArray();
        byType.values().forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("user_info", info);
        data.add("user_status_infos", list);
        return ok(data);
    }

    JsonObject productList() {
        return ok(products.deepCopy());
    }

    private JsonObject product(String code) {
        for (String list : new String[] {"primaries", "discounts"}) {
            for (JsonElement e : products.getAsJsonArray(list)) {
                if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    synchronized JsonObject createOrder(JsonObject req) {
        String device = deviceId(req);
        String method = str(req, "pay_method");
        JsonObject p = product(str(req, "product_code"));
        if (device.isEmpty()) return fail(1009, "no device");
        if (p == null) return fail(1005, "unknown product");
        String supported = str(p, "support_method");
        if (!(method.equals("alipay") || method.equals("wechat")) || (supported.matches("alipay|wechat") && !supported.equals(method))) {
            return fail(1005, "pay method not supported for this product");
        }
        Order o = new Order();
        o.id = "O" + System.currentTimeMillis() + String.format("%04d", random.nextInt(10_000));
        o.owner = ownerOf(device);
        o.productCode = str(p, "code");
        o.method = method;
        o.createTime = System.currentTimeMillis();
        orders.put(o.id, o);
        double price = p.has("trial_price") && !p.get("trial_price").isJsonNull() ? p.get("trial_price").getAsDouble() : p.get("price").getAsDouble();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String payload;
        if (method.equals("wechat")) {
            JsonObject w = new JsonObject();
            w.addProperty("appid", "YOUR_WX_APP_ID");
            w.addProperty("partnerid", "stand-in");
            w.addProperty("prepayid", "wx" + o.id);
            w.addProperty("noncestr", nonce);
            w.addProperty("timestamp", String.valueOf(o.createTime / 1000));
            w.addProperty("package", "Sign=WXPay");
            // This sign is only the hex hash code of the order id and nonce. WeChat Pay checks the
            // sign against one it computes over these fields with the merchant key, so this value
            // does not pass that check.
            w.addProperty("sign", Integer.toHexString((o.id + nonce).hashCode()));
            payload = w.toString();
        } else {
            // This order string has no sign or sign_type field, both of which Alipay's app payment
            // needs before it accepts an order.
            payload = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.id
                    + "&total_amount=" + String.format("%.2f", price) + "&subject=" + str(p, "code") + "&timestamp=" + o.createTime;
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", o.id);
        data.addProperty("payload", payload);
        return ok(data);
    }

    synchronized JsonObject queryOrder(JsonObject req) {
        Order o = orders.get(str(req, "order_id"));
        if (o == null) return fail(1006, "unknown order");
        JsonObject data = new JsonObject();
        data.addProperty("order_id", o.id);
        data.addProperty("order_status", o.status);
        return ok(data);
    }

    synchronized boolean markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) return false;
        o.status = "succeed";
        o.paidTime = System.currentTimeMillis();
        return true;
    }

    synchronized JsonObject orderList(JsonObject req) {
        String owner = ownerOf(deviceId(req));
        JsonArray list = new JsonArray();
        for (Order o : orders.values()) {
            if (!o.owner.equals(owner)) continue;
            JsonObject i = new JsonObject();
            i.addProperty("order_id", o.id);
            i.addProperty("product_code", o.productCode);
            i.addProperty("status", o.status);
            i.addProperty("type", "buy");
            i.addProperty("create_time", o.createTime);
            list.add(i);
        }
        JsonObject data = new JsonObject();
        data.add("user_order_infos", list);
        data.add("refunded_order_ids", new JsonArray());
        return ok(data);
    }

    // ---- config, trial counts, feedback ----

    /** A module from config.json; "{base}" in its strings becomes the address the client used. */
    JsonObject config(JsonObject req, String base) {
        String module = str(req, "module");
        if (!config.has(module)) return fail(1007, "unknown module");
        return ok(BackendServer.GSON.fromJson(config.get(module).toString().replace("{base}", base), JsonObject.class));
    }

    /** The scan-count scene whose api is the given function (config module "count"), or null. */
    JsonObject countScene(String api) {
        for (JsonElement scene : config.getAsJsonObject("count").getAsJsonArray("scences")) {
            for (Map.Entry<String, JsonElement> e : scene.getAsJsonObject().entrySet()) {
                if (str(e.getValue().getAsJsonObject(), "api").equals(api)) return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    synchronized void countUse(String device) {
        usage.merge(device, 1, Integer::sum);
    }

    synchronized JsonObject trialQuery(JsonObject req) {
        JsonObject limit = new JsonObject();
        limit.addProperty("limit", config.getAsJsonObject("trial_rule").get("limit_times").getAsInt());
        limit.addProperty("count", usage.getOrDefault(deviceId(req), 0));
        JsonObject data = new JsonObject();
        data.add("limit", limit);
        return ok(data);
    }

    /** Stores the request and its files under feedback/<device>/<kind>-<time>/. */
    JsonObject feedback(JsonObject req, Map<String, Multipart.Part> files, String kind) throws IOException {
        String device = deviceId(req);
        if (device.isEmpty() || !device.matches("[\\w.-]+")) return fail(1009, "no device");
        if (kind.equals("rate") && files.isEmpty()) return fail(1009, "no screenshot");
        File dir = new File(feedbackDir, device + "/" + kind + "-" + System.currentTimeMillis() + "-" + random.nextInt(1000));
        dir.mkdirs();
        Files.writeString(new File(dir, "request.json").toPath(), req.toString(), StandardCharsets.UTF_8);
        List<String> names = new ArrayList<>();
        for (Multipart.Part p : files.values()) {
            String name = new File(p.filename == null ? p.name : p.filename).getName();
            Files.write(new File(dir, name).toPath(), p.data);
            names.add(name);
        }
        JsonObject data = new JsonObject();
        data.add("files", BackendServer.GSON.toJsonTree(names));
        return ok(data);
    }
}
