// 替身 (stand-in) for the school backend behind every https host the app calls: an HTTPS server on 127.0.0.1:443 (JDK HttpsServer, stubs/server.p12); the endpoints are in Api.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    private static boolean started;
    /** 测试用：下一次请求这些接口（路径或 ts）时答网关的 HTML 错误页（502），或正文发到一半断开 */
    private static final java.util.Set<String> badPage = new java.util.HashSet<>(), cut = new java.util.HashSet<>();

    /** 启动服务：同一 JVM 内只启动一次；443 端口已被占用时视为服务已在运行。数据文件 stubs/data.json（-Dstub.data 可改）。 */
    public static synchronized void start() {
        if (started) return;
        final Exception[] err = new Exception[1];
        Thread t = new Thread(() -> { // 服务线程继承守护属性：不拦着 JVM 退出
            try {
                Api.load();
                char[] pw = "stubpass".toCharArray();
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "stubs/server.p12"))) {
                    ks.load(in, pw);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pw);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer s = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), 443), 0);
                s.setHttpsConfigurator(new HttpsConfigurator(ssl));
                s.createContext("/", BackendServer::handle);
                s.start();
            } catch (BindException e) {
                // 端口已占用：服务已在运行（例如另一个类加载器启动的）
            } catch (Exception e) {
                err[0] = e;
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (err[0] != null) throw new IllegalStateException("后台替身启动失败", err[0]);
        started = true;
    }

    /** 重新读入数据文件、作废所有 token（测试之间还原数据用） */
    public static synchronized void reset() throws Exception {
        Api.load();
        badPage.clear();
        cut.clear();
    }

    public static synchronized void badPageNext(String api) {
        badPage.add(api);
    }

    public static synchronized void cutNext(String api) {
        cut.add(api);
    }

    private static synchronized boolean take(java.util.Set<String> set, String path, String ts) {
        return set.remove(path) | set.remove(ts);
    }

    /** 手动运行：java -cp <classes>:<gson.jar> stubserver.BackendServer */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub backend on https://127.0.0.1:443");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, p);
            else form(new String(body, StandardCharsets.UTF_8), p);
            String path = ex.getRequestURI().getPath(), ts = p.get("ts");
            if (take(cut, path, ts)) {
                ex.sendResponseHeaders(200, 1000); // 说好 1000 字节，只发几个就断开
                ex.getResponseBody().write("{\"sta".getBytes(StandardCharsets.UTF_8));
                ex.close(); // 字节不够：连接就此关掉
                return;
            }
            boolean bad = take(badPage, path, ts);
            Object r = bad ? null : Api.call(path, p);
            if (bad) {
                status = 502;
                type = "text/html; charset=utf-8";
                out = "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            } else if (r == null) {
                status = 404;
                out = "{}".getBytes(StandardCharsets.UTF_8);
            } else if (r instanceof byte[]) {
                type = ex.getRequestURI().getPath().endsWith(".png") ? "image/png" : "application/octet-stream";
                out = (byte[]) r;
            } else if (r instanceof String) {
                type = "text/html; charset=utf-8";
                out = ((String) r).getBytes(StandardCharsets.UTF_8);
            } else {
                out = r.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = ("{\"error\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** multipart/form-data：文字字段进参数表；文件存到 stub.files 目录（默认 target/stub-files），参数值为其路径，name.filename 为原文件名 */
    private static void multipart(byte[] body, String ct, Map<String, String> p) throws IOException {
        String b = new String(body, StandardCharsets.ISO_8859_1);
        String bd = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : b.split(java.util.regex.Pattern.quote(bd))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.endsWith("\r\n")) continue;
            String head = part.substring(0, h), val = part.substring(h + 4, part.length() - 2);
            String name = attr(head, "name"), fn = attr(head, "filename");
            if (fn == null) {
                p.put(name, new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                File dir = new File(System.getProperty("stub.files", "target/stub-files"));
                dir.mkdirs();
                File f = new File(dir, System.nanoTime() + "_" + new File(fn).getName());
                Files.write(f.toPath(), val.getBytes(StandardCharsets.ISO_8859_1));
                p.put(name, f.getPath());
                p.put(name + ".filename", new String(fn.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
