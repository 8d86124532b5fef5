/*
 * Gates Android log output with one shared static level, and writes every message under the fixed
 * tag "MRAID". A method writes only when the current level's value is at most its own level's
 * value. The default is warning (4), so verbose, debug and info calls are dropped until setLevel
 * lowers it. The *WithTag variants put the caller's tag in the message text as "[tag] ".
 */
package com.norbenix.mraid.logging;

import android.util.Log;

public class Logger {
	private static final String TAG = "MRAID";
	private static LogLevel level = LogLevel.warning;
	
	public static void verbose2(String msg)
	{
		// For example, with the level at warning (4), verbose (1) gives 4 <= 1, which is false, so
		// nothing is logged.
		if(Logger.level.getValue() <= LogLevel.verbose.getValue())
		{
			Log.v(TAG, msg);
		}
	}
	
	public static void debug2(String msg)
	{
		if(Logger.level.getValue() <= LogLevel.debug.getValue())
		{
			Log.d(TAG, msg);
		}
	}
	
	public static void info2(String msg)
	{
		if(Logger.level.getValue() <= LogLevel.info.getValue())
		{
			Log.i(TAG, msg);
		}
	}
	
	public static void warning2(String msg)
	{
		if(Logger.level.getValue() <= LogLevel.warning.getValue())
		{
			Log.w(TAG, msg);
		}
	}
	
	public static void error2(String msg)
	{
		if(Logger.level.getValue() <= LogLevel.error.getValue())
			Log.e(TAG, msg);
	}
	
	public static void verboseWithTag(String tag, String msg)
	{
		if(Logger.level.getValue() <= LogLevel.verbose.getValue())
			Log.v(TAG, "[" + tag + "] " + msg);
	}
	
	public static void debugWithTag(String tag, String msg)
	{
		if(Logger.level.getValue() <= LogLevel.debug.getValue())
			Log.d(TAG, "[" + tag + "] " + msg);
	}
	
	public static void infoWithTag(String tag, String msg)
	{
		if(Logger.level.getValue() <= LogLevel.info.getValue())
			Log.i(TAG, "[" + tag + "] " + msg);
	}
	
	public static void warningWithTag(String tag, String msg)
	{
		if(Logger.level.getValue() <= LogLevel.warning.getValue())
			Log.w(TAG, "[" + tag + "] " + msg);
	}

	public static void errorWithTag(String tag, String msg)
	{
		if(Logger.level.getValue() <= LogLevel.error.getValue())
			Log.e(TAG, "[" + tag + "] " + msg);
	}
	
	public static void setLevel(LogLevel level)
	{
		// This goes straight to Log.i, so the change is recorded even at level none.
		Log.i(TAG, "Changing logging level from :" + Logger.level + ". To:" + level);
		Logger.level = level;
	}
	
	public static LogLevel getLevel()
	{
		return level;
	}
	
	/**
	 * The gates compare numbers, so the values must rise with severity.
	 */
	public static enum LogLevel
	{
		verbose(1),
		debug(2), 
		info(3), 
		warning(4), 
		error(5), 
		/**
		 * At 6, none is higher than error (5), the highest level any method checks, so it silences
		 * all output.
		 */
		none(6);
		
		private int value;
		
		LogLevel(int value)
		{
			this.value = value;
		}
		
		public int getValue()
		{
			return this.value;
		}
	}
	
}
