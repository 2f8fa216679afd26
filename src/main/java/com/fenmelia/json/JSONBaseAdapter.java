/*
 * Builds a JSON request body that carries a time-based crypt token, its timezone, a version id and
 * device details, then posts it to a URL and returns the parsed JSON reply. The result type picks
 * the route: CACHE reads a local cache first and fetches only on a miss, NO_CACHE always fetches,
 * and CACHE_ONLY never touches the network. Unless NO_CACHE is used, a fetched reply is stored
 * through JSONDbAdapter under the action id plus an optional extension, and a failed fetch falls
 * back to a cached copy of any age. Replies are wrapped in this same class, and isValidCrypt
 * checks the token an object holds.
 */
package com.fenmelia.json;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.fenmelia.crypt.MDCrypt;
import com.fenmelia.json.db.JSONDbAdapter;
import com.fenmelia.preferences.FenmeLiaPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public  class JSONBaseAdapter extends JSONObject {

	
	// ------------------------------
	public static final int ACTION_RETURN_SELF=0;
	public static final int ACTION_REDIRECT_EMAIL=54;
	public static enum ResultType {CACHE, NO_CACHE,CACHE_ONLY};
	/**
	 * Values below 10000 make the first cache read in getFromUrl reject entries older than this
	 * many hours; the default 10000 accepts a cached entry of any age.
	 */
	private int expireHours=10000;
	private Context context;
	/**
	 * Appended to the action id to form the cache key; it is empty by default, so action 70 uses
	 * key "70", while setActionidExtension("de") gives "70_de".
	 */
	private String actionidExtension="";
	/**
	 * Milliseconds, used as both the connect timeout and the socket read timeout of each POST
	 * attempt.
	 */
	private int timeout = 50000;
	/**
	 * Number of POST attempts before getFromUrl gives up; with 4 there are at most three 3-second
	 * pauses between attempts.
	 */
	private int maxReconnect=4;
	
	/**
	 * The context is kept for opening the cache database in getFromUrl. The crypt token and
	 * timezone go in first, then the version id, then the device fields; a JSON error while adding
	 * the device fields is logged and the fields already set are kept.
	 */
	public JSONBaseAdapter(Context context){
		this.context=context;
		this.setCrypt();
		this.setVersionId();
		
			try {
				this.put("devicemodel",Build.DEVICE +" " + Build.PRODUCT +" " + Build.MODEL);
				this.put("os","android");
				this.put("osversion",Build.VERSION.SDK +" " + Build.VERSION.RELEASE +" " + Build.VERSION.INCREMENTAL);
				this.put("locale",Locale.getDefault());
				
				
			} catch (JSONException e) {
				Log.e("error","Error", e);
			}
		
				
		
				
		}
		
	
	

	/**
	 * Parsing constructor, used for server replies and cached text; it sets no context and adds no
	 * crypt, version or device fields.
	 */
	public JSONBaseAdapter(String json) throws JSONException {
		super(json);
	}

	public JSONBaseAdapter(Map copyFrom) {
		super(copyFrom);
	}

	public JSONBaseAdapter(JSONObject jo, String[] names) throws JSONException {
		super(jo, names);
	}

	public JSONBaseAdapter(JSONTokener readFrom) throws JSONException {
		super(readFrom);
	}
	
	/**
	 * Returns null, after printing the stack trace, when no "crypt" key is present.
	 */
	public String getCrypt() {
		String returnString=null;
		try {
			returnString = (String) this.get("crypt");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	
	public String getTimezone(){
		String returnString=null;
		try {
			returnString = (String) this.get("timezone");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnString;
	}
	
	/**
	 * The token is built from the current time with a 15-minute interval under a fixed key; if
	 * hashing fails, the empty string is stored instead. The timezone ID is stored beside it so
	 * isValidCrypt can hand the sender's zone back to MDCrypt.
	 */
	public void setCrypt() {
		String crypt="";
		MDCrypt mdCrypt=new MDCrypt("CRYPT_KEY_PLACEHOLDER");
		mdCrypt.setMinutenIntervall(15);
			try {
				crypt = mdCrypt.crypt(Calendar.getInstance());
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (DigestException e) {
				e.printStackTrace();
			}
		try {
			this.put("crypt", crypt);
			this.put("timezone", Calendar.getInstance().getTimeZone().getID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Also writes the timezone, the same value setCrypt stores, so the key is set even when only
	 * this method is called.
	 */
	public void setVersionId(){
		try {
			
			this.put("versionid",FenmeLiaPreferences.getVersion());
			this.put("timezone", Calendar.getInstance().getTimeZone().getID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Returns -1 when no actionId has been set; the value is read as an Integer, which is how
	 * setActionId stores it.
	 */
	public int getActionId(){
		int returnInt=-1;;
		try {
			returnInt = (Integer)this.get("actionId");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnInt;
	}
	
	public void setActionId(int actionId){
		try {
			this.put("actionId",actionId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	

	public String getActionidExtension() {
		return actionidExtension;
	}

	/**
	 * Stores the extension with a leading underscore, so "de" becomes "_de"; an empty argument
	 * gives "_", not the empty default.
	 */
	public void setActionidExtension(String actionidExtension) {
		this.actionidExtension = "_"+actionidExtension;
	}
	
	
	
	public int getExpireHours() {
		return expireHours;
	}


	public void setExpireHours(int expireHours) {
		this.expireHours = expireHours;
	}


	public int getTimeout() {
		return timeout;
	}


	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}


	public int getMaxReconnect() {
		return maxReconnect;
	}


	public void setMaxReconnect(int maxReconnect) {
		this.maxReconnect = maxReconnect;
	}


	/**
	 * Reads the token and timezone held in this object; a missing or empty timezone is passed on
	 * as null. Any exception from the check counts as invalid.
	 */
	public boolean isValidCrypt(){
		boolean isValid=false;
		MDCrypt mdCrypt=new MDCrypt("CRYPT_KEY_PLACEHOLDER");
		mdCrypt.setMinutenIntervall(15);
		TimeZone tz=null;
		if(this.getTimezone()!=null && this.getTimezone().length()>0){
			tz=TimeZone.getTimeZone(this.getTimezone());
		}
		
		try {
			isValid=mdCrypt.isValidCrypt(this.getCrypt(), tz);
		} catch (Exception e) {
			isValid=false;
			Log.e("error","Timestamp-Error",e);
		}
		if(!isValid){
			Log.i("info","xxxxx invalid crypt");
			
		}else{
			Log.i("info","xxxxx valid crypt");
		}
		return isValid;
	}
	

	/**
	 * Shortcut for CACHE mode: cached reply first, network only on a miss.
	 */
	public JSONBaseAdapter getFromUrl(String url,String configPath) {
		return getFromUrl(url,configPath,ResultType.CACHE);
	}
	
	public JSONBaseAdapter getFromUrl(String url,String configPath,ResultType resultType) {
		JSONBaseAdapter urlJSONObj=null;
		if(resultType==ResultType.CACHE_ONLY || resultType==ResultType.CACHE){
			JSONDbAdapter jsonDb=new JSONDbAdapter();
			try{
				jsonDb.open(context);
				// Below the 10000 threshold only entries newer than expireHours count, so with 24
				// a row saved 30 hours ago is a miss.
				if(expireHours<10000){
					urlJSONObj=jsonDb.getCacheJSON(String.valueOf(this.getActionId())+this.actionidExtension,  expireHours);
				}else{
					urlJSONObj=jsonDb.getCacheJSON(String.valueOf(this.getActionId())+this.actionidExtension);
				}
				
			}catch (Exception e){
				urlJSONObj=null;
					Log.i("error","Fehler", e);
				}finally{
				try{jsonDb.close();}catch(Exception e){};
				}
			
		}
		
		// The network is used only on a cache miss and never in CACHE_ONLY mode, where a miss
		// returns null.
		if(urlJSONObj==null && resultType!=ResultType.CACHE_ONLY){
			
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout( httpParams, timeout );
			HttpConnectionParams.setSoTimeout( httpParams, timeout );
		
		
			
			HttpClient httpclient = new DefaultHttpClient(httpParams);
			HttpPost httppost = new HttpPost(url);

			try {
				// The body is held as bytes, so a retry sends it again in full.
				ByteArrayEntity reqEntity = new ByteArrayEntity(this.toString().getBytes("UTF-8"));
				reqEntity.setContentType("application/json");
				reqEntity.setChunked(true); // Send in multiple parts if needed
				httppost.setEntity(reqEntity);
			} catch (UnsupportedEncodingException e) {
				Log.e("error","Fehler", e);
			}
			// Execute HTTP Post Request, retrying up to maxReconnect times
			boolean callok=false;
			// i counts attempts. A failure below maxReconnect sleeps 3 seconds and loops; the
			// attempt that reaches maxReconnect sets the result to null and ends the loop. With
			// the default 4, attempts 1 to 3 pause before retrying and attempt 4 gives up.
			int i=0;
			
			do {
				i++;
				try {
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity();
					InputStream instream = null;
					String result;

					// A response without an entity still ends the loop, leaving the result null so
					// the cache fallback below applies.
					if (entity != null) {
						instream = entity.getContent();
						result = convertStreamToString(instream);			
						instream.close();
						// A body that is not valid JSON throws here and is retried like a network
						// error.
						urlJSONObj = new JSONBaseAdapter(result);
					}
					callok=true;
					

				}catch (Exception e) {
					Log.e("error","connect Problem counter:"+i,e);
					if (i < maxReconnect ){
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e1) {
						Log.e("error","Fehler", e1);
						}
				} else {
					urlJSONObj=null;
					callok=true;
				}
					
					

			}
	
		}while(!callok);
		// Releases the connections of this per-call client once the attempts are over.
		httpclient.getConnectionManager().shutdown();
			
		// Cache writing and the fallback run only on the network path, and never in NO_CACHE mode.
		if(resultType!=ResultType.NO_CACHE){
			if(urlJSONObj!=null) {
					JSONDbAdapter jsonDb=new JSONDbAdapter();
					jsonDb.open(context);
					// Replaces any earlier entry under the same key with the fresh reply and the
					// current time. Unlike the reads, this block has no catch, so a database
					// exception here reaches the caller.
					jsonDb.updateCacheJSON(String.valueOf(this.getActionId())+this.actionidExtension, urlJSONObj);
					jsonDb.close();
			}else{
						// Fall back to any cached result, regardless of age
						JSONDbAdapter jsonDb=new JSONDbAdapter();
						try{
							jsonDb.open(context);
							urlJSONObj=jsonDb.getCacheJSON(String.valueOf(this.getActionId())+this.actionidExtension);
					}catch (Exception e){
							urlJSONObj=null;
							Log.e("error","Fehler", e);
					}finally{
						try{jsonDb.close();}catch(Exception e){};
					}
					
			}
		}	
	}
		
		return urlJSONObj;
}
									
	
	/**
	 * Reads the body line by line with the platform default charset and appends a newline after
	 * each line, so "a\r\nb" becomes "a\nb\n". The finally block closes the stream whatever
	 * happens, and read errors are rethrown.
	 */
	private  String convertStreamToString(InputStream is) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
		while ((line = reader.readLine()) != null) {
		sb.append(line + "\n");
		}
		} catch (Exception e) {
		throw e;
		} finally {
		try {
		is.close();
		} catch (Exception e) {
		e.printStackTrace();
		}
		}
		return sb.toString();
		
	}
}
