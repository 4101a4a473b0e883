/*
 * Decides whether the running environment passes a set of checks and throws a KuraException when
 * it does not. The public verify combines a password test, two fingerprint comparisons and the
 * options check; the options check runs a lookup and several pattern and string tests unless debug
 * is set, then compares four static strings with expected values. Every library call goes through
 * a private invokedynamicN wrapper that links on first use: it gets a bootstrap handle from a
 * bootstrapHandleN method, runs it through Linkage.site, and caches the CallSite, or the
 * LinkageError, in its own Linkage.cells slot. The bootstrap methods in turn cache
 * ConstantCallSite objects in the eleven callSites slots, so linking happens once per slot.
 */
package unnamed;

import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.kura.KuraException;

/**
 * Holds only static state and static methods, and all checks share the two caches callSites and
 * Linkage.cells.
 */
public final class EnvironmentCheck {

	/**
	 * All four values are computed during class initialization by passing a decoded string through
	 * a String-to-String call site, so a linking or call failure here stops the class from
	 * initializing before verify can run.
	 */
	private static final String firstValue = invokedynamic0(a$b.皵(""));
	private static final String secondValue = invokedynamic1(a$b.皵(""));
	private static final String thirdValue = invokedynamic2(a$b.皵(""));
	private static final String fourthValue = invokedynamic3(a$b.皵(""));

	// call sites created lazily by the bootstrap methods below, one slot each
	private static transient volatile Object[] callSites;

	/**
	 * Fails closed: it returns normally only when the password test, both fingerprint comparisons
	 * and verify(options) all succeed, and otherwise throws.
	 */
	public static void verify(final char[] password, final boolean firstBoot, final SecurityOptions options, final Fingerprints fingerprints) throws KuraException {
		// Computed before the fingerprint tests and outside the final condition, so the password
		// call site runs on every call, even when a later check already fails.
		final boolean passwordValid = invokedynamic4(password, firstBoot);

		// both pairs are always checked
		final boolean verifyResult = invokedynamic5(fingerprints.policy, fingerprints.storedPolicy)
				& invokedynamic6(fingerprints.commandLine, fingerprints.storedCommandLine);

		// The && short-circuits, so verify(options) runs only when both fingerprint comparisons
		// passed; passwordValid is already known by then.
		if (verifyResult && verify(options) && passwordValid) {
			return;
		}

		// The same decoded message is used for every failing check, so the exception does not
		// reveal which of the three checks failed.
		throw KuraException.internalError(m$l.롗(""));
	}

	/**
	 * Returns true only if the four static values match the expected strings and, when debug is
	 * off, none of the lookup-based tests fail; with debug on, the whole lookup block is skipped
	 * but the four comparisons still decide the result.
	 */
	public static boolean verify(final SecurityOptions options) {

		// Compared by position with firstValue through fourthValue at the return below; index 0 is
		// a literal, indexes 1 to 3 are decoded.
		final String[] values = { "", a$b.皵(""), a$b.皵(""),
				a$b.皵("") };

		if (!options.debug) {

			try {
				// The no-argument call site produces a String (and may throw KuraException or
				// IOException); its result goes through a second String-to-String site before
				// being kept in ldd for the tests below.
				final String ldd = invokedynamic7(invokedynamic8());

				// Built through a String-to-Pattern call site from a decoded expression.
				final Pattern p = invokedynamic10(a$b.皵(""));
				// The matcher runs over a separately decoded string, not over ldd.
				final Matcher m = invokedynamic9(p, a$b.皵(""));
				int count = 0;
				// Each call advances the matcher to its next match, so count ends as the number of
				// matches; for example three matches give count 3, which fails the test below.
				while (invokedynamic11(m)) {
					count++;
				}

				// Fails on any match, or when the first String/CharSequence test on ldd returns
				// false.
				if (count > 0 || !invokedynamic12(ldd, a$b.皵(""))) {
					return false;
				}

				// Here a true result from either test fails the check, the opposite sense of the
				// test above.
				if (invokedynamic13(ldd, a$b.皵("")) || invokedynamic14(ldd, a$b.皵(""))) {
					return false;
				}

				// Five more tests on ldd, each with its own call site but sharing one bootstrap
				// handle; any true result fails, and the || stops at the first one.
				if (invokedynamic15(ldd, a$b.皵("")) || invokedynamic16(ldd, a$b.皵(""))
						|| invokedynamic17(ldd, a$b.皵("")) || invokedynamic18(ldd, a$b.皵(""))
						|| invokedynamic19(ldd, a$b.皵(""))) {
					return false;
				}
			} catch (final KuraException | IOException e) {
				// Only the two checked exceptions from the lookup are turned into false; a
				// LinkageError or runtime exception from any call site still propagates to the
				// caller.
				return false;
			}
		}

		// The first three comparisons use (String, Object) call sites from bootstrapHandle9 and
		// the last a (String, String) site from bootstrapHandle10; the && stops at the first
		// mismatch.
		return invokedynamic20(firstValue, values[0]) && invokedynamic21(secondValue, values[1])
				&& invokedynamic22(thirdValue, values[2])
				&& invokedynamic23(fourthValue, values[3]);
	}

	// Bootstrap methods: each resolves its target once and keeps the call site in its slot.

	private static Object 뙖(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Bootstrap methods match bootstrapType, (Object, String, MethodType) returning Object;
		// caller and name are ignored and the target class and method come from decoded strings.
		// This one owns slot 7.
		if (callSites == null) {
			callSites = new Object[11];
		}
		// Once filled, the cached site is returned for every later call whatever type is passed,
		// so each bootstrap method can serve only one call-site type.
		if (callSites[7] == null) {
			// asType(type) makes the target's type equal the requested type exactly, which
			// Linkage.site checks with equals before accepting the site.
			callSites[7] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(m$l.롗("")),
					m$l.롗(""), type).asType(type));
		}
		return callSites[7];
	}

	private static Object 鉭(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Static-method bootstrap owning slot 2; same lazy pattern as the one above.
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(m$l.롗("")),
					m$l.롗(""), type).asType(type));
		}
		return callSites[2];
	}

	private static Object 狤(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Static-method bootstrap owning slot 3.
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(a$b.皵("")), a$b.皵(""), type).asType(type));
		}
		return callSites[3];
	}

	private static Object 皆(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Virtual-method bootstrap owning slot 8.
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[8] == null) {
			// findVirtual takes the method type without the receiver, so the first parameter is
			// dropped; for example a site type (String, CharSequence)boolean is looked up as
			// (CharSequence)boolean, and the returned handle takes the receiver first, giving back
			// (String, CharSequence)boolean.
			callSites[8] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(a$b.皵("")),
					a$b.皵(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[8];
	}

	private static Object ꏟ(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Virtual-method bootstrap owning slot 6; the first parameter of the site type is again
		// the receiver and is dropped for the lookup.
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[6] == null) {
			callSites[6] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(a$b.皵("")),
					a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[6];
	}

	private static Object 嵫(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Static-method bootstrap owning slot 0.
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(a$b.皵("")), a$b.皵(""), type).asType(type));
		}
		return callSites[0];
	}

	private static Object ㆺ(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Virtual-method bootstrap owning slot 10, resolved from strings decoded by m$l rather
		// than a$b.
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[10] == null) {
			callSites[10] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(m$l.롗("")),
					m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[10];
	}

	private static Object ꆔ(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Virtual-method bootstrap owning slot 4.
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[4] == null) {
			callSites[4] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(m$l.롗("")),
					m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[4];
	}

	private static Object 쾐(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Virtual-method bootstrap owning slot 9.
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[9] == null) {
			callSites[9] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(m$l.롗("")),
					m$l.롗(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[9];
	}

	private static Object 㔪(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Static-method bootstrap owning slot 5.
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[5] == null) {
			callSites[5] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(a$b.皵("")), a$b.皵(""), type).asType(type));
		}
		return callSites[5];
	}

	private static Object 젫(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Static-method bootstrap owning slot 1.
		if (callSites == null) {
			callSites = new Object[11];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(a$b.皵("")),
					a$b.皵(""), type).asType(type));
		}
		return callSites[1];
	}

	/**
	 * Each wrapper follows this pattern: read its cell, link on first use, then invoke the site's
	 * current target. This one uses cell 0.
	 */
	private static String invokedynamic0(final String invokedynamic0var) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// Linkage.keep stores only if the cell is still empty and returns the stored
				// entry, so concurrent first calls end up using the same site.
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", stringToStringType()), null);
			} catch (LinkageError error) {
				// A failed link is stored as well, so every later call rethrows the same error
				// instead of linking again.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the exact static types (String)String, which the cast on the
			// result and the declared parameter type supply; a mismatch would throw
			// WrongMethodTypeException.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var);
		} catch (Throwable thrown) {
			// Any throwable from the target, checked or not, is rethrown unchanged through
			// Linkage.pass.
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Resolves the bootstrap method handle once into cell 1; a reflective failure is converted
	 * into a LinkageError before being stored.
	 */
	private static MethodHandle bootstrapHandle0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(EnvironmentCheck.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	/**
	 * Shared signature of every bootstrap method: (Object, String, MethodType) returning Object.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
	}
	/**
	 * Built anew on each call; MethodType equality is by value, so the check in Linkage.site still
	 * matches.
	 */
	private static MethodType stringToStringType() {
		return MethodType.methodType(String.class, new Class[] { String.class });
	}
	/**
	 * Reuses bootstrapHandle0 but links and caches its own site in cell 2.
	 */
	private static String invokedynamic1(final String invokedynamic0var) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", stringToStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Reuses bootstrapHandle0 with its own cell 3.
	 */
	private static String invokedynamic2(final String invokedynamic0var) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", stringToStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Reuses bootstrapHandle0 with its own cell 4.
	 */
	private static String invokedynamic3(final String invokedynamic0var) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", stringToStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Takes the password chars and the first-boot flag and returns the site's boolean result; site
	 * in cell 5, bootstrap handle in cell 6.
	 */
	private static boolean invokedynamic4(final char[] invokedynamic0var, final boolean invokedynamic1var) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", charsBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static MethodHandle bootstrapHandle1() {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, MethodHandles.lookup().findStatic(EnvironmentCheck.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(6, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	private static MethodType charsBooleanType() {
		return MethodType.methodType(Boolean.TYPE, new Class[] { char[].class, Boolean.TYPE });
	}
	/**
	 * Compares two char arrays through a (char[], char[])boolean site in cell 7; bootstrapHandle2
	 * is cached in cell 8 and shared with invokedynamic6.
	 */
	private static boolean invokedynamic5(final char[] invokedynamic0var, final char[] invokedynamic1var) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", charsCharsType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static MethodHandle bootstrapHandle2() {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, MethodHandles.lookup().findStatic(EnvironmentCheck.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(8, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	private static MethodType charsCharsType() {
		return MethodType.methodType(Boolean.TYPE, new Class[] { char[].class, char[].class });
	}
	/**
	 * Second fingerprint comparison, same type and bootstrap handle as invokedynamic5, with its
	 * own cell 9.
	 */
	private static boolean invokedynamic6(final char[] invokedynamic0var, final char[] invokedynamic1var) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", charsCharsType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * String-to-String site in cell 10 used on the lookup result; its bootstrap handle is in cell
	 * 11.
	 */
	private static String invokedynamic7(final String invokedynamic0var) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", stringToStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static MethodHandle bootstrapHandle3() {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, MethodHandles.lookup().findStatic(EnvironmentCheck.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(11, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	// the linked target may throw KuraException or IOException
	private static String invokedynamic8() throws KuraException, IOException {
		// Calls the target with no arguments; Linkage.pass lets the declared checked exceptions
		// escape unchanged so verify(options) can catch them.
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", noArgStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static MethodHandle bootstrapHandle4() {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, MethodHandles.lookup().findStatic(EnvironmentCheck.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(13, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	/**
	 * A zero-length parameter array gives a ()String type.
	 */
	private static MethodType noArgStringType() {
		return MethodType.methodType(String.class, new Class[0]);
	}
	/**
	 * Builds a Matcher from a Pattern and input through a site in cell 14; the bootstrap handle is
	 * in cell 15.
	 */
	private static Matcher invokedynamic9(final Pattern invokedynamic0var, final CharSequence invokedynamic1var) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", patternCharSeqMatcherType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (Matcher) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static MethodHandle bootstrapHandle5() {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, MethodHandles.lookup().findStatic(EnvironmentCheck.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(15, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	private static MethodType patternCharSeqMatcherType() {
		return MethodType.methodType(Matcher.class, new Class[] { Pattern.class, CharSequence.class });
	}
	/**
	 * Compiles a Pattern through a site in cell 16; the bootstrap handle is in cell 17.
	 */
	private static Pattern invokedynamic10(final String invokedynamic0var) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", stringToPatternType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return (Pattern) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static MethodHandle bootstrapHandle6() {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, MethodHandles.lookup().findStatic(EnvironmentCheck.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(17, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	private static MethodType stringToPatternType() {
		return MethodType.methodType(Pattern.class, new Class[] { String.class });
	}
	/**
	 * Advances a Matcher and reports whether another match exists; site in cell 18, bootstrap
	 * handle in cell 19.
	 */
	private static boolean invokedynamic11(final Matcher invokedynamic0var) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", matcherBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static MethodHandle bootstrapHandle7() {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, MethodHandles.lookup().findStatic(EnvironmentCheck.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(19, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	private static MethodType matcherBooleanType() {
		return MethodType.methodType(Boolean.TYPE, new Class[] { Matcher.class });
	}
	/**
	 * First of eight (String, CharSequence)boolean sites, cells 20 and 22 through 28, all sharing
	 * bootstrapHandle8 cached in cell 21.
	 */
	private static boolean invokedynamic12(final String invokedynamic0var, final CharSequence invokedynamic1var) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", stringCharSeqBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Shared by invokedynamic12 through invokedynamic19, so it is resolved at most once for all
	 * eight.
	 */
	private static MethodHandle bootstrapHandle8() {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, MethodHandles.lookup().findStatic(EnvironmentCheck.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(21, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	private static MethodType stringCharSeqBooleanType() {
		return MethodType.methodType(Boolean.TYPE,
				new Class[] { String.class, CharSequence.class });
	}
	private static boolean invokedynamic13(final String invokedynamic0var, final CharSequence invokedynamic1var) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", stringCharSeqBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static boolean invokedynamic14(final String invokedynamic0var, final CharSequence invokedynamic1var) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", stringCharSeqBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static boolean invokedynamic15(final String invokedynamic0var, final CharSequence invokedynamic1var) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", stringCharSeqBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static boolean invokedynamic16(final String invokedynamic0var, final CharSequence invokedynamic1var) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", stringCharSeqBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static boolean invokedynamic17(final String invokedynamic0var, final CharSequence invokedynamic1var) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", stringCharSeqBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static boolean invokedynamic18(final String invokedynamic0var, final CharSequence invokedynamic1var) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", stringCharSeqBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static boolean invokedynamic19(final String invokedynamic0var, final CharSequence invokedynamic1var) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", stringCharSeqBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * First of three (String, Object)boolean sites in cells 29, 31 and 32, sharing
	 * bootstrapHandle9 cached in cell 30.
	 */
	private static boolean invokedynamic20(final String invokedynamic0var, final Object invokedynamic1var) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", stringObjectBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static MethodHandle bootstrapHandle9() {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30, MethodHandles.lookup().findStatic(EnvironmentCheck.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(30, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	private static MethodType stringObjectBooleanType() {
		return MethodType.methodType(Boolean.TYPE, new Class[] { String.class, Object.class });
	}
	private static boolean invokedynamic21(final String invokedynamic0var, final Object invokedynamic1var) {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", stringObjectBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static boolean invokedynamic22(final String invokedynamic0var, final Object invokedynamic1var) {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", stringObjectBooleanType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Uses a (String, String)boolean type, so it needs its own bootstrap handle, cached in cell
	 * 34, and its own site in cell 33.
	 */
	private static boolean invokedynamic23(final String invokedynamic0var, final String invokedynamic1var) {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage.keep(33, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", stringStringBooleanType()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(invokedynamic0var, invokedynamic1var);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static MethodHandle bootstrapHandle10() {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage.keep(34, MethodHandles.lookup().findStatic(EnvironmentCheck.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(34, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(34, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	private static MethodType stringStringBooleanType() {
		return MethodType.methodType(Boolean.TYPE,
				new Class[] { String.class, String.class });
	}

	/**
	 * Holds the outcome of one link attempt: a value (a CallSite or MethodHandle) or the
	 * LinkageError that replaced it, never both set by the shown callers.
	 */
	private static final class Linkage {

		/**
		 * Thirty-five cells, indexes 0 to 34, shared by all wrappers and bootstrap-handle getters;
		 * each index belongs to exactly one of them.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(35);
		final Object value;
		final LinkageError error;

		Linkage(Object v, LinkageError e) {
			this.value = v;
			this.error = e;
		}

		/**
		 * compareAndSet writes only into an empty cell, so the first result stored wins and a
		 * result computed by a racing thread is dropped; the returned entry is always the one
		 * actually stored.
		 */
		static Linkage keep(int ix, Object v, LinkageError e) {
			cells.compareAndSet(ix, null, new Linkage(v, e));
			return (Linkage) cells.get(ix);
		}

		/**
		 * Rethrows the stored error on every call, so a cell that failed to link never recovers.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * Runs the bootstrap method with the caller lookup, name and type, and accepts the result
		 * only if it is a CallSite whose target type equals mt exactly.
		 */
		static Object site(MethodHandle boot, Object caller, Object name, Object mt) {
			try {
				Object res = boot.invokeWithArguments(caller, name, mt);
				if (!(res instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) res).getTarget().type().equals(mt)) {
					throw new WrongMethodTypeException();
				}
				return res;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				// Wrapping in BootstrapMethodError makes the failure a LinkageError, which the
				// wrappers catch and store in their cell.
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Requires a bootstrap whose first parameter is MethodHandles.Lookup and which has at
		 * least two parameters; the result is passed through an identity handle for the given
		 * class, which converts or rejects it.
		 */
		static Object constant(MethodHandle boot, Object caller, Object name, Object type) {
			try {
				if ((boot.type().parameterCount() < 2)
						|| (boot.type().parameterType(0) != MethodHandles.Lookup.class)) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class) type).invoke(boot.invokeWithArguments(caller, name, type));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Turns a reflective failure into the matching LinkageError: a LinkageError cause is
		 * returned as is, otherwise IncompatibleClassChangeError is the default and the later
		 * checks override it.
		 */
		static LinkageError failure(ReflectiveOperationException roe) {
			LinkageError le;
			if ((roe.getCause() instanceof LinkageError)) {
				le = (LinkageError) roe.getCause();
			} else {
				le = new IncompatibleClassChangeError(roe.getMessage());
				if ((roe instanceof IllegalAccessException)) {
					le = new IllegalAccessError(roe.getMessage());
				}
				if ((roe instanceof NoSuchMethodException)) {
					le = new NoSuchMethodError(roe.getMessage());
				}
				if ((roe instanceof NoSuchFieldException)) {
					le = new NoSuchFieldError(roe.getMessage());
				}
				// For example a NoSuchMethodException with no cause becomes a NoSuchMethodError
				// whose cause is that exception.
				le.initCause(roe.getCause() == null ? roe : roe.getCause());
			}
			return le;
		}

		/**
		 * The unchecked cast lets any throwable escape without a throws clause, because T is
		 * inferred as RuntimeException at each call; the RuntimeException return type lets callers
		 * write throw pass(t) so the compiler sees the path end.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw ((T) t);
		}
	}
}
