/*
 * Robolectric tests of the start screen: a first run goes through language choice and release
 * notes to the start screen, and a later run's trips button opens the trip list.
 */
package com.fenmelia;

import static com.fenmelia.Screens.click;
import static com.fenmelia.Screens.follow;
import static com.fenmelia.Screens.start;
import static com.fenmelia.Screens.started;
import static com.fenmelia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenmelia.preferences.FenmeLiaPreferences;
import com.fenmelia.preferences.Language;
import com.fenmelia.preferences.ReleaseNotes;
import com.fenmelia.trip.Overview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunChoosesLanguageThenReadsReleaseNotesThenReachesStart() {
        // Without notFirstRun this start is a first run, so main finishes and hands over to the
        // language screen.
        main first = start(main.class);
        assertTrue(first.isFinishing());
        Intent toLanguage = started(first, Language.class);
        assertTrue(toLanguage.getBooleanExtra("firstrun", false));

        Language language = start(Language.class, toLanguage);
        click(language, R.id.button_german);
        // German is stored as "de" under LANGUAGE in the fenmelia.cfg preferences file.
        assertEquals("de", RuntimeEnvironment.getApplication()
                .getSharedPreferences("fenmelia.cfg", Context.MODE_PRIVATE).getString("LANGUAGE", ""));

        ReleaseNotes notes = follow(language, ReleaseNotes.class);
        assertEquals("Releasenotes", text(notes, R.id.text_headline));
        // button1 closes the notes, which then open the start screen.
        click(notes, R.id.button1);
        assertTrue(notes.isFinishing());

        main home = follow(notes, main.class);
        assertFalse(home.isFinishing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.buttonPlay).getVisibility());
        // A fresh preferences object reads the stored language again, so the texts are German.
        assertEquals("Sprache", new FenmeLiaPreferences(home).getTexte().LANGUAGE);
    }

    @Test
    public void tripsButtonOpensTheTripList() {
        // Without this the start screen would take the first-run path instead.
        Screens.notFirstRun();
        main home = start(main.class);
        click(home, R.id.buttonHome);
        Overview trips = follow(home, Overview.class);
        assertEquals("Trips", text(trips, R.id.text_headline));
    }
}
