/*
 * Registers the Note Bolt item and adds it to a creative tab's entries. The key and the item are
 * static fields, so registration runs when the class loads, before onInitialize registers the tab
 * listener. NoteBoltItem and the mixins recognise the item by comparing against NoteBolt_ITEM.
 */
package alretor;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import alretor.item.NoteBoltItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NoteBolt implements ModInitializer {
	/**
	 * Also the registry namespace. NoteBoltItem's tooltip keys spell this id out, so they must
	 * change with it.
	 */
	public static final String MOD_ID = "note-bolt-zwjwu2ce";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	// Key - Registry!
	public static final class_5321<class_1792> NoteBolt_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "alretor"));
	// The Note Bolt item!
	public static final class_1792 NoteBolt_ITEM = class_2378.method_39197(
			class_7923.field_41178,
			NoteBolt_ITEM_KEY,
			new NoteBoltItem(
					new class_1792.class_1793()
							.method_63686(NoteBolt_ITEM_KEY)
							.method_7889(1)
			)
	);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Note Bolt Mod!");
		// Add to Combat tab.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
					entries.method_45421(NoteBolt_ITEM);
				}
		);
	}
}
