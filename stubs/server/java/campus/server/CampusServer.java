// Stand-in for the app's campus server: written for this project, not the real server.
// HTTP on 127.0.0.1: every call is a POST named by its last path segment; bodies are RSA-encrypted
// (except sunRunExercisesDetail) and replies are flat JSON {"code", "message", ...fields}.
package campus.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Cipher;

public final class CampusServer {
    /** The one path whose body is sent as plain JSON. */
    static final String PLAIN_PATH = "sunRunExercisesDetail";

    private final HttpServer http;
    private final RSAPrivateKey key;
    private final Campus campus;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Calls received so far. */
    public final java.util.concurrent.atomic.AtomicInteger calls = new java.util.concurrent.atomic.AtomicInteger();

    private CampusServer(HttpServer http, RSAPrivateKey key, Seed seed) {
        this.http = http;
        this.key = key;
        this.campus = new Campus(seed, url());
    }

    /**
     * Starts a server on 127.0.0.1 (port 0 picks a free port). seed.json and rsa_private_key.pem are read from the
     * folder named by the system property campus.server.dir (default "stubs/server", relative to the working dir).
     */
    public static CampusServer start(int port) {
        Path dir = Paths.get(System.getProperty("campus.server.dir", "stubs/server"));
        try {
            Seed seed = new Gson().fromJson(Files.readString(dir.resolve("seed.json")), Seed.class);
            RSAPrivateKey key = loadKey(Files.readString(dir.resolve("rsa_private_key.pem")));
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            CampusServer server = new CampusServer(http, key, seed);
            http.createContext("/", server::exchange);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("campus server: cannot start from " + dir.toAbsolutePath(), e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("campus server: unusable private key in " + dir.toAbsolutePath(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", with no trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Usage: CampusServer [port]; prints the URL and keeps serving. */
    public static void main(String[] args) {
        CampusServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    private static RSAPrivateKey loadKey(String pem) throws GeneralSecurityException {
        String base64 = pem.replaceAll("-----(BEGIN|END) PRIVATE KEY-----", "").replaceAll("\\s", "");
        byte[] der = Base64.getDecoder().decode(base64);
        return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    private void exchange(HttpExchange ex) throws IOException {
        calls.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (!"POST".equals(ex.getRequestMethod())) {
                reply(ex, 405, error("405", "only POST is supported"));
            } else if (!Campus.PATHS.contains(name)) {
                reply(ex, 404, error("404", "unknown path " + path));
            } else {
                reply(ex, 200, answer(name, raw));
            }
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> answer(String name, byte[] raw) {
        String json;
        try {
            json = name.equals(PLAIN_PATH) ? new String(raw, StandardCharsets.UTF_8) : decrypt(raw);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return error("1", "cannot decrypt the request body (Base64 of 128-byte RSA/PKCS#1 blocks made with"
                    + " rsa_public_key.pem): " + e.getMessage());
        }
        JsonObject body;
        try {
            JsonElement e = json.isBlank() ? new JsonObject() : JsonParser.parseString(json);
            if (!e.isJsonObject()) return error("1", "the request body must be a JSON object");
            body = e.getAsJsonObject();
        } catch (JsonParseException e) {
            return error("1", "the request body is not valid JSON");
        }
        try {
            synchronized (campus) {
                return campus.handle(name, body);
            }
        } catch (Campus.Fail f) {
            return error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error("500", "server error: " + e);
        }
    }

    /** Base64 of concatenated RSA/ECB/PKCS1Padding blocks, one per modulus length, joined and read as UTF-8. */
    private String decrypt(byte[] raw) throws GeneralSecurityException {
        String text = new String(raw, StandardCharsets.US_ASCII).replaceAll("\\s", "");
        if (text.isEmpty()) return "";
        byte[] data = Base64.getDecoder().decode(text);
        int block = (key.getModulus().bitLength() + 7) / 8;
        if (data.length % block != 0) {
            throw new IllegalArgumentException("the body is not a whole number of " + block + "-byte RSA blocks");
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) plain.writeBytes(cipher.doFinal(data, i, block));
        return plain.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, Object> error(String code, String message) {
        return Campus.fields("code", code, "message", message);
    }

    private void reply(HttpExchange ex, int status, Map<String, Object> body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
