package org.bukkit.entity;

/**
 * Stand-in for the Bukkit API: an orb holding experience points.
 */
public class ExperienceOrb extends Entity {

	private int experience;

	public void setExperience(int experience) {
		this.experience = experience;
	}

	@Override
	public String toString() {
		return "orb with " + experience + " XP";
	}
}
