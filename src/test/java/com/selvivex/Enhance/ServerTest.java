package com.selvivex.Enhance;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server in an empty folder, loading the plug-in from target/classes by its plugin.yml, and
 * types lines into it as a user does.
 */
public abstract class ServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	private Server server;

	/**
	 * Starts a new server in the same folder and returns what it printed.
	 */
	String start() throws IOException {
		server = new Server(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
		server.load(new File("target/classes").toURI().toURL());
		return type();
	}

	/**
	 * Types the lines and returns what they printed.
	 */
	String type(String... lines) throws IOException {
		for (String line : lines) server.handle(line);
		String printed = output.toString("UTF-8");
		output.reset();
		return printed;
	}

	File dataFile(String name) {
		return new File(folder.getRoot(), "plugins/Enhance/" + name);
	}

	String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
