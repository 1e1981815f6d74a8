package org.apache.jsp;

import java.io.File;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

import console.Launcher;

/** A browser with one session cookie, on the console that the launcher starts once on a free port. */
class Browser {

    private static String base;

    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    static synchronized String base() throws Exception {
        if (base == null) {
            base = "http://localhost:" + Launcher.start(0).getConnector().getLocalPort();
        }
        return base;
    }

    String get(String path) throws Exception {
        return get(path, null);
    }

    /** The page at path (such as /admin/TaskDetail.do), sent with the given Referer when it is not null. */
    String get(String path, String referer) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base() + path));
        if (referer != null) {
            request.header("Referer", referer);
        }
        HttpResponse<String> response = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) {
            throw new AssertionError(path + " answered " + response.statusCode() + ":\n" + response.body());
        }
        return response.body();
    }

    /** Points the setting console.taskFile at the example task with these lines overriding it. */
    static void useTask(String... lines) throws Exception {
        Path file = Files.createTempFile("task", ".properties");
        file.toFile().deleteOnExit();
        Files.copy(new File("stubs/task.properties").toPath(), file, StandardCopyOption.REPLACE_EXISTING);
        Files.write(file, Arrays.asList(lines), StandardOpenOption.APPEND);
        System.setProperty("console.taskFile", file.toString());
    }

    static void clearSettings() {
        for (String setting : new String[] {"console.workspace", "console.products",
                "console.standAloneCell", "console.security", "console.taskFile"}) {
            System.clearProperty(setting);
        }
    }
}
