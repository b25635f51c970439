package com.braderia.xenout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.braderia.xenout.models.AuthRequest;
import com.braderia.xenout.models.AuthResponse;
import com.braderia.xenout.models.DeviceDetailResponse;
import com.braderia.xenout.models.DeviceFilterRequest;
import com.braderia.xenout.models.DeviceFilterResponse;
import com.braderia.xenout.security.SecurityFilter;
import com.sun.net.httpserver.HttpServer;

import io.netty.handler.ssl.util.InsecureTrustManagerFactory;
import io.netty.handler.ssl.util.SelfSignedCertificate;

import java.net.ServerSocket;

import javax.net.ssl.SSLContext;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class XenOutServerTest {

	/**
	 * The stored list for this filter holds two devices, the first being DEVICE.
	 */
	static final String MSP = "group#/group/MSP@_fn_@normal";
	static final String DEVICE = "6f1c2a9e-3b4d-4e5f-8a7b-1c2d3e4f5a01";

	static HttpServer server;
	static Client client;
	static String base;

	/**
	 * Start XenOutServer on a free port with a self-signed certificate for localhost
	 */
	static HttpServer startServer(String username, String password, String storageDirectory, SelfSignedCertificate certificate) throws Exception {
		XenOutConfig config = new XenOutConfig();
		config.setProperty(XenOutConfig.LOOKOUT_USERNAME, username);
		config.setProperty(XenOutConfig.LOOKOUT_PASSWORD, password);
		config.setProperty(XenOutConfig.XEN_STORAGE_DIR, storageDirectory);
		config.setProperty(XenOutConfig.SERVER_LISTEN, "127.0.0.1");
		// Binding port 0 makes the system choose a free port; the socket is closed before
		// XenOutServer.start binds that port itself.
		try (ServerSocket socket = new ServerSocket(0)) {
			config.setProperty(XenOutConfig.SERVER_PORT, String.valueOf(socket.getLocalPort()));
		}
		config.setProperty(XenOutConfig.SERVER_CERT_FILE, certificate.certificate().getPath());
		config.setProperty(XenOutConfig.SERVER_KEY_FILE, certificate.privateKey().getPath());
		return XenOutServer.start(config);
	}

	@BeforeClass
	public static void start() throws Exception {
		server = startServer("lookout", "secret", "stubs/xenmobile/data", new SelfSignedCertificate());
		base = "https://127.0.0.1:" + server.getAddress().getPort() + "/xenmobile/api/v1";
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, InsecureTrustManagerFactory.INSTANCE.getTrustManagers(), null);
		client = ClientBuilder.newBuilder().sslContext(context).hostnameVerifier((host, session) -> true).build();
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	static Response login(String password) {
		return client.target(base + "/authentication/login").request()
				.post(Entity.entity(new AuthRequest("lookout", password), MediaType.APPLICATION_JSON));
	}

	static String token() {
		// Logs in with the right password and returns the session id that SecurityFilter expects
		// in its header.
		return login("secret").readEntity(AuthResponse.class).auth_token;
	}

	static Invocation.Builder request(String path, String token) {
		// A null token leaves the header out, so the filter gets no session id.
		return client.target(base + path).request().header(SecurityFilter.AUTH_HEADER, token);
	}

	/**
	 * filterIds is a JSON array written as a string; null leaves a field unset in the request
	 * body.
	 */
	static Response filter(String token, String filterIds, String limit) {
		DeviceFilterRequest body = new DeviceFilterRequest();
		body.filterIds = filterIds;
		body.limit = limit;
		return request("/device/filter", token).post(Entity.entity(body, MediaType.APPLICATION_JSON));
	}

	@Test
	public void loginIssuesTokenOnlyForRightPassword() {
		assertFalse(token().isEmpty());
		Response wrong = login("wrong");
		// Any error status is accepted, but the body must not carry a token.
		assertTrue(wrong.getStatus() >= 400);
		assertFalse(wrong.readEntity(String.class).contains("auth_token"));
	}

	@Test
	public void filterServesStoredListOfOneFilterAndUnfilteredOtherwise() {
		String token = token();
		DeviceFilterResponse single = filter(token, "[\"" + MSP + "\"]", null).readEntity(DeviceFilterResponse.class);
		assertEquals(2, single.filteredDevicesDataList.size());
		assertEquals(DEVICE, single.filteredDevicesDataList.get(0).id);
		// With more than one filter id the server answers with the unfiltered list, which has the
		// same 3 devices as a request with no filter.
		assertEquals(3, filter(token, "[\"" + MSP + "\",\"group\"]", null).readEntity(DeviceFilterResponse.class).filteredDevicesDataList.size());
		assertEquals(3, filter(token, null, null).readEntity(DeviceFilterResponse.class).filteredDevicesDataList.size());

		// A limit of "0" returns no devices but still reports the stored list's counts, 2 and 2.
		DeviceFilterResponse counts = filter(token, "[\"" + MSP + "\"]", "0").readEntity(DeviceFilterResponse.class);
		assertTrue(counts.filteredDevicesDataList.isEmpty());
		assertEquals(2, counts.totalCount);
		assertEquals(2, counts.matchedRecords);
	}

	@Test
	public void filterWithoutStoredFileSendsSample() {
		// No file is stored for this filter id, so the server answers with a fixed sample of one
		// device under a "User Group" filter.
		DeviceFilterResponse sample = filter(token(), "[\"group#/group/none\"]", null).readEntity(DeviceFilterResponse.class);
		assertEquals("User Group", sample.currentFilter.detail.get(0).displayName);
		assertEquals(1, sample.filteredDevicesDataList.size());
		assertEquals(1, sample.totalCount);
	}

	@Test
	public void deviceServesStoredDetailForIdInAnyCase() {
		String token = token();
		DeviceDetailResponse lower = request("/device/" + DEVICE, token).get(DeviceDetailResponse.class);
		// Looking up the upper-case id returns the same device with its lower-case id.
		DeviceDetailResponse upper = request("/device/" + DEVICE.toUpperCase(), token).get(DeviceDetailResponse.class);
		assertEquals(DEVICE, lower.device.id);
		assertEquals(DEVICE, upper.device.id);
		assertNotNull(lower.device.lastUsername);
	}

	@Test
	public void deviceCallsNeedIssuedToken() {
		// Both a missing header and an unknown session id are refused with 401 on both device
		// endpoints.
		assertEquals(401, filter(null, null, null).getStatus());
		assertEquals(401, filter("not-a-session", null, null).getStatus());
		assertEquals(401, request("/device/" + DEVICE, null).get().getStatus());
		assertEquals(401, request("/device/" + DEVICE, "not-a-session").get().getStatus());
	}

	@Test
	public void otherPathsAnswerFixedText() {
		// Any other path answers "This is a test" to GET or POST, with or without a token.
		assertEquals("This is a test", client.target(base + "/anything").request().get(String.class));
		assertEquals("This is a test", client.target(base + "/anything").request().post(Entity.text(""), String.class));
		assertEquals("This is a test", request("/device/other/path", token()).post(Entity.text(""), String.class));
	}

}
