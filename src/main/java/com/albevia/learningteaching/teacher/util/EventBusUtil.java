/*
 * Wraps the default EventBus so that register and unregister check isRegistered first; registering
 * twice would otherwise throw EventBusException.
 */
package com.albevia.learningteaching.teacher.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void registerEvent(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregisterEvent(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
