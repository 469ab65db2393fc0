// Stand-in for Minecraft's Text.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

public class class_2561 {
	private static final Map<String, Map<String, String>> LANG = new HashMap<>();
	private final String text;
	private final boolean translatable;
	public class_124 format;

	private class_2561(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static class_2561 method_43471(String key) { return new class_2561(key, true); }
	public static class_2561 method_43470(String text) { return new class_2561(text, false); }

	public class_2561 method_27692(class_124 format) {
		this.format = format;
		return this;
	}

	@SuppressWarnings("unchecked")
	public String getString() {
		// Reads only en_us.json of the namespace in the key's second dot-separated part; Minecraft
		// searches the whole loaded language.
		Map<String, String> lang = !translatable ? Map.of() : LANG.computeIfAbsent(text.split("\\.")[1], namespace -> {
			try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
				return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, "UTF-8"), Map.class);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		return lang.getOrDefault(text, text);
	}
}
