/*
 * Stand-in for Kura's SafeProcess (Kura is the host and no registry serves it): a running process.
 */
package org.eclipse.kura.core.util;

import java.io.InputStream;

public class SafeProcess {

    final Process process;

    SafeProcess(Process process) {
        this.process = process;
    }

    public int waitFor() throws InterruptedException {
        return process.waitFor();
    }

    public InputStream getInputStream() {
        return process.getInputStream();
    }
}
