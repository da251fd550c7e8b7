/*
 * Test helper that finds the Toolbar in an activity's view tree by depth-first search and works
 * it: item runs a menu entry by id, and up clicks the first ImageButton inside the Toolbar.
 */
package com.mirafen.ramayana;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

/** Taps the action bar's own views, as a finger does: an overflow item, or the Up arrow. */
final class ActionBarTap {

	private ActionBarTap() {
	}

	static void item(Activity activity, int id) {
		find(activity.getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(id, 0);
	}

	static void up(Activity activity) {
		find(find(activity.getWindow().getDecorView(), Toolbar.class), ImageButton.class).performClick();
	}

	/**
	 * Returns the first match in pre-order, the view itself before its children, or null; item and
	 * up assume a Toolbar is present.
	 */
	private static <T extends View> T find(View view, Class<T> kind) {
		if (kind.isInstance(view)) {
			return kind.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), kind);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
