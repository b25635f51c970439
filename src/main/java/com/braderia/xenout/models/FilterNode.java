/*
 * Defines one node of the filter tree: a label, an internal name, a depth level, checked and leaf
 * flags, and child nodes of the same type, so a whole tree nests recursively in JSON.
 */
package com.braderia.xenout.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FilterNode {

    @JsonProperty("displayName")
    public String displayName;

    @JsonProperty("name")
    public String name;

    @JsonProperty("value")
    public Integer value;

    /**
     * Boxed like value, checked and leafNode, so an absent key stays null; in the fallback tree
     * the nested nodes use 0, 1 and 2 for successive depths.
     */
    @JsonProperty("level")
    public Integer level;

    @JsonProperty("checked")
    public Boolean checked;

    @JsonProperty("leafNode")
    public Boolean leafNode;

    @JsonProperty("nodes")
    public List<FilterNode> nodes;

    public FilterNode(){}
    public FilterNode(String displayName,
                      String name,
                      Integer value,
                      Integer level,
                      Boolean checked,
                      Boolean leafNode,
                      List<FilterNode> nodes){
        this.displayName = displayName;
        this.name = name;
        this.value = value;
        this.level = level;
        this.checked = checked;
        this.leafNode = leafNode;
        this.nodes = nodes;
    }
}
