package com.meldarix.wannado;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the app's fonts from assets and holds the category chosen on the filter screen.
 */
public class Customfont {

	/**
	 * Static, so the choice outlives the screen that set it; null until setCategory runs.
	 */
	private static String category;

	public static Typeface getTypeface(Context context, String fontName) {
		return Typeface.createFromAsset(context.getAssets(), fontName);
	}

	public static String getCategory() {
		return category;
	}

	public static void setCategory(String category) {
		Customfont.category = category;
	}
}
