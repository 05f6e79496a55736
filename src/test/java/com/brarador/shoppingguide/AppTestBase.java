/*
 * A Robolectric base class that starts one stub API server per test class and puts its base URL in
 * the api.base.url system property before any test runs. waitFor lets tests poll for results of
 * network replies that arrive off the main thread.
 */
package com.brarador.shoppingguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopstub.StubApiServer;

/**
 * Starts the stub API for a test class and points the app at it.
 */
public abstract class AppTestBase {
    protected static StubApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubApiServer(0);
        // The URL returned by start becomes the base URL the app reads, so the server must be
        // started before any screen is set up.
        System.setProperty("api.base.url", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on other threads), 5 s at most.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 250 rounds of idling the main looper for 20 ms and then sleeping 20 ms. The
        // sleep gives background threads time to post their results, and the idle runs what they
        // posted.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The condition is checked again after the loop, so one met in the final round still
        // passes.
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
