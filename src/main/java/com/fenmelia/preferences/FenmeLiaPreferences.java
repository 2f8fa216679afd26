package com.fenmelia.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fenmelia.R;
import com.fenmelia.entities.Banner;
import com.fenmelia.i18n.Texte;
import com.fenmelia.i18n.TexteDE;
import com.fenmelia.i18n.TexteEN;
import com.fenmelia.json.JSONAction;
import com.fenmelia.json.JSONBaseAdapter;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Reads the "fenmelia.cfg" settings once, at construction, into fields. getInstance creates a
 * new instance every time. Writes through setLanguage or setTheme go to storage but do not change
 * this instance's fields, so only instances created later see them.
 */
public class FenmeLiaPreferences {

    private SharedPreferences settings;   

    //Die aktuelle Version
    public static final int VERSION = 13;
    
    private static final boolean isPremium = true;
    private static final String ENGLISH = "en";
    private static final String GERMAN = "de";
    
    private static final String AntropiaHome = "http://tracker.example/";

    private enum Preference {LANGUAGE, FIRSTRUN, THEME, UPDATE, BANNER };
    
    private Context context;
    private String configPath;
    private Texte texte;
    private boolean fullVersion;
    private int theme;
    private String firstRun;
    private int update;
    private Banner banner;

    /**
     * Konstruktor
     * @param context
     */
    public FenmeLiaPreferences (Context context) {
        this.context = context;

        SharedPreferences settings = context.getSharedPreferences("fenmelia.cfg",Context.MODE_PRIVATE);
        
        this.fullVersion = false;
        this.settings = settings;
        
        try {
            // The theme is stored as the string of a resource id. A missing or unparsable value
            // falls back to Blue.
            theme = Integer.valueOf(this.settings.getString(Preference.THEME.toString(), String.valueOf(R.style.Theme_Blue)));
        } catch(Exception e) {
            Log.e("error", "Fehler",e);
            theme = R.style.Theme_Blue;
        }
        // Applied to the given context. Creating the preferences in onCreate before setContentView
        // therefore styles the layout.
        context.setTheme(theme);

        // An empty value means nothing is stored yet. "false" is written at once, but this field
        // keeps the empty value, so isFirstRun is true for this instance only.
        firstRun = this.settings.getString(Preference.FIRSTRUN.toString(), "");
        if(firstRun != null && firstRun.equals("")) {
            this.setPreference(Preference.FIRSTRUN, "false");
        }
                
        String language = this.settings.getString(Preference.LANGUAGE.toString(), "");
        if(language.equals("")) {
        	//Sprache nicht gesetzt, daher wird sie entsprechend der sprache des Geraetes gesetzt
        	if(Locale.GERMAN.getLanguage().equals(Locale.getDefault().getLanguage())) {
        		language = GERMAN;
        	} else {
        		language = ENGLISH;
        	}
        }
        // Any value other than "de" gives English.
        if(language.equals(GERMAN))
            texte = new TexteDE();
        else
            texte = new TexteEN();
        
        try {
		    // -1 when the value is unset or unparsable.
		    update = Integer.valueOf(this.settings.getString(Preference.UPDATE.toString(), String.valueOf(-1)));
        } catch(Exception e) {
            Log.e("error", "Fehler",e);
		    update = -1;
        }
        
        try {
        	banner = new Banner();
            // The default is a fresh Banner's JSON, so a missing entry gives a default banner. An
            // entry that cannot be parsed falls back to one as well.
            JSONObject jso = new JSONObject(this.settings.getString(Preference.BANNER.toString(), banner.toJSON().toString()));
        	banner = new Banner(jso);
        } catch(Exception e) {
            Log.e("error", "Fehler",e);
        	banner = new Banner();
        }
        
        
        //Wenn es beim Initial Aufruf noch nicht gespeichert wurde, dann wird dies nachgeholt
        if(banner.getBannerState() == Banner.BannerState.FIRSTCALL) {
        	// The first start time, in milliseconds since the epoch, is stored once. The state
        	// then moves to INITIAL so the time is not overwritten later.
        	banner.setInitialStart(Calendar.getInstance().getTimeInMillis());
        	banner.setBannerState(Banner.BannerState.INITIAL);
        	setBanner(banner);
        
        //Wenn der Banner bereits ausgeblendet ist und nun angezeigt werden soll
        } else if(banner.getBannerState() == Banner.BannerState.HIDE && banner.isShow() == true) {
        	// A hidden banner that is to be shown again restarts its counter at 0.
        	banner.setBannerCounter(0);
        	banner.setBannerState(Banner.BannerState.SHOW_AGAIN);
        	setBanner(banner);

        //Wenn die Anfangszeit abgelaufen ist, wird der Banner angezeigt
        } else if(banner.getBannerState() == Banner.BannerState.INITIAL && banner.isInitial() == false) {
        	banner.setBannerState(Banner.BannerState.SHOW);
        	setBanner(banner);
        }
    }
    
    /**
     * Instance of FenmeLia Preferences
     * @param context
     * @return
     */
    public static FenmeLiaPreferences getInstance(Context context) {
        return new FenmeLiaPreferences(context);
    }
     
    /**
     * Liefert, ob es die Premium Version ist
     * @return true bei der Premium Version
     */
    public static boolean isPremium() {
        return isPremium;
    }

    public Texte getTexte() {
        return this.texte;
    }
   
    public boolean isFullVersion() {
        return this.fullVersion;
    }
    
    public void setLanguage(String language) {
        this.setPreference(Preference.LANGUAGE, language);
    }
    
    /**
     * Setzt das Theme und speichert es im System. 
     * @param theme
     */
    public void setTheme(int theme) {
        this.setPreference(Preference.THEME, String.valueOf(theme));
    }

    /**
     * Holt das aktuelle Theme
     * @return
     */
    public int getTheme() {
        return theme;
    }
    
    /**
     * Setzt das Theme zurueck
     */
    public void resetTheme() {
        context.setTheme(getTheme());
    }
    
    private void setPreference(Preference pref, String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(pref.toString(), value);
        // commit writes synchronously, so the value is stored before the next screen reads it.
        editor.commit();
    }
    
    /**
     * Holt den Konfigurationspfad
     * @return
     */
    public String getConfigPath() {
        return this.configPath;
    }

    /**
     * Holt die Basis-URL des Servers
     * @return
     */
    public String getAntropiaHome() {
        return AntropiaHome;
    }

    /**
     * Holt die Versionsnummer
     * @return
     */
	public static int getVersion() {
		return VERSION;
	}

	/**
	 * Der Banner, welcher anzuzeigen ist
	 * @return
	 */
	public Banner getBanner() {
		return banner;
	}

	public void setBanner(Banner banner) {
		this.banner = banner;
        this.setPreference(Preference.BANNER, banner.toJSON().toString());	
	}

	/**
	 * Liefert true, wenn es der erste Aufruf der App ist.
	 * @return
	 */
    public boolean isFirstRun() {
		// True only when no value was stored at the moment this instance was created.
		return (firstRun == null || firstRun.equals("")); 
	}  
	
    public void performBannerCheck() {
        JSONBaseAdapter jsonAdapter = new JSONBaseAdapter(this.context);
        try {
            jsonAdapter.setActionId(JSONAction.TRACKER_CHECKUPDATE.getAction());
            jsonAdapter.setTimeout(2000);
            jsonAdapter.setMaxReconnect(1);
            jsonAdapter.setExpireHours(1);
            JSONBaseAdapter returnAdapter = jsonAdapter.getFromUrl(this.getAntropiaHome() + "apps/controller/tracker.jsp", getConfigPath(), JSONBaseAdapter.ResultType.CACHE);
            if(returnAdapter != null) {
            // Only "adallow" is used, and it defaults to false when absent. The banner is saved
            // only when the flag changes, and on any error it stays as it was.
            boolean bannerIsActivated = returnAdapter.optBoolean("adallow", false);
                if(bannerIsActivated != banner.isActivated()) {
                    banner.setActivated(bannerIsActivated);
                    setBanner(banner);
                }
            } 
        } catch (Exception e) {
            Log.e("error", "Fehler",e);
        }
	}
   
}
