// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public record class_1293(String effect, int method_5584, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
}
