/*
 * Picks a layout class for each style and builds it, then may shuffle the digit keys and hide the
 * space key. SafeKeyboardDialog's createKeyButtons calls create with its white, account and
 * hasSpace fields, in the shuffle, preview and space positions.
 */
package com.brinevik.android.view.keyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.layout.BarKeyboard;
import com.brinevik.android.view.keyboard.layout.BaseKeyboard;
import com.brinevik.android.view.keyboard.layout.KeyboardStyle;
import com.brinevik.android.view.keyboard.layout.NumberKeyboard;
import com.brinevik.android.view.keyboard.layout.NumberLoginKeyboard;
import com.brinevik.android.view.keyboard.layout.PanelKeyboard;
import com.brinevik.android.view.keyboard.layout.SignPadKeyboard;
import com.brinevik.android.view.keyboard.layout.WhiteKeyboard;
import com.brinevik.android.view.keyboard.layout.WhiteNumberKeyboard;
import com.brinevik.android.view.keyboard.layout.WhiteSignKeyboard;
import com.brinevik.res.IdRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static factory building a BaseKeyboard from a KeyboardStyle and the key-order, key-preview and
 * space flags.
 */
final class KeyboardFactory {

	static {
		ELibrary.getLibrary().i1("MTA3Nw==");
	}

	static BaseKeyboard create(Context context, KeyboardStyle type, boolean shuffleKeys,
			boolean keyPreview, boolean hasSpace) {
		// login is true for every style whose name contains _LOGIN, such as SIGN_LOGIN or
		// NUMBER_ABC_LOGIN_WHITE. Only the white and sign layouts receive it; the other branches
		// pass fixed values.
		boolean login = type.name().contains("_LOGIN");
		BaseKeyboard keyboard;
		switch (type) {
		case NUMBER_LOGIN:
			keyboard = new NumberLoginKeyboard(context, false, true, false, type);
			break;
		case NUMBER_WHIET:
		case MONEY_WHIET:
		case ACCOUNT_WHITE:
		case NUMBER_ABC_WHITE:
		case NUMBER_ABC_LOGIN_WHITE:
			keyboard = new WhiteNumberKeyboard(context, false, login, true, type);
			break;
		case ABC:
		case ABC_NOLOGIN:
			// Only the letter layouts receive keyPreview; all other branches pass false.
			keyboard = new PanelKeyboard(context, keyPreview, false, false, type);
			break;
		case ABC_LOGIN:
			keyboard = new BarKeyboard(context, keyPreview, true, false, type);
			break;
		case ABC_WHITE:
		case ABC_LOGIN_WHITE:
			keyboard = new WhiteKeyboard(context, keyPreview, login, true, type);
			break;
		case SIGN_ABC:
		case SIGN_LOGIN:
			keyboard = new SignPadKeyboard(context, false, login, false, type);
			break;
		case SIGN_WHITE:
		case SIGN_LOGIN_WHITE:
			keyboard = new WhiteSignKeyboard(context, false, login, true, type);
			break;
		// Any style not named above, such as MONEY, gets the plain number layout.
		default:
			keyboard = new NumberKeyboard(context, false, false, false, type);
		}
		// Shuffling works on the built view, so it applies to whichever layout was chosen.
		if (shuffleKeys)
			shuffle(keyboard.getView(), "0123456789");
		// The space key is looked up by id; a layout without one returns null and is left as it
		// is.
		View space = keyboard.getView().findViewById(IdRes.btnAbcBoardSpace);
		if (space != null && !hasSpace)
			space.setVisibility(View.GONE);
		return keyboard;
	}

	/**
	 * Deals the labels of the keys that show one of chars out again in random order.
	 */
	private static void shuffle(View root, String chars) {
		// Keys are gathered in depth-first view order and labels are dealt back in that same
		// order. Each key keeps its place and only its text changes: digits 1, 2, 3 on three keys
		// may come back as 3, 1, 2.
		List<TextView> keys = new ArrayList<TextView>();
		collectKeys(root, chars, keys);
		List<CharSequence> labels = new ArrayList<CharSequence>();
		for (TextView key : keys)
			labels.add(key.getText());
		Collections.shuffle(labels);
		for (int i = 0; i < keys.size(); i++)
			keys.get(i).setText(labels.get(i));
	}

	/**
	 * Groups are only walked, never collected. A leaf counts as a key only when it is a TextView
	 * whose text is exactly one character found in chars, so labels such as OK or single letters
	 * are skipped.
	 */
	private static void collectKeys(View view, String chars, List<TextView> keys) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collectKeys(((ViewGroup) view).getChildAt(i), chars, keys);
		} else if (view instanceof TextView && ((TextView) view).length() == 1
				&& chars.indexOf(((TextView) view).getText().charAt(0)) >= 0) {
			keys.add((TextView) view);
		}
	}

}
