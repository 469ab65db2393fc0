// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
	field_1060("green"), field_1064("dark_purple"), field_1065("gold"), field_1070("reset"), field_1075("aqua"),
	field_1076("light_purple"), field_1080("gray");

	private final String name;

	class_124(String name) { this.name = name; }
	/**
	 * Gives the name; Minecraft's gives the § code.
	 */
	@Override public String toString() { return name; }
}
