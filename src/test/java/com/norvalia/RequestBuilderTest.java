package com.norvalia;

import static org.junit.Assert.assertEquals;

import com.norvalia.data.AppData;

import org.junit.Test;

public class RequestBuilderTest {

    @Test
    public void requestCarriesTheLoggedInUsersCredentials() {
        AppData.setMobileNo(" 9876543210 ");
        AppData.setSmsPassword("secret ");
        AppData.setLoginLogId("77");

        assertEquals("<MRREQ><REQTYPE>NDB</REQTYPE><MOBILENO>9876543210</MOBILENO><SMSPWD>secret</SMSPWD>"
                        + "<CM>9000000001</CM><RNO>12</RNO></MRREQ>",
                RequestBuilder.buildCmRnoRequest("NDB", "9000000001 ", " 12"));
        assertEquals("<MRREQ><REQTYPE>LOGOUT</REQTYPE><MOBILENO>9876543210</MOBILENO><SMSPWD>secret</SMSPWD>"
                        + "<LOGINLOGID>77</LOGINLOGID></MRREQ>",
                RequestBuilder.buildLogoutRequest());
    }
}
