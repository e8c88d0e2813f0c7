// Stand-in for the remote task service, which can't be reached here: a small HTTP server that
// answers the app's GET /tasks with the tasks of its data file (stubs/tasks.json by default).
// From the project root: java stubs/TaskServer.java 8080 [data file]
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class TaskServer {

    public static void main(String[] args) throws Exception {
        final int port = Integer.parseInt(args[0]);
        final Path data = Path.of(args.length > 1 ? args[1] : "stubs/tasks.json");
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/tasks", exchange -> {
            final byte[] body = Files.readAllBytes(data);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Serving " + data + " on http://localhost:" + port + "/tasks");
    }
}
