// Stand-in server written for this project (no real server can be had): serves the wallpaper manifest and images of
// the placeholder host wallpapers.nevio.invalid from stubs/server/data and records the icon-request form POSTs
// (http://www.iconserver.example/usericons.php). It is reached as the JVM's HTTP proxy, so any host is handled by path.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubServer
{
    /** A recorded POST: its path and its decoded form fields (a name may repeat). */
    public static final class Post
    {
        public final String path;
        public final Map<String, List<String>> form = new LinkedHashMap<>();

        Post(String path)
        {
            this.path = path;
        }
    }

    /** Every POST received, in order. */
    public static final List<Post> posts = new CopyOnWriteArrayList<>();
    /** Folder served for GET; the request path is resolved in it. */
    public static File dir = new File("stubs/server/data");
    private static HttpServer server;

    /** Starts the server once and points the JVM's HTTP proxy at it; returns its port. */
    public static synchronized int start() throws IOException
    {
        if (server == null)
        {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::handle);
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        return port;
    }

    public static synchronized void stop()
    {
        if (server != null)
        {
            server.stop(0);
            server = null;
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
    }

    private static void handle(HttpExchange x) throws IOException
    {
        String path = x.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        if ("POST".equals(x.getRequestMethod()))
        {
            Post post = new Post(path);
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
