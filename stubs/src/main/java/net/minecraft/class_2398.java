// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public final class class_2398 {
	public static final String field_38908 = "class_2398.field_38908";
	public static final String field_11227 = "class_2398.field_11227";
}
