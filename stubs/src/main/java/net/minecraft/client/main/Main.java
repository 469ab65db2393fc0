// Stand-in for Minecraft's client main: loads the mods, shows the Combat tab with its tooltips and plays a short
// scripted session on a server world with the tab's crossbow, printing what happens.
package net.minecraft.client.main;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

public class Main {
	/**
	 * Launch options in args, which Minecraft's client main parses, are ignored here.
	 */
	public static void main(String[] args) throws ReflectiveOperationException {
		Knot.launch();
		List<class_1792> combat = ItemGroupEvents.buildEntries(class_7706.field_40202);
		for (class_1792 item : combat) {
			System.out.println("Combat tab: " + class_2561.method_43471(item.getTranslationKey()).getString());
			for (boolean advanced : new boolean[] {false, true}) {
				System.out.println(advanced ? " Advanced tooltip:" : " Tooltip:");
				item.method_67187(new class_1799(item, 1), null, new class_10712(),
						text -> System.out.println("  [" + text.format + "] " + text.getString()), new class_1836(advanced));
			}
		}
		class_1764 bolt = (class_1764) combat.stream().filter(class_1764.class::isInstance).findFirst().orElseThrow();
		class_3218 world = new class_3218();
		class_1657 player = new class_1657();
		class_1799 stack = player.hands[0] = new class_1799(bolt, 1);
		world.method_8649(player);
		System.out.println("Use with no arrows: " + bolt.method_7836(world, player, class_1268.field_5808));
		player.inventory.add(new class_1799(class_1764.ARROW, 3));
		class_1308 mob = new class_1308();
		for (int shot = 1; shot <= 3; shot++) {
			System.out.print("Use " + bolt.method_7836(world, player, class_1268.field_5808));
			for (int tick = bolt.method_7881(stack, player); tick > 0; tick--) {
				world.tick();
			}
			player.releaseUse();
			System.out.print(", loaded " + class_1764.method_7781(stack) + ", fire " + bolt.method_7836(world, player, class_1268.field_5808));
			System.out.println(", ShotCount " + stack.method_58695(class_9334.field_49628, class_9279.field_49302).nbt().get("ShotCount"));
			class_1297 arrow = world.entities.get(world.entities.size() - 1);
			for (int rested = 0; rested < 6; rested += arrow.velocity.method_1033() == 0 ? 1 : 0) {
				world.tick();
			}
			if (mob.world == null) {
				mob.pos = arrow.pos.add(new class_243(1, 0, 0));
				world.method_8649(mob);
			}
			world.played.forEach(played -> System.out.println(" " + played));
			world.played.clear();
		}
		System.out.println("Mob: health " + mob.health + ", velocity " + mob.velocity);
		System.out.println("Hero of the Village while held: " + player.method_6059(class_1294.field_18980));
		player.hands[0] = class_1799.field_8037;
		for (int tick = 0; tick < 40; tick++) {
			world.tick();
		}
		System.out.println("40 ticks after letting go: " + player.method_6059(class_1294.field_18980));
	}
}
