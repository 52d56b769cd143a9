package com.dradevo.sce.Utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A new id for every system notification, so a later one does not replace an earlier one.
 */
public class NotificationID {
    private static final AtomicInteger c = new AtomicInteger(0);

    public static int getID() {
        // The first id is 1. The atomic increment means concurrent callers never get the same id
        // before int overflow.
        return c.incrementAndGet();
    }
}
