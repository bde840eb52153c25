/*
 * Starts the backend server, runs ProgramRun's tests through JUnitCore, prints each failure's
 * trace, and exits with status 0 on success or 1 otherwise.
 */
package com.fennodor.start;

import com.fennodor.backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): runs the program under Robolectric, the Android host here, from
 * its launcher activity with the backend stand-in up, and prints what each screen shows.
 */
public final class StartProgram {

    private StartProgram() {
    }

    public static void main(String[] args) {
        BackendServer.start();
        Result result = JUnitCore.runClasses(ProgramRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
