/*
 * Stand-in for Kura's CertificatesService interface (Kura is the host and no registry serves it):
 * the members that this project's classes implement.
 */
package org.eclipse.kura.certificate;

import java.security.cert.Certificate;
import java.util.Enumeration;

import org.eclipse.kura.KuraException;
import org.eclipse.kura.message.KuraPayload;
import org.eclipse.kura.message.KuraTopic;

public interface CertificatesService {

    Certificate returnCertificate(String alias) throws KuraException;

    void storeCertificate(Certificate certificate, String alias) throws KuraException;

    Enumeration<String> listBundleCertificatesAliases();

    Enumeration<String> listDMCertificatesAliases();

    Enumeration<String> listSSLCertificatesAliases();

    Enumeration<String> listCACertificatesAliases();

    void removeCertificate(String alias) throws KuraException;

    boolean verifySignature(KuraTopic kuraTopic, KuraPayload kuraPayload);
}
