/*
 * When vein mining applies relative to shifting, chosen through /enhance set.
 */
package com.selvivex.Enhance.Enums;

public enum VeinMiner {
	DISABLED, WHEN_SHIFTING, WHEN_NOT_SHIFTING, ALWAYS;
}
