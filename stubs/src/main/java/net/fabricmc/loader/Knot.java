// Stand-in for Fabric Loader, set as -Djava.system.class.loader: hands each fabric.mod.json's mixins to the real Mixin,
// loads the game and mods through Mixin's transformer and runs their entrypoints.
package net.fabricmc.loader;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Knot extends ClassLoader {
	/** Left to the parent, with the JDK: Mixin, ASM, guava, gson, slf4j, JUnit, Maven's test runner, the loader. */
	private static final Pattern SHARED = Pattern.compile(
			"(org\\.(spongepowered|objectweb|slf4j|junit|apache\\.maven)|com\\.google|net\\.fabricmc\\.(loader|api))\\.");
	private static final List<JsonObject> MODS = new ArrayList<>();
	private static IMixinTransformer transformer;
	private static boolean launched;

	public Knot(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) {
				return loaded;
			}
			URL url = SHARED.matcher(name).lookingAt() ? null : getResource(name.replace('.', '/') + ".class");
			if (url == null || url.getProtocol().equals("jrt")) {
				return super.loadClass(name, resolve);
			}
			try (InputStream in = url.openStream()) {
				byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}

	private static synchronized IMixinTransformer transformer() throws IOException {
		if (transformer == null) {
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			for (URL url : Collections.list(getSystemResources("fabric.mod.json"))) {
				try (Reader in = new InputStreamReader(url.openStream(), "UTF-8")) {
					MODS.add(new Gson().fromJson(in, JsonObject.class));
				}
			}
			for (JsonObject mod : MODS) {
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			}
			transformer = ((KnotMixinService) MixinService.getService()).start();
		}
		return transformer;
	}

	/** Runs each mod's "main" entrypoints, then the "client" ones, once. */
	public static synchronized void launch() throws ReflectiveOperationException {
		if (launched) {
			return;
		}
		launched = true;
		for (String side : List.of("main", "client")) {
			for (JsonObject mod : MODS) {
				// Unlike Fabric Loader, a mod with no list for a side stops this loop with an
				// exception, and each entry is read only as a class name built through its public
				// no-argument constructor, without the Class::member form.
				for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
					Object entrypoint = Class.forName(name.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance();
					if (entrypoint instanceof ModInitializer main) {
						main.onInitialize();
					} else {
						((ClientModInitializer) entrypoint).onInitializeClient();
					}
				}
			}
		}
	}
}
