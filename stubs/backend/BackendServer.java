// Stand-in for the app's backend server: every call of the app's protocol, on in-memory state loaded from stubs/backend/data.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * POST BASE_URL + path with a JSON body (any content type) or a multipart upload; replies
 * {"code","message","data"} with every scalar a string. GET BASE_URL + "files/<name>" serves the
 * seeded and uploaded files. The data file and files/ are read from stubs/backend/ under the
 * working directory (the project folder).
 */
public class BackendServer {

    static final String DIR = "stubs/backend/";
    static final int PAGE_SIZE = 20;

    private final HttpServer server;
    private final String base;

    private final List<Map<String, Object>> accounts;
    private final List<Map<String, Object>> orders; // {courier, signCode, order}
    private final List<Map<String, Object>> articles;
    private final Object cities;
    private final Object photoSizes;

    private final Map<String, String> tokens = new HashMap<>(); // login token -> MemberUserPK
    private final List<Map<String, Object>> messages = new ArrayList<>(); // oldest first
    private final Map<String, Set<String>> likes = new HashMap<>(); // MessagePK -> members
    private final Map<String, Set<String>> faqs = new HashMap<>();
    private final Map<String, Set<String>> blackLists = new HashMap<>(); // member -> blocked members
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Map<String, String>> logs = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>(); // served name -> bytes
    private final Map<String, String> uploads = new HashMap<>(); // upload id -> served name
    private int nextId = 1;

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("backend stand-in at " + s.base);
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    @SuppressWarnings("unchecked")
    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(new File(DIR + "data.json").toPath()), StandardCharsets.UTF_8);
        Map<String, Object> data = new JSONDeserializer<Map<String, Object>>().deserialize(text.replace("{base}", base));
        accounts = (List<Map<String, Object>>) data.get("accounts");
        orders = (List<Map<String, Object>>) data.get("orders");
        articles = (List<Map<String, Object>>) data.get("articles");
        cities = data.get("cities");
        photoSizes = data.get("photoSizes");
        for (File f : new File(DIR + "files").listFiles()) {
            files.put(f.getName(), Files.readAllBytes(f.toPath()));
        }

        post("ServerLog", this::serverLog);
        post("GetCitys", r -> ok(cities));
        post("GetAllPhotoSize", r -> ok(photoSizes));
        post("GetSquareMessageList", this::squareList);
        post("SquareMessageILike", r -> mark(r, likes));
        post("SquareMessageIFAQ", r -> mark(r, faqs));
        post("NewSquareMessageReply", this::reply);
        post("SquareMessageRefresh", this::refresh);
        post("NewSquareMessage", this::newMessage);
        post("AddSquareReportMessage", this::report);
        post("SquareAddBlackList", this::blackList);
        post("Login", this::login);
        post("GetOrderList", this::orderList);
        post("SignCompleteOrders", this::sign);
        post("GetArticleList", this::articleList);
        post("GetArticleDetail", this::articleDetail);
        post("UploadFile", this::upload);
        server.createContext("/files/", this::serveFile);
        server.start();
    }

    /** One request: its keys (case-insensitive), the login token, and an uploaded file if any. */
    static class Request {
        final Map<String, String> keys = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String token;
        String fileName;
        byte[] file;

        String get(String key) {
            String v = keys.get(key);
            return v == null ? "" : v;
        }
    }

    private void post(String path, Function<Request, Map<String, Object>> call) {
        server.createContext("/" + path, ex -> {
            Map<String, Object> reply;
            try {
                reply = call.apply(read(ex));
            } catch (RuntimeException e) {
                reply = fail(e.toString());
            }
            String json = new JSONSerializer().exclude("*.class").deepSerialize(reply);
            send(ex, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Request read(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.token = ex.getRequestHeaders().getFirst("shennan_ltoken");
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            readParts(r, body, type);
        } else if (!new String(body, StandardCharsets.UTF_8).isBlank()) {
            Map<String, Object> json = new JSONDeserializer<Map<String, Object>>().deserialize(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> e : json.entrySet()) {
                r.keys.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return r;
    }

    /** Splits a multipart/form-data body: the part named "file" is the upload, the others are keys. */
    private static void readParts(Request r, byte[] body, String type) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            if (name.equals("file")) {
                r.file = content;
                r.fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            } else {
                r.keys.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private void serveFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = files.get(name);
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- envelope

    private static Map<String, Object> reply(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return reply("1", "", data);
    }

    private static Map<String, Object> done(String msg) {
        return reply("1", msg, Map.of("msg", msg));
    }

    private static Map<String, Object> fail(String message) {
        return reply("0", message, null);
    }

    private static Map<String, Object> needLogin() {
        return reply("-1", "请先登录", null);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- accounts and orders

    private Map<String, Object> account(String memberUserPK) {
        for (Map<String, Object> a : accounts) {
            if (a.get("MemberUserPK").equals(memberUserPK)) {
                return a;
            }
        }
        return null;
    }

    private Map<String, Object> login(Request r) {
        String seller = r.get("SellerAccount");
        String courier = r.get("DeliveryManAccount");
        for (Map<String, Object> a : accounts) {
            if ((seller.isEmpty() && courier.isEmpty())
                    || (!seller.isEmpty() && !seller.equals(a.get("SellerAccount")))
                    || (!courier.isEmpty() && !courier.equals(a.get("DeliveryManAccount")))) {
                continue;
            }
            if (!a.get("Password").equals(r.get("Password"))) {
                return fail("密码错误");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, (String) a.get("MemberUserPK"));
            Map<String, Object> user = new LinkedHashMap<>(a);
            user.remove("Password");
            user.put("LoginToken", token);
            return ok(user);
        }
        return fail("账号不存在");
    }

    private Map<String, Object> orderList(Request r) {
        String courier = tokens.get(r.token);
        if (courier == null) {
            return needLogin();
        }
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            Map<String, Object> order = order(o);
            if (o.get("courier").equals(courier) && (r.get("Status").isEmpty() || r.get("Status").equals(order.get("Status")))) {
                hits.add(order);
            }
        }
        hits.sort((a, b) -> ((String) b.get("AddDateTime")).compareTo((String) a.get("AddDateTime")));
        int size = r.get("PageSize").isEmpty() ? PAGE_SIZE : Integer.parseInt(r.get("PageSize"));
        return ok(page(hits, r.get("PageIndex"), size));
    }

    private Map<String, Object> sign(Request r) {
        String courier = tokens.get(r.token);
        if (courier == null) {
            return needLogin();
        }
        for (Map<String, Object> o : orders) {
            Map<String, Object> order = order(o);
            if (!order.get("OrderPK").equals(r.get("OrderPK")) || !o.get("courier").equals(courier)) {
                continue;
            }
            if (!"D".equals(order.get("Status"))) {
                return fail("订单不是待签收状态");
            }
            if (!o.get("signCode").equals(r.get("ScanResult").trim())) {
                return fail("签收码不正确");
            }
            order.put("Status", "F");
            order.put("MofidyDateTime", now());
            return done("签收成功");
        }
        return fail("订单不存在");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> order(Map<String, Object> o) {
        return (Map<String, Object>) o.get("order");
    }

    private static <T> List<T> page(List<T> all, String pageIndex, int size) {
        int from = ((pageIndex.isEmpty() ? 1 : Integer.parseInt(pageIndex)) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    // ---- square

    /** The SquareMember of a courier account. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> member(Map<String, Object> a) {
        Map<String, Object> photo = (Map<String, Object>) a.get("Photo");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("MemberUserPK", a.get("MemberUserPK"));
        m.put("SNUID", a.get("MemberUserPK"));
        m.put("NickName", a.get("Name"));
        m.put("Account", a.get("DeliveryManAccount"));
        m.put("Photo", photo.get("MidImgUrl"));
        m.put("SmallPhoto", photo.get("SmallImgUrl"));
        m.put("BigPhoto", photo.get("BigImgUrl"));
        m.put("Type", a.get("Type"));
        return m;
    }

    private Map<String, Object> message(String messagePK) {
        for (Map<String, Object> m : messages) {
            if (m.get("MessagePK").equals(messagePK)) {
                return m;
            }
        }
        return null;
    }

    /** The message as the viewer sees it: with its like and FAQ flags. */
    private Map<String, Object> view(Map<String, Object> m, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.put("isLiked", likes.getOrDefault(m.get("MessagePK"), Set.of()).contains(viewer) ? "1" : "0");
        v.put("isFAQed", faqs.getOrDefault(m.get("MessagePK"), Set.of()).contains(viewer) ? "1" : "0");
        return v;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> squareList(Request r) {
        String viewer = r.get("MemberUserPK");
        Set<String> black = blackLists.getOrDefault(viewer, Set.of());
        List<Map<String, Object>> hits = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Map<String, Object> m = messages.get(i);
            String pk = (String) m.get("MessagePK");
            if (black.contains(m.get("MemberUserPK"))) {
                continue;
            }
            boolean keep;
            switch (r.get("Type")) {
                case "1": keep = likes.getOrDefault(pk, Set.of()).contains(viewer); break;
                case "2": keep = faqs.getOrDefault(pk, Set.of()).contains(viewer); break;
                case "3": keep = viewer.equals(m.get("MemberUserPK")); break;
                case "4":
                    keep = false;
                    for (Map<String, Object> reply : (List<Map<String, Object>>) m.get("replies")) {
                        keep |= viewer.equals(reply.get("MemberUserPK"));
                    }
                    break;
                default: keep = true;
            }
            if (keep) {
                hits.add(view(m, viewer));
            }
        }
        return ok(page(hits, r.get("PageIndex"), PAGE_SIZE));
    }

    private Map<String, Object> mark(Request r, Map<String, Set<String>> marks) {
        String viewer = r.get("MemberUserPK");
        if (account(viewer) == null) {
            return needLogin();
        }
        Map<String, Object> m = message(r.get("MessagePK"));
        if (m == null) {
            return fail("消息不存在");
        }
        Set<String> members = marks.computeIfAbsent(r.get("MessagePK"), k -> new HashSet<>());
        if ("1".equals(r.get("op"))) {
            members.add(viewer);
        } else {
            members.remove(viewer);
        }
        return ok(view(m, viewer));
    }

    private Map<String, Object> refresh(Request r) {
        Map<String, Object> m = message(r.get("MessagePK"));
        if (m == null) {
            return fail("消息不存在");
        }
        return ok(List.of(view(m, r.get("MemberUserPK"))));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> reply(Request r) {
        Map<String, Object> a = account(r.get("MemberUserPK"));
        if (a == null) {
            return needLogin();
        }
        Map<String, Object> m = message(r.get("MessagePK"));
        if (m == null) {
            return fail("消息不存在");
        }
        if (r.get("Content").isBlank()) {
            return fail("请输入回复内容");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("MessageReplyPK", "r" + nextId++);
        reply.put("MessagePK", m.get("MessagePK"));
        reply.put("MemberUserPK", a.get("MemberUserPK"));
        reply.put("Content", r.get("Content"));
        reply.put("ReplyDateTime", now());
        reply.put("Longitude", r.get("Longitude"));
        reply.put("Latitude", r.get("Latitude"));
        reply.put("Precision", r.get("Precision"));
        reply.put("MemberUser", member(a));
        ((List<Object>) m.get("replies")).add(reply);
        return ok(List.of(view(m, r.get("MemberUserPK"))));
    }

    private Map<String, Object> newMessage(Request r) {
        Map<String, Object> a = account(r.get("MemberUserPK"));
        if (a == null) {
            return needLogin();
        }
        String pk = "m" + nextId++;
        List<Map<String, Object>> images = new ArrayList<>();
        Collection<Object> photos = r.get("photos").isBlank() ? List.of() : new JSONDeserializer<List<Object>>().deserialize(r.get("photos"));
        for (Object id : photos) {
            String name = uploads.get(String.valueOf(id));
            if (name == null) {
                return fail("图片不存在：" + id);
            }
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("MessagePK", pk);
            image.put("AttachedPK", String.valueOf(id));
            image.put("FileName", base + "files/" + id + "_M.png");
            image.put("SmallFileName", base + "files/" + id + "_S.png");
            image.put("BigFileName", base + "files/" + id + "_B.png");
            images.add(image);
        }
        if ("T".equals(r.get("type")) && r.get("content").isBlank()) {
            return fail("请输入内容");
        }
        if ("P".equals(r.get("type")) && images.isEmpty()) {
            return fail("请选择图片");
        }
        if (!"T".equals(r.get("type")) && !"P".equals(r.get("type"))) {
            return fail("消息类型不正确");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("MessagePK", pk);
        m.put("MemberUserPK", a.get("MemberUserPK"));
        m.put("Type", r.get("type"));
        m.put("Content", r.get("content"));
        m.put("MessageDateTime", now());
        m.put("Longitude", r.get("longitude"));
        m.put("Latitude", r.get("latitude"));
        m.put("Precision", r.get("precision"));
        m.put("MemberUser", member(a));
        m.put("attachedImages", images);
        m.put("replies", new ArrayList<>());
        messages.add(m);
        return done("发布成功");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> report(Request r) {
        if (account(r.get("MemberUserPK")) == null) {
            return needLogin();
        }
        Map<String, Object> m = message(r.get("messagepk"));
        if (m == null) {
            return fail("消息不存在");
        }
        String replyPK = r.get("MessageReplyPK");
        if (!"0".equals(replyPK) && ((List<Map<String, Object>>) m.get("replies")).stream()
                .noneMatch(reply -> reply.get("MessageReplyPK").equals(replyPK))) {
            return fail("回复不存在");
        }
        Map<String, String> report = new LinkedHashMap<>();
        for (String key : new String[] {"MemberUserPK", "messagepk", "MessageReplyPK", "content", "type"}) {
            report.put(key, r.get(key));
        }
        reports.add(report);
        return done("举报成功");
    }

    private Map<String, Object> blackList(Request r) {
        if (account(r.get("memberUserPK")) == null) {
            return needLogin();
        }
        if (r.get("blackMemberUserPK").isEmpty()) {
            return fail("请选择用户");
        }
        blackLists.computeIfAbsent(r.get("memberUserPK"), k -> new HashSet<>()).add(r.get("blackMemberUserPK"));
        return done("已加入黑名单");
    }

    // ---- files, articles, log

    @SuppressWarnings("unchecked")
    private Map<String, Object> upload(Request r) {
        if (r.file == null) {
            return fail("没有文件");
        }
        String id = "u" + nextId++;
        int dot = r.fileName.lastIndexOf('.');
        String name = id + (dot < 0 ? ".jpg" : r.fileName.substring(dot));
        files.put(name, r.file);
        uploads.put(id, name);
        // the square's photo in each size of its list: <id>_S.png, <id>_M.png, <id>_B.png
        for (Map<String, Object> size : ((Map<String, List<Map<String, Object>>>) photoSizes).get("Square")) {
            files.put(id + "_" + size.get("ThumbCode") + ".png", scaled(r.file,
                    Integer.parseInt((String) size.get("ThumbWidth")), Integer.parseInt((String) size.get("ThumbHeight"))));
        }
        Map<String, Object> attached = new LinkedHashMap<>();
        attached.put("attachedPK", id);
        attached.put("messagePK", "");
        attached.put("fileName", base + "files/" + name);
        return ok(attached);
    }

    /** The image shrunk to fit width x height, as PNG; bytes that are no image stay as they are. */
    private static byte[] scaled(byte[] image, int width, int height) {
        try {
            BufferedImage in = ImageIO.read(new ByteArrayInputStream(image));
            if (in == null) {
                return image;
            }
            double k = Math.min(1, Math.min((double) width / in.getWidth(), (double) height / in.getHeight()));
            BufferedImage out = new BufferedImage(Math.max(1, (int) (in.getWidth() * k)),
                    Math.max(1, (int) (in.getHeight() * k)), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = out.createGraphics();
            g.drawImage(in, 0, 0, out.getWidth(), out.getHeight(), null);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(out, "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Map<String, Object> articleList(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : articles) {
            if (a.get("Category").equals(r.get("Category"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ArticlePK", a.get("ArticlePK"));
                item.put("Title", a.get("Title"));
                list.add(item);
            }
        }
        return ok(list);
    }

    private Map<String, Object> articleDetail(Request r) {
        for (Map<String, Object> a : articles) {
            if (a.get("ArticlePK").equals(r.get("ArticlePK"))) {
                Map<String, Object> item = new LinkedHashMap<>(a);
                item.remove("Category");
                return ok(item);
            }
        }
        return fail("文章不存在");
    }

    private Map<String, Object> serverLog(Request r) {
        Map<String, String> log = new LinkedHashMap<>();
        for (String key : new String[] {"id", "name", "log"}) {
            log.put(key, r.get(key));
        }
        logs.add(log);
        return ok(null);
    }
}
