// Stand-in for Minecraft's DataComponentTypes.
package net.minecraft;

public final class class_9334<T> {
	public static final class_9334<class_9279> field_49628 = new class_9334<>();
	public static final class_9334<class_9278> field_49649 = new class_9334<>();
}
