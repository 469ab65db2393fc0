/*
 * Injects at the return of class_1764's createArrowEntity with the same arguments. This gives
 * access to the projectile it built when the weapon stack is the Note Bolt.
 */
package alretor.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import alretor.NoteBolt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1764.class)
public class CrossbowItemMixin {
    
    
    /**
     * Hook on arrows created by the Note Bolt; currently changes nothing.
     */
    @Inject(method = "createArrowEntity", at = @At("RETURN"))
    private void notebolt$enhanceArrow(class_1937 world, class_1309 shooter, class_1799 weaponStack, class_1799 projectileStack, boolean critical, CallbackInfoReturnable<class_1676> cir) {
        // Identity check against the registered item, so any other crossbow stack leaves
        // immediately.
        if (weaponStack.method_7909() != NoteBolt.NoteBolt_ITEM) {
            return;
        }
        
        // Available because the injection point is RETURN.
        class_1676 projectile = cir.getReturnValue();
        if (projectile instanceof class_1665 persistentProjectile) {
        }
    }
}
