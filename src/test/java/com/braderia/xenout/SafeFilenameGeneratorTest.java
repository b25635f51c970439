/*
 * Checks that generateFileName gives the fixed default name for null and a repeatable
 * lowercase-hex name ending in .json otherwise, and that genHash keeps all 64 hex characters of
 * the SHA-256 digest for length 0, truncates for a positive length and passes null through.
 */
package com.braderia.xenout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SafeFilenameGeneratorTest {

	@Test
	public void namesAreStableDistinctAndSafe() {
		String filter = "group#/group/ActiveDirectory/citrix/lab/Administrators@_fn_@normal";
		String device = "6F1C2A9E-3B4D-4E5F-8A7B-1C2D3E4F5A01";

		assertEquals("devices.json", SafeFilenameGenerator.generateFileName(null));
		assertEquals(SafeFilenameGenerator.generateFileName(filter), SafeFilenameGenerator.generateFileName(filter));
		assertNotEquals(SafeFilenameGenerator.generateFileName(filter), SafeFilenameGenerator.generateFileName(device));
		// A non-null id is always hashed, so even an id resembling the default name cannot map to
		// devices.json.
		assertNotEquals(SafeFilenameGenerator.generateFileName("devices"), SafeFilenameGenerator.generateFileName(null));
		assertTrue(SafeFilenameGenerator.generateFileName(filter).matches("[0-9a-f]+\\.json"));

		assertEquals(8, SafeFilenameGenerator.genHash("Anna's iPhone", 8).length());
		assertEquals(64, SafeFilenameGenerator.genHash("anna.berg", 0).length());
		// A truncated hash is the leading part of the full one, since genHash cuts the same hex
		// string with substring(0, length).
		assertTrue(SafeFilenameGenerator.genHash("anna.berg", 0).startsWith(SafeFilenameGenerator.genHash("anna.berg", 8)));
		assertNotEquals(SafeFilenameGenerator.genHash("anna.berg", 0), SafeFilenameGenerator.genHash("mia.keller", 0));
		assertNull(SafeFilenameGenerator.genHash(null, 0));
	}

}
