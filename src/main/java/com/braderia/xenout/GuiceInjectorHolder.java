package com.braderia.xenout;

import com.google.inject.Guice;
import com.google.inject.Injector;

/**
 * 
 * Holds the Guice injector that XenOutServiceLocatorGenerator bridges into every HK2 service locator
 *
 */
public class GuiceInjectorHolder {

	/**
	 * An injector with no bindings until setInjector replaces it, as XenOutServer.start does
	 * before building the server.
	 */
	private static Injector injector = Guice.createInjector();

	public static Injector getInjector() {
		return injector;
	}

	public static void setInjector(Injector injector) {
		GuiceInjectorHolder.injector = injector;
	}

}
