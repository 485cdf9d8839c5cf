/*
 * The backend stand-in's Train paths (see StubServer): training programs, their trainings (paged),
 * one training's details with its pictures and bookable start dates and time slots, its coaches, a
 * coach's profile, class appointments, the class times of a day and the user's own trainings.
 * Sign-up orders go through api/orderApp/createOrder.action (OrderEndpoints). The data is the
 * "train" block of seed.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class TrainEndpoints {
    /** The keys of a training that its details answer carries as "trainEntity". */
    private static final String[] ENTITY_KEYS = {"trainId", "trainName", "isPublic", "privateNumber", "protocolUrl",
            "orgCode", "goodId", "goodType", "trainingCost", "minAge", "maxAge", "beginDateList"};
    /** The keys of a coach that the coach profile answer carries as "coachEntityModel". */
    private static final String[] COACH_KEYS = {"coachId", "coachName", "coachPicPath", "sex", "age", "coachingYears",
            "trainTime", "trainAddress", "teachingContent", "summary"};

    static void register(StubServer server) {
        // Class appointments made on this server: user, training, date and time slot.
        final List<JsonObject> appointments = new ArrayList<>();

        server.on("api/trainApp/queryTrainProgramList.action", (request, state) -> {
            JsonObject body = new JsonObject();
            body.add("trainProgramList", state.seed("train").get("programs").deepCopy());
            return body;
        });
        server.on("api/trainApp/queryTrainList.action", (request, state) -> {
            // The trainings of one program; with no program given, every training.
            String programId = request.get("trainProgramId");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement element : state.seed("train").getAsJsonArray("trainings")) {
                JsonObject training = element.getAsJsonObject();
                if (programId == null || programId.equals(training.get("trainProgramId").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("trainId", training.get("trainId"));
                    row.add("trainPicPath", training.get("trainPicPath"));
                    row.add("trainName", training.get("trainName"));
                    row.add("price", training.get("trainingCost"));
                    row.add("deadline", training.get("deadline"));
                    all.add(row);
                }
            }
            JsonObject body = new JsonObject();
            body.add("trainList", State.page(all, request.get("pageNum"), request.get("pageSize")));
            return body;
        });
        server.on("api/trainApp/queryTrainInfo.action", (request, state) -> {
            JsonObject training = training(state, request.get("trainId"));
            JsonObject entity = new JsonObject();
            for (String key : ENTITY_KEYS) {
                entity.add(key, training.get(key).deepCopy());
            }
            JsonArray pictures = new JsonArray();
            for (JsonElement path : training.getAsJsonArray("pictures")) {
                JsonObject picture = new JsonObject();
                picture.add("trainPicPath", path);
                pictures.add(picture);
            }
            JsonObject body = new JsonObject();
            body.add("trainEntity", entity);
            body.add("picMapList", pictures);
            return body;
        });
        server.on("api/train/coach/queryCoachListById.action", (request, state) -> {
            JsonArray coaches = new JsonArray();
            for (JsonElement coachId : training(state, request.get("trainId")).getAsJsonArray("coachIds")) {
                JsonObject coach = coach(state, coachId.getAsString());
                JsonObject row = new JsonObject();
                for (String key : new String[]{"coachId", "coachPicPath", "coachName", "coachingYears",
                        "recommendedLevel", "sportType", "coachTitle", "coachType"}) {
                    row.add(key, coach.get(key));
                }
                row.add("coachTime", coach.get("trainTime"));
                row.add("coachAddress", coach.get("trainAddress"));
                coaches.add(row);
            }
            JsonObject body = new JsonObject();
            body.add("coachListModel", coaches);
            return body;
        });
        server.on("api/train/coach/queryCoachInfo.action", (request, state) -> {
            JsonObject coach = coach(state, request.get("coachId"));
            JsonObject entity = new JsonObject();
            for (String key : COACH_KEYS) {
                entity.add(key, coach.get(key));
            }
            JsonArray photos = new JsonArray();
            for (JsonElement path : coach.getAsJsonArray("photos")) {
                JsonObject photo = new JsonObject();
                photo.add("coachPicPath", path);
                photos.add(photo);
            }
            JsonObject body = new JsonObject();
            body.add("picMapListModel", photos);
            body.add("coachEntityModel", entity);
            return body;
        });
        server.on("api/train/queryCreateTrainOrder.action", (request, state) -> {
            // A class appointment of the user for a training, on a date ("2017年5月10日") and a time slot.
            JsonObject user = state.user(request);
            String trainId = training(state, request.get("trainId")).get("trainId").getAsString();
            String date = request.get("date");
            String time = request.get("time");
            if (date == null || date.isEmpty() || time == null || time.isEmpty()) {
                throw new StubServer.Refusal("请选择预约时间");
            }
            for (JsonObject appointment : appointments) {
                if (appointment.get("userId").equals(user.get("userId")) && appointment.get("trainId").getAsString().equals(trainId)
                        && appointment.get("date").getAsString().equals(date) && appointment.get("time").getAsString().equals(time)) {
                    throw new StubServer.Refusal("您已预约该时段");
                }
            }
            JsonObject appointment = new JsonObject();
            appointment.add("userId", user.get("userId"));
            appointment.addProperty("trainId", trainId);
            appointment.addProperty("date", date);
            appointment.addProperty("time", time);
            appointments.add(appointment);
            return new JsonObject();
        });
        server.on("api/train/queryTrainTime.action", (request, state) -> {
            // The class times of a training on a day: those of the start dates it has begun by then.
            String selectDate = request.get("selectDate");
            JsonArray times = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement begin : training(state, request.get("trainId")).getAsJsonArray("beginDateList")) {
                if (selectDate == null || begin.getAsJsonObject().get("startDate").getAsString().compareTo(selectDate) > 0) {
                    continue;
                }
                for (JsonElement slot : begin.getAsJsonObject().getAsJsonArray("beginTimeList")) {
                    String time = slot.getAsJsonObject().get("trainTime").getAsString();
                    if (!seen.contains(time)) {
                        seen.add(time);
                        JsonObject interval = new JsonObject();
                        interval.addProperty("timeInterval", time);
                        times.add(interval);
                    }
                }
            }
            JsonObject body = new JsonObject();
            body.add("timeIntervalListModel", times);
            return body;
        });
        server.on("api/train/mines/queryMyTrainList.action", (request, state) -> {
            // The user's paid sign-ups, each with its state: "1" signing in, "2" to book a class,
            // "3" to rate (past its deadline), "4" rated, "5" stopped (refunded); "type" filters by it.
            JsonObject user = state.user(request);
            JsonObject signIns = state.seed("mine").getAsJsonObject("signIns");
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : OrderEndpoints.ofUser(state, user)) {
                JsonObject order = element.getAsJsonObject();
                String orderStatus = order.get("orderStatus").getAsString();
                if (!"9".equals(order.get("paySource").getAsString()) || "1".equals(orderStatus)) {
                    continue;
                }
                JsonObject training = training(state, order.get("sourceFkId").getAsString());
                String trainId = training.get("trainId").getAsString();
                int signTimes = 0; // records of status "0" are signed in, as TrainSignInfoListAdapter shows them
                if (signIns.has(trainId)) {
                    for (JsonElement signIn : signIns.getAsJsonArray(trainId)) {
                        signTimes += "0".equals(signIn.getAsJsonObject().get("status").getAsString()) ? 1 : 0;
                    }
                }
                String status;
                if (Arrays.asList("7", "8", "9", "10").contains(orderStatus)) {
                    status = "5";
                } else if (user.has("trainComments") && user.getAsJsonObject("trainComments").has(trainId)) {
                    status = "4";
                } else if (training.get("deadline").getAsString().compareTo(today) < 0) {
                    status = "3";
                } else {
                    status = signTimes > 0 ? "1" : "2";
                }
                String type = request.get("type");
                if (type != null && !type.isEmpty() && !"0".equals(type) && !type.equals(status)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("trainId", trainId);
                row.add("trainPicPath", training.get("trainPicPath"));
                row.add("trainName", training.get("trainName"));
                row.add("sportType", program(state, training.get("trainProgramId").getAsString()).get("trainProgramName"));
                row.add("trainArea", coach(state, training.getAsJsonArray("coachIds").get(0).getAsString()).get("trainAddress"));
                row.add("startTime", order.has("startDate") ? order.get("startDate") : training.getAsJsonArray("beginDateList")
                        .get(0).getAsJsonObject().get("startDate"));
                row.addProperty("status", status);
                row.addProperty("signTimes", String.valueOf(signTimes));
                rows.add(row);
            }
            JsonObject body = new JsonObject();
            body.add("myTrainListModel", State.page(rows, request.get("pageNum"), request.get("pageSize")));
            return body;
        });
    }

    static JsonObject training(State state, String trainId) {
        for (JsonElement element : state.seed("train").getAsJsonArray("trainings")) {
            if (element.getAsJsonObject().get("trainId").getAsString().equals(trainId)) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal("培训不存在");
    }

    static JsonObject program(State state, String programId) {
        for (JsonElement element : state.seed("train").getAsJsonArray("programs")) {
            if (element.getAsJsonObject().get("trainProgramId").getAsString().equals(programId)) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal("培训项目不存在");
    }

    static JsonObject coach(State state, String coachId) {
        for (JsonElement element : state.seed("train").getAsJsonArray("coaches")) {
            if (element.getAsJsonObject().get("coachId").getAsString().equals(coachId)) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal("教练不存在");
    }
}
