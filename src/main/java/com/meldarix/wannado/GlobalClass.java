/*
 * Holds app-wide constants: the nine category names that tasks are stored and filtered under, a
 * hex colour for each category plus white, a mutable isShare flag, and colorOf, which maps a
 * category name to its colour.
 */
package com.meldarix.wannado;

public class GlobalClass {

	/**
	 * A static mutable flag shared by all code in the process. It returns to false whenever the
	 * process restarts.
	 */
	public static boolean isShare = false;

	public static final String MUSIC = "Music";
	public static final String FOOD = "Food";
	public static final String TRAVEL = "Travel";
	public static final String MOVIE = "Movie";
	public static final String GIFT = "Gift";
	public static final String BOOK = "Book";
	public static final String IDEA = "Idea";
	public static final String PERSON = "Person";
	public static final String WEB = "Web";

	public static final String COLOR_MUSIC = "#F0526B";
	public static final String COLOR_FOOD = "#C73A33";
	public static final String COLOR_TRAVEL = "#38DEEB";
	public static final String COLOR_WHITE = "#ffffff";
	public static final String COLOR_GIFT = "#5C49E7";
	public static final String COLOR_MOVIE = "#AF26EF";
	public static final String COLOR_BOOK = "#F99F1B";
	public static final String COLOR_IDEA = "#FC84FF";
	public static final String COLOR_PERSON = "#41CE72";
	public static final String COLOR_WEB = "#FB7552";

	/**
	 * The colour of a category's header; white for a name not listed above.
	 */
	public static String colorOf(String category) {
		// names and colors are parallel arrays, so they must keep the same order and length. For
		// example, "Book" sits at index 5 and returns COLOR_BOOK.
		String[] names = { MUSIC, FOOD, TRAVEL, MOVIE, GIFT, BOOK, IDEA, PERSON, WEB };
		String[] colors = { COLOR_MUSIC, COLOR_FOOD, COLOR_TRAVEL, COLOR_MOVIE,
				COLOR_GIFT, COLOR_BOOK, COLOR_IDEA, COLOR_PERSON, COLOR_WEB };
		for (int i = 0; i < names.length; i++) {
			// equals is case-sensitive, so "book" falls through to white. A null category is never
			// equal to any name, so it also yields white.
			if (names[i].equals(category)) {
				return colors[i];
			}
		}
		return COLOR_WHITE;
	}

}
