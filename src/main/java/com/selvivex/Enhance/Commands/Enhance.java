/*
 * Handles the /enhance admin command: after a permission check it dispatches first on the number
 * of arguments and then on each argument's text. Depending on the input it lists the options,
 * saves the config, explains one option or changes it. It reads and writes the rm, fc and vm
 * fields of main.settings and calls main.configManager.Save, so init must be given the Main
 * instance before any subcommand that touches main runs. A set only assigns the field; nothing
 * here saves after it, which is left to /enhance save. Every path after the name check returns
 * true, and unmatched input ends in either the generic error or the help text.
 */
package com.selvivex.Enhance.Commands;

import com.selvivex.Enhance.Enums.FlyingCreepers;
import com.selvivex.Enhance.Enums.RenamableMobs;
import com.selvivex.Enhance.Enums.VeinMiner;
import com.selvivex.Enhance.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Enhance implements CommandExecutor {

	/**
	 * Holds the plugin instance given to init; it stays null until then, so save, info and set
	 * depend on init having run first.
	 */
	Main main;
	
	/**
	 * Banner sent alone as the first message of the list, help and info outputs.
	 */
	public final String header = ChatColor.DARK_AQUA + "-----[ " + ChatColor.BOLD + ChatColor.AQUA + "Enhance " + ChatColor.RESET + ChatColor.DARK_AQUA + " ]-----" + ChatColor.RESET;
	
	/**
	 * Prefix put before the permission error, the save confirmation and the three-word set
	 * results.
	 */
	public final String logo = ChatColor.DARK_AQUA + "[" + ChatColor.BOLD + ChatColor.AQUA + "Enhance" + ChatColor.RESET + ChatColor.DARK_AQUA + "]" + ChatColor.RESET;
	
	/**
	 * Shorthand colors: dark green for plain entries, while the two reds mark the error label and
	 * the error detail.
	 */
	ChatColor darkGreen = ChatColor.DARK_GREEN;
	ChatColor darkRed = ChatColor.DARK_RED;
	ChatColor lightRed = ChatColor.RED;

	public void init(Main m) {
		main = m;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String cmdName = cmd.getName().toLowerCase();
		// Returning false lets Bukkit show its usage text for a command this executor was not
		// meant to handle.
		if (!(cmdName.equals("enhance"))) {
			return false;
		}
		// One permission gates every subcommand, including the read-only list and info.
		if (!sender.hasPermission("enhance.admin")) {
			sender.sendMessage(logo + darkRed + " Error: " + lightRed + "You do not have permission to use this command.");
			return true;
		}
		// Single-argument forms; any other single word, such as /enhance foo, falls through to the
		// help text below.
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("list")) {
				sender.sendMessage(header);
				sender.sendMessage(ChatColor.ITALIC + "" + ChatColor.GREEN + "Custom_Mob_Names");
				sender.sendMessage(ChatColor.DARK_GREEN + "Flying_Creepers!");
				sender.sendMessage(ChatColor.GREEN + "Vein_Miner");
				return true;
			} 
			if (args[0].equalsIgnoreCase("save")) {
				main.configManager.Save();
				sender.sendMessage(logo + ChatColor.GREEN + "Saved Config File!");
				return true;
			}
			// set needs an option and a value, so set alone only reports the expected format.
			if (args[0].equalsIgnoreCase("set")) {
				sender.sendMessage(darkRed + "Error: " + lightRed + " Invalid format!");
				sender.sendMessage(lightRed + "Please try '/enhance help' for more info");
				return true;
			}
		} 
		// Reached with no arguments, or with a single argument that matched none of the checks
		// above.
		if (args.length < 2) {
			sender.sendMessage(header);
			sender.sendMessage(darkGreen + "/enhance info <option> - will explain the command!");
			sender.sendMessage(ChatColor.GREEN + "/enhance list - To list all options");
			sender.sendMessage(darkGreen + "/enhance set <option> <value> - To set a option");
			return true;
		} 
		if (args.length == 2) {
			// An info with an unknown option matches nothing here and, since args[0] is not set,
			// ends at the generic error at the bottom.
			if (args[0].equalsIgnoreCase("info")) {
				if (args[1].equalsIgnoreCase("custom_mob_names")) {
					sender.sendMessage(header);
					sender.sendMessage(ChatColor.ITALIC + "" + ChatColor.GREEN + "Custom_Mob_Names");
					sender.sendMessage(ChatColor.DARK_GREEN + "Makes mobs spawn with custom names!");
					sender.sendMessage(ChatColor.GREEN + "Options:");
					
					// Prints all four values with the current one in bright green and the rest in
					// dark green; for example, with rm at HOSTILE the line reads ALL, NONE, then a
					// highlighted HOSTILE, then PASSIVE.
					switch (main.settings.rm) {
						case ALL:
							sender.sendMessage(ChatColor.GREEN + "ALL" + darkGreen + ", NONE, HOSTILE, PASSIVE");
							break;
						case HOSTILE:
							sender.sendMessage(darkGreen + "ALL, NONE, " + ChatColor.GREEN + "HOSTILE" + darkGreen + ", PASSIVE");
							break;
						case PASSIVE:
							sender.sendMessage(darkGreen + "ALL, NONE, HOSTILE, " + ChatColor.GREEN + "PASSIVE");
							break;
						case NONE:
							sender.sendMessage(darkGreen + "ALL, " + ChatColor.GREEN + "NONE" + darkGreen + ", HOSTILE, PASSIVE");
							break;
						default:
							break;
					}
					return true;
				}
				if (args[1].equalsIgnoreCase("flying_creepers")) {
					sender.sendMessage(header);
					sender.sendMessage(ChatColor.ITALIC + "" + ChatColor.GREEN + "Flying_Creepers");
					sender.sendMessage(ChatColor.DARK_GREEN + "Makes flying creepers spawn!");
					sender.sendMessage(ChatColor.GREEN + "Options:");
					
					// Same highlighting, with the values listed in the enum's declaration order,
					// unlike the mob-name list above.
					switch (main.settings.fc) {
						case NONE:
							sender.sendMessage(ChatColor.GREEN + "NONE" + darkGreen + ", NORMAL, LOTS, TONNES");
							break;
						case NORMAL:
							sender.sendMessage(darkGreen + "NONE, " + ChatColor.GREEN + "NORMAL" + darkGreen + ", LOTS, TONNES");
							break;
						case LOTS:
							sender.sendMessage(darkGreen + "NONE, NORMAL, " + ChatColor.GREEN + "LOTS" + darkGreen + ", TONNES");
							break;
						case TONNES:
							sender.sendMessage(darkGreen + "NONE, NORMAL, LOTS, " + ChatColor.GREEN + "TONNES");
							break;
						default:
							break;
					}
					return true;
				}
				if (args[1].equalsIgnoreCase("vein_miner")) {
					sender.sendMessage(header);
					sender.sendMessage(ChatColor.ITALIC + "" + ChatColor.GREEN + "Vein_Miner");
					sender.sendMessage(ChatColor.DARK_GREEN + "Makes you mine all of an ore!");
					sender.sendMessage(ChatColor.GREEN + "Options:");
					
					switch (main.settings.vm) {
						case DISABLED:
							sender.sendMessage(ChatColor.GREEN + "DISABLED" + darkGreen + ", WHEN_SHIFTING, WHEN_NOT_SHIFTING, ALWAYS");
							break;
						case WHEN_SHIFTING:
							sender.sendMessage(darkGreen + "DISABLED, " + ChatColor.GREEN + "WHEN_SHIFTING" + darkGreen + ", WHEN_NOT_SHIFTING, ALWAYS");
							break;
						case WHEN_NOT_SHIFTING:
							sender.sendMessage(darkGreen + "DISABLED, WHEN_SHIFTING, " + ChatColor.GREEN + "WHEN_NOT_SHIFTING" + darkGreen + ", ALWAYS");
							break;
						case ALWAYS:
							sender.sendMessage(darkGreen + "DISABLED, WHEN_SHIFTING, WHEN_NOT_SHIFTING, " + ChatColor.GREEN + "ALWAYS");
							break;
						default:
							break;
					}
					return true;
				}
			}
			// set with an option but no value; args[1] is echoed back whether or not it names a
			// real option.
			if (args[0].equalsIgnoreCase("set")) {
				sender.sendMessage(darkRed + "Error: " + lightRed + " '" + args[1] + "' is not valid!");
				sender.sendMessage(lightRed + "Please try '/enhance info " + args[1] + "'!");
				return true;
			}
		} else if (args.length == 3) {
			if (args[0].equalsIgnoreCase("set")) {
				if (args[1].equalsIgnoreCase("custom_mob_names")) {
					// Overwrites the caller's array entry with its lowercased form so the equals
					// checks below match any case, e.g. ALL or All both become all; the error
					// message further down then echoes the lowercased text.
					args[2] = args[2].toLowerCase();
					if (args[2].equals("all")) {
						main.settings.rm = RenamableMobs. ALL;
						sender.sendMessage(logo + darkGreen + " Successfully set Custom_Mob_Names to ALL!");
						return true;
					}
					if (args[2].equals("none")) {
						main.settings.rm = RenamableMobs .NONE;
						sender.sendMessage(logo + darkGreen + " Successfully set Custom_Mob_Names to NONE!");
						return true;
					}
					if (args[2].equals("hostile")) {
						main.settings.rm = RenamableMobs .HOSTILE;
						sender.sendMessage(logo + darkGreen + " Successfully set Custom_Mob_Names to HOSTILE!");
						return true;
					}
					if (args[2].equals("passive")) {
						main.settings.rm = RenamableMobs .PASSIVE;
						sender.sendMessage(logo + darkGreen + " Successfully set Custom_Mob_Names to PASSIVE!");
						return true;
					}
					sender.sendMessage(logo + darkRed + "Error: " + lightRed + "'" + args[2] + "' is not a valid option for this setting.");
					sender.sendMessage(lightRed + "Please use '/enhance info Custom_Mob_Names' for more info");
					return true;
				}
				if (args[1].equalsIgnoreCase("flying_creepers")) {
					args[2] = args[2].toLowerCase();
					if (args[2].equals("tonnes")) {
						main.settings.fc = FlyingCreepers.TONNES;
						sender.sendMessage(logo + darkGreen + " Successfully set flying_creepers to TONNES!");
						return true;
					}
					if (args[2].equals("lots")) {
						main.settings.fc = FlyingCreepers.LOTS;
						sender.sendMessage(logo + darkGreen + " Successfully set flying_creepers to LOTS!");
						return true;
					}
					if (args[2].equals("normal")) {
						main.settings.fc = FlyingCreepers.NORMAL;
						sender.sendMessage(logo + darkGreen + " Successfully set flying_creepers to NORMAL!");
						return true;
					}
					if (args[2].equals("none")) {
						main.settings.fc = FlyingCreepers.NONE;
						sender.sendMessage(logo + darkGreen + " Successfully set flying_creepers to NONE!");
						return true;
					}
					sender.sendMessage(logo + darkRed + "Error: " + lightRed + "'" + args[2] + "' is not a valid option for this setting.");
					sender.sendMessage(lightRed + "Please use '/enhance info flying_creepers' for more info");
					return true;
				}
				if (args[1].equalsIgnoreCase("vein_miner")) {
					args[2] = args[2].toLowerCase();
					// Three spellings map to DISABLED, while each other value accepts only its
					// exact name.
					if (args[2].equals("disabled") || args[2].equals("disable") || args[2].equals("never")) {
						main.settings.vm = VeinMiner.DISABLED;
						sender.sendMessage(logo + darkGreen + " Successfully set vein_miner to DISABLED!");
						return true;
					}
					if (args[2].equals("when_shifting")) {
						main.settings.vm = VeinMiner.WHEN_SHIFTING;
						sender.sendMessage(logo + darkGreen + " Successfully set vein_miner to WHEN_SHIFTING!");
						return true;
					}
					if (args[2].equals("when_not_shifting")) {
						main.settings.vm = VeinMiner.WHEN_NOT_SHIFTING;
						sender.sendMessage(logo + darkGreen + " Successfully set vein_miner to WHEN_NOT_SHIFTING!");
						return true;
					}
					if (args[2].equals("always")) {
						main.settings.vm = VeinMiner.ALWAYS;
						sender.sendMessage(logo + darkGreen + " Successfully set vein_miner to ALWAYS!");
						return true;
					}
					sender.sendMessage(logo + darkRed + "Error: " + lightRed + "'" + args[2] + "' is not a valid option for this setting.");
					sender.sendMessage(lightRed + "Please use '/enhance info vein_miner' for more info");
					return true;
				}
			}
		}
		// Fallback for everything unmatched, including more than three arguments or an unknown
		// option in a three-word set; each argument is appended followed by one space.
		String msg = darkRed + "Error: " + lightRed + "'";
		for (int i = 0; i < args.length; ++i) {
			msg += args[i] + " ";
		}
		sender.sendMessage(msg + " 'is an invalid command!");
		return true;
	}
}
