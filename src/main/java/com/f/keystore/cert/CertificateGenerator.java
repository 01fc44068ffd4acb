/*
 * Wraps a provider-specific X509V3CertificateGenerator that is reached only through reflection, so
 * no provider package is needed at compile time. The constructor picks the generator class from
 * the provider's class-name prefix and rejects any other provider. create pushes the public key,
 * serial, issuer, signature algorithm, validity dates and subject into that one stateful generator
 * through named setters, then generateSigned has it sign with the private key. Each reflective
 * step fails on its own, printing the error and letting later steps run.
 */
package com.f.keystore.cert;

import com.f.keystore.error.UnsupportedProviderException;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

/*
 * CertificateGenerator is a factory for creating X509V3Certificates based on the provider specified
 */
public final class CertificateGenerator {

	private final Provider provider;
	private final Object generator;

	/*
	 * Constructor
	 * 
	 * @param p the provider
	 */
	public CertificateGenerator(Provider p) {
		try {

			// Class.toString gives "class " plus the full name, hence the prefixes below;
			// requiring index 0 keeps "class com.android.org.bouncycastle" from matching the first
			// test.
			this.provider = p;
			// Bouncycastle provider is specified
			if (this.provider.getClass().toString()
					.indexOf("class org.bouncycastle") == 0) {
				this.generator = Class
						.forName(
								"org.bouncycastle.x509.X509V3CertificateGenerator")
						.newInstance();
			} else if (this.provider.getClass().toString()
					.indexOf("class org.spongycastle") == 0) {
				this.generator = Class
						.forName(
								"org.spongycastle.x509.X509V3CertificateGenerator")
						.newInstance();
			} else if (this.provider.getClass().toString()
					.indexOf("class com.android.org.bouncycastle") == 0) {
				this.generator = Class
				.forName(
						"com.android.org.bouncycastle.x509.X509V3CertificateGenerator")
				.newInstance();
			} else {
				// Being checked, this exception leaves through sneakyThrow instead of a throws
				// clause.
				throw new UnsupportedProviderException(
						"The provider you have specified is not supported for X509 certificate generation.");
			}
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}

	/*
	 * Create an X509 Certificate
	 * 
	 * @param pubKey public key
	 * 
	 * @param priKey private key
	 * 
	 * @param random secure random
	 * 
	 * @param serial serial
	 * 
	 * @param issuer issuer
	 * 
	 * @param sigAlgo signature algorithm
	 * 
	 * @param notBefore notBefore date
	 * 
	 * @param notAfter notAfter date
	 * 
	 * @param subject subject
	 * 
	 * @return X509V3 Certificate
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public X509Certificate create(PublicKey pubKey, PrivateKey priKey,
			SecureRandom random, BigInteger serial, X500Principal issuer,
			String sigAlgo, Date notBefore, Date notAfter, X500Principal subject) {

		// setPublicKey
		try {
			// getMethod matches parameter types exactly, so the generator must declare
			// setPublicKey(PublicKey) with that exact signature.
			generator.getClass().getMethod("setPublicKey",
					new Class[] { PublicKey.class }).invoke(generator, pubKey);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// setSerial
		try {
			generator.getClass().getMethod("setSerialNumber",
					new Class[] { BigInteger.class }).invoke(generator, serial);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// setIssuerDN
		try {
			// Issuer and subject are passed as X500Principal, so the generator needs setters that
			// take that exact type.
			generator.getClass()
					.getMethod("setIssuerDN", new Class[] { X500Principal.class })
					.invoke(generator, issuer);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// setSignatureAlgorithm
		try {
			generator.getClass()
					.getMethod("setSignatureAlgorithm",
							new Class[] { String.class })
					.invoke(generator, sigAlgo);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// setNotBefore
		try {
			generator.getClass()
					.getMethod("setNotBefore", new Class[] { Date.class })
					.invoke(generator, notBefore);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// setNotAfter
		try {
			generator.getClass()
					.getMethod("setNotAfter", new Class[] { Date.class })
					.invoke(generator, notAfter);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// setSubjectDN
		try {
			generator.getClass()
					.getMethod("setSubjectDN", new Class[] { X500Principal.class })
					.invoke(generator, subject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Signing comes last, after all seven fields are set; the generator keeps them until the
		// next create overwrites them.
		return generateSigned(priKey, random);
	}
	
	private X509Certificate generateSigned(PrivateKey priKey, SecureRandom ran) {
		
		X509Certificate cert = null;
		
		try {
		// Any failure in the reflective generate call leaves cert null, so callers get null rather
		// than an exception.
		cert = (X509Certificate)generator.getClass().getMethod("generate",  new Class[] { PrivateKey.class, SecureRandom.class }).invoke(generator, priKey, ran);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cert;
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
		throw (E) t;
	}
}
