// Stand-in for the analytics upload server (JDK HttpServer on 127.0.0.1): takes the AES-CBC
// encrypted, gzipped envelope {"app": report kind, "data": record JSON}, keeps what it receives,
// and answers with the encrypted record the uploader reads (event id 0 = accepted, the identity).
package com.an.analytics.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnalyticsUploadServer {
    /** Field names of the answer (the uploader's EventRecord4) and of the identity in requests. */
    static final String EVENT_ID = "6050F10C1FEA1B7862CF31D444F1B758";
    static final String IDENTITY = "B89606FD892A7316A0470FEF899F274C";
    static final String KIND = "app";
    static final String DATA = "data";
    static final String DEVICE_STATE = "device_state";

    private final SecretKeySpec key;
    private final IvParameterSpec iv;
    private final List<JSONObject> received = new ArrayList<JSONObject>();
    private HttpServer server;
    private int identities;
    private int refused;
    private volatile boolean refusing;

    public AnalyticsUploadServer(String keyHex, String ivHex) {
        this.key = new SecretKeySpec(fromHex(keyHex), "AES");
        this.iv = new IvParameterSpec(fromHex(ivHex));
    }

    /** Starts on a free port of 127.0.0.1 and returns the upload URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/report", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** While set, uploads are answered 503 (server unavailable) and not kept. */
    public void setRefusing(boolean refusing) {
        this.refusing = refusing;
    }

    public synchronized List<JSONObject> received() {
        return new ArrayList<JSONObject>(received);
    }

    public synchronized int refusedCount() {
        return refused;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        byte[] answer = null;
        int status;
        synchronized (this) {
            if (refusing) {
                refused++;
                status = 503;
            } else {
                try {
                    JSONObject envelope = new JSONObject(new String(
                            readAll(new GZIPInputStream(new ByteArrayInputStream(cipher(Cipher.DECRYPT_MODE, body)))),
                            StandardCharsets.UTF_8));
                    received.add(envelope);
                    String identity = findIdentity(envelope.opt(DATA));
                    if (identity == null && DEVICE_STATE.equals(envelope.optString(KIND))) {
                        identity = "device-" + (++identities);
                    }
                    JSONObject response = new JSONObject();
                    response.put(EVENT_ID, 0);
                    if (identity != null) response.put(IDENTITY, identity);
                    answer = cipher(Cipher.ENCRYPT_MODE, response.toString().getBytes(StandardCharsets.UTF_8));
                    status = 200;
                } catch (Exception e) {
                    status = 400;
                }
            }
        }
        exchange.sendResponseHeaders(status, answer == null ? -1 : answer.length);
        if (answer != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        }
        exchange.close();
    }

    /** The identity the client sent, wherever its header sits in the record. */
    private static String findIdentity(Object value) {
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            if (json.optString(IDENTITY).length() > 0) return json.optString(IDENTITY);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String found = findIdentity(json.opt(keys.next()));
                if (found != null) return found;
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                String found = findIdentity(array.opt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private byte[] cipher(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, key, iv);
        return cipher.doFinal(data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
