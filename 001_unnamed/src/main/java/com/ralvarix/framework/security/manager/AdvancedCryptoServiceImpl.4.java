/*
 * Gives the crypto service class private static helpers, each making one typed call through a
 * CallSite that Linkage$.site builds from a MethodHandle, a caller lookup, a name string and a
 * MethodType. The call shapes include String to char[] or byte[], char tests, obtaining a Cipher
 * from a String, Cipher calls with a mode and Key or with a byte array, String splitting into
 * String[], and StringBuilder appends. Every helper reads and writes numbered cells in
 * Linkage$.cells: site helpers use the even-spread slots 87 to 122, and the handle helpers they
 * call use slots in the same range. The type helpers only build MethodType values read during
 * linking.
 */
package com.ralvarix.framework.security.manager;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.security.Key;
import javax.crypto.Cipher;
import org.eclipse.kura.crypto.CryptoService;
import org.eclipse.kura.security.SecurityService;

/**
 * Implements Kura's CryptoService and SecurityService; the private static helpers below are shared
 * by every instance, because their cached links live in Linkage$.cells rather than in instance
 * fields.
 */
public final class AdvancedCryptoServiceImpl implements CryptoService, SecurityService {

    // Each site method links its call site once, caches it (or the linkage error) in Linkage$.cells
    // under a fixed slot, and then invokes the linked target.
    private static char[] site$64(String text) {
        // Slot 87 belongs to this site alone; reusing a number taken by another site or handle
        // method would return that entry, so the CallSite or MethodHandle cast, or invokeExact,
        // would fail.
        Linkage$ linked = Linkage$.cells.get(87);
        // Linkage runs only while the slot reads null; the check and the keep are not under a lock
        // in this method, so concurrent first calls may each run the linking step.
        if (linked == null) {
            try {
                // handle$4() and type$5() are evaluated before Linkage$.site runs, so an error
                // resolving the handle is also caught below; MethodHandles.lookup() is taken
                // inside this class, giving a lookup with full access to its private members.
                linked = Linkage$.keep(87, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                // The error is kept in the same slot with a null value, so it is recorded there
                // instead of escaping from this method.
                linked = Linkage$.keep(87, null, error);
            }
        }
        try {
            // invokeExact demands that the static types here equal the call site type exactly: a
            // String argument and a char[] result, which the direct cast supplies; widening
            // either, even to Object, raises WrongMethodTypeException.
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            // Every Throwable, including WrongMethodTypeException and errors thrown by the target,
            // goes to Linkage$.pass; the throw keyword lets the method compile without a return
            // after the catch.
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$65(String text) {
        Linkage$ linked = Linkage$.cells.get(88);
        if (linked == null) {
            try {
                // Same linking pattern with handle$8 and type$1; the invokeExact below fixes the
                // call type as one String in, one String out.
                linked = Linkage$.keep(88, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u9226", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(88, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The parameter stays a primitive char because type$21 declares char.class with a boolean
     * result; a boxed Character argument would not match invokeExact.
     */
    private static boolean site$66(char c) {
        Linkage$ linked = Linkage$.cells.get(89);
        if (linked == null) {
            try {
                // Slot 89 holds this site, while handle$23 keeps its resolved handle in slot 90,
                // so the two caches fill and fail separately.
                linked = Linkage$.keep(89, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ua3a7", type$21()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(89, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(c);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Each handle method resolves a static bootstrap method of this class once and caches it.
    private static MethodHandle handle$23() {
        // A cached entry in slot 90 is returned at once, so the lookup below runs only for a null
        // slot; every site that calls handle$23 shares this one entry.
        Linkage$ linked = Linkage$.cells.get(90);
        if (linked == null) {
            try {
                // findStatic searches only this class for a static method with exactly the type
                // from type$0(); all handle methods here use that same type, so a target with any
                // other signature fails with NoSuchMethodException.
                linked = Linkage$.keep(90,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u2c8d", type$0()), null);
            } catch (ReflectiveOperationException error) {
                // findStatic reports absent or inaccessible methods as
                // ReflectiveOperationException subclasses such as NoSuchMethodException or
                // IllegalAccessException; Linkage$.failure converts them so the slot stores the
                // same kind of error value as the LinkageError branch.
                linked = Linkage$.keep(90, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(90, null, error);
            }
        }
        // Callers pass this result straight to Linkage$.site, so the cast assumes slot 90 was
        // filled by this method with a MethodHandle and not by another helper.
        return (MethodHandle) linked.get();
    }

    private static MethodType type$21() {
        // A fresh (char)boolean type is built on every call; it is read only while site$66 links.
        Class<?>[] parameters = {char.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static int site$67(char c) {
        Linkage$ linked = Linkage$.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage$.keep(91, Linkage$.site(handle$22(), MethodHandles.lookup(), "\u4fd2", type$20()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(91, null, error);
            }
        }
        try {
            // The primitive char argument and the int cast make the invokeExact type (char)int,
            // which type$20 must describe exactly.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(c);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Links through handle$24 and type$22, so the shape is a char array plus an int index giving a
     * byte array.
     */
    private static byte[] site$68(char[] chars, int index) {
        Linkage$ linked = Linkage$.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage$.keep(92, Linkage$.site(handle$24(), MethodHandles.lookup(), "\u1f09", type$22()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(92, null, error);
            }
        }
        try {
            // Both arguments go through unchanged; the byte[] cast is part of the exact type, not
            // a conversion of the result.
            return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(chars, index);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$24() {
        Linkage$ linked = Linkage$.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage$.keep(93,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u8528", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(93, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(93, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$22() {
        // Parameter order char[] then int must match the argument order at site$68's invokeExact;
        // swapping them here alone would fail at call time.
        Class<?>[] parameters = {char[].class, int.class};
        return MethodType.methodType(byte[].class, parameters);
    }

    /**
     * Shares handle$25, name and type$23 with site$74, but links in its own slot 94, so the two
     * call sites are built and cached independently.
     */
    private static void site$69(Cipher cipher, int mode, Key key) {
        Linkage$ linked = Linkage$.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage$.keep(94, Linkage$.site(handle$25(), MethodHandles.lookup(), "\u6c52", type$23()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(94, null, error);
            }
        }
        // The invokeExact below has no cast and stands as a statement, so its type ends in void as
        // type$23 requires; assigning its result would change the type and fail.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(cipher, mode, key);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Slot 95 caches one MethodHandle reused by both site$69 and site$74, so a failed lookup here
     * affects both sites.
     */
    private static MethodHandle handle$25() {
        Linkage$ linked = Linkage$.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage$.keep(95,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u9896", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(95, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(95, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$23() {
        // Cipher, int, Key is the order both site$69 and site$74 pass their arguments in; it must
        // stay aligned with those calls.
        Class<?>[] parameters = {Cipher.class, int.class, Key.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * The String goes through unchanged and the result is cast to Cipher, giving the exact type
     * (String)Cipher that type$24 builds.
     */
    private static Cipher site$70(String name) {
        Linkage$ linked = Linkage$.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage$.keep(96, Linkage$.site(handle$26(), MethodHandles.lookup(), "\u3d29", type$24()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(96, null, error);
            }
        }
        try {
            return (Cipher) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Resolved once into slot 97 and shared by site$70 and site$75.
     */
    private static MethodHandle handle$26() {
        Linkage$ linked = Linkage$.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage$.keep(97,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u5ae6", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(97, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(97, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$24() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(Cipher.class, parameters);
    }

    /**
     * Links as (Cipher, byte[])byte[] via handle$27; site$76 uses the same handle, name and type
     * in its own slot 104.
     */
    private static byte[] site$71(Cipher cipher, byte[] input) {
        Linkage$ linked = Linkage$.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage$.keep(98, Linkage$.site(handle$27(), MethodHandles.lookup(), "\u3f2b", type$25()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(98, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(cipher, input);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$27() {
        Linkage$ linked = Linkage$.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage$.keep(99,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u46ec", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(99, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(99, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$25() {
        Class<?>[] parameters = {Cipher.class, byte[].class};
        return MethodType.methodType(byte[].class, parameters);
    }

    /**
     * Two Strings in, byte[] out, linked through handle$15 and type$13 in slot 100.
     */
    private static byte[] site$72(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(100);
        if (linked == null) {
            try {
                linked = Linkage$.keep(100, Linkage$.site(handle$15(), MethodHandles.lookup(), "\u5549", type$13()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(100, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Repeats site$64's handle, name and type in slot 101; the cached handle from handle$4 is
     * reused, but a separate call site is built for this slot.
     */
    private static char[] site$73(String text) {
        Linkage$ linked = Linkage$.cells.get(101);
        if (linked == null) {
            try {
                linked = Linkage$.keep(101, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(101, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Mirrors site$69 in slot 102, so its call site is linked again even when slot 94 is already
     * filled.
     */
    private static void site$74(Cipher cipher, int mode, Key key) {
        Linkage$ linked = Linkage$.cells.get(102);
        if (linked == null) {
            try {
                linked = Linkage$.keep(102, Linkage$.site(handle$25(), MethodHandles.lookup(), "\u6c52", type$23()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(102, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(cipher, mode, key);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Mirrors site$70 in slot 103 with the same handle, name and type.
     */
    private static Cipher site$75(String name) {
        Linkage$ linked = Linkage$.cells.get(103);
        if (linked == null) {
            try {
                linked = Linkage$.keep(103, Linkage$.site(handle$26(), MethodHandles.lookup(), "\u3d29", type$24()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(103, null, error);
            }
        }
        try {
            return (Cipher) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Mirrors site$71 in slot 104; both reach the handle kept in slot 99.
     */
    private static byte[] site$76(Cipher cipher, byte[] input) {
        Linkage$ linked = Linkage$.cells.get(104);
        if (linked == null) {
            try {
                linked = Linkage$.keep(104, Linkage$.site(handle$27(), MethodHandles.lookup(), "\u3f2b", type$25()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(104, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(cipher, input);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * String in, byte[] out, linked through handle$28 and type$26 in slot 105.
     */
    private static byte[] site$77(String text) {
        Linkage$ linked = Linkage$.cells.get(105);
        if (linked == null) {
            try {
                linked = Linkage$.keep(105, Linkage$.site(handle$28(), MethodHandles.lookup(), "\u053b", type$26()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(105, null, error);
            }
        }
        try {
            return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$28() {
        Linkage$ linked = Linkage$.cells.get(106);
        if (linked == null) {
            try {
                linked = Linkage$.keep(106,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ub783", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(106, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(106, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Differs from type$24 only in the byte[] return type; pairing type$26 with site$70 or site$75
     * would make invokeExact fail.
     */
    private static MethodType type$26() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(byte[].class, parameters);
    }

    private static char[] site$78(String text) {
        Linkage$ linked = Linkage$.cells.get(107);
        if (linked == null) {
            try {
                linked = Linkage$.keep(107, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(107, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Linked through handle$7 with type$1, the same handle, name and type as site$85, but in slot
     * 108.
     */
    private static String site$79(String text) {
        Linkage$ linked = Linkage$.cells.get(108);
        if (linked == null) {
            try {
                linked = Linkage$.keep(108, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u063b", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(108, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Two Strings in, String[] out, through handle$29 and type$27; the cast to String[] is
     * required by the exact type.
     */
    private static String[] site$80(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(109);
        if (linked == null) {
            try {
                linked = Linkage$.keep(109, Linkage$.site(handle$29(), MethodHandles.lookup(), "\uc0ec", type$27()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(109, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$29() {
        Linkage$ linked = Linkage$.cells.get(110);
        if (linked == null) {
            try {
                linked = Linkage$.keep(110,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u4cdd", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(110, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(110, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Built fresh on each call and read only while site$80 links; its order String, String must
     * match that call.
     */
    private static MethodType type$27() {
        Class<?>[] parameters = {String.class, String.class};
        return MethodType.methodType(String[].class, parameters);
    }

    private static char[] site$81(String text) {
        Linkage$ linked = Linkage$.cells.get(111);
        if (linked == null) {
            try {
                linked = Linkage$.keep(111, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(111, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The second parameter is declared Object, so any argument reaches invokeExact with static
     * type Object, matching Object.class in type$28; a narrower declared type would break the
     * exact match.
     */
    private static boolean site$82(String text, Object other) {
        Linkage$ linked = Linkage$.cells.get(112);
        if (linked == null) {
            try {
                linked = Linkage$.keep(112, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u18e3", type$28()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(112, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$30() {
        Linkage$ linked = Linkage$.cells.get(113);
        if (linked == null) {
            try {
                linked = Linkage$.keep(113,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ub851", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(113, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(113, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Used by both site$82 and site$87, so changing it changes the required call shape of both.
     */
    private static MethodType type$28() {
        Class<?>[] parameters = {String.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Two Strings and an int in, String[] out, linked through handle$31 in slot 114.
     */
    private static String[] site$83(String first, String second, int number) {
        Linkage$ linked = Linkage$.cells.get(114);
        if (linked == null) {
            try {
                linked = Linkage$.keep(114, Linkage$.site(handle$31(), MethodHandles.lookup(), "\u51e2", type$29()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(114, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second, number);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$31() {
        Linkage$ linked = Linkage$.cells.get(115);
        if (linked == null) {
            try {
                linked = Linkage$.keep(115,
                        MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u5f84", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(115, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(115, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The int stays primitive and last, matching the third argument of site$83; int.class cannot
     * be replaced by Integer.class without changing the call type.
     */
    private static MethodType type$29() {
        Class<?>[] parameters = {String.class, String.class, int.class};
        return MethodType.methodType(String[].class, parameters);
    }

    private static char[] site$84(String text) {
        Linkage$ linked = Linkage$.cells.get(116);
        if (linked == null) {
            try {
                linked = Linkage$.keep(116, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(116, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same handle, name and type as site$79, but cached separately in slot 117.
     */
    private static String site$85(String text) {
        Linkage$ linked = Linkage$.cells.get(117);
        if (linked == null) {
            try {
                linked = Linkage$.keep(117, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u063b", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(117, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static char[] site$86(String text) {
        Linkage$ linked = Linkage$.cells.get(118);
        if (linked == null) {
            try {
                linked = Linkage$.keep(118, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(118, null, error);
            }
        }
        try {
            return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linkage as site$82 in slot 119; both share the handle cached in slot 113.
     */
    private static boolean site$87(String text, Object other) {
        Linkage$ linked = Linkage$.cells.get(119);
        if (linked == null) {
            try {
                linked = Linkage$.keep(119, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u18e3", type$28()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(119, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The builder and String go to the target unchanged, and the StringBuilder it returns is
     * passed back as is; the cast is needed for invokeExact.
     */
    private static StringBuilder site$88(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(120);
        if (linked == null) {
            try {
                linked = Linkage$.keep(120, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(120, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Identical linkage to site$88, using handle$2 and type$3, but held in slot 121.
     */
    private static StringBuilder site$89(StringBuilder builder, String text) {
        Linkage$ linked = Linkage$.cells.get(121);
        if (linked == null) {
            try {
                linked = Linkage$.keep(121, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(121, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Takes a char array instead of a String and links through handle$32 and type$30 in slot 122,
     * the highest slot these helpers use.
     */
    private static StringBuilder site$90(StringBuilder builder, char[] chars) {
        Linkage$ linked = Linkage$.cells.get(122);
        if (linked == null) {
            try {
                linked = Linkage$.keep(122, Linkage$.site(handle$32(), MethodHandles.lookup(), "\ud2c6", type$30()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(122, null, error);
            }
        }
        try {
            // The StringBuilder and char[] static types plus the cast fix the exact type that
            // type$30 must match.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, chars);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
}
