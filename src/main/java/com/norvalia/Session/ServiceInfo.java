/*
 * Mutable holder for one payable service, filled field by field through setters;
 * ServiceListAdapter shows its name and builds its image file name from its id.
 */
package com.norvalia.Session;

/**
 * One row of the OperatorList table: a service the user can pay for.
 */
public class ServiceInfo {

    /**
     * Each text field starts as the empty string, so a getter gives "" rather than null for a
     * field never set; a setter given null still stores null.
     */
    private String serviceId = "";
    private String serviceName = "";
    private String smsCode = "";
    private String serviceType = "";
    private String operatorId = "";
    private String serviceMode = "";
    private String plansLink = "";
    /**
     * Defaults to 0 when never set, and is the only field held as a number rather than text.
     */
    private int ubServices;

    public String getServiceId() {
        return serviceId;
    }

    /**
     * The id also names the service's image file, so changing it changes which image the list row
     * looks for.
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public String getPlansLink() {
        return plansLink;
    }

    public void setPlansLink(String plansLink) {
        this.plansLink = plansLink;
    }

    public int getUbServices() {
        return ubServices;
    }

    public void setUbServices(int ubServices) {
        this.ubServices = ubServices;
    }
}
