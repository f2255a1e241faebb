/*
 * Item stack; addEnchantment here accepts any level on any item, where Bukkit throws for
 * disallowed ones.
 */
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * Stand-in for the Bukkit API: a stack of items, with its enchantment levels and its damage (durability).
 */
public class ItemStack {

	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
	private int amount = 1;
	private short durability;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	@Override
	public String toString() {
		return type + " x" + amount;
	}
}
