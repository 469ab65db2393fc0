// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
	public class_1937 world;
	public class_243 pos = new class_243(0, 0, 0);
	public class_243 velocity = new class_243(0, 0, 0);
	/** The way it looks. */
	public class_243 facing = new class_243(1, 0, 0);
	public boolean field_6037;

	public void tick() {}
	public class_1937 method_37908() { return world; }
	public class_243 method_19538() { return pos; }
	public double method_23317() { return pos.field_1352; }
	public double method_23318() { return pos.field_1351; }
	public double method_23321() { return pos.field_1350; }
	public class_243 method_18798() { return velocity; }
	public void method_5762(double x, double y, double z) { velocity = velocity.add(new class_243(x, y, z)); }
	public DamageSources method_48923() { return new DamageSources(); }

	/** A damage source is the entity that it counts as. */
	public static class DamageSources {
		/**
		 * Returns the entity itself; Minecraft's returns a DamageSource.
		 */
		public class_1297 method_48821(class_1297 attacker) { return attacker; }
	}
}
