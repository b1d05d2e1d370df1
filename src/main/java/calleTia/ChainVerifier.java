package calleTia;

import melmeLin.TextDecoder;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ChainVerifier extends okhttp3.internal.tls.CertificateChainCleaner {

  private static final int MAX_CHAIN_LENGTH = 9;

  private final okhttp3.internal.tls.TrustRootIndex rootIndex;

  public ChainVerifier(okhttp3.internal.tls.TrustRootIndex rootIndex) {
    this.rootIndex = rootIndex;
  }

  @Override public List<Certificate> clean(
      List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
    Deque<Certificate> stack = new ArrayDeque<Certificate>(chain);
    List<Certificate> result = new ArrayList<Certificate>();
    result.add(stack.removeFirst());
    boolean foundTrustedCertificate = false;

    followUpChain:
    for (int c = 0; c < MAX_CHAIN_LENGTH; c++) {
      X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

      // If this cert has been signed by a trusted cert, use that. Add the trusted certificate to
      // the end of the chain unless it's already present. (That would happen if the first
      // certificate in the chain is itself a trusted certificate.)
      X509Certificate trustedCert = rootIndex.findByIssuerAndSignature(toVerify);
      if (trustedCert != null) {
        if (result.size() > 1 || !toVerify.equals(trustedCert)) {
          result.add(trustedCert);
        }
        if (signedBy(trustedCert, trustedCert)) {
          return result; // The self-signed cert is signed by itself. We're done.
        }
        foundTrustedCertificate = true;
        continue;
      }

      // Look for the certificate in the stack that signed this one and move on.
      Iterator<Certificate> stackIterator = stack.iterator();
      while (stackIterator.hasNext()) {
        X509Certificate signingCert = (X509Certificate) stackIterator.next();
        if (signedBy(toVerify, signingCert)) {
          stackIterator.remove();
          result.add(signingCert); // A cert in the stack signed the cert to verify.
          continue followUpChain;
        }
      }

      // If we've reached this point, the chain can't be trusted.
      if (!foundTrustedCertificate) {
        throw new SSLPeerUnverifiedException(
            TextDecoder.decode(new byte[]{}, "") + toVerify);
      }

      // If we've reached this point, the certs in the stack were unnecessary. Discard them.
      return result;
    }

    throw new SSLPeerUnverifiedException(
        TextDecoder.decode(new byte[]{}, "") + result);
  }

  /** Returns true if {@code certificate} was signed by {@code otherCertificate}. */
  private boolean signedBy(X509Certificate certificate, X509Certificate otherCertificate) {
    if (!certificate.getIssuerDN().equals(otherCertificate.getSubjectDN())) {
      return false;
    }
    try {
      certificate.verify(otherCertificate.getPublicKey());
      return true;
    } catch (GeneralSecurityException verifyFailed) {
      return false;
    }
  }

  @Override public int hashCode() {
    return rootIndex.hashCode();
  }

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChainVerifier)) {
      return false;
    }
    ChainVerifier that = (ChainVerifier) other;
    return that.rootIndex.equals(this.rootIndex);
  }
}
