package com.an.analytics.protocol.event;

import com.an.analytics.event.EventRecord4;

/**
 * The upload server's answer: event id (0 = accepted), identity and token.
 */
public class UploadResponse extends EventRecord4 {
}
