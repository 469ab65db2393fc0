// Stand-in for Minecraft's ChargedProjectilesComponent.
package net.minecraft;

import java.util.List;

public record class_9278(List<class_1799> projectiles) {
	public boolean method_57442() { return projectiles.isEmpty(); }
}
