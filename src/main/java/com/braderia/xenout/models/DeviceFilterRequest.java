/*
 * Binds the JSON body of a device filter request; the devices resource reads only filterIds and
 * limit.
 */
package com.braderia.xenout.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class DeviceFilterRequest {

    @JsonProperty("start")
    public @Nullable String start;

    @JsonProperty("limit")
    public @Nullable String limit;

    @JsonProperty("sortOrder")
    public @Nullable String sortOrder;

    @JsonProperty("sortColumn")
    public @Nullable String sortColumn;

    @JsonProperty("search")
    public @Nullable String search;

    /**
     * A primitive boolean is never null, so NON_NULL does not drop it: it is always serialized, as
     * false when the key was absent.
     */
    @JsonProperty("enableCount")
    public @Nullable boolean enableCount;

    @JsonProperty("filterIds")
    public @Nullable String filterIds;

}
