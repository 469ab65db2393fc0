// Stand-in for Minecraft's ArrowEntity.
package net.minecraft;

public class class_1667 extends class_1665 {
	@Override public void tick() {
		pos = pos.add(velocity);
		velocity = velocity.add(new class_243(0, -0.05, 0));
		// Stops at y 0; Minecraft's arrows collide with blocks and entities.
		if (pos.field_1351 <= 0) {
			pos = new class_243(pos.field_1352, 0, pos.field_1350);
			velocity = new class_243(0, 0, 0);
		}
	}
}
