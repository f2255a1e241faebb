package org.bukkit.command;

import java.io.PrintStream;

/**
 * Stand-in for the Bukkit API: the console or a player. Every message it gets is printed with its name in front.
 */
public class CommandSender {

	private final String name;
	private final PrintStream out;
	private boolean op;

	public CommandSender(String name, boolean op, PrintStream out) {
		this.name = name;
		this.op = op;
		this.out = out;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * A permission that no plugin.yml declares is for operators only; the console is one.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		out.println(name + ": " + message);
	}
}
