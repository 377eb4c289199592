// Stand-in for the Moai engine's Java log: hands each line on to android.util.Log.
package com.ziplinegames.moai;

import android.util.Log;

public class MoaiLog {

	private static final String TAG = "MoaiLog";

	public static void i(String message) {
		Log.i(TAG, message);
	}

	public static void w(String message) {
		Log.w(TAG, message);
	}
}
