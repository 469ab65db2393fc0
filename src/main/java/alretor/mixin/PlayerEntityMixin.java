package alretor.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import alretor.NoteBolt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs on every player tick, on both sides; only the server changes effects.
 */
@Mixin(class_1657.class)
public class PlayerEntityMixin {
    
    
    /**
     * Apply permanent Hero of the Village effect while holding the Note Bolt.
     */
    
    @Inject(method = "tick", at = @At("HEAD"))
    private void notebolt$applyCharismaEffect(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        
        // Check if the player is holding the Note Bolt.
        boolean holdingNoteBolt = false;
        // Either hand counts.
        class_1799 mainHand = player.method_5998(class_1268.field_5808);
        class_1799 offHand = player.method_5998(class_1268.field_5810);

        if (mainHand.method_7909() == NoteBolt.NoteBolt_ITEM || offHand.method_7909() == NoteBolt.NoteBolt_ITEM) {
            holdingNoteBolt = true;
        }

        // A 40-tick effect, renewed once it drops below 20, stays on while the item is held and
        // runs out within 2 seconds of letting go.
        if (holdingNoteBolt && !player.method_37908().field_9236) {
            // Hero comes and goes to keep a light scan for the Note Bolt.
            if (!player.method_6059(class_1294.field_18980)) {
                // Ambient, with no particles or icon, so the effect stays hidden from the player.
                player.method_6092(new class_1293(
                        class_1294.field_18980,
                        40, // 2 seconds
                        0,  // amplifier 0
                        true, // ambient
                        false, // visible particles
                        false  // show icon
                ));
            } else {
                // Keep Hero status effect if it's short.
                class_1293 effect = player.method_6112(class_1294.field_18980);
                if (effect != null && effect.method_5584() < 20) {
                    player.method_6092(new class_1293(
                            class_1294.field_18980,
                            40, // 2 seconds 
                            0,  // amplifier 0
                            true, // ambient
                            false, // visible particles
                            false  // show icon
                    ));
                }
            }
        }
    }
}
