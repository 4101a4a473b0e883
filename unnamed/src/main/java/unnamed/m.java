package unnamed;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.osgi.util.measurement.Unit;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Every reader below is static and works only on the Element it is handed, so the readers keep
 * nothing between calls and unmarshal alone decides their order.
 */
final class m extends DomReader {
    /**
     * Set at the start of each unmarshal call and used for its three tag-name scans.
     */
    private Document document;
    /**
     * One slot per link method: linkStaticF uses 0, linkVirtualG 1, linkVirtualE 2, linkVirtualC
     * 3, linkVirtualD 4 and linkStaticB 5. The array is made by whichever link method runs first,
     * and a filled slot is handed back as it is on later calls.
     */
    private static transient volatile Object[] callSites;

    /**
     * Builds a PolicyPermission from the element's child elements: one child kind sets qName from
     * a closed set of two accepted values, another sets name, and children of any other kind are
     * skipped. A repeated child overwrites what an earlier one set, so the last one wins.
     */
    private static PolicyPermission readF(Element element) {
        PolicyPermission result = new PolicyPermission();
        Element[] children = a(element.getChildNodes());
        String nodeName;
        Element child;
        for (int index = 0; index < children.length; index++) {
            child = children[index];
            // The node name is read once into nodeName here and reused by the else branch for the
            // second tag test.
            if (sameAs0(nodeName = child.getNodeName(), StringDecoder.decode(""))) {
                // Only the result of textTrim1 is tested below; the raw text content is not used
                // again.
                String text = textTrim1(child.getTextContent());
                // Each of the two accepted values sets qName to its own constant; the order of the
                // two tests matters only if both would pass for the same text.
                if (textEquals2(text, StringDecoder.decode(""))) {
                    result.qName = StringDecoder.decode("");
                } else {
                    if (textEquals3(text, StringDecoder.decode(""))) {
                        result.qName = StringDecoder.decode("");
                        continue;
                    }
                    // A value that passes neither test ends the whole unmarshal call with this
                    // exception, since nothing between here and unmarshal catches it.
                    throw new UnsupportedOperationException(StringDecoder.decode(""));
                }
            } else {
                if (textEquals4(nodeName, StringDecoder.decode(""))) {
                    result.name = textTrim5(child.getTextContent());
                }
            }
        }
        return result;
    }

    /**
     * Walks the child elements and, for each one with the expected tag, checks one attribute: an
     * absent attribute or one that isBlank7 reports blank is accepted, otherwise the attribute
     * must pass textEquals9 or UnsupportedOperationException is thrown out through unmarshal.
     */
    private static k readK(Element element) {
        k result = new k();
        Element[] children = a(element.getChildNodes());
        // Sized to all children, so an entry keeps the same index as its child and positions of
        // children with another tag stay null.
        j[] entries = new j[children.length];
        for (int index = 0; index < children.length; index++) {
            Element child = children[index];
            if (sameAs6(child.getNodeName(), StringDecoder.decode(""))) {
                j entry = new j();
                child.getAttribute(StringDecoder.decode(""));
                String attribute = child.getAttribute(StringDecoder.decode(""));
                child.getTextContent();
                // isBlank7 looks at textTrim8's result, while textEquals9 below is applied to the
                // raw attribute, not to that result.
                if (attribute != null && !isBlank7(textTrim8(attribute))) {
                    if (textEquals9(attribute, StringDecoder.decode(""))) {
                        Unit unit = Unit.s;
                    } else {
                        throw new UnsupportedOperationException(StringDecoder.decode(""));
                    }
                }
                entries[index] = entry;
            }
        }
        return result;
    }

    /**
     * Builds a PolicyCondition: one child kind sets name from textTrim11 of its text, another
     * holds a list whose matching children become the value array in document order, and other
     * children are skipped.
     */
    private static PolicyCondition readG(Element element) {
        PolicyCondition result = new PolicyCondition();
        Element[] children = a(element.getChildNodes());
        String nodeName;
        for (int index = 0; index < children.length; index++) {
            Element child = children[index];
            if (sameAs10(nodeName = child.getNodeName(), StringDecoder.decode(""))) {
                result.name = textTrim11(child.getTextContent());
            } else {
                if (textEquals12(nodeName, StringDecoder.decode(""))) {
                    // A fresh list is started for each list child, so a second list child replaces
                    // the earlier value rather than extending it.
                    ArrayList<String> values = new ArrayList<>();
                    Element[] valueElements = a(child.getChildNodes());
                    for (int position = 0; position < valueElements.length; position++) {
                        Element valueElement = valueElements[position];
                        if (sameAs13(valueElement.getNodeName(), StringDecoder.decode(""))) {
                            values.add(textTrim14(valueElement.getTextContent()));
                        }
                    }
                    // A list child with no matching entries yields a zero-length array, not null.
                    String[] valueArray = new String[values.size()];
                    values.toArray(valueArray);
                    result.value = valueArray;
                }
            }
        }
        return result;
    }

    /**
     * Collects one PolicyCondition per matching child, in document order; with no matching child
     * the result is a zero-length array.
     */
    private static PolicyCondition[] readGArray(Element element) {
        ArrayList<PolicyCondition> list = new ArrayList<>();
        Element[] children = a(element.getChildNodes());
        for (int index = 0; index < children.length; index++) {
            Element child = children[index];
            if (sameAs15(child.getNodeName(), StringDecoder.decode(""))) {
                list.add(readG(child));
            }
        }
        int size = list.size();
        PolicyCondition[] array = new PolicyCondition[size];
        for (int index = 0; index < list.size(); index++) {
            array[index] = list.get(index);
        }
        return array;
    }

    /**
     * Returns a mutable list with one ConditionalPermission per matching child, in document order;
     * unmarshal appends these lists into one across all scanned elements.
     */
    private static List<ConditionalPermission> readHList(Element element) {
        Element[] children = a(element.getChildNodes());
        ArrayList<ConditionalPermission> list = new ArrayList<>();
        for (int index = 0; index < children.length; index++) {
            Element child = children[index];
            if (sameAs16(child.getNodeName(), StringDecoder.decode(""))) {
                list.add(readH(child));
            }
        }
        return list;
    }

    /**
     * Fills a ConditionalPermission from three child kinds: the access text, a permission list
     * read item by item with readF, and a condition list read by readGArray. Children of other
     * kinds are skipped, and a later child of the same kind overwrites what an earlier one set.
     */
    private static ConditionalPermission readH(Element element) {
        ConditionalPermission result = new ConditionalPermission();
        Element[] children = a(element.getChildNodes());
        for (int index = 0; index < children.length; index++) {
            Element child = children[index];
            String nodeName;
            if (sameAs17(nodeName = child.getNodeName(), StringDecoder.decode(""))) {
                // Unlike the other text fields, access takes the raw text content with no textTrim
                // call.
                result.access = child.getTextContent();
            } else {
                if (sameAs18(nodeName, StringDecoder.decode(""))) {
                    ArrayList<PolicyPermission> items = new ArrayList<>();
                    Element[] itemElements = a(child.getChildNodes());
                    for (int position = 0; position < itemElements.length; position++) {
                        Element itemElement = itemElements[position];
                        if (sameAs19(itemElement.getNodeName(), StringDecoder.decode(""))) {
                            items.add(readF(itemElement));
                        }
                    }
                    List<PolicyPermission> itemList = items;
                    // Sized from the list, so toArray fills this very array; with no matching
                    // items permissions becomes a zero-length array.
                    PolicyPermission[] itemArray = new PolicyPermission[items.size()];
                    itemList.toArray(itemArray);
                    result.permissions = itemArray;
                } else {
                    if (sameAs20(nodeName, StringDecoder.decode(""))) {
                        result.conditions = readGArray(child);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Keeps readI's result for every matching child even when it is null, so the returned array
     * can hold null entries and its length counts all matching children.
     */
    private static PolicySetting[] readIArray(Element element) {
        Element[] children = a(element.getChildNodes());
        ArrayList<PolicySetting> list = new ArrayList<>();
        for (int index = 0; index < children.length; index++) {
            Element child = children[index];
            if (sameAs21(child.getNodeName(), StringDecoder.decode(""))) {
                list.add(readI(child));
            }
        }
        PolicySetting[] array = new PolicySetting[list.size()];
        list.toArray(array);
        return array;
    }

    /**
     * Builds a PolicySetting only when both the name child and the value child are present and the
     * name passes sameAs24; in every other case it returns null. Both texts are taken raw, and a
     * repeated child overwrites the earlier one.
     */
    private static PolicySetting readI(Element element) {
        String nodeName;
        String name = null;
        String valueText = null;
        Element[] children = a(element.getChildNodes());
        for (int index = 0; index < children.length; index++) {
            Element child = children[index];
            if (sameAs22(nodeName = child.getNodeName(), a$b.皵(""))) {
                name = child.getTextContent();
            } else {
                if (sameAs23(nodeName, a$b.皵(""))) {
                    valueText = child.getTextContent();
                }
            }
        }
        // A missing child of either kind gives null before any name test runs.
        if (name == null) {
            return null;
        }
        if (valueText == null) {
            return null;
        }
        if (sameAs24(name, a$b.皵(""))) {
            PolicySetting result = new PolicySetting();
            result.name = name;
            // parseBoolean26 turns the value text into a boolean and boxBoolean25 boxes it, so
            // value always holds the Boolean that unmarshal later casts back.
            result.value = boxBoolean25(parseBoolean26(valueText));
            return result;
        }
        return null;
    }

    /**
     * Reads settings, then conditional permissions, then the third element group, in that order,
     * into one new SecurityOptions. An exception from any reader stops the call, so the caller
     * never sees a half-filled result.
     */
    final Object unmarshal(Document document) {
        // Stored before the first scan, because each getElementsByTagName call below goes through
        // this field.
        this.document = document;
        SecurityOptions result = new SecurityOptions();
        // getElementsByTagName matches elements at any depth in document order, so nested matches
        // are read as well.
        NodeList nodes = this.document.getElementsByTagName(StringDecoder.decode(""));
        ArrayList<PolicySetting> list = new ArrayList<>();
        for (int index = 0; index < nodes.getLength(); index++) {
            PolicySetting[] entries;
            // The cast holds because a tag-name scan yields only elements.
            Element element = (Element) nodes.item(index);
            int length = (entries = readIArray(element)).length;
            for (int position = 0; position < length; position++) {
                PolicySetting entry = entries[position];
                list.add(entry);
            }
        }
        Iterator<PolicySetting> iterator = list.iterator();
        // The break makes the first setting with the matching name win; if none matches, debug
        // keeps the value the new SecurityOptions was built with.
        while (iterator.hasNext()) {
            PolicySetting entry = iterator.next();
            // readI yields null for entries it does not recognise
            if (entry != null && sameAs27(entry.name, StringDecoder.decode(""))) {
                // The cast relies on readI, the only place value is set, storing the Boolean from
                // boxBoolean25.
                result.debug = unboxBoolean28((Boolean) entry.value);
                break;
            }
        }
        nodes = this.document.getElementsByTagName(StringDecoder.decode(""));
        List<ConditionalPermission> groups = new ArrayList<>();
        for (int index = 0; index < nodes.getLength(); index++) {
            Element element = (Element) nodes.item(index);
            groups.addAll(readHList(element));
        }
        // Flattens the groups of all scanned elements into one array in scan order; with no match
        // conditionalPermissions is a zero-length array.
        ConditionalPermission[] groupArray = new ConditionalPermission[groups.size()];
        groups.toArray(groupArray);
        result.conditionalPermissions = groupArray;
        nodes = this.document.getElementsByTagName(StringDecoder.decode(""));
        // One readK call per element of the third scan; an UnsupportedOperationException from
        // readK leaves unmarshal at this step, after the settings and groups have been read.
        k[] kinds = new k[nodes.getLength()];
        for (int index = 0; index < nodes.getLength(); index++) {
            Element element = (Element) nodes.item(index);
            kinds[index] = readK(element);
        }
        return result;
    }

    // Bootstrap methods: each binds a constant call site to a method resolved by class and method name.
    private static Object linkStaticB(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Allocates the shared six-slot array if no link method has yet. The slot check below
        // links this method's call site once; after that the cached one comes back whatever type a
        // later call passes. ClassNotFoundException and the lookup exceptions reach Linkage.site
        // as non-Error throwables and come back wrapped in BootstrapMethodError.
        if (m.callSites == null) {
            m.callSites = new Object[6];
        }
        if (m.callSites[5] == null) {
            // findStatic takes the call type unchanged, so the named static method must already
            // have exactly this type and asType has nothing to adapt.
            m.callSites[5] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(a$b.皵("")),
                            a$b.皵(""), type)
                    .asType(type));
        }
        return m.callSites[5];
    }

    private static Object linkVirtualC(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (m.callSites == null) {
            m.callSites = new Object[6];
        }
        if (m.callSites[3] == null) {
            // The call type's first parameter is the receiver, so it is dropped for findVirtual:
            // for a call type (String, Object) boolean the lookup searches for an instance method
            // taking (Object) and returning boolean. The handle found takes the named class as
            // first parameter, and asType converts it back to the full call type.
            m.callSites[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(a$b.皵("")),
                            a$b.皵(""),
                            type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return m.callSites[3];
    }

    private static Object linkVirtualD(Object caller, String name, MethodType type) throws
            ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (m.callSites == null) {
            m.callSites = new Object[6];
        }
        if (m.callSites[4] == null) {
            // Same receiver handling as linkVirtualC, cached in slot 4 with the class and method
            // names taken from StringDecoder.decode.
            m.callSites[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(StringDecoder.decode("")),
                            StringDecoder.decode(""),
                            type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return m.callSites[4];
    }

    private static Object linkVirtualE(Object caller, String name, MethodType type) throws
            ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (m.callSites == null) {
            m.callSites = new Object[6];
        }
        if (m.callSites[2] == null) {
            // Same receiver handling again, cached in slot 2.
            m.callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(StringDecoder.decode("")),
                            StringDecoder.decode(""),
                            type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return m.callSites[2];
    }

    private static Object linkStaticF(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (m.callSites == null) {
            m.callSites = new Object[6];
        }
        if (m.callSites[0] == null) {
            // Static binding like linkStaticB, cached in slot 0; the named method must have the
            // call type exactly.
            m.callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(a$b.皵("")),
                            a$b.皵(""), type)
                    .asType(type));
        }
        return m.callSites[0];
    }

    private static Object linkVirtualG(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (m.callSites == null) {
            m.callSites = new Object[6];
        }
        if (m.callSites[1] == null) {
            // Virtual binding with the receiver dropped and restored by asType, cached in slot 1.
            m.callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(StringDecoder.decode("")),
                            StringDecoder.decode(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return m.callSites[1];
    }

    /**
     * Runs the (String, Object) to boolean target of the call site kept in cell 0, linking it on
     * first use through equalsHandle and Linkage.site. A LinkageError during linking, including
     * the BootstrapMethodError that site raises, is stored in the cell, so every later call
     * rethrows it instead of retrying; an Error of another kind propagates and leaves the cell
     * empty for the next call.
     */
    private static boolean sameAs0(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        // Cell 0 belongs to this helper alone; keep returns whichever Linkage reached the cell
        // first, so concurrent first calls end up sharing one call site.
        if ((linkage = m.Linkage.cells.get(0)) == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            // invokeExact needs the type formed by the String and Object arguments and the boolean
            // cast to equal the target type exactly; site has already checked the target against
            // equalsType, and changing the cast or the argument types would throw
            // WrongMethodTypeException.
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            // pass rethrows t unchanged, checked or not, including the error stored by a failed
            // link; the throw in front only tells the compiler this path ends here.
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Looks up, once, a static method of m whose type is bootstrapType and keeps the handle in
     * cell 1. Every (String, Object) helper starts from this handle, so a failed lookup stored
     * here reaches each of them as a LinkageError on its first link and is then stored in that
     * helper's own cell as well.
     */
    private static MethodHandle equalsHandle() {
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(1)) == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(m.class,
                        "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrap) {
                // NoSuchMethodException and IllegalAccessException from findStatic are turned by
                // failure into the matching LinkageError so they fit the cell's error slot.
                linkage = Linkage.keep(1, null, Linkage.failure(bootstrap));
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(1, null, linkageError);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (Object, String, MethodType) returning Object, the shape of the three arguments Linkage.site
     * passes on: the lookup, a name and the expected call type.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Object.class;
        parameters[1] = String.class;
        parameters[2] = MethodType.class;
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * (String, Object) returning boolean; site compares each linked target with it, and the
     * invokeExact calls in the test helpers rely on that match.
     */
    private static MethodType equalsType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = String.class;
        parameters[1] = Object.class;
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Same lazy pattern on cell 2, with a String to String target built from trimHandle; readF
     * applies it to the text of its qName child.
     */
    private static String textTrim1(String value) {
        String result = null;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(2)) == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(trimHandle(),
                        MethodHandles.lookup(), "", trimType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(2, null, linkageError);
            }
        }
        try {
            result = (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 3 holds the bootstrap handle shared by textTrim1, textTrim5, textTrim8, textTrim11 and
     * textTrim14; each of them still links its own call site in its own cell.
     */
    private static MethodHandle trimHandle() {
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(3)) == null) {
            try {
                linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(m.class,
                        "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrap) {
                linkage = Linkage.keep(3, null, Linkage.failure(bootstrap));
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(3, null, linkageError);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * String to String; the String cast and single String argument in the textTrim helpers must
     * match it exactly for invokeExact.
     */
    private static MethodType trimType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = String.class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 4, linked through equalsHandle like sameAs0; readF uses it for its first accepted qName
     * value.
     */
    private static boolean textEquals2(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(4)) == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 5; readF's test for the second accepted qName value.
     */
    private static boolean textEquals3(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(5)) == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(5, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 6; readF's test for the child that sets name.
     */
    private static boolean textEquals4(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(6)) == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(6, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 7; its result becomes the name of the PolicyPermission.
     */
    private static String textTrim5(String value) {
        String result = null;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(7)) == null) {
            try {
                linkage = Linkage.keep(7, Linkage.site(trimHandle(),
                        MethodHandles.lookup(), "", trimType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(7, null, linkageError);
            }
        }
        try {
            result = (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 8; picks out the children readK turns into entries.
     */
    private static boolean sameAs6(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(8)) == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(8, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 9, a String to boolean target built from blankHandle; it shares stringToBooleanType
     * with parseBoolean26 but links its own call site.
     */
    private static boolean isBlank7(String value) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(9)) == null) {
            try {
                linkage = Linkage.keep(9, Linkage.site(blankHandle(),
                        MethodHandles.lookup(), "", stringToBooleanType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(9, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 10; used only by isBlank7, with the same lookup and failure mapping as equalsHandle.
     */
    private static MethodHandle blankHandle() {
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(10)) == null) {
            try {
                linkage = Linkage.keep(10, MethodHandles.lookup().findStatic(m.class,
                        "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrap) {
                linkage = Linkage.keep(10, null, Linkage.failure(bootstrap));
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(10, null, linkageError);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * String to boolean; used by isBlank7 and parseBoolean26 when linking, and matched exactly by
     * their invokeExact calls.
     */
    private static MethodType stringToBooleanType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = String.class;
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 11; its result feeds only readK's isBlank7 check, not the value test.
     */
    private static String textTrim8(String value) {
        String result = null;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(11)) == null) {
            try {
                linkage = Linkage.keep(11, Linkage.site(trimHandle(),
                        MethodHandles.lookup(), "", trimType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(11, null, linkageError);
            }
        }
        try {
            result = (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 12; readK's test for its single accepted attribute value.
     */
    private static boolean textEquals9(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(12)) == null) {
            try {
                linkage = Linkage.keep(12, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(12, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 13; readG's test for the name child.
     */
    private static boolean sameAs10(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(13)) == null) {
            try {
                linkage = Linkage.keep(13, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(13, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 14; produces the name of the PolicyCondition.
     */
    private static String textTrim11(String value) {
        String result = null;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(14)) == null) {
            try {
                linkage = Linkage.keep(14, Linkage.site(trimHandle(),
                        MethodHandles.lookup(), "", trimType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(14, null, linkageError);
            }
        }
        try {
            result = (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 15; readG's test for the list child.
     */
    private static boolean textEquals12(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(15)) == null) {
            try {
                linkage = Linkage.keep(15, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(15, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 16; selects the list entries readG keeps.
     */
    private static boolean sameAs13(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(16)) == null) {
            try {
                linkage = Linkage.keep(16, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(16, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 17; applied to each kept list entry before it is added.
     */
    private static String textTrim14(String value) {
        String result = null;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(17)) == null) {
            try {
                linkage = Linkage.keep(17, Linkage.site(trimHandle(),
                        MethodHandles.lookup(), "", trimType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(17, null, linkageError);
            }
        }
        try {
            result = (String) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 18; selects the children readGArray hands to readG.
     */
    private static boolean sameAs15(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(18)) == null) {
            try {
                linkage = Linkage.keep(18, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(18, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 19; selects the children readHList hands to readH.
     */
    private static boolean sameAs16(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(19)) == null) {
            try {
                linkage = Linkage.keep(19, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(19, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 20; readH's test for the access child.
     */
    private static boolean sameAs17(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(20)) == null) {
            try {
                linkage = Linkage.keep(20, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(20, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 21; readH's test for the permission list child.
     */
    private static boolean sameAs18(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(21)) == null) {
            try {
                linkage = Linkage.keep(21, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(21, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 22; selects the permission items readH passes to readF.
     */
    private static boolean sameAs19(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(22)) == null) {
            try {
                linkage = Linkage.keep(22, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(22, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 23; readH's test for the condition list child.
     */
    private static boolean sameAs20(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(23)) == null) {
            try {
                linkage = Linkage.keep(23, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(23, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 24; selects the children readIArray hands to readI.
     */
    private static boolean sameAs21(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(24)) == null) {
            try {
                linkage = Linkage.keep(24, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(24, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 25; readI's test for the name child.
     */
    private static boolean sameAs22(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(25)) == null) {
            try {
                linkage = Linkage.keep(25, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(25, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 26; readI's test for the value child.
     */
    private static boolean sameAs23(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(26)) == null) {
            try {
                linkage = Linkage.keep(26, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(26, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 27; the name test a setting must pass for readI to build it.
     */
    private static boolean sameAs24(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(27)) == null) {
            try {
                linkage = Linkage.keep(27, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(27, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 28, a boolean to Boolean target built from boxHandle; the primitive argument and the
     * Boolean cast must match boxType for invokeExact.
     */
    private static Boolean boxBoolean25(boolean value) {
        Boolean result = null;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(28)) == null) {
            try {
                linkage = Linkage.keep(28, Linkage.site(boxHandle(),
                        MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(28, null, linkageError);
            }
        }
        try {
            result = (Boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 29; the bootstrap handle used only by boxBoolean25.
     */
    private static MethodHandle boxHandle() {
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(29)) == null) {
            try {
                linkage = Linkage.keep(29, MethodHandles.lookup().findStatic(m.class,
                        "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrap) {
                linkage = Linkage.keep(29, null, Linkage.failure(bootstrap));
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(29, null, linkageError);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Boolean.TYPE is the primitive boolean class, so this is boolean to Boolean, the reverse of
     * unboxType.
     */
    private static MethodType boxType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Boolean.TYPE;
        return MethodType.methodType(Boolean.class, parameters);
    }

    /**
     * Cell 30; its result, once boxed, is what readI stores as the setting's value.
     */
    private static boolean parseBoolean26(String value) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(30)) == null) {
            try {
                linkage = Linkage.keep(30, Linkage.site(parseHandle(),
                        MethodHandles.lookup(), "", stringToBooleanType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(30, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 31; the bootstrap handle used only by parseBoolean26.
     */
    private static MethodHandle parseHandle() {
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(31)) == null) {
            try {
                linkage = Linkage.keep(31, MethodHandles.lookup().findStatic(m.class,
                        "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrap) {
                linkage = Linkage.keep(31, null, Linkage.failure(bootstrap));
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(31, null, linkageError);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Cell 32; unmarshal's test for the setting that fills debug.
     */
    private static boolean sameAs27(String value, Object other) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(32)) == null) {
            try {
                linkage = Linkage.keep(32, Linkage.site(equalsHandle(),
                        MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(32, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 33, a Boolean to boolean target built from unboxHandle; it gives debug its primitive
     * value.
     */
    private static boolean unboxBoolean28(Boolean value) {
        boolean result = false;
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(33)) == null) {
            try {
                linkage = Linkage.keep(33, Linkage.site(unboxHandle(),
                        MethodHandles.lookup(), "", unboxType()), null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(33, null, linkageError);
            }
        }
        try {
            result = (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
        return result;
    }

    /**
     * Cell 34, the last of the 35 cells; the bootstrap handle used only by unboxBoolean28.
     */
    private static MethodHandle unboxHandle() {
        m.Linkage linkage;
        if ((linkage = m.Linkage.cells.get(34)) == null) {
            try {
                linkage = Linkage.keep(34, MethodHandles.lookup().findStatic(m.class,
                        "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrap) {
                linkage = Linkage.keep(34, null, Linkage.failure(bootstrap));
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(34, null, linkageError);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Boolean to boolean; the Boolean argument and boolean cast in unboxBoolean28 must match it
     * exactly.
     */
    private static MethodType unboxType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Boolean.class;
        return MethodType.methodType(boolean.class, parameters);
    }

    // Lazily linked call sites: each cell keeps either the resolved handle or call site,
    // or the linkage error raised while resolving it.
    private static final class Linkage {
        /**
         * Indexed 0 to 34, one slot per helper or handle method; a slot is written only by keep's
         * compare-and-set from null and is never cleared.
         */
        static final AtomicReferenceArray<m.Linkage> cells;
        /**
         * The CallSite or MethodHandle a helper casts back; null whenever error is set.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores a new Linkage only while the cell is still empty, then returns what the cell
         * holds, so the first writer wins; a caller that loses the race gets the winner's value or
         * error, not its own.
         */
        static m.Linkage keep(int cell, Object value, LinkageError error) {
            Linkage.cells.compareAndSet(cell, null, new m.Linkage(value, error));
            return Linkage.cells.get(cell);
        }

        /**
         * Throws the stored error on every call, so a cell that failed once keeps failing the same
         * way.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs the bootstrap with the lookup, name and expected type, then insists on a CallSite
         * whose target type equals arguments[2]. Errors pass through unchanged; anything else,
         * including the ClassCastException and WrongMethodTypeException raised here, comes out as
         * BootstrapMethodError, which the helpers catch as a LinkageError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object callSite = bootstrap.invokeWithArguments(arguments);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) callSite).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            } catch (Error error) {
                throw error;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Accepts only a bootstrap taking at least two parameters with MethodHandles.Lookup first,
         * runs it, and passes the result through the identity handle for the class in
         * arguments[2], which converts the result to that class or fails. As in site, Errors go
         * through unchanged and other throwables become BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) !=
                        MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective failure to a LinkageError: a LinkageError cause is reused as it is,
         * otherwise the exception type picks the error. For a NoSuchMethodException with no cause
         * the result is a NoSuchMethodError carrying the exception's message and having the
         * exception itself as cause.
         */
        static LinkageError failure(ReflectiveOperationException bootstrap) {
            LinkageError error;
            if (bootstrap.getCause() instanceof LinkageError) {
                error = (LinkageError) bootstrap.getCause();
            } else {
                // IncompatibleClassChangeError is the default for any other exception type; the
                // three exception types tested below are unrelated, so at most one test replaces
                // it.
                error = new IncompatibleClassChangeError(bootstrap.getMessage());
                if (bootstrap instanceof IllegalAccessException) {
                    error = new IllegalAccessError(bootstrap.getMessage());
                }
                if (bootstrap instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(bootstrap.getMessage());
                }
                if (bootstrap instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(bootstrap.getMessage());
                }
                error.initCause((bootstrap.getCause() == null) ? bootstrap : bootstrap.getCause());
            }
            return error;
        }

        /**
         * The cast to T is unchecked and erased, so t is thrown as it is even when checked; T is
         * inferred as RuntimeException at the call sites, which is why callers need no throws
         * clause. The method never returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }

        static {
            // 35 is the highest cell index used, 34, plus one.
            cells = new AtomicReferenceArray<>(35);
        }
    }
}
