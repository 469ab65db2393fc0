// Stand-in for Minecraft's CrossbowItem.
package net.minecraft;

import java.util.List;

public class class_1764 extends class_1792 {
	/** The item that crossbows load. */
	public static final class_1792 ARROW = new class_1792(new class_1792.class_1793());

	public class_1764(class_1792.class_1793 settings) { super(settings); }

	public static boolean method_7781(class_1799 stack) {
		class_9278 charged = stack.method_58694(class_9334.field_49649);
		return charged != null && !charged.method_57442();
	}

	/**
	 * Fixed at 25 whatever the arguments; Minecraft's starts at 25 ticks and shrinks with Quick
	 * Charge.
	 */
	public int method_7881(class_1799 stack, class_1309 user) { return 25; }

	/** Loads one of the user's arrows once drawn for the draw time, method_7881. */
	@Override public void onStoppedUsing(class_1799 stack, class_1937 world, class_1309 user, int usedTicks) {
		class_1799 arrows = user.method_18808(stack);
		if (usedTicks >= method_7881(stack, user) && !arrows.method_7960()) {
			arrows.count--;
			stack.method_57379(class_9334.field_49649, new class_9278(List.of(new class_1799(arrows.method_7909(), 1))));
		}
	}

	/** Fires the loaded arrows and empties the charge. */
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		// Only fires; Minecraft's use starts a draw when unloaded and ammo is at hand.
		class_1799 stack = user.method_5998(hand);
		for (class_1799 projectile : stack.method_58694(class_9334.field_49649).projectiles()) {
			world.method_8649(createArrowEntity(world, user, stack, projectile, false));
		}
		stack.method_57379(class_9334.field_49649, new class_9278(List.of()));
		return class_1269.field_21466;
	}

	protected class_1676 createArrowEntity(class_1937 world, class_1309 shooter, class_1799 weaponStack, class_1799 projectileStack, boolean critical) {
		class_1667 arrow = new class_1667();
		arrow.owner = shooter;
		arrow.pos = shooter.pos.add(new class_243(0, 1.5, 0));
		arrow.velocity = shooter.facing.method_1021(3.15);
		return arrow;
	}
}
