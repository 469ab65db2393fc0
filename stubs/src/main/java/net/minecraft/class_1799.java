// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private final Map<class_9334<?>, Object> components = new HashMap<>();
	public int count;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}
	public class_1792 method_7909() { return item; }
	public boolean method_7960() { return item == null || count <= 0; }

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9334<T> type) { return (T) components.get(type); }
	public <T> T method_58695(class_9334<T> type, T fallback) { return components.containsKey(type) ? method_58694(type) : fallback; }
	public <T> void method_57379(class_9334<T> type, T value) { components.put(type, value); }
}
