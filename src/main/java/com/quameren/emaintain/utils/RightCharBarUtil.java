/*
 * Reads a named String field from each item by reflection and reduces its first character to one
 * initial. It records the list position where each initial first appears, for a side letter bar to
 * jump to. Latin letters map directly, and Chinese characters map through ranges of their GB2312
 * code.
 */
package com.quameren.emaintain.utils;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import com.quameren.emaintain.data.model.PositionEntry;

/**
 * Letter index for the right-hand character bar: one entry per initial letter, at the position of
 * the first item whose text starts with it.
 */
public class RightCharBarUtil {

	/** GB2312 codes where each pinyin initial starts (level-1 characters are in pinyin order). */
	private static final int[] GB_BOUNDS = { 0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
			0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
			0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA };
	/**
	 * Letter i owns the code range from GB_BOUNDS[i] up to just before GB_BOUNDS[i + 1], so this
	 * string has one letter fewer than the array has bounds.
	 */
	private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

	/**
	 * Reads the String field fieldName of each item; items in list order, so a list sorted by
	 * pinyin gives the letters in order.
	 */
	public static PositionEntry[] buildPositionIndex(String fieldName, List<?> items) {
		List<PositionEntry> entries = new ArrayList<PositionEntry>();
		List<String> seen = new ArrayList<String>();
		for (int i = 0; i < items.size(); i++) {
			String letter = getInitial(readField(items.get(i), fieldName));
			// Only the first occurrence of each initial is kept. Example: apple, Avocado, banana,
			// 3d give A at 0, B at 2 and # at 3; an A appearing again after B would be ignored.
			if (!seen.contains(letter)) {
				seen.add(letter);
				PositionEntry entry = new PositionEntry();
				entry.letter = letter;
				entry.position = i;
				entries.add(entry);
			}
		}
		return entries.toArray(new PositionEntry[entries.size()]);
	}

	private static String readField(Object item, String fieldName) {
		try {
			// getDeclaredField sees only the item's own class. A field inherited from a superclass
			// is not found, so the text is empty and the item counts as #.
			Field field = item.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			Object value = field.get(item);
			return value == null ? "" : value.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/** The upper-case initial of the text's first character: a Latin letter or a Chinese character's pinyin initial, else "#". */
	public static String getInitial(String text) {
		if (text == null || text.length() == 0) {
			return "#";
		}
		char c = text.charAt(0);
		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
			return String.valueOf(Character.toUpperCase(c));
		}
		// A character that GB2312 cannot encode does not come out as two bytes, so it falls
		// through to #.
		byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
		if (bytes.length == 2) {
			// Masking with 0xFF undoes Java's sign extension of each byte before the two are
			// joined, high byte first.
			int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
			for (int i = 0; i < GB_LETTERS.length(); i++) {
				// A code below the first bound, or at or past the last one, matches no range.
				// Example: a code equal to GB_BOUNDS[1] falls in range 1 and gives B.
				if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
					return String.valueOf(GB_LETTERS.charAt(i));
				}
			}
		}
		return "#";
	}
}
