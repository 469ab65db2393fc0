// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
	public final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
	public final List<class_1799> inventory = new ArrayList<>();
	public final Map<String, class_1293> effects = new HashMap<>();
	public float health = 20;
	/** Whom the last damage counted as. */
	public class_1297 attacker;
	public class_1268 activeHand;
	public int usedTicks;

	@Override public void tick() {
		usedTicks++;
		effects.replaceAll((id, e) -> new class_1293(id, e.method_5584() - 1, e.amplifier(), e.ambient(), e.showParticles(), e.showIcon()));
		effects.values().removeIf(effect -> effect.method_5584() <= 0);
	}

	public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
	public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
	public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

	public class_1799 method_18808(class_1799 weapon) {
		return inventory.stream().filter(stack -> stack.method_7909() == class_1764.ARROW && !stack.method_7960())
				.findFirst().orElse(class_1799.field_8037);
	}

	public void method_6019(class_1268 hand) {
		activeHand = hand;
		usedTicks = 0;
	}

	/** The user lets go of use. */
	public void releaseUse() {
		class_1799 stack = method_5998(activeHand);
		if (stack.method_7909().method_7886(stack)) {
			stack.method_7909().onStoppedUsing(stack, world, this, usedTicks);
		}
		activeHand = null;
	}

	public boolean method_6059(String effect) { return effects.containsKey(effect); }
	public class_1293 method_6112(String effect) { return effects.get(effect); }

	public boolean method_6092(class_1293 effect) {
		// Replaces any effect of that kind outright; Minecraft's merges it with the one present.
		effects.put(effect.effect(), effect);
		return true;
	}

	public boolean method_64397(class_3218 world, class_1297 source, float amount) {
		// Takes off the full amount and returns true every time; Minecraft's damage also weighs
		// armour and hurt cooldowns.
		health -= amount;
		attacker = source;
		return true;
	}
}
