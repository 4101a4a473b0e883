/*
 * Routes a set of static helper calls through call sites that are linked on first use and cached
 * in numbered Linkage$ cells. Each site$ method checks its own cell. On a miss it asks
 * Linkage$.site to build a CallSite from a bootstrap handle, this class's lookup, a name and a
 * MethodType, then invokes the site's target with invokeExact. Each handle$ method caches, in a
 * cell of its own, a static method of this class found by name with type$0(). The type$ methods
 * supply the exact signatures that both linking and invoking depend on. Any Throwable raised by a
 * target is rethrown through Linkage$.pass.
 */
package com.ralvarix.framework.security.manager;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.math.BigInteger;
import java.security.MessageDigest;
import org.eclipse.kura.crypto.CryptoService;
import org.eclipse.kura.security.SecurityService;
import org.osgi.service.component.ComponentContext;

import unnamed.Label;
import unnamed.Options;

/**
 * Implements both CryptoService and SecurityService. The members below are private static helpers;
 * each links or invokes one call site or method handle.
 */
public final class AdvancedCryptoServiceImpl implements CryptoService, SecurityService {

/**
 * Takes a StringBuilder and a String and returns a StringBuilder from the target, using cell 15.
 * site$12 has the same bootstrap handle, name and type but keeps its own cell 16, so each of the
 * two is linked separately on its first use.
 */
private static StringBuilder site$11(StringBuilder builder, String value) {
// A null cell means this site has not been linked yet; a non-null cell is reused, so the bootstrap
// runs at most once per successful keep.
Linkage$ linked = Linkage$.cells.get(15);
if (linked == null) {
try {
// Linking happens here and not in a static initializer, so a failure shows up only when this
// helper is first called and not when the class loads.
linked = Linkage$.keep(15,
Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()),
null);
} catch (LinkageError failure) {
// A LinkageError is handed to keep in place of a site, so the failure goes into the cell instead
// of escaping from this block.
linked = Linkage$.keep(15, null, failure);
}
}
try {
// invokeExact needs the static types at this call, which are StringBuilder and String in and a
// StringBuilder cast out, to match type$3() exactly, or the invocation throws
// WrongMethodTypeException.
return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
} catch (Throwable throwable) {
// The method can declare no checked exceptions, so every Throwable, checked or not, is rethrown as
// whatever Linkage$.pass returns.
throw Linkage$.pass(throwable);
}
}

private static StringBuilder site$12(StringBuilder builder, String value) {
Linkage$ linked = Linkage$.cells.get(16);
if (linked == null) {
try {
linked = Linkage$.keep(16,
Linkage$.site(handle$2(), MethodHandles.lookup(), "\u793c", type$3()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(16, null, failure);
}
}
try {
return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Turns any Object into a String through the site kept in cell 17, linked with handle$3 and
 * type$4.
 */
private static String site$13(Object value) {
Linkage$ linked = Linkage$.cells.get(17);
if (linked == null) {
try {
linked = Linkage$.keep(17,
Linkage$.site(handle$3(), MethodHandles.lookup(), "\ua41f", type$4()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(17, null, failure);
}
}
try {
// The argument is passed as Object, so the target is invoked with the erased (Object)String shape
// that invokeExact requires.
return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Maps a String to a char[] through cell 18. site$18 and site$20 use the same handle, name and
 * type$5 but cells 26 and 29, so the three helpers link independently.
 */
private static char[] site$14(String value) {
Linkage$ linked = Linkage$.cells.get(18);
if (linked == null) {
try {
linked = Linkage$.keep(18,
Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(18, null, failure);
}
}
try {
return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Finds and caches, in cell 19, the static method of this class that acts as bootstrap for the
 * String-to-char[] sites. All three of those sites share this one cached handle.
 */
private static MethodHandle handle$4() {
Linkage$ linked = Linkage$.cells.get(19);
if (linked == null) {
try {
linked = Linkage$.keep(19,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u3e88",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
// ReflectiveOperationException is checked, so Linkage$.failure first converts it into a form keep
// accepts alongside the LinkageError branch below.
linked = Linkage$.keep(19, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(19, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Builds the (String)char[] signature. It must match the invokeExact calls in site$14, site$18 and
 * site$20 exactly.
 */
private static MethodType type$5() {
Class<?>[] parameters = { String.class };
return MethodType.methodType(char[].class, parameters);
}

/**
 * Formats a BigInteger with an int radix into a String through cell 20, which is bootstrapped by
 * handle$5.
 */
private static String site$15(BigInteger number, int radix) {
Linkage$ linked = Linkage$.cells.get(20);
if (linked == null) {
try {
linked = Linkage$.keep(20,
Linkage$.site(handle$5(), MethodHandles.lookup(), "\ub5ba", type$6()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(20, null, failure);
}
}
try {
// The radix is passed as a primitive int. Boxing it would change the call's type and break the
// exact match with type$6.
return (String) ((CallSite) linked.get()).getTarget().invokeExact(number, radix);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$5() {
Linkage$ linked = Linkage$.cells.get(21);
if (linked == null) {
try {
linked = Linkage$.keep(21,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u6f8c",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(21, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(21, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Signature (BigInteger, int)String. The int must stay primitive to agree with site$15.
 */
private static MethodType type$6() {
Class<?>[] parameters = { BigInteger.class, int.class };
return MethodType.methodType(String.class, parameters);
}

/**
 * Passes a String id and an OSGi ComponentContext to the target in cell 22 and returns its result
 * typed only as Object.
 */
private static Object site$16(String id, ComponentContext context) {
Linkage$ linked = Linkage$.cells.get(22);
if (linked == null) {
try {
linked = Linkage$.keep(22,
Linkage$.site(handle$6(), MethodHandles.lookup(), "\u3bd8", type$7()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(22, null, failure);
}
}
try {
return (Object) ((CallSite) linked.get()).getTarget().invokeExact(id, context);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Caches the bootstrap handle for site$16 in cell 23. Like the other handle$ methods, it is looked
 * up with type$0().
 */
private static MethodHandle handle$6() {
Linkage$ linked = Linkage$.cells.get(23);
if (linked == null) {
try {
linked = Linkage$.keep(23,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ud1e8",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(23, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(23, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Signature (String, ComponentContext)Object, used only by site$16.
 */
private static MethodType type$7() {
Class<?>[] parameters = { String.class, ComponentContext.class };
return MethodType.methodType(Object.class, parameters);
}

/**
 * String-to-String call through cell 24. It uses the shared type$1 signature but its own
 * bootstrap, handle$7.
 */
private static String site$17(String value) {
Linkage$ linked = Linkage$.cells.get(24);
if (linked == null) {
try {
linked = Linkage$.keep(24,
Linkage$.site(handle$7(), MethodHandles.lookup(), "\u063b", type$1()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(24, null, failure);
}
}
try {
return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$7() {
Linkage$ linked = Linkage$.cells.get(25);
if (linked == null) {
try {
linked = Linkage$.keep(25,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ub448",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(25, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(25, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Same handle, name and type as site$14, but cell 26. Results from the two helpers come from
 * separately linked call sites.
 */
private static char[] site$18(String value) {
Linkage$ linked = Linkage$.cells.get(26);
if (linked == null) {
try {
linked = Linkage$.keep(26,
Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(26, null, failure);
}
}
try {
return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * String-to-String through cell 27 via handle$8. site$21 uses the same linkage inputs with cell
 * 30.
 */
private static String site$19(String value) {
Linkage$ linked = Linkage$.cells.get(27);
if (linked == null) {
try {
linked = Linkage$.keep(27,
Linkage$.site(handle$8(), MethodHandles.lookup(), "\u9226", type$1()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(27, null, failure);
}
}
try {
return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$8() {
Linkage$ linked = Linkage$.cells.get(28);
if (linked == null) {
try {
linked = Linkage$.keep(28,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u91f5",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(28, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(28, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Third helper on the handle$4 bootstrap for String-to-char[] calls, kept in cell 29.
 */
private static char[] site$20(String value) {
Linkage$ linked = Linkage$.cells.get(29);
if (linked == null) {
try {
linked = Linkage$.keep(29,
Linkage$.site(handle$4(), MethodHandles.lookup(), "\u5aa3", type$5()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(29, null, failure);
}
}
try {
return (char[]) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Twin of site$19 with its own cell 30. Because handle$8 caches in cell 28, both share one
 * bootstrap handle.
 */
private static String site$21(String value) {
Linkage$ linked = Linkage$.cells.get(30);
if (linked == null) {
try {
linked = Linkage$.keep(30,
Linkage$.site(handle$8(), MethodHandles.lookup(), "\u9226", type$1()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(30, null, failure);
}
}
try {
return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * String-to-String through cell 31, using a separate bootstrap from handle$9 cached in cell 32.
 */
private static String site$22(String value) {
Linkage$ linked = Linkage$.cells.get(31);
if (linked == null) {
try {
linked = Linkage$.keep(31,
Linkage$.site(handle$9(), MethodHandles.lookup(), "\u8d5d", type$1()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(31, null, failure);
}
}
try {
return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$9() {
Linkage$ linked = Linkage$.cells.get(32);
if (linked == null) {
try {
linked = Linkage$.keep(32,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u7dd6",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(32, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(32, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Takes no arguments and returns a String from the site in cell 33, bootstrapped by handle$10.
 */
private static String site$23() {
Linkage$ linked = Linkage$.cells.get(33);
if (linked == null) {
try {
linked = Linkage$.keep(33,
Linkage$.site(handle$10(), MethodHandles.lookup(), "\ud603", type$8()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(33, null, failure);
}
}
try {
// The empty argument list matches type$8, which declares no parameters.
return (String) ((CallSite) linked.get()).getTarget().invokeExact();
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$10() {
Linkage$ linked = Linkage$.cells.get(34);
if (linked == null) {
try {
linked = Linkage$.keep(34,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u81c4",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(34, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(34, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * An empty parameter array gives the ()String signature that site$23 invokes with.
 */
private static MethodType type$8() {
Class<?>[] parameters = {  };
return MethodType.methodType(String.class, parameters);
}

/**
 * Hands a char[], a boolean, a Label and an Options to the target in cell 35 and expects no
 * result.
 */
private static void site$24(char[] value, boolean flag, Label label, Options options) {
Linkage$ linked = Linkage$.cells.get(35);
if (linked == null) {
try {
linked = Linkage$.keep(35,
Linkage$.site(handle$11(), MethodHandles.lookup(), "\u7f67",
type$9()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(35, null, failure);
}
}
// A void target is invoked as a bare statement. Assigning or casting its result would change the
// call type and break invokeExact.
try {
((CallSite) linked.get()).getTarget().invokeExact(value, flag, label, options);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$11() {
Linkage$ linked = Linkage$.cells.get(36);
if (linked == null) {
try {
linked = Linkage$.keep(36,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u9928",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(36, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(36, null, failure);
}
}
return (MethodHandle) linked.get();
}

/**
 * Signature (char[], boolean, Label, Options)void. The boolean is primitive, matching site$24.
 */
private static MethodType type$9() {
Class<?>[] parameters = { char[].class, boolean.class, Label.class, Options.class };
return MethodType.methodType(void.class, parameters);
}

/**
 * Passes a MessageDigest to a void target in cell 37, which is bootstrapped by handle$12.
 */
private static void site$25(MessageDigest digest) {
Linkage$ linked = Linkage$.cells.get(37);
if (linked == null) {
try {
linked = Linkage$.keep(37,
Linkage$.site(handle$12(), MethodHandles.lookup(), "\ua307", type$10()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(37, null, failure);
}
}
try {
((CallSite) linked.get()).getTarget().invokeExact(digest);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$12() {
Linkage$ linked = Linkage$.cells.get(38);
if (linked == null) {
try {
linked = Linkage$.keep(38,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ud678",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(38, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(38, null, failure);
}
}
return (MethodHandle) linked.get();
}

private static MethodType type$10() {
Class<?>[] parameters = { MessageDigest.class };
return MethodType.methodType(void.class, parameters);
}

/**
 * Returns a MessageDigest for an algorithm String through cell 39. Exceptions from the target
 * surface through Linkage$.pass, not as a declared checked exception.
 */
private static MessageDigest site$26(String algorithm) {
Linkage$ linked = Linkage$.cells.get(39);
if (linked == null) {
try {
linked = Linkage$.keep(39,
Linkage$.site(handle$13(), MethodHandles.lookup(), "\ub992",
type$11()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(39, null, failure);
}
}
try {
// The cast to MessageDigest is part of the exact call type (String)MessageDigest that type$11
// declares.
return (MessageDigest) ((CallSite) linked.get()).getTarget().invokeExact(algorithm);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$13() {
Linkage$ linked = Linkage$.cells.get(40);
if (linked == null) {
try {
linked = Linkage$.keep(40,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u7ff9",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(40, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(40, null, failure);
}
}
return (MethodHandle) linked.get();
}

private static MethodType type$11() {
Class<?>[] parameters = { String.class };
return MethodType.methodType(MessageDigest.class, parameters);
}

/**
 * Feeds a byte[] to a MessageDigest through the void target in cell 41. Its signature comes from
 * type$12.
 */
private static void site$27(MessageDigest digest, byte[] input) {
Linkage$ linked = Linkage$.cells.get(41);
if (linked == null) {
try {
linked = Linkage$.keep(41,
Linkage$.site(handle$14(), MethodHandles.lookup(), "\u4fe3", type$12()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(41, null, failure);
}
}
try {
((CallSite) linked.get()).getTarget().invokeExact(digest, input);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$14() {
Linkage$ linked = Linkage$.cells.get(42);
if (linked == null) {
try {
linked = Linkage$.keep(42,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u8159",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(42, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(42, null, failure);
}
}
return (MethodHandle) linked.get();
}

private static MethodType type$12() {
Class<?>[] parameters = { MessageDigest.class, byte[].class };
return MethodType.methodType(void.class, parameters);
}

/**
 * Returns a byte[] built from two Strings through cell 43. site$30 and site$31 use the same
 * handle$15 bootstrap, name and type$13 but cells 47 and 48.
 */
private static byte[] site$28(String first, String second) {
Linkage$ linked = Linkage$.cells.get(43);
if (linked == null) {
try {
linked = Linkage$.keep(43,
Linkage$.site(handle$15(), MethodHandles.lookup(), "\u5549", type$13()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(43, null, failure);
}
}
try {
return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$15() {
Linkage$ linked = Linkage$.cells.get(44);
if (linked == null) {
try {
linked = Linkage$.keep(44,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u53e2",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(44, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(44, null, failure);
}
}
return (MethodHandle) linked.get();
}

private static MethodType type$13() {
Class<?>[] parameters = { String.class, String.class };
return MethodType.methodType(byte[].class, parameters);
}

/**
 * Returns a byte[] from a MessageDigest through cell 45, which is linked with handle$16 and
 * type$14.
 */
private static byte[] site$29(MessageDigest digest) {
Linkage$ linked = Linkage$.cells.get(45);
if (linked == null) {
try {
linked = Linkage$.keep(45,
Linkage$.site(handle$16(), MethodHandles.lookup(), "\u8c8c", type$14()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(45, null, failure);
}
}
try {
return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(digest);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

private static MethodHandle handle$16() {
Linkage$ linked = Linkage$.cells.get(46);
if (linked == null) {
try {
linked = Linkage$.keep(46,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\u10b2",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(46, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(46, null, failure);
}
}
return (MethodHandle) linked.get();
}

private static MethodType type$14() {
Class<?>[] parameters = { MessageDigest.class };
return MethodType.methodType(byte[].class, parameters);
}

/**
 * Second (String, String)byte[] helper, kept in cell 47 and linked on its own first call.
 */
private static byte[] site$30(String first, String second) {
Linkage$ linked = Linkage$.cells.get(47);
if (linked == null) {
try {
linked = Linkage$.keep(47,
Linkage$.site(handle$15(), MethodHandles.lookup(), "\u5549", type$13()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(47, null, failure);
}
}
try {
return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Third (String, String)byte[] helper, kept in cell 48. All three share the single handle cached
 * in cell 44.
 */
private static byte[] site$31(String first, String second) {
Linkage$ linked = Linkage$.cells.get(48);
if (linked == null) {
try {
linked = Linkage$.keep(48,
Linkage$.site(handle$15(), MethodHandles.lookup(), "\u5549", type$13()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(48, null, failure);
}
}
try {
return (byte[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Returns a primitive boolean for a Label through the site in cell 49.
 */
private static boolean site$32(Label label) {
Linkage$ linked = Linkage$.cells.get(49);
if (linked == null) {
try {
linked = Linkage$.keep(49,
Linkage$.site(handle$17(), MethodHandles.lookup(), "\u7e53", type$15()),
null);
} catch (LinkageError failure) {
linked = Linkage$.keep(49, null, failure);
}
}
try {
// The (boolean) cast unboxes nothing. It declares the primitive return type that the exact call
// shape (Label)boolean needs.
return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(label);
} catch (Throwable throwable) {
throw Linkage$.pass(throwable);
}
}

/**
 * Caches in cell 50 the bootstrap handle for site$32. It is found by name on this class with
 * type$0(), like the other handle$ methods.
 */
private static MethodHandle handle$17() {
Linkage$ linked = Linkage$.cells.get(50);
if (linked == null) {
try {
linked = Linkage$.keep(50,
MethodHandles.lookup().findStatic(AdvancedCryptoServiceImpl.class, "\ufeba",
type$0()),
null);
} catch (ReflectiveOperationException failure) {
linked = Linkage$.keep(50, null, Linkage$.failure(failure));
} catch (LinkageError failure) {
linked = Linkage$.keep(50, null, failure);
}
}
// The cast assumes that whatever keep stored is a MethodHandle. The reflective and linkage failure
// branches above store no handle, only a failure passed to keep.
return (MethodHandle) linked.get();
}

}
