/*
 * Adds three entries to an options menu, each in its own group with labels from the preferences'
 * Texte, and maps a selected item ID to an action.
 */
package com.fenmelia.helper;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import com.fenmelia.main;
import com.fenmelia.preferences.FenmeLiaPreferences;

public class ActionHelper
{

	private static final int START_ACTIVITY		= 0;	
	private static final int MENU_HOME 			= Menu.FIRST;
	private static final int MENU_START_QUICKLIST 	= Menu.FIRST + 1;
	private static final int MENU_CLEAR_QUICKLIST 	= Menu.FIRST + 2;
	
	public static void createOptionMenu(Context context, Menu menu) {
		FenmeLiaPreferences pref = FenmeLiaPreferences.getInstance(context);
		menu.add(0, MENU_HOME, 0, pref.getTexte().HOME);
 		menu.add(1, MENU_START_QUICKLIST, 0, pref.getTexte().PLAY_QUICKLIST);
     	menu.add(2, MENU_CLEAR_QUICKLIST, 0, pref.getTexte().CLEAR_QUICKLIST);		
	}
	
	/**
	 * Only the home item starts an activity, the main screen; the quick-list IDs and any other ID
	 * fall through without action.
	 */
	public static void startMenuActivity(Context context, int itemId) {
		switch (itemId) {
		case MENU_HOME:
			Intent i = new Intent(context, main.class);
			context.startActivity(i);
			break;
		default:
			break;
		}
	}
	
}
