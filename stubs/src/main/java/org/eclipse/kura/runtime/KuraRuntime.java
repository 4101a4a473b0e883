/*
 * The start: plays Kura's runtime (the host) for one run. It creates the component class named on the
 * command line as declarative services would, hands it the stand-in services, activates it with a
 * ComponentContext, exercises it, and deactivates it.
 *
 * Usage: KuraRuntime COMPONENT_CLASS ARG...
 *   a Cloudlet and CertificatesService: each ARG is a request TOPIC[,BODY_FILE[,PKI_SERIAL[,SIGNATURE_FILE]]]
 *   a CryptoService: ARG is the text its members are called on
 * Settings: -Dorg.osgi.framework.trust.repositories=KEYSTORE_FILE -Dkura.keystore.password=PASSWORD
 */
package org.eclipse.kura.runtime;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.kura.certificate.CertificatesService;
import org.eclipse.kura.cloud.Cloudlet;
import org.eclipse.kura.crypto.CryptoService;
import org.eclipse.kura.crypto.HostCryptoService;
import org.eclipse.kura.message.KuraRequestPayload;
import org.eclipse.kura.message.KuraResponsePayload;
import org.eclipse.kura.message.KuraTopic;
import org.eclipse.kura.security.SecurityService;
import org.eclipse.kura.ssl.HostSslManagerService;
import org.eclipse.kura.ssl.SslManagerService;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.service.component.ComponentContext;

public final class KuraRuntime {

    public static final String TRUST_REPOSITORIES = "org.osgi.framework.trust.repositories";
    public static final String KEYSTORE_PASSWORD = "kura.keystore.password";

    private interface Call {
        Object run() throws Exception;
    }

    private KuraRuntime() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: KuraRuntime COMPONENT_CLASS ARG...");
            System.exit(2);
        }
        HostCryptoService cryptoService = new HostCryptoService();
        String keyStore = System.getProperty(TRUST_REPOSITORIES);
        String password = System.getProperty(KEYSTORE_PASSWORD);
        if (keyStore != null && password != null) {
            cryptoService.setKeyStorePassword(keyStore, password.toCharArray());
        }

        Object component;
        try {
            component = Class.forName(args[0]).getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            System.out.println("create " + args[0] + ": error " + e);
            for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
                System.out.println("  caused by " + cause);
            }
            System.exit(1);
            return;
        }
        bind(component, cryptoService, new HostSslManagerService(keyStore, cryptoService));
        ComponentContext context = componentContext(component.getClass());
        lifecycle(component, "activate", context);

        String[] rest = Arrays.copyOfRange(args, 1, args.length);
        if (component instanceof CertificatesService && component instanceof Cloudlet) {
            deliver((CertificatesService) component, (Cloudlet) component, rest);
        } else if (component instanceof CryptoService) {
            exercise((CryptoService) component, rest.length > 0 ? rest[0] : "");
        }

        lifecycle(component, "deactivate", context);
    }

    // declarative services: each set...Service method is given the stand-in service of its type
    private static void bind(Object component, CryptoService cryptoService, SslManagerService sslManagerService)
            throws Exception {
        // getMethods yields only public methods, so a protected or private setter is never bound,
        // although Declarative Services also calls non-public bind methods named in the component
        // description.
        for (Method method : component.getClass().getMethods()) {
            if (!method.getName().startsWith("set") || !method.getName().endsWith("Service")
                    || method.getParameterTypes().length != 1) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[0];
            if (type == CryptoService.class) {
                method.invoke(component, cryptoService);
            } else if (type == SslManagerService.class) {
                method.invoke(component, sslManagerService);
            }
        }
    }

    private static void lifecycle(Object component, String name, ComponentContext context) throws Exception {
        for (Class<?> type = component.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name, ComponentContext.class);
                method.setAccessible(true);
                method.invoke(component, context);
                return;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (InvocationTargetException e) {
                // A throwing activate is only printed, and main still exercises and deactivates
                // the component, whereas Declarative Services would leave it unactivated and not
                // call its deactivate.
                System.out.println(name + ": error " + e.getCause());
                return;
            }
        }
    }

    // the component context of a bundle installed from the component's code source; this run has
    // no service registry, so no service (such as ConditionalPermissionAdmin) is found
    private static ComponentContext componentContext(Class<?> componentClass) {
        String location = String.valueOf(componentClass.getProtectionDomain().getCodeSource().getLocation());
        Bundle bundle = proxy(Bundle.class, (p, m, a) -> {
            switch (m.getName()) {
            case "getLocation":
                return location;
            case "stop":
                // Stopping only prints the location; an OSGi framework would stop the bundle and
                // so dispose of its components.
                System.out.println("bundle stopped: " + location);
                return null;
            // Each Bundle, BundleContext or ComponentContext method not matched in these handlers
            // throws UnsupportedOperationException, where a framework would serve it.
            default:
                throw new UnsupportedOperationException("Bundle." + m.getName());
            }
        });
        BundleContext bundleContext = proxy(BundleContext.class, (p, m, a) -> {
            switch (m.getName()) {
            case "getBundle":
                return bundle;
            case "getProperty":
                return System.getProperty((String) a[0]);
            case "getServiceReference":
                return null;
            default:
                throw new UnsupportedOperationException("BundleContext." + m.getName());
            }
        });
        return proxy(ComponentContext.class, (p, m, a) -> {
            switch (m.getName()) {
            case "getBundleContext":
                return bundleContext;
            case "getProperties":
                // Always empty, whereas Declarative Services gives every component context at
                // least component.name and component.id.
                return new Hashtable<String, Object>();
            default:
                throw new UnsupportedOperationException("ComponentContext." + m.getName());
            }
        });
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode")
                        ? System.identityHashCode(p) : type.getSimpleName();
            }
            return handler.invoke(p, m, a);
        }));
    }

    // the host's cloud service: verify each control message, then deliver it to the cloudlet
    private static void deliver(CertificatesService certificates, Cloudlet cloudlet, String[] requests)
            throws Exception {
        for (String request : requests) {
            String[] fields = request.split(",", -1);
            KuraTopic topic = new KuraTopic(fields[0]);
            KuraRequestPayload payload = new KuraRequestPayload();
            if (fields.length > 1 && !fields[1].isEmpty()) {
                payload.setBody(Files.readAllBytes(Paths.get(fields[1])));
            }
            if (fields.length > 2 && !fields[2].isEmpty()) {
                payload.addMetric("pkiSerial", fields[2]);
            }
            if (fields.length > 3 && !fields[3].isEmpty()) {
                payload.addMetric("signedMessage", Files.readAllBytes(Paths.get(fields[3])));
            }
            boolean accepted = certificates.verifySignature(topic, payload);
            System.out.println("request " + fields[0] + ": " + (accepted ? "accepted" : "refused"));
            if (!accepted) {
                continue;
            }
            KuraResponsePayload response = cloudlet.onControlMessageArrived(topic, payload);
            if (response == null) {
                System.out.println("  no cloudlet for application id " + topic.getApplicationId());
            } else {
                System.out.println("  response code: " + response.getResponseCode());
                System.out.println("  exception message: " + response.getExceptionMessage());
            }
        }
        print("bundle aliases", certificates::listBundleCertificatesAliases);
        print("dm aliases", certificates::listDMCertificatesAliases);
        print("ssl aliases", certificates::listSSLCertificatesAliases);
        print("ca aliases", certificates::listCACertificatesAliases);
    }

    private static void exercise(CryptoService crypto, String text) {
        Object encrypted = print("encryptAes", () -> crypto.encryptAes(text.toCharArray()));
        print("decryptAes", () -> crypto.decryptAes((char[]) encrypted));
        print("sha1Hash", () -> crypto.sha1Hash(text));
        Object encoded = print("encodeBase64", () -> crypto.encodeBase64(text));
        print("decodeBase64", () -> crypto.decodeBase64((String) encoded));
        print("setKeyStorePassword", () -> {
            crypto.setKeyStorePassword("kura-runtime", text.toCharArray());
            return "done";
        });
        print("getKeyStorePassword", () -> crypto.getKeyStorePassword("kura-runtime"));
        print("isFrameworkSecure", crypto::isFrameworkSecure);
        if (crypto instanceof SecurityService) {
            SecurityService security = (SecurityService) crypto;
            print("isDebugEnabled", security::isDebugEnabled);
            print("reloadSecurityPolicyFingerprint", () -> {
                security.reloadSecurityPolicyFingerprint();
                return "done";
            });
            print("reloadCommandLineFingerprint", () -> {
                security.reloadCommandLineFingerprint();
                return "done";
            });
        }
    }

    private static Object print(String name, Call call) {
        try {
            Object result = call.run();
            System.out.println(name + ": " + text(result));
            return result;
        } catch (Throwable e) {
            System.out.println(name + ": error " + e);
            return null;
        }
    }

    private static String text(Object value) {
        if (value instanceof char[]) {
            return new String((char[]) value);
        }
        if (value instanceof Enumeration) {
            return Collections.list((Enumeration<?>) value).toString();
        }
        return String.valueOf(value);
    }
}
