/*
 * Which mob groups the custom-name setting covers, chosen through /enhance set.
 */
package com.selvivex.Enhance.Enums;

public enum RenamableMobs {
	HOSTILE, PASSIVE, NONE, ALL;
}
