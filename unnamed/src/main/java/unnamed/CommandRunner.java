/*
 * Runs an external command through Kura's ProcessUtil, waits for it to exit, and collects its
 * standard output into a string, returning null when the wait or read is interrupted. Each string
 * step and each reader close goes through a private helper that links a CallSite once and keeps it
 * in a numbered cell of Linkage.cells. A kept LinkageError is kept in the same way. The helper
 * then calls the site's target with invokeExact. Linking runs a static bootstrap of this class
 * found by handle lookup, and the bootstrapVirtual methods build ConstantCallSites kept in the
 * shared callSites array. On each exit path the reader is closed first, if it was opened, and the
 * process is destroyed after it.
 */
package unnamed;

import com.ralvarix.framework.security.manager.AdvancedCryptoServiceImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.eclipse.kura.KuraErrorCode;
import org.eclipse.kura.KuraException;
import org.eclipse.kura.core.util.ProcessUtil;
import org.eclipse.kura.core.util.SafeProcess;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommandRunner {

    /**
     * Entries from this logger are filed under the category of AdvancedCryptoServiceImpl rather
     * than CommandRunner.
     */
    private static final Logger s_logger = LoggerFactory.getLogger(AdvancedCryptoServiceImpl.class);

    /**
     * Runs the command given by m$l.롗 and waits for the process to exit before any output is read.
     * It returns the collected output, or null after an interrupt, and wraps an IOException in a
     * KuraException with INTERNAL_ERROR.
     */
    public static String execute() throws KuraException {
        SafeProcess process = null;
        BufferedReader br = null;
        String output = null;
        // Set only by the InterruptedException handler; it sends control to the early null return
        // after the try blocks.
        boolean interrupted = false;

        try {
            try {
                // The process must finish before its stdout is opened, so br is still null if
                // waitFor is interrupted; the interrupt branch checks br for that reason.
                process = ProcessUtil.exec(m$l.롗(""));
                process.waitFor();

                br = new BufferedReader(new InputStreamReader(process.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                // Lines come from the cell-0 call site until it returns null. Each line is handed,
                // with sb, to the cell-4 site, and the cell-2 site turns sb into the result. An
                // IOException from these targets passes unchanged through sneakyThrow and is
                // caught below.
                while ((line = readLine(br)) != null) {
                    appendLine(sb, line);
                }
                output = builderToString(sb);

            } catch (IOException ex) {
                // This KuraException is not handled by the sibling catch; it reaches the outer
                // catch, which closes the reader and destroys the process before rethrowing it.
                throw new KuraException(KuraErrorCode.INTERNAL_ERROR, ex);
            } catch (InterruptedException ex) {
                s_logger.error(m$l.롗(""));
                interrupted = true;
                // Restores the interrupt flag that InterruptedException cleared, so code further
                // up the stack can still see the interrupt.
                Thread.currentThread().interrupt();
            }
        } catch (Throwable thrown) {
            if (br != null) {
                closeOnError(br);
            }
            if (process != null) {
                ProcessUtil.destroy(process);
            }
            throw thrown;
        }
        // Example: an interrupt during waitFor leaves process set and br null, so only the process
        // is destroyed before null is returned.
        if (interrupted) {
            if (br != null) {
                closeAfterInterrupt(br);
            }
            if (process != null) {
                ProcessUtil.destroy(process);
            }
            return null;
        }
        // Reached only after the read loop has finished, so br is non-null here and needs no
        // check.
        closeAfterRead(br);
        if (process != null) {
            ProcessUtil.destroy(process);
        }
        return output;
    }

    /**
     * Same flow as execute(), but the command is built around cmd. A builder seeded with one a$b.皵
     * string is passed with cmd through cell 12, then with a second a$b.皵 string through cell 11,
     * and cell 10 yields the command. Its helpers use cells 10 to 18, so they are linked apart
     * from those of execute().
     */
    public static String execute(String cmd) throws KuraException {
        SafeProcess process = null;
        BufferedReader br = null;
        String output = null;
        boolean interrupted = false;

        try {
            try {
                // Arguments are evaluated innermost first, so appendArg runs with cmd before
                // appendSuffix gets the second string, and commandToString runs last.
                process = ProcessUtil.exec(commandToString(appendSuffix(appendArg(new StringBuilder(a$b.皵("")), cmd), a$b.皵(""))));
                process.waitFor();

                br = new BufferedReader(new InputStreamReader(process.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                // The cell-13 and cell-15 sites match cells 0 and 4 in type but are linked on
                // their own, and cell 14 builds the result.
                while ((line = readCommandLine(br)) != null) {
                    appendCommandLine(sb, line);
                }
                output = commandOutput(sb);

            } catch (IOException ex) {
                throw new KuraException(KuraErrorCode.INTERNAL_ERROR, ex);
            } catch (InterruptedException ex) {
                // As in execute(), the flag set below makes the method return null after cleanup
                // instead of output.
                s_logger.error(a$b.皵(""));
                interrupted = true;
                Thread.currentThread().interrupt();
            }
        } catch (Throwable thrown) {
            if (br != null) {
                closeOnErrorCommand(br);
            }
            if (process != null) {
                ProcessUtil.destroy(process);
            }
            throw thrown;
        }
        if (interrupted) {
            if (br != null) {
                closeAfterInterruptCommand(br);
            }
            if (process != null) {
                ProcessUtil.destroy(process);
            }
            return null;
        }
        closeAfterReadCommand(br);
        if (process != null) {
            ProcessUtil.destroy(process);
        }
        return output;
    }

    /**
     * Up to four call sites, created on first use, with one slot per bootstrapVirtual method. A
     * filled slot is returned on each later call without a new lookup.
     */
    private static transient volatile Object[] callSites;

    /**
     * Has the bootstrap signature from bootstrapType(), but ignores its lookup and name arguments.
     * It resolves a class and a method name from a$b.皵 and looks up a virtual method whose type is
     * the call type minus its first parameter, the receiver. asType then adapts it back to the
     * full type; for example, a call type (BufferedReader)String searches for a method ()String.
     */
    private static Object bootstrapVirtual0(Object lookup, String name,
            MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[0] == null) {
            Class targetClass = Class.forName(a$b.皵(""));
            // A ConstantCallSite never changes its target, so callers can keep the slot's site for
            // good.
            callSites[0]
                    = new ConstantCallSite(MethodHandles.lookup().findVirtual(targetClass, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    /**
     * Works like bootstrapVirtual0, with class and method names from m$l.롗, and keeps its site in
     * slot 2.
     */
    private static Object bootstrapVirtual1(Object lookup, String name,
            MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[2] == null) {
            Class targetClass = Class.forName(m$l.롗(""));
            callSites[2]
                    = new ConstantCallSite(MethodHandles.lookup().findVirtual(targetClass, m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[2];
    }

    /**
     * Works like bootstrapVirtual1, with its own m$l.롗 names, but keeps its site in slot 1.
     */
    private static Object bootstrapVirtual2(Object lookup, String name,
            MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[1] == null) {
            Class targetClass = Class.forName(m$l.롗(""));
            callSites[1]
                    = new ConstantCallSite(MethodHandles.lookup().findVirtual(targetClass, m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[1];
    }

    /**
     * Works like bootstrapVirtual0, with its own a$b.皵 names, and keeps its site in slot 3.
     */
    private static Object bootstrapVirtual3(Object lookup, String name,
            MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[3] == null) {
            Class targetClass = Class.forName(a$b.皵(""));
            callSites[3]
                    = new ConstantCallSite(MethodHandles.lookup().findVirtual(targetClass, a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[3];
    }

    /**
     * On the first call it invokes the bootstrap handle from readLineHandle with a fresh lookup,
     * an empty name and the type (BufferedReader)String. The checked CallSite, or the LinkageError
     * raised while linking, goes into cell 0. A kept error is rethrown by get() on each later call
     * without relinking.
     */
    private static String readLine(BufferedReader reader) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.bootstrapCallSite(readLineHandle(), MethodHandles.lookup(), "", readLineType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the static types to match the site's type exactly, hence the
            // String cast and the BufferedReader argument; bootstrapCallSite has already checked
            // the target against that type.
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(reader);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Finds a static method of this class with the bootstrap signature and keeps it in cell 1. A
     * ReflectiveOperationException is turned into a LinkageError by toLinkageError and kept as
     * well, so later calls rethrow it.
     */
    private static MethodHandle readLineHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(CommandRunner.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(1, null, Linkage.toLinkageError(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (Object, String, MethodType)Object is the signature of each bootstrapVirtual method and the
     * argument layout that bootstrapCallSite passes.
     */
    private static MethodType bootstrapType() {
        Class[] paramTypes = new Class[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, paramTypes);
    }

    private static MethodType readLineType() {
        Class[] paramTypes = new Class[]{BufferedReader.class};
        return MethodType.methodType(String.class, paramTypes);
    }

    /**
     * Links and keeps a (StringBuilder)String site in cell 2 the same way readLine does;
     * commandToString and commandOutput link separate sites of this type.
     */
    private static String builderToString(StringBuilder builder) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.bootstrapCallSite(builderToStringHandle(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Keeps the bootstrap handle in cell 3; builderToString, commandToString and commandOutput all
     * link through it.
     */
    private static MethodHandle builderToStringHandle() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(CommandRunner.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(3, null, Linkage.toLinkageError(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType builderToStringType() {
        Class[] paramTypes = new Class[]{StringBuilder.class};
        return MethodType.methodType(String.class, paramTypes);
    }

    /**
     * Uses the cell-4 site of type (StringBuilder, String)StringBuilder. execute() ignores the
     * returned builder and keeps appending to sb.
     */
    private static StringBuilder appendLine(StringBuilder builder, String text) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.bootstrapCallSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Keeps the bootstrap handle in cell 5 for appendLine, appendSuffix, appendArg and
     * appendCommandLine.
     */
    private static MethodHandle appendHandle() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(CommandRunner.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(5, null, Linkage.toLinkageError(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType appendType() {
        Class[] paramTypes = new Class[]{StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, paramTypes);
    }

    /**
     * Uses the cell-6 site of type (BufferedReader)void. The invokeExact result is not cast
     * because the type returns void, and any throwable from the target leaves through sneakyThrow.
     */
    private static void closeOnError(BufferedReader reader) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.bootstrapCallSite(closeHandle(), MethodHandles.lookup(), "", closeType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(reader);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Keeps the bootstrap handle in cell 7. The six close helpers link through it and differ only
     * in their cells: 6, 8, 9, 16, 17 and 18.
     */
    private static MethodHandle closeHandle() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, MethodHandles.lookup().findStatic(CommandRunner.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(7, null, Linkage.toLinkageError(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(7, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType closeType() {
        Class[] paramTypes = new Class[]{BufferedReader.class};
        return MethodType.methodType(void.class, paramTypes);
    }

    /**
     * Uses the cell-8 close site, reached on the normal path of execute().
     */
    private static void closeAfterRead(BufferedReader reader) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.bootstrapCallSite(closeHandle(), MethodHandles.lookup(), "", closeType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(8, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(reader);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Uses the cell-9 close site, reached on the interrupt path of execute().
     */
    private static void closeAfterInterrupt(BufferedReader reader) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.bootstrapCallSite(closeHandle(), MethodHandles.lookup(), "", closeType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(9, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(reader);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Uses the cell-10 site, linked through the cell-3 handle, to turn the builder into the
     * command passed to ProcessUtil.exec.
     */
    private static String commandToString(StringBuilder builder) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.bootstrapCallSite(builderToStringHandle(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(10, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Uses the cell-11 site, which receives the second a$b.皵 string after cmd has been passed.
     */
    private static StringBuilder appendSuffix(StringBuilder builder, String text) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.bootstrapCallSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(11, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Uses the cell-12 site, the first one to receive the seeded builder and cmd.
     */
    private static StringBuilder appendArg(StringBuilder builder, String text) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.bootstrapCallSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Uses the cell-13 site and reuses the cell-1 handle that readLine links through.
     */
    private static String readCommandLine(BufferedReader reader) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.bootstrapCallSite(readLineHandle(), MethodHandles.lookup(), "", readLineType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(reader);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Uses the cell-14 site to produce the output that execute(String) returns.
     */
    private static String commandOutput(StringBuilder builder) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, Linkage.bootstrapCallSite(builderToStringHandle(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(14, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Uses the cell-15 site for each output line of execute(String).
     */
    private static StringBuilder appendCommandLine(StringBuilder builder, String text) {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15, Linkage.bootstrapCallSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(15, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Uses the cell-16 close site on the error path of execute(String).
     */
    private static void closeOnErrorCommand(BufferedReader reader) {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16, Linkage.bootstrapCallSite(closeHandle(), MethodHandles.lookup(), "", closeType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(reader);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Uses the cell-17 close site on the normal path of execute(String).
     */
    private static void closeAfterReadCommand(BufferedReader reader) {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(17, Linkage.bootstrapCallSite(closeHandle(), MethodHandles.lookup(), "", closeType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(17, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(reader);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Uses the cell-18 close site on the interrupt path of execute(String).
     */
    private static void closeAfterInterruptCommand(BufferedReader reader) {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(18, Linkage.bootstrapCallSite(closeHandle(), MethodHandles.lookup(), "", closeType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(18, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(reader);
        } catch (Throwable thrown) {
            throw Linkage.sneakyThrow(thrown);
        }
    }

    /**
     * Caches each lazily linked call site or handle, or the error raised while linking it.
     */
    private static final class Linkage {

        /**
         * One slot per helper, indexed 0 to 18; a null slot means that helper has not linked yet.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(19);

        /**
         * The linked CallSite or MethodHandle; null when error holds the linking failure instead.
         */
        final Object value;

        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet keeps only the first Linkage stored in a cell. A thread that loses a race
         * drops its own and returns the winner, so all callers share one result per cell, errors
         * included.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the same kept error on each call, so a failed link fails each later use of its
         * cell without a retry.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * The arguments are (lookup, name, type), so arguments[2] is the expected MethodType. A
         * non-CallSite result raises ClassCastException and a target of another type raises
         * WrongMethodTypeException. Both, like any non-Error from the bootstrap, are wrapped in
         * BootstrapMethodError, while Errors pass through unchanged.
         */
        static Object bootstrapCallSite(MethodHandle bootstrap, Object... arguments) {
            Object made;
            try {
                made = bootstrap.invokeWithArguments(arguments);
                if (made instanceof CallSite) {
                    if (((CallSite) made).getTarget().type().equals(arguments[2])) {
                        return made;
                    }
                    throw new WrongMethodTypeException();
                }
                throw new ClassCastException();
            } catch (Error e) {
                throw e;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Accepts only a bootstrap with at least two parameters whose first is
         * MethodHandles.Lookup. Its result goes through the identity handle for the class in
         * arguments[2], so invoke converts it to that type, and a failed conversion ends as
         * BootstrapMethodError.
         */
        static Object bootstrapConstant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                } else {
                    throw new BootstrapMethodError();
                }
            } catch (Error e) {
                throw e;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause
         * is that exception, and a ClassNotFoundException, which matches none of the checks,
         * becomes an IncompatibleClassChangeError.
         */
        static LinkageError toLinkageError(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error;
            error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // initCause can succeed here because each error was built from a message alone and has
            // no cause yet.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without the compiler requiring it to be declared.
        static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at each caller, and the erased cast performs no
            // check, so the original throwable leaves unchanged; callers throw the declared return
            // value only so the compiler sees the path end.
            throw (T) thrown;
        }
    }

}
