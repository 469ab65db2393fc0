/*
 * Client-side entry point whose only work is one log line through the shared NoteBolt logger.
 */
package alretor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class NoteBoltClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		NoteBolt.LOGGER.info("Note Bolt Mod Client Initializer loaded.");
	}
}
