package com.braderia.xenout.security;

import javax.inject.Inject;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ResourceInfo;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;

import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.util.ThreadContext;

/**
 * Resumes the Shiro session named by the auth_token header for each request and turns away
 * unauthenticated requests for resources marked @RequiresAuthentication.
 */
public class SecurityFilter implements ContainerRequestFilter {

    /**
     * Header that carries the session id issued by AuthenticationResource.login.
     */
    public static final String AUTH_HEADER = "auth_token";

    /**
     * Injected by HK2 from the Guice binding made in XenOutServer.start.
     */
    private DefaultSecurityManager securityManager;

    @Context
    private ResourceInfo resourceInfo;

    @Inject
    public SecurityFilter(DefaultSecurityManager securityManager) {
        this.securityManager = securityManager;
    }

    @Override
    public void filter(ContainerRequestContext requestContext) {
        // A missing header or an unknown session id gives a subject that is not authenticated. The
        // tests expect 401 for both.
        Subject subject = new Subject.Builder(securityManager).sessionId(requestContext.getHeaderString(AUTH_HEADER)).buildSubject();
        // Bound to the request thread, so later code on this thread can reach the subject through
        // SecurityUtils.getSubject.
        ThreadContext.bind(subject);
        // Only the annotation on the resource class is looked at, not one on the resource method.
        if (resourceInfo.getResourceClass().isAnnotationPresent(RequiresAuthentication.class) && !subject.isAuthenticated()) {
            // The request body stays unread, so the connection is not kept for another request:
            // the JDK HTTPS server would sometimes leave the next request on it unanswered.
            requestContext.abortWith(Response.status(Response.Status.UNAUTHORIZED).header("Connection", "close").build());
        }
    }
}
