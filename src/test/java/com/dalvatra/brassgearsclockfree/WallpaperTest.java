/*
 * Drives the wallpaper service and the settings activity under Robolectric against the stub Moai.
 * Results are checked through the lines the stub logs under MoaiLog and through row 1 of the
 * settings database that the stub's runScript creates. sDocumentsDirectory is static state shared
 * by the service, BGPrefs and settingsRow, so a test that changes it restores it before reading
 * the row.
 */
package com.dalvatra.brassgearsclockfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	private static List<String> moaiLines() {
		// Only the message text is kept, so assertions match the exact strings the stub builds.
		return ShadowLog.getLogsForTag("MoaiLog").stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/** Row 1 of the clock's settings table: id, then the ten options in the order of BGPrefs' update. */
	private static int[] settingsRow() {
		// Opening read-only means a missing file throws here instead of being created.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(MoaiWallpaperService.sDocumentsDirectory + "/xyzdatabase.db",
				null, SQLiteDatabase.OPEN_READONLY);
		Cursor row = db.rawQuery("select * from ClockPreferencesVersioned where id=1", null);
		// Fails the test when row 1 is absent, that is, when no script run has seeded it.
		assertTrue(row.moveToFirst());
		int[] values = new int[row.getColumnCount()];
		for (int i = 0; i < values.length; i++) {
			// With the stub's schema this gives 11 ints, the id first.
			values[i] = row.getInt(i);
		}
		row.close();
		db.close();
		return values;
	}

	private static WallpaperService.Engine startEngine(boolean created) {
		MoaiWallpaperService service = Robolectric.setupService(MoaiWallpaperService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		// The service must have pointed the static directory at its files dir by the time it
		// creates an engine.
		assertEquals(service.getFilesDir().getAbsolutePath(), MoaiWallpaperService.sDocumentsDirectory);
		if (created) {
			engine.onCreate(engine.getSurfaceHolder());
		}
		return engine;
	}

	@Test
	public void engineHandsTouchesAndVisibilityToMoai() {
		WallpaperService.Engine engine = startEngine(true);
		// Called only for its assertion that creating the engine seeded row 1.
		settingsRow();
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 40, 0));
		engine.onVisibilityChanged(false);

		List<String> lines = moaiLines();
		// ACTION_DOWN at (10, 20) on pointer 0 arrives as down=true, and ACTION_UP arrives as
		// down=false.
		assertTrue(lines.contains("Moai.enqueueTouchEvent(0, 10, 20, true)"));
		assertTrue(lines.contains("Moai.enqueueTouchEvent(0, 30, 40, false)"));
		// Hiding the wallpaper maps to pause(true).
		assertTrue(lines.contains("Moai.pause(true)"));
	}

	@Test
	public void touchAndVisibilityBeforeEngineCreateReachNothing() {
		WallpaperService.Engine engine = startEngine(false);
		// Drops the lines logged during service setup, so only the calls below count.
		ShadowLog.clear();
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		engine.onVisibilityChanged(false);
		// An empty list means neither the touch nor the visibility change reached Moai without
		// onCreate.
		assertEquals(List.of(), moaiLines());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void changedOptionsAreWrittenToTheClocksTable() {
		startEngine(true);
		BGPrefs prefs = Robolectric.buildActivity(BGPrefs.class).setup().get();
		// Ten preferences, one for each option column.
		assertEquals(10, prefs.getPreferenceScreen().getPreferenceCount());

		((ListPreference) prefs.findPreference("animate_option")).setValue("1");
		((ListPreference) prefs.findPreference("hands_option")).setValue("0");

		// Defaults {1, 0, 0, 1, 0, 1, ...} with animate (index 1) set to 1 and hands (index 3) set
		// to 0.
		assertArrayEquals(new int[] { 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1 }, settingsRow());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void optionsChangedBeforeAnEngineInThisProcessAreWritten() {
		startEngine(true);
		String filesDir = MoaiWallpaperService.sDocumentsDirectory;
		// A new process: the database is left from an earlier run, but no engine has been created yet.
		MoaiWallpaperService.sDocumentsDirectory = null;
		// The assertion below holds only if BGPrefs reaches the database while sDocumentsDirectory
		// is null.
		BGPrefs prefs = Robolectric.buildActivity(BGPrefs.class).setup().get();
		((ListPreference) prefs.findPreference("background_option")).setValue("1");

		// settingsRow builds its path from this field.
		MoaiWallpaperService.sDocumentsDirectory = filesDir;
		// Defaults with only background (index 2) changed to 1.
		assertArrayEquals(new int[] { 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1 }, settingsRow());
	}
}
