/*
 * Describes one named device or user attribute: a numeric id, a display name, a group heading, a
 * string value and a b64 flag, all passed through without interpretation.
 */
package com.braderia.xenout.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeviceProperty{

    @JsonProperty("id")
    public int id;

    @JsonProperty("b64")
    public boolean b64;

    @JsonProperty("name")
    public String name;

    @JsonProperty("displayName")
    public String displayName;

    @JsonProperty("value")
    public String value;

    /**
     * A group label, such as "Security information" for the activation-lock property built in the
     * devices resource.
     */
    @JsonProperty("group")
    public String group;

    public DeviceProperty(){}
    public DeviceProperty(int id,
                          boolean b64,
                          String name,
                          String displayName,
                          String value,
                          String group){
        this.id = id;
        this.b64 = b64;
        this.name = name;
        this.displayName = displayName;
        this.value = value;
        this.group = group;
    }
}
