/*
 * Stand-in for the app's book server (the HTTP API that api.ApiClient talks to), which can't be
 * had. Plain JDK HTTP server + Gson. Every answer is computed from a catalog data file
 * (stubs/bookserver/catalog.json) and the request; the report/log/event calls are recorded so
 * tests can see them. Requests that carry a "sign" header are checked against the signed query.
 * Start: see README (main arguments: [port] [catalog file]).
 */
package bookserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class BookServer {

    public static final int DEFAULT_PORT = 18765;
    public static final String DEFAULT_CATALOG = "stubs/bookserver/catalog.json";
    /** Books per frame and page on the book city. */
    private static final int FRAME_SIZE = 3;

    static class Catalog {
        List<Category> categories;
        List<BookClass> classes;
        List<Banner> banners;
        List<Book> books;
    }

    static class Category {
        String cid, gender, name, desc;
    }

    static class BookClass {
        String id, gender, title, order, isserial;
    }

    static class Banner {
        String banner_id, bid;
    }

    static class Book {
        String bid, gender, cid, title, author, isserial, description;
        long wordcount, hot, updated;
        boolean recommend;
        List<Chapter> chapters;
    }

    static class Chapter {
        String id, title, text;
    }

    private final Gson gson = new Gson();
    private final Catalog catalog;
    private final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();
    private HttpServer server;

    public BookServer(String catalogFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(catalogFile), StandardCharsets.UTF_8)) {
            catalog = gson.fromJson(reader, Catalog.class);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new BookServer(args.length > 1 ? args[1] : DEFAULT_CATALOG).start(port);
        System.out.println("book server on http://localhost:" + port + "/");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The parameters of every report/log/event call that arrived at path, e.g. "report/event". */
    public List<Map<String, String>> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, List.of()));
    }

    /**
     * The sign the app computes over a request's parameters (AppHelper.signParams): lowercase hex
     * MD5 of the "key=value" pairs sorted by key and joined with "&", of the text's bytes in the
     * platform charset as Md5Utils takes them; "" for no parameters.
     */
    public static String sign(Map<String, String> params) {
        String text = new TreeMap<>(params).entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        if (text.isEmpty()) return "";
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            params.putAll(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        String sign = exchange.getRequestHeaders().getFirst("sign");
        Object answer;
        int status = 200;
        if (sign != null && !sign.equals(sign(params))) {
            status = 403;
            answer = error(403, "sign mismatch");
        } else {
            answer = answer(path, params);
            if (answer == null) {
                status = 404;
                answer = error(404, "not found: " + path);
            }
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String path, Map<String, String> p) {
        switch (path) {
            case "book/city":
                return ok(bookCity(gender(p.get("gid")), Math.max(1, number(p.get("page"), 1))));
            case "book/sort":
                List<Object> groups = new ArrayList<>();
                groups.add(sortGroup("男生频道", "1"));
                groups.add(sortGroup("女生频道", "2"));
                return ok(groups);
            case "book/sort/books":
                return ok(page(sortBooks(p), p));
            case "book/class":
                return ok(page(classBooks(p.get("class_id")), p));
            case "book/list":
                // With a book id, the books recommended beside it; otherwise a class list.
                return ok(p.containsKey("bid") ? page(recommended(p.get("bid")), p) : page(classBooks(p.get("class_id")), p));
            case "book/detail": {
                Book book = book(p.get("bid"));
                return book == null ? null : ok(detail(book));
            }
            case "book/chapters": {
                Book book = book(p.get("bid"));
                if (book == null) return null;
                List<Object> chapters = new ArrayList<>();
                for (Chapter c : book.chapters) chapters.add(map("id", c.id, "title", c.title));
                return ok(map("chapters", chapters));
            }
            case "book/chapter": {
                Book book = book(p.get("bid"));
                if (book == null) return null;
                for (Chapter c : book.chapters) if (c.id.equals(p.get("cid"))) return ok(c.text);
                return null;
            }
            case "search/top": {
                String gender = p.get("gid");
                List<String> titles = sorted(catalog.books.stream()
                        .filter(b -> !"1".equals(gender) && !"2".equals(gender) || b.gender.equals(gender)), "hot")
                        .stream().limit(6).map(b -> b.title).collect(Collectors.toList());
                Map<String, Object> m = ok(null);
                m.put("topquery", titles);
                return m;
            }
            case "search/tips": {
                List<String> tips = new ArrayList<>();
                for (Book b : matching(p.get("query"))) {
                    if (b.title.contains(p.get("query")) && !tips.contains(b.title)) tips.add(b.title);
                    if (b.author.contains(p.get("query")) && !tips.contains(b.author)) tips.add(b.author);
                }
                Map<String, Object> m = ok(null);
                m.put("keyword", tips);
                m.put("query", p.get("query"));
                return m;
            }
            case "search/result": {
                Map<String, Object> m = ok(null);
                m.put("search", matching(p.get("query")).stream().map(this::listItem).collect(Collectors.toList()));
                return m;
            }
            case "report/read":
            case "report/log":
            case "report/event":
            case "report/first_open":
                received.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(p);
                return ok(null);
            default:
                return null;
        }
    }

    private Map<String, Object> bookCity(String gender, int page) {
        List<Object> banners = new ArrayList<>();
        for (Banner banner : catalog.banners) {
            Book book = book(banner.bid);
            if (book.gender.equals(gender)) {
                banners.add(map("banner_id", banner.banner_id, "title", book.title, "banner_tab", "",
                        "click_type", "1", "pic_url", "", "click_url", book.bid));
            }
        }
        List<Object> recommend = catalog.books.stream().filter(b -> b.gender.equals(gender) && b.recommend)
                .map(this::listItem).collect(Collectors.toList());
        List<Object> frames = new ArrayList<>();
        for (BookClass c : catalog.classes) {
            if (!c.gender.equals(gender)) continue;
            List<Book> books = classBooks(c.id);
            int from = Math.min(books.size(), (page - 1) * FRAME_SIZE);
            frames.add(map("name", c.id, "cateid", c.id, "title", c.title,
                    "books", books.subList(from, Math.min(books.size(), from + FRAME_SIZE)).stream()
                            .map(this::listItem).collect(Collectors.toList())));
        }
        return map("banner", banners, "recommend", recommend, "frame", frames);
    }

    private Map<String, Object> sortGroup(String name, String gender) {
        List<Object> cates = new ArrayList<>();
        for (Category c : catalog.categories) {
            if (!c.gender.equals(gender)) continue;
            long num = catalog.books.stream().filter(b -> b.cid.equals(c.cid)).count();
            cates.add(map("cid", c.cid, "name", c.name, "desc", c.desc, "num", String.valueOf(num), "thumb", ""));
        }
        return map("groupname", name, "cate", cates);
    }

    /**
     * Books of a category ("-1" all boys' books, "-2" all girls'), with the word-count filter
     * "low,high" in units of 10,000 characters and the serial filter ("1" serial, "2" finished).
     */
    private List<Book> sortBooks(Map<String, String> p) {
        String cid = p.getOrDefault("cid", "");
        String wordcount = p.get("wordcount");
        String isserial = p.get("isserial");
        return sorted(catalog.books.stream().filter(b -> {
            if (cid.equals("-1") ? !b.gender.equals("1") : cid.equals("-2") ? !b.gender.equals("2") : !b.cid.equals(cid)) {
                return false;
            }
            if (wordcount != null && !wordcount.isEmpty()) {
                String[] range = wordcount.split(",");
                double wan = b.wordcount / 10000.0;
                if (wan < Double.parseDouble(range[0]) || wan >= Double.parseDouble(range[1])) return false;
            }
            return isserial == null || isserial.isEmpty() || b.isserial.equals(isserial);
        }), "hot");
    }

    /** A class list: the class's gender, its serial filter if any, ordered by its field. */
    private List<Book> classBooks(String id) {
        for (BookClass c : catalog.classes) {
            if (c.id.equals(id)) {
                return sorted(catalog.books.stream().filter(b -> b.gender.equals(c.gender)
                        && (c.isserial == null || b.isserial.equals(c.isserial))), c.order);
            }
        }
        return new ArrayList<>();
    }

    /** Other books of the same gender: the same category first, then the rest, hottest first. */
    private List<Book> recommended(String bid) {
        Book book = book(bid);
        if (book == null) return new ArrayList<>();
        List<Book> list = sorted(catalog.books.stream().filter(b -> b != book && b.gender.equals(book.gender)), "hot");
        list.sort(Comparator.comparing(b -> !b.cid.equals(book.cid)));
        return list;
    }

    private List<Book> matching(String query) {
        if (query == null || query.isEmpty()) return new ArrayList<>();
        return sorted(catalog.books.stream().filter(b -> b.title.contains(query) || b.author.contains(query)), "hot");
    }

    private Map<String, Object> page(List<Book> books, Map<String, String> p) {
        int start = Math.min(books.size(), number(p.get("start"), 0));
        int limit = number(p.get("limit"), 4);
        List<Object> items = books.subList(start, Math.min(books.size(), start + limit)).stream()
                .map(this::listItem).collect(Collectors.toList());
        return map("books", items, "total", books.size());
    }

    private Map<String, Object> listItem(Book b) {
        return map("bid", b.bid, "title", b.title, "author", b.author, "cateid", b.cid, "catename", category(b).name,
                "description", b.description, "wordcount", String.valueOf(b.wordcount),
                "wordount_str", String.format("%.1f万", b.wordcount / 10000.0), "isserial", b.isserial,
                "hot", String.valueOf(b.hot), "thumb", "");
    }

    private Map<String, Object> detail(Book b) {
        Chapter last = b.chapters.get(b.chapters.size() - 1);
        return map("bid", b.bid, "title", b.title, "author", b.author, "catename", category(b).name,
                "click", String.valueOf(b.hot), "description", b.description, "isserial", b.isserial,
                "lastchapter", last.id, "lastchaptertitle", last.title, "thumb", "", "updated", b.updated,
                "wordcount", String.valueOf(b.wordcount));
    }

    private static List<Book> sorted(java.util.stream.Stream<Book> books, String order) {
        Comparator<Book> by = "updated".equals(order) ? Comparator.comparingLong(b -> b.updated)
                : "wordcount".equals(order) ? Comparator.comparingLong(b -> b.wordcount)
                : Comparator.comparingLong(b -> b.hot);
        return books.sorted(by.reversed()).collect(Collectors.toList());
    }

    private Book book(String bid) {
        for (Book b : catalog.books) if (b.bid.equals(bid)) return b;
        return null;
    }

    private Category category(Book book) {
        for (Category c : catalog.categories) if (c.cid.equals(book.cid)) return c;
        return null;
    }

    /** gid "2" is the girls' side; anything else the boys'. */
    private static String gender(String gid) {
        return "2".equals(gid) ? "2" : "1";
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = map("status", "200", "flag", "001", "code", "200", "info", "ok");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> error(int code, String info) {
        return map("status", String.valueOf(code), "flag", "000", "code", String.valueOf(code), "info", info);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return m;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return m;
    }
}
