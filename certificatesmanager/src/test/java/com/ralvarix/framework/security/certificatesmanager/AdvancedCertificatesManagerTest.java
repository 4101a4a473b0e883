/*
 * Tests an AdvancedCertificatesManager through two entry points: its control-message handler and
 * its certificates-service methods. Before each test, activate writes an empty key store to the
 * file named by the trust-repositories property, protected by a fixed password. It then registers
 * that password with a host crypto service, wires the crypto service and an SSL manager service
 * into the manager, and activates it. After each test the manager is deactivated. Requests are
 * payloads on topics under one prefix. Revoke bodies are Java-serialized lists of serial strings,
 * and signatures come from an RSA key among the test resources.
 */
package com.ralvarix.framework.security.certificatesmanager;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import org.eclipse.kura.KuraException;
import org.eclipse.kura.crypto.HostCryptoService;
import org.eclipse.kura.message.KuraRequestPayload;
import org.eclipse.kura.message.KuraResponsePayload;
import org.eclipse.kura.message.KuraTopic;
import org.eclipse.kura.ssl.HostSslManagerService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AdvancedCertificatesManagerTest {

    /**
     * Read from the same system property that KeyStoreManagement takes its path from, so the file
     * written here is the one the manager loads and saves.
     */
    private static final String KEYSTORE = System.getProperty("org.osgi.framework.trust.repositories");
    private static final char[] PASSWORD = "changeit".toCharArray();
    /**
     * Each request appends its application topic to this prefix; the signature test signs the
     * topic from the application id on, for example "CERT-V1/PUT/certificates/bundle/update".
     */
    private static final String TOPIC = "$EDC/acme/gw1/CERT-V1/";

    private AdvancedCertificatesManager manager;
    private HostCryptoService crypto;

    @BeforeEach
    void activate() throws Exception {
        KeyStore empty = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null input initializes an empty store; without it, the store call below
        // throws a KeyStoreException for an uninitialized key store.
        empty.load(null, null);
        // The file is overwritten before every test, so no alias stored by one test is seen by the
        // next.
        try (FileOutputStream out = new FileOutputStream(KEYSTORE)) {
            empty.store(out, PASSWORD);
        }
        crypto = new HostCryptoService();
        // The password is registered under the key store path as its alias.
        crypto.setKeyStorePassword(KEYSTORE, PASSWORD);
        manager = new AdvancedCertificatesManager();
        manager.setCryptoService(crypto);
        manager.setSslManagerService(new HostSslManagerService(KEYSTORE, crypto));
        // Activated with a null context.
        manager.activate(null);
    }

    @AfterEach
    void deactivate() {
        manager.deactivate(null);
    }

    private static byte[] resource(String name) throws Exception {
        // If the resource is missing, getResourceAsStream returns null and readAllBytes fails with
        // a NullPointerException.
        try (InputStream in = AdvancedCertificatesManagerTest.class.getResourceAsStream("/" + name)) {
            return in.readAllBytes();
        }
    }

    private static List<X509Certificate> chain() throws Exception {
        List<X509Certificate> chain = new ArrayList<>();
        // Parses every PEM certificate in the file in order; the assertions rely on index 0 being
        // the leaf with serial 1001 and index 1 the CA with serial 7.
        for (Certificate c : CertificateFactory.getInstance("X.509")
                .generateCertificates(new java.io.ByteArrayInputStream(resource("chain.pem")))) {
            chain.add((X509Certificate) c);
        }
        return chain;
    }

    private KuraResponsePayload request(String appTopic, byte[] body) {
        KuraRequestPayload payload = new KuraRequestPayload();
        payload.setBody(body);
        // The topic's last parts pick the resource, the certificate type and the action, such as
        // certificates, bundle and update.
        return manager.onControlMessageArrived(new KuraTopic(TOPIC + appTopic), payload);
    }

    private static List<String> list(Enumeration<String> aliases) {
        return Collections.list(aliases);
    }

    /**
     * The manager accepts a serialized List of serial strings; the refusal test shows that an
     * array or a map with the same content gets an error response.
     */
    private static byte[] serials(List<String> serials) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(serials);
        }
        return bytes.toByteArray();
    }

    private static byte[] sign(String semanticTopic, byte[] body) throws Exception {
        // Strips the PEM armor lines and all whitespace, leaving the Base64 text of a PKCS#8 key.
        String pem = new String(resource("leaf-key.pem")).replaceAll("-----[A-Z ]+-----|\\s", "");
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        // The topic bytes are fed first and the body second; a verifier must feed the same bytes
        // in the same order, or the check fails.
        signature.update(semanticTopic.getBytes());
        signature.update(body);
        return signature.sign();
    }

    @Test
    void updateStoresLeafUnderItsTypeAndTheRestAsCa() throws Exception {
        KuraResponsePayload response = request("PUT/certificates/bundle/update", resource("chain.pem"));
        assertEquals(KuraResponsePayload.RESPONSE_CODE_OK, response.getResponseCode());
        assertEquals(List.of("bundle-1001"), list(manager.listBundleCertificatesAliases()));
        assertEquals(List.of("ca-7"), list(manager.listCACertificatesAliases()));
        assertEquals(chain().get(0), manager.returnCertificate("bundle-1001"));

        // Sending the same chain under type dm yields dm-1001, while the SSL list stays empty.
        assertEquals(200, request("PUT/certificates/dm/update", resource("chain.pem")).getResponseCode());
        assertEquals(List.of("dm-1001"), list(manager.listDMCertificatesAliases()));
        assertTrue(list(manager.listSSLCertificatesAliases()).isEmpty());
    }

    @Test
    void sslUpdateAndRevokeReachTheSslManagerService() throws Exception {
        // For type ssl, the leaf appears under ssl-1001 in the manager's own listing, and the CA
        // is stored as ca-7 just as for the other types.
        assertEquals(200, request("PUT/certificates/ssl/update", resource("chain.pem")).getResponseCode());
        assertEquals(List.of("ssl-1001"), list(manager.listSSLCertificatesAliases()));
        assertEquals(chain().get(0), manager.returnCertificate("ssl-1001"));
        assertEquals(List.of("ca-7"), list(manager.listCACertificatesAliases()));

        // Revoking 1001 under type ssl removes only the leaf; ca-7 remains.
        assertEquals(200, request("PUT/certificates/ssl/revoke", serials(new ArrayList<>(List.of("1001")))).getResponseCode());
        assertTrue(list(manager.listSSLCertificatesAliases()).isEmpty());
        assertEquals(List.of("ca-7"), list(manager.listCACertificatesAliases()));
    }

    @Test
    void revokeRemovesTheListedSerials() throws Exception {
        request("PUT/certificates/bundle/update", resource("chain.pem"));
        KuraResponsePayload response = request("PUT/certificates/bundle/revoke", serials(new ArrayList<>(List.of("1001"))));
        assertEquals(200, response.getResponseCode());
        assertTrue(list(manager.listBundleCertificatesAliases()).isEmpty());
        assertEquals(List.of("ca-7"), list(manager.listCACertificatesAliases()));

        // Revoking 7 under type bundle removes ca-7, so a revoke also matches CA aliases by
        // serial, not only aliases of the requested type.
        response = request("PUT/certificates/bundle/revoke", serials(Arrays.asList("7")));
        assertEquals(200, response.getResponseCode());
        assertTrue(list(manager.listCACertificatesAliases()).isEmpty());
    }

    @Test
    void revokeRemovesOnlyTheRequestedTypeOrCaWithTheWholeSerial() throws Exception {
        request("PUT/certificates/dm/update", resource("chain.pem"));
        // "01" does not remove dm-1001, so a serial must match whole and not as a suffix; the
        // request still answers 200 even though nothing is removed.
        assertEquals(200, request("PUT/certificates/dm/revoke", serials(new ArrayList<>(List.of("01")))).getResponseCode());
        // A bundle revoke leaves dm-1001 alone even though the serial matches.
        assertEquals(200, request("PUT/certificates/bundle/revoke", serials(new ArrayList<>(List.of("1001")))).getResponseCode());
        assertEquals(List.of("dm-1001"), list(manager.listDMCertificatesAliases()));

        assertEquals(200, request("PUT/certificates/dm/revoke", serials(new ArrayList<>(List.of("1001")))).getResponseCode());
        assertTrue(list(manager.listDMCertificatesAliases()).isEmpty());
    }

    @Test
    void revokeRefusesAnObjectThatIsNoSerialsList() throws Exception {
        request("PUT/certificates/bundle/update", resource("chain.pem"));
        ByteArrayOutputStream array = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(array)) {
            // A String array holds the same serial but is not a list; the response is an error and
            // bundle-1001 stays stored.
            out.writeObject(new String[] { "1001" });
        }
        KuraResponsePayload arrayResponse = request("PUT/certificates/bundle/revoke", array.toByteArray());
        assertEquals(KuraResponsePayload.RESPONSE_CODE_ERROR, arrayResponse.getResponseCode());
        assertEquals("Error reading certificates serials from Input stream.", arrayResponse.getExceptionMessage());
        assertEquals(List.of("bundle-1001"), list(manager.listBundleCertificatesAliases()));


        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // An empty map is refused with the same message, so the check is on the object's type,
            // not only its content.
            out.writeObject(new HashMap<String, String>());
        }
        KuraResponsePayload response = request("PUT/certificates/bundle/revoke", bytes.toByteArray());
        assertEquals(KuraResponsePayload.RESPONSE_CODE_ERROR, response.getResponseCode());
        assertEquals("Error reading certificates serials from Input stream.", response.getExceptionMessage());
    }

    @Test
    void badRequestsAnswerWithTheirCodes() throws Exception {
        // Codes are checked in this order: a topic without type and action gets NOT_FOUND, a
        // resource other than certificates gets NOT_FOUND with "Bad request topic.", and an
        // unknown action gets BAD_REQUEST.
        assertEquals(KuraResponsePayload.RESPONSE_CODE_NOT_FOUND, request("GET/certificates", null).getResponseCode());

        KuraResponsePayload response = request("PUT/keys/bundle/update", resource("chain.pem"));
        assertEquals(KuraResponsePayload.RESPONSE_CODE_NOT_FOUND, response.getResponseCode());
        assertEquals("Bad request topic.", response.getExceptionMessage());

        response = request("PUT/certificates/bundle/replace", resource("chain.pem"));
        assertEquals(KuraResponsePayload.RESPONSE_CODE_BAD_REQUEST, response.getResponseCode());
        assertEquals("Bad request code from cloud platform.", response.getExceptionMessage());

        // A body that does not parse as certificates gets an error response and stores nothing.
        response = request("PUT/certificates/bundle/update", "no certificate".getBytes());
        assertEquals(KuraResponsePayload.RESPONSE_CODE_ERROR, response.getResponseCode());
        assertEquals("Certificate generation failed.", response.getExceptionMessage());
        assertTrue(list(manager.listBundleCertificatesAliases()).isEmpty());
    }

    @Test
    void certificatesServiceStoresReturnsAndRemoves() throws Exception {
        List<X509Certificate> chain = chain();
        // Direct stores are sorted into the four lists by the alias prefix alone, whatever the
        // certificate is; the same CA certificate can sit under both ssl-7 and ca-7.
        manager.storeCertificate(chain.get(0), "dm-1001");
        manager.storeCertificate(chain.get(1), "ssl-7");
        manager.storeCertificate(chain.get(1), "ca-7");
        manager.storeCertificate(chain.get(0), "bundle-1001");
        assertEquals(List.of("dm-1001"), list(manager.listDMCertificatesAliases()));
        assertEquals(List.of("ssl-7"), list(manager.listSSLCertificatesAliases()));
        assertEquals(List.of("ca-7"), list(manager.listCACertificatesAliases()));
        assertEquals(List.of("bundle-1001"), list(manager.listBundleCertificatesAliases()));
        assertEquals(chain.get(1), manager.returnCertificate("ssl-7"));

        // Removing ssl-7 leaves ca-7, which holds the same certificate.
        manager.removeCertificate("ssl-7");
        assertNull(manager.returnCertificate("ssl-7"));
        assertTrue(list(manager.listSSLCertificatesAliases()).isEmpty());
        assertNotNull(manager.returnCertificate("ca-7"));

        // After the crypto service's password for the key store is changed, remove fails with a
        // KuraException; the test relies on the manager fetching the password at each call rather
        // than once at activation.
        crypto.setKeyStorePassword(KEYSTORE, "wrong");
        assertThrows(KuraException.class, () -> manager.removeCertificate("ca-7"));
    }

    @Test
    void signatureIsVerifiedWithTheStoredDmCertificate() throws Exception {
        byte[] body = "payload".getBytes();
        KuraTopic topic = new KuraTopic(TOPIC + "PUT/certificates/bundle/update");
        KuraRequestPayload unsigned = new KuraRequestPayload();
        unsigned.setBody(body);
        KuraTopic provisioning = new KuraTopic("$EDC/acme/gw1/PROV-V2/PUT/certificate");
        // With no dm certificate stored, unsigned payloads pass, including one on a PROV-V2 topic.
        assertTrue(manager.verifySignature(topic, unsigned));
        assertTrue(manager.verifySignature(provisioning, unsigned));

        // Once a dm certificate is stored, unsigned payloads fail on both topics.
        manager.storeCertificate(chain().get(0), "dm-1001");
        assertFalse(manager.verifySignature(topic, unsigned));
        assertFalse(manager.verifySignature(provisioning, unsigned));

        KuraRequestPayload signed = new KuraRequestPayload();
        signed.setBody(body);
        // The pkiSerial metric names the stored certificate's serial, and signedMessage carries
        // the signature over the semantic topic and body.
        signed.addMetric("pkiSerial", "1001");
        signed.addMetric("signedMessage", sign("CERT-V1/PUT/certificates/bundle/update", body));
        assertTrue(manager.verifySignature(topic, signed));

        // The second addMetric replaces the signature with one over a different topic, which no
        // longer matches the request's topic, so verification fails.
        signed.addMetric("signedMessage", sign("CERT-V1/PUT/certificates/dm/update", body));
        assertFalse(manager.verifySignature(topic, signed));
    }
}
