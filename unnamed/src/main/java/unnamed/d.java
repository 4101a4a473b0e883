/*
 * Opens, verifies and rewrites a password-protected KeyStore file at a fixed path, reads a stored
 * password from a key/value text file, and writes text files. saveKeyStore is the main path: it
 * asks readPassword for a stored password, falls back to defaultPassword, opens the store through
 * openKeyStore and, when asked, writes it back under a new password. Most library calls do not run
 * directly. Each one goes through a small wrapper that links a CallSite once, using one of the
 * bootstrap methods, and records it in CallSiteLinkage. The bootstrap methods share the callSites
 * array, and the wrappers share CallSiteLinkage's 60 slots. Both static fields are decoded through
 * this same machinery while the class initializes, so linking must already work before any public
 * method runs.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class d {
   /**
    * Decoded once during class initialization. openKeyStore(char[]) reads from this path and
    * saveKeyStore writes back to the same path, so the load and the later store always refer to
    * one file.
    */
   private static final String keyStorePath = decodeKeyStorePath(m$l.롗(""));
   /**
    * Used by saveKeyStore only when readPassword yields null, which happens when the key/value
    * file is missing or unreadable or has no matching line. It is decoded during class
    * initialization, so any linking failure here stops the class from initializing.
    */
   private static final char[] defaultPassword = decodeDefaultPassword(m$l.롗(""));
   // Call sites created by the bootstrap methods below, one slot per bootstrap method.
   private static transient volatile Object[] callSites;

   /**
    * Opens the key store at keyStorePath. The password goes through a String and back to char[]
    * via the (String)char[] call site in slot 4 before it reaches the two-argument overload.
    */
   private static KeyStore openKeyStore(char[] password) throws FileNotFoundException {
      return openKeyStore(keyStorePath, toPasswordChars(new String(password)));
   }

   /**
    * Opens path, builds a KeyStore from the type string that keyStoreType returns, hands the
    * stream and password to loadKeyStore, and returns the store. Precise rethrow of the
    * effectively final e keeps the declared checked type to FileNotFoundException. Checked
    * exceptions raised inside the linked helpers still pass through undeclared, because rethrow
    * hides them from the compiler.
    */
   private static KeyStore openKeyStore(String path, char[] password) throws FileNotFoundException {
      // stream stays null when the FileInputStream constructor itself fails, for example on a
      // missing file, which is how the catch block knows there is nothing to release.
      FileInputStream stream = null;

      KeyStore keyStore;
      try {
         stream = new FileInputStream(path);
         keyStore = newKeyStore(keyStoreType());
         loadKeyStore(keyStore, stream, password);
         // This call sits inside the try, so a failure here also reaches the cleanup in the catch
         // block.
         closeLoadedStream(stream);
      } catch (Throwable e) {
         if (stream != null) {
            closeLoadStreamOnError(stream);
         }

         throw e;
      }

      // Reached only when the whole try block completed. The same stream is passed to a third
      // (FileInputStream)void call site, slot 14, which shares bootstrapHandle5 with the two
      // above.
      closeLoadStream(stream);
      return keyStore;
   }

   /**
    * Creates the file at path when fileExists reports it absent, then opens it in overwrite mode
    * and wraps it in a PrintWriter. It passes content, then a second string decoded from a
    * constant, to two (PrintWriter, String)void call sites before flushing and closing through the
    * writer. Only FileNotFoundException is declared; it comes from opening the stream, and the
    * stream is released first if it was opened.
    */
   public static void a(String path, String content) throws FileNotFoundException {
      FileOutputStream stream = null;

      try {
         File file = new File(path);
         // The boolean returned by createFile is not checked. A problem reaching the file surfaces
         // when the output stream is opened next.
         if (!fileExists(file)) {
            createFile(file);
         }

         // Passing false selects overwrite mode, so the file is truncated to zero length on open
         // and the new text replaces earlier contents instead of being appended.
         stream = new FileOutputStream(file, false);
         // The writer wraps stream, and closing a PrintWriter also closes the stream beneath it.
         PrintWriter writer = new PrintWriter(stream);
         writeContent(writer, content);
         writeTrailer(writer, m$l.롗(""));
         // The flush call comes before the close call, so buffered text is pushed out while the
         // underlying stream is still open.
         flushWriter(writer);
         closeWriter(writer);
      } catch (Throwable e) {
         if (stream != null) {
            closeOutputOnError(stream);
         }

         throw e;
      }

      // On success the raw stream goes to one more (FileOutputStream)void call site, slot 28. It
      // shares bootstrapHandle11 with the error-path call site in slot 26.
      closeOutput(stream);
   }

   /**
    * Returns true when the key store at keyStorePath opened and, if save is set, was rewritten
    * under password. Any Exception from reading, opening or writing yields false. Errors still
    * propagate, because only Exception is caught. With save false nothing is written: the method
    * only opens the store with password, so true means that password opened the file.
    */
   static boolean saveKeyStore(char[] password, boolean save) {
      char[] savedPassword = null;

      try {
         // readPassword already turns IOExceptions from its read loop into null. This catch covers
         // an IOException raised by the close calls it makes after the loop, and either way
         // savedPassword stays null.
         savedPassword = readPassword();
      } catch (IOException e) {
         // falls back to the default password
      }

      try {
         if (save) {
            KeyStore keyStore;
            // A password found in the key/value file takes priority. defaultPassword is used only
            // when none was found.
            if (savedPassword != null) {
               keyStore = openKeyStore(savedPassword);
            } else {
               keyStore = openKeyStore(defaultPassword);
            }

            // The new password passes through its own (String)char[] call site, slot 29, which
            // shares bootstrapHandle1 with the other String-to-char[] conversions.
            char[] newPassword = toWritePasswordChars(new String(password));
            FileOutputStream stream = null;

            try {
               // Opening this stream truncates the key store file. That is why the store is loaded
               // above first: a load after this point would read an empty file.
               stream = new FileOutputStream(keyStorePath);
               // The store is written under newPassword. Writing is followed by a flush of the
               // stream and then a call that receives the stream's FileDescriptor, all before the
               // stream is closed.
               storeKeyStore(keyStore, stream, newPassword);
               flushOutput(stream);
               FileDescriptor descriptor = fileDescriptorOf(stream);
               syncFileDescriptor(descriptor);
            } catch (Throwable e) {
               if (stream != null) {
                  closeOutputOnStoreError(stream);
               }

               throw e;
            }

            // Success path: the stream is handed to the call site in slot 39, which shares
            // bootstrapHandle11 with the other FileOutputStream close sites.
            closeOutputAfterStore(stream);
         } else {
            // Verification mode. The returned store is discarded, and reaching the return below
            // means password opened the file.
            openKeyStore(password);
         }

         // true is reached only after every step above finished without throwing.
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   // Looks up one entry of a key/value file; null when it is missing or the file can't be read.
   private static char[] readPassword() throws IOException {
      // Both references start as null, so each catch block can tell which resources were opened
      // before the failure.
      FileInputStream stream = null;
      BufferedReader reader = null;

      char[] value = null;
      try {
         // The file name comes from a decoded constant. A missing file makes the constructor throw
         // FileNotFoundException, an IOException, so the first catch below turns it into a null
         // result.
         stream = new FileInputStream(m$l.롗(""));
         // The charset name is decoded as well, and charsetOf turns it into a Charset before the
         // reader is built.
         InputStreamReader streamReader = new InputStreamReader(stream, charsetOf(m$l.롗("")));
         reader = new BufferedReader(streamReader);

         String line;
         // Lines are read until readLine returns null or the first matching entry is found.
         while((line = readLine(reader)) != null) {
            // The whole line is trimmed before splitting, so surrounding whitespace does not
            // affect the key comparison. The limit of 2 asks for at most two parts: the key and
            // the rest of the line, with any further separators left in the value.
            String[] parts = splitLine(trimLine(line), m$l.롗(""), 2);
            // The first part is compared with a decoded constant through the (String,
            // Object)boolean call site. The break makes the first matching line win, and later
            // duplicates are never read.
            if (matchesKey(parts[0], m$l.롗(""))) {
               value = toCharsFromLine(parts[1]);
               break;
            }
         }
      } catch (IOException e) {
         if (reader != null) {
            closeReaderQuietly(reader);
         }

         if (stream != null) {
            closeInputQuietly(stream);
         }

         return null;
      } catch (Throwable e) {
         if (reader != null) {
            closeReaderOnError(reader);
         }

         if (stream != null) {
            closeInputOnReadError(stream);
         }

         throw e;
      }

      // No matching line: both resources are closed and null is returned, the same result as an
      // unreadable file.
      if (value == null) {
         closeReaderOnNoMatch(reader);
         closeInputOnNoMatch(stream);
         return null;
      }

      // The reader is closed before the stream it wraps, just as in the other exit paths.
      closeReaderOnMatch(reader);
      closeInputOnMatch(stream);
      return value;
   }

   // Bootstrap methods; the linkage handles below find them by name.
   private static Object 䲡(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      // The shared array is created lazily by whichever bootstrap method runs first. All of them
      // allocate 22 entries, and indices 0 to 21 each belong to exactly one bootstrap method.
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Slot 20 is filled on the first call and returned afterward, so the class and member names
      // are decoded and looked up only once. The caller and name arguments are never read.
      if (callSites[20] == null) {
         // Virtual lookup. The call-site type's first parameter is the receiver, so it is dropped
         // before findVirtual. For example, a call-site type (File)boolean becomes ()boolean for
         // the lookup, findVirtual returns (declaring class)boolean, and asType adapts that back
         // to exactly (File)boolean, the type bootstrapCallSite checks for.
         callSites[20] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(a$b.皵("")),
               a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[20];
   }

   private static Object 簼(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // A failed class or method lookup escapes as ClassNotFoundException or
      // NoSuchMethodException. bootstrapCallSite wraps it in BootstrapMethodError, and the wrapper
      // records that error permanently.
      if (callSites[6] == null) {
         callSites[6] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(a$b.皵("")),
               a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[6];
   }

   private static Object 섮(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Static lookup: the call-site type is used unchanged, so the found method must be declared
      // with exactly that type, and the asType that follows leaves the handle as it is.
      if (callSites[4] == null) {
         callSites[4] = new ConstantCallSite(MethodHandles.lookup()
               .findStatic(Class.forName(m$l.롗("")),
               m$l.롗(""), type).asType(type));
      }
      return callSites[4];
   }

   private static Object 鬌(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Same virtual pattern for index 15: receiver dropped for the lookup, full call-site type
      // restored by asType.
      if (callSites[15] == null) {
         callSites[15] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(a$b.皵("")),
               a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[15];
   }

   private static Object ᛝ(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Index 10 names its class and member through the other decoder, m$l.롗, while still
      // following the virtual receiver-dropping pattern.
      if (callSites[10] == null) {
         callSites[10] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(m$l.롗("")),
               m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[10];
   }

   private static Object 稑(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Index 18 is linked once. Later calls return the same ConstantCallSite, whose target can
      // never change.
      if (callSites[18] == null) {
         callSites[18] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(a$b.皵("")),
               a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[18];
   }

   private static Object 灆(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 7; the decoded class name must be resolvable by Class.forName
      // from this class's loader.
      if (callSites[7] == null) {
         callSites[7] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(m$l.롗("")),
               m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[7];
   }

   private static Object ꡳ(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 11. Because asType restores the requested type, the target type
      // always equals what the wrapper asked for.
      if (callSites[11] == null) {
         callSites[11] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(a$b.皵("")),
               a$b.皵(""),
               type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[11];
   }

   private static Object 跻(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Static lookup for index 3: the full call-site type, receiver included if any, is the
      // method's declared type.
      if (callSites[3] == null) {
         callSites[3] = new ConstantCallSite(MethodHandles.lookup()
               .findStatic(Class.forName(a$b.皵("")),
               a$b.皵(""), type).asType(type));
      }
      return callSites[3];
   }

   private static Object 拼(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 12 with the member decoded by m$l.롗.
      if (callSites[12] == null) {
         callSites[12] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(m$l.롗("")),
               m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[12];
   }

   private static Object 톳(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Static lookup for index 19, cached after the first successful call just like the virtual
      // ones.
      if (callSites[19] == null) {
         callSites[19] = new ConstantCallSite(MethodHandles.lookup()
               .findStatic(Class.forName(a$b.皵("")),
               a$b.皵(""),
               type).asType(type));
      }
      return callSites[19];
   }

   private static Object 秓(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 17. A missing method throws here and leaves the index empty, so
      // this bootstrap method keeps no record of the failure.
      if (callSites[17] == null) {
         callSites[17] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(a$b.皵("")),
               a$b.皵(""),
               type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[17];
   }

   private static Object 굅(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 5. The receiver's class must be the decoded class or a subtype,
      // because asType casts it to that class at call time.
      if (callSites[5] == null) {
         callSites[5] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(m$l.롗("")),
               m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[5];
   }

   private static Object പ(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 9, using the same two-step lookup and asType adaptation.
      if (callSites[9] == null) {
         callSites[9] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(m$l.롗("")),
               m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[9];
   }

   private static Object 腝(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 1.
      if (callSites[1] == null) {
         callSites[1] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(m$l.롗("")),
               m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[1];
   }

   private static Object ᴠ(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Static lookup for index 0, the lowest index of the shared array.
      if (callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup()
               .findStatic(Class.forName(a$b.皵("")),
               a$b.皵(""), type).asType(type));
      }
      return callSites[0];
   }

   private static Object 傑(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 14 via a$b.皵-decoded names.
      if (callSites[14] == null) {
         callSites[14] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(a$b.皵("")),
               a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[14];
   }

   private static Object 悹(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 21, the highest index, which the 22-element allocation exactly
      // covers.
      if (callSites[21] == null) {
         callSites[21] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(m$l.롗("")),
               m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[21];
   }

   private static Object 뿯(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 16.
      if (callSites[16] == null) {
         callSites[16] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(m$l.롗("")),
               m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[16];
   }

   private static Object 틥(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 13; the adaptation is written on its own line but is the same
      // asType step as elsewhere.
      if (callSites[13] == null) {
         callSites[13] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(m$l.롗("")),
               m$l.롗(""), type.dropParameterTypes(0, 1))
               .asType(type));
      }
      return callSites[13];
   }

   private static Object 阯(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 2.
      if (callSites[2] == null) {
         callSites[2] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(a$b.皵("")),
               a$b.皵(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[2];
   }

   private static Object Ê(Object caller, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[22];
      }
      // Virtual lookup for index 8, the last of the bootstrap methods.
      if (callSites[8] == null) {
         callSites[8] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(m$l.롗("")),
               m$l.롗(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[8];
   }

   /**
    * Passes text through the (String)String call site in slot 0. The first call gets a bootstrap
    * method from bootstrapHandle0, links a call site and records it. A LinkageError during linking
    * is recorded instead, so every later call throws that same error without linking again.
    */
   private static String decodeKeyStorePath(String text) {
      // A non-null record means linking was already attempted, whether it succeeded or failed.
      CallSiteLinkage linked = CallSiteLinkage.slotOf(0);
      if (linked == null) {
         try {
            // Threads racing here may each link a call site, but remember keeps only the first
            // record stored, so all of them end up invoking the same target.
            linked = CallSiteLinkage.remember(0, CallSiteLinkage.bootstrapCallSite(bootstrapHandle0(), MethodHandles.lookup(), "", callSiteType1()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(0, null, error);
         }
      }

      try {
         // invokeExact needs the static types at the call to match the target exactly, here
         // (String)String, hence the String cast on the result. A different cast would throw
         // WrongMethodTypeException.
         return (String)((CallSite)linked.resolve()).getTarget().invokeExact(text);
      } catch (Throwable thrown) {
         // rethrow passes any throwable, checked or not, through unchanged. The throw keyword
         // tells the compiler the method ends here.
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Finds this class's bootstrap method with type callSiteType0 and records the handle in slot 1.
    * Reflective failures are first converted by toLinkageError, so they can be recorded and
    * rethrown like any other linkage failure.
    */
   private static MethodHandle bootstrapHandle0() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(1);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(1, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(1, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(1, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (Object, String, MethodType)Object is the shape of every bootstrap method above: caller, name
    * and requested call-site type. bootstrapCallSite passes a Lookup in the Object position.
    */
   private static MethodType callSiteType0() {
      Class[] parameters = new Class[]{Object.class, String.class, MethodType.class};
      return MethodType.methodType(Object.class, parameters);
   }

   /**
    * (String)String, used by both decodeKeyStorePath in slot 0 and trimLine in slot 48.
    */
   private static MethodType callSiteType1() {
      Class[] parameters = new Class[]{String.class};
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * Same pattern as decodeKeyStorePath for a (String)char[] call site in slot 2, whose bootstrap
    * handle comes from slot 3.
    */
   private static char[] decodeDefaultPassword(String text) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(2);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(2, CallSiteLinkage.bootstrapCallSite(bootstrapHandle1(), MethodHandles.lookup(), "", callSiteType2()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(2, null, error);
         }
      }

      try {
         return (char[])((CallSite)linked.resolve()).getTarget().invokeExact(text);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * This handle is shared by the call sites in slots 2, 4, 29 and 50. It is looked up once, while
    * each of those call sites is linked and recorded separately.
    */
   private static MethodHandle bootstrapHandle1() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(3);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(3, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(3, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(3, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (String)char[], the type for every String-to-char[] conversion in this class.
    */
   private static MethodType callSiteType2() {
      Class[] parameters = new Class[]{String.class};
      return MethodType.methodType(char[].class, parameters);
   }

   /**
    * Call site in slot 4, bootstrapped from the handle in slot 3 like decodeDefaultPassword, but
    * linked separately so it has its own target and its own recorded error.
    */
   private static char[] toPasswordChars(String text) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(4);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(4, CallSiteLinkage.bootstrapCallSite(bootstrapHandle1(), MethodHandles.lookup(), "", callSiteType2()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(4, null, error);
         }
      }

      try {
         return (char[])((CallSite)linked.resolve()).getTarget().invokeExact(text);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * (KeyStore, InputStream, char[])void call site in slot 5. The parameter is declared
    * InputStream rather than FileInputStream because invokeExact matches declared argument types,
    * and the call-site type says InputStream.
    */
   private static void loadKeyStore(KeyStore keyStore, InputStream stream, char[] password) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(5);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(5, CallSiteLinkage.bootstrapCallSite(bootstrapHandle2(), MethodHandles.lookup(), "", callSiteType3()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(5, null, error);
         }
      }

      // No cast is written, because the call-site return type is void.
      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(keyStore, stream, password);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Records in slot 6 the bootstrap handle used only by loadKeyStore.
    */
   private static MethodHandle bootstrapHandle2() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(6);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(6, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(6, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(6, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (KeyStore, InputStream, char[])void, matching loadKeyStore's parameters one for one.
    */
   private static MethodType callSiteType3() {
      Class[] parameters = new Class[]{KeyStore.class, InputStream.class, char[].class};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   /**
    * (String)KeyStore call site in slot 7; the result cast must be KeyStore for invokeExact to
    * accept it.
    */
   private static KeyStore newKeyStore(String type) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(7);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(7, CallSiteLinkage.bootstrapCallSite(bootstrapHandle3(), MethodHandles.lookup(), "", callSiteType4()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(7, null, error);
         }
      }

      try {
         return (KeyStore)((CallSite)linked.resolve()).getTarget().invokeExact(type);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for newKeyStore, recorded in slot 8.
    */
   private static MethodHandle bootstrapHandle3() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(8);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(8, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(8, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(8, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   private static MethodType callSiteType4() {
      Class[] parameters = new Class[]{String.class};
      return MethodType.methodType(KeyStore.class, parameters);
   }

   /**
    * ()String call site in slot 9, taking no arguments; openKeyStore passes its result straight to
    * newKeyStore.
    */
   private static String keyStoreType() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(9);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(9, CallSiteLinkage.bootstrapCallSite(bootstrapHandle4(), MethodHandles.lookup(), "", callSiteType5()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(9, null, error);
         }
      }

      try {
         // An empty argument list matches the parameterless call-site type.
         return (String)((CallSite)linked.resolve()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for keyStoreType, recorded in slot 10.
    */
   private static MethodHandle bootstrapHandle4() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(10);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(10, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(10, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(10, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * A zero-length parameter array gives the type ()String.
    */
   private static MethodType callSiteType5() {
      Class[] parameters = new Class[0];
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * (FileInputStream)void call site in slot 11. Its bootstrap handle, from slot 12, is shared
    * with the sites in slots 13, 14, 53, 55, 57 and 59.
    */
   private static void closeLoadedStream(FileInputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(11);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(11, CallSiteLinkage.bootstrapCallSite(bootstrapHandle5(), MethodHandles.lookup(), "", callSiteType6()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(11, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Shared handle for every (FileInputStream)void call site, recorded in slot 12.
    */
   private static MethodHandle bootstrapHandle5() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(12);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(12, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(12, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(12, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (FileInputStream)void; the declared parameter must stay FileInputStream for the callers'
    * invokeExact to match.
    */
   private static MethodType callSiteType6() {
      Class[] parameters = new Class[]{FileInputStream.class};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   /**
    * Call site in slot 13, used only on openKeyStore's failure path, so it may be linked for the
    * first time while an exception is already propagating.
    */
   private static void closeLoadStreamOnError(FileInputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(13);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(13, CallSiteLinkage.bootstrapCallSite(bootstrapHandle5(), MethodHandles.lookup(), "", callSiteType6()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(13, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Call site in slot 14, reached on openKeyStore's success path after the try block.
    */
   private static void closeLoadStream(FileInputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(14);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(14, CallSiteLinkage.bootstrapCallSite(bootstrapHandle5(), MethodHandles.lookup(), "", callSiteType6()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(14, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * (File)boolean call site in slot 15. The result cast is to primitive boolean, because a cast
    * to Boolean would not match the call-site type under invokeExact.
    */
   private static boolean fileExists(File file) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(15);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(15, CallSiteLinkage.bootstrapCallSite(bootstrapHandle6(), MethodHandles.lookup(), "", callSiteType7()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(15, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.resolve()).getTarget().invokeExact(file);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for fileExists, recorded in slot 16.
    */
   private static MethodHandle bootstrapHandle6() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(16);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(16, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(16, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(16, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (File)boolean, shared by fileExists and createFile.
    */
   private static MethodType callSiteType7() {
      Class[] parameters = new Class[]{File.class};
      return MethodType.methodType(Boolean.TYPE, parameters);
   }

   /**
    * Same (File)boolean type as fileExists, but a separate handle in slot 18 and call site in slot
    * 17, so the two can be linked to different targets.
    */
   private static boolean createFile(File file) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(17);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(17, CallSiteLinkage.bootstrapCallSite(bootstrapHandle7(), MethodHandles.lookup(), "", callSiteType7()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(17, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.resolve()).getTarget().invokeExact(file);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for createFile, recorded in slot 18.
    */
   private static MethodHandle bootstrapHandle7() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(18);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(18, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(18, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(18, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (PrintWriter, String)void call site in slot 19. Its bootstrap handle, in slot 20, also serves
    * writeTrailer.
    */
   private static void writeContent(PrintWriter writer, String text) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(19);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(19, CallSiteLinkage.bootstrapCallSite(bootstrapHandle8(), MethodHandles.lookup(), "", callSiteType8()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(19, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(writer, text);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Handle in slot 20, shared by the two (PrintWriter, String)void call sites.
    */
   private static MethodHandle bootstrapHandle8() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(20);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(20, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(20, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(20, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (PrintWriter, String)void, the type of both string writes in a.
    */
   private static MethodType callSiteType8() {
      Class[] parameters = new Class[]{PrintWriter.class, String.class};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   /**
    * Call site in slot 21. It links separately from slot 19 even though both use the same
    * bootstrap handle and type.
    */
   private static void writeTrailer(PrintWriter writer, String text) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(21);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(21, CallSiteLinkage.bootstrapCallSite(bootstrapHandle8(), MethodHandles.lookup(), "", callSiteType8()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(21, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(writer, text);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * (PrintWriter)void call site in slot 22, with its bootstrap handle in slot 23.
    */
   private static void flushWriter(PrintWriter writer) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(22);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(22, CallSiteLinkage.bootstrapCallSite(bootstrapHandle9(), MethodHandles.lookup(), "", callSiteType9()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(22, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(writer);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for flushWriter, recorded in slot 23.
    */
   private static MethodHandle bootstrapHandle9() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(23);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(23, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(23, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(23, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (PrintWriter)void, shared by flushWriter and closeWriter.
    */
   private static MethodType callSiteType9() {
      Class[] parameters = new Class[]{PrintWriter.class};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   /**
    * Same type as flushWriter but a different bootstrap handle, slot 25, so the two writer calls
    * are linked independently.
    */
   private static void closeWriter(PrintWriter writer) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(24);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(24, CallSiteLinkage.bootstrapCallSite(bootstrapHandle10(), MethodHandles.lookup(), "", callSiteType9()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(24, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(writer);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for closeWriter, recorded in slot 25.
    */
   private static MethodHandle bootstrapHandle10() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(25);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(25, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(25, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(25, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (FileOutputStream)void call site in slot 26. Its bootstrap handle, in slot 27, also serves
    * the sites in slots 28, 38 and 39.
    */
   private static void closeOutputOnError(FileOutputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(26);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(26, CallSiteLinkage.bootstrapCallSite(bootstrapHandle11(), MethodHandles.lookup(), "", callSiteType10()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(26, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Handle in slot 27, shared by the four FileOutputStream close sites.
    */
   private static MethodHandle bootstrapHandle11() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(27);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(27, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(27, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(27, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (FileOutputStream)void; flushOutput uses this type as well, but with its own bootstrap
    * handle.
    */
   private static MethodType callSiteType10() {
      Class[] parameters = new Class[]{FileOutputStream.class};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   /**
    * Call site in slot 28, used after a successful write in a.
    */
   private static void closeOutput(FileOutputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(28);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(28, CallSiteLinkage.bootstrapCallSite(bootstrapHandle11(), MethodHandles.lookup(), "", callSiteType10()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(28, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Fourth (String)char[] call site, in slot 29, sharing bootstrapHandle1 and used for the
    * password the store is written under.
    */
   private static char[] toWritePasswordChars(String text) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(29);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(29, CallSiteLinkage.bootstrapCallSite(bootstrapHandle1(), MethodHandles.lookup(), "", callSiteType2()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(29, null, error);
         }
      }

      try {
         return (char[])((CallSite)linked.resolve()).getTarget().invokeExact(text);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * (KeyStore, OutputStream, char[])void call site in slot 30. saveKeyStore's FileOutputStream is
    * passed through an OutputStream parameter so that it matches the call-site type exactly.
    */
   private static void storeKeyStore(KeyStore keyStore, OutputStream stream, char[] password) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(30);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(30, CallSiteLinkage.bootstrapCallSite(bootstrapHandle12(), MethodHandles.lookup(), "", callSiteType11()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(30, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(keyStore, stream, password);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for storeKeyStore, recorded in slot 31.
    */
   private static MethodHandle bootstrapHandle12() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(31);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(31, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(31, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(31, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * Mirrors callSiteType3 with OutputStream in place of InputStream.
    */
   private static MethodType callSiteType11() {
      Class[] parameters = new Class[]{KeyStore.class, OutputStream.class, char[].class};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   /**
    * (FileOutputStream)void call site in slot 32, with its own bootstrap handle in slot 33 rather
    * than the shared handle in slot 27.
    */
   private static void flushOutput(FileOutputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(32);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(32, CallSiteLinkage.bootstrapCallSite(bootstrapHandle13(), MethodHandles.lookup(), "", callSiteType10()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(32, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for flushOutput, recorded in slot 33.
    */
   private static MethodHandle bootstrapHandle13() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(33);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(33, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(33, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(33, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (FileDescriptor)void call site in slot 34. saveKeyStore passes it the descriptor obtained
    * from the open output stream, before that stream is closed.
    */
   private static void syncFileDescriptor(FileDescriptor descriptor) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(34);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(34, CallSiteLinkage.bootstrapCallSite(bootstrapHandle14(), MethodHandles.lookup(), "", callSiteType12()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(34, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(descriptor);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for syncFileDescriptor, recorded in slot 35.
    */
   private static MethodHandle bootstrapHandle14() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(35);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(35, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(35, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(35, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (FileDescriptor)void.
    */
   private static MethodType callSiteType12() {
      Class[] parameters = new Class[]{FileDescriptor.class};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   /**
    * (FileOutputStream)FileDescriptor call site in slot 36. Its result feeds syncFileDescriptor.
    */
   private static FileDescriptor fileDescriptorOf(FileOutputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(36);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(36, CallSiteLinkage.bootstrapCallSite(bootstrapHandle15(), MethodHandles.lookup(), "", callSiteType13()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(36, null, error);
         }
      }

      try {
         return (FileDescriptor)((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for fileDescriptorOf, recorded in slot 37.
    */
   private static MethodHandle bootstrapHandle15() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(37);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(37, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(37, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(37, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (FileOutputStream)FileDescriptor.
    */
   private static MethodType callSiteType13() {
      Class[] parameters = new Class[]{FileOutputStream.class};
      return MethodType.methodType(FileDescriptor.class, parameters);
   }

   /**
    * Call site in slot 38, used when writing the key store fails.
    */
   private static void closeOutputOnStoreError(FileOutputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(38);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(38, CallSiteLinkage.bootstrapCallSite(bootstrapHandle11(), MethodHandles.lookup(), "", callSiteType10()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(38, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Call site in slot 39, used after the key store was written, flushed and given to the
    * descriptor call.
    */
   private static void closeOutputAfterStore(FileOutputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(39);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(39, CallSiteLinkage.bootstrapCallSite(bootstrapHandle11(), MethodHandles.lookup(), "", callSiteType10()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(39, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * (String)Charset call site in slot 40. readPassword gives it a decoded charset name.
    */
   private static Charset charsetOf(String name) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(40);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(40, CallSiteLinkage.bootstrapCallSite(bootstrapHandle16(), MethodHandles.lookup(), "", callSiteType14()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(40, null, error);
         }
      }

      try {
         return (Charset)((CallSite)linked.resolve()).getTarget().invokeExact(name);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for charsetOf, recorded in slot 41.
    */
   private static MethodHandle bootstrapHandle16() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(41);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(41, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(41, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(41, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (String)Charset.
    */
   private static MethodType callSiteType14() {
      Class[] parameters = new Class[]{String.class};
      return MethodType.methodType(Charset.class, parameters);
   }

   /**
    * (BufferedReader)String call site in slot 42. readPassword's loop treats a null result as the
    * end of the file.
    */
   private static String readLine(BufferedReader reader) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(42);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(42, CallSiteLinkage.bootstrapCallSite(bootstrapHandle17(), MethodHandles.lookup(), "", callSiteType15()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(42, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.resolve()).getTarget().invokeExact(reader);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for readLine, recorded in slot 43.
    */
   private static MethodHandle bootstrapHandle17() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(43);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(43, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(43, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(43, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (BufferedReader)String.
    */
   private static MethodType callSiteType15() {
      Class[] parameters = new Class[]{BufferedReader.class};
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * (String, Object)boolean call site in slot 44. The second parameter is declared Object, so a
    * String argument must be passed through an Object-typed parameter for invokeExact to match.
    */
   private static boolean matchesKey(String key, Object expected) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(44);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(44, CallSiteLinkage.bootstrapCallSite(bootstrapHandle18(), MethodHandles.lookup(), "", callSiteType16()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(44, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.resolve()).getTarget().invokeExact(key, expected);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for matchesKey, recorded in slot 45.
    */
   private static MethodHandle bootstrapHandle18() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(45);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(45, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(45, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(45, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (String, Object)boolean.
    */
   private static MethodType callSiteType16() {
      Class[] parameters = new Class[]{String.class, Object.class};
      return MethodType.methodType(Boolean.TYPE, parameters);
   }

   /**
    * (String, String, int)String[] call site in slot 46. The limit stays a primitive int to match
    * Integer.TYPE in the call-site type.
    */
   private static String[] splitLine(String line, String separator, int limit) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(46);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(46, CallSiteLinkage.bootstrapCallSite(bootstrapHandle19(), MethodHandles.lookup(), "", callSiteType17()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(46, null, error);
         }
      }

      try {
         return (String[])((CallSite)linked.resolve()).getTarget().invokeExact(line, separator, limit);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for splitLine, recorded in slot 47.
    */
   private static MethodHandle bootstrapHandle19() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(47);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(47, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(47, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(47, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (String, String, int)String[].
    */
   private static MethodType callSiteType17() {
      Class[] parameters = new Class[]{String.class, String.class, Integer.TYPE};
      return MethodType.methodType(String[].class, parameters);
   }

   /**
    * (String)String call site in slot 48. It reuses callSiteType1 from decodeKeyStorePath but has
    * its own bootstrap handle in slot 49.
    */
   private static String trimLine(String line) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(48);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(48, CallSiteLinkage.bootstrapCallSite(bootstrapHandle20(), MethodHandles.lookup(), "", callSiteType1()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(48, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.resolve()).getTarget().invokeExact(line);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Bootstrap handle for trimLine, recorded in slot 49.
    */
   private static MethodHandle bootstrapHandle20() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(49);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(49, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(49, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(49, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * Last of the four call sites on bootstrapHandle1, in slot 50. It turns the matched value into
    * the char[] that readPassword returns.
    */
   private static char[] toCharsFromLine(String text) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(50);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(50, CallSiteLinkage.bootstrapCallSite(bootstrapHandle1(), MethodHandles.lookup(), "", callSiteType2()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(50, null, error);
         }
      }

      try {
         return (char[])((CallSite)linked.resolve()).getTarget().invokeExact(text);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * (BufferedReader)void call site in slot 51. Its bootstrap handle, in slot 52, is shared with
    * the sites in slots 54, 56 and 58.
    */
   private static void closeReaderOnError(BufferedReader reader) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(51);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(51, CallSiteLinkage.bootstrapCallSite(bootstrapHandle21(), MethodHandles.lookup(), "", callSiteType18()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(51, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(reader);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Handle in slot 52, shared by the four BufferedReader close sites.
    */
   private static MethodHandle bootstrapHandle21() {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(52);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(52, MethodHandles.lookup().findStatic(d.class, "", callSiteType0()), null);
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.remember(52, null, CallSiteLinkage.toLinkageError(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(52, null, error);
         }
      }

      return (MethodHandle)linked.resolve();
   }

   /**
    * (BufferedReader)void.
    */
   private static MethodType callSiteType18() {
      Class[] parameters = new Class[]{BufferedReader.class};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   /**
    * Call site in slot 53, for readPassword's non-IOException failure path.
    */
   private static void closeInputOnReadError(FileInputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(53);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(53, CallSiteLinkage.bootstrapCallSite(bootstrapHandle5(), MethodHandles.lookup(), "", callSiteType6()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(53, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Call site in slot 54, for the reader when no line matched.
    */
   private static void closeReaderOnNoMatch(BufferedReader reader) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(54);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(54, CallSiteLinkage.bootstrapCallSite(bootstrapHandle21(), MethodHandles.lookup(), "", callSiteType18()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(54, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(reader);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Call site in slot 55, for the stream when no line matched.
    */
   private static void closeInputOnNoMatch(FileInputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(55);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(55, CallSiteLinkage.bootstrapCallSite(bootstrapHandle5(), MethodHandles.lookup(), "", callSiteType6()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(55, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Call site in slot 56, for the reader after a match.
    */
   private static void closeReaderOnMatch(BufferedReader reader) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(56);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(56, CallSiteLinkage.bootstrapCallSite(bootstrapHandle21(), MethodHandles.lookup(), "", callSiteType18()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(56, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(reader);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Call site in slot 57, for the stream after a match.
    */
   private static void closeInputOnMatch(FileInputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(57);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(57, CallSiteLinkage.bootstrapCallSite(bootstrapHandle5(), MethodHandles.lookup(), "", callSiteType6()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(57, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Call site in slot 58, for the reader after an IOException.
    */
   private static void closeReaderQuietly(BufferedReader reader) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(58);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(58, CallSiteLinkage.bootstrapCallSite(bootstrapHandle21(), MethodHandles.lookup(), "", callSiteType18()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(58, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(reader);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   /**
    * Call site in slot 59, the highest index that the 60-entry slot table provides.
    */
   private static void closeInputQuietly(FileInputStream stream) {
      CallSiteLinkage linked = CallSiteLinkage.slotOf(59);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.remember(59, CallSiteLinkage.bootstrapCallSite(bootstrapHandle5(), MethodHandles.lookup(), "", callSiteType6()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.remember(59, null, error);
         }
      }

      try {
         ((CallSite)linked.resolve()).getTarget().invokeExact(stream);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.rethrow(thrown);
      }
   }

   // Links each call site once and keeps either the result or the linkage error.
   private static final class CallSiteLinkage {
      /**
       * Indices 0 to 59 are each used by exactly one wrapper or handle method. A new index must
       * stay below 60, or AtomicReferenceArray throws IndexOutOfBoundsException.
       */
      private static final AtomicReferenceArray<CallSiteLinkage> slots = new AtomicReferenceArray<>(60);
      /**
       * Holds a CallSite for call-site slots or a MethodHandle for bootstrap-handle slots, and
       * null when error is set.
       */
      private final Object value;
      /**
       * Non-null marks a failed linkage; resolve throws it on every call.
       */
      private final LinkageError error;

      private CallSiteLinkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * null means no linking has been attempted for this slot yet.
       */
      private static CallSiteLinkage slotOf(int slot) {
         return slots.get(slot);
      }

      /**
       * compareAndSet only succeeds while the slot is empty, so the first record stored wins. The
       * following get returns whatever is stored, which may be another thread's record rather than
       * the one built here.
       */
      private static CallSiteLinkage remember(int slot, Object value, LinkageError error) {
         slots.compareAndSet(slot, null, new CallSiteLinkage(value, error));
         return slots.get(slot);
      }

      /**
       * The same stored LinkageError instance is thrown on every call, so a failed slot never
       * retries.
       */
      private Object resolve() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * arguments are the lookup, name and requested type, spread by invokeWithArguments onto the
       * bootstrap method's parameters. The result must be a CallSite whose target type equals
       * arguments[2]. For example, a target typed (String)Object for a requested (String)String
       * throws WrongMethodTypeException; that is not an Error, so it is wrapped in
       * BootstrapMethodError.
       */
      static Object bootstrapCallSite(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            // Any other throwable becomes a BootstrapMethodError, itself a LinkageError, so the
            // wrappers record it.
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Accepts only bootstrap handles with at least two parameters and a Lookup first; any other
       * handle gets a BootstrapMethodError with no cause. The bootstrap result then passes through
       * an identity handle for the class in arguments[2], which converts it to that class, so a
       * value of the wrong type fails with ClassCastException, wrapped in BootstrapMethodError.
       */
      static Object bootstrapConstant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() >= 2
                  && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Converts reflective lookup failures into LinkageErrors so they can be recorded. A cause
       * that is already a LinkageError is returned as it is. Otherwise, NoSuchMethodException with
       * no cause becomes a NoSuchMethodError with the same message and the exception itself as
       * cause. ClassNotFoundException matches none of the three checks and becomes
       * IncompatibleClassChangeError.
       */
      private static LinkageError toLinkageError(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
               error = new IllegalAccessError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(thrown.getMessage());
            }

            // initCause works here because each path builds a fresh error without a cause, so it
            // is set exactly once.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
         }
      }

      // Rethrows any throwable without having to declare it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         // T is inferred as RuntimeException at each call, so callers declare nothing, and the
         // cast is erased at run time, so the original throwable is thrown as it is. The
         // RuntimeException return type is never produced; it lets callers write throw in front of
         // the call.
         throw (T)thrown;
      }
   }
}
