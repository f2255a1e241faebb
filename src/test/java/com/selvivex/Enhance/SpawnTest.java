/*
 * Spawns creatures and checks which ones the plug-in names, and when a zombie spawn brings a bat
 * carrying a creeper. The config is written before the first start with Zed as the only random
 * name, so any name that is given must be Zed.
 */
package com.selvivex.Enhance;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

public class SpawnTest extends ServerTest {

	@Before
	public void startWithOneRandomName() throws Exception {
		dataFile("").mkdirs();
		Files.write(dataFile("config.yml").toPath(), "random_names:\n- Zed\n".getBytes(StandardCharsets.UTF_8));
		start();
	}

	/**
	 * Joins the output of all the spawns, so one not(containsString) check covers every spawn.
	 */
	private String spawnZombies(int times) throws IOException {
		String spawned = "";
		for (int i = 0; i < times; i++) spawned += type("spawn ZOMBIE 0 64 0");
		return spawned;
	}

	@Test
	public void tonnesAtNightBringAnInvisibleBatCarryingACreeper() throws Exception {
		type("enhance set flying_creepers tonnes", "enhance set custom_mob_names all", "time 14000");
		String spawned = "";
		// The bat and creeper come only on some spawns, so spawning repeats up to 100 times until
		// a line mentions BAT; spawned then holds only the output of that last spawn.
		for (int i = 0; i < 100 && !spawned.contains("BAT"); i++) spawned = type("spawn ZOMBIE 0 64 0");
		// In that spawn the zombie itself stays unnamed, while the creeper and the bat are named,
		// shown and silent.
		assertThat(spawned, containsString("ZOMBIE name=null shown=false"));
		assertThat(spawned, containsString("CREEPER name=Zed shown=true silent=true"));
		assertThat(spawned, containsString("BAT name=Zed shown=true silent=true passengers=[CREEPER] effects=[INVISIBILITY 99999 ticks, amplifier 1]"));
		// At tick 1000 no creeper comes in 50 spawns, and none comes at tick 14000 either once the
		// setting is none.
		type("time 1000");
		assertThat(spawnZombies(50), not(containsString("CREEPER")));
		type("time 14000", "enhance set flying_creepers none");
		assertThat(spawnZombies(50), not(containsString("CREEPER")));
	}

	/**
	 * The setting is passed as the assertion message, so a failure shows which setting broke.
	 */
	private void assertNamed(String setting, boolean zombie, boolean pig) throws IOException {
		type("enhance set custom_mob_names " + setting);
		assertEquals(setting, zombie, type("spawn ZOMBIE 0 64 0").contains("name=Zed shown=true"));
		assertEquals(setting, pig, type("spawn PIG 0 64 0").contains("name=Zed shown=true"));
	}

	@Test
	public void namesGoToTheKindsTheSettingAllows() throws Exception {
		// ZOMBIE spawns as a Monster and PIG as Animals, so all names both, passive names only the
		// pig, hostile names only the zombie and none names neither.
		assertNamed("all", true, true);
		assertNamed("passive", false, true);
		assertNamed("hostile", true, false);
		assertNamed("none", false, false);
	}
}
