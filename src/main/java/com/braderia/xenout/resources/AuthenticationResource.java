/*
 * Handles login by building a Shiro subject bound to the injected security manager, checking the
 * posted credentials and returning the subject's session id as the auth token. The session is
 * created before the credentials are checked. After a successful login it gets an eight-hour
 * timeout, and the subject is saved through the manager's subject DAO. Any failure is logged and
 * rethrown unchanged, so no token is returned.
 */
package com.braderia.xenout.resources;

import com.braderia.xenout.models.AuthRequest;
import com.braderia.xenout.models.AuthResponse;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;

@Path("/xenmobile/api/v1/authentication")
public class AuthenticationResource {
    Logger logger = LogManager.getLogger(AuthenticationResource.class);

    public DefaultSecurityManager securityManager;

    @Inject
    public AuthenticationResource(DefaultSecurityManager securityManager) {
        this.securityManager = securityManager;
    }

    @Path("/login")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public AuthResponse login(@Context ContainerRequestContext requestContext, AuthRequest authRequest) {
        logger.info("handling user login");
        try {
            Subject subject = new Subject.Builder(securityManager).sessionCreationEnabled(true).buildSubject();
            Session s = subject.getSession();
            logger.info("Validating credentials for " + authRequest.login);
            subject.login(new UsernamePasswordToken(authRequest.login, authRequest.password));

            // TimeUnit.HOURS.toMillis(8) gives 28,800,000 ms, and touch() then resets the
            // session's last-access time, so the window counts from this login.
            s.setTimeout(TimeUnit.HOURS.toMillis(8));
            s.touch();
            securityManager.getSubjectDAO().save(subject);
            logger.info("User " + subject.getPrincipal().toString() + " logged in successfully");
            // The token is the session id itself, not a separately generated value.
            return new AuthResponse(s.getId().toString());
        } catch (Exception e) {
            logger.warn("Authentication Failure", e);
            throw e;
        }
    }
}
