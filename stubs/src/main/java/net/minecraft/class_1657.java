// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
	/** Declared here as well, as the game does, for the mixins that inject into a player's tick. */
	@Override public void tick() { super.tick(); }
}
