/*
 * Test helpers that poll conditions built on log messages. Between polls they run the tasks queued
 * on the main looper, so listener callbacks posted to the main thread get delivered.
 */
package com.melrovex.favido.Activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/** Waits for what a screen's player listener logs on the main thread. */
public class Await {

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus an idle, so roughly five seconds before the
        // final assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until the condition holds, then checks that it still holds a moment later. */
    public static void settled(BooleanSupplier condition) throws InterruptedException {
        until(condition);
        // The extra 300 ms and idle give a late callback time to arrive, so a count that
        // overshoots after first matching is caught.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    public static long logged(String message) {
        // Counts exact matches over all logs captured so far in the test, so counts accumulate
        // across the steps of one test.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals(message)).count();
    }
}
