/*
 * Fake backend standing in for the app's REST server (which can't be had): one HTTP request and its
 * answer, with the body readers (JSON, form, multipart) the app's calls need.
 */
package fakebackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Call {
    final HttpExchange exchange;
    final String method;
    final String path;
    /** "http://host:port" as the client addressed the server */
    final String base;
    final byte[] body;
    private final Map<String, String> _query;
    private Matcher _route;

    Call(HttpExchange exchange, String defaultBase) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        String host = header("Host");
        base = host == null ? defaultBase : "http://" + host;
        _query = form(exchange.getRequestURI().getRawQuery());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        body = out.toByteArray();
    }

    /** True when "METHOD path" matches the pattern; its groups are then read with group(i). */
    boolean route(String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(method + " " + path);
        if (!m.matches()) return false;
        _route = m;
        return true;
    }

    int group(int i) {
        return Integer.parseInt(_route.group(i));
    }

    String groupText(int i) {
        return _route.group(i);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    boolean isJson() {
        String type = header("Content-Type");
        return type != null && type.startsWith("application/json");
    }

    String query(String name) {
        return _query.get(name);
    }

    int queryInt(String name, int fallback) {
        String v = _query.get(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    /** The JSON body as an object; an empty body gives an empty object. */
    JsonObject json() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonElement e = text.isEmpty() ? null : new JsonParser().parse(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    Map<String, String> form() {
        return form(new String(body, StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                fields.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }

    /** The parts of a multipart/form-data body by name (text fields and files alike). */
    Map<String, byte[]> multipart() {
        Map<String, byte[]> parts = new HashMap<>();
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return parts;
        String delimiter = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the body
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(delimiter); start >= 0; ) {
            int next = text.indexOf("\r\n" + delimiter, start + delimiter.length());
            int headersEnd = text.indexOf("\r\n\r\n", start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(text.substring(start, headersEnd));
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + 4, next));
            start = next + 2;
        }
        return parts;
    }

    void send(int status, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    void sendJson(int status, JsonElement json) throws IOException {
        send(status, "application/json; charset=utf-8", Store.absolute(json, base).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A refused call: the status and the error body the app reads. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /**
     * {"error": code, "error_description": message, "errors": {field: [message]}}: the OAuth-style
     * error that ServerError reads and the per-field errors that SubmissionError and the profile screens read.
     */
    static Fail fail(int status, String error, String field, String message) {
        JsonObject body = new JsonObject(), errors = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(new JsonPrimitive(message));
        errors.add(field, messages);
        body.addProperty("error", error);
        body.addProperty("error_description", field.equals("base") ? message : field + " " + message);
        body.add("errors", errors);
        return new Fail(status, body);
    }
}
