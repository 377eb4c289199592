// Stand-in for the Moai engine's Java bridge. The engine itself (libmoai.so and its Lua scripts) is not
// part of this project: each call is only logged through MoaiLog, and runScript does what the clock's main
// script needs of the document directory, the settings table that BGPrefs writes.
package com.ziplinegames.moai;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class Moai {

	private static String sDocumentDirectory;

	public static void onCreate(Context context) {
		MoaiLog.i("Moai.onCreate(" + context.getPackageName() + ")");
	}

	public static void createContext() {
		MoaiLog.i("Moai.createContext()");
	}

	public static void init() {
		MoaiLog.i("Moai.init()");
	}

	public static void mount(String virtualPath, String archive) {
		MoaiLog.i("Moai.mount(" + virtualPath + ", " + archive + ")");
	}

	public static void setWorkingDirectory(String path) {
		MoaiLog.i("Moai.setWorkingDirectory(" + path + ")");
	}

	public static void setDocumentDirectory(String path) {
		MoaiLog.i("Moai.setDocumentDirectory(" + path + ")");
		sDocumentDirectory = path;
	}

	public static void setScreenSize(int width, int height) {
		MoaiLog.i("Moai.setScreenSize(" + width + ", " + height + ")");
	}

	public static void setViewSize(int width, int height) {
		MoaiLog.i("Moai.setViewSize(" + width + ", " + height + ")");
	}

	public static void detectGraphicsContext() {
		MoaiLog.i("Moai.detectGraphicsContext()");
	}

	public static void update() {
		MoaiLog.i("Moai.update()");
	}

	public static void render() {
		MoaiLog.i("Moai.render()");
	}

	public static void onResume() {
		MoaiLog.i("Moai.onResume()");
	}

	public static void onPause() {
		MoaiLog.i("Moai.onPause()");
	}

	public static void pause(boolean paused) {
		MoaiLog.i("Moai.pause(" + paused + ")");
	}

	public static void enqueueTouchEvent(int pointerId, int x, int y, boolean down) {
		MoaiLog.i("Moai.enqueueTouchEvent(" + pointerId + ", " + x + ", " + y + ", " + down + ")");
	}

	/** Keeps the clock's options in the document directory, with row 1 holding the defaults until BGPrefs writes. */
	public static void runScript(String filename) {
		MoaiLog.i("Moai.runScript(" + filename + ")");
		// The filename is only logged. Unlike the engine, which runs that script, this stub
		// creates the settings table itself and seeds row 1, and insert or ignore keeps a row that
		// BGPrefs has already written.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(sDocumentDirectory + "/xyzdatabase.db", null);
		db.execSQL("create table if not exists ClockPreferencesVersioned (id integer primary key,"
				+ " animateOption integer, backgroundOption integer, handsOption integer, outerDialOption integer,"
				+ " hourMarkingsOption integer, pendulumOption integer, hourWheelOption integer,"
				+ " minuteWheelOption integer, otherWheelsOption integer, pinionsPinsPalletsOption integer)");
		db.execSQL("insert or ignore into ClockPreferencesVersioned values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1 });
		db.close();
	}
}
