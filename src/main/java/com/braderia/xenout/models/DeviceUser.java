/*
 * Represents a user linked to a device: an int id, a display name, an xmlId string, and a list of
 * DeviceProperty attributes in the same shape as a device's properties.
 */
package com.braderia.xenout.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DeviceUser {

    @JsonProperty("id")
    public int id;

    @JsonProperty("displayName")
    public String displayName;

    @JsonProperty("properties")
    public List<DeviceProperty> properties;

    @JsonProperty("xmlId")
    public String xmlId;

    public DeviceUser(){}
    public DeviceUser(int id,
                      String displayName,
                      List<DeviceProperty> properties,
                      String xmlId){
        this.id = id;
        this.displayName = displayName;
        this.properties = properties;
        this.xmlId = xmlId;
    }

}
