/*
 * The backend stand-in's home paths (see StubServer): the home page (carousel, function grid, news
 * ticker, recommended news), the paged news list, the newest app version with its installer file,
 * and the demo screen's ads request and picture.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class HomeEndpoints {

    static void register(StubServer server) {
        State state = server.state();
        JsonObject home = state.seed("home");
        // The installer the version answer names, served as a file of its own size.
        byte[] installer = new byte[256 * 1024];
        for (int i = 0; i < installer.length; i++) {
            installer[i] = (byte) (i * 31 + (i >> 8));
        }
        String downloadPath = home.getAsJsonObject("appVersion").get("downloadPath").getAsString();
        state.files.put(downloadPath.substring(state.serverUrl.length()), installer);
        // DemoActivity's picture, on the old picture server's path.
        state.files.put("palace_FEP/loadpic.jsp", state.file("img/demo_loadpic.png"));

        server.on("api/homeView/homeViewInfo.action", (request, st) -> {
            JsonObject body = new JsonObject();
            for (String list : new String[]{"homeFocusList", "homeFunctionList", "homeNewsList", "homeRecommendList"}) {
                body.add(list, home.get(list));
            }
            return body;
        });
        server.on("api/homeView/newsList.action", (request, st) -> {
            List<JsonElement> all = new ArrayList<>();
            home.getAsJsonArray("newsList").forEach(all::add);
            JsonObject body = new JsonObject();
            body.add("newsList", State.page(all, request.get("pageNum"), request.get("pageSize")));
            return body;
        });
        server.on("api/update/updateApp.action", (request, st) -> home.get("appVersion"));
        server.on("home/queryAdsList.action", (request, st) -> {
            JsonElement ads = home.getAsJsonObject("ads").get(request.get("adsType"));
            if (ads == null) {
                throw new StubServer.Refusal("没有该类广告");
            }
            return ads;
        });
    }
}
