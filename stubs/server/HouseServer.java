// Stand-in for the developer's house server: serves the files of stubs/server/ on loopback, at the
// port of R.string.houseAds.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class HouseServer {
    /** Serves each name from the first folder that holds it, then from stubs/server/. */
    public static HttpServer start(String houseAds, File... folders) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                URI.create(houseAds).getPort()), 0);
        server.createContext("/", exchange -> {
            String name = new File(exchange.getRequestURI().getPath()).getName();
            File file = new File("stubs/server", name);
            for (File folder : folders) {
                if (new File(folder, name).isFile()) {
                    file = new File(folder, name);
                    break;
                }
            }
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
