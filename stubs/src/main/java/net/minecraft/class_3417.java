// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {
	public static final Reference field_15114 = new Reference("class_3417.field_15114");
	public static final String field_15152 = "class_3417.field_15152";

	public record Reference(String comp_349) {}
}
