/*
 * Holds a page of filtered devices together with the filter tree that produced it, a status, a
 * message and two counts. The devices resource either reads it from a stored file or builds it in
 * code. In the stored-file case it may empty the device list while leaving both counts as stored.
 */
package com.braderia.xenout.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nullable;

public class DeviceFilterResponse {

    @JsonProperty("status")
    public int status;

    @JsonProperty("message")
    public String message;

    @JsonProperty("currentFilter")
    public @Nullable DeviceFilter currentFilter;

    /**
     * A request limit of "0" replaces this with an empty list, so a caller can ask for the counts
     * alone.
     */
    @JsonProperty("filteredDevicesDataList")
    public List<Device> filteredDevicesDataList;

    @JsonProperty("totalCount")
    public int totalCount;

    @JsonProperty("matchedRecords")
    public int matchedRecords;

    public DeviceFilterResponse(){}
    public DeviceFilterResponse(int status,
                                String message,
                                DeviceFilter currentFilter,
                                List<Device> filteredDevicesDataList,
                                int totalCount,
                                int matchedRecords){
        this.status = status;
        this.message = message;
        this.currentFilter = currentFilter;
        this.filteredDevicesDataList = filteredDevicesDataList;
        this.totalCount = totalCount;
        this.matchedRecords = matchedRecords;
    }
}
