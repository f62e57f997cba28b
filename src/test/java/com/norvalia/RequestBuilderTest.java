/*
 * Checks the XML strings built by RequestBuilder, as a plain JUnit test with credentials read from
 * the static AppData. The first test compares whole strings, showing that spaces around stored and
 * passed values are trimmed. The second parses each request and reads one tag back, showing that
 * typed text containing & or < comes back unchanged as that tag's text.
 */
package com.norvalia;

import static org.junit.Assert.assertEquals;

import com.norvalia.data.AppData;

import org.junit.Test;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

public class RequestBuilderTest {

    @Test
    public void requestCarriesTheLoggedInUsersCredentials() {
        AppData.setMobileNo(" 9876543210 ");
        AppData.setSmsPassword("secret ");
        AppData.setLoginLogId("77");

        // " 9876543210 " becomes 9876543210, "secret " becomes secret, and "9000000001 " and " 12"
        // lose their spaces in CM and RNO.
        assertEquals("<MRREQ><REQTYPE>NDB</REQTYPE><MOBILENO>9876543210</MOBILENO><SMSPWD>secret</SMSPWD>"
                        + "<CM>9000000001</CM><RNO>12</RNO></MRREQ>",
                RequestBuilder.buildCmRnoRequest("NDB", "9000000001 ", " 12"));
        assertEquals("<MRREQ><REQTYPE>LOGOUT</REQTYPE><MOBILENO>9876543210</MOBILENO><SMSPWD>secret</SMSPWD>"
                        + "<LOGINLOGID>77</LOGINLOGID></MRREQ>",
                RequestBuilder.buildLogoutRequest());
    }

    @Test
    public void typedTextStaysTheValueOfItsTag() throws Exception {
        AppData.setMobileNo("9876543210");
        AppData.setSmsPassword("secret");

        String customer = RequestBuilder.buildCustomerRequest("NCENR", "9000000001", "Rao & Sons", "Das",
                "Shop 3 & 4", "", "", "600001", "Chennai", "22");
        // Both "Rao & Sons" and "Shop 3 & 4" must survive the round trip, so the & is carried as
        // text and not as markup.
        assertEquals("Rao & Sons", tag(customer, "FNAME"));
        assertEquals("Shop 3 & 4", tag(customer, "AD1"));
        assertEquals("Rs 10 < Rs 20 & no refund",
                tag(RequestBuilder.buildComplaintRequest("1", "Rs 10 < Rs 20 & no refund"), "CDTL"));
        assertEquals("p&ss<1", tag(RequestBuilder.buildLoginRequest("9999999999", "p&ss<1", "m", "os", "14", 0), "PWD"));
    }

    private static String tag(String xml, String name) throws Exception {
        // An XML parser rejects a bare & or < in text, so a value that was not escaped would make
        // this throw instead of returning the text.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
                .getElementsByTagName(name).item(0).getTextContent();
    }
}
