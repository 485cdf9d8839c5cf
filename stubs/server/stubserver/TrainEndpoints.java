/*
 * The backend stand-in's Train paths (see StubServer): training programs, their trainings (paged),
 * one training's details with its pictures and bookable start dates and time slots, its coaches, a
 * coach's profile, and class appointments. Sign-up orders go through api/orderApp/createOrder.action
 * (OrderEndpoints). The data is the "train" block of seed.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
    }

    static JsonObject training(State state, String trainId) {
        for (JsonElement element : state.seed("train").getAsJsonArray("trainings")) {
            if (element.getAsJsonObject().get("trainId").getAsString().equals(trainId)) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal("培训不存在");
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
