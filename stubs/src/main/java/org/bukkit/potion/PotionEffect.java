package org.bukkit.potion;

/**
 * Stand-in for the Bukkit API: a potion effect of a type, lasting so many ticks at an amplifier.
 */
public class PotionEffect {

	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	@Override
	public String toString() {
		return type + " " + duration + " ticks, amplifier " + amplifier;
	}
}
