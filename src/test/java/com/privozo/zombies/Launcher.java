/*
 * Drives MainActivity from a script under Robolectric. setup creates, starts and resumes the
 * activity. Each non-blank line of the file named by the calls property is then run in order
 * through call, and at the end the activity is paused, stopped and destroyed. trapExit installs a
 * security manager that turns System.exit into Exited. call unwraps Exited from reflection, so run
 * reports the status instead of the JVM ending, and finally removes the manager.
 */
package com.privozo.zombies;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;

/**
 * Starts the app as Android starts it, then plays the Unity game's part: each line of the file
 * {@code -Dcalls=FILE}, {@code method} or {@code method argument}, calls that public method of MainActivity.
 * Run: {@code mvn -q test -Dtest=Launcher -Dcalls=FILE}
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /** Thrown in place of System.exit, so that the end of the process can be told. */
    static class Exited extends SecurityException {
        final int status;

        Exited(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    static void trapExit() {
        // Allows every other permission, since a plain SecurityManager would deny most operations;
        // only exit is trapped.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exited(status);
            }
        });
    }

    /** Calls a public method by name on the main thread, as the game does, then runs posted and delayed work. */
    static void call(MainActivity activity, String line) throws Exception {
        // Splits into at most two words, so an argument may hold spaces: "pay a b" gives pay and
        // "a b".
        String[] words = line.trim().split(" ", 2);
        for (Method method : MainActivity.class.getMethods()) {
            if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
                // Only String and boolean parameters are filled; Boolean.valueOf yields true just
                // for "true" in any letter case.
                Object[] args = words.length == 1 ? new Object[0]
                        : new Object[]{method.getParameterTypes()[0] == boolean.class ? (Object) Boolean.valueOf(words[1]) : words[1]};
                try {
                    method.invoke(activity, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exited ? (Exited) e.getCause() : e;
                }
                // Advancing one second also runs delayed work, such as a re-login posted 300 ms
                // ahead.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        throw new NoSuchMethodException(line);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        trapExit();
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
                if (!line.isBlank()) {
                    call(controller.get(), line);
                }
            }
            controller.pause().stop().destroy();
        } catch (Exited e) {
            System.out.println("The process ended with status " + e.status);
        } finally {
            System.setSecurityManager(null);
        }
    }
}
