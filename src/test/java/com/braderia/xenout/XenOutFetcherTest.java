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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XenOutFetcherTest {

	static final File STUB_DATA = new File("stubs/xenmobile/data");
	static final ObjectMapper mapper = new ObjectMapper();

	static HttpServer standIn;
	static XenOutConfig standInConfig = new XenOutConfig();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startStandIn() throws Exception {
		try (FileInputStream input = new FileInputStream("stubs/xenmobile/config.properties")) {
			standInConfig.load(input);
		}
		standIn = XenOutServerTest.startServer(standInConfig.getProperty(XenOutConfig.LOOKOUT_USERNAME),
				standInConfig.getProperty(XenOutConfig.LOOKOUT_PASSWORD), STUB_DATA.getPath());
	}

	@AfterClass
	public static void stopStandIn() {
		standIn.stop(0);
	}

	/**
	 * Run XenOutFetcher in its own JVM, in a folder holding its config.properties and its storage directory
	 */
	Process startFetcher(String password, File storage) throws IOException {
		XenOutConfig config = new XenOutConfig();
		config.setProperty(XenOutConfig.XEN_SERVER, "https://127.0.0.1:" + standIn.getAddress().getPort());
		config.setProperty(XenOutConfig.XEN_USERNAME, standInConfig.getProperty(XenOutConfig.LOOKOUT_USERNAME));
		config.setProperty(XenOutConfig.XEN_PASSWORD, password);
		config.setProperty(XenOutConfig.XEN_STORAGE_DIR, storage.getName());
		try (FileOutputStream output = new FileOutputStream(new File(folder.getRoot(), "config.properties"))) {
			config.store(output, null);
		}
		return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				XenOutFetcher.class.getName()).directory(folder.getRoot()).redirectErrorStream(true)
				.redirectOutput(new File(folder.getRoot(), "fetcher.log")).start();
	}

	@Test(timeout = 120000)
	public void fetchStoresAnonymisedCopyOfEveryList() throws Exception {
		File storage = folder.newFolder("data");
		Process fetcher = startFetcher(standInConfig.getProperty(XenOutConfig.LOOKOUT_PASSWORD), storage);
		try {
			List<String> expected = Arrays.asList(STUB_DATA.list());
			while (!Arrays.asList(storage.list()).containsAll(expected) || !readable(storage, expected)) {
				Thread.sleep(200);
			}
			assertEquals(expected.size(), storage.list().length);
		} finally {
			fetcher.destroy();
		}

		for (String name : STUB_DATA.list()) {
			if (name.startsWith("device_")) {
				DeviceDetail original = mapper.readValue(new File(STUB_DATA, name), DeviceDetailResponse.class).device;
				DeviceDetail stored = mapper.readValue(new File(storage, name), DeviceDetailResponse.class).device;
				assertEquals(SafeFilenameGenerator.genHash(original.lastUsername, 0), stored.lastUsername);
				assertEquals(SafeFilenameGenerator.genHash(original.deviceUsers.get(0).userLogin, 0), stored.deviceUsers.get(0).userLogin);
				assertCleaned(original.properties, stored.properties);
				for (List<Object> cleared : Arrays.asList(stored.deliveryGroups, stored.gpsCoordinates, stored.validCertificates,
						stored.revokedCertificates, stored.policies, stored.media, stored.touchdownProperties)) {
					assertTrue(cleared.isEmpty());
				}
				assertFalse(new String(Files.readAllBytes(new File(storage, name).toPath())).contains("lastGpsCoordinate"));
			} else {
				List<Device> original = mapper.readValue(new File(STUB_DATA, name), DeviceFilterResponse.class).filteredDevicesDataList;
				List<Device> stored = mapper.readValue(new File(storage, name), DeviceFilterResponse.class).filteredDevicesDataList;
				assertEquals(original.size(), stored.size());
				for (int i = 0; i < original.size(); i++) {
					assertCleaned(original.get(i).properties, stored.get(i).properties);
				}
			}
		}
	}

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
	public void failedLoginLeavesNoFilesAndRetries() throws Exception {
		File storage = folder.newFolder("data");
		Process fetcher = startFetcher("wrong", storage);
		try {
			File log = new File(folder.getRoot(), "fetcher.log");
			while (!new String(Files.readAllBytes(log.toPath())).contains("Could not fetch data - will retry")) {
				Thread.sleep(200);
			}
			assertTrue(fetcher.isAlive());
			assertEquals(0, storage.list().length);
		} finally {
			fetcher.destroy();
		}
	}

	@Test(timeout = 120000)
	public void stopEndsStart() throws Exception {
		Thread fetcher = new Thread(() -> XenOutFetcher.main(new String[] { "start" }));
		fetcher.start();
		while (fetcher.getState() != Thread.State.TIMED_WAITING) {
			Thread.sleep(50);
		}
		XenOutFetcher.main(new String[] { "stop" });
		fetcher.join(10000);
		assertFalse(fetcher.isAlive());
	}

}
