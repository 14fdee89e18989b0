package com.calnevio.platform.consultant;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

/**
 * Test rule: runs the backend stand-in (stubs/backend) on a free port over a copy of its README data folder,
 * points the app at it through network.host, and keeps the request lines it prints.
 */
public class Backend extends ExternalResource {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private Process process;
    private Path data;

    @Override
    protected void before() throws Exception {
        data = Files.createTempDirectory("backend");
        Path from = Paths.get("stubs/backend/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Files.copy(p, data.resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        process = new ProcessBuilder(java, "stubs/backend/Backend.java", "0", data.toString())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String first = out.readLine();
        String port = first.replaceAll(".*port (\\d+).*", "$1");
        System.setProperty("network.host", "http://127.0.0.1:" + port + "/");
        Thread reader = new Thread(() -> out.lines().forEach(requests::add));
        reader.setDaemon(true);
        reader.start();
    }

    /** Makes the stand-in answer a path (as the app asks it, e.g. "api/V1.0.0/user/x") with this body. */
    public void answer(String path, String json) throws Exception {
        File f = data.resolve(path + ".json").toFile();
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The request line that the stand-in printed for a path, waiting a little for it; null when none came. */
    public String request(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (String r : requests) if (r.contains(path)) return r;
            Thread.sleep(20);
        }
        return null;
    }

    @Override
    protected void after() {
        process.destroy();
        System.clearProperty("network.host");
    }
}
