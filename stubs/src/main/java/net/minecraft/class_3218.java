// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
	public class_3218() { super(false); }

	public void method_60511(class_1657 source, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) { method_43128(source, x, y, z, sound, category, volume, pitch); }

	public int method_65096(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		played.add("particles " + particle + " x" + count + " at " + new class_243(x, y, z));
		// Gives count; Minecraft gives how many players the particles went to.
		return count;
	}
}
