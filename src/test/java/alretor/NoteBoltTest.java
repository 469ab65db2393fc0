package alretor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the loader runs it, mixins applied, on a stand-in server world. */
class NoteBoltTest {
	final class_1764 item = (class_1764) NoteBolt.NoteBolt_ITEM;
	final class_1799 bolt = new class_1799(item, 1);
	final class_3218 world = new class_3218();
	final class_1657 player = spawn(new class_1657(), 0);

	{
		player.hands[0] = bolt;
	}

	@BeforeAll
	static void load() throws ReflectiveOperationException {
		Knot.launch();
	}

	<T extends class_1297> T spawn(T entity, double x) {
		entity.pos = new class_243(x, 0, 0);
		world.method_8649(entity);
		return entity;
	}

	void arrow() {
		spawn(new class_1667(), 10).owner = player;
	}

	class_1269 fire(class_1937 in) {
		// Overwrites the charge with one arrow, so each call finds exactly one arrow loaded and
		// needs no draw.
		bolt.method_57379(class_9334.field_49649, new class_9278(List.of(new class_1799(class_1764.ARROW, 1))));
		return item.method_7836(in, player, class_1268.field_5808);
	}

	class_2487 data() {
		return bolt.method_58695(class_9334.field_49628, class_9279.field_49302).nbt();
	}

	void setShots(int count) {
		class_2487 nbt = new class_2487();
		nbt.method_10569("ShotCount", count);
		// Replaces the whole custom data, so any LastShotTime written earlier is dropped too.
		bolt.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
	}

	void ticks(int count) {
		for (int tick = 0; tick < count; tick++) {
			world.tick();
		}
	}

	@Test
	void loadingRegistersTheBoltAndPutsItInTheCombatTab() {
		assertSame(item, class_7923.field_41178.get(class_2960.method_60655("note-bolt-zwjwu2ce", "alretor")));
		assertEquals(1, item.settings.maxCount);
		assertEquals(List.of(item), ItemGroupEvents.buildEntries(class_7706.field_40202));
	}

	@Test
	void drawNeedsArrowsAndLoadsOneAfterTheQuickDrawTime() {
		assertEquals(class_1269.field_5814, item.method_7836(world, player, class_1268.field_5808));
		assertNull(player.activeHand);
		class_1799 arrows = new class_1799(class_1764.ARROW, 2);
		player.inventory.add(arrows);
		// Draws for 19 ticks, then for 20; ending loaded with one of the two arrows left shows
		// that just one of these draws loaded.
		for (int held = 19; held <= 20; held++) {
			assertEquals(class_1269.field_21466, item.method_7836(world, player, class_1268.field_5808));
			assertEquals(class_1268.field_5808, player.activeHand);
			ticks(held);
			player.releaseUse();
		}
		assertTrue(class_1764.method_7781(bolt));
		assertEquals(1, arrows.count);
	}

	@Test
	void fireCountsTheComboOnTheServerAndShootsTheLoadedArrow() {
		for (int shot = 1; shot <= 3; shot++) {
			// Adds 200 to world time without ticking, so the shots land at 200, 400 and 600, and
			// the third writes LastShotTime 600.
			world.time += 200;
			assertEquals(class_1269.field_21466, fire(world));
			assertEquals(shot, data().get("ShotCount"));
		}
		assertEquals(600L, data().get("LastShotTime"));
		assertTrue(world.played.get(0).endsWith("field_15114 (field_15248) at (0.00, 0.00, 0.00), volume 1.0, pitch 1.2"));
		class_1667 arrow = (class_1667) world.entities.get(3);
		assertSame(player, arrow.method_24921());
		// After a server shot 201 ticks past the last one and another shot on a client world,
		// ShotCount must read 1.
		world.time += 201;
		fire(world);
		fire(new class_1937(true));
		assertEquals(1, data().get("ShotCount"));
	}

	@Test
	void tooltipIsTranslatedAndTheAdvancedOneShowsTheProgress() {
		fire(world);
		List<String> lines = new ArrayList<>();
		for (boolean advanced : new boolean[] {false, true}) {
			item.method_67187(bolt, null, new class_10712(), text -> lines.add(text.format + " " + text.getString()), new class_1836(advanced));
		}
		assertEquals(17, lines.size());
		assertEquals("gold Fires with a note", lines.get(0));
		assertEquals("gray and mobs take 2 damage.", lines.get(7));
		assertEquals("dark_purple Encore Progress: 1/3", lines.get(16));
	}

	@Test
	void aRestingArrowOfTheThirdShotSetsOffOneEncore() {
		setShots(3);
		arrow();
		// With the arrow at x 10, the mob is 1.5 away, the other player 1 away and far about 3.5
		// away; the expected pushes of 0.4 and 0.8 × 2/3 both fit 0.8 × (1 − distance / 3).
		class_1308 mob = spawn(new class_1308(), 11.5);
		class_1657 other = spawn(new class_1657(), 9);
		class_1308 far = spawn(new class_1308(), 12.5);
		far.pos = far.pos.add(new class_243(0, 2.5, 0));
		// The arrow rests from its first tick, yet nothing plays until the sixth.
		ticks(5);
		assertEquals(List.of(), world.played);
		ticks(1);
		assertEquals(3, world.played.size());
		assertEquals(0.4, mob.velocity.field_1352, 1e-9);
		assertEquals(0.3, mob.velocity.field_1351, 1e-9);
		assertTrue(mob.field_6037);
		assertEquals(18, mob.health);
		assertSame(player, mob.attacker);
		assertEquals(-0.8 * 2 / 3, other.velocity.field_1352, 1e-9);
		assertEquals(20, other.health);
		assertEquals(0, far.velocity.method_1033());
		assertEquals(0, data().get("ShotCount"));
		// With the count back at 3, the same arrow sets off no second encore.
		setShots(3);
		ticks(1);
		assertEquals(3, world.played.size());
	}

	@Test
	void noEncoreBelowThreeShotsOrWithoutTheBoltInHand() {
		setShots(2);
		arrow();
		ticks(6);
		player.hands[0] = class_1799.field_8037;
		setShots(3);
		arrow();
		ticks(6);
		assertEquals(List.of(), world.played);
		// The bolt in the off hand is enough: one tick later comes a single encore of three
		// entries, though two arrows have rested.
		player.hands[1] = bolt;
		ticks(1);
		assertEquals(3, world.played.size());
	}

	@Test
	void holdingTheBoltGivesHeroOfTheVillageUntilLetGo() {
		ticks(1);
		// After one tick the effect has 39 ticks left; still having it 39 ticks later shows it is
		// given again while the bolt is held.
		assertEquals(new class_1293(class_1294.field_18980, 39, 0, true, false, false), player.method_6112(class_1294.field_18980));
		ticks(39);
		assertTrue(player.method_6059(class_1294.field_18980));
		player.hands[0] = class_1799.field_8037;
		ticks(40);
		assertFalse(player.method_6059(class_1294.field_18980));
		player.hands[1] = bolt;
		new class_1937(true).method_8649(player);
		player.tick();
		assertFalse(player.method_6059(class_1294.field_18980));
	}
}
