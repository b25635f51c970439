/*
 * Names the property keys that hold the fetcher's settings, with Properties as the base type so
 * each value is read through getProperty under these constants. The fetcher reads the interval,
 * server, credential and storage-directory keys; the rest name listener, certificate and key
 * settings.
 */
package com.braderia.xenout;

import java.util.Properties;

/**
 * 
 * Typed Properties object that represents the configurable values for the Xenmobile Fetcher
 *
 */
public class XenOutConfig extends Properties {

	private static final long serialVersionUID = 1L;

	public static final String LOOKOUT_USERNAME = "lookout-username";
	public static final String LOOKOUT_PASSWORD = "lookout-password";
	/**
	 * Read as whole minutes in the fetch loop, with "5" as the default when the key is absent.
	 */
	public static final String XEN_FETCH_INTERVAL = "xen-fetch-interval";
	public static final String XEN_SERVER = "xen-server";
	public static final String XEN_USERNAME = "xen-username";
	public static final String XEN_PASSWORD = "xen-password";
	public static final String XEN_STORAGE_DIR = "xen-storage-directory";
	public static final String SERVER_LISTEN = "server-listen";
	public static final String SERVER_PORT = "server-port";
	public static final String SERVER_CERT_FILE = "server-cert-file";
	public static final String SERVER_KEY_FILE = "server-key-file";
	public static final String SERVER_KEY_PASS = "server-key-password";
	
}
