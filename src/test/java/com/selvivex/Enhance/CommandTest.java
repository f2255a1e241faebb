/*
 * Drives the enhance command as the console and as the player through a server started fresh in a
 * temporary folder, checking its help and option list, setting values typed in any case, error
 * replies that leave the setting unchanged, and that the player needs operator rights.
 */
package com.selvivex.Enhance;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertThat;

import org.junit.Before;
import org.junit.Test;

public class CommandTest extends ServerTest {

	/**
	 * Runs before every test, so each test begins with a newly started server and an empty output
	 * buffer, because start() reads and resets what was printed.
	 */
	@Before
	public void startServer() throws Exception {
		start();
	}

	@Test
	public void helpAndList() throws Exception {
		String help = "CONSOLE: §2/enhance set <option> <value> - To set a option";
		// The bare command and an unknown subcommand both print the same help line.
		assertThat(type("enhance"), containsString(help));
		assertThat(type("enhance nonsense"), containsString(help));
		assertThat(type("enhance list"), containsString("CONSOLE: §2Flying_Creepers!"));
	}

	@Test
	public void valueSetInAnyCaseIsMarkedByInfo() throws Exception {
		// Setting names and values are typed in mixed, lower and upper case, so the later checks
		// show that matching ignores case.
		type("enhance set Custom_Mob_Names hostile", "enhance set flying_creepers Tonnes", "enhance set VEIN_MINER NEVER");
		// info lists every value of the setting and marks the current one with §a, returning to §2
		// after it unless it is the last value.
		assertThat(type("enhance info custom_mob_names"), containsString("CONSOLE: §2ALL, NONE, §aHOSTILE§2, PASSIVE"));
		assertThat(type("enhance info flying_creepers"), containsString("CONSOLE: §2NONE, NORMAL, LOTS, §aTONNES"));
		assertThat(type("enhance info vein_miner"), containsString("CONSOLE: §aDISABLED§2, WHEN_SHIFTING, WHEN_NOT_SHIFTING, ALWAYS"));
	}

	@Test
	public void malformedCommandsGetErrorsAndChangeNothing() throws Exception {
		// Each reply names the part that failed.
		assertThat(type("enhance set"), containsString("Invalid format!"));
		assertThat(type("enhance set vein_miner"), containsString("'vein_miner' is not valid!"));
		assertThat(type("enhance set vein_miner banana"), containsString("'banana' is not a valid option for this setting."));
		assertThat(type("enhance frob x y"), containsString("'frob x y  'is an invalid command!"));
		// The failed sets left the value a fresh config starts with, WHEN_NOT_SHIFTING.
		assertThat(type("enhance info vein_miner"), containsString("§aWHEN_NOT_SHIFTING"));
	}

	@Test
	public void onlyAnOperatorMayUseIt() throws Exception {
		// A leading slash sends the line as the player, who starts without op, so the set is
		// refused and the value stays unchanged.
		assertThat(type("/enhance set vein_miner always"), containsString("Player: §3[§l§bEnhance§r§3]§r§4 Error: §cYou do not have permission"));
		assertThat(type("enhance info vein_miner"), containsString("§aWHEN_NOT_SHIFTING"));
		// op gives the player operator rights, after which the same line succeeds.
		assertThat(type("op", "/enhance set vein_miner always"), containsString("Player: §3[§l§bEnhance§r§3]§r§2 Successfully set vein_miner to ALWAYS!"));
	}
}
