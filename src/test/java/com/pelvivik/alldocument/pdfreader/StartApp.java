/*
 * Runs StartAppRun through JUnitCore and prints every failure's header and stack trace to standard
 * error. It then prints a one-line status and exits with 0 on success and 1 otherwise.
 */
package com.pelvivik.alldocument.pdfreader;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** `start the app`: runs StartAppRun under Robolectric through JUnitCore, outside surefire. */
public final class StartApp {
    public static void main(String[] args) {
        Class<?> run = StartAppRun.class;
        Result r = JUnitCore.runClasses(run);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.out.println(r.wasSuccessful() ? "[start] OK" : "[start] FAILED");
        // The exit code lets a calling script tell whether the start passed.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
