/*
 * Robolectric tests of the settings screens: language choice, theme choice, release notes, and the
 * options menu's home entry. Each choice is checked on the next screen opened, which shows whether
 * it was both stored and applied. row reads the first line of a visible list row, and footerColour
 * reads the resource that a screen's theme gives for the header and footer background.
 */
package com.fenmelia;

import static com.fenmelia.Screens.chooseInDialog;
import static com.fenmelia.Screens.click;
import static com.fenmelia.Screens.follow;
import static com.fenmelia.Screens.start;
import static com.fenmelia.Screens.tapRow;
import static com.fenmelia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.TypedArray;
import android.widget.TextView;

import com.fenmelia.preferences.Language;
import com.fenmelia.preferences.Overview;
import com.fenmelia.preferences.ReleaseNotes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void appWasStartedBefore() {
        Screens.notFirstRun();
    }

    private static String row(Overview settings, int position) {
        return ((TextView) settings.getListView().getChildAt(position).findViewById(R.id.text1)).getText().toString();
    }

    private static int footerColour(Activity screen) {
        // Resolves against the activity's own theme, so the result shows which theme that screen
        // applied; recycle hands the TypedArray back once it has been read.
        TypedArray theme = screen.obtainStyledAttributes(R.styleable.Theme);
        // 0 comes back only if the theme leaves the attribute unset.
        int colour = theme.getResourceId(R.styleable.Theme_headerFooterBackground, 0);
        theme.recycle();
        return colour;
    }

    @Test
    public void languageIsStoredAndTheNextScreenSpeaksIt() {
        Overview settings = start(Overview.class);
        // English texts are the default before any language has been chosen.
        assertEquals("Language", row(settings, 0));
        tapRow(settings.getListView(), 0);
        Language language = follow(settings, Language.class);
        click(language, R.id.button_german);

        // Choosing a language opens a new settings screen, which must already use the new texts.
        Overview next = follow(language, Overview.class);
        assertEquals("Sprache", row(next, 0));
        assertEquals("Hilfe", text(next, R.id.text2));
    }

    @Test
    public void themeIsStoredAndAppliedToTheNextScreen() {
        Overview settings = start(Overview.class);
        assertEquals(R.color.verlauf_ende_blue, footerColour(settings));
        tapRow(settings.getListView(), 1);
        // Row 1 opens the theme list, and entry 1 is the green theme.
        chooseInDialog(1);

        // The settings screen closes and opens itself again, so the new theme takes effect.
        assertTrue(settings.isFinishing());
        Overview next = follow(settings, Overview.class);
        assertEquals(R.color.verlauf_ende_green, footerColour(next));
        assertEquals(R.color.verlauf_ende_green, footerColour(start(main.class)));
    }

    @Test
    public void releaseNotesOpenFromTheSettings() {
        Overview settings = start(Overview.class);
        tapRow(settings.getListView(), 2);
        ReleaseNotes notes = follow(settings, ReleaseNotes.class);
        assertTrue(text(notes, R.id.text_body).length() > 0);
    }

    @Test
    public void optionsMenuHomeOpensTheStartScreen() {
        // Menu.FIRST is the home entry on each of the three screens, and each must start the start
        // screen.
        for (Activity screen : new Activity[] {start(Language.class), start(Overview.class), start(ReleaseNotes.class)}) {
            assertTrue(shadowOf(screen).clickMenuItem(android.view.Menu.FIRST));
            Screens.started(screen, main.class);
        }
    }
}
