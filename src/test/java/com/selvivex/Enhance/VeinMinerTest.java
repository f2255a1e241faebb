/*
 * Breaks ores as the player to check when the plug-in mines a whole vein and what that gives: the
 * blocks it reaches, the drops, XP and tool wear, and how the setting, sneaking, game mode,
 * operator rights, tool tier and Fortune change it. Every test starts as an operator holding a
 * stone pickaxe. Each break prints every dropped item, then any spawned entity such as an orb,
 * then the held item's durability.
 */
package com.selvivex.Enhance;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

public class VeinMinerTest extends ServerTest {

	@Before
	public void startAsOperator() throws Exception {
		start();
		type("op", "hold STONE_PICKAXE");
	}

	/**
	 * split with limit -1 keeps trailing empty pieces, so "a1a" split on "a" gives 3 pieces and 2
	 * matches; part is read as a regular expression.
	 */
	private static int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}

	/**
	 * Breaks one of two joined COAL_ORE: true when the plug-in mined both, false when the host broke one alone.
	 */
	private boolean veinMined() throws IOException {
		// The host's own break spawns no entity, so an orb in the output means the plug-in acted.
		String broke = type("place 0 64 0 COAL_ORE", "place 1 64 0 COAL_ORE", "break 0 64 0");
		boolean mined = broke.contains("orb");
		// A vein mine must drop one COAL per ore (2), and a plain break drops only the host's one.
		assertEquals(mined ? 2 : 1, count(broke, "dropped COAL x1"));
		return mined;
	}

	@Test
	public void breakingAnOreMinesItsVeinWithinReach() throws Exception {
		type("/enhance set vein_miner always");
		// Coal fills x=0 to 5. Breaking x=0 gives 5 COAL, 5 XP and durability 5, one point per
		// block, so the vein reaches x=0 to 4 and x=5 lies beyond it.
		for (int x = 0; x <= 5; x++) type("place " + x + " 64 0 COAL_ORE");
		type("place 1 65 0 IRON_ORE");
		String broke = type("break 0 64 0");
		assertEquals(5, count(broke, "dropped COAL x1"));
		assertThat(broke, containsString("orb with 5 XP"));
		assertThat(broke, containsString("durability 5"));
		// x=4 is already air, so nothing drops and the durability stays at 5.
		assertEquals("durability 5\n", type("break 4 64 0"));
		assertEquals("dropped COAL x1\norb with 1 XP\ndurability 6\n", type("break 5 64 0"));
		// The iron ore above x=1 was not taken with the coal.
		assertThat(type("break 1 65 0"), containsString("dropped IRON_ORE x1"));
	}

	@Test
	public void tooWeakAToolTakesTheVeinWithoutDrops() throws Exception {
		// With a wooden pickaxe the diamond vein is cleared without drops, so the diamond pickaxe
		// then breaks only air at y=65.
		type("/enhance set vein_miner always", "hold WOOD_PICKAXE", "place 0 64 0 DIAMOND_ORE", "place 0 65 0 DIAMOND_ORE");
		assertThat(type("break 0 64 0"), not(containsString("dropped")));
		assertThat(type("hold DIAMOND_PICKAXE", "break 0 65 0"), not(containsString("dropped")));
	}

	/**
	 * veinMined places the ores again each time. when_not_shifting acts only without sneaking,
	 * when_shifting only while sneaking, and disabled never; always still fails in creative mode
	 * and without op.
	 */
	@Test
	public void modeSneakingGameModeAndPermissionDecideWhetherItActs() throws Exception {
		type("/enhance set vein_miner when_not_shifting", "sneak on");
		assertFalse(veinMined());
		type("sneak off");
		assertTrue(veinMined());
		type("/enhance set vein_miner when_shifting");
		assertFalse(veinMined());
		type("sneak on");
		assertTrue(veinMined());
		type("/enhance set vein_miner disabled");
		assertFalse(veinMined());
		type("sneak off");
		assertFalse(veinMined());
		type("/enhance set vein_miner always", "gamemode creative");
		assertFalse(veinMined());
		type("gamemode survival", "deop");
		assertFalse(veinMined());
	}

	@Test
	public void fortuneOneSometimesDoublesADrop() throws Exception {
		// The second number of hold gives Fortune I. A doubled drop is random, so a single coal
		// ore is placed and broken up to 100 times until x2 shows.
		type("/enhance set vein_miner always", "hold STONE_PICKAXE 1");
		String broke = "";
		for (int i = 0; i < 100 && !broke.contains("x2"); i++) broke = type("place 0 64 0 COAL_ORE", "break 0 64 0");
		assertThat(broke, containsString("dropped COAL x2"));
	}
}
