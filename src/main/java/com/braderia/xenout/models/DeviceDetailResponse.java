/*
 * Wraps a single device lookup result: an int status, a message and a DeviceDetail, read from a
 * JSON file by the device-by-id endpoint.
 */
package com.braderia.xenout.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

public class DeviceDetailResponse {

    @JsonProperty("status")
    public int status;

    @JsonProperty("message")
    public String message;

    /**
     * Marked nullable because the key may be absent from the stored JSON, which leaves this field
     * null.
     */
    @JsonProperty("device")
    public @Nullable DeviceDetail device;

    public DeviceDetailResponse(){}
    public DeviceDetailResponse(int status,
                                String message,
                                DeviceDetail device){
        this.status = status;
        this.message = message;
        this.device = device;
    }

}
