/*
 * The backend stand-in's orders and payment (see StubServer): every kind of order is made here,
 * unpaid, with a pay deadline; billing answers unpaid unless test code switched it to paid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

class OrderEndpoints {
    /** Seconds an unpaid order may wait for its payment. */
    static final int PAY_SECONDS = 15 * 60;

    /** The merchant key that signs WeChat pay requests; it never leaves the server. */
    private static final String MERCHANT_KEY = "stub-key";

    /** WeChat's MD5 sign of a pay request: its fields in name order, then the merchant key. */
    static String wechatSign(JsonObject body) {
        String text = "appid=" + body.get("appid").getAsString() + "&noncestr=" + body.get("noncestr").getAsString()
                + "&package=" + body.get("packages").getAsString() + "&partnerid=" + body.get("partnerid").getAsString()
                + "&prepayid=" + body.get("prepayid").getAsString() + "&timestamp=" + body.get("timestamp").getAsString()
                + "&key=" + MERCHANT_KEY;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(StubServer server) {
        server.on("api/orderApp/createOrder.action", (request, state) -> {
            JsonObject user = state.user(request);
            JsonObject order = request.json.deepCopy();
            order.addProperty("userId", user.get("userId").getAsString());
            if (!order.has("goodOrderList")) {
                order.add("goodOrderList", new JsonArray());
            }
            return payInfo(state, create(state, order));
        });
        server.on("api/public/order/payType.action", (request, state) -> payInfo(state, order(state, request.get("bookNumber"))));
        server.on("api/common/order/countDown.action", (request, state) -> {
            JsonObject order = order(state, request.get("bookNumber"));
            JsonObject body = new JsonObject();
            // An order that no longer waits for payment has no time left to pay.
            long left = !"1".equals(order.get("orderStatus").getAsString()) ? -1
                    : (order.get("payDeadline").getAsLong() - System.currentTimeMillis()) / 1000;
            body.addProperty("count", String.valueOf(left));
            return body;
        });
        server.on("api/paymentApp/paymentOrder.action", (request, state) -> {
            JsonObject order = unpaid(state, request.get("bookNumber"));
            JsonObject body = new JsonObject();
            String amount = order.get("totalCutAmount").getAsString();
            body.addProperty("payTn", "out_trade_no=" + order.get("bookNumber").getAsString() + "&total_amount=" + amount);
            body.addProperty("actualMoney", amount);
            body.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            body.addProperty("noncestr", state.nextId("N"));
            body.addProperty("prepayid", state.nextId("WX"));
            body.addProperty("partnerid", "stub-partner");
            body.addProperty("packages", "Sign=WXPay");
            body.addProperty("appid", "stub-app");
            body.addProperty("sign", wechatSign(body));
            return body;
        });
        server.on("api/orderApp/otherPayCheck.action", (request, state) -> {
            JsonObject order = unpaid(state, request.get("orderId"));
            if (!state.billingPaid) {
                throw new StubServer.Refusal("支付失败，请稍后重试");
            }
            order.addProperty("orderStatus", "2");
            return null;
        });
        server.on("api/public/order/deleteOrder.action", (request, state) -> {
            state.orders.remove(unpaid(state, request.get("bookNumber")));
            return null;
        });
        server.on("api/public/order/orderInfo.action", (request, state) -> {
            // The order with the buyer's phone and, for a venue order, the venue's address and phone.
            JsonObject order = order(state, request.get("bookNumber")).deepCopy();
            order.add("receiptPhoneNumber", orderer(state, order).get("phoneNumber"));
            if ("1".equals(CardEndpoints.paySource(order))) {
                for (JsonElement venue : state.seed("venue").getAsJsonArray("venues")) {
                    if (venue.getAsJsonObject().get("venueId").equals(order.get("sourceFkId"))) {
                        order.add("sourceAddress", venue.getAsJsonObject().get("venueAddress"));
                        order.add("sourcePhoneNumber", venue.getAsJsonObject().get("contactNumber"));
                    }
                }
            }
            return order;
        });
        server.on("api/public/getRefuncMoney.action", (request, state) -> {
            JsonObject order = order(state, request.get("bookNumber"));
            JsonObject body = new JsonObject();
            body.addProperty("refundMoney", order.get("totalCutAmount").getAsString());
            return body;
        });
        server.on("api/public/order/askRefund.action", (request, state) -> {
            JsonObject order = order(state, request.get("bookNumber"));
            if (!"2".equals(order.get("orderStatus").getAsString())) {
                throw new StubServer.Refusal("该订单不能退款");
            }
            order.addProperty("orderStatus", "7");
            return null;
        });
    }

    /** Stores a new unpaid order under a new bookNumber, with its pay deadline and its date. */
    static JsonObject create(State state, JsonObject order) {
        order.addProperty("bookNumber", state.nextId("B"));
        order.addProperty("orderStatus", "1");
        order.addProperty("bookDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        order.addProperty("payDeadline", System.currentTimeMillis() + PAY_SECONDS * 1000L);
        if (!order.has("totalCutAmount")) {
            order.add("totalCutAmount", order.get("totalAmount"));
        }
        state.orders.add(order);
        return order;
    }

    /** What the pay screen needs of an order: its number, amount and the pay types and coupons. */
    static JsonObject payInfo(State state, JsonObject order) {
        JsonObject body = new JsonObject();
        body.addProperty("bookNumber", order.get("bookNumber").getAsString());
        body.add("totalAmount", order.get("totalCutAmount"));
        body.addProperty("orgCode", order.has("orgCode") ? order.get("orgCode").getAsString() : "");
        body.addProperty("haveBody", "0");
        body.addProperty("takeGoodsAddress", "");
        body.add("payTypeList", payTypes(state, orderer(state, order)));
        body.add("couponList", state.seed("order").get("couponList").deepCopy());
        return body;
    }

    /** The seed's pay types; the member card's balance is that of the user's stored-value card, "" without one. */
    static JsonArray payTypes(State state, JsonObject user) {
        String balance = "";
        for (JsonObject card : CardEndpoints.cards(state, user)) {
            String type = card.get("cardType").getAsString();
            if ("1".equals(type) || "2".equals(type)) {
                balance = card.get("balance").getAsString();
                break;
            }
        }
        JsonArray payTypes = state.seed("order").getAsJsonArray("payTypeList").deepCopy();
        for (JsonElement payType : payTypes) {
            if ("6".equals(payType.getAsJsonObject().get("payType").getAsString())) {
                payType.getAsJsonObject().addProperty("remainNum", balance);
            }
        }
        return payTypes;
    }

    /** The user who made the order. */
    static JsonObject orderer(State state, JsonObject order) {
        for (JsonObject user : state.users.values()) {
            if (user.get("userId").equals(order.get("userId"))) {
                return user;
            }
        }
        throw new StubServer.Refusal("用户不存在");
    }

    static JsonObject order(State state, String bookNumber) {
        for (JsonObject order : state.orders) {
            if (order.get("bookNumber").getAsString().equals(bookNumber)) {
                return order;
            }
        }
        throw new StubServer.Refusal("订单不存在");
    }

    static JsonObject unpaid(State state, String bookNumber) {
        JsonObject order = order(state, bookNumber);
        if (!"1".equals(order.get("orderStatus").getAsString())) {
            throw new StubServer.Refusal("订单已支付或已关闭");
        }
        return order;
    }

    /** The user's orders, newest first. */
    static JsonArray ofUser(State state, JsonObject user) {
        JsonArray mine = new JsonArray();
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            JsonElement userId = state.orders.get(i).get("userId");
            if (userId != null && userId.getAsString().equals(user.get("userId").getAsString())) {
                mine.add(state.orders.get(i));
            }
        }
        return mine;
    }
}
