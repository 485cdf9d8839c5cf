/*
 * The backend stand-in's state (see StubServer): the seed an operator would have entered, and what
 * the app's users have done since the start, in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.imageio.ImageIO;

public class State {
    /** What an operator entered: seed.json, with "${server}" turned into this server's address. */
    public final JsonObject seed;
    public final String serverUrl;
    /** Users by phone number; each holds its profile fields and its password. */
    public final Map<String, JsonObject> users = new HashMap<>();
    /** The last SMS code sent, by phone number and purpose ("phone|flag"). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Orders of every kind, in the order they were made. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Files served as they are (uploads, downloads), by path. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The user who logged in last: requests that carry no userId are answered for them. */
    public JsonObject currentUser;
    /** Billing: nothing is paid unless test code switches this on. */
    public boolean billingPaid;
    public final Random random = new Random();
    private int sequence = 1000;

    State(String serverUrl) {
        this.serverUrl = serverUrl;
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("${server}", serverUrl);
            seed = new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new id, unique on this server: the prefix and a running number. */
    public String nextId(String prefix) {
        return prefix + (++sequence);
    }

    /** The seed's section of one area. */
    public JsonObject seed(String area) {
        return seed.getAsJsonObject(area);
    }

    /** The user a request names by userId, or else the one who logged in last. */
    public JsonObject user(StubServer.Request request) {
        String userId = request.get("userId");
        if (userId != null) {
            for (JsonObject user : users.values()) {
                if (userId.equals(user.get("userId").getAsString())) {
                    return user;
                }
            }
        }
        if (currentUser == null) {
            throw new StubServer.Refusal("请先登录");
        }
        return currentUser;
    }

    /** One page (1-based pageNum) of a list; a page shorter than pageSize is the last. */
    public static JsonArray page(List<? extends JsonElement> all, String pageNum, String pageSize) {
        int size = pageSize == null ? all.size() : Integer.parseInt(pageSize);
        int from = pageNum == null ? 0 : (Integer.parseInt(pageNum) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /**
     * A served file; "img/qr_<userId>.png" is the QR code of that member number, any other
     * "img/<name>.png" a placeholder picture of one solid colour, and any "html/<name>.html" a
     * placeholder page that names itself.
     */
    byte[] file(String path) {
        if (files.containsKey(path)) {
            return files.get(path);
        }
        if (path.startsWith("img/qr_") && path.endsWith(".png")) {
            return qrCode(path.substring(7, path.length() - 4));
        }
        if (path.startsWith("img/") && path.endsWith(".png")) {
            return placeholder(path.hashCode());
        }
        if (path.startsWith("html/") && path.endsWith(".html")) {
            return ("<html><body><h1>" + path.substring(5, path.length() - 5) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    /** A PNG of the QR code of the text, black on white. */
    private static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] placeholder(int hash) {
        int size = 32;
        byte[] rows = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            int at = y * (size * 3 + 1);
            for (int x = 0; x < size; x++) {
                rows[at + 1 + x * 3] = (byte) (hash >> 16);
                rows[at + 2 + x * 3] = (byte) (hash >> 8);
                rows[at + 3 + x * 3] = (byte) hash;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        byte[] buffer = new byte[rows.length + 64];
        byte[] data = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(0x89);
        png.write('P');
        png.write('N');
        png.write('G');
        png.write(0x0D);
        png.write(0x0A);
        png.write(0x1A);
        png.write(0x0A);
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", data);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(png, data.length);
        png.write(name, 0, 4);
        png.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
