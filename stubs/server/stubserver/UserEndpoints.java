/*
 * The backend stand-in's accounts (see StubServer): SMS codes, register and password reset, login
 * by password or SMS code (either credential), profile completion, random nicknames and identity auth.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

class UserEndpoints {

    static void register(StubServer server) {
        server.on("api/user/getVerificationCode.action", (request, state) -> {
            String phone = request.get("mobileNumber");
            String code = String.format("%06d", state.random.nextInt(1000000));
            state.smsCodes.put(phone + "|" + request.get("flag"), code);
            System.out.println("SMS to " + phone + ": " + code);
            return null;
        });
        server.on("api/user/checkVerificationCode.action", (request, state) -> {
            // Register ("0") and password reset ("1") check the code sent for login and register ("3").
            String flag = "0".equals(request.get("flag")) || "1".equals(request.get("flag")) ? "3" : request.get("flag");
            checkCode(state, request.get("phoneNumber"), flag, request.get("verificationCode"));
            return null;
        });
        server.on("api/user/register.action", (request, state) -> {
            String phone = request.get("phoneNumber");
            JsonObject user = state.users.get(phone);
            JsonObject body = new JsonObject();
            if ("0".equals(request.get("flag"))) {
                if (user != null) {
                    body.addProperty("userStatus", "4");
                    return body;
                }
                user = new JsonObject();
                user.addProperty("userId", state.nextId("U"));
                user.addProperty("phoneNumber", phone);
                user.addProperty("userStatus", "3");
                state.users.put(phone, user);
            } else if (user == null) {
                body.addProperty("userStatus", "2");
                return body;
            }
            user.addProperty("password", request.get("password"));
            body.addProperty("userStatus", "0");
            body.addProperty("userId", user.get("userId").getAsString());
            return body;
        });
        server.on("api/user/login.action", (request, state) -> {
            String phone = request.get("phoneNumber");
            JsonObject user = state.users.get(phone);
            if (user == null) {
                throw new StubServer.Refusal("该账号未注册");
            }
            // The credential is the account's password or the last login code sent to the phone.
            String credential = request.get("password");
            boolean password = user.has("password") && user.get("password").getAsString().equals(credential);
            if (!password && (credential == null || !credential.equals(state.smsCodes.get(phone + "|3")))) {
                throw new StubServer.Refusal("密码或验证码错误");
            }
            state.currentUser = user;
            return profile(state, user);
        });
        server.on("api/user/registerOver.action", (request, state) -> {
            JsonObject user = state.user(request);
            for (Map.Entry<String, com.google.gson.JsonElement> field : request.json.entrySet()) {
                if (!field.getKey().equals("userId") && !field.getKey().equals("phoneNumber")) {
                    user.add(field.getKey(), field.getValue());
                }
            }
            user.addProperty("userStatus", "0");
            return null;
        });
        server.on("api/user/randomNickname.action", (request, state) -> {
            String[] first = {"快乐的", "勇敢的", "飞翔的", "奔跑的", "安静的"};
            String[] second = "1".equals(request.get("sex"))
                    ? new String[]{"猎豹", "雄鹰", "骑士", "少年"} : new String[]{"百灵", "小鹿", "蝴蝶", "少女"};
            JsonObject body = new JsonObject();
            body.addProperty("randomNickname", first[state.random.nextInt(first.length)] + second[state.random.nextInt(second.length)]);
            return body;
        });
        server.on("api/user/identityAuth.action", (request, state) -> {
            JsonObject user = state.user(request);
            String idNumber = request.get("idNumber");
            if (idNumber == null || (idNumber.length() != 15 && idNumber.length() != 18)) {
                throw new StubServer.Refusal("身份证号码有误");
            }
            user.addProperty("name", request.get("userName"));
            user.addProperty("IDcard", idNumber);
            return null;
        });
    }

    /** Refuses a code that is not the last one sent to the phone for that purpose. */
    static void checkCode(State state, String phone, String flag, String code) {
        if (code == null || !code.equals(state.smsCodes.get(phone + "|" + flag))) {
            throw new StubServer.Refusal("验证码错误");
        }
    }

    /** The profile a login answers: every field the app stores, "" where none is set. */
    static JsonObject profile(State state, JsonObject user) {
        JsonObject body = new JsonObject();
        String[] fields = {"userId", "nickName", "sex", "userHeight", "userWeight", "birthDay", "userHeadPath",
                "QRCodePath", "name", "phoneNumber", "IDcard", "deliveryAddressId", "userStatus"};
        for (String field : fields) {
            body.addProperty(field, user.has(field) ? user.get(field).getAsString() : "");
        }
        body.addProperty("QRCodePath", state.serverUrl + "img/qr_" + user.get("userId").getAsString() + ".png");
        return body;
    }
}
