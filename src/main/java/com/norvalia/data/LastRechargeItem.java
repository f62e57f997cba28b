package com.norvalia.data;

/**
 * One row of the last-recharges (mini statement) reply, in the order of its keys: TRNNO, SERNAME,
 * CUSTNO, AMT, STATUS, TRNDATE, OPRID, STATUSMSG, SERID, SERTYPE.
 */
public class LastRechargeItem {

    private final String trnNo;
    private final String serviceName;
    private final String customerNo;
    private final String amount;
    private final String status;
    private final String trnDate;
    private final String operatorId;
    private final String statusMessage;
    private final String serviceId;
    private final String serviceType;

    public LastRechargeItem(String trnNo, String serviceName, String customerNo, String amount,
                            String status, String trnDate, String operatorId, String statusMessage,
                            String serviceId, String serviceType) {
        this.trnNo = trnNo;
        this.serviceName = serviceName;
        this.customerNo = customerNo;
        this.amount = amount;
        this.status = status;
        this.trnDate = trnDate;
        this.operatorId = operatorId;
        this.statusMessage = statusMessage;
        this.serviceId = serviceId;
        this.serviceType = serviceType;
    }

    public String getTrnNo() {
        return trnNo;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getTrnDate() {
        return trnDate;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }
}
