// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	public final boolean field_9236;
	public final List<class_1297> entities = new ArrayList<>();
	/** Each sound and particle played, in order. */
	public final List<String> played = new ArrayList<>();
	public long time;

	public class_1937(boolean isClient) { field_9236 = isClient; }

	public void tick() {
		time++;
		new ArrayList<>(entities).forEach(class_1297::tick);
	}

	public long method_8510() { return time; }

	public boolean method_8649(class_1297 entity) {
		entity.world = this;
		return entities.add(entity);
	}

	/**
	 * Tests each entity's position only; Minecraft tests whether its bounding box meets the box.
	 */
	public List<class_1297> method_8335(class_1297 except, class_238 box) { return entities.stream().filter(entity -> entity != except && box.contains(entity.pos)).toList(); }

	public void method_43128(class_1657 source, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
		played.add("sound " + sound + " (" + category + ") at " + new class_243(x, y, z) + ", volume " + volume + ", pitch " + pitch);
	}
}
