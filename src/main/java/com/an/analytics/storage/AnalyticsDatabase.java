/*
 * Local SQLite store for an analytics client: a key-value table holds a Thrift-serialized config,
 * a single-row state table holds a JSON-encoded property map plus a flag, and three queue tables
 * (events, items, records) hold JSON-encoded entries. The queues follow a load-then-delete
 * pattern: a load call returns up to a limit of rows and fills a caller-supplied list with their
 * row ids, and the matching delete call takes that list to remove exactly those rows once they
 * have been handled. Every method opens the database itself and closes it in a finally block
 * through Streams.closeQuietly, so no handle is kept between calls.
 */
package com.an.analytics.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.an.analytics.event.Config;
import com.an.analytics.event.EventRecord;
import com.an.analytics.event.EventRecord3;
import com.an.analytics.event.PropertyMap;
import com.an.analytics.event.SessionEvent;
import com.an.analytics.event.ThriftFieldNames;
import com.an.analytics.util.Streams;
import com.an.analytics.util.log.Logger;
import com.an.analytics.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.ThriftUtil;
import org.json.JSONObject;

public class AnalyticsDatabase extends SQLiteOpenHelper {

	private static final Logger LOG = LoggerFactory
			.getLogger(AnalyticsDatabase.class);

	/**
	 * The state table only ever uses this row id, so saveState replaces the same row and
	 * loadState, isStateFlagged and markStateFlagged all address it.
	 */
	private static final long DEFAULT_ROW_ID = 1L;

	/**
	 * SQLiteOpenHelper compares this with the version stored in the file; raising it makes
	 * onUpgrade run on existing installs.
	 */
	private static final int DATABASE_VERSION = 1;

	final String databaseName;

	private static final String KEY_VALUE_TABLE = ThriftFieldNames.KEY_VALUE_TABLE_NAME;

	/**
	 * Each CREATE statement is built once at class load by formatting the shared SQL template with
	 * its table name.
	 */
	private static final String CREATE_KEY_VALUE_TABLE = String.format(
			ThriftFieldNames.CREATE_KEY_VALUE_TABLE_SQL, KEY_VALUE_TABLE);

	private static final String CONFIG_KEY = ThriftFieldNames.CONFIG_KEY;

	private static final String STATE_TABLE = ThriftFieldNames.STATE;

	private static final String CREATE_STATE_TABLE = String
			.format(ThriftFieldNames.CREATE_STATE_TABLE_SQL, STATE_TABLE);

	private static final String EVENT_TABLE = ThriftFieldNames.EVENT;

	private static final String CREATE_EVENT_TABLE = String
			.format(ThriftFieldNames.CREATE_EVENT_TABLE_SQL, EVENT_TABLE);

	private static final String ITEM_TABLE = ThriftFieldNames.ITEM_TABLE_NAME;

	private static final String CREATE_ITEM_TABLE = String
			.format(ThriftFieldNames.CREATE_ITEM_TABLE_SQL, ITEM_TABLE);

	private static final String RECORD_TABLE = ThriftFieldNames.RECORD;

	private static final String CREATE_RECORD_TABLE = String
			.format(ThriftFieldNames.CREATE_RECORD_TABLE_SQL, RECORD_TABLE);

	/**
	 * The helper opens or creates the file lazily, on the first getReadableDatabase or
	 * getWritableDatabase call.
	 */
	public AnalyticsDatabase(Context context, String databaseName) {
		super(context, databaseName, null, DATABASE_VERSION);
		this.databaseName = databaseName;
	}

	/**
	 * Runs once, when the database file is first created, and creates all five tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_KEY_VALUE_TABLE);
		db.execSQL(CREATE_STATE_TABLE);
		db.execSQL(CREATE_EVENT_TABLE);
		db.execSQL(CREATE_ITEM_TABLE);
		db.execSQL(CREATE_RECORD_TABLE);
	}

	/**
	 * Runs the same creation statements as onCreate; nothing is dropped or migrated, so rows
	 * already stored are left as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(CREATE_KEY_VALUE_TABLE);
		db.execSQL(CREATE_STATE_TABLE);
		db.execSQL(CREATE_EVENT_TABLE);
		db.execSQL(CREATE_ITEM_TABLE);
		db.execSQL(CREATE_RECORD_TABLE);
	}

	/**
	 * CONFLICT_REPLACE removes any row that clashes on a unique constraint before inserting, so if
	 * the key column is unique a repeated key overwrites the old value instead of adding a second
	 * row. A null key is ignored; a null value is stored as SQL NULL.
	 */
	private void putValue(String key, String value) throws Exception {
		if (key == null)
			return;
		SQLiteDatabase db = getWritableDatabase();
		try {
			
			ContentValues values = new ContentValues();
			values.put(ThriftFieldNames.COLUMN_KEY, key);
			values.put(ThriftFieldNames.COLUMN_VALUE, value);
			values.put(ThriftFieldNames.COLUMN_TIMESTAMP,
					Long.valueOf(System.currentTimeMillis()));
			db.insertWithOnConflict(KEY_VALUE_TABLE, null, values,
					SQLiteDatabase.CONFLICT_REPLACE);
		} finally {
			Streams.closeQuietly(db);
		}
	}

	/**
	 * Returns null for a null key, a null cursor or no matching row; the key is bound as a query
	 * argument rather than concatenated into the SQL.
	 */
	private String getValue(String key) throws Exception {
		if (key == null)
			return null;
		String value = null;
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(KEY_VALUE_TABLE, new String[] {
				ThriftFieldNames.COLUMN_KEY, ThriftFieldNames.COLUMN_VALUE }, ThriftFieldNames.COLUMN_KEY + "=?",
				new String[] { key }, null, null, null, null);
		try {
			if (cursor == null) {
				return null;
			}
			if (!cursor.moveToFirst()) {
				return null;
			}
			// Index 1 is the second projected column, COLUMN_VALUE.
			value = cursor.getString(1);
			return value;
		} finally {
			Streams.closeQuietly(cursor);
			Streams.closeQuietly(db);
		}
	}

	/**
	 * The Thrift bytes are turned into text with CHARSET so they fit the value column; loadConfig
	 * turns them back with the same charset, so both sides must use the same one.
	 */
	public void saveConfig(Config config)
			throws Exception {
		if (config == null)
			return;
		byte[] bytes = ThriftUtil.serialize(config);
		String strConfig = new String(bytes,ThriftFieldNames.CHARSET);
		putValue(CONFIG_KEY, strConfig);
	}

	/**
	 * Returns null when no config has been stored yet.
	 */
	public Config loadConfig()
			throws Exception {
		String strConfig = getValue(CONFIG_KEY);
		if (strConfig == null)
			return null;
		byte[] bytes = strConfig.getBytes(ThriftFieldNames.CHARSET);
		return (Config) ThriftUtil
				.deserialize(bytes, Config.class);
	}

	/**
	 * Each save writes flag 0, so it clears any flag set earlier by markStateFlagged.
	 */
	public void saveState(PropertyMap map) throws Exception {
		if (map == null)
			return;
		SQLiteDatabase db = getWritableDatabase();
		try {

			JSONObject jsonObject = new JSONObject();
			map.write(jsonObject);

			ContentValues values = new ContentValues();
			values.put(ThriftFieldNames.COLUMN_ID, DEFAULT_ROW_ID);
			values.put(ThriftFieldNames.STATE, jsonObject.toString());
			values.put(ThriftFieldNames.COLUMN_FLAG,
					Integer.valueOf(0));
			values.put(ThriftFieldNames.COLUMN_TIMESTAMP,
					Long.valueOf(System.currentTimeMillis()));
			db.insertWithOnConflict(STATE_TABLE, null, values,
					SQLiteDatabase.CONFLICT_REPLACE);

		} finally {
			Streams.closeQuietly(db);
		}
	}

	/**
	 * Returns null when the state row does not exist; malformed JSON makes the JSONObject
	 * constructor throw after the cursor and database are closed.
	 */
	public PropertyMap loadState() throws Exception {
		PropertyMap map = null;
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(STATE_TABLE, new String[] {
				ThriftFieldNames.COLUMN_ID,
				ThriftFieldNames.STATE }, ThriftFieldNames.COLUMN_ID + "=" + DEFAULT_ROW_ID, null,
				null, null, null, null);
		try {
			if (cursor == null) {
				return null;
			}
			if (!cursor.moveToFirst()) {
				return null;
			}
			long id = cursor.getLong(0);
			String strState = cursor.getString(1);
			JSONObject jsonObject = new JSONObject(strState);
			map = new PropertyMap();
			map.read(jsonObject);
		} finally {
			Streams.closeQuietly(cursor);
			Streams.closeQuietly(db);
		}
		return map;
	}

	/**
	 * True only when the flag column holds exactly 1; a missing state row gives false.
	 */
	public boolean isStateFlagged() throws Exception {
		boolean isFlagged = false;
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(STATE_TABLE, new String[] {
				ThriftFieldNames.COLUMN_ID,
				ThriftFieldNames.COLUMN_FLAG }, ThriftFieldNames.COLUMN_ID + "=" + DEFAULT_ROW_ID, null,
				null, null, null, null);
		try {
			if (cursor == null) {
				return false;
			}
			if (!cursor.moveToFirst()) {
				return false;
			}
			long id = cursor.getLong(0);
			int flagged = cursor.getInt(1);
			isFlagged = flagged == 1;
		} finally {
			Streams.closeQuietly(cursor);
			Streams.closeQuietly(db);
		}
		return isFlagged;
	}

	/**
	 * This is an update, not an insert: if saveState has not yet created the row, no row changes
	 * and the flag is not recorded.
	 */
	public void markStateFlagged() throws Exception {
		SQLiteDatabase db = getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put(ThriftFieldNames.COLUMN_ID, DEFAULT_ROW_ID);
			values.put(ThriftFieldNames.COLUMN_FLAG,
					Integer.valueOf(1));
			db.update(STATE_TABLE, values, ThriftFieldNames.COLUMN_ID + "=" + DEFAULT_ROW_ID, null);
		} finally {
			Streams.closeQuietly(db);
		}
	}

	/**
	 * Appends a new row whose id SQLite assigns; the timestamp is the moment of saving.
	 */
	public void saveEvent(SessionEvent event) throws Exception {
		if (event == null)
			return;
		SQLiteDatabase db = getWritableDatabase();
		try {
			JSONObject jsonObject = new JSONObject();
			event.write(jsonObject);

			ContentValues values = new ContentValues();
			values.put(ThriftFieldNames.EVENT, jsonObject.toString());
			values.put(ThriftFieldNames.COLUMN_TIMESTAMP,
					Long.valueOf(System.currentTimeMillis()));
			db.insert(EVENT_TABLE, null, values);

		} finally {
			Streams.closeQuietly(db);
		}
	}

	/**
	 * The limit becomes the query's LIMIT clause, so limit 50 returns at most 50 rows. With no
	 * ORDER BY, the order is whatever SQLite yields. ids receives row ids in the same order as the
	 * result, so ids.get(i) belongs to result.get(i). A negative limit makes the ArrayList
	 * constructor throw.
	 */
	public List<SessionEvent> loadEvents(int limit, List<Long> ids)
			throws Exception {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(EVENT_TABLE, new String[] {
				ThriftFieldNames.COLUMN_ID,
				ThriftFieldNames.EVENT },
				null, null, null, null, null,
				Integer.toString(limit));
		try {
			if (cursor == null) {
				return null;
			}
			List<SessionEvent> result = new ArrayList<SessionEvent>(
					limit);
			while (cursor.moveToNext()) {
				long id = cursor.getLong(0);
				String strEvent = cursor.getString(1);
				JSONObject jsonObject = new JSONObject(strEvent);
				SessionEvent event = new SessionEvent();
				event.read(jsonObject);

				if (ids != null) {
					ids.add(Long.valueOf(id));
				}
				result.add(event);
			}
			return result;
		} finally {
			Streams.closeQuietly(cursor);
			Streams.closeQuietly(db);
		}
	}

	/**
	 * All deletions run in one transaction and commit together; for ids [3, 7] the loop issues
	 * deletes for id 3 and id 7, then commits. A null or empty list returns without opening the
	 * database.
	 */
	public void deleteEvents(List<Long> ids) throws Exception {
		if (ids == null || ids.size() <= 0)
			return;
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();
			for (long id : ids) {
				db.delete(EVENT_TABLE, ThriftFieldNames.COLUMN_ID + "="
						+ id, null);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		} finally {
			Streams.closeQuietly(db);
		}
	}

	/**
	 * Same append pattern as saveEvent, into the item table.
	 */
	public void saveItem(EventRecord3 item) throws Exception {
		if (item == null)
			return;
		SQLiteDatabase db = getWritableDatabase();
		try {

			JSONObject jsonObject = new JSONObject();
			item.write(jsonObject);

			ContentValues values = new ContentValues();
			// Item rows reuse the EVENT column name, which is the column loadItems reads back.
			values.put(ThriftFieldNames.EVENT, jsonObject.toString());
			values.put(ThriftFieldNames.COLUMN_TIMESTAMP,
					Long.valueOf(System.currentTimeMillis()));
			db.insert(ITEM_TABLE, null, values);

		} finally {
			Streams.closeQuietly(db);
		}
	}

	/**
	 * Same limit, ordering and id pairing as loadEvents, reading EventRecord3 entries from the
	 * item table.
	 */
	public List<EventRecord3> loadItems(int limit, List<Long> ids) throws Exception {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(ITEM_TABLE, new String[] {
				ThriftFieldNames.COLUMN_ID,
				ThriftFieldNames.EVENT },
				null, null, null, null, null,
				Integer.toString(limit));
		try {
			if (cursor == null) {
				return null;
			}
			List<EventRecord3> result = new ArrayList<EventRecord3>(
					limit);
			while (cursor.moveToNext()) {
				long id = cursor.getLong(0);
				String strItem = cursor.getString(1);
				JSONObject jsonObject = new JSONObject(strItem);
				EventRecord3 item = new EventRecord3();
				item.read(jsonObject);

				if (ids != null) {
					ids.add(Long.valueOf(id));
				}
				result.add(item);
			}
			return result;
		} finally {
			Streams.closeQuietly(cursor);
			Streams.closeQuietly(db);
		}
	}
	
	/**
	 * Removes the item rows whose ids loadItems collected, in one transaction.
	 */
	public void deleteItems(List<Long> ids) throws Exception {
		if (ids == null || ids.size() <= 0)
			return;
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();
			for (long id : ids) {
				db.delete(AnalyticsDatabase.ITEM_TABLE,
						ThriftFieldNames.COLUMN_ID + "=" + id,
						null);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		} finally {
			Streams.closeQuietly(db);
		}
	}

	/**
	 * Unlike events and items, the timestamp comes from the record itself rather than the time of
	 * saving.
	 */
	public void saveRecord(EventRecord record) throws Exception {
		if (record == null)
			return;
		SQLiteDatabase db = getWritableDatabase();
		try {

			JSONObject jsonObject = new JSONObject();
			record.write(jsonObject);

			ContentValues values = new ContentValues();
			values.put(ThriftFieldNames.RECORD, jsonObject.toString());
			values.put(ThriftFieldNames.COLUMN_TIMESTAMP, Long.valueOf(record.getTimestamp()));
			db.insert(RECORD_TABLE, null, values);

		} finally {
			Streams.closeQuietly(db);
		}
	}

	/**
	 * Same limit, ordering and id pairing as loadEvents, reading EventRecord entries from the
	 * record table.
	 */
	public List<EventRecord> loadRecords(int limit, List<Long> ids) throws Exception {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(RECORD_TABLE, new String[] {
				ThriftFieldNames.COLUMN_ID,
				ThriftFieldNames.RECORD },
				null, null, null, null, null,
				Integer.toString(limit));
		try {
			if (cursor == null) {
				return null;
			}
			List<EventRecord> result = new ArrayList<EventRecord>(
					limit);
			while (cursor.moveToNext()) {
				long id = cursor.getLong(0);
				String strRecord = cursor.getString(1);
				JSONObject jsonObject = new JSONObject(strRecord);
				EventRecord record = new EventRecord();
				record.read(jsonObject);

				if (ids != null) {
					ids.add(Long.valueOf(id));
				}
				result.add(record);
			}
			return result;
		} finally {
			Streams.closeQuietly(cursor);
			Streams.closeQuietly(db);
		}
	}
	
	/**
	 * Removes the record rows whose ids loadRecords collected, in one transaction.
	 */
	public void deleteRecords(List<Long> ids) throws Exception {
		if (ids == null || ids.size() <= 0)
			return;
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.beginTransaction();
			for (long id : ids) {
				db.delete(AnalyticsDatabase.RECORD_TABLE,
						ThriftFieldNames.COLUMN_ID + "=" + id,
						null);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		} finally {
			Streams.closeQuietly(db);
		}
	}
}
