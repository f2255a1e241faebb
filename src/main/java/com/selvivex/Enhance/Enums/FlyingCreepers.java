/*
 * The four spawn levels for flying creepers, read and set by /enhance.
 */
package com.selvivex.Enhance.Enums;

public enum FlyingCreepers {
	NONE, NORMAL, LOTS, TONNES;
}
