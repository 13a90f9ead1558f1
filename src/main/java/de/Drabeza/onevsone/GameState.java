/*
 * The phases of a round; Main.state holds the current one, and the listeners branch on it.
 */
package de.Drabeza.onevsone;

public enum GameState
{
	LOBBY, WARMUP, INGAME, RESTARTING;
}
