/*
 * Static helpers for the app: int/boolean conversion, bold HTML text, a channel-based file copy, a
 * timestamp string, splitting a label into two short lines (returned as a CutResult), making a
 * string usable as a filename, a toast with a custom layout, and applying a dialog theme. The
 * methods keep no shared state and can be called in any order.
 */
package com.fenmelia.helper;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmelia.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Helper {

	public static int toInt(boolean inBool) {
		return inBool ? 1 : 0;
	}

	public static Spanned getBoldText(String text) {
		// The text is put into the HTML unescaped, so any markup it already contains is parsed as
		// well.
		return Html.fromHtml("<b>" + text + "</b>");
	}

	public static boolean toBoolean(int inInt) {
		// Only 1 maps to true; 2 or -1 give false, so toInt and toBoolean round-trip only for 0
		// and 1.
		return inInt == 1 ? true : false;
	}

	/**
	 * Copy one File to the other
	 */
	public static void copyFile(File in, File out) throws IOException {
		FileChannel inChannel = new FileInputStream(in).getChannel();
		FileChannel outChannel = null;
		try {
			outChannel = new FileOutputStream(out).getChannel();
			// One transfer may move fewer bytes than asked for.
			long position = 0;
			// The size is read again on each pass. An empty source skips the loop and leaves an
			// empty target, and an existing target is truncated by FileOutputStream.
			while (position < inChannel.size()) {
				position += inChannel.transferTo(position, inChannel.size() - position, outChannel);
			}
		}
		catch (IOException e) {
			throw e;
		}
		finally {
			// The input channel is opened before the try, so this closes it even when opening the
			// target fails.
			if (inChannel != null)
				inChannel.close();
			if (outChannel != null)
				outChannel.close();
		}
	}

	/**
	 * Returns the current date and time formatted as yyMMdd:HH.mm.ss.SSS
	 */
	public static String getDate() {
		String DATE_FORMAT_NOW = "yyMMdd:HH.mm.ss.SSS";
		SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT_NOW);
		// Uses the default time zone and locale, and builds a new formatter on every call.
		Calendar c1 = Calendar.getInstance(); // today
		return df.format(c1.getTime());

	}

	/**
	 * Splits a label into two lines at word breaks, each at most 20 characters; any error yields
	 * two empty lines.
	 */
	public static CutResult getCutResult(String cutString) {
		String line1;
		String line2;
		int cutPosition = 0;
		int baseLength = 20;
		try {
			cutPosition = 0;
			line2 = "";
			// Spaces and underscores both act as word breaks, and each break is one character, so
			// running lengths here match positions in cutString. A null cutString throws here and
			// is handled by the outer catch.
			String[] cutArray = cutString.replaceAll(" ", "_").split("_");
			if (cutString != null && cutString.length() > baseLength) {
				String newString = "";
				String oldString = "";
				for (int i = 0; i < cutArray.length; i++) {
					newString += cutArray[i] + "_";
					// Once a word no longer fits, oldString stops growing and cutPosition stays at
					// the last fitting prefix. For "Hello world this is long text" (29 chars),
					// "Hello_world_this_is_" is 20 and fits, but adding "long_" gives 25, so the
					// cut is at 20: "Hello world this is " and "long text".
					if (newString.length() > baseLength)
						cutPosition = oldString.length();
					else
						oldString = newString;
				}
			}
			if (cutPosition > 0) {
				line1 = cutString.substring(0, cutPosition);
				try {
					line2 = cutString.substring(cutPosition);
					// Over-long text is cut to baseLength - 1, which is 19 characters.
					if (line2.length() > baseLength)
						line2 = line2.substring(0, baseLength - 1);
				} catch (Exception e) {
					line2 = "";
				}
			}
			else if (cutArray.length > 1) {
				// Reached when the string fits in 20 characters or its first word alone is longer
				// than 20. For "Hi there" this gives "Hi" and "there " with a trailing space.
				line1 = cutArray[0];
				if (line1.length() > baseLength)
					line1 = line1.substring(0, baseLength - 1);
				for (int i = 1; i < cutArray.length; i++)
					line2 += cutArray[i]+" ";
				if (line2.length() > baseLength)
					line2 = line2.substring(0, baseLength - 1);
			}
			else {
				// A single word goes entirely on line1 (cut to 19 characters), and line2 stays
				// empty.
				line1 = cutString;
				if (line1.length() > baseLength)
					line1 = line1.substring(0, baseLength - 1);
			}
		} catch (Exception e) {
			line1 = "";
			line2 = "";
			Log.e("info", "fehler", e);
		}
		CutResult cutResult = new CutResult(line1, line2);
		return cutResult;
	}

	/**
	 * Replaces Chars , . ! ? % Blank etc. because this Characters are not allowed in a Filename
	 * 
	 * @param inString
	 * @return
	 */
	public static String replaceFilename(String inString) {
		String s = "";
		try {
			// "my file.txt" becomes "my_file_txt". A null input throws and is caught, so "" is
			// returned.
			s = inString.replace('.', '_').replace('/', '_').replace(':', '_')
					.replace('\'', '_')
					.replace(',', '_').replace('!', '_').replace(' ', '_').replace(';', '_')
					.replace(']', '_')
					.replace('[', '_').replace('{', '_').replace('}', '_').replace('\"', '_')
					.replace('?', '_')
					.replace('%', '_');
		} catch (Exception e) {
		}
		return s;
	}

	/**
	 * Holds the two lines produced by {@link Helper#getCutResult(String)}
	 */
	public static class CutResult {
		private String line1, line2;

		public CutResult(String line1, String line2) {

			this.line1 = line1;
			this.line2 = line2;

		}

		public String getLine1() {
			return line1;
		}

		public String getLine2() {
			return line2;
		}

	}

	public static void showMessage(final Context context, final String message) {
		// The inflated toast_text layout becomes the toast's view, and the toast keeps its default
		// duration.
		Toast toast = new Toast(context); // Context passed to the constructor
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout =
				inflater.inflate(R.layout.toast_text, null, false);
		TextView text = (TextView) layout.findViewById(R.id.text1);
		text.setText(message);
		toast.setView(layout);
		toast.show();
	}

	public static void setDialogTheme(Context context) {
		// Only views inflated after this call pick up the new theme.
		context.setTheme(R.style.Theme_WhiteOnBlack);
	}

}
