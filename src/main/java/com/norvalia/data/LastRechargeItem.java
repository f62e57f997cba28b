package com.norvalia.data;

/**
 * One row of the last-recharges (mini statement) reply, in the order of its keys: TRNNO, SERNAME,
 * CUSTNO, AMT, STATUS, TRNDATE (the reply's further keys are not shown).
 */
public class LastRechargeItem {

    private final String trnNo;
    private final String serviceName;
    private final String customerNo;
    private final String amount;
    private final String status;
    private final String trnDate;

    public LastRechargeItem(String trnNo, String serviceName, String customerNo, String amount,
                            String status, String trnDate) {
        this.trnNo = trnNo;
        this.serviceName = serviceName;
        this.customerNo = customerNo;
        this.amount = amount;
        this.status = status;
        this.trnDate = trnDate;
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
}
