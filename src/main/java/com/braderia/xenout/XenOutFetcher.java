/*
 * Runs a polling loop against a device management server's REST API. It logs in, downloads the
 * unfiltered device list and one list per leaf filter, blanks or hashes identifying fields, and
 * writes each list and each device's detail as JSON files into the storage directory. main loads
 * config.properties and repeats fetchData, which builds one TLS client, gets a token and hands
 * both down through walkFilterList and saveData. The static savedDeviceMap is shared across one
 * round, so a device found under several filters has its detail fetched only once per round.
 */
package com.braderia.xenout;

import com.braderia.xenout.models.AuthRequest;
import com.braderia.xenout.models.AuthResponse;
import com.braderia.xenout.models.Device;
import com.braderia.xenout.models.DeviceDetailResponse;
import com.braderia.xenout.models.DeviceFilterRequest;
import com.braderia.xenout.models.DeviceFilterResponse;
import com.braderia.xenout.models.DeviceProperty;
import com.braderia.xenout.models.DeviceUserAuth;
import com.braderia.xenout.models.FilterNode;
import com.braderia.xenout.security.SecurityFilter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLContext;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Main program for XenData Fetcher
 *
 */
public class XenOutFetcher {
	
	/**
	 * Loop flag: set true when the start loop begins and false by a non-start call; tested before
	 * each wait and before each round.
	 */
	protected static Boolean running = false;
	/**
	 * Monitor for the timed wait between rounds; a stop call notifies it to end that wait early.
	 */
	protected static Object syncObject = new Object();
	protected static final Logger logger = LogManager.getLogger(XenOutFetcher.class);	
	/**
	 * Keys are upper-cased device ids whose detail file was written this round; only key presence
	 * is tested, and the value is always true.
	 */
	protected static HashMap<String, Boolean> savedDeviceMap = new HashMap<String, Boolean>();
	
	public static void main(String[] args) {
		
		String cmd = "start";
		if (args.length>0) {
			cmd = args[0];
		}
		
		// Any first argument other than "start", for example "stop", clears the flag and wakes a
		// loop waiting in this same JVM.
		if (!cmd.equals("start")) {
			running = false;
			synchronized(syncObject) {
				syncObject.notify();
			}
		} else {
		
			// Load config
			XenOutConfig config = loadConfig();
			
			logger.info("XenData Fetcher started successfully");
			
			running = true;
			while (running) {
				
				// Fetch data
				try {
					// Cleared each round so every device's detail is fetched and rewritten again,
					// not just once per process.
					savedDeviceMap.clear();
					// Failures of a round, such as network errors or a missing token, are logged
					// and the loop carries on to the next wait.
					fetchData(config);
				} catch (Exception e) {
					logger.error("Could not fetch data - will retry", e);
				}
				
				// Wait to fetch data again, unless a stop came during the fetch
				synchronized(syncObject) {
					try {
						// Checked inside the monitor, so a stop that arrived during the fetch
						// skips the wait; otherwise that earlier notify would be lost.
						if (running) {
							// The interval is given in minutes, for example "5" gives 5 * 60 *
							// 1000 = 300000 ms. A notify or an interrupt ends the wait early, and
							// then the while test decides whether to run again.
							syncObject.wait(Long.parseLong(config.getProperty(XenOutConfig.XEN_FETCH_INTERVAL, "5")) * 60L * 1000L);
						}
					} catch (InterruptedException e) {
					} 
				}			
			}			
		}
	}
	
	private static void fetchData(XenOutConfig config) throws IOException, NoSuchAlgorithmException {
		
	    // The server's certificate and host name are checked against the JVM's trust store
	    // (javax.net.ssl.trustStore)
	    final SSLContext context = SSLContext.getInstance("TLSv1.2");
	    try {
	        // Null arguments make the JDK use its default key managers, trust managers and random
	        // source.
	        context.init(null, null, null);
	    } catch (KeyManagementException e) {
	        e.printStackTrace();
	    }
		
	    // One client per round, closed in the finally block even when a request throws.
	    Client client = ClientBuilder.newBuilder().sslContext(context).build();
	    try {
			// Get auth token
		    logger.info("Obtaining Authentication Token");
		    String token = getToken(client, config);
		    
		    // Get root device list
		    logger.info("Obtaining device list");
		    // A null filter asks for the unfiltered list; its currentFilter.detail carries the
		    // filter tree walked below.
		    DeviceFilterResponse devices = getDevices(client, config, token, null);
		    
		    // Save data for this device list
		    saveData(client, token, config, null, devices);
		    
		    // Walk filter list and pull device list for each filter and save device data
		    walkFilterList(client, config, token, devices.currentFilter.detail);
	    } finally {
	        client.close();
	    }
	}
	
	/**
	 * Depth-first over the filter tree; a node can be a leaf and also have children, and both are
	 * handled.
	 */
	private static void walkFilterList(Client client, XenOutConfig config, String token, List<FilterNode> nodes) throws NoSuchAlgorithmException, IOException {
		
		for (FilterNode n : nodes) {
			if (n.leafNode) {
				
				// This is a filter, call getDevices for this filter, and save data
				DeviceFilterResponse devices = getDevices(client, config, token, "[\"" + n.name + "\"]");
				// filterIds is a one-element JSON array built from the name, so name A is sent as
				// ["A"].
				saveData(client, token, config, n.name, devices);				
			}
			// Children are visited whether or not this node was itself a leaf.
			if (n.nodes!=null) {
				walkFilterList(client, config, token, n.nodes);
			}
		}

	}

	/**
	 * Edits the list's devices in place, so whatever is serialized afterwards holds the cleaned
	 * values.
	 */
	private static void removeSensativeData(DeviceFilterResponse devices) {
		
		for (Device d : devices.filteredDevicesDataList) {
			cleanProperties(d.properties);
		}
		
	}
	
	private static void cleanProperties(List<DeviceProperty> props) {
		for (DeviceProperty p : props) {
			// Names are matched exactly, except SIM_LABEL, which matches any name starting with
			// it; properties with other names are left as they are.
			if (p.name.equals("DEVICE_NAME")) {
				p.value = SafeFilenameGenerator.genHash(p.value, 8);
			} else if (p.name.equals("LAST_IP_ADDR")) {
				p.value = "127.0.0.1";
			} else if (p.name.equals("DEVICE_LOCATOR")) {
				p.value = "0";
			} else if (p.name.startsWith("SIM_LABEL")) {
				p.value = p.displayName;
			}
		}
	}
	
	private static void saveData(Client client, String token, XenOutConfig config, String filterId, DeviceFilterResponse devices) throws IOException, NoSuchAlgorithmException {
		
		String baseUrl = config.getProperty(XenOutConfig.XEN_SERVER);
		
		// Generate filename for file
		String outputFilename = SafeFilenameGenerator.generateFileName(filterId);
		// filterId is null for the unfiltered list and a filter name otherwise; the generator
		// turns either into the list's file name.
		logger.info("Saving " + devices.filteredDevicesDataList.size() + " device(s) into file " + outputFilename);
		
		// Serialize filter list and contained device list and save to file
		ObjectMapper mapper = new ObjectMapper();	
		// Nulls are left out, so the lastGpsCoordinate cleared below is absent from the detail
		// file.
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		// Runs before serializing, so the list file never holds the raw property values.
		removeSensativeData(devices);
		String jsonData = mapper.writeValueAsString(devices);
		String filePath = Paths.get(config.getProperty(XenOutConfig.XEN_STORAGE_DIR), outputFilename).toString();
		// FileWriter overwrites any file of the same name from an earlier round.
		BufferedWriter writer = new BufferedWriter(new FileWriter(filePath, StandardCharsets.UTF_8));
		writer.write(jsonData); 
		writer.close();
		
		// Retrieve and serialize full device details from devices list
		for (Device d : devices.filteredDevicesDataList) {
			// Ids are compared upper-cased, so "abc" and "ABC" count as one device and share one
			// detail file.
			if (!savedDeviceMap.containsKey(d.id.toUpperCase())) {

				// Make request
				Invocation.Builder reqBuilder = client.target(baseUrl + "/xenmobile/api/v1/device/" + d.id ).request().accept(MediaType.APPLICATION_JSON);
				reqBuilder.header(SecurityFilter.AUTH_HEADER, token);
				Response r = reqBuilder.get();
				
				// Obtain full response as well as typed response for full device detail
				String fullResponse = r.readEntity(String.class);				

				logger.info("Got full response for device " + d.id);
				
				// The same mapper parses the raw body into the typed detail object that is cleaned
				// below.
				DeviceDetailResponse deviceDetailResp = mapper.readValue(fullResponse, DeviceDetailResponse.class);
				
				// Clean Data
				deviceDetailResp.device.lastUsername = SafeFilenameGenerator.genHash(deviceDetailResp.device.lastUsername, 0);
				cleanProperties(deviceDetailResp.device.properties);
				// Each collection is checked for null first because the response may lack it;
				// present ones are emptied, not removed.
				if (deviceDetailResp.device.deviceUsers!=null) {
					for (DeviceUserAuth u : deviceDetailResp.device.deviceUsers) {
						u.userLogin = SafeFilenameGenerator.genHash(u.userLogin, 0);				
					}
				}
				if (deviceDetailResp.device.deliveryGroups!=null) {
					deviceDetailResp.device.deliveryGroups.clear();
				}
				
				if (deviceDetailResp.device.gpsCoordinates!=null) {
					deviceDetailResp.device.gpsCoordinates.clear();
				}
				
				if (deviceDetailResp.device.lastGpsCoordinate!=null) {
					deviceDetailResp.device.lastGpsCoordinate = null;
				}

				if (deviceDetailResp.device.validCertificates!=null) {
					deviceDetailResp.device.validCertificates.clear();
				}

				if (deviceDetailResp.device.revokedCertificates!=null) {
					deviceDetailResp.device.revokedCertificates.clear();
				}
				
				if (deviceDetailResp.device.policies!=null) {
					deviceDetailResp.device.policies.clear();
				}
				
				if (deviceDetailResp.device.media!=null) {
					deviceDetailResp.device.media.clear();
				}
				
				if (deviceDetailResp.device.touchdownProperties!=null) {
					deviceDetailResp.device.touchdownProperties.clear();
				}
				
				// Write data to file
				jsonData = mapper.writeValueAsString(deviceDetailResp);
				// The detail file name is "device_" plus the generated name of the upper-cased id.
				filePath = Paths.get(config.getProperty(XenOutConfig.XEN_STORAGE_DIR), "device_" + SafeFilenameGenerator.generateFileName(d.id.toUpperCase())).toString();
				logger.info("Saving device detail for " + d.id + " to " + filePath);
				writer = new BufferedWriter(new FileWriter(filePath, StandardCharsets.UTF_8));
				writer.write(jsonData); 
				writer.close();
				// Marked only after the file is written, so a device whose request or write throws
				// is not recorded.
				savedDeviceMap.put(d.id.toUpperCase(), true);
			}
		}
	}
	
	private static DeviceFilterResponse getDevices(Client client, XenOutConfig config, String token, String filterIds) {
		
		// Perform call to server
		String baseUrl = config.getProperty(XenOutConfig.XEN_SERVER);
		DeviceFilterRequest searchRequest = new DeviceFilterRequest();
		searchRequest.start = "0";
		// One request with start 0 and limit 5000 returns at most 5000 devices for a list.
		searchRequest.limit = "5000";
		searchRequest.filterIds = filterIds;
		searchRequest.enableCount = true;
		Invocation.Builder reqBuilder = client.target(baseUrl + "/xenmobile/api/v1/device/filter" ).request().accept(MediaType.APPLICATION_JSON);
		reqBuilder.header(SecurityFilter.AUTH_HEADER, token);
		Response r = reqBuilder.post(Entity.entity(searchRequest, MediaType.APPLICATION_JSON));				
		// The JSON reply is read straight into the typed response through the client's entity
		// providers.
		return r.readEntity(DeviceFilterResponse.class);
	}
	
	private static String getToken(Client client, XenOutConfig config) throws IOException {
				
		// Call auth endpoint to get a token
		String baseUrl = config.getProperty(XenOutConfig.XEN_SERVER);
		AuthRequest authData = new AuthRequest(config.getProperty(XenOutConfig.XEN_USERNAME), config.getProperty(XenOutConfig.XEN_PASSWORD));
		Response r = client.target(baseUrl + "/xenmobile/api/v1/authentication/login" ).request().accept(MediaType.APPLICATION_JSON).post(Entity.entity(authData, MediaType.APPLICATION_JSON));				

		// Grab token from data
		try {
			// A reply without auth_token throws here, as does a body that cannot be read; both
			// become an IOException with the HTTP status, for example "HTTP status 401".
			return Objects.requireNonNull(r.readEntity(AuthResponse.class).auth_token);
		} catch (Exception e) {
			throw new IOException("Could not obtain authentication token - HTTP status " + r.getStatus(), e);
		}
				
	}

	
	/**
	 * Load configuration parameters from config properties in config.properties file
	 * @return the loaded configuration
	 * @throws UncheckedIOException when config.properties cannot be read
	 */
	protected static XenOutConfig loadConfig() {
		XenOutConfig prop = new XenOutConfig();
		InputStream input = null;

		try {
 
			// Resolved against the process's working directory.
			input = new FileInputStream("config.properties");
 
			// load a properties file
			prop.load(input);
 
		} catch (IOException ex) {
			// Unchecked, so main need not declare it; a missing file ends main before the loop
			// starts.
			throw new UncheckedIOException(ex);
		} finally {
			// input stays null when opening the file threw, so there is nothing to close.
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return prop;
	}
	
}
