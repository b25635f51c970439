/*
 * Carries the session token that the login endpoint returns, serialized as the JSON field
 * auth_token.
 */
package com.braderia.xenout.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AuthResponse {

    @JsonProperty("auth_token")
    public String auth_token;

    public AuthResponse(){}
    public AuthResponse(String auth_token) {
        this.auth_token = auth_token;
    }

}
