/*
 * Shows an MRAID interstitial in its own activity. launch() keeps the interstitial and event
 * tracker in static maps under a random session id, puts that id and the serialized envelope into
 * the intent extras, and starts the activity. onCreate() reads the id, rebuilds the envelope, and
 * takes both objects out of the maps. If any of these is missing it finishes at once. Otherwise it
 * shows an MraidView built from the creative's base URL, HTML and impression URL. launch() must
 * run first, and a session can be consumed only once.
 */
package com.norbenix.mraid.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.norbenix.AdEvent;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.config.TokenEnvelope;
import com.norbenix.mraid.MraidEventListener;
import com.norbenix.mraid.MraidView;
import com.norbenix.mraid.MraidViewListener;
import com.norbenix.mraid.Interstitial;
import com.norbenix.util.AdEventTracker;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.UUID;

import org.apache.thrift.ThriftUtil;
import org.e.c_2;
import org.e.d_2;

/**
 * MRAID interstitial activity wrapper.
 */
public class MraidActivity extends Activity {
	private static final c_2 LOG = d_2.a(ThriftFieldNames.MRAID_LOGGER);
	
	/**
	 * Both maps are static and shared by every launch, and they hold weak references, so an
	 * interstitial or tracker the caller stops referencing can be collected before onCreate runs.
	 * Each entry leaves its map only when onCreate takes it.
	 */
	private final static HashMap<String, WeakReference<Interstitial>> interstitials = new HashMap<String, WeakReference<Interstitial>>();
	private static final HashMap<String, WeakReference<AdEventTracker<AdEvent>>> listeners = new HashMap<String, WeakReference<AdEventTracker<AdEvent>>>();
	
	/**
	 * Launch MRAID interstitial activity.
	 * @return session id.
	 */
	public static String launch(Context context, TokenEnvelope envelope, Interstitial mraid, AdEventTracker<AdEvent> l) {
		// Generate UUID session id.
		String session = UUID.randomUUID().toString();
		try {
			Intent i = new Intent(context, MraidActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.putExtra("session", session)
				.putExtra("data", ThriftUtil.serialize(envelope));
			
			// Both objects are stored before the activity starts, so onCreate can find them under
			// the session id carried in the intent.
			interstitials.put(session, new WeakReference<Interstitial>(mraid));
			listeners.put(session, new WeakReference<AdEventTracker<AdEvent>>(l));
			
			context.startActivity(i);
		} catch (Exception e) {
			
		}
		return session;
	}
	
	/**
	 * Gets and then removes the entry, so a second call for the same session returns null. It also
	 * returns null when no entry exists or when the referent has already been collected.
	 */
	private static Interstitial takeInterstitial(String session) {
		// Each session's interstitial is handed out only once.
		WeakReference<Interstitial> ref = interstitials.get(session);
		interstitials.remove(session);
		return (ref == null) ? null : ref.get();
	}
	
	/**
	 * Consumes the tracker in the same way, so each session yields its tracker at most once.
	 */
	private static AdEventTracker<AdEvent> takeListener(String session) {
		WeakReference<AdEventTracker<AdEvent>> ref = listeners.get(session);
		listeners.remove(session);
		return (ref == null) ? null : ref.get();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent i = getIntent();
		String session = (i != null) ? i.getStringExtra("session") : null;
		// Discover mraid object using unique session id. 
		if (TextUtils.isEmpty(session)) {
			LOG.d("mraid interstitial no session!");
			finish();
			return;
		}
		
		// Rebuilds the envelope that launch() serialized into the "data" extra.
		TokenEnvelope envelope = ThriftUtil.deserialize(i.getByteArrayExtra("data"), TokenEnvelope.class);
		if(envelope == null)
		{
			LOG.d("mraid interstitial no data!");
			finish();
			return;
		}
		
		// Because taking the entry removes it, a second onCreate with the same intent finds
		// nothing here and finishes.
		final Interstitial interstitial = takeInterstitial(session);
		if (interstitial == null) {
			LOG.d("mraid interstitial no interstitial!");
			finish();
			return;
		}
		
		final AdEventTracker<AdEvent> listener = takeListener(session);
		if (listener == null) {
			LOG.d("mraid interstitial no listener!");
			finish();
			return;
		}
		
		// The application context outlives this activity, which is why the browser intent below
		// carries FLAG_ACTIVITY_NEW_TASK.
		final Context appContext = getApplicationContext();
		
		// Every view and event callback is a no-op except onOpenBrowser.
		MraidView mraidView = new MraidView(this, envelope.getCreative().getBaseUrl(), envelope.getCreative().getHtml(), new String[0], new MraidViewListener(){

			@Override
			public void onViewLoaded(MraidView mraidView) {
			}

			@Override
			public boolean onViewResized(MraidView mraidView,
					int width, int height, int offsetX, int offsetY) {
				return false;
			}

			@Override
			public void onViewExpanded(MraidView mraidView) {
			}

			@Override
			public void onViewClosed(MraidView mraidView) {
			}
		}, new MraidEventListener(){

			@Override
			public void onCallTel(String event) {
			}

			@Override
			public void onCreateCalendarEvent(String event) {
			}

			@Override
			public void onPlayVideo(String event) {
			}

			@Override
			public void onOpenBrowser(String url) {
				try
				{
					Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					appContext.startActivity(mIntent);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				// Runs after the try/catch, so the click is reported even when no activity could
				// open the URL.
				listener.onClicked(interstitial);
			}

			@Override
			public void onSendSms(String event) {
			}

			@Override
			public void onStorePicture(String event) {
			}
			
		}, true);
		mraidView.setImpressionUrl(envelope.getCreative().getImpressionUrl());
		setContentView(mraidView);
	}
}
