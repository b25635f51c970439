/*
 * Answers every GET and POST whose path no more specific resource claims, because the template
 * matches any remaining path. Each handler logs the request URI and returns 200 with the fixed
 * text "This is a test".
 */
package com.braderia.xenout.resources;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.glassfish.jersey.server.ContainerRequest;

/**
 * JAX-RS ranks templates by their literal characters, so this regex-only path is tried last.
 */
@Path("{filename: .*}")
public class WebInterfaceAssetsResource {
    Logger logger = LogManager.getLogger(WebInterfaceAssetsResource.class);

    @GET
    public Response getIndex(@Context ContainerRequest request, @Context HttpHeaders headers) {
        logger.info("Got URL " + request.getRequestUri());
        return Response.ok("This is a test").build();
    }

    @POST
    public Response postIndex(@Context ContainerRequest request, @Context HttpHeaders headers) {
        logger.info("Got URL " + request.getRequestUri());
        return Response.ok("This is a test").build();
    }
}
