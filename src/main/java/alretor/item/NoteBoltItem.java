/*
 * Crossbow subclass that counts a shot combo in the stack's custom data. When a charged stack is
 * used on the server, method_7836 stores the world time and a shot count under LastShotTime and
 * ShotCount before the parent fires. ArrowEntityMixin later reads ShotCount and resets it to 0
 * when an Encore triggers. The class also shortens use time, returns true from method_7886 and
 * adds tooltip lines.
 */
package alretor.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9278;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class NoteBoltItem extends class_1764 {
    
    // Track time values.
    private static final String LAST_SHOT_KEY = "LastShotTime";
    // For our combo system.
    private static final String SHOT_COUNT_KEY = "ShotCount";
    // Combo timeout -> 10 seconds is 200 ticks.
    private static final int ENCORE_WINDOW_TICKS = 200;
    // The Encore activates on the third shot.
    private static final int ENCORE_REQUIRED_SHOTS = 3;
    
    public NoteBoltItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Returns true whatever the stack holds.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    /**
     * An uncharged stack returns early: if method_18808 finds ammo it returns field_21466,
     * starting hand use only when method_7781 is false; with no ammo it returns field_5814. Only a
     * charged stack reaches the sound and the parent call.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        class_9278 chargedProjectilesComponent = itemStack.method_58694(class_9334.field_49649);
        if (chargedProjectilesComponent == null || chargedProjectilesComponent.method_57442()) {
            if (!user.method_18808(itemStack).method_7960()) {
                if (!class_1764.method_7781(itemStack)) {
                    user.method_6019(hand);
                }
                return class_1269.field_21466;
            } else {
                return class_1269.field_5814;
            }
        } else if (!world.field_9236) {
            // Server only, so each shot is counted once; the client still plays the sound and
            // calls the parent.
            trackShotForEncore(itemStack, world.method_8510());
        }
        // Play a sound and fire the shot.
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15114.comp_349(),
                class_3419.field_15248, 1.0F, 1.2F);
        return super.method_7836(world, user, hand);
    }

    /**
     * Truncating cast: a parent value of 25 gives 20, and 7 gives 5 because 5.6 is cut down.
     */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Set to quick draw.
        return (int)(super.method_7881(stack, user) * 0.8); // 20% faster than normal crossbow
    }
    
    /**
     * Track combo shot timing for Encore activation.
     */
    private void trackShotForEncore(class_1799 stack, long currentTime) {
        // Get our saved data
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463();
        // Missing keys fall back to 0, so a never-fired stack acts as if its last shot were at
        // time 0 with no combo.
        long lastShotTime = nbt.method_10537(LAST_SHOT_KEY).orElse(0L);
        int shotCount = nbt.method_10550(SHOT_COUNT_KEY).orElse(0);
        
        // See if we need to reset the combo.
        if (currentTime - lastShotTime > ENCORE_WINDOW_TICKS) {
            // The gap test is strict: shots at 1000, 1150 and 1350 give counts 1, 2 and 3, since a
            // gap of exactly 200 continues; a shot at 1551 (gap 201) starts over at 1.
            shotCount = 1;  // This shot starts a new combo.
        } else {
            // No cap here; the count keeps rising past 3 until ArrowEntityMixin resets it.
            shotCount++; // Continue the combo.
        }
        
        // Update the NBT
        nbt.method_10544(LAST_SHOT_KEY, currentTime);
        nbt.method_10569(SHOT_COUNT_KEY, shotCount);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
    
    /**
     * Check if Encore should activate and consume the charges.
     */
    private boolean checkAndConsumeEncore(class_1799 stack, long currentTime) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463();
        int shotCount = nbt.method_10550(SHOT_COUNT_KEY).orElse(0);
        
        // At 3 or more it writes 0 and returns true; at 2 it returns false and writes nothing.
        // LastShotTime is kept, so a shot within 200 ticks after a reset counts as 1.
        if (shotCount >= ENCORE_REQUIRED_SHOTS) {
            // Consume the charges.
            nbt.method_10569(SHOT_COUNT_KEY, 0);
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            return true;
        }
        
        return false;
    }
    /**
     * Runs after the parent's lines. It adds translated lines keyed under the mod id and a literal
     * line between the feature and detail groups. In advanced tooltips it also shows the raw
     * count, e.g. Encore Progress: 4/3 if the combo passed 3 without being consumed.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        super.method_67187(stack, context, displayComponent, textConsumer, type);
        // Fire with a note.
        textConsumer.accept(class_2561.method_43471("item.note-bolt-zwjwu2ce.alretor.tooltip")
                .method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43471("item.note-bolt-zwjwu2ce.alretor.tooltip.amplify")
                .method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.note-bolt-zwjwu2ce.alretor.tooltip.encore")
                .method_27692(class_124.field_1076));
        textConsumer.accept(class_2561.method_43471("item.note-bolt-zwjwu2ce.alretor.tooltip.charisma")
                .method_27692(class_124.field_1060));
        textConsumer.accept(class_2561.method_43470("").method_27692(class_124.field_1070));
        textConsumer.accept(class_2561.method_43471("item.note-bolt-zwjwu2ce.alretor.tooltip.detail1")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.note-bolt-zwjwu2ce.alretor.tooltip.detail2")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.note-bolt-zwjwu2ce.alretor.tooltip.detail3")
                .method_27692(class_124.field_1080));
        
        if (type.method_8035()) {
            // Display current shot count in advanced tooltips.
            class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463();
            int shotCount = nbt.method_10550(SHOT_COUNT_KEY).orElse(0);
            textConsumer.accept(class_2561.method_43470("Encore Progress: " + shotCount + "/" + ENCORE_REQUIRED_SHOTS)
                    .method_27692(class_124.field_1064));
        }
    }
}
