package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

/**
 * Stand-in for the Bukkit API: an entity that potion effects act on.
 */
public class LivingEntity extends Entity {

	private final List<PotionEffect> effects = new ArrayList<>();

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	@Override
	public String toString() {
		return super.toString() + " effects=" + effects;
	}
}
