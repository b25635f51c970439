/*
 * Holds one device record as a flat set of public, mutable fields that Jackson reads from or
 * writes to a JSON object, keyed by the strings in the @JsonProperty annotations. The class
 * checks, converts and derives nothing. Data enters in one of two ways: Jackson builds the object
 * with the no-argument constructor and then sets each field it finds, or a caller passes all
 * values to the long constructor, which copies them one to one. Nested JSON becomes DeviceUser,
 * DeviceProperty or DeviceUserAuth objects where a field names those types. Fields typed Object or
 * List<Object> receive the generic maps, lists and scalars that Jackson builds for untyped JSON.
 * Every field except inactivityDays is a reference type, so a key missing from the JSON leaves
 * that field null.
 */
package com.braderia.xenout.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nullable;

/**
 * There is no equals, hashCode or toString override, so two instances built from the same JSON are
 * equal only if they are the same object.
 */
public class DeviceDetail {

    /**
     * The annotation string, not the Java field name, is the JSON key. A field can be renamed in
     * Java without changing the wire format, but editing the string stops that key from binding.
     */
    @JsonProperty("id")
    public String id;
    @JsonProperty("uniqueId")
    public String uniqueId;
    @JsonProperty("serialNumber")
    public String serialNumber;
    /**
     * Identifiers such as this and the MAC address fields below are kept as raw strings with no
     * format check, so an empty or malformed value passes through unchanged.
     */
    @JsonProperty("imei")
    public String imei;
    @JsonProperty("activesyncid")
    public String activesyncid;
    @JsonProperty("wifimac")
    public String wifimac;
    @JsonProperty("bluetoothmac")
    public String bluetoothmac;
    /**
     * Free-form strings with no fixed set of allowed values, so code that branches on them must
     * handle unexpected text and null.
     */
    @JsonProperty("osFamily")
    public String osFamily;
    @JsonProperty("platform")
    public String platform;
    @JsonProperty("strongId")
    public String strongId;
    /**
     * This and the other Long time fields hold whatever number the JSON carries, with no unit or
     * time-zone conversion. A JSON integer too large for a long makes Jackson fail the whole read
     * rather than truncate it.
     */
    @JsonProperty("firstConnectionDate")
    public Long firstConnectionDate;
    @JsonProperty("lastAuthDate")
    public Long lastAuthDate;
    @JsonProperty("lastActivity")
    public Long lastActivity;
    @JsonProperty("devicePropertiesTimestamp")
    public Long devicePropertiesTimestamp;
    /**
     * Declared as plain Object, so Jackson stores whatever JSON shape arrives. An object becomes a
     * LinkedHashMap, an array an ArrayList, and a scalar a String, Integer, Long, Double or
     * Boolean. Readers must check the runtime type before casting.
     */
    @JsonProperty("erasedMemoryCard")
    public Object erasedMemoryCard;
    @JsonProperty("oldPinCode")
    public Object oldPinCode;
    @JsonProperty("newPinCode")
    public Object newPinCode;
    @JsonProperty("wipePinCode")
    public Object wipePinCode;
    /**
     * Elements use the same untyped mapping. A JSON null or a missing key gives a null list, while
     * [] gives an empty list, so callers must handle both.
     */
    @JsonProperty("deviceActions")
    public List<Object> deviceActions;
    /**
     * Boxed Boolean with three states: true, false, and null when the key is absent or null.
     * Unboxing it directly in a condition throws NullPointerException on null;
     * Boolean.TRUE.equals(connected) treats null as false.
     */
    @JsonProperty("connected")
    public Boolean connected;
    @JsonProperty("active")
    public Boolean active;
    @JsonProperty("revoked")
    public Boolean revoked;
    /**
     * The only primitive field. A missing key, or a JSON null under Jackson's default settings,
     * leaves it at 0, so 0 cannot be told apart from no value. Under default settings a value of
     * 3.7 is truncated to 3, and a value beyond int range fails the read.
     */
    @JsonProperty("inactivityDays")
    public int inactivityDays;
    @JsonProperty("lastUsername")
    public String lastUsername;
    /**
     * Bound to a DeviceUser only when the JSON value is an object. The separate lastUsername
     * string is not checked against it, so the two can disagree.
     */
    @JsonProperty("lastUser")
    public DeviceUser lastUser;
    @JsonProperty("blacklistCompliant")
    public Boolean blacklistCompliant;
    @JsonProperty("suggestedListCompliant")
    public Boolean suggestedListCompliant;
    @JsonProperty("requiredListCompliant")
    public Boolean requiredListCompliant;
    /**
     * Unlike the List<Object> fields, each element here must fit DeviceProperty. An element whose
     * shape that type cannot accept makes the whole read fail, while a null element inside the
     * array is kept as null.
     */
    @JsonProperty("properties")
    public List<DeviceProperty> properties;
    @JsonProperty("lastSoftwareInventoryTime")
    public Long lastSoftwareInventoryTime;
    @JsonProperty("softwareInventory")
    public List<Object> softwareInventory;
    @JsonProperty("managedSoftwareInventory")
    public List<Object> managedSoftwareInventory;
    @JsonProperty("lastIOSProfileInventoryTime")
    public Long lastIOSProfileInventoryTime;
    /**
     * Elements are bound to DeviceUserAuth, with the same rule as properties: a bad element fails
     * the read and a null element stays in the list.
     */
    @JsonProperty("deviceUsers")
    public List<DeviceUserAuth> deviceUsers;
    @JsonProperty("packageStates")
    public List<Object> packageStates;
    @JsonProperty("deliveryGroups")
    public List<Object> deliveryGroups;
    @JsonProperty("managed")
    public Boolean managed;
    @JsonProperty("managedByZMSP")
    public Boolean managedByZMSP;
    @JsonProperty("pushState")
    public String pushState;
    @JsonProperty("pushStateLabel")
    public String pushStateLabel;
    @JsonProperty("lastPushDate")
    public Long lastPushDate;
    /**
     * Two independent timestamps. Nothing ensures the reply comes after the send, and either may
     * be null while the other is set.
     */
    @JsonProperty("lastSentNotification")
    public Long lastSentNotification;
    @JsonProperty("lastRepliedNotification")
    public Long lastRepliedNotification;
    @JsonProperty("knownByZMSP")
    public Boolean knownByZMSP;
    @JsonProperty("wipeDeviceFlag")
    public Boolean wipeDeviceFlag;
    @JsonProperty("lockDeviceFlag")
    public Boolean lockDeviceFlag;
    @JsonProperty("resetPinCode")
    public Object resetPinCode;
    @JsonProperty("hasContainer")
    public Boolean hasContainer;
    @JsonProperty("lockMessage")
    public Object lockMessage;
    @JsonProperty("lockPhoneNumber")
    public Object lockPhoneNumber;
    @JsonProperty("dstDevIdUsed")
    public Boolean dstDevIdUsed;
    @JsonProperty("dstValue")
    public Object dstValue;
    /**
     * Unlike the other time fields this is a String, so it is kept exactly as sent and cannot be
     * compared with the Long timestamps without parsing.
     */
    @JsonProperty("scanTime")
    public String scanTime;
    @JsonProperty("screenSharingPwd")
    public Object screenSharingPwd;
    @JsonProperty("lostModeMessage")
    public Object lostModeMessage;
    @JsonProperty("lostModePhoneNumber")
    public Object lostModePhoneNumber;
    @JsonProperty("lostModeFootnote")
    public Object lostModeFootnote;
    @JsonProperty("wipePreserveDataPlan")
    public Boolean wipePreserveDataPlan;
    @JsonProperty("gpsCoordinates")
    public List<Object> gpsCoordinates;
    /**
     * javax.annotation.Nullable only informs tools and readers and changes nothing at runtime. The
     * fields without it can be null just the same.
     */
    @JsonProperty("lastGpsCoordinate")
    @Nullable
    public Object lastGpsCoordinate;
    /**
     * The two filter bounds are independent. Nothing checks that start precedes end or that both
     * are present.
     */
    @JsonProperty("gpsFilterStartDate")
    public Long gpsFilterStartDate;
    @JsonProperty("gpsFilterEndDate")
    public Long gpsFilterEndDate;
    @JsonProperty("validCertificates")
    public List<Object> validCertificates;
    @JsonProperty("revokedCertificates")
    public List<Object> revokedCertificates;
    @JsonProperty("smgStatus")
    public String smgStatus;
    /**
     * Each of these lists is paired with a separate Boolean failure key. The class does not link
     * them, so a true flag may arrive with a non-empty list, or a null flag with no list at all.
     */
    @JsonProperty("smartActions")
    public List<Object> smartActions;
    @JsonProperty("smartActionsFailure")
    public Boolean smartActionsFailure;
    @JsonProperty("policies")
    public List<Object> policies;
    @JsonProperty("policiesFailure")
    public Boolean policiesFailure;
    @JsonProperty("applications")
    public List<Object> applications;
    @JsonProperty("applicationsFailure")
    public Boolean applicationsFailure;
    @JsonProperty("media")
    public List<Object> media;
    @JsonProperty("mediaFailure")
    public Boolean mediaFailure;
    @JsonProperty("bulkEnrolled")
    public Boolean bulkEnrolled;
    @JsonProperty("touchdownProperties")
    public List<Object> touchdownProperties;
    @JsonProperty("mamDeviceId")
    public String mamDeviceId;
    @JsonProperty("deviceToken")
    public String deviceToken;
    @JsonProperty("deviceType")
    public String deviceType;
    @JsonProperty("typeInst")
    public Long typeInst;
    @JsonProperty("appLock")
    public Boolean appLock;
    @JsonProperty("appWipe")
    public Boolean appWipe;
    /**
     * The three counters are Long while nbAvailable below is Object. The fourth may come back as
     * Integer, Long, String or a map depending on the JSON, so code that adds the four together
     * must convert it separately.
     */
    @JsonProperty("nbSuccess")
    public Long nbSuccess;
    @JsonProperty("nbPending")
    public Long nbPending;
    @JsonProperty("nbFailure")
    public Long nbFailure;
    @JsonProperty("nbAvailable")
    public Object nbAvailable;
    @JsonProperty("shareable")
    public Boolean shareable;
    @JsonProperty("sharedStatus")
    public String sharedStatus;
    @JsonProperty("bulkProfileStatus")
    public String bulkProfileStatus;
    @JsonProperty("mdmKnown")
    public Boolean mdmKnown;
    @JsonProperty("mamKnown")
    public Boolean mamKnown;
    @JsonProperty("mamRegistered")
    public Boolean mamRegistered;
    @JsonProperty("mamReady")
    public Boolean mamReady;
    @JsonProperty("enrollmentMode")
    public Object enrollmentMode;
    @JsonProperty("asmDepDeviceType")
    public String asmDepDeviceType;
    @JsonProperty("appleBulkEnrolled")
    public Boolean appleBulkEnrolled;
    @JsonProperty("asmDepShared")
    public Boolean asmDepShared;
    /**
     * Typed Object while lastUsername above is a String, so the two user-name values may arrive in
     * different shapes and need separate handling.
     */
    @JsonProperty("lastLoggedInUserName")
    public Object lastLoggedInUserName;
    @JsonProperty("lastLoggedInUser")
    public Object lastLoggedInUser;
    @JsonProperty("asmSharedUsers")
    public String asmSharedUsers;
    @JsonProperty("userPushState")
    public String userPushState;
    @JsonProperty("userPushStateLabel")
    public String userPushStateLabel;
    @JsonProperty("lastUserPushDate")
    public Long lastUserPushDate;
    /**
     * Unlike lastSentNotification and lastRepliedNotification, which are Long, these two are
     * Object, so a number lands as Integer or Long depending on its size. For example, 1000
     * becomes an Integer and 5000000000 becomes a Long.
     */
    @JsonProperty("lastUserSentNotification")
    public Object lastUserSentNotification;
    @JsonProperty("lastUserRepliedNotification")
    public Object lastUserRepliedNotification;
    @JsonProperty("deviceDeleteResidentUser")
    public Object deviceDeleteResidentUser;
    @JsonProperty("deleteForceDeletion")
    public Object deleteForceDeletion;
    @JsonProperty("deleteAllUsers")
    public Object deleteAllUsers;
    @JsonProperty("xmlId")
    public String xmlId;
    /**
     * From here the fields are mostly Boolean flags, many in action and cancel pairs. Each is read
     * on its own, and nothing stops both flags of a pair from being true, or keeps null distinct
     * from false unless the reader does so.
     */
    @JsonProperty("sdCardWipeEnabled")
    public Boolean sdCardWipeEnabled;
    @JsonProperty("cancelSdCardWipeEnabled")
    public Boolean cancelSdCardWipeEnabled;
    @JsonProperty("locateEnabled")
    public Boolean locateEnabled;
    @JsonProperty("cancelLocateEnabled")
    public Boolean cancelLocateEnabled;
    @JsonProperty("enableTrackingEnabled")
    public Boolean enableTrackingEnabled;
    @JsonProperty("disableTrackingEnabled")
    public Boolean disableTrackingEnabled;
    @JsonProperty("ringEnabled")
    public Boolean ringEnabled;
    @JsonProperty("cancelRingEnabled")
    public Boolean cancelRingEnabled;
    @JsonProperty("disownEnabled")
    public Boolean disownEnabled;
    @JsonProperty("appWipeEnabled")
    public Boolean appWipeEnabled;
    @JsonProperty("appUnwipeEnabled")
    public Boolean appUnwipeEnabled;
    @JsonProperty("appLockEnabled")
    public Boolean appLockEnabled;
    @JsonProperty("appUnlockEnabled")
    public Boolean appUnlockEnabled;
    @JsonProperty("cancelDisableLostModeEnabled")
    public Boolean cancelDisableLostModeEnabled;
    @JsonProperty("depActivationLockEnabled")
    public Boolean depActivationLockEnabled;
    @JsonProperty("activationLockBypassEnabled")
    public Boolean activationLockBypassEnabled;
    @JsonProperty("htcMdm")
    public Boolean htcMdm;
    @JsonProperty("requestMirroringEnabled")
    public Boolean requestMirroringEnabled;
    @JsonProperty("cancelRequestMirroringEnabled")
    public Boolean cancelRequestMirroringEnabled;
    @JsonProperty("stopMirroringEnabled")
    public Boolean stopMirroringEnabled;
    @JsonProperty("cancelStopMirroringEnabled")
    public Boolean cancelStopMirroringEnabled;
    @JsonProperty("enableLostModeEnabled")
    public Boolean enableLostModeEnabled;
    @JsonProperty("cancelEnableLostModeEnabled")
    public Boolean cancelEnableLostModeEnabled;
    @JsonProperty("disableLostModeEnabled")
    public Boolean disableLostModeEnabled;
    /**
     * Two untyped lists placed among the flags. Like the other List<Object> fields, their elements
     * need runtime type checks.
     */
    @JsonProperty("iosprofileInventory")
    public List<Object> iosprofileInventory;
    @JsonProperty("iosprovisioningProfileInventory")
    public List<Object> iosprovisioningProfileInventory;
    @JsonProperty("revokeEnabled")
    public Boolean revokeEnabled;
    @JsonProperty("lockEnabled")
    public Boolean lockEnabled;
    @JsonProperty("cancelLockEnabled")
    public Boolean cancelLockEnabled;
    @JsonProperty("unlockEnabled")
    public Boolean unlockEnabled;
    @JsonProperty("corpWipeEnabled")
    public Boolean corpWipeEnabled;
    @JsonProperty("cancelCorpWipeEnabled")
    public Boolean cancelCorpWipeEnabled;
    @JsonProperty("wipeEnabled")
    public Boolean wipeEnabled;
    @JsonProperty("cancelWipeEnabled")
    public Boolean cancelWipeEnabled;
    @JsonProperty("authorizeEnabled")
    public Boolean authorizeEnabled;
    @JsonProperty("cancelUnlockEnabled")
    public Boolean cancelUnlockEnabled;
    @JsonProperty("containerLockEnabled")
    public Boolean containerLockEnabled;
    @JsonProperty("cancelContainerLockEnabled")
    public Boolean cancelContainerLockEnabled;
    @JsonProperty("containerUnlockEnabled")
    public Boolean containerUnlockEnabled;
    @JsonProperty("cancelContainerUnlockEnabled")
    public Boolean cancelContainerUnlockEnabled;
    @JsonProperty("containerPwdResetEnabled")
    public Boolean containerPwdResetEnabled;
    @JsonProperty("cancelContainerPwdResetEnabled")
    public Boolean cancelContainerPwdResetEnabled;
    @JsonProperty("clearRestrictionsEnabled")
    public Boolean clearRestrictionsEnabled;
    @JsonProperty("cancelClearRestrictionsEnabled")
    public Boolean cancelClearRestrictionsEnabled;
    @JsonProperty("scheduleOSUpdateScanEnabled")
    public Boolean scheduleOSUpdateScanEnabled;
    @JsonProperty("getAvailableOSUpdateEnabled")
    public Boolean getAvailableOSUpdateEnabled;
    @JsonProperty("forceInstallOSUpdateEnabled")
    public Boolean forceInstallOSUpdateEnabled;
    @JsonProperty("installAvailableOSUpdateEnabled")
    public Boolean installAvailableOSUpdateEnabled;
    @JsonProperty("rebootEnabled")
    public Boolean rebootEnabled;
    @JsonProperty("copeContainerLockEnabled")
    public Boolean copeContainerLockEnabled;
    @JsonProperty("copeCancelContainerLockEnabled")
    public Boolean copeCancelContainerLockEnabled;
    @JsonProperty("copeContainerUnlockEnabled")
    public Boolean copeContainerUnlockEnabled;
    @JsonProperty("copeCancelContainerUnlockEnabled")
    public Boolean copeCancelContainerUnlockEnabled;
    @JsonProperty("cancelRebootEnabled")
    public Boolean cancelRebootEnabled;
    @JsonProperty("restartEnabled")
    public Boolean restartEnabled;
    @JsonProperty("cancelRestartEnabled")
    public Boolean cancelRestartEnabled;
    @JsonProperty("shutdownEnabled")
    public Boolean shutdownEnabled;
    @JsonProperty("cancelShutdownEnabled")
    public Boolean cancelShutdownEnabled;
    @JsonProperty("certRenewalEnabled")
    public Boolean certRenewalEnabled;
    @JsonProperty("cancelCertRenewalEnabled")
    public Boolean cancelCertRenewalEnabled;
    @JsonProperty("sharedIpadLogOutUserEnabled")
    public Boolean sharedIpadLogOutUserEnabled;
    @JsonProperty("cancelSharedIpadLogOutUserEnabled")
    public Boolean cancelSharedIpadLogOutUserEnabled;
    @JsonProperty("sharedIpadUserListEnabled")
    public Boolean sharedIpadUserListEnabled;
    /**
     * Last mapped field. A new field needs its annotation here, a parameter in the long
     * constructor and an assignment there; otherwise that constructor leaves it null.
     */
    @JsonProperty("cancelSharedIpadUserListEnabled")
    public Boolean cancelSharedIpadUserListEnabled;

    /**
     * Jackson by default creates the object through this constructor and then assigns each
     * annotated field, because the long constructor carries no creator annotation. Removing this
     * one would stop plain deserialization. After it runs, every field is null and inactivityDays
     * is 0.
     */
    public DeviceDetail() {
    }

    /**
     * Parameters are positional and many share a type. Swapping two adjacent Booleans compiles
     * without error and silently sets the wrong flags. The int inactivityDays parameter cannot
     * take null: passing a null Integer throws NullPointerException on unboxing before the body
     * runs.
     */
    public DeviceDetail(String id, String uniqueId, String serialNumber, String imei, String activesyncid, String wifimac, String bluetoothmac, String osFamily, String platform, String strongId, Long firstConnectionDate, Long lastAuthDate, Long lastActivity, Long devicePropertiesTimestamp, Object erasedMemoryCard, Object oldPinCode, Object newPinCode, Object wipePinCode, List<Object> deviceActions, Boolean connected, Boolean active, Boolean revoked, int inactivityDays, String lastUsername, DeviceUser lastUser, Boolean blacklistCompliant, Boolean suggestedListCompliant, Boolean requiredListCompliant, List<DeviceProperty> properties, Long lastSoftwareInventoryTime, List<Object> softwareInventory, List<Object> managedSoftwareInventory, Long lastIOSProfileInventoryTime, List<DeviceUserAuth> deviceUsers, List<Object> packageStates, List<Object> deliveryGroups, Boolean managed, Boolean managedByZMSP, String pushState, String pushStateLabel, Long lastPushDate, Long lastSentNotification, Long lastRepliedNotification, Boolean knownByZMSP, Boolean wipeDeviceFlag, Boolean lockDeviceFlag, Object resetPinCode, Boolean hasContainer, Object lockMessage, Object lockPhoneNumber, Boolean dstDevIdUsed, Object dstValue, String scanTime, Object screenSharingPwd, Object lostModeMessage, Object lostModePhoneNumber, Object lostModeFootnote, Boolean wipePreserveDataPlan, List<Object> gpsCoordinates, Object lastGpsCoordinate, Long gpsFilterStartDate, Long gpsFilterEndDate, List<Object> validCertificates, List<Object> revokedCertificates, String smgStatus, List<Object> smartActions, Boolean smartActionsFailure, List<Object> policies, Boolean policiesFailure, List<Object> applications, Boolean applicationsFailure, List<Object> media, Boolean mediaFailure, Boolean bulkEnrolled, List<Object> touchdownProperties, String mamDeviceId, String deviceToken, String deviceType, Long typeInst, Boolean appLock, Boolean appWipe, Long nbSuccess, Long nbPending, Long nbFailure, Object nbAvailable, Boolean shareable, String sharedStatus, String bulkProfileStatus, Boolean mdmKnown, Boolean mamKnown, Boolean mamRegistered, Boolean mamReady, Object enrollmentMode, String asmDepDeviceType, Boolean appleBulkEnrolled, Boolean asmDepShared, Object lastLoggedInUserName, Object lastLoggedInUser, String asmSharedUsers, String userPushState, String userPushStateLabel, Long lastUserPushDate, Object lastUserSentNotification, Object lastUserRepliedNotification, Object deviceDeleteResidentUser, Object deleteForceDeletion, Object deleteAllUsers, String xmlId, Boolean sdCardWipeEnabled, Boolean cancelSdCardWipeEnabled, Boolean locateEnabled, Boolean cancelLocateEnabled, Boolean enableTrackingEnabled, Boolean disableTrackingEnabled, Boolean ringEnabled, Boolean cancelRingEnabled, Boolean disownEnabled, Boolean appWipeEnabled, Boolean appUnwipeEnabled, Boolean appLockEnabled, Boolean appUnlockEnabled, Boolean cancelDisableLostModeEnabled, Boolean depActivationLockEnabled, Boolean activationLockBypassEnabled, Boolean htcMdm, Boolean requestMirroringEnabled, Boolean cancelRequestMirroringEnabled, Boolean stopMirroringEnabled, Boolean cancelStopMirroringEnabled, Boolean enableLostModeEnabled, Boolean cancelEnableLostModeEnabled, Boolean disableLostModeEnabled, List<Object> iosprofileInventory, List<Object> iosprovisioningProfileInventory, Boolean revokeEnabled, Boolean lockEnabled, Boolean cancelLockEnabled, Boolean unlockEnabled, Boolean corpWipeEnabled, Boolean cancelCorpWipeEnabled, Boolean wipeEnabled, Boolean cancelWipeEnabled, Boolean authorizeEnabled, Boolean cancelUnlockEnabled, Boolean containerLockEnabled, Boolean cancelContainerLockEnabled, Boolean containerUnlockEnabled, Boolean cancelContainerUnlockEnabled, Boolean containerPwdResetEnabled, Boolean cancelContainerPwdResetEnabled, Boolean clearRestrictionsEnabled, Boolean cancelClearRestrictionsEnabled, Boolean scheduleOSUpdateScanEnabled, Boolean getAvailableOSUpdateEnabled, Boolean forceInstallOSUpdateEnabled, Boolean installAvailableOSUpdateEnabled, Boolean rebootEnabled, Boolean copeContainerLockEnabled, Boolean copeCancelContainerLockEnabled, Boolean copeContainerUnlockEnabled, Boolean copeCancelContainerUnlockEnabled, Boolean cancelRebootEnabled, Boolean restartEnabled, Boolean cancelRestartEnabled, Boolean shutdownEnabled, Boolean cancelShutdownEnabled, Boolean certRenewalEnabled, Boolean cancelCertRenewalEnabled, Boolean sharedIpadLogOutUserEnabled, Boolean cancelSharedIpadLogOutUserEnabled, Boolean sharedIpadUserListEnabled, Boolean cancelSharedIpadUserListEnabled) {
        // Explicit call to Object's constructor; it does nothing beyond what the implicit call
        // would do.
        super();
        // Assignments follow field declaration order. None depends on another, and no argument is
        // checked, trimmed or defaulted, so nulls are stored as given.
        this.id = id;
        this.uniqueId = uniqueId;
        this.serialNumber = serialNumber;
        this.imei = imei;
        this.activesyncid = activesyncid;
        this.wifimac = wifimac;
        this.bluetoothmac = bluetoothmac;
        this.osFamily = osFamily;
        this.platform = platform;
        this.strongId = strongId;
        this.firstConnectionDate = firstConnectionDate;
        this.lastAuthDate = lastAuthDate;
        this.lastActivity = lastActivity;
        this.devicePropertiesTimestamp = devicePropertiesTimestamp;
        this.erasedMemoryCard = erasedMemoryCard;
        this.oldPinCode = oldPinCode;
        this.newPinCode = newPinCode;
        this.wipePinCode = wipePinCode;
        this.deviceActions = deviceActions;
        this.connected = connected;
        this.active = active;
        this.revoked = revoked;
        // Receives an already unboxed int, so any null failure has happened at the call site, not
        // here.
        this.inactivityDays = inactivityDays;
        this.lastUsername = lastUsername;
        this.lastUser = lastUser;
        this.blacklistCompliant = blacklistCompliant;
        this.suggestedListCompliant = suggestedListCompliant;
        this.requiredListCompliant = requiredListCompliant;
        // Stores the caller's list reference, not a copy. Adding an element to that list after
        // construction also changes this object's properties, and the same holds for every list
        // and Object argument.
        this.properties = properties;
        this.lastSoftwareInventoryTime = lastSoftwareInventoryTime;
        this.softwareInventory = softwareInventory;
        this.managedSoftwareInventory = managedSoftwareInventory;
        this.lastIOSProfileInventoryTime = lastIOSProfileInventoryTime;
        this.deviceUsers = deviceUsers;
        this.packageStates = packageStates;
        this.deliveryGroups = deliveryGroups;
        this.managed = managed;
        this.managedByZMSP = managedByZMSP;
        this.pushState = pushState;
        this.pushStateLabel = pushStateLabel;
        this.lastPushDate = lastPushDate;
        this.lastSentNotification = lastSentNotification;
        this.lastRepliedNotification = lastRepliedNotification;
        this.knownByZMSP = knownByZMSP;
        this.wipeDeviceFlag = wipeDeviceFlag;
        this.lockDeviceFlag = lockDeviceFlag;
        this.resetPinCode = resetPinCode;
        this.hasContainer = hasContainer;
        this.lockMessage = lockMessage;
        this.lockPhoneNumber = lockPhoneNumber;
        this.dstDevIdUsed = dstDevIdUsed;
        this.dstValue = dstValue;
        this.scanTime = scanTime;
        this.screenSharingPwd = screenSharingPwd;
        this.lostModeMessage = lostModeMessage;
        this.lostModePhoneNumber = lostModePhoneNumber;
        this.lostModeFootnote = lostModeFootnote;
        this.wipePreserveDataPlan = wipePreserveDataPlan;
        this.gpsCoordinates = gpsCoordinates;
        // Assigned as given, matching its @Nullable marker. No other argument is null-checked
        // either.
        this.lastGpsCoordinate = lastGpsCoordinate;
        this.gpsFilterStartDate = gpsFilterStartDate;
        this.gpsFilterEndDate = gpsFilterEndDate;
        this.validCertificates = validCertificates;
        this.revokedCertificates = revokedCertificates;
        this.smgStatus = smgStatus;
        this.smartActions = smartActions;
        this.smartActionsFailure = smartActionsFailure;
        this.policies = policies;
        this.policiesFailure = policiesFailure;
        this.applications = applications;
        this.applicationsFailure = applicationsFailure;
        this.media = media;
        this.mediaFailure = mediaFailure;
        this.bulkEnrolled = bulkEnrolled;
        this.touchdownProperties = touchdownProperties;
        this.mamDeviceId = mamDeviceId;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
        this.typeInst = typeInst;
        this.appLock = appLock;
        this.appWipe = appWipe;
        this.nbSuccess = nbSuccess;
        this.nbPending = nbPending;
        this.nbFailure = nbFailure;
        this.nbAvailable = nbAvailable;
        this.shareable = shareable;
        this.sharedStatus = sharedStatus;
        this.bulkProfileStatus = bulkProfileStatus;
        this.mdmKnown = mdmKnown;
        this.mamKnown = mamKnown;
        this.mamRegistered = mamRegistered;
        this.mamReady = mamReady;
        this.enrollmentMode = enrollmentMode;
        this.asmDepDeviceType = asmDepDeviceType;
        this.appleBulkEnrolled = appleBulkEnrolled;
        this.asmDepShared = asmDepShared;
        this.lastLoggedInUserName = lastLoggedInUserName;
        this.lastLoggedInUser = lastLoggedInUser;
        this.asmSharedUsers = asmSharedUsers;
        this.userPushState = userPushState;
        this.userPushStateLabel = userPushStateLabel;
        this.lastUserPushDate = lastUserPushDate;
        this.lastUserSentNotification = lastUserSentNotification;
        this.lastUserRepliedNotification = lastUserRepliedNotification;
        this.deviceDeleteResidentUser = deviceDeleteResidentUser;
        this.deleteForceDeletion = deleteForceDeletion;
        this.deleteAllUsers = deleteAllUsers;
        this.xmlId = xmlId;
        // The flag assignments start here and copy each Boolean unchanged, so a null argument
        // stays null rather than becoming false.
        this.sdCardWipeEnabled = sdCardWipeEnabled;
        this.cancelSdCardWipeEnabled = cancelSdCardWipeEnabled;
        this.locateEnabled = locateEnabled;
        this.cancelLocateEnabled = cancelLocateEnabled;
        this.enableTrackingEnabled = enableTrackingEnabled;
        this.disableTrackingEnabled = disableTrackingEnabled;
        this.ringEnabled = ringEnabled;
        this.cancelRingEnabled = cancelRingEnabled;
        this.disownEnabled = disownEnabled;
        this.appWipeEnabled = appWipeEnabled;
        this.appUnwipeEnabled = appUnwipeEnabled;
        this.appLockEnabled = appLockEnabled;
        this.appUnlockEnabled = appUnlockEnabled;
        this.cancelDisableLostModeEnabled = cancelDisableLostModeEnabled;
        this.depActivationLockEnabled = depActivationLockEnabled;
        this.activationLockBypassEnabled = activationLockBypassEnabled;
        this.htcMdm = htcMdm;
        this.requestMirroringEnabled = requestMirroringEnabled;
        this.cancelRequestMirroringEnabled = cancelRequestMirroringEnabled;
        this.stopMirroringEnabled = stopMirroringEnabled;
        this.cancelStopMirroringEnabled = cancelStopMirroringEnabled;
        this.enableLostModeEnabled = enableLostModeEnabled;
        this.cancelEnableLostModeEnabled = cancelEnableLostModeEnabled;
        this.disableLostModeEnabled = disableLostModeEnabled;
        this.iosprofileInventory = iosprofileInventory;
        this.iosprovisioningProfileInventory = iosprovisioningProfileInventory;
        this.revokeEnabled = revokeEnabled;
        this.lockEnabled = lockEnabled;
        this.cancelLockEnabled = cancelLockEnabled;
        this.unlockEnabled = unlockEnabled;
        this.corpWipeEnabled = corpWipeEnabled;
        this.cancelCorpWipeEnabled = cancelCorpWipeEnabled;
        this.wipeEnabled = wipeEnabled;
        this.cancelWipeEnabled = cancelWipeEnabled;
        this.authorizeEnabled = authorizeEnabled;
        this.cancelUnlockEnabled = cancelUnlockEnabled;
        this.containerLockEnabled = containerLockEnabled;
        this.cancelContainerLockEnabled = cancelContainerLockEnabled;
        this.containerUnlockEnabled = containerUnlockEnabled;
        this.cancelContainerUnlockEnabled = cancelContainerUnlockEnabled;
        this.containerPwdResetEnabled = containerPwdResetEnabled;
        this.cancelContainerPwdResetEnabled = cancelContainerPwdResetEnabled;
        this.clearRestrictionsEnabled = clearRestrictionsEnabled;
        this.cancelClearRestrictionsEnabled = cancelClearRestrictionsEnabled;
        this.scheduleOSUpdateScanEnabled = scheduleOSUpdateScanEnabled;
        this.getAvailableOSUpdateEnabled = getAvailableOSUpdateEnabled;
        this.forceInstallOSUpdateEnabled = forceInstallOSUpdateEnabled;
        this.installAvailableOSUpdateEnabled = installAvailableOSUpdateEnabled;
        this.rebootEnabled = rebootEnabled;
        this.copeContainerLockEnabled = copeContainerLockEnabled;
        this.copeCancelContainerLockEnabled = copeCancelContainerLockEnabled;
        this.copeContainerUnlockEnabled = copeContainerUnlockEnabled;
        this.copeCancelContainerUnlockEnabled = copeCancelContainerUnlockEnabled;
        this.cancelRebootEnabled = cancelRebootEnabled;
        this.restartEnabled = restartEnabled;
        this.cancelRestartEnabled = cancelRestartEnabled;
        this.shutdownEnabled = shutdownEnabled;
        this.cancelShutdownEnabled = cancelShutdownEnabled;
        this.certRenewalEnabled = certRenewalEnabled;
        this.cancelCertRenewalEnabled = cancelCertRenewalEnabled;
        this.sharedIpadLogOutUserEnabled = sharedIpadLogOutUserEnabled;
        this.cancelSharedIpadLogOutUserEnabled = cancelSharedIpadLogOutUserEnabled;
        this.sharedIpadUserListEnabled = sharedIpadUserListEnabled;
        // Last assignment. After it, every field holds exactly its argument, including any nulls.
        this.cancelSharedIpadUserListEnabled = cancelSharedIpadUserListEnabled;
    }

}
