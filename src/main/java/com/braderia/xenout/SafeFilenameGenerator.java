package com.braderia.xenout;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 
 * Generates the names of the stored data files and the hashes that blank sensitive values
 *
 */
public class SafeFilenameGenerator {

	public static final String DEFAULT_FILENAME = "devices.json";

	/**
	 * Generate a file name that is safe on any file system for a filter or device id
	 * @param id the filter or device id, or null for the unfiltered device list
	 * @return the same name every time for the same id
	 */
	public static String generateFileName(String id) {
		if (id == null) {
			return DEFAULT_FILENAME;
		}
		// A hash is 64 hex characters before .json, so it never equals DEFAULT_FILENAME and no id
		// can overwrite the unfiltered list.
		return genHash(id, 0) + ".json";
	}

	/**
	 * One-way SHA-256 hash of a value in hex
	 * @param value the value to hash, null stays null
	 * @param length the number of hex characters to keep, 0 for all of them
	 * @return the hash
	 */
	public static String genHash(String value, int length) {
		if (value == null) {
			return null;
		}
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8))) {
				// Two lowercase hex digits per byte: the 32 SHA-256 bytes give 64 characters.
				hex.append(String.format("%02x", b));
			}
			// A length above 64 throws StringIndexOutOfBoundsException, and zero or a negative
			// length keeps all 64.
			return length > 0 ? hex.substring(0, length) : hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}

}
