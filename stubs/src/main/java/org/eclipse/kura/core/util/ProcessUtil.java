/*
 * Stand-in for Kura's ProcessUtil (Kura is the host and no registry serves it): runs a real process.
 */
package org.eclipse.kura.core.util;

import java.io.IOException;

public final class ProcessUtil {

    private ProcessUtil() {
    }

    public static SafeProcess exec(String command) throws IOException {
        return new SafeProcess(new ProcessBuilder(command.trim().split("\\s+")).redirectErrorStream(true).start());
    }

    public static void destroy(SafeProcess proc) {
        proc.process.destroy();
    }
}
