/*
 * Queues analytics data in a local database and uploads it from one single-thread scheduled
 * executor, so database writes and upload passes run one at a time. initialize keeps the
 * ClientInfo in memory and in preferences, then schedules runUploads every 20 seconds after a 5
 * second wait, plus a one-off pass at 10 seconds. Each pass needs the session check to allow
 * uploads and the device-state report to be current. It then sends stored event records, session
 * batches and profile state, refreshes device properties and sends queued items. Stored data is
 * deleted or marked only after storeIdentity accepts the response header.
 */
package com.evtelin.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.an.analytics.event.Attribute;
import com.an.analytics.event.AttributeList;
import com.an.analytics.event.ClientInfo;
import com.an.analytics.event.Config;
import com.an.analytics.event.EventBatch;
import com.an.analytics.event.EventBatch2;
import com.an.analytics.event.EventRecord;
import com.an.analytics.event.EventRecord2;
import com.an.analytics.event.EventRecord3;
import com.an.analytics.event.EventRecord4;
import com.an.analytics.event.PropertyMap;
import com.an.analytics.model.event.SessionBatch;
import com.an.analytics.event.SessionEvent;
import com.an.analytics.event.ThriftFieldNames;
import com.an.analytics.serialization.JsonSerializer;
import com.an.analytics.storage.AnalyticsDatabase;
import com.an.analytics.upload.ReportUploader;
import com.an.analytics.util.DeviceInfoBuilder;
import com.an.analytics.util.DeviceUtils;
import com.an.analytics.util.ObjectUtil;
import com.an.analytics.util.ProcessUtil;
import com.an.analytics.util.StringUtil;
import com.an.analytics.util.log.Logger;
import com.an.analytics.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TBase;
import org.apache.thrift.ThriftUtil;
import org.json.JSONObject;

/**
 * Global manager used to queue up analytics data uploads.
 * Provides an executor to process storage writes and report uploads.
 */
public class AnalyticsUploader {
    // the maximum number of stored entries sent in a single batch
    private static final int BATCH_LIMIT = 50;
    /**
     * Chunk size for event records only; session events and queued items use BATCH_LIMIT.
     */
    private static final int SMALL_BATCH_LIMIT = 10;

    private static final Logger logger = LoggerFactory.getLogger(ThriftFieldNames.LOG_TAG);
    private static final String prefsName = ThriftFieldNames.PREFS_NAME;
    /**
     * The identity key carries a "string_" prefix, unlike the token key kept in the same
     * preferences file.
     */
    private static final String identityKey = "string_" + ThriftFieldNames.IDENTITY_KEY;
    private static final String tokenKey = ThriftFieldNames.TOKEN_KEY;
    private static final String configKey = ThriftFieldNames.CONFIG_KEY;
    private static final String cacheSuffix = ThriftFieldNames.STORE_SUFFIX;
    /**
     * Runs every enqueue, scheduled and immediate upload task one at a time, so the database is
     * never used by two of these tasks at once.
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Lazily created database shared by all tasks; the first store opened stays for the rest of
     * the process.
     */
    private static AnalyticsDatabase localStore;
    private static ClientInfo config;
    private static JsonSerializer serializer;
    private static Callable<Boolean> sessionCheck;
    /**
     * Last device info handed to Analytics, kept in memory only, so a new process pushes device
     * properties again on its first pass.
     */
    private static EventRecord2 lastDeviceInfo = null;

    /**
     * Assigns the configuration and starts the periodic upload task.
     */
    static void initialize(final Context context, ClientInfo clientInfo, Callable<Boolean> sessionCheck) {
        // A null config is rejected before anything is scheduled; persisting it lets getConfig
        // reload it whenever the static field is empty. Each call adds another periodic task, and
        // none is cancelled here.
        if (clientInfo == null) throw new IllegalArgumentException();
        AnalyticsUploader.config = clientInfo;
        saveObject(context, configKey, clientInfo);
        AnalyticsUploader.sessionCheck = sessionCheck;
        // run the scheduler - first check after 5 seconds, then every 20 seconds
        executor.scheduleWithFixedDelay(new Runnable() {

            @Override
            public void run() {
                runUploads(context, ThriftFieldNames.SOURCE_SCHEDULED);
            }
        }, 5000, 20000, TimeUnit.MILLISECONDS);

        // upload any recorded data after 10 seconds
        scheduleUpload(context, ThriftFieldNames.SOURCE_SCHEDULED, 10000);
    }

    static boolean isUploadAllowed() {
        // With no check installed, uploads are allowed; a check that throws also allows them, and
        // a null result throws on unboxing and is caught the same way, so only an explicit false
        // blocks a pass.
        if (sessionCheck == null) return true;
        try {
            return sessionCheck.call();
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * Saves information about the current session to the local store.
     */
    static void enqueueSession(final Context context, final SessionEvent session) {
        // store on a separate thread so the calling code can return
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Database errors are dropped, so a failed save loses that session without notice;
                // the other enqueue methods behave the same way.
                try {
                    // save the session request data
                    AnalyticsDatabase db = getLocalStore(context);
                    db.saveEvent(session);
                } catch (Exception e) {
                }
            }
        });
    }

    static void enqueueDeviceInfo(final Context context, final EventRecord3 eventRecord3) {
        // store on a separate thread so the calling code can return
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    AnalyticsDatabase db = getLocalStore(context);
                    db.saveItem(eventRecord3);
                } catch (Exception e) {
                }
            }
        });
    }

    static void enqueueEvent(final Context context, final EventRecord eventRecord) {
        // store on a separate thread so the calling code can return
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    AnalyticsDatabase db = getLocalStore(context);
                    db.saveRecord(eventRecord);
                } catch (Exception e) {
                }
            }
        });
    }

    static void enqueueProfileUpdate(final Context context, final AttributeList propertyList) {
        // store on a separate thread so the calling code can return
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null list leaves the stored state untouched.
                    if (propertyList == null) {
                        return;
                    }

                    AnalyticsDatabase db = getLocalStore(context);
                    PropertyMap oldState = db.loadState();
                    if (oldState == null) {
                        oldState = new PropertyMap();
                    }

                    // create a copy of the last state and modify it according to the new property list
                    // if there are no changes, we won't save the state
                    PropertyMap newState = new PropertyMap(oldState);
                    // Null keys are skipped; a null value deletes the key and a non-null value
                    // adds or replaces it. Example: stored {a=1, b=2} with [a=3, b=null] becomes
                    // {a=3}.
                    if (propertyList.getAttributes() != null && propertyList.getAttributeCount() > 0) {
                        for (Object element : propertyList.getAttributes()) {
                            Attribute attr = (Attribute) element;
                            if (attr.getKey() == null) continue;
                            if (attr.getValue() != null) {
                                // add/update entries
                                newState.put(attr.getKey(), attr.getValue());
                            } else if (newState.getProperties() != null) {
                                // if old state contains the given key remove it
                                newState.getProperties().remove(attr.getKey());
                            }
                        }
                    }

                    if (newState.isEqualTo(oldState)) {
                        // the state has not changed; no need to save it
                        return;
                    }

                    // save the modified state
                    db.saveState(newState);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Schedules data to be uploaded at the next opportunity.
     * If the applicable upload methods are already running, the new data will be uploaded after.
     */
    public static void scheduleUpload(final Context context, final String source, long delay) {
        // A zero or negative delay queues the pass at once, but it still waits behind any task
        // already on the single thread.
        if (delay <= 0) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    runUploads(context, source);
                }
            });
        } else {
            executor.schedule(new Runnable() {
                @Override
                public void run() {
                    runUploads(context, source);
                }
            }, delay, TimeUnit.MILLISECONDS);
        }
    }

    public static void scheduleUploadNow(final Context context, final String source) {
        scheduleUpload(context, source, 0);
    }

    /**
     * If uploadDeviceState returns false, nothing else is sent this pass. The later steps' return
     * values are ignored, so a rejected event batch does not stop the session, profile, device
     * info or item steps. An exception, by contrast, skips every remaining step.
     */
    private static void runUploads(Context context, String source) {
        // only upload if the current session is allowed to upload reports
        if (!AnalyticsUploader.isUploadAllowed()) return;

        // if no configuration, there's no identity
        ClientInfo config = getConfig(context);
        if (config == null) return;

        try {
            // don't upload unless current device state has been uploaded
            if (!uploadDeviceState(context)) return;

            // upload leftover events
            uploadEventRecords(context);

            uploadEventBatches(context);
            uploadProfileState(context);

            uploadDeviceInfo(context);
            uploadQueuedRecords(context);
        } catch (Exception e) {

        }

    }

    /**
     * Returns the cached config, or loads it from preferences and caches it. Returns null when
     * nothing was saved or it cannot be read, since loadObject returns null on any error.
     */
    private static ClientInfo getConfig(Context context) {
        if (config != null) return config;
        ClientInfo config = loadObject(context, configKey, ClientInfo.class);
        if (config == null) return null;
        AnalyticsUploader.config = config;
        return config;
    }

    /**
     * The database name comes from the process name, or from the package name when that is null or
     * empty, so each process gets its own store.
     */
    private static AnalyticsDatabase getLocalStore(Context context) {
        if (localStore != null) return localStore;
        String name = ProcessUtil.getProcessName(context);
        if (name == null || name.isEmpty() == true) name = context.getPackageName();
        AnalyticsDatabase store = new AnalyticsDatabase(context, name + "_" + cacheSuffix);
        localStore = store;
        return store;
    }

    private static JsonSerializer getSerializer(Context context) {
        if (serializer != null) return serializer;
        JsonSerializer jsonSerializer = new JsonSerializer();
        serializer = jsonSerializer;
        return jsonSerializer;
    }

    public static String getStoredIdentity(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString(identityKey, null);
    }

    /**
     * The default is an empty string, so a header label of "" matches when no token was ever
     * stored, and nothing is stored or broadcast.
     */
    private static String getStoredToken(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString(tokenKey, "");
    }

    /**
     * Stores any new identity and token from the response header. Returns true only when the
     * header's event id is 0, and callers treat that true as acceptance before deleting or marking
     * data. A null header returns false.
     */
    private static boolean storeIdentity(Context context, EventRecord4 header) {
        if (header == null) return false;
        // store the device identifier in shared preferences for retrieval later
        final String packageName = context.getPackageName();
        boolean dataStale = false;
        boolean storing = false;
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // An empty or unchanged category is not written, so a blank header never clears a stored
        // identity.
        if (!StringUtil.isNullOrEmpty(header.getCategory()) && !ObjectUtil.safeEquals(header.getCategory(), AnalyticsUploader.getStoredIdentity(context))) {
            editor.putString(identityKey, header.getCategory());
            storing = true;
        }
        // Any changed non-null label, even an empty one, replaces the token and triggers a
        // broadcast limited to this package.
        if (header.getLabel() != null && !header.getLabel().equals(getStoredToken(context))) {
            editor.putString(tokenKey, header.getLabel());
            storing = true;

            // notify receivers inside this app that the token changed
            Intent ie = new Intent(packageName + ThriftFieldNames.ACTION_TOKEN_CHANGED);
            ie.setPackage(packageName);
            context.sendBroadcast(ie);
        }
        // Preferences are written asynchronously, and only when something changed.
        if (storing == true) editor.apply();
        // A non-zero event id means not accepted, even though a new identity or token was already
        // stored above.
        if (header.getEventId() == 0) dataStale = true;

        return dataStale;
    }

    /**
     * Combines config device data and token with the current session key, start time and update
     * time, plus the stored identity. The result feeds the device-state report and the headers of
     * event-record and item batches.
     */
    private static Config buildRequest(Context context, ClientInfo clientInfo) throws Exception {
        String sessionKey = DeviceUtils.getSessionKey(context);
        long sessionStart = DeviceUtils.getSessionStart(context);
        long sessionUpdate = DeviceUtils.getSessionUpdate(context);
        // construct the session data with device and application information
        Config sessionInfo = DeviceInfoBuilder.buildConfig(context, clientInfo.getDeviceId(), clientInfo.getToken(), sessionKey, sessionStart, sessionUpdate);

        // include the server-assigned identifier if available
        sessionInfo.setIdentity(getStoredIdentity(context));

        return sessionInfo;
    }

    /**
     * Uploads the current state of the device.
     * This occurs only if the current state has not previously been uploaded or has changed.
     */
    private static boolean uploadDeviceState(Context context) throws Exception {
        ClientInfo clientInfo = getConfig(context);
        if (clientInfo == null) return false;
        AnalyticsDatabase db = getLocalStore(context);
        Config lastConfig = db.loadConfig();
        Config reqConfig = buildRequest(context, clientInfo);

        // Returning true here lets runUploads go on without a network call.
        if (reqConfig.isEqualTo(lastConfig)) {
            // don't upload a duplicate of the last request
            return true;
        }

        JsonSerializer serializer = getSerializer(context);
        ReportUploader uploader = new ReportUploader(context, clientInfo.getUserId(), ThriftFieldNames.REPORT_DEVICE_STATE);
        EventRecord4 header = uploader.upload(serializer.toJson(reqConfig));
        // The request becomes the last config only after acceptance, so a rejected or failed
        // upload is retried on the next pass and blocks the other uploads until then.
        if (storeIdentity(context, header) == false) return false;

        db.saveConfig(reqConfig);
        return true;
    }

    /**
     * Builds device info with the config token, or null when there is no config. No ReportUploader
     * is used here; changes go to Analytics as a map converted through JSON.
     */
    private static void uploadDeviceInfo(Context context) {
        ClientInfo clientInfo = getConfig(context);

        EventRecord2 eventRecord2 = DeviceInfoBuilder.buildDeviceInfo(context, clientInfo != null ? clientInfo.getToken() : null);

        if (lastDeviceInfo != null && lastDeviceInfo.deepEquals(eventRecord2)) {
            //信息没有修改，则不发送
            return;
        }
        JSONObject jsonObject = ThriftUtil.toJson(eventRecord2);

        Analytics.getInstance(context).setDeviceProperties(DeviceInfoBuilder.jsonToMap(jsonObject));

        // Recorded only after setDeviceProperties returns, so an exception there makes the next
        // pass try again.
        lastDeviceInfo = eventRecord2;
    }

    /**
     * Uploads the stored user property map; skipped when the store reports its state as flagged.
     */
    private static boolean uploadProfileState(Context context) throws Exception {
        ClientInfo clientInfo = getConfig(context);
        if (clientInfo == null) return false;
        AnalyticsDatabase db = getLocalStore(context);
        // Once flagged, the state is not sent again; the flag is set below after an accepted
        // upload.
        if (db.isStateFlagged()) return true;

        PropertyMap state = db.loadState();
        if (state == null) return true;

        JsonSerializer serializer = getSerializer(context);
        ReportUploader uploader = new ReportUploader(context, clientInfo.getUserId(), ThriftFieldNames.REPORT_PROFILE);
        EventRecord4 header = uploader.upload(serializer.toJson(state));
        if (storeIdentity(context, header) == false) return false;
        db.markStateFlagged();
        return true;
    }

    /**
     * Uploads stored event records in batches.
     *
     * @return false if an upload was not accepted, true otherwise.
     */
    private static boolean uploadEventRecords(Context context) throws Exception {
        ClientInfo clientInfo = getConfig(context);
        if (clientInfo == null) return false;
        AnalyticsDatabase db = getLocalStore(context);
        JsonSerializer serializer = getSerializer(context);
        ReportUploader uploader = new ReportUploader(context, clientInfo.getUserId(), ThriftFieldNames.REPORT_EVENTS);
        // The batch and its session header are built once per pass and reused; only the event list
        // changes on each loop.
        EventBatch eb = new EventBatch();
        eb.setSession(buildRequest(context, clientInfo));
        while (true) {
            List<Long> recordIds = new ArrayList<Long>();
            // Loads up to 10 records and fills recordIds with their database ids; those are the
            // ids deleted once the batch is accepted.
            List<EventRecord> recordList = db.loadRecords(SMALL_BATCH_LIMIT, recordIds);
            // A null or empty load means the store is drained, ending with true.
            if (recordList == null) return true;
            if (recordList.size() <= 0) return true;
            Vector<EventRecord> items = new Vector<EventRecord>(recordList);
            if (items.size() <= 0) return true;

            eb.setEvents(items);
            EventRecord4 header = uploader.upload(serializer.toJson(eb));
            // A rejected chunk stays stored and ends the loop. Accepted chunks are deleted, so 23
            // records go as 10, 10 and 3, and a fourth load returns none.
            if (storeIdentity(context, header) == false) return false;
            db.deleteRecords(recordIds);
        }
    }

    /**
     * Uploads stored session events in batches.
     */
    private static boolean uploadEventBatches(Context context) throws Exception {
        ClientInfo clientInfo = getConfig(context);
        if (clientInfo == null) return false;
        AnalyticsDatabase db = getLocalStore(context);
        JsonSerializer serializer = getSerializer(context);
        ReportUploader uploader = new ReportUploader(context, clientInfo.getUserId(), ThriftFieldNames.REPORT_SESSIONS);
        String sessionKey = DeviceUtils.getSessionKey(context);
        long sessionStart = DeviceUtils.getSessionStart(context);
        long sessionUpdate = DeviceUtils.getSessionUpdate(context);
        // The session header is built once per pass and reused for every chunk of up to 50 events.
        SessionBatch batch = DeviceInfoBuilder.buildSessionBatch(context, clientInfo.getDeviceId(), clientInfo.getToken(), sessionKey, sessionStart, sessionUpdate);
        batch.setIdentity(getStoredIdentity(context));
        while (true) {
            List<Long> eventIds = new ArrayList<Long>();
            List<SessionEvent> eventList = db.loadEvents(BATCH_LIMIT, eventIds);
            if (eventList == null) return true;
            if (eventList.size() <= 0) return true;
            Vector<SessionEvent> items = new Vector<SessionEvent>(eventList);
            if (items.size() <= 0) return true;

            batch.setEvents(items);
            EventRecord4 header = uploader.upload(serializer.toJson(batch));
            // A rejected chunk is kept for a later pass; an accepted one is deleted and the next
            // chunk is loaded.
            if (storeIdentity(context, header) == false) return false;
            db.deleteEvents(eventIds);
        }
    }

    /**
     * Same drain loop as uploadEventRecords, for queued items in chunks of up to 50 under a header
     * from buildRequest.
     */
    private static boolean uploadQueuedRecords(Context context) throws Exception {
        ClientInfo clientInfo = getConfig(context);
        if (clientInfo == null) return false;
        AnalyticsDatabase db = getLocalStore(context);
        JsonSerializer serializer = getSerializer(context);
        ReportUploader uploader = new ReportUploader(context, clientInfo.getUserId(), ThriftFieldNames.REPORT_ITEMS);
        EventBatch2 eb = new EventBatch2();
        eb.setHeader(buildRequest(context, clientInfo));
        while (true) {
            List<Long> recordIds = new ArrayList<Long>();
            List<EventRecord3> items = db.loadItems(BATCH_LIMIT, recordIds);
            if (items == null) return true;
            if (items.size() <= 0) return true;

            eb.setEvents(new Vector<EventRecord3>(items));
            EventRecord4 header = uploader.upload(serializer.toJson(eb));
            if (storeIdentity(context, header) == false) return false;
            db.deleteItems(recordIds);
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Serialises a Thrift object and stores it as a UTF-8 string under key. Null objects and any
     * error are ignored, so a failed save leaves the previous value in place.
     */
    static <T extends TBase> void saveObject(Context context, String key, T object) {
        if (object == null) return;
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            if (preferences == null) return;

            String value = new String(ThriftUtil.serialize(object), "utf-8");
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Throwable ex) {
            // don't propagate errors
        }
    }

    /**
     * Returns null for a missing or empty entry and for any read or decode failure, which
     * getConfig treats as having no configuration.
     */
    static <T extends TBase> T loadObject(Context context, String key, Class<T> tClass) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            if (preferences == null) return null;
            String value = preferences.getString(key, null);
            if (StringUtil.isNullOrEmpty(value)) return null;

            byte[] data = value.getBytes("utf-8");
            return ThriftUtil.deserialize(data, tClass);
        } catch (Throwable ex) {
            return null;
        }
    }
}
