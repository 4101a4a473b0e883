/*
 * Parses an XML string into a DOM document, validates it against a schema read from the OSGi
 * bundle of the given component context, hands the document to a new m instance, and returns what
 * that produces. Every library call in parse goes through an invokeSite helper. On first use the
 * helper runs a bootstrap method to build a call site, stores the site or its LinkageError in a
 * shared Linkage cell, and from then on calls the site's target with invokeExact. The bootstrap
 * methods keep their own cache of one ConstantCallSite per slot in callSites. Checked exceptions
 * travel unchanged through rethrow and Linkage.pass, so parse can raise XMLStreamException or
 * FactoryConfigurationError without declaring them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamException;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.osgi.service.component.ComponentContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class o {

    /**
     * Receives one error line for each failure while the factory, schema and builder are being set
     * up; failures in the later parse and conversion stages are not logged here.
     */
    private static final Logger s_logger = LoggerFactory.getLogger(o.class);

    // call sites created by the bootstrap methods, indexed by slot
    private static transient volatile Object[] callSites;

    /**
     * Wraps the string in a StringReader so the private overload can feed it to an InputSource;
     * the returned Object is exactly what the m conversion at the end of that overload yields.
     */
    public static Object parse(String aStr, ComponentContext context) {
        Reader reader = new StringReader(aStr);
        return parse(reader, context);
    }

    // Parses the XML against a schema from the bundle and converts the resulting document with m.
    private static Object parse(Reader r, ComponentContext context) {
        // The outer try catches every Throwable, including the XMLStreamException and
        // FactoryConfigurationError built below, and throws it again through rethrow, so callers
        // receive the original exception object even though neither overload declares it.
        try {
            DocumentBuilder builder;
            try {
                // the linked calls below may throw these checked exceptions without declaring them
                if (false) {
                    throw (ParserConfigurationException) null;
                }
                if (false) {
                    throw (SAXException) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // Order matters here: the factory is obtained, three settings that take a string
                // and a flag are applied, then four settings that take only a flag, then the
                // schema, and only after all of that is the builder created, because a
                // DocumentBuilderFactory applies its configuration to builders created afterwards.
                DocumentBuilderFactory factory = invokeSite0();
                // invokeSite1 to invokeSite3 share the site type (DocumentBuilderFactory, String,
                // boolean) returning void and the bootstrap handle from bootstrapHandle1, but each
                // has its own Linkage cell: 2, 4 and 5.
                invokeSite1(factory, m$l.롗(""), true);
                invokeSite2(factory, m$l.롗(""), false);
                invokeSite3(factory, m$l.롗(""), false);
                // invokeSite4 to invokeSite7 pass just the factory and a flag, under the site type
                // (DocumentBuilderFactory, boolean) returning void.
                invokeSite4(factory, false);
                invokeSite5(factory, false);
                invokeSite6(factory, true);
                invokeSite7(factory, true);

                // The SchemaFactory comes from a single string argument, matching siteType4,
                // (String) returning SchemaFactory.
                SchemaFactory schemaFactory = invokeSite8(m$l.롗(""));
                // The resource is looked up in the bundle that owns the component, so the schema
                // has to be packaged with that bundle; a null context fails here with a
                // NullPointerException.
                URL resource = context.getBundleContext().getBundle().getResource(m$l.롗(""));
                // Read from the inside out: invokeSite11 turns the resource URL into an
                // InputStream, the stream is wrapped in a StreamSource, invokeSite10 turns that
                // into a Schema using the SchemaFactory above, and invokeSite9 applies the Schema
                // to the document factory.
                invokeSite9(factory, invokeSite10(schemaFactory, new StreamSource(invokeSite11(resource))));
                // Created last so the builder carries every setting and the schema applied above.
                builder = invokeSite12(factory);
            } catch (FactoryConfigurationError e) {
                s_logger.error(m$l.롗(""));
                throw e;
            } catch (ParserConfigurationException excp) {
                s_logger.error(m$l.롗(""));
                throw new FactoryConfigurationError(excp);
            } catch (SAXException saxe) {
                s_logger.error(m$l.롗(""));
                throw new FactoryConfigurationError(saxe);
            } catch (IOException ioe) {
                s_logger.error(m$l.롗(""));
                throw new XMLStreamException(ioe);
            }
            Document document;
            try {
                // Same compiler rule as in the setup block: these branches never run and exist
                // only so the SAXException and IOException catches below compile.
                if (false) {
                    throw (SAXException) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // The handler is attached before the parse call so it is in effect for the whole
                // parse, including validation against the schema set on the factory.
                ThrowingErrorHandler errorHandler = new ThrowingErrorHandler();
                InputSource source = new InputSource(r);
                invokeSite13(builder, errorHandler);
                document = invokeSite14(builder, source);
                // DOM normalize merges adjacent text nodes and removes empty ones throughout the
                // tree below the root element, so the converter sees one text node for each run of
                // text.
                document.getDocumentElement().normalize();
            } catch (SAXException saxe) {
                throw new XMLStreamException(saxe.getMessage());
            } catch (IOException ioe) {
                throw new XMLStreamException(invokeSite15(ioe));
            } catch (IllegalArgumentException iae) {
                throw new XMLStreamException(invokeSite16(iae));
            }
            // A fresh m is created for every parse; any Exception from the conversion is wrapped
            // in XMLStreamException with the original as cause.
            try {
                m mc = new m();
                return invokeSite17(mc, document);
            } catch (Exception ex) {
                throw new XMLStreamException(ex);
            }
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword only satisfies the compiler's
            // definite-completion check for this method.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds or reuses the call site in slot 12 through a static lookup. The target's class and
     * method name come from a$b.皵, and invokedType is used as it is, because a static target has
     * no receiver slot. caller and invokedName are ignored, and the lookup is this class's own,
     * not the caller's.
     */
    private static Object bootstrap12(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The 16-slot array is created by whichever bootstrap method runs first; slots 0 to 15
        // match the numbers in the bootstrap method names.
        if (callSites == null) {
            callSites = new Object[16];
        }
        // Once a slot is filled it keeps its ConstantCallSite, so later calls to the same
        // bootstrap return the identical site and target; asType fixes the handle's type to
        // exactly invokedType, which Linkage.site then checks.
        if (callSites[12] == null) {
            callSites[12] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(a$b.皵("")), a$b.皵(""), invokedType).asType(invokedType));
        }

        return callSites[12];
    }

    /**
     * Same static-lookup pattern as bootstrap12, for slot 11, with the class and method names
     * taken from m$l.롗 instead of a$b.皵.
     */
    private static Object bootstrap11(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[11] == null) {
            callSites[11] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(m$l.롗("")), m$l.롗(""), invokedType).asType(invokedType));
        }

        return callSites[11];
    }

    /**
     * Uses findVirtual. The call-site type carries the receiver as its first parameter, but
     * findVirtual expects the type without it, so dropParameterTypes(0, 1) removes it first. For
     * example, a site type (DocumentBuilderFactory, boolean) returning void asks for (boolean)
     * returning void. findVirtual puts the receiver of the named class back in front, and asType
     * adapts it to the site's declared receiver type.
     */
    private static Object bootstrap0(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(m$l.롗("")), m$l.롗(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[0];
    }

    /**
     * Virtual lookup for slot 2, built like bootstrap0 with the class and method names from m$l.롗.
     */
    private static Object bootstrap2(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(m$l.롗("")), m$l.롗(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[2];
    }

    /**
     * Virtual lookup for slot 8; its class and method names come from a$b.皵 rather than m$l.롗.
     */
    private static Object bootstrap8(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[8] == null) {
            callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(a$b.皵("")), a$b.皵(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[8];
    }

    /**
     * Virtual lookup for slot 4 with names from a$b.皵. An unknown class or method surfaces as the
     * declared ClassNotFoundException or NoSuchMethodException, which Linkage.site wraps in
     * BootstrapMethodError.
     */
    private static Object bootstrap4(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[4] == null) {
            callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(a$b.皵("")), a$b.皵(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[4];
    }

    /**
     * Virtual lookup for slot 7, names from m$l.롗, receiver dropped before the lookup and restored
     * by asType.
     */
    private static Object bootstrap7(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[7] == null) {
            callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(m$l.롗("")), m$l.롗(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[7];
    }

    /**
     * Virtual lookup for slot 1, names from m$l.롗.
     */
    private static Object bootstrap1(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(m$l.롗("")), m$l.롗(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[1];
    }

    /**
     * Virtual lookup for slot 14, names from m$l.롗.
     */
    private static Object bootstrap14(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[14] == null) {
            callSites[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(m$l.롗("")), m$l.롗(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[14];
    }

    /**
     * Virtual lookup for slot 5, names from m$l.롗.
     */
    private static Object bootstrap5(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[5] == null) {
            callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(m$l.롗("")), m$l.롗(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[5];
    }

    /**
     * Virtual lookup for slot 9, names from m$l.롗.
     */
    private static Object bootstrap9(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[9] == null) {
            callSites[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(m$l.롗("")), m$l.롗(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[9];
    }

    /**
     * Virtual lookup for slot 13, names from m$l.롗.
     */
    private static Object bootstrap13(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[13] == null) {
            callSites[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(m$l.롗("")), m$l.롗(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[13];
    }

    /**
     * Virtual lookup for slot 6, names from m$l.롗.
     */
    private static Object bootstrap6(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[6] == null) {
            callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(m$l.롗("")), m$l.롗(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[6];
    }

    /**
     * Virtual lookup for slot 15, the last slot of the 16-entry array, with names from a$b.皵.
     */
    private static Object bootstrap15(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[15] == null) {
            callSites[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(a$b.皵("")), a$b.皵(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[15];
    }

    /**
     * Virtual lookup for slot 3, names from m$l.롗.
     */
    private static Object bootstrap3(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[3] == null) {
            callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(m$l.롗("")), m$l.롗(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[3];
    }

    /**
     * Virtual lookup for slot 10, names from a$b.皵.
     */
    private static Object bootstrap10(Object caller, String invokedName, MethodType invokedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[16];
        }
        if (callSites[10] == null) {
            callSites[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(a$b.皵("")), a$b.皵(""), invokedType.dropParameterTypes(0, 1)).asType(invokedType));
        }

        return callSites[10];
    }

    /**
     * T is inferred as RuntimeException at the call site and erased at run time, so the cast does
     * nothing and thrown leaves as the same object, checked or not; the RuntimeException return
     * type never occurs and only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Links cell 0 on first use: bootstrapHandle0 supplies the bootstrap method, Linkage.site
     * calls it with this class's lookup, a name and siteType1, and keep stores either the call
     * site or the LinkageError. The cast to DocumentBuilderFactory makes the invokeExact
     * descriptor ()DocumentBuilderFactory, equal to siteType1; without that exact cast the call
     * would throw WrongMethodTypeException.
     */
    private static DocumentBuilderFactory invokeSite0() {
        Linkage linked = Linkage.cells.get(0);
        // A null cell means not yet linked. Two threads may both link at once, but keep's
        // compareAndSet lets only the first result stay, and both go on with that stored one.
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return (DocumentBuilderFactory) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves a static method of this class that has the bootstrap signature from bootstrapType,
     * keeps the handle in cell 1, and returns it.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // get throws the stored error if resolution failed, so a failed lookup never hands back a
        // null handle.
        return (MethodHandle) linked.get();
    }

    /**
     * Shared bootstrap signature (Object, String, MethodType) returning Object; Linkage.site
     * passes its three arguments through invokeWithArguments, so the Lookup it supplies fits the
     * Object first parameter.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * No arguments, returning DocumentBuilderFactory; the MethodType is built only while a cell is
     * being linked, never on later calls.
     */
    private static MethodType siteType1() {
        Class<?>[] parameters = {};
        return MethodType.methodType(DocumentBuilderFactory.class, parameters);
    }

    /**
     * Cell 2, linked through bootstrapHandle1 with siteType2; the receiver and both values go to
     * the target in the declared order.
     */
    private static void invokeSite1(DocumentBuilderFactory factory, String text, boolean flag) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        // invokeExact with no cast or assignment has a void return in its descriptor, matching
        // siteType2.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(factory, text, flag);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 3; this one handle serves invokeSite1, invokeSite2 and invokeSite3, so it is resolved
     * once for all three sites.
     */
    private static MethodHandle bootstrapHandle1() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (DocumentBuilderFactory, String, boolean) returning void; the flag stays a primitive
     * boolean, and a boxed Boolean argument would not match under invokeExact.
     */
    private static MethodType siteType2() {
        Class<?>[] parameters = {DocumentBuilderFactory.class, String.class, boolean.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 4, same bootstrap handle and site type as invokeSite1 but linked on its own, so it gets
     * its own bootstrap call and its own stored site or error.
     */
    private static void invokeSite2(DocumentBuilderFactory factory, String text, boolean flag) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(factory, text, flag);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 5, again bootstrapHandle1 with siteType2, linked separately from cells 2 and 4.
     */
    private static void invokeSite3(DocumentBuilderFactory factory, String text, boolean flag) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(factory, text, flag);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 6, linked through bootstrapHandle2 with siteType3.
     */
    private static void invokeSite4(DocumentBuilderFactory factory, boolean flag) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(factory, flag);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 7, the bootstrap handle for invokeSite4.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(7, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (DocumentBuilderFactory, boolean) returning void, used by invokeSite4 to invokeSite7.
     */
    private static MethodType siteType3() {
        Class<?>[] parameters = {DocumentBuilderFactory.class, boolean.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 8, linked through bootstrapHandle3 with siteType3.
     */
    private static void invokeSite5(DocumentBuilderFactory factory, boolean flag) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(factory, flag);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 9, the bootstrap handle for invokeSite5.
     */
    private static MethodHandle bootstrapHandle3() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(9, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Cell 10, linked through bootstrapHandle4 with siteType3.
     */
    private static void invokeSite6(DocumentBuilderFactory factory, boolean flag) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(factory, flag);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 11, the bootstrap handle for invokeSite6.
     */
    private static MethodHandle bootstrapHandle4() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(11, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Cell 12, linked through bootstrapHandle5 with siteType3.
     */
    private static void invokeSite7(DocumentBuilderFactory factory, boolean flag) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(factory, flag);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 13, the bootstrap handle for invokeSite7.
     */
    private static MethodHandle bootstrapHandle5() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(13, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Cell 14, linked through bootstrapHandle6 with siteType4; the SchemaFactory cast keeps the
     * descriptor (String) returning SchemaFactory.
     */
    private static SchemaFactory invokeSite8(String text) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (SchemaFactory) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 15, the bootstrap handle for invokeSite8.
     */
    private static MethodHandle bootstrapHandle6() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(15, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (String) returning SchemaFactory.
     */
    private static MethodType siteType4() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(SchemaFactory.class, parameters);
    }

    /**
     * Cell 16, linked through bootstrapHandle7 with siteType5; passes the factory as receiver and
     * the Schema to apply.
     */
    private static void invokeSite9(DocumentBuilderFactory factory, Schema schema) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(factory, schema);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 17, the bootstrap handle for invokeSite9.
     */
    private static MethodHandle bootstrapHandle7() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(17, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (DocumentBuilderFactory, Schema) returning void.
     */
    private static MethodType siteType5() {
        Class<?>[] parameters = {DocumentBuilderFactory.class, Schema.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 18, linked through bootstrapHandle8 with siteType6. The parameter is declared as
     * Source, so a StreamSource passed by parse is already widened, and the exact descriptor still
     * matches siteType6.
     */
    private static Schema invokeSite10(SchemaFactory schemaFactory, Source source) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", siteType6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (Schema) ((CallSite) linked.get()).getTarget().invokeExact(schemaFactory, source);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 19, the bootstrap handle for invokeSite10.
     */
    private static MethodHandle bootstrapHandle8() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(19, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (SchemaFactory, Source) returning Schema.
     */
    private static MethodType siteType6() {
        Class<?>[] parameters = {SchemaFactory.class, Source.class};
        return MethodType.methodType(Schema.class, parameters);
    }

    /**
     * Cell 20, linked through bootstrapHandle9 with siteType7; turns the bundle resource URL into
     * the InputStream that feeds the StreamSource.
     */
    private static InputStream invokeSite11(URL url) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (InputStream) ((CallSite) linked.get()).getTarget().invokeExact(url);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 21, the bootstrap handle for invokeSite11.
     */
    private static MethodHandle bootstrapHandle9() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(21, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (URL) returning InputStream.
     */
    private static MethodType siteType7() {
        Class<?>[] parameters = {URL.class};
        return MethodType.methodType(InputStream.class, parameters);
    }

    /**
     * Cell 22, linked through bootstrapHandle10 with siteType8; yields the DocumentBuilder from
     * the fully configured factory.
     */
    private static DocumentBuilder invokeSite12(DocumentBuilderFactory factory) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (DocumentBuilder) ((CallSite) linked.get()).getTarget().invokeExact(factory);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 23, the bootstrap handle for invokeSite12.
     */
    private static MethodHandle bootstrapHandle10() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(23, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (DocumentBuilderFactory) returning DocumentBuilder.
     */
    private static MethodType siteType8() {
        Class<?>[] parameters = {DocumentBuilderFactory.class};
        return MethodType.methodType(DocumentBuilder.class, parameters);
    }

    /**
     * Cell 24, linked through bootstrapHandle11 with siteType9; attaches the error handler to the
     * builder.
     */
    private static void invokeSite13(DocumentBuilder builder, ErrorHandler handler) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType9()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(builder, handler);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 25, the bootstrap handle for invokeSite13.
     */
    private static MethodHandle bootstrapHandle11() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(25, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (DocumentBuilder, ErrorHandler) returning void; the handler is passed under its interface
     * type, so the concrete handler class does not affect the descriptor.
     */
    private static MethodType siteType9() {
        Class<?>[] parameters = {DocumentBuilder.class, ErrorHandler.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 26, linked through bootstrapHandle12 with siteType10; produces the Document, and any
     * checked SAXException or IOException escapes unwrapped to the catches in parse.
     */
    private static Document invokeSite14(DocumentBuilder builder, InputSource source) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", siteType10()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (Document) ((CallSite) linked.get()).getTarget().invokeExact(builder, source);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 27, the bootstrap handle for invokeSite14.
     */
    private static MethodHandle bootstrapHandle12() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(27, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (DocumentBuilder, InputSource) returning Document.
     */
    private static MethodType siteType10() {
        Class<?>[] parameters = {DocumentBuilder.class, InputSource.class};
        return MethodType.methodType(Document.class, parameters);
    }

    /**
     * Cell 28, linked through bootstrapHandle13 with siteType11; derives the String used to build
     * the XMLStreamException for an IOException.
     */
    private static String invokeSite15(IOException exception) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(bootstrapHandle13(), MethodHandles.lookup(), "", siteType11()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(exception);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 29, the bootstrap handle for invokeSite15.
     */
    private static MethodHandle bootstrapHandle13() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(29, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (IOException) returning String.
     */
    private static MethodType siteType11() {
        Class<?>[] parameters = {IOException.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 30, linked through bootstrapHandle14 with siteType12; the IllegalArgumentException
     * counterpart of invokeSite15.
     */
    private static String invokeSite16(IllegalArgumentException exception) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(bootstrapHandle14(), MethodHandles.lookup(), "", siteType12()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(exception);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 31, the bootstrap handle for invokeSite16.
     */
    private static MethodHandle bootstrapHandle14() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(31, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (IllegalArgumentException) returning String.
     */
    private static MethodType siteType12() {
        Class<?>[] parameters = {IllegalArgumentException.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 32, linked through bootstrapHandle15 with siteType13; the (Object) cast looks redundant
     * but keeps Object as the descriptor's return type, as invokeExact requires.
     */
    private static Object invokeSite17(m target, Document document) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(bootstrapHandle15(), MethodHandles.lookup(), "", siteType13()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, document);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 33, the last cell of the 34-entry array, the bootstrap handle for invokeSite17.
     */
    private static MethodHandle bootstrapHandle15() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, MethodHandles.lookup().findStatic(o.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(33, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (m, Document) returning Object, with the m instance as receiver.
     */
    private static MethodType siteType13() {
        Class<?>[] parameters = {m.class, Document.class};
        return MethodType.methodType(Object.class, parameters);
    }

    // Holds a linked value or the linkage error, one cell per call site or bootstrap handle.
    private static final class Linkage {
        /**
         * 34 cells: 18 for the call sites of invokeSite0 to invokeSite17 and 16 for
         * bootstrapHandle0 to bootstrapHandle15, numbered as each pair is first declared. A cell
         * only ever changes from null to a Linkage, never back, so linking happens once per cell.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(34);
        /**
         * Every keep call passes either a value with a null error or a null value with an error,
         * so get can decide by the error alone.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs only while the cell is still null, and the following read returns
         * whatever is there, so a losing thread drops its own result. For example, if thread A
         * stores a site and thread B's later failure arrives afterwards, B's failure is discarded
         * and both threads use A's site.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the same stored error object on every call, so a cell that failed to link fails
         * again at once without repeating the lookup.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * args are the lookup, the name and the expected MethodType, in that order. args[2] is
         * compared with the target's type, so a bootstrap that returns a non-CallSite or a site of
         * another type is rejected before it is ever cached.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (!((CallSite) site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return site;
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Produces a constant from a bootstrap whose first parameter must be MethodHandles.Lookup
         * and which takes at least two parameters. The result goes through an identity handle for
         * the class in args[2]; invoke casts it to that class, so a value of the wrong type raises
         * an exception that is wrapped in BootstrapMethodError, as in site.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                } else {
                    return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflection failure to a LinkageError. A cause that is already a LinkageError is
         * returned as it is. Otherwise IllegalAccessException, NoSuchMethodException and
         * NoSuchFieldException map to their matching errors, and anything else falls back to
         * IncompatibleClassChangeError. For example, a NoSuchMethodException with no cause becomes
         * a NoSuchMethodError with the same message.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            } else {
                LinkageError out = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException) {
                    out = new IllegalAccessError(e.getMessage());
                }

                if (e instanceof NoSuchMethodException) {
                    out = new NoSuchMethodError(e.getMessage());
                }

                if (e instanceof NoSuchFieldException) {
                    out = new NoSuchFieldError(e.getMessage());
                }

                // The new error's cause is the exception's own cause when there is one, otherwise
                // the exception itself, so the original stack trace stays reachable.
                out.initCause(e.getCause() == null ? e : e.getCause());
                return out;
            }
        }

        /**
         * Same erased-cast rethrow as the outer class's rethrow; every invokeSite uses it so a
         * target's checked exception leaves unchanged for the catches in parse.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
