/*
 * Provides the wallpaper's settings screen and copies its values into a database for the Lua side.
 * The screen is built from the preferences XML and stored in the shared-preferences file that the
 * service names. Every change writes all ten option values into row id=1 of
 * ClockPreferencesVersioned, in a database in the app's files directory. The listener is
 * registered in onCreate and removed in onDestroy, so the copying happens only while this screen
 * exists.
 */
package com.dalvatra.brassgearsclockfree;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ziplinegames.moai.MoaiLog;

public class BGPrefs extends PreferenceActivity implements
		OnSharedPreferenceChangeListener

{

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must be set before addPreferencesFromResource so the screen reads and writes the
		// MoaiWallpaperService.strSharedPrefs file.
		getPreferenceManager().setSharedPreferencesName(MoaiWallpaperService.strSharedPrefs);

		addPreferencesFromResource(R.xml.preferences);
		
		// Registered after the preferences are loaded, and paired with the unregister call in
		// onDestroy.
		getPreferenceManager().getSharedPreferences()
		.registerOnSharedPreferenceChangeListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences()
		.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	
	
	// Copies the current settings into the database read by the Lua side
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key ) {

        // The app's files directory, the document directory that MoaiWallpaperService.onCreateEngine
        // gives Moai, so no engine has to have been created in this process.
        SQLiteDatabase database = openOrCreateDatabase(getFilesDir().getAbsolutePath()+"/xyzdatabase.db", 
        		SQLiteDatabase.OPEN_READWRITE, null);
        
		// The defaults apply to keys that have never been saved. The values are stored as strings
		// and are joined into the SQL without quotes, so they are read as numbers.
		String animate = prefs.getString("animate_option", "0");
		String background = prefs.getString("background_option", "0");
		String hands = prefs.getString("hands_option", "1");
		String outerdial = prefs.getString("outer_dial_option", "0");
		String hourmarkings = prefs.getString("hour_markings_option", "1");
		String pendulum = prefs.getString("pendulum_option", "1");
		String hourwheel = prefs.getString("hour_wheel_option", "1");
		String minutewheel = prefs.getString("minute_wheel_option", "1");
		String otherwheels = prefs.getString("other_wheels_option", "1");
		String pinions = prefs.getString("pinions_pins_pallets_option", "1");
		  // With animate "1" and every other key unset, the statement begins "update
		  // ClockPreferencesVersioned set  animateOption=1,  backgroundOption=0,  handsOption=1".
		  // Every column is rewritten, not just the changed key. If no row has id 1, the update
		  // changes nothing.
		  final String sql = "update ClockPreferencesVersioned set "+
			" animateOption="+animate+", "+
			" backgroundOption="+background+", "+
			" handsOption="+hands+", "+
			" outerDialOption="+outerdial+", "+
			" hourMarkingsOption="+hourmarkings+", "+
			" pendulumOption="+pendulum+", "+
			" hourWheelOption="+hourwheel+", "+
			" minuteWheelOption="+minutewheel+", "+
			" otherWheelsOption="+otherwheels+", "+
			" pinionsPinsPalletsOption="+pinions+
			"  where id=1;";
		  MoaiLog.i(sql);
		  database.execSQL(sql);
		  // Each change opens and closes its own connection, so no handle outlives the callback.
		  database.close();
		
	}
}
