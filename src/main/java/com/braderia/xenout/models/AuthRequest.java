package com.braderia.xenout.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Login request body. login and password are checked by AuthenticationResource.login.
 */
public class AuthRequest {

    @JsonProperty("login")
    public String login;

    @JsonProperty("password")
    public String password;

    /**
     * Jackson needs the no-argument constructor to build the body before it sets the fields.
     */
    public AuthRequest(){}
    public AuthRequest(String login, String password) {
        this.login = login;
        this.password = password;
    }

}
