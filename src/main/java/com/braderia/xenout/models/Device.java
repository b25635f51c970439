/*
 * Maps one device record to and from JSON, field by field under explicit property names. It has a
 * public no-arg constructor for Jackson and a positional constructor for building records in code.
 * Primitive fields take their Java defaults (false or 0) when a key is absent, while reference
 * fields, including the boxed asmDepShared, stay null. The nested properties list holds
 * DeviceProperty entries, so a device reads and writes as one JSON object with an embedded array.
 */
package com.braderia.xenout.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Device {

    @JsonProperty("id")
    public String id;
    @JsonProperty("jailBroken")
    public boolean jailBroken;
    @JsonProperty("managed")
    public boolean managed;
    @JsonProperty("gatewayBlocked")
    public boolean gatewayBlocked;
    /**
     * The three deploy fields are plain int counters, and a missing key deserializes to 0, so a
     * real zero cannot be told apart from an absent value.
     */
    @JsonProperty("deployFailed")
    public int deployFailed;
    @JsonProperty("deployPending")
    public int deployPending;
    @JsonProperty("deploySuccess")
    public int deploySuccess;
    @JsonProperty("mdmKnown")
    public boolean mdmKnown;
    @JsonProperty("mamRegistered")
    public boolean mamRegistered;
    @JsonProperty("mamKnown")
    public boolean mamKnown;
    @JsonProperty("userName")
    public String userName;
    @JsonProperty("serialNumber")
    public String serialNumber;
    @JsonProperty("imeiOrMeid")
    public String imeiOrMeid;
    @JsonProperty("activeSyncId")
    public String activeSyncId;
    @JsonProperty("wifiMacAddress")
    public String wifiMacAddress;
    @JsonProperty("bluetoothMacAddress")
    public String bluetoothMacAddress;
    @JsonProperty("devicePlatform")
    public String devicePlatform;
    @JsonProperty("osVersion")
    public String osVersion;
    @JsonProperty("deviceModel")
    public String deviceModel;
    /**
     * lastAccess and inactivityDays are kept as strings, so values such as "9/14/23 1:50 PM" or
     * "0" pass through without any date or number parsing.
     */
    @JsonProperty("lastAccess")
    public String lastAccess;
    @JsonProperty("inactivityDays")
    public String inactivityDays;
    @JsonProperty("shareable")
    public boolean shareable;
    @JsonProperty("sharedStatus")
    public String sharedStatus;
    @JsonProperty("depRegistered")
    public boolean depRegistered;
    @JsonProperty("deviceName")
    public String deviceName;
    @JsonProperty("deviceType")
    public String deviceType;
    @JsonProperty("productName")
    public String productName;
    @JsonProperty("platform")
    public String platform;
    @JsonProperty("asmDepDeviceType")
    public String asmDepDeviceType;
    /**
     * Boxed, unlike the other flags, so JSON null or a missing key reads as null rather than
     * false.
     */
    @JsonProperty("asmDepShared")
    public Boolean asmDepShared;
    /**
     * Null when the key is absent; each array element is mapped as a DeviceProperty.
     */
    @JsonProperty("properties")
    public List<DeviceProperty> properties;

    /**
     * Needed by Jackson, which creates the object empty and then fills the annotated fields.
     */
    public Device(){}
    /**
     * Arguments are assigned strictly by position, and many neighbours share a type (runs of
     * booleans, ints and strings), so swapping two of them still compiles but silently fills the
     * wrong fields.
     */
    public Device(String id,
                  boolean jailBroken,
                  boolean managed,
                  boolean gatewayBlocked,
                  int deployFailed,
                  int deployPending,
                  int deploySuccess,
                  boolean mdmKnown,
                  boolean mamRegistered,
                  boolean mamKnown,
                  String userName,
                  String serialNumber,
                  String imeiOrMeid,
                  String activeSyncId,
                  String wifiMacAddress,
                  String bluetoothMacAddress,
                  String devicePlatform,
                  String osVersion,
                  String deviceModel,
                  String lastAccess,
                  String inactivityDays,
                  boolean shareable,
                  String sharedStatus,
                  boolean depRegistered,
                  String deviceName,
                  String deviceType,
                  String productName,
                  String platform,
                  String asmDepDeviceType,
                  boolean asmDepShared,
                  List<DeviceProperty> properties){
        this.id = id;
        this.jailBroken = jailBroken;
        this.managed = managed;
        this.gatewayBlocked = gatewayBlocked;
        this.deployFailed = deployFailed;
        this.deployPending = deployPending;
        this.deploySuccess = deploySuccess;
        this.mdmKnown = mdmKnown;
        this.mamRegistered = mamRegistered;
        this.mamKnown = mamKnown;
        this.userName = userName;
        this.serialNumber = serialNumber;
        this.imeiOrMeid = imeiOrMeid;
        this.activeSyncId = activeSyncId;
        this.wifiMacAddress = wifiMacAddress;
        this.bluetoothMacAddress = bluetoothMacAddress;
        this.devicePlatform = devicePlatform;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.lastAccess = lastAccess;
        this.inactivityDays = inactivityDays;
        this.shareable = shareable;
        this.sharedStatus = sharedStatus;
        this.depRegistered = depRegistered;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.productName = productName;
        this.platform = platform;
        this.asmDepDeviceType = asmDepDeviceType;
        // The boolean parameter is autoboxed into the Boolean field, so records built through this
        // constructor never hold null for asmDepShared.
        this.asmDepShared = asmDepShared;
        this.properties = properties;
    }
}
