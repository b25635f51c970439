/*
 * Serves device data from JSON files under the configured storage directory. Each lookup turns a
 * request value into a file name through SafeFilenameGenerator, resolves that name against the
 * storage directory and deserializes the file with a fresh ObjectMapper. A lookup by id rethrows
 * any read failure. A filter request falls back to a built-in response with a sample filter tree
 * and, when filter IDs were sent, one sample device. Any other POST under this path gets a fixed
 * text body.
 */
package com.braderia.xenout.resources;

import com.braderia.xenout.SafeFilenameGenerator;
import com.braderia.xenout.XenOutConfig;
import com.braderia.xenout.models.Device;
import com.braderia.xenout.models.DeviceDetailResponse;
import com.braderia.xenout.models.DeviceFilter;
import com.braderia.xenout.models.DeviceFilterRequest;
import com.braderia.xenout.models.DeviceFilterResponse;
import com.braderia.xenout.models.DeviceProperty;
import com.braderia.xenout.models.FilterNode;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.glassfish.jersey.server.ContainerRequest;

@Path("/xenmobile/api/v1/device")
@RequiresAuthentication
public class DevicesResource {

    protected final static Logger logger = LogManager.getLogger(DevicesResource.class);

    private XenOutConfig config;
    @Inject
    public DevicesResource(
            XenOutConfig config
    ){
        this.config = config;
    }

    @Path("/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    @GET
    public DeviceDetailResponse getDeviceById(@PathParam("id") String id) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        String filePath;

        // A null or empty id skips the "device_" prefix and takes whatever name the generator
        // gives for null.
        if(id != null && id.length() > 0){
            // The id is upper-cased first, so "abc" and "ABC" both map to "device_" plus the
            // generated name for "ABC".
            filePath = "device_" + SafeFilenameGenerator.generateFileName(id.toUpperCase());
        }else{
            filePath = SafeFilenameGenerator.generateFileName(null);
        }


        logger.info("Getting Device Details for " + id + " - Generated file path " + filePath);
        java.nio.file.Path fullPath = Paths.get(config.getProperty(XenOutConfig.XEN_STORAGE_DIR), filePath);

        try{
            // A missing file, or JSON that does not fit DeviceDetailResponse, throws here; the
            // error is logged and rethrown to the JAX-RS runtime.
            return objectMapper.readValue(fullPath.toFile(), DeviceDetailResponse.class);
        }catch(Exception e){
            logger.error("Could not process datafile", e);
            throw e;
        }

    }

    /**
     * Catches any POST below /device that no more specific method takes; JAX-RS prefers templates
     * with more literal characters, so /filter still goes to filter().
     */
    @POST
    @Path("{filename: .*}")
    public Response postIndex(@Context ContainerRequest request, @Context HttpHeaders headers) {
        logger.info("Got URL " + request.getRequestUri());
        return Response.ok("This is a test").build();
    }

    @Path("/filter")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public DeviceFilterResponse filter(DeviceFilterRequest deviceFilter) {

        ObjectMapper objectMapper = new ObjectMapper();

        try {
            // The request is serialized back to JSON only for the log, and a serialization failure
            // does not stop the request.
            logger.info("Got Filter Request\n" + objectMapper.writeValueAsString(deviceFilter) );
        } catch (JsonProcessingException e) {
            logger.warn(e);
        }

        String filterIds[] = null;
        try {
            if(deviceFilter.filterIds != null){
                // filterIds arrives as a JSON array inside a string, such as "[\"a\",\"b\"]"; a
                // parse error is printed and leaves filterIds null, which then behaves as if no
                // IDs were sent.
                filterIds = objectMapper.readValue(deviceFilter.filterIds, String[].class);
                if(filterIds != null){
                    for (String f : filterIds) {
                        logger.info("Filter ID: " + f);
                    }
                }

            }
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }


        String filePath;

        // Only exactly one ID picks its own file: ["x"] reads the file named for "x", while [] or
        // ["x","y"] read the file named for null.
        if(filterIds != null && filterIds.length ==1){
            filePath = SafeFilenameGenerator.generateFileName(filterIds[0]);
        }else{
            filePath = SafeFilenameGenerator.generateFileName(null);
        }

        logger.info("Generated file path " + filePath);
        java.nio.file.Path fullPath = Paths.get(config.getProperty(XenOutConfig.XEN_STORAGE_DIR), filePath);


        try{
            DeviceFilterResponse r = objectMapper.readValue(fullPath.toFile(), DeviceFilterResponse.class);
            // A limit of "0" keeps totalCount and matchedRecords from the file but drops the rows;
            // any other limit, including null, returns the stored list whole.
            if("0".equals(deviceFilter.limit)){
                r.filteredDevicesDataList = new ArrayList<>();
            }

            return r;
        }catch(Exception e){
            // Any read or mapping failure lands here and is answered with a built-in response
            // instead of an error; the limit "0" rule is not applied on this path.
            logger.error("Could not process datafile - sending dummy data instead", e);

            List<Device> devices = new ArrayList<>();

            List<FilterNode> detail = new ArrayList<>();
            List<FilterNode> userGroupNodes = new ArrayList<>();
            // The root node has a null value, level and checked flag and is not a leaf; its
            // children are three leaf groups at level 0 and one non-leaf directory branch.
            FilterNode userGroup = new FilterNode("User Group", "group", null, null, null, false, userGroupNodes );
            detail.add(userGroup);

            FilterNode msp = new FilterNode("MSP", "group#/group/MSP@_fn_@normal", null, 0, false, true, null );
            FilterNode api_user = new FilterNode("API User", "group#/group/API User@_fn_@normal", null, 0, false, true, null );
            FilterNode lookout_for_work = new FilterNode("Lookout for Work", "group#/group/Lookout for Work@_fn_@normal", null, 0, false, true, null );
            userGroupNodes.add(msp);
            userGroupNodes.add(api_user);
            userGroupNodes.add(lookout_for_work);

            List<FilterNode> ad_groups = new ArrayList<>();
            List<FilterNode> domain_groups = new ArrayList<>();
            FilterNode admins = new FilterNode("Administrators", "group#/group/ActiveDirectory/citrix/lab/Administrators@_fn_@normal", null, 2, false, true, null );
            FilterNode domain_admins = new FilterNode("Domain Admins", "group#/group/ActiveDirectory/citrix/lab/Domain Admins@_fn_@normal", null, 2, false, true, null );
            domain_groups.add(admins);
            domain_groups.add(domain_admins);

            // This branch nests three deep: the directory node at level 0 holds a domain node at
            // level 1, which holds two leaf groups at level 2.
            FilterNode citrix_lab = new FilterNode("citrix.lab", "group#/group/ActiveDirectory/citrix/lab@_fn_@normal", null, 1, false, false, domain_groups );
            ad_groups.add(citrix_lab);


            FilterNode active_directory = new FilterNode("Active Directory", "group#/group/ActiveDirectory", null, 0, false, false, ad_groups );
            userGroupNodes.add(active_directory);

            List<String> selectedFilter = new ArrayList<>();
            if(filterIds != null){
                for (String f : filterIds) {
                    selectedFilter.add(f);
                }
            }

            DeviceFilter filter = new DeviceFilter(detail, selectedFilter );
            // devices is passed by reference, so the sample device added below still appears in
            // this response.
            DeviceFilterResponse response = new DeviceFilterResponse(0, "Success", filter, devices,  0, 0 );

            List<DeviceProperty> propList = new ArrayList<>();
            propList.add(new DeviceProperty(2375, false, "ACTIVATION_LOCK_ENABLED", "Activation lock enabled", "1", "Security information"));

            // Sample device, only returned when filter IDs were supplied
            Device d = new Device(
                    "08f246cb-e885-4c07-8c2b-116d2b4f3acc",
                    false,
                    true,
                    false,
                    0,
                    0,
                    1,
                    true,
                    true,
                    true,
                    "sample.user@example.com",
                    "SAMPLESERIAL01",
                    "000000000000000",
                    "XXXXXXXXXXXXXXXXXXXXXXXXXX",
                    "00:00:5e:00:53:01",
                    "00:00:5E:00:53:02",
                    "iOS",
                    "16.5.1 (c)",
                    "iPhone",
                    "9/14/23 1:50 PM", "0",
                    false,
                    "Inactive",
                    true,
                    "sample-dev-01",
                    "iPhone",
                    "iPhone11,8",
                    "iOS",
                    "Other",
                    false,
                    propList );
            // An empty but non-null array such as "[]" also adds the device, and both counts are
            // set to 1 to match the single row.
            if(filterIds != null) {
                devices.add(d);
                response.matchedRecords = 1;
                response.totalCount = 1;
            }

            try {
                logger.info("Sending JSON Response:\n" + objectMapper.writeValueAsString(response));
            } catch (JsonProcessingException e1) {
                logger.error(e1);
            }

            return response;
        }

    }

}
