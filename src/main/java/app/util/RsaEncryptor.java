package app.util;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

public class RsaEncryptor {

	private static final int KEY_RAW_BYTES = 1024 / 8;
	private static final int RSA_PADDING_SIZE = 11;
	/**
	 * 117 bytes per block: a 1024-bit key is 128 bytes, less the 11 bytes that PKCS#1 v1.5 padding
	 * requires.
	 */
	private static final int ALLOWED_BYTES = KEY_RAW_BYTES - RSA_PADDING_SIZE;

	static {
		try {
			KeyFactory.getInstance("RSA");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 *  RSA / public key / PKCS#1 padding, encrypted block by block with the blocks joined
	 */
	public static String encrypt(String text, RSAPublicKey key) throws Exception {
		
		// Encode input with the platform default charset
		byte[] input = text.getBytes();
		
		KeyFactory.getInstance("RSA");
		
		// Create RSA cipher
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
	    cipher.init(Cipher.ENCRYPT_MODE, key);

	    // Start RSA encoding
		int inputLen = input.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();   
		int offset = 0;   
		byte[] cache;   
		int i = 0;   
		
		// Encrypt block i   
		while (inputLen - offset > 0) {     
			// 300 input bytes encrypt as blocks of 117, 117 and 66, giving 384 output bytes for a
			// 1024-bit key. Each block is padded on its own, so decryption must take key-sized
			// chunks in order. Empty text gives no blocks.
			if (inputLen - offset > ALLOWED_BYTES) {      
				cache = cipher.doFinal(input, offset, ALLOWED_BYTES);     
				}     
			else {      
				cache = cipher.doFinal(input, offset, inputLen - offset);     
				}      
			
			// Write encrypted block i to output bytes   
			out.write(cache, 0, cache.length);      
			i++;      
			offset = i * ALLOWED_BYTES;  
			}   
		
		// Extract the whole byte array   
		byte[] output = out.toByteArray();
		
		// Close byte array output stream
		out.close();
		
		// Prepare result by encoding bytes in string
		return new String(android.util.Base64.encode(output, android.util.Base64.NO_WRAP));
	}
}
