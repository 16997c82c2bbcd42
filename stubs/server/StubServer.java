// Stand-in server written for this project (no real server can be had): serves the wallpaper manifest and images of
// the placeholder host wallpapers.nevio.invalid from stubs/server/data and records the icon-request form POSTs
// (https://www.iconserver.example/usericons.php). It is reached as the JVM's HTTP proxy, so any host is handled by path;
// HTTPS comes through its CONNECT tunnel to a TLS side whose key, made at start for www.iconserver.example, this JVM trusts.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StubServer
{
    /** A recorded POST: its path, whether it came over TLS, and its decoded form fields (a name may repeat). */
    public static final class Post
    {
        public final String path;
        public final boolean secure;
        public final Map<String, List<String>> form = new LinkedHashMap<>();

        Post(String path, boolean secure)
        {
            this.path = path;
            this.secure = secure;
        }
    }

    /** Every POST received, in order. */
    public static final List<Post> posts = new CopyOnWriteArrayList<>();
    /** Folder served for GET; the request path is resolved in it. */
    public static File dir = new File("stubs/server/data");
    private static HttpServer server;
    private static HttpsServer tls;
    private static ServerSocket tunnel;

    /** Starts the server once and points the JVM's HTTP proxy at it; returns its port. */
    public static synchronized int start() throws IOException
    {
        if (server == null)
        {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::handle);
            server.start();
            startTls();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        return port;
    }

    /** Makes a key with keytool, serves the same paths over TLS with it, and opens the CONNECT tunnel to that side. */
    private static void startTls() throws IOException
    {
        File store = File.createTempFile("stubserver", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] pass = "stubserver".toCharArray();
        try
        {
            new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair", "-alias", "stub",
                    "-keyalg", "RSA", "-dname", "CN=www.iconserver.example", "-ext", "SAN=dns:www.iconserver.example",
                    "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(pass)).inheritIO().start().waitFor();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store))
            {
                keys.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keys, pass);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            tmf.init(keys);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            tls = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            tls.setHttpsConfigurator(new HttpsConfigurator(context));
        }
        catch (GeneralSecurityException | InterruptedException e)
        {
            throw new IOException(e);
        }
        tls.createContext("/", StubServer::handle);
        tls.start();
        tunnel = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        daemon(() ->
        {
            while (true)
            {
                Socket client = tunnel.accept();
                daemon(() -> connect(client));
            }
        });
    }

    /** Answers one CONNECT, then pipes the client's bytes to the TLS side and back. */
    private static void connect(Socket client) throws IOException
    {
        InputStream in = client.getInputStream();
        for (int last = 0, c; last != 0x0d0a0d0a && (c = in.read()) >= 0; )
        {
            last = last << 8 | c;
        }
        OutputStream out = client.getOutputStream();
        out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        out.flush();
        try (Socket side = new Socket(InetAddress.getLoopbackAddress(), tls.getAddress().getPort()); client)
        {
            daemon(() -> side.getInputStream().transferTo(out));
            in.transferTo(side.getOutputStream());
        }
    }

    private interface Job
    {
        void run() throws IOException;
    }

    private static void daemon(Job job)
    {
        Thread t = new Thread(() ->
        {
            try
            {
                job.run();
            }
            catch (IOException ignored)
            {
                // The peer closed its side.
            }
        });
        t.setDaemon(true);
        t.start();
    }

    public static synchronized void stop()
    {
        if (server != null)
        {
            server.stop(0);
            tls.stop(0);
            server = null;
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    private static void handle(HttpExchange x) throws IOException
    {
        String path = x.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        if ("POST".equals(x.getRequestMethod()))
        {
            Post post = new Post(path, x instanceof HttpsExchange);
            for (String field : new String(x.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII).split("&"))
            {
                String[] kv = field.split("=", 2);
                if (kv.length == 2) post.form.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        k -> new ArrayList<>()).add(URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            posts.add(post);
            out = "OK".getBytes(StandardCharsets.US_ASCII);
        }
        else
        {
            File f = new File(dir, path);
            out = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
            if (out == null)
            {
                status = 404;
                out = "Not found".getBytes(StandardCharsets.US_ASCII);
            }
        }
        x.getResponseHeaders().set("Content-Type", path.endsWith(".json") ? "application/json"
                : path.endsWith(".png") && status == 200 ? "image/png" : "text/plain");
        x.sendResponseHeaders(status, out.length);
        x.getResponseBody().write(out);
        x.close();
    }
}
