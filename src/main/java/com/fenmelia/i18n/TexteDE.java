/*
 * Supplies the German wording for the user interface. The single constructor assigns a German
 * string to each text field it names, and those fields are declared in Texte rather than here. No
 * logic runs beyond these assignments. Fields not assigned below keep whatever Texte gives them.
 * Some values are plain text broken with \n, while others are HTML fragments that use <b> and
 * <br/>.
 */
package com.fenmelia.i18n;

/**
 * Because TexteDE subclasses Texte, code that holds a Texte reference gets these German values
 * without knowing the language. The class adds no fields or methods of its own.
 */
public class TexteDE extends Texte {

	/**
	 * Each statement assigns a string literal to one field, and none reads another field, so the
	 * statements do not depend on one another.
	 */
	public TexteDE() {
		// Labels for the three kinds of media source; the double space before = is only
		// formatting.
		MEDIA_DIRS  = "Lokale Medien Verzeichnisse";
		SERVER_DIRS  = "Antropia-Server Verzeichnisse";
		RADIO_DIRS  = "Internet Radios";
		
		// LANG_ENGLISH and LANG_GERMAN name the languages in German, the way a German-language
		// user sees them.
		LANGUAGE  = "Sprache";
		LANG_ENGLISH  = "Englisch";
		LANG_GERMAN  = "Deutsch";
		
		CONFIG_DIR  = "Konfigurationsverzeichnis";
		// Plain-text values such as this one break lines with the \n escape rather than with HTML
		// tags.
		ONLY_IN_FULLVERSION  = "Diese Funktion gibt's leider nur \n in der Vollversion";

		ACTION  = "Aktion";
		YES  = "Ja";
		NO  = "Nein";
		OK  = "OK";
		CANCEL  = "Abbrechen";
		SAVE  = "Speichern";
		DELETE  = "Löschen";
		RENAME  = "Umbenennen";
		CHOOSE  = "Auswählen";
		FINISH  = "Beenden";
		NEW  = "Neu";
		START  = "Start";
		STOP  = "Stop";
		NEXT  = "Nächster";
		PREV  = "Letzter";
		PLAY  = "Play";
		EDIT  = "Bearbeiten";
		MOVETO  = "Verschieben nach";
		PREFERENCES  = "Einstellungen";
		PLAYLISTS  = "Playlist";
		NEWPLAYLIST  = "Neue Playlist";
		LOCAL_MEDIA  = "Lokal";
		HELP  = "Hilfe";
		ANTROPIA_SERVER  = "Antropia Server";

		CONFIRM  = "Bestätigen";
		SAVE  = "Speichern";
		DIRECTORY  = "Verzeichnis";
		SAVE_CONFIG_IN  = "Speichern in";

		TOPLAYLIST  = "Zur Playlist";

		DEFAULT_PLAYLIST_NAME  = "Beispiel Playlist";

		RECENT_PLAYED  = "Am h\u00E4ufigsten gespielt";
		LAST_PLAYED  = "Zuletzt gespielt";
		LAST_LISTEN  = "Zuletzt geh\u00F6rt";
		
		QUICKLIST  = "Quicklist";
		PLAY_QUICKLIST  = "Quicklist abspielen";
		CLEAR_QUICKLIST  = "Quicklist leeren";
		RADIOFOLDER  = "Radio Aufnahmen";
		CHOOSE_CONFIGDIR  = "Auswahl Konfigurationsverzeichnis";

		ADD_STATION  = "Add Station";
		COUNTRIES  = "Länder";
		DESCRIPTION  = "Beschreibung";
		TITLE  = "Titel";
		KEYWORDS  = "Schlagworte";
		FILENAME  = "Dateiname";
		ANTROPIA_RESET  = "Antropia zurücksetzen";
		HOME  = "Zur Startseite";
		BLACK  = "Schwarz";
		BLUE  = "Blau";
		GREEN  = "Grün";
		EVENT  = "Ereignis";

		// Short words for time and place fields; writing them without spaces around = is only a
		// layout difference.
		FROM="von";
		TO="bis"; 
		NOW="jetzt";
		DATE="Datum";
		TIME="Zeit"; 
		END="Ende"; 
		LOCATION="Ort";

		RECORDINGMODE_ENABLE="Radioaufnahme aktivieren"; 
		RECORDINGMODE_DISABLE="Radioaufnahme deaktivieren";

		GREAT_BRITAIN="Gro\u00DF Britannien";
		FRANCE="Frankreich";
		USA="USA";
		GERMANY="Deutschland";
		CANADA="Kanada";
		NETHERLANDS="Niederlande";
		SPAIN="Spanien";
		CHINA="China";
		// AMS and AMC are assigned region names rather than single countries, and ALL and OTHER
		// follow in the same group.
		AMS = "S\u00FCdamerika";
		AMC = "Mittelamerika / Karibik";
		ALL = "Alle";
		OTHER = "Andere";
		MARK="Merken";
		ADVANCED_SEARCH="Erweiterte Suche";

		REFRESH_ANTROPIA_FM="Antropia FM aktualisieren";
		REFRESH_LOCAL_MEDIA="Aktualisieren";
		RECOMMENDED_STATIONS="empfohlene Stationen";

		NEW_FOLDER="Neuer Ordner"; 

		// The two footer values end in a colon followed by a space, and that space belongs to the
		// stored string, so an edit must keep it if the wording should stay as it is.
		CONFIG_DIRPICKER_HEADER="Konfigurationsverzeichnis"; 
		CONFIG_DIRPICKER_FOOTER="Speichern in: ";
		LOCAL_DIRPICKER_HEADER="Medienverzeichnis ausw\u00E4hlen";
		LOCAL_DIRPICKER_FOOTER="Verz.: ";



		// These views use plain text with \n line breaks. From TEXT_FIRSTUPDATE_VIEW on, most long
		// texts are HTML fragments instead.
		TEXT_EXPIRED_VIEW="Bei der Antropia Version 0.9 handelt es sich  um eine experimentelle Version, die nur bis zum 01.01.2011  gueltig ist. \n  Bitte installieren Sie eine aktuelle Version aus dem Market ";
		TEXT_SERVERINTRO_VIEW="Der Antropia-Server ist ein Media-Server. \n Dieser ermoeglicht es, Musik- und Videodateien auf dem heimischen Rechner ueber das Internet bzw. WLAN Antropia zur Verfuegung zu stellen. \nDer Server befindet sich noch in der Entwicklung, daher steht aktuell noch keine Version zur Verfuegung. \nBei Interesse kann aber gerne eine E-Mail-Adresse angegeben werden (s.u.) \nSobald es eine erste Version zum Download und Ausprobieren gibt werde ich dann eine kurze Info schicken. ";
		TEXT_FIRSTRUN_VIEW="Willkommen beim Antropia Media-Player \nUm Internet-Radio-Streams hoeren und speichern zu koennen, wird viel temporaerer Speicherplatz auf der SD-Card benoetigt. \nIch empfehle hier, so um die 100 MB freizuhalten. ";
		// HTML values mark headings with <b> and line breaks with <br/>. A literal newline inside
		// them would not start a new line when the markup is rendered as HTML.
		TEXT_FIRSTUPDATE_VIEW="<b>Scannen nach Media-Dateien</b> <br/><br/>Antropia wird jetzt nach lokalen <br/>Media-Dateien scannen. <br/> Dies kann ein paar Minuten dauern. <br/><br/>";
		TEXT_NOTENOUGH_SPACE="<b>Nicht genügend Speicherplatz</b> <br/><br/>Antropia benötigt mindestens 50 MB <br/>temporären Speicherplatz auf der SD-Karte. <br/> (Empfehlen würde ich 100 MB). <br/><br/>Bitte nicht benötigte Dateien löschen <br/>und Antropia erneut starten. ";
		TEXT_REFRESH_ANTROPIA="<b>Aktualisierung Antropia-FM</b> <br/><br/>Antropia-FM wird jetzt die  <br/>Stationsliste aktualisieren. <br/> Da nur so neue Stationen ergänzt<br/> und defekte entfernt werden,<br/> sollte dies von Zeit zu Zeit <br/> wiederholt werden. <br/><br/>";
		TEXT_NOSDCARD_VIEW="Antropia benötigt einigen Platz für temporäre Dateien. \nBitte wählen Sie ein Medium (z.Bsp. SDCARD) aus, welches über ca. 100 MB freien Speicher verfuegt.   ";

		// The quotes around the href value are written as \" so they end up in the string without
		// closing the Java literal.
		TEXT_FM_ADDSTATION_VIEW="<b>Station Anlegen</b><br/><br/>Eine neue Station anzulegen, <br/> ist sehr einfach unter <br/> <a href=\"http://player.example/radiostationlist.seam\">Antropia FM</a> möglich. <br/><br/>Da das Eintippen von Url's unter <br/> Android sehr umständlich ist, <br/> empfehle ich, dies am PC zu machen ";
		TEXT_FM_CORRUPT_STREAM="<b>Streamproblem</b><br/><br/>Der ausgew\u00E4hlte Stream ist <br/>zurzeit nicht erreichbar.<br/>Bitte versuchen Sie es <br/>sp\u00E4ter noch einmal. <br/> Mehr zum Thema 'Streamprobleme' <br/>findet sich auf <br/>http://player.example/streamproblems.seam <br/> und auf twitter unter <br/>http://social.example/player  <br/>";
		TEXT_CORRUPT_VIDEO_VIEW="Dies Video wird unter Android nicht    <br/>abgespielt und mu\u00DF vermutlich  <br/>konvertiert werden. Ein Tutorial       <br/>dazu gibt's unter <br/>http://www.youtube.com/watch?v=G7itfBXq6ns <br/>";

		// In HTML, leading spaces on a line are collapsed. The &nbsp;&nbsp; pairs keep the
		// continuation lines of the list items visibly indented under the "- " bullets.
		TEXT_RELEASE_NOTES_VIEW="Der <b>Trip Tracker</b> ist eine einfache Hilfe, <br/>um w\u00E4hrend einer Reise das Wichtigste <br/>schnell zu notieren. <br/><br/>Egal ob als Tagebuch im Urlaub oder <br/>als Notizblock f\u00FCr die Reisekosten-<br/>abrechnung einer Gesch\u00E4ftsreise. <br/><br/>Durch die automatische Ermittlung von Ort <br/>und Zeitraum l\u00E4\u00DFt sich der Trip Tracker <br/>vielseitig verwenden. <br/><br/>Enthalten sind:<br/>- Unterteilung einer Reise in <br/> &nbsp;&nbsp;einzelne Ereignisse<br/>- automatische Ermittlung von Zeitraum<br/>&nbsp;&nbsp;und Standort eines Ereignis<br/>- Versand s\u00E4mtlicher Reisenotizen <br/>&nbsp;&nbsp;als Mail<br/>- Unterschiedliche Themes <br/>";
		TEXT_FEEDBACK="<b>     Feedback </b><br/>Hier k\u00F6nnt ihr alles loswerden <br/>(Lob+Kritik,Fehlerhinweise,  <br/> Vorschl\u00E4ge, usw.) <br/>Meine Antworten zu den Feedbacks <br/> findet ihr auf <br/> http://social.example/player <br/>";
		TEXT_HELP="<b>     Antropia Hilfe </b><br/><br/>Eine kurze Einf\u00FChrung <br/>http://www.youtube.com/watch?v=KkymeI-Pb3s <br/><br/>Wie konvertiere ich ein Video <br/>http://www.youtube.com/watch?v=G7itfBXq6ns <br/><br/>H\u00E4ufige Fragen <br/>http://player.example/faq.seam <br/><br/>Antropia auf Twitter <br/> http://social.example/player <br/><br/>Oder nutzt f\u00FCr Fragen + Anmerkungen <br/>den Feedback-Knopf weiter unten  <br/>";
		TEXT_HELP_PREF="<b>Sprache </b><br/>FenmeLia's  <br/>Spracheinstellungen  <br/><br/><b>Theme </b><br/>hier kann zwischen  <br/>mehreren Theme's  <br/>gew\u00E4hlt werden  <br/><br/><b>Releasenotes </b><br/>FenmeLia's  <br/>letzten \u00C4nderungen  <br/><br/>";
		TEXT_HELP_EVENT_DETAIL="<b>Ort und Zeitraum </b><br/><br/>\u00DCber einen Klick auf die   <br/>Kopfzeile k\u00F6nnen Ort und     <br/>Zeitraum des Eintrages  <br/>ge\u00E4ndert werden   <br/><br/>";
		// The \" pairs put quotation marks around Long-Click in the displayed text, inside the
		// HTML fragment.
		TEXT_HELP_MAIN="<b>\"Long-Click\" </b><br/><br/>\u00DCber einen \"Long-Click\"   <br/>auf einen Listeneintrag kann    <br/>ein Trip umbenannt, gel\u00F6scht   <br/>oder als Mail verschickt werden   <br/><br/>";
		TEXT_HELP_TRIP="<b>Umbenennen </b><br/>\u00DCber einen Klick auf die   <br/>Kopfzeile kann der Trip      <br/>umbenannt werden   <br/><br/><b>\"Long-Click\" </b><br/>\u00DCber einen \"Long-Click\"   <br/>auf einen Listeneintrag kann    <br/>ein Trip-Eintrag gel\u00F6scht werden <br/><br/>";
		// The no-premium notice is held in three separate values: a plain headline and two HTML
		// fragments.
		TEXT_NOPREMIUM_HEADLINE="Premium Feature";
		TEXT_NOPREMIUM_INTRO="Dies ist leider ein Antropia-Premium <br/> Feature .. <br/><br/> ";
		TEXT_NOPREMIUM_END="Die premium Version enth\u00E4lt: <br/>  - unlimitierte Radio-Aufnahmen";
		TEXT_ANTROPIA_UPDATE="A new Antropia-Version is available on the market.<br/><br/>Please update now ...";
		TEXT_BANNER="<b>Werbung </b><br/>Leider finanziert sich auch  <br/>diese App \u00FCber Werbung.       <br/><br/>";

		// Questions asked before a deletion. MESSAGE_ENTRY_REMOVED and the two
		// MESSAGE_PLAYLIST_REMOVED_ENTRIES values below hold the matching confirmations in past
		// tense.
		QUESTION_PLAYLIST_REMOVED_ENTRIES_SELECTED  = "Ausgew\u00E4hlten Eintr\u00E4ge l\u00F6schen?";
		QUESTION_PLAYLIST_REMOVED_ENTRIES_ALL  = "Alle Eintr\u00E4ge der Playlist l\u00F6schen?";
		QUESTION_ENTRY_REMOVED  = "Eintrag wirklich l\u00F6schen?";

		MEDIA_SEARCHVIEW = "Suchansicht";
		MESSAGE_PLEASE_WAIT = "Bitte warten....";
		MESSAGE_FILE_SAVED = "Die Datei findet sich unter der \"Lokal\"-\u00dcbersicht";
		MESSAGE_FILL_TITLE_FIELD = "Bitte Titel angeben";
		MESSAGE_FILL_EMAIL_FIELD = "Bitte E-Mail angeben";
		MESSAGE_FILL_URL_FIELD = "Bitte URL angeben";
		MESSAGE_FILL_DIRECTORY_FIELD = "Bitte Verzeichnis ausw\u00e4hlen";
		MESSAGE_FILL_FEEDBACK_FIELD = "Bitte Feedback-Text angeben";
		// Trailing spaces and ellipses in these messages are stored as part of each value, so
		// removing them changes the text the user sees.
		MESSAGE_ADD_TO_PLAYLIST = "Zur Playlist hinzuf\u00fcgen ";
		MESSAGE_ADD_TO_QUICKLIST = "Zur Quicklist hinzuf\u00fcgen ";
		MESSAGE_ADD_TO_FAVORITS = "Zu Favoriten hinzugef\u00fcgt ";
		
		MESSAGE_ACTIVATE_TIMER = "Sleep Timer aktivieren ";
		MESSAGE_REMOVE_FROM_SDCARD = "L\u00f6schen von der SDCARD";
		MESSAGE_RENAME_FILE = "Datei umbenennen";
		MESSAGE_MOVEUP = "nach oben";
		MESSAGE_MOVEDOWN = "nach unten";
		MESSAGE_ENTRY_REMOVED  = "Eintrag wurde gel\u00F6scht";
		MESSAGE_PLAYLIST_REMOVED_ENTRIES_SELECTED  = "Ausgew\u00E4hlten Eintr\u00E4ge wurden gel\u00F6scht";
		MESSAGE_PLAYLIST_REMOVED_ENTRIES_ALL  = "Alle Eintr\u00E4ge der Playlist wurden gel\u00F6scht";
		MESSAGE_TO_PLAYLIST_ADDED  = "Zur Playlist hinzugef\u00FCgt ... ";
		MESSAGE_TO_PLAYLIST_ADDED_ENTRIES  = "Eintr\u00E4ge zur Playlist hinzugef\u00FCgt ... ";
		MESSAGE_TO_PLAYLIST_MOVED_ENTRIES  = "Eintr\u00E4ge wurden verschoben ... ";
		MESSAGE_ADD_FAVORIT_FOLDER  = "Zu Favoriten hinzuf\u00FCgen ...";
		MESSAGE_NEW_FAVORIT_FOLDER  = "Anlegen Favoriten-Ordner";
		MESSAGE_NEW = "Neu ...";
		MESSAGE_NAME_FAVORIT_FOLDER  = "Ordner Name";
		MESSAGE_TO_QUICKLIST_ADDED  = "Zur Quicklist hinzugef\u00FCgt ... ";
		MESSAGE_TO_QUICKLIST_ADDED_ENTRIES  = "Eintr\u00E4ge zur Quicklist hinzugef\u00FCgt ... ";
		MESSAGE_REFRESH_LOCAL_MEDIA  = "Lokale Medien werden aktualisiert";
		MESSAGE_REFRESH_LOCAL_MEDIA_FINISHED  = "Aktualisierung erfolgreich durchgef\u00FChrt ...";
		MESSAGE_REFRESH_FM  = "Synchronization mit Antropia FM l\u00E4uft...";
		MESSAGE_UPDATE_FM  = "Antropia FM wird aktualisiert ...";
		MESSAGE_ANTROPIASERVER_EMAIL  = "Sie erhalten eine Info beim Start des Antropia-Servers";
		MESSAGE_ANTROPIA_FEEDBACK  = "Feedback wird gesendet...";
		MESSAGE_ALWAYS_SHOW_ON  = "Immer anzeigen bei ";
		MESSAGE_SELECT_ENTRIES  = "Bitte w\u00E4hlen Sie Eintr\u00E4ge aus der Liste aus";
		// The value ends with a newline, so anything appended to it starts on the next line.
		MESSAGE_ANTROPIA_RESET  = "Achtung, alle Playlist's werden gel\u00F6scht.\n";
		MESSAGE_SPEAK_NOW  = "Bitte sprechen Sie jetzt";
		MESSAGE_PLAYER_STOPPED_UNEXPECTED  = "Der Video-Player wurde unerwartet gestoppt, bitte versuchen Sie es nochmal";
		MESSAGE_STOP_PLAYER  = "Stoppe Player ...";
		// This value begins with a space, and the space is kept in the stored string.
		MESSAGE_BAD_STREAM_1  = " Aufnehmen";		
		MESSAGE_BAD_STREAM_2  = "";
		MESSAGE_EDIT_DELETE  = "L\u00F6schen/Bearbeiten geht via 'Long-Click' ";
		MESSAGE_TRIP_AS_MAIL  = "als Mail versenden";
		MESSAGE_NEW_ENTRY  = "Neuer Eintrag";
		MESSAGE_NEW_TRIP  = "Neuer Trip";
		MESSAGE_TRIP_NAME  = "Trip Nr. 1";
		MESSAGE_MAIL_INCL  = "Bilder mitversenden?";
		MESSAGE_LOCATION_SEARCH  = "Ermittle Ort...";
		// The letters xxx are stored verbatim in this value; nothing in this constructor fills
		// them in.
		MESSAGE_BANNER_LEFT  = "noch xxx Clicks \u00FCbrig  - nur 1 Click pro Stunde z\u00E4hlt ...";
		// Hint texts list the search terms a field accepts, separated by slashes.
		HINT_FM_SEARCHTEXT  = "Station / Genre";
		HINT_MEDIA_SEARCHTEXT  = "Station / Genre / Playlist / Datei";
	}
}
