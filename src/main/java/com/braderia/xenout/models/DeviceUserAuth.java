/*
 * Records a user's authentication on a device: two dates held as Long, a login name, four loosely
 * typed status fields and the nested DeviceUser.
 */
package com.braderia.xenout.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeviceUserAuth {

    /**
     * Boxed Long, so a missing or null date stays null instead of becoming 0.
     */
    @JsonProperty("prevAuthDate")
    public Long prevAuthDate;

    @JsonProperty("lastAuthDate")
    public Long lastAuthDate;

    @JsonProperty("userLogin")
    public String userLogin;

    /**
     * Declared as Object, so Jackson keeps whatever JSON type arrives: a boolean becomes Boolean,
     * a number Integer or Long, an object a LinkedHashMap, and the same holds for the three fields
     * below.
     */
    @JsonProperty("hasDataToSync")
    public Object hasDataToSync;

    @JsonProperty("dataQuota")
    public Object dataQuota;

    @JsonProperty("dataUsed")
    public Object dataUsed;

    @JsonProperty("loggedIn")
    public Object loggedIn;

    @JsonProperty("user")
    public DeviceUser user;

    public DeviceUserAuth(){}
    public DeviceUserAuth(Long prevAuthDate,
                          Long lastAuthDate,
                          String userLogin,
                          Object hasDataToSync,
                          Object dataQuota,
                          Object dataUsed,
                          Object loggedIn,
                          DeviceUser user){
        this.prevAuthDate = prevAuthDate;
        this.lastAuthDate = lastAuthDate;
        this.userLogin = userLogin;
        this.hasDataToSync = hasDataToSync;
        this.dataQuota = dataQuota;
        this.dataUsed = dataUsed;
        this.loggedIn = loggedIn;
        this.user = user;
    }

}
