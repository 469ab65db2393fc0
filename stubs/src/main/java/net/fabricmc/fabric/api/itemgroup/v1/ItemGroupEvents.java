// Stand-in for Fabric API's ItemGroupEvents: the host builds a group's entries through its listeners.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
	private static final Map<class_5321<?>, List<ModifyEntries>> LISTENERS = new HashMap<>();

	public interface ModifyEntries {
		void modifyEntries(Entries entries);
	}

	public record Entries(List<class_1792> items) {
		public void method_45421(class_1792 item) { items.add(item); }
	}

	public record Event(List<ModifyEntries> listeners) {
		public void register(ModifyEntries listener) { listeners.add(listener); }
	}

	public static Event modifyEntriesEvent(class_5321<?> group) { return new Event(LISTENERS.computeIfAbsent(group, key -> new ArrayList<>())); }

	/**
	 * Fabric API has no such method; here each call runs the group's listeners into a new list.
	 */
	public static List<class_1792> buildEntries(class_5321<?> group) {
		Entries entries = new Entries(new ArrayList<>());
		modifyEntriesEvent(group).listeners().forEach(listener -> listener.modifyEntries(entries));
		return entries.items();
	}
}
