// Stand-in for Minecraft's Box, given by its centre and size.
package net.minecraft;

public record class_238(class_243 center, double dx, double dy, double dz) {
	public static class_238 method_30048(class_243 center, double dx, double dy, double dz) { return new class_238(center, dx, dy, dz); }

	public boolean contains(class_243 pos) {
		class_243 offset = pos.method_1020(center);
		// Both edges inclusive, unlike Minecraft's half-open Box.
		return Math.abs(offset.field_1352) <= dx / 2 && Math.abs(offset.field_1351) <= dy / 2 && Math.abs(offset.field_1350) <= dz / 2;
	}
}
