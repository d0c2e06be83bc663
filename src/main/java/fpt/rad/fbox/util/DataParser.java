/*
 * Maps each home-menu entry, in order, to a category that carries the entry's id and name.
 */
package fpt.rad.fbox.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import common.MainMenu;
import fpt.rad.fbox.data.model.ContentItem;

/**
 * Turns the loaded home menu into the left menu's categories.
 */
public final class DataParser {
	private DataParser() {
	}

	public static List<ContentItem> parse(List data, Context context) {
		List<ContentItem> items = new ArrayList<>();
		for (Object entry : data) {
			// The cast is unchecked, so any element that is not a MainMenu throws
			// ClassCastException.
			MainMenu menu = (MainMenu) entry;
			items.add(new ContentItem(menu.getId(), menu.getName()));
		}
		return items;
	}
}
