// Stand-in for the Titanium SDK's KrollDict: a JavaScript object handed to native code.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.util.TiConvert;

public class KrollDict extends HashMap<String, Object> {
	public KrollDict() {
	}

	public KrollDict(Map<String, ?> map) {
		super(map);
	}

	public String getString(String key) {
		return TiConvert.toString(get(key));
	}

	public Integer getInt(String key) {
		Object value = get(key);
		// A string value throws here; Titanium's getInt converts it through TiConvert.
		return value == null ? null : ((Number) value).intValue();
	}

	public Double getDouble(String key) {
		Object value = get(key);
		return value == null ? null : ((Number) value).doubleValue();
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(TiConvert.toString(get(key)));
	}

	public String[] getStringArray(String key) {
		Object[] values = (Object[]) get(key);
		String[] strings = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			strings[i] = TiConvert.toString(values[i]);
		}
		return strings;
	}

	@SuppressWarnings("unchecked")
	public KrollDict getKrollDict(String key) {
		Object value = get(key);
		// A missing key throws here; Titanium returns null for a value that is not a map.
		return value instanceof KrollDict ? (KrollDict) value : new KrollDict((Map<String, ?>) value);
	}
}
