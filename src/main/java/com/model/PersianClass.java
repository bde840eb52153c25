package com.model;

/**
 * Digit conversion for the screens that import it from this package; the work is done by
 * com.fennodor.helpers.PersianClass, so both packages show digits the same way.
 */
public class PersianClass {

	/**
	 * Latin digits in the text become Persian digits; other characters stay as they are.
	 */
	public static String PersianNumbers(String text) {
		return com.fennodor.helpers.PersianClass.farsiNumbers(text);
	}

	public static String FarsiNumbers(String text) {
		return com.fennodor.helpers.PersianClass.farsiNumbers(text);
	}
}
