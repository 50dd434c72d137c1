/*
 * Turns one timed outcome into an event record and queues it with Core.
 */
package com.dataeye.telemetry;

import com.dataeye.model.EventRecord;

public class EventRecorder {
    public EventRecorder() {
    }

    /**
     * A call counts as exactly one attempt: success gives successCount 1 and failCount 0, and
     * failure the reverse. The id and the description pass through DeviceUtil before storage.
     */
    public static void recordEvent(String eventId, String name, boolean success, long start, long end, String desc) {
        EventRecord r = new EventRecord();
        r.eventId = DeviceUtil.normalize(eventId);
        r.name = name;
        if (success) {
            r.failCount = 0;
            r.successCount = 1;
        } else {
            r.failCount = 1;
            r.successCount = 0;
        }

        r.description = DeviceUtil.safeValue(desc);
        r.startTime = start;
        r.endTime = end;
        Core.addEvent(r);
    }
}
