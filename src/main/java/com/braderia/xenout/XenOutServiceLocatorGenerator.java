/*
 * Creates HK2 service locators linked both ways with the Guice injector from GuiceInjectorHolder.
 * create builds the plain locator first, then a child injector that can resolve HK2 services, and
 * finally registers that child injector with the locator so HK2 lookups can also reach Guice
 * bindings.
 */
package com.braderia.xenout;

import com.google.inject.Injector;

import org.glassfish.hk2.api.ServiceLocator;
import org.jvnet.hk2.external.generator.ServiceLocatorGeneratorImpl;
import org.jvnet.hk2.guice.bridge.api.GuiceBridge;
import org.jvnet.hk2.guice.bridge.api.GuiceIntoHK2Bridge;
import org.jvnet.hk2.guice.bridge.api.HK2IntoGuiceBridge;

/**
 * 
 * Service locator generator
 *
 */
public class XenOutServiceLocatorGenerator extends  ServiceLocatorGeneratorImpl {

	public XenOutServiceLocatorGenerator() {
	}

	/**
	 * Overridden to setup guice bindings 
	 */
	@Override
	public ServiceLocator create(String name, ServiceLocator parent) {
        ServiceLocator serviceLocator = super.create(name, parent);

        // The child injector adds the HK2-to-Guice module and leaves the shared parent injector
        // unchanged.
        Injector injector = GuiceInjectorHolder.getInjector().createChildInjector(new HK2IntoGuiceBridge(serviceLocator));
        // Must run before the lookup below, so the GuiceIntoHK2Bridge service can be obtained from
        // this locator.
        GuiceBridge.getGuiceBridge().initializeGuiceBridge(serviceLocator);
        GuiceIntoHK2Bridge guiceBridge = serviceLocator.getService(GuiceIntoHK2Bridge.class);
        guiceBridge.bridgeGuiceInjector(injector);

        return serviceLocator;
	}

}
