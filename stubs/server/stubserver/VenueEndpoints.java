/*
 * The backend stand-in's Venue paths (see StubServer): venue types, the venues of a type (paged,
 * nearest first when the app sends its position), a venue's details with its pictures and the next
 * sale dates, and the slot grid of a venue and date. A slot is booked while an order holds it
 * (OrderEndpoints.create stores the slots as the order's goodFkid).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class VenueEndpoints {
    /** Details fields the app reads from venueEntity, all strings. */
    private static final String[] ENTITY_KEYS = {"venueId", "venueName", "venueDetail", "venueService", "busInfo",
            "subwayInfo", "contactNumber", "venueAddress", "longitude", "latitude", "orgCode", "saleForm",
            "maxSelectNum", "isCrossBuy", "reservationNotice"};
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    static void register(StubServer server) {
        server.on("api/venue/queryVenueTypeList.action", (request, state) -> {
            JsonObject body = new JsonObject();
            body.add("venueTypeList", state.seed("venue").get("types").deepCopy());
            return body;
        });
        server.on("api/venue/queryVenueList.action", (request, state) -> {
            String type = request.get("venueTypeCode");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement venue : state.seed("venue").getAsJsonArray("venues")) {
                if ("0".equals(type) || venue.getAsJsonObject().get("venueTypeCode").getAsString().equals(type)) {
                    found.add(venue.getAsJsonObject());
                }
            }
            if (request.get("longitude") != null && request.get("latitude") != null) {
                double lng = Double.parseDouble(request.get("longitude"));
                double lat = Double.parseDouble(request.get("latitude"));
                found.sort(Comparator.comparingDouble(v -> Math.hypot(
                        v.get("longitude").getAsDouble() - lng, v.get("latitude").getAsDouble() - lat)));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject venue : found) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"venueId", "venuePicPath", "venueName", "price", "venueAddress"}) {
                    row.add(key, venue.get(key));
                }
                rows.add(row);
            }
            JsonObject body = new JsonObject();
            body.add("venueEntityList", State.page(rows, request.get("pageNum"), request.get("pageSize")));
            return body;
        });
        server.on("api/venue/queryVenueDetails.action", (request, state) -> {
            JsonObject venue = venue(state, request.get("venueId"));
            JsonObject entity = new JsonObject();
            for (String key : ENTITY_KEYS) {
                entity.add(key, venue.get(key));
            }
            entity.addProperty("shareUrl", state.serverUrl + "venue/" + venue.get("venueId").getAsString());
            JsonArray dates = new JsonArray();
            if (!"1".equals(venue.get("saleForm").getAsString())) {
                for (String date : saleDates(state)) {
                    Calendar day = calendar(date);
                    JsonObject sale = new JsonObject();
                    sale.addProperty("saleDate", date);
                    sale.addProperty("saleDateYr", (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日");
                    sale.addProperty("week", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
                    sale.addProperty("isBook", hasFreeSlot(state, venue, date) ? "1" : "0");
                    dates.add(sale);
                }
            }
            JsonObject body = new JsonObject();
            body.add("venueEntity", entity);
            body.add("picMapList", venue.get("pictures").deepCopy());
            body.add("siteSellOrderList", dates);
            return body;
        });
        server.on("api/venue/queryBookVenue.action", (request, state) -> {
            JsonObject venue = venue(state, request.get("venueId"));
            String date = request.get("date");
            JsonObject schedule = schedule(state, venue);
            if (schedule == null || !saleDates(state).contains(date)) {
                return JsonNull.INSTANCE; // no bookable sites on this date
            }
            JsonObject map = new JsonObject();
            for (JsonArray site : grid(state, venue, date)) {
                map.add(site.get(0).getAsJsonObject().get("certainVenueName").getAsString(), site);
            }
            JsonObject body = new JsonObject();
            body.add("sellOrderMap", map);
            return body;
        });
    }

    static JsonObject venue(State state, String venueId) {
        for (JsonElement venue : state.seed("venue").getAsJsonArray("venues")) {
            if (venue.getAsJsonObject().get("venueId").getAsString().equals(venueId)) {
                return venue.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal("场馆不存在");
    }

    private static JsonObject schedule(State state, JsonObject venue) {
        JsonElement schedule = state.seed("venue").getAsJsonObject("schedules").get(venue.get("schedule").getAsString());
        return schedule == null ? null : schedule.getAsJsonObject();
    }

    /** Today and the following days, "yyyy-MM-dd". */
    private static List<String> saleDates(State state) {
        List<String> dates = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < state.seed("venue").get("saleDays").getAsInt(); i++) {
            dates.add(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    private static Calendar calendar(String date) {
        String[] parts = date.split("-");
        Calendar day = Calendar.getInstance();
        day.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        return day;
    }

    /** The venue's sites on a date, each its slots in time order; a slot an order holds is booked ("1"). */
    private static List<JsonArray> grid(State state, JsonObject venue, String date) {
        List<JsonArray> sites = new ArrayList<>();
        JsonObject schedule = schedule(state, venue);
        JsonArray names = schedule.getAsJsonArray("sites");
        String venueId = venue.get("venueId").getAsString();
        for (int s = 0; s < names.size(); s++) {
            JsonArray slots = new JsonArray();
            JsonArray times = schedule.getAsJsonArray("slots");
            for (int t = 0; t < times.size(); t++) {
                JsonObject slot = times.get(t).getAsJsonObject().deepCopy();
                String id = venueId + "-" + date + "-" + s + "-" + t;
                slot.addProperty("certainVenueName", names.get(s).getAsString());
                slot.addProperty("sellOrderMxId", id);
                slot.addProperty("venueSaleId", venueId + "-" + date);
                slot.addProperty("goodId", venueId + "-S" + s);
                slot.addProperty("goodType", "1");
                slot.addProperty("isBook", held(state, id) ? "1" : "0");
                slots.add(slot);
            }
            sites.add(slots);
        }
        return sites;
    }

    private static boolean hasFreeSlot(State state, JsonObject venue, String date) {
        if (schedule(state, venue) == null) {
            return false;
        }
        for (JsonArray site : grid(state, venue, date)) {
            for (JsonElement slot : site) {
                if (!"1".equals(slot.getAsJsonObject().get("isBook").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether an order holds the slot: one not closed ("6") or refunded ("10"), and if unpaid, not past its deadline. */
    private static boolean held(State state, String sellOrderMxId) {
        for (JsonObject order : state.orders) {
            String status = order.get("orderStatus").getAsString();
            if ("6".equals(status) || "10".equals(status)
                    || "1".equals(status) && order.get("payDeadline").getAsLong() < System.currentTimeMillis()) {
                continue;
            }
            for (JsonElement good : order.getAsJsonArray("goodOrderList")) {
                JsonElement fkid = good.getAsJsonObject().get("goodFkid");
                if (fkid != null && sellOrderMxId.equals(fkid.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
