/*
 * Stand-in for the shop's own server (the endpoints of com.renretia.shop.api.ItemAPI), which can't be had
 * here. A small HTTP server on this machine's loopback, on a port given at start: it checks customers in by
 * their token (one customer a token), finds them by phone, serves their profiles, keeps their carts over the products of
 * shop.json beside it, and serves the payment methods and the purchase policy from there. It takes orders
 * over those products and prices them. Billing is not rebuilt: it stores no card, so deleting a card token is
 * always refused, and orders stay unpaid unless a test calls setPaid. The paths are chosen (no
 * file names them).
 * Start: java ... com.renretia.shop.apistub.ShopServer PORT
 */
package com.renretia.shop.apistub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class ShopServer {

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final Map<String, Object> catalogue;
    /** Customers by uid, and the uid each token checked in as. */
    private final Map<String, Map<String, Object>> customers = new ConcurrentHashMap<>();
    private final Map<String, String> uidByToken = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> carts = new ConcurrentHashMap<>();
    /** Orders by id, with their code and amount. */
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private volatile boolean paid;
    private HttpServer server;

    @SuppressWarnings("unchecked")
    public ShopServer() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("shop.json")) {
            catalogue = (Map<String, Object>) JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Starts on 127.0.0.1 at the port given (0 takes a free one). */
    public ShopServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The host to give the app, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The billing stand-in's one switch, for a test's own call: payments go through (true) or not. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Shop server stand-in at " + new ShopServer().start(Integer.parseInt(args[0])).url());
    }

    private Object[] route(String method, String[] path, Map<String, Object> body) {
        String route = method + " " + String.join("/", path);
        if (route.equals("POST customer/check")) return checkCustomer(body);
        if (route.equals("POST customer/login/phone")) return loginByPhone(body);
        if (route.equals("GET content/policy")) return ok(map("data", catalogue.get("policy")));
        if (route.equals("POST cart/add")) return addToCart(body);
        if (route.equals("POST payment/methods")) return paymentMethods(body);
        if (route.equals("POST order/pre")) return preOrder(body);
        if (route.equals("POST order/status")) return orderStatus(body);
        if (route.equals("POST payment/token/delete")) return ok(map("code", 404, "message", "no such card"));
        if (method.equals("GET") && path.length == 3 && path[0].equals("customer") && path[2].equals("profile")) {
            Map<String, Object> customer = customers.get(path[1]);
            return customer == null ? error(404, "no such customer") : ok(map("statusCode", 200, "data", customer));
        }
        return error(404, "no such endpoint");
    }

    /** A new token becomes a new customer, named after the phone it gives if any; they are their own default receiver. */
    private Object[] checkCustomer(Map<String, Object> body) {
        String token = (String) body.get("token");
        if (token == null || token.isEmpty()) return error(400, "token missing");
        String uid = uidByToken.computeIfAbsent(token, t -> {
            String id = "c" + (customers.size() + 1);
            String phone = Objects.toString(body.get("phone"), "");
            String name = Objects.toString(body.get("name"), "Khách hàng " + id);
            List<Object> receivers = new ArrayList<>(List.of(map("uid", id + "-r1", "customer_name", name,
                    "phone_number", phone, "is_default_address", true)));
            customers.put(id, map("uid", id, "name", name,
                    "phone", phone, "gender", "0", "email", "", "birth_day", "", "alt_info", receivers));
            return id;
        });
        Map<String, Object> customer = customers.get(uid);
        return ok(map("statusCode", 200, "data", map("uid", uid, "name", customer.get("name"),
                "phone", customer.get("phone"), "alt_info", customer.get("alt_info"))));
    }

    /** The customer who checked in with this phone; none for a phone no one gave. */
    private Object[] loginByPhone(Map<String, Object> body) {
        for (Map<String, Object> customer : customers.values()) {
            String phone = (String) customer.get("phone");
            if (!phone.isEmpty() && phone.equals(body.get("phone"))) {
                return ok(map("customer", map("uid", customer.get("uid"), "customer_name", customer.get("name"))));
            }
        }
        return error(404, "no customer with this phone");
    }

    /** Adds to the customer's cart; the same product with the same options adds up. Answers the whole cart. */
    @SuppressWarnings("unchecked")
    private Object[] addToCart(Map<String, Object> body) {
        String uid = (String) body.get("customer_uid");
        if (uid == null || !customers.containsKey(uid)) return error(404, "no such customer");
        Map<String, Object> product = null;
        for (Object p : (List<Object>) catalogue.get("products")) {
            if (((Map<String, Object>) p).get("uid").equals(body.get("product_id"))) product = (Map<String, Object>) p;
        }
        if (product == null) return error(404, "no such product");
        long quantity = ((Number) body.get("quantity")).longValue();
        if (quantity < 1) return error(400, "quantity below one");
        List<Map<String, Object>> cart = carts.computeIfAbsent(uid, u -> new ArrayList<>());
        synchronized (cart) {
            Map<String, Object> line = null;
            for (Map<String, Object> l : cart) {
                if (l.get("uid").equals(product.get("uid")) && Objects.equals(l.get("options"), body.get("options"))) line = l;
            }
            if (line == null) {
                line = new LinkedHashMap<>(product);
                line.put("quantity", 0L);
                line.put("options", body.get("options"));
                cart.add(line);
            }
            line.put("quantity", (Long) line.get("quantity") + quantity);
            return ok(map("statusCode", 200, "data", new ArrayList<>(cart), "message", ""));
        }
    }

    /** The methods for a known customer's items; none for an empty order. */
    private Object[] paymentMethods(Map<String, Object> body) {
        if (!customers.containsKey(Objects.toString(body.get("customer_id"), ""))) return error(404, "no such customer");
        Object items = body.get("items");
        boolean empty = !(items instanceof List) || ((List<?>) items).isEmpty();
        return ok(map("statusCode", 200, "message", empty ? "no items" : "", "data", empty ? new ArrayList<>() : catalogue.get("payment_methods")));
    }

    /** Prices the items over the catalogue and keeps the order, unpaid. */
    @SuppressWarnings("unchecked")
    private Object[] preOrder(Map<String, Object> body) {
        Object items = body.get("items");
        if (!(items instanceof List) || ((List<?>) items).isEmpty()) return error(400, "no items");
        double amount = 0;
        for (Object i : (List<Object>) items) {
            Map<String, Object> item = (Map<String, Object>) i;
            Map<String, Object> product = null;
            for (Object p : (List<Object>) catalogue.get("products")) {
                if (((Map<String, Object>) p).get("uid").equals(item.get("uid"))) product = (Map<String, Object>) p;
            }
            if (product == null) return error(404, "no such product");
            long quantity = ((Number) item.get("quantity")).longValue();
            if (quantity < 1) return error(400, "quantity below one");
            amount += ((Number) product.get("sell_price")).doubleValue() * quantity;
        }
        synchronized (orders) {
            String id = "o" + (orders.size() + 1);
            Map<String, Object> order = map("order_id", id, "order_code", String.format("DH%04d", orders.size() + 1),
                    "amount", Math.round(amount));
            orders.put(id, order);
            return ok(map("statusCode", 200, "message", "", "order_id", id, "order_code", order.get("order_code"),
                    "amount", order.get("amount"), "has_transaction", true));
        }
    }

    /** The payment state of an order: "4" paid, "1" unpaid (always, unless a test set payments through). */
    private Object[] orderStatus(Map<String, Object> body) {
        Map<String, Object> order = orders.get(Objects.toString(body.get("transaction_id"), ""));
        if (order == null) return error(404, "no such order");
        return ok(map("statusCode", 200, "status", paid ? "4" : "1",
                "order_id", order.get("order_id"), "order_code", order.get("order_code")));
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static Object[] ok(Object json) {
        return new Object[] {200, json};
    }

    private static Object[] error(int code, String message) {
        return new Object[] {code, map("statusCode", code, "message", message)};
    }

    @SuppressWarnings("unchecked")
    private void exchange(HttpExchange exchange) throws IOException {
        Object[] reply;
        try {
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, Object> json = body.length > 0 && body[0] == '{'
                    ? (Map<String, Object>) JSON.fromJson(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
            reply = route(exchange.getRequestMethod(), path, json);
        } catch (Exception e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        byte[] bytes = JSON.toJson(reply[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders((Integer) reply[0], bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
