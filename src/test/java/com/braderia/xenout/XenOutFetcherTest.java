/*
 * Runs XenOutFetcher in a separate JVM against an HTTPS server that XenOutServerTest.startServer
 * starts once for the class over the files in STUB_DATA. Each test writes a config.properties into
 * a temporary folder that becomes the child's working directory, then watches that folder's data
 * directory and fetcher.log. One test compares every stored file with its source to check which
 * fields are hashed, replaced or emptied; one checks that a failed login or TLS check stores
 * nothing and keeps retrying; one runs main in this JVM to check that "stop" ends a running
 * "start".
 */
package com.braderia.xenout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braderia.xenout.models.Device;
import com.braderia.xenout.models.DeviceDetail;
import com.braderia.xenout.models.DeviceDetailResponse;
import com.braderia.xenout.models.DeviceFilterResponse;
import com.braderia.xenout.models.DeviceProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import io.netty.handler.ssl.util.SelfSignedCertificate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XenOutFetcherTest {

	/**
	 * Every file here is expected back in the fetcher's storage under the same name, holding the
	 * same data with sensitive fields altered.
	 */
	static final File STUB_DATA = new File("stubs/xenmobile/data");
	static final ObjectMapper mapper = new ObjectMapper();

	static HttpServer standIn;
	static XenOutConfig standInConfig = new XenOutConfig();
	/**
	 * Its certificate is issued for localhost; startFetcher adds it to the child's trust store
	 * only when trusted is true.
	 */
	static SelfSignedCertificate certificate;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startStandIn() throws Exception {
		// The username and password read here become the server's only account and are also given
		// to the fetcher, so a fetcher run with this password can log in.
		try (FileInputStream input = new FileInputStream("stubs/xenmobile/config.properties")) {
			standInConfig.load(input);
		}
		certificate = new SelfSignedCertificate();
		standIn = XenOutServerTest.startServer(standInConfig.getProperty(XenOutConfig.LOOKOUT_USERNAME),
				standInConfig.getProperty(XenOutConfig.LOOKOUT_PASSWORD), STUB_DATA.getPath(), certificate);
	}

	@AfterClass
	public static void stopStandIn() {
		standIn.stop(0);
	}

	/**
	 * Run XenOutFetcher in its own JVM, in a folder holding its config.properties, its storage directory "data"
	 * and, where the stand-in's certificate is trusted, its trust store
	 */
	Process startFetcher(File dir, String host, String password, boolean trusted) throws Exception {
		// Created before the child starts so File.list on it returns an empty array rather than
		// null while nothing is stored yet.
		new File(dir, "data").mkdir();
		XenOutConfig config = new XenOutConfig();
		config.setProperty(XenOutConfig.XEN_SERVER, "https://" + host + ":" + standIn.getAddress().getPort());
		config.setProperty(XenOutConfig.XEN_USERNAME, standInConfig.getProperty(XenOutConfig.LOOKOUT_USERNAME));
		config.setProperty(XenOutConfig.XEN_PASSWORD, password);
		// Relative, so it resolves inside dir once the process runs with dir as its working
		// directory.
		config.setProperty(XenOutConfig.XEN_STORAGE_DIR, "data");
		try (FileOutputStream output = new FileOutputStream(new File(dir, "config.properties"))) {
			config.store(output, null);
		}
		// US-ASCII is the default charset of a JVM in the POSIX locale, as a service may run
		List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "-Dfile.encoding=US-ASCII"));
		if (trusted) {
			KeyStore trustStore = KeyStore.getInstance("PKCS12");
			// Loading with null initialises an empty key store, which must happen before
			// setCertificateEntry can be called.
			trustStore.load(null, null);
			trustStore.setCertificateEntry("stand-in", certificate.cert());
			try (FileOutputStream output = new FileOutputStream(new File(dir, "trust.p12"))) {
				trustStore.store(output, "changeit".toCharArray());
			}
			// The relative trust.p12 path resolves against dir, the working directory set below.
			command.addAll(Arrays.asList("-Djavax.net.ssl.trustStore=trust.p12", "-Djavax.net.ssl.trustStorePassword=changeit"));
		}
		command.add(XenOutFetcher.class.getName());
		// Standard error goes into the same fetcher.log, so exceptions such as
		// SSLHandshakeException can be found there.
		return new ProcessBuilder(command).directory(dir).redirectErrorStream(true)
				.redirectOutput(new File(dir, "fetcher.log")).start();
	}

	@Test(timeout = 120000)
	public void fetchStoresAnonymisedCopyOfEveryList() throws Exception {
		File storage = new File(folder.getRoot(), "data");
		Process fetcher = startFetcher(folder.getRoot(), "localhost", standInConfig.getProperty(XenOutConfig.LOOKOUT_PASSWORD), true);
		try {
			List<String> expected = Arrays.asList(STUB_DATA.list());
			// A name can be listed before its content is fully written, so the loop also waits
			// until every file parses; the test timeout bounds it.
			while (!Arrays.asList(storage.list()).containsAll(expected) || !readable(storage, expected)) {
				Thread.sleep(200);
			}
			// Together with containsAll, an equal count means no extra files were stored.
			assertEquals(expected.size(), storage.list().length);
		} finally {
			fetcher.destroy();
		}

		// Read after the child has been destroyed so sensitive values can be checked against the
		// whole log.
		String log = new String(Files.readAllBytes(new File(folder.getRoot(), "fetcher.log").toPath()));
		for (String name : STUB_DATA.list()) {
			// Names starting with device_ hold one device's detail; all other files hold a
			// filtered device list.
			if (name.startsWith("device_")) {
				DeviceDetail original = mapper.readValue(new File(STUB_DATA, name), DeviceDetailResponse.class).device;
				DeviceDetail stored = mapper.readValue(new File(storage, name), DeviceDetailResponse.class).device;
				assertFalse(log.contains(original.lastUsername));
				// User names are stored as the full 64-character hash, while DEVICE_NAME values
				// keep only 8 characters.
				assertEquals(SafeFilenameGenerator.genHash(original.lastUsername, 0), stored.lastUsername);
				assertEquals(SafeFilenameGenerator.genHash(original.deviceUsers.get(0).userLogin, 0), stored.deviceUsers.get(0).userLogin);
				assertCleaned(original.properties, stored.properties);
				for (List<Object> cleared : Arrays.asList(stored.deliveryGroups, stored.gpsCoordinates, stored.validCertificates,
						stored.revokedCertificates, stored.policies, stored.media, stored.touchdownProperties)) {
					assertTrue(cleared.isEmpty());
				}
				// Checked on the raw text, so the key must not appear anywhere in the stored file.
				assertFalse(new String(Files.readAllBytes(new File(storage, name).toPath())).contains("lastGpsCoordinate"));
			} else {
				List<Device> original = mapper.readValue(new File(STUB_DATA, name), DeviceFilterResponse.class).filteredDevicesDataList;
				List<Device> stored = mapper.readValue(new File(storage, name), DeviceFilterResponse.class).filteredDevicesDataList;
				assertEquals(original.size(), stored.size());
				// Devices are paired by index, so the stored list must keep the source order.
				for (int i = 0; i < original.size(); i++) {
					assertCleaned(original.get(i).properties, stored.get(i).properties);
				}
			}
		}
	}

	/**
	 * Returns false as soon as any file fails to parse, which sends the waiting loop round again.
	 */
	static boolean readable(File storage, List<String> names) {
		try {
			for (String name : names) {
				mapper.readTree(new File(storage, name));
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	static void assertCleaned(List<DeviceProperty> original, List<DeviceProperty> stored) {
		for (int i = 0; i < original.size(); i++) {
			DeviceProperty o = original.get(i);
			DeviceProperty s = stored.get(i);
			if (o.name.equals("DEVICE_NAME")) {
				assertEquals(SafeFilenameGenerator.genHash(o.value, 8), s.value);
			} else if (o.name.equals("LAST_IP_ADDR")) {
				assertEquals("127.0.0.1", s.value);
			} else if (o.name.equals("DEVICE_LOCATOR")) {
				assertEquals("0", s.value);
			} else if (o.name.startsWith("SIM_LABEL")) {
				assertEquals(o.displayName, s.value);
			}
		}
	}

	@Test(timeout = 120000)
	public void failedLoginOrUnverifiedServerLeavesNoFilesAndRetries() throws Exception {
		String password = standInConfig.getProperty(XenOutConfig.LOOKOUT_PASSWORD);
		// A wrong password is only checked for the retry message and an empty storage directory.
		retryingFetcherLog(folder.newFolder(), "localhost", "wrong", true);
		// A certificate that is not in the trust store, and one issued for another host name
		assertTrue(retryingFetcherLog(folder.newFolder(), "localhost", password, false).contains("SSLHandshakeException"));
		assertTrue(retryingFetcherLog(folder.newFolder(), "127.0.0.1", password, true).contains("SSLHandshakeException"));
	}

	/**
	 * @return the fetcher's log
	 */
	String retryingFetcherLog(File dir, String host, String password, boolean trusted) throws Exception {
		Process fetcher = startFetcher(dir, host, password, trusted);
		File log = new File(dir, "fetcher.log");
		try {
			// The log file exists from process start because output is redirected to it, so
			// reading it cannot fail while waiting.
			while (!new String(Files.readAllBytes(log.toPath())).contains("Could not fetch data - will retry")) {
				Thread.sleep(200);
			}
			// The fetch failure must not end the process; it keeps running to retry.
			assertTrue(fetcher.isAlive());
			assertEquals(0, new File(dir, "data").list().length);
		} finally {
			fetcher.destroy();
			// Waiting for the exit makes sure the log is complete before it is returned.
			fetcher.waitFor();
		}
		return new String(Files.readAllBytes(log.toPath()));
	}

	@Test(timeout = 120000)
	public void stopEndsStartWhileWaitingOrFetching() throws Exception {
		Thread fetcher = new Thread(() -> XenOutFetcher.main(new String[] { "start" }));
		fetcher.start();
		// TIMED_WAITING marks the thread in a timed wait, the waiting case this part of the test
		// covers.
		while (fetcher.getState() != Thread.State.TIMED_WAITING) {
			Thread.sleep(50);
		}
		// "stop" is called from this JVM and must end the "start" running in the other thread
		// within the 10-second join.
		XenOutFetcher.main(new String[] { "stop" });
		fetcher.join(10000);
		assertFalse(fetcher.isAlive());

		// A server at the root configuration's xen-server that holds the fetch until the stop has come
		URI server = URI.create(XenOutFetcher.loadConfig().getProperty(XenOutConfig.XEN_SERVER));
		// A backlog of 1 on the configured host and port; the socket never answers, so the
		// fetcher's request stays pending while "stop" is sent.
		try (ServerSocket xenServer = new ServerSocket(server.getPort(), 1, InetAddress.getByName(server.getHost()))) {
			fetcher = new Thread(() -> XenOutFetcher.main(new String[] { "start" }));
			fetcher.start();
			// accept returns once the fetcher connects, so "stop" arrives during the fetch; the
			// connection closes only after stop returns.
			try (Socket fetch = xenServer.accept()) {
				XenOutFetcher.main(new String[] { "stop" });
			}
		}
		fetcher.join(10000);
		assertFalse(fetcher.isAlive());
	}

}
