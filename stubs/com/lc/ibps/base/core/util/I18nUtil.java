// Stand-in for the platform's message lookup; reads i18n/messages.properties from the classpath.
package com.lc.ibps.base.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class I18nUtil {

	private static final String RESOURCE = "i18n/messages.properties";

	private static final Properties MESSAGES = load();

	private static Properties load() {
		Properties props = new Properties();
		try (InputStream in = I18nUtil.class.getClassLoader().getResourceAsStream(RESOURCE)) {
			if (in != null) {
				props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Could not read " + RESOURCE, e);
		}
		return props;
	}

	/**
	 * The message for the key, or the key itself when there is none.
	 */
	public static String getMessage(String key) {
		return MESSAGES.getProperty(key, key);
	}
}
