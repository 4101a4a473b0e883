/*
 * A Kura cloudlet that installs and revokes certificates on request from the cloud, and also
 * serves as the CertificatesService for alias lookup and message signature checks. PUT requests on
 * certificates/<bundle|dm|ssl>/<update|revoke> are routed by doPut. SSL leaf certificates go
 * through SslManagerService. Every other entry goes through storeCertificate/removeCertificate,
 * which load the keystore with the password CryptoService returns for DEFAULT_KEYSTORE, change one
 * entry and save it. Aliases are built as type-serial, and chain certificates as ca-serial; the
 * list, revoke and signature code all depend on that naming.
 */
package com.ralvarix.framework.security.certificatesmanager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.kura.KuraException;
import org.eclipse.kura.certificate.CertificatesService;
import org.eclipse.kura.cloud.Cloudlet;
import org.eclipse.kura.cloud.CloudletTopic;
import org.eclipse.kura.crypto.CryptoService;
import org.eclipse.kura.message.KuraPayload;
import org.eclipse.kura.message.KuraRequestPayload;
import org.eclipse.kura.message.KuraResponsePayload;
import org.eclipse.kura.message.KuraTopic;
import org.eclipse.kura.ssl.SslManagerService;
import org.osgi.service.component.ComponentContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AdvancedCertificatesManager extends Cloudlet implements CertificatesService {
	
	private final static Logger s_logger = LoggerFactory.getLogger(AdvancedCertificatesManager.class);
	/**
	 * Read once when the class loads and used only as the key for the keystore password lookup; it
	 * is null if the property is not set.
	 */
	private static final String DEFAULT_KEYSTORE = System.getProperty("org.osgi.framework.trust.repositories");
	
	/**
	 * Topic resource names matched by doPut; the type names also serve as alias prefixes, joined
	 * to the serial with "-".
	 */
	private static final String RESOURCE_CERTIFICATES = "certificates";
	private static final String RESOURCE_CERTIFICATE_SSL = "ssl";
	private static final String RESOURCE_CERTIFICATE_DM = "dm";
	private static final String RESOURCE_CERTIFICATE_BUNDLE = "bundle";
	private static final String RESOURCE_CERTIFICATES_UPDATE = "update";
	private static final String RESOURCE_CERTIFICATES_REVOKE = "revoke";
	private static final String RESOURCE_CERTIFICATE_CA = "ca";
	
	/**
	 * Payload metric naming the serial of the dm certificate that signed a message;
	 * SIGNATURE_METRIC carries the signature bytes.
	 */
	private static final String CERT_SERIAL = "pkiSerial";
	private static final String SIGNATURE_METRIC = "signedMessage";
	
	// classes accepted when reading the list of certificate serials of a revoke request
	private static final Set<String> REVOKE_LIST_CLASSES = new HashSet<String>(Arrays.asList(
			"java.lang.String",
			"[Ljava.lang.String;",
			"[Ljava.lang.Object;",
			"java.util.ArrayList",
			"java.util.LinkedList",
			"java.util.Vector",
			"java.util.Arrays$ArrayList",
			"java.util.Collections$EmptyList",
			"java.util.Collections$SingletonList",
			"java.util.Collections$UnmodifiableCollection",
			"java.util.Collections$UnmodifiableList",
			"java.util.Collections$UnmodifiableRandomAccessList",
			"java.util.Collections$SynchronizedCollection",
			"java.util.Collections$SynchronizedList",
			"java.util.Collections$SynchronizedRandomAccessList"));
	
	/**
	 * Passed to the Cloudlet constructor, so this cloudlet handles requests addressed to this
	 * application id.
	 */
	public final static String APP_ID = "CERT-V1";
	/**
	 * Stored by activate so that deactivate can hand the same context back to the superclass.
	 */
	private ComponentContext compCtx;
	
	/**
	 * Both services are bound and unbound by the component runtime and are null while unbound;
	 * every keystore operation here dereferences m_cryptoService inside a try block.
	 */
	private SslManagerService m_sslManagerService;
	private CryptoService m_cryptoService;
	
	public AdvancedCertificatesManager() {
		super(APP_ID);
	}
	
	public void setSslManagerService(SslManagerService sslManagerService){
		this.m_sslManagerService = sslManagerService;
	}
	
	public void unsetSslManagerService(SslManagerService sslManagerService){
		this.m_sslManagerService = null;
	}
	
	public void setCryptoService(CryptoService cryptoService)
    {
        m_cryptoService = cryptoService;
    }
	
    public void unsetCryptoService(CryptoService cryptoService)
    {
        m_cryptoService = null;
    }
	
	/**
	 * Logs first, then activates the Cloudlet, then keeps the context for deactivate.
	 */
	@Override
	protected void activate(ComponentContext componentContext) {
		s_logger.info("Bundle " + APP_ID + " has started!");
		
        super.activate(componentContext);
        
        // save the context for future use
        this.compCtx = componentContext;
	}
	
	@Override
    protected void deactivate(ComponentContext componentContext) {	
		s_logger.info("Bundle " + APP_ID + " is deactivating!");
		// The superclass deactivation is skipped when getCloudApplicationClient() returns null.
		if (getCloudApplicationClient() != null) {
        	super.deactivate(this.compCtx);
        }
	}
	
	@Override
	protected void doGet(CloudletTopic reqTopic, KuraRequestPayload reqPayload, KuraResponsePayload respPayload)	throws KuraException {
		s_logger.info("Default GET handler");
		respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_NOT_FOUND);
	}
	
	/**
	 * Handles PUT requests by topic: certificates/<type>/update installs the certificates in the
	 * body, and certificates/<type>/revoke deletes the entries for a serialized list of serials.
	 * The response code reports the outcome instead of an exception.
	 */
	@Override
	protected void doPut(CloudletTopic reqTopic, KuraRequestPayload reqPayload, KuraResponsePayload respPayload) throws KuraException {
		s_logger.info("Default PUT handler");
		String[] resources = reqTopic.getResources();

		// An absent or empty resource array gives BAD_REQUEST. A wrong length or unknown first or
		// second segment falls to the final else and gives NOT_FOUND; for example,
		// certificates/ca/update is rejected because ca is not an accepted type.
		if (resources == null || resources.length == 0) {
			s_logger.error("Bad request topic: {}", reqTopic.toString());
        	s_logger.error("Expected one resource but found {}", resources != null ? resources.length : "none");

			respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_BAD_REQUEST);
        	return;
    	}
		
		boolean validRequest = resources.length == 3 && 
							   resources[0].equals(RESOURCE_CERTIFICATES) &&
		 					   (resources[1].equals(RESOURCE_CERTIFICATE_BUNDLE) || 
							   resources[1].equals(RESOURCE_CERTIFICATE_DM) ||
							   resources[1].equals(RESOURCE_CERTIFICATE_SSL));  

		if (validRequest) {
			
			String certificateType = resources[1];
			s_logger.info("valid certificate request");
			
			if (resources[2].equals(RESOURCE_CERTIFICATES_UPDATE)) {
				
				// get new certificates
				s_logger.info("certificate update request");
				byte[] payloadBody = reqPayload.getBody();
				
				try {
					// certificate generation
					CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
					// The body may hold several certificates; the first is treated as the leaf and
					// the rest as its chain. If the body holds no certificate, reading element 0
					// throws, and the generic catch reports it as a storage failure.
					Collection<? extends Certificate> certificates = certFactory.generateCertificates(new ByteArrayInputStream(payloadBody));
					int certNumber = certificates.size();
					
					Object[] certArray = certificates.toArray();
					X509Certificate certificate = (X509Certificate) certArray[0];
					String certificateSerial = certificate.getSerialNumber().toString();
					// Example: type dm with serial 4660 gives alias "dm-4660", which is the alias
					// verifySignature looks up when pkiSerial is "4660".
					String certificateAlias = certificateType+"-"+certificateSerial;
					
					// certificate addition to specific keystore
					if (resources[1].equals(RESOURCE_CERTIFICATE_SSL)) {
						m_sslManagerService.installTrustCertificate(certificateAlias, certificate);
					} else {
						storeCertificate(certificate, certificateAlias);
					}
					
					// insert CA certificates
					for (int i = 1; i < certNumber; i++) {
						certificate = (X509Certificate) certArray[i];
						certificateSerial = certificate.getSerialNumber().toString();
						storeCertificate(certificate, RESOURCE_CERTIFICATE_CA+"-"+certificateSerial);
					}
					
					respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_OK);
					return;
					
				} catch (CertificateException e) {
					respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_ERROR);
					respPayload.setException(e);
					respPayload.setExceptionMessage("Certificate generation failed.");
					return;
				} catch (Exception e) {
					respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_ERROR);
					respPayload.setException(e);
					respPayload.setExceptionMessage("Certificate storage in keystore failed.");
					return;
				}
				
			} else if (resources[2].equals(RESOURCE_CERTIFICATES_REVOKE)) {
				s_logger.info("valid certificate revoke");
				
				byte[] payloadBody = reqPayload.getBody();		
				
				ByteArrayInputStream bInput = new ByteArrayInputStream(payloadBody);
				ObjectInput in = null;
				try {
					in = new ObjectInputStream(bInput) {
						@Override
						protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
							if (!REVOKE_LIST_CLASSES.contains(desc.getName())) {
								throw new InvalidClassException(desc.getName(), "Unexpected class in certificates serials list");
							}
							return super.resolveClass(desc);
						}

						@Override
						protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
							throw new InvalidClassException("Unexpected proxy class in certificates serials list");
						}
					};
					Object o = in.readObject();
					List<String> certificates=null;
					// Arrays and strings pass the class filter but are rejected here; only a List
					// is accepted, and its elements are treated as serial strings.
					if(o instanceof List) {
						certificates  = (List<String>) o;
					} else {
						throw new InvalidObjectException("The certificates serials are not a list");
					}
					for (int i=0; i<certificates.size(); i++) {
						String certificateID= new String(certificates.get(i));
						
						s_logger.info("certificate ID: {}", certificateID);
						
						// The aliases are re-read for each serial, because a removal made for an
						// earlier serial has already changed the keystore.
						Enumeration<String> storedAliases = listStoredCertificatesAliases();
						
						// search for the positive case, in which the alias is the requested certificate type,
						// or ca, followed by the serial number of the certificate.
						while (storedAliases.hasMoreElements()) {
							String storedCertAlias = storedAliases.nextElement();
							if (!storedCertAlias.equals(certificateType+"-"+certificateID) &&
								!storedCertAlias.equals(RESOURCE_CERTIFICATE_CA+"-"+certificateID)) {
								continue;
							}
							
							try {
								// For ssl requests the matched alias, whether ssl- or ca-, is
								// passed to SslManagerService rather than removeCertificate.
								if (resources[1].equals(RESOURCE_CERTIFICATE_SSL)) {
									m_sslManagerService.deleteTrustCertificate(storedCertAlias);
								} else {
									s_logger.info("removing certificate: {}", storedCertAlias);
									removeCertificate(storedCertAlias);
								}
							} catch (Exception e) {
								respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_ERROR);
								respPayload.setException(e);
								respPayload.setExceptionMessage("Certificate removal failed.");
								return;
							}
							
							break;
						}
					}
					
					respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_OK);
					return;
					
				} catch (IOException e) {
					s_logger.error("Error reading Console message");
					respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_ERROR);
					respPayload.setException(e);
					respPayload.setExceptionMessage("Error reading certificates serials from Input stream.");
					return;
				} catch (ClassNotFoundException e) {
					s_logger.error("Error reading Console message");
					respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_ERROR);
					respPayload.setException(e);
					respPayload.setExceptionMessage("Error reading certificates serials from Input stream.");
					return;
				}

			} else {
				// An unknown action in the third segment gives BAD_REQUEST, unlike the NOT_FOUND
				// given for a bad prefix or type.
				s_logger.error("Bad request code");
				respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_BAD_REQUEST);
				respPayload.setExceptionMessage("Bad request code from cloud platform.");
				return;
			}
			
		} else {
			s_logger.error("Bad request topic: {}", reqTopic.toString());
        	s_logger.error("Cannot find resource with name: {}", resources[0]);
			
			respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_NOT_FOUND);
			respPayload.setExceptionMessage("Bad request topic.");
			return;
		}
	}

	@Override
	public Certificate returnCertificate(String alias) throws KuraException {
		//return the Certificate related to the alias
		KeyStore ks = null;
		try {
			char[] keystorePassword = m_cryptoService.getKeyStorePassword(DEFAULT_KEYSTORE);
			ks = KeyStoreManagement.loadKeyStore(keystorePassword);
			
			return  ks.getCertificate(alias);	
		} catch (Exception e) {
			throw KuraException.internalError("Error retrieving the certificate to the keystore");
		}
	}

	@Override
	public void storeCertificate(Certificate certificate, String alias) throws KuraException {
		//add a trusted certificate to the keystore
		KeyStore ks = null;
		try {
			char[] keystorePassword = m_cryptoService.getKeyStorePassword(DEFAULT_KEYSTORE);
			ks = KeyStoreManagement.loadKeyStore(keystorePassword);
			
			ks.setCertificateEntry(alias, certificate);
			KeyStoreManagement.saveKeyStore(ks, keystorePassword);
		} catch (Exception e) {
			throw KuraException.internalError("Error adding the certificate to the keystore");
		}
	}

	@Override
	public Enumeration<String> listBundleCertificatesAliases() {
		// certificates starting with bundle
		Enumeration<String> certificates = listStoredCertificatesAliases();
		List<String> resultCertificates = new ArrayList<String>();
		
		while (certificates.hasMoreElements()) {
		    String alias = certificates.nextElement();
		    if (alias.startsWith(RESOURCE_CERTIFICATE_BUNDLE)) {
		    	resultCertificates.add(alias);
		    }
		}
		if (resultCertificates.size() == 0) {
			return Collections.emptyEnumeration();
		} else {
			return Collections.enumeration(resultCertificates);
		}
	}
	
	@Override
	public Enumeration<String> listDMCertificatesAliases() {
		// certificates starting with dm
		Enumeration<String> certificates = listStoredCertificatesAliases();
		List<String> resultCertificates = new ArrayList<String>();
		
		while (certificates.hasMoreElements()) {
		    String alias = certificates.nextElement();
		    // verifySignature relies on this list to decide whether unsigned or provisioning
		    // messages may still be accepted.
		    if (alias.startsWith(RESOURCE_CERTIFICATE_DM)) {
		    	resultCertificates.add(alias);
		    }
		}
		if (resultCertificates.size() == 0) {
			return Collections.emptyEnumeration();
		} else {
			return Collections.enumeration(resultCertificates);
		}
	}
	
	@Override
	public Enumeration<String> listSSLCertificatesAliases() {
		// certificates starting with ssl
		Enumeration<String> certificates = listStoredCertificatesAliases();
		List<String> resultCertificates = new ArrayList<String>();
		
		while (certificates.hasMoreElements()) {
		    String alias = certificates.nextElement();
		    if (alias.startsWith(RESOURCE_CERTIFICATE_SSL)) {
		    	resultCertificates.add(alias);
		    }
		}
		if (resultCertificates.size() == 0) {
			return Collections.emptyEnumeration();
		} else {
			return Collections.enumeration(resultCertificates);
		}
	}
	
	@Override
	public Enumeration<String> listCACertificatesAliases() {
		// certificates starting with ca
		Enumeration<String> certificates = listStoredCertificatesAliases();
		List<String> resultCertificates = new ArrayList<String>();
		
		while (certificates.hasMoreElements()) {
		    String alias = certificates.nextElement();
		    // Chain certificates stored by doPut under ca-<serial> are the entries this returns.
		    if (alias.startsWith(RESOURCE_CERTIFICATE_CA)) {
		    	resultCertificates.add(alias);
		    }
		}
		if (resultCertificates.size() == 0) {
			return Collections.emptyEnumeration();
		} else {
			return Collections.enumeration(resultCertificates);
		}
	}

	@Override
	public void removeCertificate(String alias) throws KuraException {
		KeyStore ks = null;
		try {
			char[] keystorePassword = m_cryptoService.getKeyStorePassword(DEFAULT_KEYSTORE);
			ks = KeyStoreManagement.loadKeyStore(keystorePassword);
			
			ks.deleteEntry(alias);
			KeyStoreManagement.saveKeyStore(ks, keystorePassword);
		} catch (Exception e) {
			s_logger.error("Impossible to remove the certificate with alias: " + alias);
			throw KuraException.internalError("Error removing the certificate from the keystore");
		}
	}

	@Override
	public boolean verifySignature(KuraTopic kuraTopic, KuraPayload kuraPayload) {
		/*
		 * A provisioning certificate message is accepted without a signature
		 * only while no DM certificate is stored yet.
		 */
		if (kuraTopic.getApplicationId().equals("PROV-V2") && kuraTopic.getApplicationTopic().contains("certificate")) {
			Enumeration<String> aliasDMEnum = listDMCertificatesAliases();
			if (aliasDMEnum == null || !aliasDMEnum.hasMoreElements()) {
				return true;
			}
			return false;
		}
		/*
		 * Check metrics containing the ID of the certificate used to sign the message.
		 * It must exist and must be not empty in order to start the verification.
		 */
		else if (kuraPayload.getMetric(CERT_SERIAL) != null && !((String)kuraPayload.getMetric(CERT_SERIAL)).equals("")) {
			s_logger.debug("Start signature verification");
			
			String certSerial = (String)kuraPayload.getMetric(CERT_SERIAL);
			String signingCertAlias = RESOURCE_CERTIFICATE_DM+"-"+certSerial; 
			
			String applicationId = kuraTopic.getApplicationId();
			String fullTopic = kuraTopic.getFullTopic();
			// The signed text starts at the application id. For example,
			// "$EDC/acct/dev/CERT-V1/PUT/certificates/dm/update" becomes
			// "CERT-V1/PUT/certificates/dm/update". getBytes uses the platform default charset, so
			// the signer must encode the topic the same way.
			String semanticTopic = fullTopic.substring(fullTopic.indexOf(applicationId));
			byte[] topicBytes = semanticTopic.getBytes();
			byte [] messagePayload = kuraPayload.getBody(); 
			byte[] signature = null;
			
			// The signature stays null when the metric is missing or not a byte array;
			// verification then fails, and the private overload returns false.
			if (kuraPayload.getMetric(SIGNATURE_METRIC) instanceof byte[]) {
				signature = (byte[]) kuraPayload.getMetric(SIGNATURE_METRIC);
			}
			return verifySignature(signingCertAlias, topicBytes, messagePayload, signature);
		}
		/*
		 * An unsigned message is accepted only if no DM certificate is stored in the KeyStore.
		 */
		else {
			// This branch is reached only when pkiSerial is null or empty, so the outcome depends
			// on whether any dm alias is stored.
			if ((kuraPayload.getMetric(CERT_SERIAL) == null || ((String)kuraPayload.getMetric(CERT_SERIAL)).equals("")) && 
				!listDMCertificatesAliases().hasMoreElements()) {
				return true;
			}
			s_logger.debug("Error: the message format is not correct");
			return false;
		}
		
	}
	
	/**
	 * Verifies SHA256withRSA over the topic bytes followed by the body, and the body is skipped
	 * when it is null or empty. Any exception, for example a missing certificate or a null
	 * signature, yields false instead of propagating.
	 */
	private boolean verifySignature(String alias, byte[] topic, byte[] body, byte[] signature) {
		boolean result = false;
		try {
			
			Certificate certificate = returnCertificate(alias);
			
			Signature s = Signature.getInstance("SHA256withRSA");
			s.initVerify(certificate);
			
			s.update(topic);
			if (body != null && body.length != 0) {
				s.update(body);
			}
			
			result = s.verify(signature);
			
		} catch (Exception e) {
			return false;
		}
		return result;
	}
	
	/**
	 * Returns the aliases of a freshly loaded keystore, or null if the password lookup or load
	 * fails. Both the list methods and the revoke loop enumerate this result directly.
	 */
	private Enumeration<String> listStoredCertificatesAliases() {
		// return the list of stored certificates
		KeyStore ks = null;
		try {
			char[] keystorePassword = m_cryptoService.getKeyStorePassword(DEFAULT_KEYSTORE);
			ks = KeyStoreManagement.loadKeyStore(keystorePassword);
			return ks.aliases();
		} catch (Exception e) {
			// the keystore could not be read
			return null;
		}
		
	}
}
