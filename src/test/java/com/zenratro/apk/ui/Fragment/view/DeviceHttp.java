/*
 * Registers, once per loaded copy of the class, a process-wide URLStreamHandlerFactory for http
 * that hands out DeviceHttp wrappers around the JVM's own connections. Each wrapper forwards its
 * calls one-to-one to the wrapped connection and rebuilds only the header map. install() must run
 * before the code under test opens its connections, so that those connections come from this
 * factory.
 */
package com.zenratro.apk.ui.Fragment.view;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Test host setting: on a device HttpURLConnection is OkHttp's, whose getHeaderFields() map ignores the case of
 * header names (Aria looks up "Content-Length"); the JVM's is case-sensitive. install() wraps the JVM's connection so
 * that map ignores case too; everything else goes to the JVM's connection unchanged.
 */
public final class DeviceHttp extends HttpURLConnection {
    /**
     * Each Robolectric sandbox may load its own copy of this class, so the flag only stops repeat
     * installs within one copy. The catch below covers a factory another copy set first.
     */
    private static boolean installed;
    private final HttpURLConnection c;

    public static synchronized void install() throws IOException {
        if (installed) return;
        // Made before the factory is set, so it holds the JVM's default http handler. new URL(jvm,
        // spec) with an http spec keeps the context's handler because the protocols match. The
        // wrapped connection therefore does not pass through this factory again.
        URL jvm = new URL("http://localhost/");
        try {
            // setURLStreamHandlerFactory may be called only once per JVM and throws an Error after
            // that. Returning null for other protocols leaves them to the defaults.
            URL.setURLStreamHandlerFactory(p -> !p.equals("http") ? null : new java.net.URLStreamHandler() {
                @Override
                protected java.net.URLConnection openConnection(URL u) throws IOException {
                    return new DeviceHttp(u, (HttpURLConnection) new URL(jvm, u.toString()).openConnection());
                }
            });
        } catch (Error alreadySet) {
            // another sandbox of this JVM installed it
        }
        // Set even when the factory was already in place, so later calls return at once.
        installed = true;
    }

    /**
     * Instances come only from the handler that install() registers.
     */
    private DeviceHttp(URL u, HttpURLConnection c) {
        super(u);
        this.c = c;
    }

    /**
     * A TreeMap ordered with CASE_INSENSITIVE_ORDER, so get("content-length") and
     * get("Content-Length") find the same entry.
     */
    @Override public Map<String, List<String>> getHeaderFields() {
        Map<String, List<String>> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // The null key, which HttpURLConnection uses for the status line, is skipped because this
        // comparator cannot compare null.
        c.getHeaderFields().forEach((k, v) -> { if (k != null) m.put(k, v); });
        return m;
    }
    /**
     * Only the overridden methods reach c; any method not overridden answers from this object's
     * own inherited fields instead.
     */
    @Override public void connect() throws IOException { c.connect(); }
    @Override public void disconnect() { c.disconnect(); }
    @Override public boolean usingProxy() { return c.usingProxy(); }
    @Override public void setRequestMethod(String m) throws ProtocolException { c.setRequestMethod(m); }
    @Override public String getRequestMethod() { return c.getRequestMethod(); }
    @Override public void setRequestProperty(String k, String v) { c.setRequestProperty(k, v); }
    @Override public void addRequestProperty(String k, String v) { c.addRequestProperty(k, v); }
    @Override public String getRequestProperty(String k) { return c.getRequestProperty(k); }
    @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
    @Override public void setConnectTimeout(int t) { c.setConnectTimeout(t); }
    @Override public void setReadTimeout(int t) { c.setReadTimeout(t); }
    @Override public void setDoInput(boolean b) { c.setDoInput(b); }
    @Override public void setDoOutput(boolean b) { c.setDoOutput(b); }
    @Override public void setUseCaches(boolean b) { c.setUseCaches(b); }
    @Override public void setInstanceFollowRedirects(boolean b) { c.setInstanceFollowRedirects(b); }
    @Override public void setChunkedStreamingMode(int n) { c.setChunkedStreamingMode(n); }
    @Override public void setFixedLengthStreamingMode(long n) { c.setFixedLengthStreamingMode(n); }
    @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
    @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
    @Override public String getHeaderField(String k) { return c.getHeaderField(k); }
    @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
    @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
    @Override public long getContentLengthLong() { return c.getContentLengthLong(); }
    @Override public int getContentLength() { return c.getContentLength(); }
    @Override public String getContentType() { return c.getContentType(); }
    @Override public String getContentEncoding() { return c.getContentEncoding(); }
    @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
    @Override public InputStream getErrorStream() { return c.getErrorStream(); }
    @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
}
