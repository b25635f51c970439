package com.braderia.xenout;

import com.braderia.xenout.resources.AuthenticationResource;
import com.braderia.xenout.resources.DevicesResource;
import com.braderia.xenout.resources.WebInterfaceAssetsResource;
import com.braderia.xenout.security.SecurityFilter;
import com.google.inject.Guice;
import com.sun.net.httpserver.HttpServer;

import io.netty.handler.ssl.JdkSslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslProvider;

import java.io.File;
import java.net.URI;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.ws.rs.core.UriBuilder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.realm.SimpleAccountRealm;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

/**
 * 
 * Main program for the XenOut server, which serves the stored data files over HTTPS
 *
 */
public class XenOutServer {

	protected static final Logger logger = LogManager.getLogger(XenOutServer.class);

	public static void main(String[] args) throws SSLException {
		start(XenOutFetcher.loadConfig());
	}

	/**
	 * Start serving with the given configuration
	 * @param config the loaded configuration
	 * @return the started server
	 * @throws SSLException when the certificate or key cannot be read
	 */
	public static HttpServer start(XenOutConfig config) throws SSLException {

		// One account, for the client that reads the stored data
		SimpleAccountRealm realm = new SimpleAccountRealm();
		// Logins are checked by Shiro against this single account, taken from LOOKOUT_USERNAME and
		// LOOKOUT_PASSWORD.
		realm.addAccount(config.getProperty(XenOutConfig.LOOKOUT_USERNAME), config.getProperty(XenOutConfig.LOOKOUT_PASSWORD));
		DefaultSecurityManager securityManager = new DefaultSecurityManager(realm);

		// Bindings the resources and the security filter receive through the HK2 bridge
		GuiceInjectorHolder.setInjector(Guice.createInjector(binder -> {
			binder.bind(XenOutConfig.class).toInstance(config);
			binder.bind(DefaultSecurityManager.class).toInstance(securityManager);
		}));

		// The injector is replaced above before these classes are built, so they receive this
		// config and security manager at construction.
		ResourceConfig resourceConfig = new ResourceConfig(AuthenticationResource.class, DevicesResource.class,
				WebInterfaceAssetsResource.class, SecurityFilter.class, JacksonFeature.class);

		// SslProvider.JDK makes the built context a JdkSslContext, which allows the cast and
		// yields the javax SSLContext the JDK HTTP server needs. The tests leave SERVER_KEY_PASS
		// unset, giving a null password for an unencrypted key.
		SSLContext sslContext = ((JdkSslContext) SslContextBuilder.forServer(
				new File(config.getProperty(XenOutConfig.SERVER_CERT_FILE)),
				new File(config.getProperty(XenOutConfig.SERVER_KEY_FILE)),
				config.getProperty(XenOutConfig.SERVER_KEY_PASS)).sslProvider(SslProvider.JDK).build()).context();

		// Only the host and port of the https URI are replaced. A missing or non-numeric
		// SERVER_PORT throws NumberFormatException.
		URI uri = UriBuilder.fromUri("https://localhost/").host(config.getProperty(XenOutConfig.SERVER_LISTEN))
				.port(Integer.parseInt(config.getProperty(XenOutConfig.SERVER_PORT))).build();
		// The returned server is already listening. Callers end it with stop(0).
		HttpServer server = JdkHttpServerFactory.createHttpServer(uri, resourceConfig, sslContext);
		logger.info("XenOut server started on " + uri);
		return server;
	}

}
