package com.bellavan.im.sdk;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.UserPrincipal;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

/**
 * Debian's Prosody with stubs/prosody/prosody.cfg.lua on a free loopback port, run as user prosody
 * (it refuses root). Its config, modules, data, pid file and log are in a new folder under the system
 * temp folder that user prosody owns (it may not reach the checkout); {@link #stop()} stops it and
 * removes that folder.
 */
public final class ProsodyServer {

    public static final String HOST = "127.0.0.1";
    /** The VirtualHost of the config, the service name the app uses. */
    public static final String SERVICE = "chat.shop.example";

    public final int port;
    private final File dir;
    private final Process process;

    private ProsodyServer(int port, File dir, Process process) {
        this.port = port;
        this.dir = dir;
        this.process = process;
    }

    public static ProsodyServer start() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
            port = socket.getLocalPort();
        }
        File dir = Files.createTempDirectory("prosody-" + port + "-").toFile();
        UserPrincipal prosody = FileSystems.getDefault().getUserPrincipalLookupService().lookupPrincipalByName("prosody");
        Files.setOwner(dir.toPath(), prosody);
        for (File file : new File("stubs/prosody").listFiles()) {
            Files.setOwner(Files.copy(file.toPath(), new File(dir, file.getName()).toPath()), prosody);
        }
        ProcessBuilder builder = new ProcessBuilder("setpriv", "--reuid=prosody", "--regid=prosody",
                "--init-groups", "prosody", "--config", new File(dir, "prosody.cfg.lua").getPath(), "-F");
        builder.environment().put("PROSODY_PORT", String.valueOf(port));
        builder.environment().put("PROSODY_DIR", dir.getPath());
        builder.redirectErrorStream(true).redirectOutput(new File(dir, "console.log"));
        ProsodyServer server = new ProsodyServer(port, dir, builder.start());
        for (int i = 0; i < 200; i++) {
            try (Socket socket = new Socket(HOST, port)) {
                return server;
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
        server.process.destroyForcibly();
        throw new IllegalStateException("prosody did not start, see " + dir);
    }

    /** Makes an account by in-band registration. */
    public void createUser(String user, String password) throws XMPPException {
        XMPPConnection connection = new XMPPConnection(configuration());
        connection.connect();
        try {
            connection.getAccountManager().createAccount(user, password);
        } finally {
            connection.disconnect();
        }
    }

    /** A plain Smack client logged in as user@SERVICE/resource: the other end of a chat. */
    public XMPPConnection login(String user, String password, String resource) throws XMPPException {
        XMPPConnection connection = new XMPPConnection(configuration());
        connection.connect();
        connection.login(user, password, resource);
        return connection;
    }

    /** SIGSTOP / SIGCONT: a server that takes packets but does not answer. */
    public void pause(boolean paused) throws Exception {
        signal(paused ? "-STOP" : "-CONT");
    }

    public void stop() throws Exception {
        signal("-TERM");
        if (!process.waitFor(10, TimeUnit.SECONDS)) {
            process.destroyForcibly().waitFor();
        }
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    private void signal(String signal) throws Exception {
        String pid = new String(Files.readAllBytes(new File(dir, "prosody.pid").toPath()), "UTF-8").trim();
        new ProcessBuilder("kill", signal, pid).inheritIO().start().waitFor();
    }

    private ConnectionConfiguration configuration() {
        ConnectionConfiguration configuration = new ConnectionConfiguration(HOST, port, SERVICE);
        configuration.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        return configuration;
    }
}
