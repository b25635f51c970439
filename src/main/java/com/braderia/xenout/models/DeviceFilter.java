/*
 * Pairs a tree of filter nodes with the list of filter identifiers marked as selected, as embedded
 * in a filter response.
 */
package com.braderia.xenout.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DeviceFilter {

    @JsonProperty("detail")
    public List<FilterNode> detail;

    @JsonProperty("selectedFilters")
    public List<String> selectedFilters;

    public DeviceFilter(){}

    public DeviceFilter(List<FilterNode> detail,
                        List<String> selectedFilters){
        this.detail = detail;
        this.selectedFilters = selectedFilters;
    }
}
