package com.peltano.it.shennan.common.crypt;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts short texts (the request token) with the project's RSA public key. The private key of
 * the pair is kept out of the app.
 */
public class RSA {

	/** X.509 public key, 2048 bits, Base64. */
	private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwYZyGFXsKZO2r6vB37Zpk3N7x4202eb4WuO0nNEBlnv/zcfJaxkMvpTAQ/ie0gdgkDlrU725143Kl1j29S2d4nL9weVqXXnt02EzUiOdn/Pa7tuABd0HNX2PuGJWh68vjR1Uffufy27Le6xpV0b1XL/qu+4+qakCV9vItHYOYv/rpAZ5arHnyluwJJ/1AZMXJ3tYstET0EQ2vC9692xFWuUiGHW4sb/pK2jCb4qw1iV750F6R+KpQb3bxuZLDbmIY7UFDWQQKG+jzu46kdTFODLAklyUFYfcpzcwIPulppDZzg2dVKW9blqeBz/BEs0M89IqkRoi/MFpqRXJgjsEowIDAQAB";

	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	/**
	 * @return the cipher text as Base64 on one line (fit for a header), or "" on failure
	 */
	public static String encrypt(String text) {
		try {
			byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
