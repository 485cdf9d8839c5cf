/*
 * The backend stand-in's Mine paths: profile, phone change, addresses, towns, sign-ins, training
 * comments and photo upload (see StubServer). Addresses and comments are kept on the user; the
 * towns of each district and the sign-in records of each training come from seed.json ("mine").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

class MineEndpoints {

    private static final String[] ADDRESS_FIELDS = {"receiverName", "phoneNumber", "proCode", "cityCode", "distCode",
            "townCode", "cityName", "townName", "addressDetail", "isDefault"};

    static void register(StubServer server) {
        server.on("api/mine/ModifyPhoneNumber.action", (request, state) -> {
            String oldNumber = request.get("oldNumber");
            String newNumber = request.get("newNumber");
            JsonObject user = state.users.get(oldNumber);
            if (user == null) {
                throw new StubServer.Refusal("原手机号未注册");
            }
            if (newNumber == null || newNumber.isEmpty() || state.users.containsKey(newNumber)) {
                throw new StubServer.Refusal("该手机号码已注册");
            }
            state.users.remove(oldNumber);
            user.addProperty("phoneNumber", newNumber);
            state.users.put(newNumber, user);
            return null;
        });
        server.on("api/mine/queryMyAddressList.action", (request, state) -> {
            JsonObject body = new JsonObject();
            body.add("addressEntityListModel", addresses(state.user(request)).deepCopy());
            return body;
        });
        server.on("api/mine/addOrEditAddressInfo.action", (request, state) -> {
            JsonObject user = state.user(request);
            JsonObject address;
            if ("0".equals(request.get("type"))) {
                if (request.get("distCode") == null || !towns(state).has(request.get("distCode"))) {
                    throw new StubServer.Refusal("请选择所在地区");
                }
                address = new JsonObject();
                address.addProperty("addressId", state.nextId("A"));
                address.addProperty("isDefault", "1");
                addresses(user).add(address);
            } else {
                address = null;
                for (JsonElement each : addresses(user)) {
                    if (each.getAsJsonObject().get("addressId").getAsString().equals(request.get("addressId"))) {
                        address = each.getAsJsonObject();
                    }
                }
                if (address == null) {
                    throw new StubServer.Refusal("收货地址不存在");
                }
            }
            for (String field : ADDRESS_FIELDS) {
                if (request.get(field) != null) {
                    address.addProperty(field, request.get(field));
                }
            }
            // "0" is the default address; there is only one.
            if ("0".equals(address.get("isDefault").getAsString())) {
                for (JsonElement each : addresses(user)) {
                    if (each != address) {
                        each.getAsJsonObject().addProperty("isDefault", "1");
                    }
                }
            }
            return null;
        });
        server.on("api/mine/townAsk.action", (request, state) -> {
            String distCode = request.get("distCode");
            if (distCode == null || distCode.isEmpty()) {
                throw new StubServer.Refusal("请先选择所在地区");
            }
            JsonObject body = new JsonObject();
            body.add("townListModel", towns(state).has(distCode) ? towns(state).get(distCode) : new JsonArray());
            return body;
        });
        server.on("api/mine/SignInfoList.action", (request, state) -> {
            JsonObject signIns = state.seed("mine").getAsJsonObject("signIns");
            String trainId = request.get("trainId");
            JsonObject body = new JsonObject();
            body.add("signInfoListModel", trainId != null && signIns.has(trainId) ? signIns.get(trainId) : new JsonArray());
            return body;
        });
        server.on("api/train/createTrainComment.action", (request, state) -> {
            JsonObject user = state.user(request);
            String trainId = request.get("trainId");
            if (trainId == null || request.get("content") == null || request.get("content").trim().isEmpty()) {
                throw new StubServer.Refusal("评价内容不能为空");
            }
            for (String score : new String[]{"overallEvaluation", "courseArrangement", "coachArrangement", "serviceAttitude"}) {
                float value = Float.parseFloat(request.get(score));
                if (value < 0 || value > 5) {
                    throw new StubServer.Refusal("评分有误");
                }
            }
            if (!user.has("trainComments")) {
                user.add("trainComments", new JsonObject());
            }
            JsonObject comments = user.getAsJsonObject("trainComments");
            if (comments.has(trainId)) {
                throw new StubServer.Refusal("该培训已评价");
            }
            comments.add(trainId, request.json);
            return null;
        });
        server.on("api/public/uploadPhoto.action", (request, state) -> {
            Map<String, byte[]> parts = multipart(request);
            byte[] image = parts.get("image");
            if (image == null || image.length == 0) {
                throw new StubServer.Refusal("请选择图片");
            }
            String userId = new String(parts.get("userId"), StandardCharsets.UTF_8);
            request.json.addProperty("userId", userId);
            JsonObject user = state.user(request);
            String path = "upload/" + state.nextId("F") + ".png";
            state.files.put(path, image);
            if ("userHeader".equals(new String(parts.get("moduleName"), StandardCharsets.UTF_8))) {
                user.addProperty("userHeadPath", state.serverUrl + path);
            }
            JsonObject uploaded = new JsonObject();
            uploaded.addProperty("allSmallPath", state.serverUrl + path);
            uploaded.addProperty("halfBigPath", state.serverUrl + path);
            uploaded.addProperty("QRCodePath", state.serverUrl + "img/qr_" + user.get("userId").getAsString() + ".png");
            JsonArray pathList = new JsonArray();
            pathList.add(uploaded);
            JsonObject body = new JsonObject();
            body.add("pathList", pathList);
            return body;
        });
    }

    private static JsonObject towns(State state) {
        return state.seed("mine").getAsJsonObject("towns");
    }

    private static JsonArray addresses(JsonObject user) {
        if (!user.has("addresses")) {
            user.add("addresses", new JsonArray());
        }
        return user.getAsJsonArray("addresses");
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(StubServer.Request request) {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = "--" + request.contentType.substring(request.contentType.indexOf("boundary=") + 9);
        String raw = new String(request.raw, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headerEnd + 4, part.length() - 2);
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
