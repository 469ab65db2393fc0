/*
 * Adds a per-arrow check at the head of tick that sets off the Encore shockwave when a
 * player-owned arrow comes to rest. After more than five ticks, once the arrow's speed drops below
 * 0.1, the server looks at the owner's hands. If one holds the Note Bolt with ShotCount 3 or more,
 * it creates the shockwave at the arrow and writes ShotCount 0 back to that stack. Two injected
 * fields hold the tick count and a done flag for each arrow.
 */
package alretor.mixin;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import alretor.NoteBolt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1667.class)
public class ArrowEntityMixin {
    /**
     * Set once the owner is found holding the Note Bolt, whether or not the shockwave fired;
     * otherwise it stays false and the check repeats each tick.
     */
    @Unique
    private boolean notebolt$hasProcessedEncore = false;
    @Unique
    private int notebolt$tickCount = 0;
    
    @Inject(method = "tick", at = @At("HEAD"))
    private void notebolt$checkForEncoreOnTick(CallbackInfo ci) {
        class_1667 arrow = (class_1667) (Object) this;
        notebolt$tickCount++;
        
        // Skip if we've already processed this arrow.
        if (notebolt$hasProcessedEncore) {
            return;
        }
        
        // Check if arrow has stopped moving.
        // Give it courtesy ticks due to physics jank.
        if (notebolt$tickCount > 5 && arrow.method_18798().method_1033() < 0.1 && arrow.method_24921() instanceof class_1657 player) {
            // The weapon that fired the arrow is not checked, only what the owner holds at the
            // moment it stops.
            if (!arrow.method_37908().field_9236) {
                // Check if the player is holding the Note Bolt.
                // If it ricochets after being dropped, no Encore.
                class_1799 mainHand = player.method_6047();
                class_1799 offHand = player.method_6079();
                
                boolean holdingNoteBolt = false;
                class_1799 noteBoltStack = null;
                
                // Main hand first: if both hands hold a Note Bolt, only the main-hand stack is
                // read and reset.
                if (mainHand.method_7909() == NoteBolt.NoteBolt_ITEM) {
                    holdingNoteBolt = true;
                    noteBoltStack = mainHand;
                } else if (offHand.method_7909() == NoteBolt.NoteBolt_ITEM) {
                    holdingNoteBolt = true;
                    noteBoltStack = offHand;
                }
                
                if (holdingNoteBolt && noteBoltStack != null) {
                    // Check if Encore should activate
                    class_2487 nbt = noteBoltStack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463();
                    // The key and threshold are literals matching NoteBoltItem's private ShotCount
                    // and required-shot constants; change them together.
                    int shotCount = nbt.method_10550("ShotCount").orElse(0);
                    
                    if (shotCount >= 3) {
                        createEncoreShockwave(arrow);
                        // Reset the combo counter
                        nbt.method_10569("ShotCount", 0);
                        noteBoltStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                    }
                    // Flag that prevents double shockwave triggers.
                    notebolt$hasProcessedEncore = true;
                }
            }
        }
    }
    /**
     * Create spectacular Encore shockwave effects.
     */
    @Unique
    private void createEncoreShockwave(class_1667 arrow) {
        // Effects and damage need class_3218; on any other world nothing happens.
        if (arrow.method_37908() instanceof class_3218 serverWorld) {
            class_243 pos = arrow.method_19538();
            double radius = 3.0;
            
            serverWorld.method_60511(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_15152,
                    class_3419.field_15248, 0.8F, 1.5F);
            
            serverWorld.method_65096(class_2398.field_38908, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0, 0, 0, 0);
            serverWorld.method_65096(class_2398.field_11227, pos.field_1352, pos.field_1351, pos.field_1350, 8, radius * 0.5, 0.5, radius * 0.5, 0.1);
            
            // Find all the entities caught by the shockwave.
            class_238 shockwaveBox = class_238.method_30048(pos, radius * 2, radius * 2, radius * 2);
            // The box only prefilters and leaves out the arrow itself; the distance test below
            // keeps entities within 3 of the arrow.
            List<class_1297> nearbyEntities = serverWorld.method_8335(arrow, shockwaveBox);
            
            for (class_1297 entity : nearbyEntities) {
                if (entity instanceof class_1309 livingEntity) {
                    // Calculate distance and push the entity away.
                    double distance = entity.method_19538().method_1022(pos);
                    if (distance <= radius) {
                        class_243 direction = entity.method_19538().method_1020(pos).method_1029();
                        // Linear falloff: distance 0 gives 0.8, 1.5 gives 0.4, and 3 gives 0.
                        double knockbackStrength = (radius - distance) / radius * 0.8;
                        class_243 knockback = direction.method_1021(knockbackStrength);
                        
                        // Vertical push is at least 0.3, so entities level with or below the arrow
                        // are still lifted.
                        entity.method_5762(knockback.field_1352, Math.max(knockback.field_1351, 0.3), knockback.field_1350);
                        entity.field_6037 = true;
                        
                        // Deal damage.
                        if (arrow.method_24921() != entity && entity instanceof class_1308) {
                            // The owner is pushed like any living entity in range but is not
                            // damaged. Only class_1308 entities other than the owner take 2.0
                            // damage, from a source built with the owner.
                            livingEntity.method_64397(serverWorld, livingEntity.method_48923().method_48821(arrow.method_24921()), 2.0F);
                        }
                    }
                }
            }
        }
    }
}
