/*
 * The backend stand-in's Card paths: my orders, card package, recharge, bind and loss report,
 * member centre, coupons, the mine tab's counts and feedback (see StubServer). The membership cards
 * that exist, the recharge gifts and packages, the member levels and the coupons come from the
 * seed's "card" block;
 * a user's bound and lost cards and feedback are kept on the user. A user's cards are the bound ones
 * and those bought on the ticket sale screens; a card's balance is its own plus the credit of its
 * paid recharge orders (paySource "14"). Tickets are the paid bulk purchases (paySource "3").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

class CardEndpoints {
    /** Growth value a member level spans. */
    static final int LEVEL_WIDTH = 1000;
    /** Order statuses of each my-orders tab (showFlag 1..4); tab 0 is every order. */
    static final List<List<String>> TABS = Arrays.asList(Arrays.asList("1"), Arrays.asList("2", "12"),
            Arrays.asList("4"), Arrays.asList("7", "8", "9", "10"));
    /** Statuses of an order that was paid and not refunded. */
    static final List<String> PAID = Arrays.asList("2", "3", "4", "5", "11", "12");

    static void register(StubServer server) {
        server.state().files.put("html/grade_rule.html",
                server.state().seed("card").get("ruleHtml").getAsString().getBytes(StandardCharsets.UTF_8));
        server.on("api/mine/myOrdersList.action", (request, state) -> {
            String flag = request.get("showFlag");
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement order : OrderEndpoints.ofUser(state, state.user(request))) {
                if ("0".equals(flag) || TABS.get(Integer.parseInt(flag) - 1).contains(status(order.getAsJsonObject()))) {
                    shown.add(order.getAsJsonObject());
                }
            }
            JsonObject body = new JsonObject();
            body.add("myOrdersList", State.page(shown, request.get("pageNum"), request.get("pageSize")));
            return body;
        });
        server.on("api/mine/queryMyCardPackageList.action", (request, state) -> {
            JsonObject user = state.user(request);
            if (!user.has("IDcard") || user.get("IDcard").getAsString().isEmpty()) {
                throw new StubServer.Refusal("请先完成实名认证");
            }
            JsonObject body = new JsonObject();
            List<JsonObject> rows = "2".equals(request.get("cardType")) ? tickets(state, user) : cards(state, user);
            body.add("myCardPackageList", State.page(rows, request.get("pageNum"), request.get("pageSize")));
            return body;
        });
        server.on("api/orderApp/queryRechargeMoneyForApp.action", (request, state) -> {
            JsonObject card = myCard(state, state.user(request), request.get("memberChipCardId"));
            String type = card.get("cardType").getAsString();
            JsonObject body = new JsonObject();
            body.addProperty("memberCardType", type);
            body.add("orgCode", card.get("orgCode"));
            if ("3".equals(type) || "4".equals(type)) {
                body.add("conditionList", state.seed("card").getAsJsonObject("packages").get(type).deepCopy());
            } else {
                int money = money(request.get("rechargeMoney"));
                body.addProperty("rechargeMoney", String.valueOf(money));
                body.addProperty("receivableMoney", String.valueOf(money));
                body.addProperty("toCardMoney", String.valueOf(money + gift(state, money)));
            }
            return body;
        });
        server.on("api/orderApp/buyRechargeMoneyForApp.action", (request, state) -> {
            JsonObject user = state.user(request);
            JsonObject card = myCard(state, user, request.get("memberChipCardId"));
            String type = card.get("cardType").getAsString();
            JsonObject good = new JsonObject();
            int price;
            int credit;
            if ("3".equals(type) || "4".equals(type)) {
                JsonObject pack = null;
                for (JsonElement each : state.seed("card").getAsJsonObject("packages").getAsJsonArray(type)) {
                    if (each.getAsJsonObject().get("goodId").getAsString().equals(request.get("goodId"))) {
                        pack = each.getAsJsonObject();
                    }
                }
                if (pack == null) {
                    throw new StubServer.Refusal("请先选择一个商品");
                }
                price = pack.get("price").getAsInt();
                credit = pack.get("amount").getAsInt();
                good.add("goodId", pack.get("goodId"));
                good.add("goodName", pack.get("goodName"));
            } else {
                price = money(request.get("rechargeMoney"));
                credit = price + gift(state, price);
                good.addProperty("goodName", "充值" + price + "元，到账" + credit + "元");
            }
            good.addProperty("goodType", type);
            good.addProperty("goodPrice", String.valueOf(price));
            good.addProperty("goodCount", "1");
            good.addProperty("goodDescribeFirst", card.get("cardId").getAsString());
            JsonArray goods = new JsonArray();
            goods.add(good);
            JsonObject order = new JsonObject();
            order.add("userId", user.get("userId"));
            order.addProperty("paySource", "14");
            order.add("sourceFkId", card.get("cardId"));
            order.add("sourceName", card.get("cardName"));
            order.add("sourcePicture", card.get("picPath"));
            order.add("orgCode", card.get("orgCode"));
            for (String key : state.seed("card").getAsJsonObject("service").keySet()) {
                order.add(key, state.seed("card").getAsJsonObject("service").get(key));
            }
            order.addProperty("totalAmount", String.valueOf(price));
            order.addProperty("rechargeCredit", credit);
            order.add("goodOrderList", goods);
            return OrderEndpoints.payInfo(state, OrderEndpoints.create(state, order));
        });
        server.on("api/mine/bindMembershipCard.action", (request, state) -> {
            JsonObject user = byPhone(state, request.get("phoneNumber"));
            String cardId = request.get("membershipCardId").trim();
            seedCard(state, cardId);
            for (JsonObject other : state.users.values()) {
                if (other.has("boundCards") && other.getAsJsonObject("boundCards").has(cardId)) {
                    throw new StubServer.Refusal("该会员卡已被绑定");
                }
            }
            if (!user.has("boundCards")) {
                user.add("boundCards", new JsonObject());
            }
            user.getAsJsonObject("boundCards").addProperty(cardId, today());
            return null;
        });
        server.on("api/mine/reportTheLoss.action", (request, state) -> {
            JsonObject user = byPhone(state, request.get("phoneNumber"));
            myCard(state, user, request.get("membershipCardId"));
            if (!user.has("lostCards")) {
                user.add("lostCards", new JsonArray());
            }
            user.getAsJsonArray("lostCards").add(request.get("membershipCardId"));
            return null;
        });
        server.on("api/mine/membershipCenter.action", (request, state) -> {
            int growth = growth(state, state.user(request));
            int index = level(state, growth);
            JsonObject body = state.seed("card").getAsJsonArray("levels").get(index).getAsJsonObject().deepCopy();
            int current = growth - index * LEVEL_WIDTH;
            body.addProperty("growthValue", String.valueOf(LEVEL_WIDTH));
            body.addProperty("currentValue", String.valueOf(current));
            body.addProperty("upValue", String.valueOf(Math.max(LEVEL_WIDTH - current, 0)));
            body.addProperty("userIntegral", String.valueOf(growth));
            body.addProperty("ruleHtmlPath", state.serverUrl + "html/grade_rule.html");
            return body;
        });
        server.on("api/mine/queryMyCouponList.action", (request, state) -> {
            state.user(request);
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonElement coupon : state.seed("card").getAsJsonArray("coupons")) {
                if (coupon.getAsJsonObject().get("state").getAsString().equals(request.get("type"))) {
                    coupons.add(coupon.getAsJsonObject());
                }
            }
            JsonObject body = new JsonObject();
            body.add("myCouponListModel", State.page(coupons, request.get("pageNum"), request.get("pageSize")));
            return body;
        });
        server.on("api/mine/sendFeedback.action", (request, state) -> {
            JsonObject user = state.user(request);
            String content = request.get("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Refusal("请输入反馈内容");
            }
            if (!user.has("feedback")) {
                user.add("feedback", new JsonArray());
            }
            user.getAsJsonArray("feedback").add(content);
            return null;
        });
        server.on("api/mine/userExtendInfo.action", (request, state) -> {
            // The mine tab's counts: member level, orders by state, cards and usable coupons.
            JsonObject user = state.user(request);
            JsonObject level = state.seed("card").getAsJsonArray("levels").get(level(state, growth(state, user))).getAsJsonObject();
            int toPay = 0;
            int toEvaluate = 0;
            for (JsonElement order : OrderEndpoints.ofUser(state, user)) {
                toPay += "1".equals(status(order.getAsJsonObject())) ? 1 : 0;
                toEvaluate += "4".equals(status(order.getAsJsonObject())) ? 1 : 0;
            }
            int coupons = 0;
            for (JsonElement coupon : state.seed("card").getAsJsonArray("coupons")) {
                coupons += "0".equals(coupon.getAsJsonObject().get("state").getAsString()) ? 1 : 0;
            }
            JsonObject body = new JsonObject();
            body.addProperty("userType", "1");
            body.add("leaguerNum", user.get("userId"));
            body.add("leaguerRank", level.get("leaguerRank"));
            body.addProperty("leaguerPicPath", state.serverUrl + "img/leaguer_" + level.get("leaguerRank").getAsString() + ".png");
            body.addProperty("leaguerTitle", state.serverUrl + "img/leaguer_title_" + level.get("leaguerRank").getAsString() + ".png");
            body.addProperty("shoppingCartNum", "0");
            body.addProperty("toBePaymentNum", String.valueOf(toPay));
            body.addProperty("toBeShippedNum", "0");
            body.addProperty("toBeReceiptNum", "0");
            body.addProperty("toBeEvaluateNum", String.valueOf(toEvaluate));
            body.addProperty("cardPackageNum", String.valueOf(cards(state, user).size()));
            body.addProperty("couponNum", String.valueOf(coupons));
            return body;
        });
    }

    /** Growth value: the money of the user's paid orders. */
    static int growth(State state, JsonObject user) {
        int growth = 0;
        for (JsonElement order : OrderEndpoints.ofUser(state, user)) {
            if (PAID.contains(status(order.getAsJsonObject()))) {
                growth += (int) Double.parseDouble(order.getAsJsonObject().get("totalCutAmount").getAsString());
            }
        }
        return growth;
    }

    /** The index of the seed's member level a growth value reaches. */
    static int level(State state, int growth) {
        return Math.min(growth / LEVEL_WIDTH, state.seed("card").getAsJsonArray("levels").size() - 1);
    }

    static String status(JsonObject order) {
        return order.get("orderStatus").getAsString();
    }

    static String paySource(JsonObject order) {
        return order.has("paySource") ? order.get("paySource").getAsString() : "";
    }

    /**
     * The user's cards that are not reported lost: the bound ones and the ones bought on the
     * ticket sale screens (paid paySource "2" orders, numbered by their order), with their balance
     * after paid recharges.
     */
    static List<JsonObject> cards(State state, JsonObject user) {
        List<JsonObject> cards = new ArrayList<>();
        JsonArray orders = OrderEndpoints.ofUser(state, user);
        if (user.has("boundCards")) {
            for (String cardId : user.getAsJsonObject("boundCards").keySet()) {
                JsonObject card = seedCard(state, cardId).deepCopy();
                card.add("purchaseDate", user.getAsJsonObject("boundCards").get(cardId));
                cards.add(card);
            }
        }
        for (JsonElement each : orders) {
            if ("2".equals(paySource(each.getAsJsonObject())) && PAID.contains(status(each.getAsJsonObject()))) {
                cards.add(bought(state, each.getAsJsonObject()));
            }
        }
        JsonArray lost = user.has("lostCards") ? user.getAsJsonArray("lostCards") : new JsonArray();
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject card : cards) {
            if (lost.contains(card.get("cardId"))) {
                continue;
            }
            int credit = 0;
            for (JsonElement each : orders) {
                JsonObject order = each.getAsJsonObject();
                if ("14".equals(paySource(order)) && card.get("cardId").equals(order.get("sourceFkId"))
                        && PAID.contains(status(order))) {
                    credit += order.get("rechargeCredit").getAsInt();
                }
            }
            card.addProperty("balance", String.valueOf(card.get("balance").getAsInt() + credit));
            if (card.has("ClosingDate")) {
                card.addProperty("ClosingDate", plusDays(card.get("ClosingDate").getAsString(), credit));
            }
            kept.add(card);
        }
        return kept;
    }

    /** A card bought on the ticket sale screens: its good's amount (money, times or days) is its balance. */
    static JsonObject bought(State state, JsonObject order) {
        JsonObject good = order.getAsJsonArray("goodOrderList").get(0).getAsJsonObject();
        JsonObject card = new JsonObject();
        card.add("cardId", order.get("bookNumber"));
        card.add("cardName", order.get("sourceName"));
        card.add("cardType", good.get("goodType"));
        card.add("orgCode", order.get("orgCode"));
        card.addProperty("purchaseDate", order.get("bookDate").getAsString().substring(0, 10));
        for (JsonElement sale : state.seed("ticketSale").getAsJsonArray("saleCardPriceList")) {
            if (sale.getAsJsonObject().get("goodId").equals(good.get("goodId"))) {
                card.addProperty("balance", (int) sale.getAsJsonObject().get("originalPrice").getAsDouble());
            }
        }
        for (JsonElement sale : state.seed("ticketSale").getAsJsonArray("cardList")) {
            if (sale.getAsJsonObject().get("cardId").equals(order.get("sourceFkId"))) {
                card.add("picPath", sale.getAsJsonObject().get("cardPicPath"));
            }
        }
        if ("4".equals(good.get("goodType").getAsString())) {
            card.addProperty("ClosingDate", plusDays(card.get("purchaseDate").getAsString(), card.get("balance").getAsInt()));
        }
        return card;
    }

    /** The user's paid bulk tickets (paySource "3"), one row per order. */
    static List<JsonObject> tickets(State state, JsonObject user) {
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonElement each : OrderEndpoints.ofUser(state, user)) {
            JsonObject order = each.getAsJsonObject();
            if ("3".equals(paySource(order)) && "2".equals(status(order))) {
                JsonObject ticket = new JsonObject();
                ticket.add("cardId", order.get("bookNumber"));
                ticket.add("cardName", order.get("sourceName"));
                ticket.add("picPath", order.get("sourcePicture"));
                ticket.addProperty("cardType", "2");
                ticket.add("purchaseDate", order.get("bookDate"));
                tickets.add(ticket);
            }
        }
        return tickets;
    }

    static JsonObject myCard(State state, JsonObject user, String cardId) {
        for (JsonObject card : cards(state, user)) {
            if (card.get("cardId").getAsString().equals(cardId)) {
                return card;
            }
        }
        throw new StubServer.Refusal("未找到该会员卡");
    }

    static JsonObject seedCard(State state, String cardId) {
        for (JsonElement card : state.seed("card").getAsJsonArray("cards")) {
            if (card.getAsJsonObject().get("cardId").getAsString().equals(cardId)) {
                return card.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal("会员卡号不存在");
    }

    static JsonObject byPhone(State state, String phone) {
        JsonObject user = state.users.get(phone);
        if (user == null) {
            throw new StubServer.Refusal("该账号未注册");
        }
        return user;
    }

    static int money(String text) {
        try {
            int money = Integer.parseInt(text);
            if (money > 0) {
                return money;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new StubServer.Refusal("请输入正确的充值金额");
    }

    /** The gift of the highest recharge rule the amount reaches. */
    static int gift(State state, int money) {
        int gift = 0;
        for (JsonElement rule : state.seed("card").getAsJsonArray("rechargeGifts")) {
            if (money >= rule.getAsJsonObject().get("minMoney").getAsInt()) {
                gift = rule.getAsJsonObject().get("giveMoney").getAsInt();
            }
        }
        return gift;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String plusDays(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }
}
