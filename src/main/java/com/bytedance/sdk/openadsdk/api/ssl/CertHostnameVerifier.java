/*
 * Checks whether the certificate a TLS peer presents fits the host name it was reached by. verify
 * takes the first peer certificate and passes it to matchCertificate. Hosts that look like IP
 * literals are matched exactly, ignoring case, against iPAddress alternative names; all other
 * hosts go to DNS matching. DNS matching tries every dNSName alternative name, and reads the
 * subject common name only when the certificate has no dNSName at all. A name pattern may hold one
 * leading "*." wildcard that stands for exactly one label.
 */
package com.bytedance.sdk.openadsdk.api.ssl;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class CertHostnameVerifier implements HostnameVerifier {
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();
    private static final Pattern IP_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private boolean matchCertificate(String host, X509Certificate cert) {
        return isIpAddress(host) ? matchSubjectAltName(host, cert) : matchCommonName(host, cert);
    }

    private boolean matchSubjectAltName(String host, X509Certificate cert) {
        // 7 = iPAddress entries of the subject alternative names
        List<String> altNames = getSubjectAltNames(cert, 7);
        int size = altNames.size();
        for (int i = 0; i < size; i++) {
            if (host.equalsIgnoreCase(altNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean matchCommonName(String host, X509Certificate cert) {
        String hostName = host.toLowerCase(Locale.US);
        // 2 = dNSName entries of the subject alternative names
        List<String> altNames = getSubjectAltNames(cert, 2);
        int size = altNames.size();
        // hasDns turns true on the first entry, so it only records that the list was non-empty;
        // the common-name fallback below runs only for certificates without any dNSName.
        boolean hasDns = false;
        for (int i = 0; i < size; i++) {
            hasDns = true;
            if (matchDnsName(hostName, altNames.get(i))) {
                return true;
            }
        }
        if (!hasDns) {
            X500Principal subjectPrincipal = cert.getSubjectX500Principal();
            String commonName = new X500Attributes(subjectPrincipal).getAttribute("cn");
            if (commonName != null) {
                return matchDnsName(hostName, commonName);
            }
        }
        return false;
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // The first peer certificate is the peer's own; an unverified peer makes
            // getPeerCertificates throw SSLPeerUnverifiedException, a subclass of SSLException, so
            // verification returns false.
            return matchCertificate(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    private static boolean isIpAddress(String host) {
        return IP_PATTERN.matcher(host).matches();
    }

    private static List<String> getSubjectAltNames(X509Certificate cert, int type) {
        List<String> list = new ArrayList<>();
        try {
            Collection<List<?>> altNames = cert.getSubjectAlternativeNames();
            if (altNames == null) {
                return Collections.emptyList();
            }
            for (List<?> altName : altNames) {
                // Each entry is a list of a type code and a value; for types 2 and 7 the value is
                // a String.
                if (altName != null && altName.size() >= 2) {
                    Integer typeCode = (Integer) altName.get(0);
                    if (typeCode != null && typeCode.intValue() == type) {
                        String value = (String) altName.get(1);
                        if (value != null) {
                            list.add(value);
                        }
                    }
                }
            }
        } catch (CertificateParsingException e) {
            // A certificate whose alternative names cannot be parsed yields no names, so it
            // matches nothing here.
            return Collections.emptyList();
        }
        return list;
    }

    private boolean matchDnsName(String host, String pattern) {
        if (host == null || host.length() == 0 || host.startsWith(".") || host.endsWith("..")) {
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        // Both names get a trailing dot so that "example.com" and "example.com." compare equal.
        if (!host.endsWith(".")) {
            host = host + '.';
        }
        if (!pattern.endsWith(".")) {
            pattern = pattern + '.';
        }
        String lowerPattern = pattern.toLowerCase(Locale.US);
        if (!lowerPattern.contains("*")) {
            return host.equals(lowerPattern);
        }
        // only a single leading wildcard label ("*.") is supported
        if (lowerPattern.startsWith("*.") && lowerPattern.indexOf('*', 1) == -1) {
            // A host shorter than the pattern cannot supply even one character for the "*".
            if (host.length() < lowerPattern.length()) {
                return false;
            }
            // A bare "*." would cover every single-label host, so it is refused.
            if ("*.".equals(lowerPattern)) {
                return false;
            }
            String suffix = lowerPattern.substring(1);
            if (!host.endsWith(suffix)) {
                return false;
            }
            int suffixStartIndexInHost = host.length() - suffix.length();
            return suffixStartIndexInHost <= 0 || host.lastIndexOf('.', suffixStartIndexInHost - 1) == -1;
        }
        return false;
    }

    private CertHostnameVerifier() {
    }
}
