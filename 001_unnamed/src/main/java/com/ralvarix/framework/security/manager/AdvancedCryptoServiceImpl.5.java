/*
 * Routes a set of calls through lazily linked method handles and call sites, and caches the
 * outcome of each link in a shared array of cells. Each site$N helper reads its own cell and, on
 * first use, asks a handle$N bootstrap handle for a CallSite under a name and a MethodType from a
 * type$N helper. It stores that site, or the LinkageError met while linking, with a
 * compare-and-set. It then invokes the site's target exactly with its own arguments. Because both
 * successes and failures are kept, each site links at most once per successful store, and a failed
 * link fails the same way on every later call.
 */
package com.ralvarix.framework.security.manager;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import org.eclipse.kura.crypto.CryptoService;
import org.eclipse.kura.security.SecurityService;

/**
 * Besides the nested cache, the members shown are private static helpers, so the CryptoService and
 * SecurityService methods reach them only from within this class.
 */
public final class AdvancedCryptoServiceImpl implements CryptoService, SecurityService {

    // Cache of lazily linked handles and call sites, or of the error met while linking them.
    private static final class Linkage$ {

        /**
         * One slot per linked item, indexed by a fixed number that each helper owns; the helpers
         * here use 123 through 155, so the length of 156 must stay above the largest index in use
         * or get and compareAndSet throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(156);

        /**
         * Holds the linked MethodHandle or CallSite when linking succeeded, and is null when error
         * is set.
         */
        final Object value;

        /**
         * Non-null only when linking failed; get prefers it over value, so a cell carrying an
         * error never hands out a result.
         */
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        // Stores the first result for a cell; later callers get the one already kept.
        static Linkage$ keep(int cell, Object value, LinkageError error) {
            // compareAndSet succeeds only on an empty slot, so when two threads link the same cell
            // at once both may run the lookup or bootstrap, but only the first stored Linkage$
            // survives and the other result is dropped.
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            // Reading back the slot rather than returning the new object makes every caller,
            // winner or loser of the race, use the same stored result.
            return cells.get(cell);
        }

        Object get() {
            // The same stored error instance is thrown on each call, so a cell that failed once
            // keeps failing without retrying the link.
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs a bootstrap handle with arguments ordered as lookup, name and MethodType, which is
         * how every caller here passes them, and checks the result before it is cached.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The callers later use invokeExact, which needs the target's type to match the
                // call exactly, so a mismatch is caught here at link time rather than on first
                // invocation; arguments[2] must be the requested MethodType.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error rethrown) {
                throw rethrown;
            } catch (Throwable delivered) {
                // Anything else, such as the ClassCastException or WrongMethodTypeException raised
                // above, becomes a BootstrapMethodError; that is a LinkageError, so the callers'
                // catch blocks store it in the cell.
                throw new BootstrapMethodError(delivered);
            }
        }

        /**
         * Like site, but for a bootstrap that yields a plain value, where arguments[2] is expected
         * to be a Class rather than a MethodType.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // A bootstrap that cannot take at least a Lookup and a name as its first two
                // parameters is rejected before it is run.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Passing the result through identity for arguments[2] with invoke converts it to
                // that class, so a value of the wrong type throws ClassCastException, which the
                // catch below wraps in BootstrapMethodError.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error rethrown) {
                throw rethrown;
            } catch (Throwable delivered) {
                throw new BootstrapMethodError(delivered);
            }
        }

        /**
         * Turns a checked reflection failure into the LinkageError that the cells store, so handle
         * lookups fail with the same kinds of error as the JVM's own linking.
         */
        static LinkageError failure(ReflectiveOperationException reflection) {
            // A cause that is already a LinkageError is returned as it is, so the original error
            // type and stack trace are kept.
            if (reflection.getCause() instanceof LinkageError) {
                return (LinkageError) reflection.getCause();
            }
            // IncompatibleClassChangeError is the default for any other subclass, for example a
            // ClassNotFoundException, which none of the checks below matches.
            LinkageError result = new IncompatibleClassChangeError(reflection.getMessage());
            if (reflection instanceof IllegalAccessException) {
                result = new IllegalAccessError(reflection.getMessage());
            }
            if (reflection instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(reflection.getMessage());
            }
            if (reflection instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(reflection.getMessage());
            }
            // The cause is chained when present, otherwise the reflection exception itself, so the
            // error always carries the underlying failure in its chain.
            result.initCause(reflection.getCause() == null ? reflection : reflection.getCause());
            return result;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The unchecked cast is erased at run time, so the original throwable leaves as it is,
            // checked or not; callers write throw pass(...) so the compiler treats the path as
            // ending, although this method never returns normally.
            throw (T) thrown;
        }
    }

    /**
     * Finds, once, a static method of this class under the given name and the type from type$0,
     * for use as the bootstrap of site$103 and site$113.
     */
    private static MethodHandle handle$32() {
        Linkage$ linked = Linkage$.cells.get(123);
        if (linked == null) {
            try {
                // findStatic throws ReflectiveOperationException subclasses when the method is
                // absent or inaccessible, and these are mapped to LinkageErrors before caching.
                linked = Linkage$.keep(123, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u6bd6", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(123, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                // LinkageErrors raised directly, for example while building the MethodType or
                // initialising a class, are cached as they are.
                linked = Linkage$.keep(123, null, error);
            }
        }
        // When the cell holds an error, get throws it here, so both the first caller and later
        // callers see the same failure.
        return (MethodHandle) linked.get();
    }

    /**
     * Describes a call that takes a StringBuilder and a char array and returns a StringBuilder;
     * this must match the static types used with invokeExact in site$103 and site$113.
     */
    private static MethodType type$30() {
        Class<?>[] parameters = { StringBuilder.class, char[].class };
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Every site$N method below follows this pattern: read its own cell, link on a miss, then
     * invoke the target exactly; distinct cell numbers mean that sites sharing the same bootstrap,
     * name and type still link and cache separately.
     */
    private static StringBuilder site$91(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(124);
        if (linked == null) {
            try {
                // Only LinkageError is caught, which covers the BootstrapMethodError made by site
                // and any error cached by handle$2; other Errors escape uncached, so the next call
                // tries to link again.
                linked = Linkage$.keep(124, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(124, null, error);
            }
        }
        try {
            // invokeExact takes its signature from the argument types and the cast, here
            // (StringBuilder, String) returning StringBuilder; changing the cast or a parameter
            // type makes the call throw WrongMethodTypeException, even though site checked the
            // target against type$3.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            // Exceptions from the target leave unchanged and undeclared through pass.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same pattern with a single StringBuilder argument and a String result, linked through
     * handle$1 and type$2 in cell 125.
     */
    private static String site$92(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(125);
        if (linked == null) {
            try {
                linked = Linkage$.keep(125, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(125, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same link request as site$91 in a separate cell, so its CallSite is bootstrapped on its own
     * first use.
     */
    private static StringBuilder site$93(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(126);
        if (linked == null) {
            try {
                linked = Linkage$.keep(126, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(126, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Takes and returns a String; linked through handle$0 with type$1, and cells 130, 140, 143 and
     * 151 repeat this request independently.
     */
    private static String site$94(String text) {
        Linkage$ linked = Linkage$.cells.get(127);
        if (linked == null) {
            try {
                linked = Linkage$.keep(127, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u8970", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(127, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$95(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(128);
        if (linked == null) {
            try {
                linked = Linkage$.keep(128, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(128, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$96(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(129);
        if (linked == null) {
            try {
                linked = Linkage$.keep(129, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(129, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$97(String text) {
        Linkage$ linked = Linkage$.cells.get(130);
        if (linked == null) {
            try {
                linked = Linkage$.keep(130, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u8970", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(130, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Two String arguments and a String array result, linked through handle$29 and type$27; the
     * (String[]) cast is part of the exact call type.
     */
    private static String[] site$98(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(131);
        if (linked == null) {
            try {
                linked = Linkage$.keep(131, Linkage$.site(handle$29(), MethodHandles.lookup(), "\uc0ec", type$27()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(131, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The boolean cast makes invokeExact expect a primitive boolean return, so a target returning
     * Boolean would not match.
     */
    private static boolean site$99(String text, Object other) {
        Linkage$ linked = Linkage$.cells.get(132);
        if (linked == null) {
            try {
                linked = Linkage$.keep(132, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u18e3", type$28()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(132, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The third argument is a primitive int in the exact call type, so callers passing it boxed
     * would select a different signature.
     */
    private static String[] site$100(String first, String second, int count) {
        Linkage$ linked = Linkage$.cells.get(133);
        if (linked == null) {
            try {
                linked = Linkage$.keep(133, Linkage$.site(handle$31(), MethodHandles.lookup(), "\u51e2", type$29()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(133, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second, count);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$101(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(134);
        if (linked == null) {
            try {
                linked = Linkage$.keep(134, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(134, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$102(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(135);
        if (linked == null) {
            try {
                linked = Linkage$.keep(135, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(135, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The one site kind linked through handle$32, whose bootstrap is found by findStatic, and
     * type$30; if that lookup failed, the same cached LinkageError surfaces here too and is stored
     * in cell 136.
     */
    private static StringBuilder site$103(StringBuilder builder, char[] chars) {
        Linkage$ linked = Linkage$.cells.get(136);
        if (linked == null) {
            try {
                linked = Linkage$.keep(136, Linkage$.site(handle$32(), MethodHandles.lookup(), "\ud2c6", type$30()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(136, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, chars);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$104(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(137);
        if (linked == null) {
            try {
                linked = Linkage$.keep(137, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(137, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$105(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(138);
        if (linked == null) {
            try {
                linked = Linkage$.keep(138, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(138, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$106(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(139);
        if (linked == null) {
            try {
                linked = Linkage$.keep(139, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(139, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$107(String text) {
        Linkage$ linked = Linkage$.cells.get(140);
        if (linked == null) {
            try {
                linked = Linkage$.keep(140, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u8970", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(140, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$108(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(141);
        if (linked == null) {
            try {
                linked = Linkage$.keep(141, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(141, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$109(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(142);
        if (linked == null) {
            try {
                linked = Linkage$.keep(142, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(142, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$110(String text) {
        Linkage$ linked = Linkage$.cells.get(143);
        if (linked == null) {
            try {
                linked = Linkage$.keep(143, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u8970", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(143, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$111(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(144);
        if (linked == null) {
            try {
                linked = Linkage$.keep(144, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(144, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$112(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(145);
        if (linked == null) {
            try {
                linked = Linkage$.keep(145, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(145, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Identical link request to site$103 but kept in cell 146, so it links separately and never
     * reuses that site.
     */
    private static StringBuilder site$113(StringBuilder builder, char[] chars) {
        Linkage$ linked = Linkage$.cells.get(146);
        if (linked == null) {
            try {
                linked = Linkage$.keep(146, Linkage$.site(handle$32(), MethodHandles.lookup(), "\ud2c6", type$30()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(146, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, chars);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$114(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(147);
        if (linked == null) {
            try {
                linked = Linkage$.keep(147, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(147, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$115(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(148);
        if (linked == null) {
            try {
                linked = Linkage$.keep(148, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(148, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$116(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(149);
        if (linked == null) {
            try {
                linked = Linkage$.keep(149, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(149, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$117(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(150);
        if (linked == null) {
            try {
                linked = Linkage$.keep(150, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(150, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$118(String text) {
        Linkage$ linked = Linkage$.cells.get(151);
        if (linked == null) {
            try {
                linked = Linkage$.keep(151, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u8970", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(151, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Returns a char array in the exact call type; linked through handle$4 and type$5 in cell 152.
     */
    private static char[] site$119(String text) {
        Linkage$ linked = Linkage$.cells.get(152);
        if (linked == null) {
            try {
                linked = Linkage$.keep(152, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(152, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$120(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(153);
        if (linked == null) {
            try {
                linked = Linkage$.keep(153, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ud55c", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(153, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Only call with no result; it uses type$31, whose void return matches invoking the target as
     * a statement.
     */
    private static void site$121(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(154);
        if (linked == null) {
            try {
                linked = Linkage$.keep(154, Linkage$.site(handle$33(), MethodHandles.lookup(), "\ub373", type$31()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(154, null, error);
            }
        }
        // Using the invokeExact result, even by assigning it, would change the call's return type
        // from void and break the exact match with type$31.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same lookup pattern as handle$32 under a different method name, kept in cell 155, the last
     * slot of the array.
     */
    private static MethodHandle handle$33() {
        Linkage$ linked = Linkage$.cells.get(155);
        if (linked == null) {
            try {
                linked = Linkage$.keep(155, MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u8dda", type$0()), null);
            } catch (ReflectiveOperationException reflection) {
                linked = Linkage$.keep(155, null, Linkage$.failure(reflection));
            } catch (LinkageError error) {
                linked = Linkage$.keep(155, null, error);
            }
        }
        // A cached lookup failure is rethrown here and then cached again by site$121 in its own
        // cell 154.
        return (MethodHandle) linked.get();
    }

    /**
     * Two Strings and no result, matching the arguments of site$121.
     */
    private static MethodType type$31() {
        Class<?>[] parameters = { String.class, String.class };
        return MethodType.methodType(void.class, parameters);
    }
}
