/*
 * The backend stand-in's Parking paths (see StubServer): the user's bound cars, the fees due for
 * those of them standing in the car park (entries seeded as minutes before the start, charged by
 * the started hour at the seed's rate), the parking order that pays one (made unpaid through
 * OrderEndpoints, paid only through billing) and the records of the paid ones.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class ParkingEndpoints {

    static void register(StubServer server) {
        JsonObject seed = server.state().seed("parking");
        long start = System.currentTimeMillis();
        JsonArray entries = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            entry.addProperty("enteringMillis", start - entry.get("minutesAgo").getAsLong() * 60000L);
            entries.add(entry);
        }

        server.on("api/park/myCars/queryMyCarList.action", (request, state) -> {
            JsonObject body = new JsonObject();
            body.add("myCarList", cars(state, user(request, state)));
            return body;
        });
        server.on("api/park/addLicensePlate.action", (request, state) -> {
            JsonArray cars = cars(state, user(request, state));
            String plate = request.get("licensePlate");
            if (plate == null || plate.isEmpty()) {
                throw new StubServer.Refusal("请输入车牌号码");
            }
            if (car(cars, plate) != null) {
                throw new StubServer.Refusal("该车辆已绑定");
            }
            JsonObject car = new JsonObject();
            car.addProperty("licensePlate", plate);
            car.addProperty("licensePlateColor", request.get("licensePlateColor"));
            cars.add(car);
            return null;
        });
        server.on("api/park/unbindLicensePlate.action", (request, state) -> {
            JsonArray cars = cars(state, user(request, state));
            JsonObject car = car(cars, request.get("licensePlate"));
            if (car == null) {
                throw new StubServer.Refusal("未找到该车辆");
            }
            cars.remove(car);
            return null;
        });
        server.on("api/park/queryParkingFees.action", (request, state) -> {
            JsonArray cars = cars(state, user(request, state));
            JsonArray due = new JsonArray();
            for (JsonElement element : entries) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject car = car(cars, entry.get("licensePlate").getAsString());
                if (car != null && !paid(state, entry)) {
                    JsonObject row = new JsonObject();
                    row.add("licensePlate", entry.get("licensePlate"));
                    row.add("carType", car.get("licensePlateColor"));
                    row.add("orderNo", entry.get("orderNo"));
                    row.addProperty("enteringTime", time(entry.get("enteringMillis").getAsLong()));
                    due.add(row);
                }
            }
            JsonObject body = new JsonObject();
            body.add("parkingFeesList", due);
            return body;
        });
        server.on("api/park/getParkOrder.action", (request, state) -> {
            JsonObject user = state.user(request);
            JsonObject entry = null;
            for (JsonElement element : entries) {
                if (element.getAsJsonObject().get("orderNo").getAsString().equals(request.get("orderNo"))) {
                    entry = element.getAsJsonObject();
                }
            }
            if (entry == null || !entry.get("licensePlate").getAsString().equals(request.get("carNumber"))) {
                throw new StubServer.Refusal("未找到停车记录");
            }
            if (paid(state, entry)) {
                throw new StubServer.Refusal("该停车费已缴纳");
            }
            long now = System.currentTimeMillis();
            long minutes = (now - entry.get("enteringMillis").getAsLong()) / 60000L;
            long hours = Math.max(1, (minutes + 59) / 60);
            String fee = String.format(Locale.US, "%.2f", hours * seed.get("feePerHour").getAsDouble());
            String parkTime = minutes / 60 + "小时" + minutes % 60 + "分钟";

            JsonObject order = new JsonObject();
            order.addProperty("userId", user.get("userId").getAsString());
            order.add("goodOrderList", new JsonArray());
            order.addProperty("paySource", "10");
            order.add("sourceFkId", entry.get("orderNo"));
            order.addProperty("sourceName", "停车缴费 " + request.get("carNumber"));
            order.addProperty("orgCode", "");
            order.addProperty("totalAmount", fee);
            order.addProperty("licensePlate", request.get("carNumber"));
            order.addProperty("carType", request.get("carType"));
            order.addProperty("enteringTime", time(entry.get("enteringMillis").getAsLong()));
            order.addProperty("outTime", time(now));
            order.addProperty("parkingTime", parkTime);
            OrderEndpoints.create(state, order);

            JsonObject body = new JsonObject();
            body.add("enterTime", order.get("enteringTime"));
            body.addProperty("parkTime", parkTime);
            body.addProperty("payStartTime", time(now));
            body.addProperty("payEndTime", time(now + OrderEndpoints.PAY_SECONDS * 1000L));
            body.addProperty("payFee", fee);
            body.add("orderNumber", order.get("bookNumber"));
            body.add("payTypeList", OrderEndpoints.payTypes(state, user));
            return body;
        });
        server.on("api/park/queryPaymentRecords.action", (request, state) -> {
            JsonArray records = new JsonArray();
            for (JsonElement element : OrderEndpoints.ofUser(state, user(request, state))) {
                JsonObject order = element.getAsJsonObject();
                if (order.has("paySource") && "10".equals(order.get("paySource").getAsString())
                        && "2".equals(order.get("orderStatus").getAsString())) {
                    JsonObject record = new JsonObject();
                    record.add("recordId", order.get("bookNumber"));
                    record.add("licensePlate", order.get("licensePlate"));
                    record.add("enteringTime", order.get("enteringTime"));
                    record.add("outTime", order.get("outTime"));
                    record.add("parkingTime", order.get("parkingTime"));
                    record.add("parkingFees", order.get("totalAmount"));
                    records.add(record);
                }
            }
            JsonObject body = new JsonObject();
            body.add("paymentRecordListModel", records);
            return body;
        });
    }

    /** The user the request names; its phoneNumber must be that user's. */
    private static JsonObject user(StubServer.Request request, State state) {
        JsonObject user = state.user(request);
        if (!user.get("phoneNumber").getAsString().equals(request.get("phoneNumber"))) {
            throw new StubServer.Refusal("用户信息有误");
        }
        return user;
    }

    /** The user's bound cars, at first those the seed gives their phone number. */
    private static JsonArray cars(State state, JsonObject user) {
        if (!user.has("cars")) {
            JsonElement seeded = state.seed("parking").getAsJsonObject("cars").get(user.get("phoneNumber").getAsString());
            user.add("cars", seeded == null ? new JsonArray() : seeded.deepCopy());
        }
        return user.getAsJsonArray("cars");
    }

    private static JsonObject car(JsonArray cars, String plate) {
        for (JsonElement car : cars) {
            if (car.getAsJsonObject().get("licensePlate").getAsString().equals(plate)) {
                return car.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether a parking order of this stay has been paid. */
    private static boolean paid(State state, JsonObject entry) {
        for (JsonObject order : state.orders) {
            if (order.has("paySource") && "10".equals(order.get("paySource").getAsString())
                    && entry.get("orderNo").equals(order.get("sourceFkId"))
                    && "2".equals(order.get("orderStatus").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }
}
