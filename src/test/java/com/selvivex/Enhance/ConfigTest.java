/*
 * Checks how config.yml under plugins/Enhance is created, checked, saved and read back. Each
 * start() builds a new server over the same temporary folder, so a file that one start writes is
 * the file the next start loads.
 */
package com.selvivex.Enhance;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class ConfigTest extends ServerTest {

	@Test
	public void firstStartCopiesTheBundledConfigAndLoadsIt() throws Exception {
		String log = start();
		assertThat(log, containsString("[INFO] [Enhance] Config.yml not found, creating!"));
		assertThat(log, not(containsString("Invalid config file!")));
		// The written file must equal the bundled resource as UTF-8 text, and its custom_mob_names
		// default is PASSIVE.
		assertEquals(read(new File("src/main/resources/config.yml")), read(dataFile("config.yml")));
		assertThat(type("enhance info custom_mob_names"), containsString("CONSOLE: §2ALL, NONE, HOSTILE, §aPASSIVE"));
	}

	@Test
	public void invalidConfigIsMovedAsideAndAValidOneWritten() throws Exception {
		// The data folder has to exist before a config can be written into it ahead of the first
		// start.
		dataFile("").mkdirs();
		Files.write(dataFile("config.yml").toPath(), "Vein-Miner: BANANA\n".getBytes(StandardCharsets.UTF_8));
		assertThat(start(), containsString("[SEVERE] [Enhance] Invalid config file!"));
		// The bad file is kept unchanged as config.yml.old, and the new config.yml carries the
		// default WHEN_NOT_SHIFTING.
		assertEquals("Vein-Miner: BANANA\n", read(dataFile("config.yml.old")));
		assertThat(read(dataFile("config.yml")), containsString("Vein-Miner: WHEN_NOT_SHIFTING"));
		assertThat(start(), not(containsString("Invalid config file!")));
		// With one valid key and one invalid key, the rewritten file keeps the valid Vein-Miner
		// value rather than resetting it.
		Files.write(dataFile("config.yml").toPath(), "Vein-Miner: ALWAYS\nFlying_Creepers: BANANA\n".getBytes(StandardCharsets.UTF_8));
		assertThat(start(), containsString("[SEVERE] [Enhance] Invalid config file!"));
		assertThat(read(dataFile("config.yml")), containsString("Vein-Miner: ALWAYS"));
	}

	@Test
	public void setValueIsSavedOnSaveAndOnStopAndReadBack() throws Exception {
		start();
		// Values reach the disk on enhance save and again on stop, which disables the plug-in.
		type("enhance set vein_miner always", "enhance save");
		assertThat(read(dataFile("config.yml")), containsString("Vein-Miner: ALWAYS"));
		type("enhance set flying_creepers lots", "stop");
		assertThat(read(dataFile("config.yml")), containsString("Flying_Creepers: LOTS"));
		// A fresh start reads the saved LOTS back.
		start();
		assertThat(type("enhance info flying_creepers"), containsString("CONSOLE: §2NONE, NORMAL, §aLOTS§2, TONNES"));
	}
}
