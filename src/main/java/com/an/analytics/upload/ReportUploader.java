/*
 * Sends a batch of already-serialized events to a server and reads back its reply. upload wraps
 * the bytes with the app id through buildPayload, gzip-compresses them, AES-CBC encrypts them with
 * a fixed key and IV, and writes the result over HttpURLConnection. It then decrypts the response
 * with the same key and IV and parses it as UTF-8 JSON into an UploadResponse. Every failure path
 * returns null, so callers can only tell success from failure, not the cause.
 */
package com.an.analytics.upload;

import android.content.Context;

import com.an.analytics.event.ThriftFieldNames;
import com.an.analytics.protocol.event.UploadResponse;
import com.an.analytics.util.CipherUtils;
import com.an.analytics.util.DeviceInfo;
import com.an.analytics.util.GzipUtil;
import com.an.analytics.util.Streams;
import com.an.analytics.util.log.Logger;
import com.an.analytics.util.log.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReportUploader {
	
	static final Logger LOG = LoggerFactory
			.getLogger(ReportUploader.class);
	
	final Context context;
	
	final String appId;
	
	final String encryptionKey;
	
	final String encryptionIv;
		
	final String endpointUrl;

	/**
	 * Key and IV come from constants, and the same pair is used for both the request and the
	 * response.
	 */
	public ReportUploader(Context context, String endpointUrl, String appId) {
		this.context = context;
		this.endpointUrl = endpointUrl;
		this.appId = appId;
		this.encryptionKey = ThriftFieldNames.ENCRYPTION_KEY;
		this.encryptionIv = ThriftFieldNames.ENCRYPTION_IV;
	}

	/**
	 * Returns null without opening any connection when no network is available.
	 */
	public UploadResponse upload(byte[] jsonContent) {

		if (!DeviceInfo.isNetworkAvailable(context)) {
			return null;
		}

		try {

			// Compress.
			byte[] report = GzipUtil.compress(ReportUploader.buildPayload(appId, jsonContent));
			// Compression comes before encryption because ciphertext does not shrink under gzip.
			byte[] encryptedReport = CipherUtils.AesCbc
					.encrypt(report, encryptionKey, encryptionIv);
			Map<String, String> headers = new HashMap<String, String>();
			List<String> headerNames = new ArrayList<String>(
					headers.size());
			headerNames.addAll(headers.keySet());
			Collections.sort(headerNames);

			URL url = new URL(endpointUrl);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();

			connection.setRequestMethod(ThriftFieldNames.HTTP_METHOD);
			connection.setDoOutput(true);
			connection.setDoInput(true);

			for (String headerName : headers.keySet()) {
				String headerValue = headers.get(headerName);
				connection.setRequestProperty(headerName, headerValue);
			}
			String userAgent = DeviceInfo.getUserAgent(context);
			connection.setRequestProperty(ThriftFieldNames.HEADER_USER_AGENT,
					userAgent);
			// Applies to both the connect and read phases: 30 * 1000 = 30000 ms each.
			final int timeoutSeconds = 30;
			connection.setConnectTimeout(timeoutSeconds * 1000);
			connection.setReadTimeout(timeoutSeconds * 1000);
			connection.setRequestProperty(ThriftFieldNames.HEADER_NAME,
					ThriftFieldNames.HEADER_VALUE);
			OutputStream outputStream = connection.getOutputStream();
			outputStream.write(encryptedReport);
			outputStream.flush();
			// Sends the request and waits for the status; codes 400 and above return null without
			// reading the body.
			int statusCode = connection.getResponseCode();
			if (statusCode >= 400) {
				return null;
			}
			InputStream stream = connection.getInputStream();
			byte[] responseData = Streams.toByteArray(stream);
			// The body is expected to be encrypted with the same key and IV as the request.
			byte[] decryptedResponse = CipherUtils.AesCbc.decrypt(responseData,
					encryptionKey, encryptionIv);
			
			String strResp = new String(decryptedResponse,"utf-8");
			JSONObject jsonObject = new JSONObject(strResp);
			UploadResponse response = new UploadResponse();
			response.read(jsonObject);
			return response;
		} catch (Exception e) {
			return null;
		}
	}
	
	// Wraps the already serialized events in a JSON object next to the app id.
	private static byte[] buildPayload(String appId, byte[] events) throws IOException {
		
		StringBuilder builder = new StringBuilder(64);
		builder.append("{");
		builder.append("\"").append(ThriftFieldNames.PAYLOAD_APP_ID).append("\":").append("\"").append(appId).append("\",");
		builder.append("\"").append(ThriftFieldNames.PAYLOAD_EVENTS).append("\":");
		
		// The prefix has the form {"<app id field>":"<appId>","<events field>": and the closing
		// brace is added after the raw event bytes. Events must already be a complete JSON value;
		// for example, an empty array gives {"<app id field>":"a1","<events field>":[]}.
		String startTokenAsString = builder.toString();
		
		// The capacity is only a starting size: prefix length, plus the event bytes, plus 1 for
		// the closing brace. The stream grows if CHARSET encodes the prefix into more bytes than
		// it has characters.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(events.length + startTokenAsString.length() + 1);
		bos.write(startTokenAsString.getBytes(ThriftFieldNames.CHARSET));
		bos.write(events);
		bos.write("}".getBytes(ThriftFieldNames.CHARSET));
		
		return bos.toByteArray();
	}
}
