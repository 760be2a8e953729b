package com.lq.hcwj.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lq.hcwj.util.GetIP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SendServerTest {
    private static FileLock portLock;


    /** Status code, then the body, of a GET of url (an error's body for codes >= 400). */
    public static Object[] fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setReadTimeout(10000);
        c.setRequestProperty("Connection", "close"); // no kept-alive connection to a server that has been shut down
        int code = c.getResponseCode();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return new Object[]{code, out.toByteArray()};
    }

    /**
     * Waits until something listens on 127.0.0.1:8080 (open true) or nothing does (open false). A test calls
     * awaitPort(false) first: it takes a lock that other test runs on this machine wait for, as they use the same port.
     */
    public static void awaitPort(boolean open) throws Exception {
        if (portLock == null) {
            try {
                portLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "hcwj-port-8080.lock"),
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
            } catch (OverlappingFileLockException e) {
                // this test run holds it already
            }
        }
        for (int i = 0; i < 600; i++) {
            try (Socket ignored = new Socket("127.0.0.1", 8080)) {
                if (open) return;
            } catch (IOException e) {
                if (!open) return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("port 8080 " + (open ? "never opened" : "still open"));
    }

    @Test
    public void missingParametersAndUnknownNames() throws Exception {
        File dir = Files.createTempDirectory("send").toFile();
        File a = new File(dir, "a.txt");
        Files.write(a.toPath(), "alpha".getBytes(StandardCharsets.UTF_8));
        File c = new File(dir, "c#2.txt");
        Files.write(c.toPath(), "gamma".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "wjmc").toPath(), ("[{\"name\":\"a.txt\",\"path\":\"" + a + "\",\"type\":\"文件\",\"size\":\"5B\"},"
                + "{\"name\":\"c#2.txt\",\"path\":\"" + c + "\",\"type\":\"文件\",\"size\":\"5B\"}]").getBytes(StandardCharsets.UTF_8));
        awaitPort(false);
        ServerManager serverManager = new ServerManager(RuntimeEnvironment.getApplication(), GetIP.getIpAddressString());
        serverManager.startServer();
        awaitPort(true);
        try {
            String base = "http://127.0.0.1:8080/file/";
            assertEquals(400, fetch(base + "list?dir=" + dir)[0]);
            assertEquals(400, fetch(base + "list?filePath=wjmc")[0]);
            assertEquals(0, ((byte[]) fetch(base + "ota/a.txt")[1]).length); // no list asked for yet
            assertEquals(200, fetch(base + "list?dir=" + dir + "&filePath=wjmc")[0]);
            assertEquals("alpha", new String((byte[]) fetch(base + "ota/a.txt")[1], StandardCharsets.UTF_8));
            assertEquals(0, ((byte[]) fetch(base + "ota/b.txt")[1]).length);
            // the page's link to a name with a hash, as a browser follows it
            String page = new String((byte[]) fetch(base + "list?dir=" + dir + "&filePath=wjmc")[1], StandardCharsets.UTF_8);
            Matcher link = Pattern.compile("href=\"([^\"]*)\">c#2.txt<").matcher(page);
            assertTrue(page, link.find());
            assertEquals("gamma", new String((byte[]) fetch("http://127.0.0.1:8080" + link.group(1))[1], StandardCharsets.UTF_8));
        } finally {
            serverManager.stopServer();
            awaitPort(false);
        }
    }
}
