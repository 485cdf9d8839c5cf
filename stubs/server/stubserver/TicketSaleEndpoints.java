/*
 * The backend stand-in's TicketSale paths (see StubServer): the tickets and membership cards on
 * sale (paged, sorted and filtered by module and card type), the packages of a card, the member's
 * real-name data, whether the user holds a paid card for a card or venue (haveUsufruct) and the
 * member notice page.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class TicketSaleEndpoints {

    static void register(StubServer server) {
        // The notice page MemberInformationActivity links to, a placeholder page like the seed's.
        server.state().files.put("api/gkxz.html", server.state().file("html/gkxz.html"));
        server.on("api/ticketSale/queryMembershipCardList.action", (request, state) -> {
            JsonObject seed = state.seed("ticketSale");
            // Codes the seed doesn't know (the app sends the placeholders "priceSortCode" and
            // "cardTypeCode") filter and sort nothing.
            String cardTypeCode = known(seed.getAsJsonArray("cardTypeList"), "cardTypeCode", request.get("cardTypeCode"));
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement element : seed.getAsJsonArray("cardList")) {
                JsonObject card = element.getAsJsonObject();
                if (card.get("moduleType").getAsString().equals(request.get("moudleType"))
                        && (cardTypeCode == null || cardTypeCode.equals(card.get("cardTypeCode").getAsString()))) {
                    cards.add(card);
                }
            }
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(card -> card.get("price").getAsDouble());
            String priceSortCode = request.get("priceSortCode");
            if ("1".equals(priceSortCode)) {
                cards.sort(byPrice);
            } else if ("2".equals(priceSortCode)) {
                cards.sort(byPrice.reversed());
            }
            JsonObject body = new JsonObject();
            body.add("priceSortList", seed.get("priceSortList").deepCopy());
            body.add("cardTypeList", seed.get("cardTypeList").deepCopy());
            body.add("cardList", State.page(cards, request.get("pageNum"), request.get("pageSize")));
            return body;
        });
        server.on("api/ticketSale/querySaleCardPriceList.action", (request, state) -> {
            JsonArray goods = new JsonArray();
            for (JsonElement good : state.seed("ticketSale").getAsJsonArray("saleCardPriceList")) {
                if (good.getAsJsonObject().get("cardId").getAsString().equals(request.get("cardId"))) {
                    goods.add(good.deepCopy());
                }
            }
            JsonObject body = new JsonObject();
            body.add("saleCardPriceList", goods);
            return body;
        });
        server.on("api/ticketSale/submitMemberInfo.action", (request, state) -> {
            JsonObject user = state.user(request);
            user.addProperty("name", request.get("userName"));
            user.addProperty("sex", request.get("sex"));
            user.addProperty("IDcard", request.get("identityCard"));
            user.addProperty("userPicPath", request.get("picPath"));
            return null;
        });
        // "1" once the user has paid for a membership card (paySource "2") that serves what is
        // asked, else "0": a card (paySource "2", the card's details) by an order of that card, a
        // venue (paySource "1", the booking screen) by a card of the venue's organisation.
        server.on("api/public/haveUsufruct.action", (request, state) -> {
            boolean venue = "1".equals(request.get("paySource"));
            String key = venue ? "orgCode" : "sourceFkId";
            JsonElement asked = venue ? VenueEndpoints.venue(state, request.get("sourceFkId")).get("orgCode")
                    : "2".equals(request.get("paySource")) ? request.json.get("sourceFkId") : null;
            String haveUsufruct = "0";
            for (JsonElement order : OrderEndpoints.ofUser(state, state.user(request))) {
                JsonObject paid = order.getAsJsonObject();
                if (paid.has("paySource") && "2".equals(paid.get("paySource").getAsString())
                        && "2".equals(paid.get("orderStatus").getAsString())
                        && asked != null && asked.equals(paid.get(key))) {
                    haveUsufruct = "1";
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("haveUsufruct", haveUsufruct);
            return body;
        });
    }

    /** The code if the list holds an entry with it, else null. */
    private static String known(JsonArray list, String key, String code) {
        for (JsonElement entry : list) {
            if (entry.getAsJsonObject().get(key).getAsString().equals(code)) {
                return code;
            }
        }
        return null;
    }
}
