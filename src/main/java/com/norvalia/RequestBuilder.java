/*
 * Assembles request messages for a remote service as single-line XML strings, each wrapped in an
 * MRREQ element whose first child is REQTYPE. Most builders read the mobile number and SMS
 * password from AppData at the moment of the call, trim them, and write them into MOBILENO and
 * SMSPWD ahead of the call-specific tags. A few builders put other values in those slots, use
 * other tag names, or leave the credentials out. Every method is static and keeps no state, so
 * each result depends only on the arguments and on what AppData holds at that moment. Values are
 * joined by plain concatenation, and only fields passed through escapeXml have markup characters
 * rewritten.
 */
package com.norvalia;

import com.norvalia.data.AppData;

/**
 * A builder that calls trim on an argument or an AppData value throws NullPointerException when
 * that value is null. An untrimmed null argument is written into the XML as the text null, because
 * string concatenation renders null that way. Tag order inside MRREQ is fixed by each builder's
 * concatenation, not by its parameter order.
 */
public class RequestBuilder {

    /** Typed text as the content of one request tag: markup characters are written as entities. */
    private static String escapeXml(String value) {
        // Ampersands are replaced first so the entities added by the later replacements are not
        // escaped again. For "A&B<C" the steps give "A&amp;B<C" and then "A&amp;B&lt;C"; replacing
        // & last would turn &lt; into &amp;lt;. Quotes and apostrophes are left unchanged, which
        // element content permits. A null value throws NullPointerException.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * reqtype is inserted without trimming, while cm and rno are trimmed. buildCmRnoTypedRequest
     * produces the same layout and also trims the request type.
     */
    public static String buildCmRnoRequest(String reqtype, String cm, String rno) {
        return "<MRREQ><REQTYPE>" + reqtype + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                + AppData.getSmsPassword().trim() + "</SMSPWD><CM>" + cm.trim() + "</CM><RNO>" + rno.trim() + "</RNO></MRREQ>";
    }

    /**
     * The request type is fixed to WAREQ, and the trimmed amount argument is carried in the MSG
     * element rather than in an amount tag.
     */
    public static String buildWaMessageRequest(String amount) {
        return "<MRREQ><REQTYPE>" + "WAREQ" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                + AppData.getSmsPassword().trim() + "</SMSPWD><MSG>" + amount.trim() + "</MSG></MRREQ>";
    }

    /**
     * Writes the credential header followed by one trimmed CM value; reqtype goes in untrimmed.
     */
    public static String buildCmRequest(String reqtype, String cm) {
        return "<MRREQ><REQTYPE>" + reqtype + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>"
                + AppData.getSmsPassword().trim() + "</SMSPWD><CM>" + cm.trim() + "</CM></MRREQ>";
    }

    /**
     * Unlike buildCmRnoRequest, cm and rno are written without trimming, so surrounding spaces
     * reach the request, and a null value becomes the text null. Only the OTP and the stored
     * credentials are trimmed.
     */
    public static String buildCmRnoOtpRequest(String reqtype, String cm, String rno, String otp) {
        return "<MRREQ><REQTYPE>" + reqtype + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><CM>" + cm +
                "</CM><RNO>" + rno +
                "</RNO><OTP>" + otp.trim() + "</OTP></MRREQ>";
    }

    /**
     * tid and otp are trimmed but reqtype is not. buildVerifyOtpRequest yields the same layout and
     * also trims the request type.
     */
    public static String buildTidOtpRequest(String reqtype, String tid, String otp) {
        return "<MRREQ><REQTYPE>" + reqtype + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><TID>" + tid.trim() +
                "</TID><OTP>" + otp.trim() + "</OTP></MRREQ>";
    }

    /**
     * reqtype is untrimmed and tid is trimmed. buildTidOnlyRequest gives the same tags with the
     * type trimmed as well.
     */
    public static String buildTidRequest(String reqtype, String tid) {
        return "<MRREQ><REQTYPE>" + reqtype + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><TID>" + tid.trim() + "</TID></MRREQ>";
    }

    /**
     * fName and lName are trimmed before escaping. The three address lines, pincode and city are
     * escaped but not trimmed. cus_id and state go in exactly as given. For an address line "Flat
     * 2 & 3", AD1 carries "Flat 2 &amp; 3".
     */
    public static String buildCustomerRequest(String reqTyp, String cus_id, String fName, String lName,
                                              String address1, String address2, String address3, String pincode, String city,
                                              String state) {
        return "<MRREQ><REQTYPE>" + reqTyp + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>" +
                AppData.getSmsPassword().trim() + "</SMSPWD><CUSTOMERNO>" + cus_id + "</CUSTOMERNO>" +
                "<FNAME>" + escapeXml(fName.trim()) + "</FNAME><LNAME>" + escapeXml(lName.trim()) + "</LNAME>" +
                "<AD1>" + escapeXml(address1) + "</AD1><AD2>" + escapeXml(address2) + "" +
                "</AD2><AD3>" + escapeXml(address3) + "</AD3><PC>" + escapeXml(pincode) + "" +
                "</PC><CITY>" + escapeXml(city) + "</CITY><STATE>" + state + "</STATE></MRREQ>";
    }

    /**
     * Parameter order and tag order differ: reg_no fills CM, m_no fills RNO, then the trimmed
     * amount and the integer mode follow. longi goes to LG and lati to LT, both untrimmed, and
     * goog_addres ends the request in GAC as given.
     */
    public static String buildAmountRequest(String reqTyp, String amount, int mode, String reg_no, String m_no, String longi, String lati, String goog_addres) {
        return "<MRREQ><REQTYPE>" + reqTyp + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD>" +
                "<CM>" + reg_no.trim() + "</CM><RNO>" + m_no.trim() + "" +
                "</RNO><AMT>" + amount.trim() + "</AMT><MODE>" + mode + "</" +
                "MODE><LG>" + longi + "</LG><LT>" + lati + "" +
                "</LT><GAC>" + goog_addres + "</GAC></MRREQ>";
    }

    /**
     * Fixed GNL request that carries only the stored credentials.
     */
    public static String buildGeneralRequest() {
        return "<MRREQ><REQTYPE>GNL</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD></MRREQ>";
    }

    /**
     * Fixed GWAM request that carries only the stored credentials.
     */
    public static String buildWalletAmountRequest() {
        return "<MRREQ><REQTYPE>GWAM</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD></MRREQ>";
    }

    /**
     * orderId and orderdate are inserted without trimming, so a null value is written as the text
     * null rather than throwing.
     */
    public static String buildOrderStatusRequest(String orderId, String orderdate) {
        return "<MRREQ><REQTYPE>ECOS</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><ORDID>" +
                orderId + "</ORDID><ORDDATE>" + orderdate + "</ORDDATE></MRREQ>";
    }

    public static String buildMoRequest(String memberCode, int weight) {
        // A null memberCode drops both MCODE and WT, so weight is ignored in that case. Any
        // non-null code, even an empty string, takes the first branch and sends both elements,
        // with memberCode untrimmed.
        if (memberCode != null)
            return "<MRREQ><REQTYPE>MO</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                    "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><MCODE>" + memberCode +
                    "</MCODE><WT>" + weight + "</WT></MRREQ>";
        else
            return "<MRREQ><REQTYPE>MO</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                    "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD></MRREQ>";
    }

    /**
     * Both passwords are trimmed but not escaped, and the stored SMS password is sent alongside
     * them in SMSPWD.
     */
    public static String buildChangePasswordRequest(String oldpwd, String newpwd) {
        return "<MRREQ><REQTYPE>CHPAS</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() +
                "</SMSPWD><OLDPWD>" + oldpwd.trim() + "</OLDPWD><NEWPWD>" + newpwd.trim() + "</NEWPWD></MRREQ>";
    }

    /**
     * Does not read AppData. The caller's mobile number fills MOBILENO, the user id fills the
     * SMSPWD element, and the email goes in EMAIL. All three are trimmed, so none may be null.
     */
    public static String buildForgotPasswordRequest(String mobileno, String userid, String uemail) {
        return "<MRREQ><REQTYPE>FORPAS</REQTYPE><MOBILENO>" + mobileno.trim() +
                "</MOBILENO><SMSPWD>" + userid.trim() + "</SMSPWD><EMAIL>" + uemail.trim() + "</EMAIL></MRREQ>";
    }

    /**
     * The integer id is written in decimal inside SDDP, after the credentials.
     */
    public static String buildPlanListRequest(int sddp_id) {
        return "<MRREQ><REQTYPE>GPL</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD>" +
                "<SDDP>" + sddp_id + "</SDDP></MRREQ>";
    }

    /**
     * Produces the same text as buildSimpleRequest, buildMinimalRequest and buildNoParamRequest,
     * and as buildTypedRequest with a type of 0: the trimmed request type plus the credentials.
     */
    public static String buildBasicRequest(String reqTyp) {
        return "<MRREQ><REQTYPE>" + reqTyp.trim() + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                + AppData.getSmsPassword().trim() + "</SMSPWD></MRREQ>";
    }

    /**
     * The amount is a double, so concatenation formats it with Double.toString. For example, 250
     * becomes "250.0", and values of ten million or more switch to exponent form, such as "1.0E7".
     * STV is always the literal 0 here.
     */
    public static String buildPayBillRequest(String m_no, double pAmount, String optCode) {
        return "<MRREQ><REQTYPE>PPB</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><OPCODE>" + optCode.trim() + "" +
                "</OPCODE><CMOBNO>" + m_no.trim() + "</CMOBNO><AMT>" + pAmount + "" +
                "</AMT><STV>0</STV></MRREQ>";
    }

    /**
     * Same tag layout as buildPayBillRequest under MRCH, except that STV carries the caller's
     * trimmed service tax instead of a fixed 0. The double amount is formatted the same way.
     */
    public static String buildMerchantPayRequest(String m_no, double pAmount, String serv_tax, String optCode) {
        return "<MRREQ><REQTYPE>MRCH</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><OPCODE>" + optCode.trim() + "" +
                "</OPCODE><CMOBNO>" + m_no.trim() + "</CMOBNO><AMT>" + pAmount +
                "</AMT><STV>" + serv_tax.trim() + "</STV></MRREQ>";
    }

    /**
     * The integer category id goes in CATID after the credentials, and the request type is
     * trimmed.
     */
    public static String buildCatIdRequest(String reqTyp, int cat_id) {
        return "<MRREQ><REQTYPE>" + reqTyp.trim() + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                + AppData.getSmsPassword().trim() + "</SMSPWD><CATID>" + cat_id + "</CATID></MRREQ>";
    }

    /**
     * Every text field is trimmed except quantity, which goes into QTY as given. m_add fills CADD
     * and tr_add fills CSADD.
     */
    public static String buildEcommerceBuyRequest(String prodId, String ofor, String
            name, String mobile, String email, String m_add, String tr_add, String quantity) {
        return "<MRREQ><REQTYPE>ECPBUY</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><PROID>" + prodId.trim() + "" +
                "</PROID><OFOR>" + ofor.trim() + "</OFOR><CNAME>" + name.trim() +
                "</CNAME><CMOB>" + mobile.trim() + "</CMOB><CEMAIL>" + email.trim() + "" +
                "</CEMAIL><CADD>" + m_add.trim() + "</CADD><CSADD>" + tr_add.trim() + "" +
                "</CSADD><QTY>" + quantity + "</QTY></MRREQ>";
    }

    /**
     * Output is identical to buildBasicRequest for the same argument.
     */
    public static String buildSimpleRequest(String reqTyp) {
        return "<MRREQ><REQTYPE>" + reqTyp.trim() +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                + AppData.getSmsPassword().trim() + "</SMSPWD></MRREQ>";
    }

    public static String buildTransactionRequest(String reqTyp, String orderIdOrTrnId) {
        // The branch test uses reqTyp before trimming and is case-sensitive. "OFFTRNREC " with a
        // trailing space therefore takes the else branch and sends ORDID, even though the type it
        // writes is the trimmed OFFTRNREC. A null reqTyp throws here.
        if (reqTyp.equals("OFFTRNREC")) {
            return "<MRREQ><REQTYPE>" + reqTyp.trim() + "</REQTYPE><MOBILENO>" +
                    AppData.getMobileNo().trim() +
                    "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() +
                    "</SMSPWD><TRNID>" + orderIdOrTrnId.trim() + "</TRNID></MRREQ>";

        } else {
            // Every other request type carries the trimmed identifier in ORDID instead of TRNID.
            return "<MRREQ><REQTYPE>" + reqTyp.trim() + "" + "</REQTYPE><MOBILENO>" +
                    AppData.getMobileNo().trim() + "" + "</MOBILENO><SMSPWD>"
                    + AppData.getSmsPassword().trim() + "" + "</SMSPWD><ORDID>" +
                    orderIdOrTrnId.trim() + "</ORDID></MRREQ>";
        }
    }

    /**
     * Same tags as buildCmRnoRequest, but the request type is trimmed too, so all four inputs must
     * be non-null.
     */
    public static String buildCmRnoTypedRequest(String reqTyp, String cm, String rno) {
        return "<MRREQ><REQTYPE>" + reqTyp.trim() +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                + AppData.getSmsPassword().trim() + "</SMSPWD><CM>" + cm.trim() + "</CM><RNO>" +
                rno.trim() + "</RNO></MRREQ>";
    }

    /**
     * The double is written into AMT with Double.toString, so 12.5 gives "12.5" and 100 gives
     * "100.0".
     */
    public static String buildRedeemRequest(double pnt) {
        return "<MRREQ><REQTYPE>RED</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><AMT>" + pnt + "</AMT></MRREQ>";
    }

    /**
     * Same output as buildTidOtpRequest, except the request type is trimmed as well.
     */
    public static String buildVerifyOtpRequest(String reqTyp, String tid, String otp) {
        return "<MRREQ><REQTYPE>" + reqTyp.trim() +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><TID>" + tid.trim() + "</TID><OTP>" + otp.trim() + "</OTP></MRREQ>";
    }

    /**
     * REGBY takes AppData.getRegisterBy in place of the mobile number and SMS password pair.
     * MNAME, REFMOBILE and MTYPE are always empty. scmid is the only field inserted untrimmed, and
     * FIRM is written before FNAME although fname is the first parameter.
     */
    public static String buildMemberRegisterRequest(String fname, String firmname, String lname, String mobile,
                                                    String email, String groupid, String patid, String scmid,
                                                    String panno, String aadhaarno, String state, String pc) {
        return "<MRREQ><REQTYPE>MREG</REQTYPE><REGBY>" + AppData.getRegisterBy().trim() + "</REGBY>" +
                "<FIRM>" + firmname.trim() + "</FIRM><FNAME>" + fname.trim() + "" +
                "</FNAME><MNAME></MNAME><LNAME>" + lname.trim() + "" +
                "</LNAME><MOBILE>" + mobile.trim() + "</MOBILE><EMAIL>" + email.trim() + "" +
                "</EMAIL><REFMOBILE></REFMOBILE><MTYPE></MTYPE><GROUPID>" + groupid.trim() + "" +
                "</GROUPID><PATTERNID>" + patid.trim() + "</PATTERNID><SCMID>" + scmid + "" +
                "</SCMID><PANNO>" + panno.trim() + "</PANNO><AADHARNO>" + aadhaarno.trim() + "" +
                "</AADHARNO><STID>" + state.trim() + "</STID><PC>" + pc.trim() +
                "</PC></MRREQ>";
    }

    /**
     * SCMFOR is always the literal 3; the method takes no arguments.
     */
    public static String buildMessageListRequest() {
        return "<MRREQ><REQTYPE>GMSL</REQTYPE><MOBILENO>" +
                AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><SCMFOR>" + "3" + "</SCMFOR></MRREQ>";
    }

    /**
     * The current PIN takes the SMSPWD slot in place of the stored SMS password, and the new PIN
     * goes in NEWPWD. Both are trimmed.
     */
    public static String buildChangePinRequest(String currentpin, String newpin) {
        return "<MRREQ><REQTYPE>CHPIN</REQTYPE><MOBILENO>" +
                AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                + currentpin.trim() + "" +
                "</SMSPWD><NEWPWD>" + newpin.trim() + "</NEWPWD></MRREQ>";
    }

    /**
     * Package-private. sid is not trimmed, so a null sid is written as the text null.
     */
    static String buildSessionRequest(String reqTyp, String sid) {
        return "<MRREQ><REQTYPE>" + reqTyp.trim() +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><SID>" + sid + "</SID>" + "</MRREQ>";
    }

    /**
     * Package-private, with the request type fixed to UBGML. fid is trimmed.
     */
    static String buildFidRequest(String fid) {
        return "<MRREQ><REQTYPE>UBGML</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() +
                "</SMSPWD><FID>" + fid.trim() +
                "</FID></MRREQ>";
    }

    /**
     * Fixed GSL request that carries only the stored credentials.
     */
    public static String buildStatusListRequest() {
        return "<MRREQ><REQTYPE>GSL</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD></MRREQ>";
    }

    /**
     * Fixed DVE request with the trimmed vno in VNO.
     */
    public static String buildVnoRequest(String vno) {
        return "<MRREQ><REQTYPE>DVE</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><VNO>" + vno.trim() + "</VNO></MRREQ>";
    }

    /**
     * All ten strings are trimmed, so any null throws. The parameters are taken as fn, ft, fi, but
     * the tags are written as FN, FI, FT, so FI comes before FT in the output.
     */
    public static String buildTransferPaymentRequest(String paymode, String amount, String bankid, String remark, String weight, String ot, String ac, String fn, String ft, String fi) {
        return "<MRREQ><REQTYPE>TPR</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><PAYMODE>" + paymode.trim() + "</PAYMODE><AMOUNT>" + amount.trim() + "" +
                "</AMOUNT><BID>" + bankid.trim() + "</BID><REM>" + remark.trim() + "" +
                "</REM><WT>" + weight.trim() + "</WT><OT>" + ot.trim() + "" +
                "</OT><ACNO>" + ac.trim() + "</ACNO><FN>" + fn.trim() + "</FN><FI>" +
                fi.trim() + "</FI><FT>" + ft.trim() + "</FT></MRREQ>";
    }

    public static String buildSidCloseRequest(String sid) {
        return "<MRREQ><REQTYPE>DAGBCL</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() +
                "</SMSPWD><SID>" + sid + "</SID></MRREQ>";
    }

    public static String buildTransactionActionRequest(String orderId, String amount, String action, String weight, String remark) {
        // Only remark is checked for null. A null remark yields an empty REM element, while a null
        // in any other argument throws at its trim. WT comes after REM in both branches.
        if (remark != null) {
            return "<MRREQ><REQTYPE>TRA</REQTYPE><MOBILENO>" +
                    AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                    + AppData.getSmsPassword().trim() +
                    "</SMSPWD><ORDERID>" + orderId.trim() +
                    "</ORDERID><AMOUNT>" + amount.trim() + "" +
                    "</AMOUNT><ACTION>" + action.trim() + "</ACTION><REM>" + remark.trim() +
                    "</REM><WT>" + weight.trim() + "</WT></MRREQ>";
        } else {
            // Same message as the first branch with an empty REM element.
            return "<MRREQ><REQTYPE>TRA</REQTYPE><MOBILENO>" +
                    AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                    + AppData.getSmsPassword().trim() + "" +
                    "</SMSPWD><ORDERID>" + orderId.trim() +
                    "</ORDERID><AMOUNT>" + amount.trim() + "" +
                    "</AMOUNT><ACTION>" + action.trim() + "</ACTION><REM></REM><WT>" +
                    weight.trim() + "</WT></MRREQ>";
        }
    }

    /**
     * Output is identical to buildBasicRequest for the same argument.
     */
    public static String buildMinimalRequest(String reqTyp) {
        return "<MRREQ><REQTYPE>" + reqTyp.trim() +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD></MRREQ>";
    }

    /**
     * The double amount is formatted with Double.toString, so 500 becomes "500.0". weight is an
     * int, g is trimmed into GV, and REMARK is always empty.
     */
    public static String buildTopupRequest(String membercode, double amt, int weight, String g) {
        return "<MRREQ><REQTYPE>" + "TOPUP" + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><MEMBERCODE>" + membercode.trim() + "</MEMBERCODE><AMOUNT>" + amt + "" +
                "</AMOUNT><WT>" + weight + "</WT><GV>" + g.trim() +
                "</GV><REMARK></REMARK></MRREQ>";
    }


    /**
     * reqTyp is untrimmed. The integer bankId is written in BKID ahead of RMNO, although it is the
     * last parameter.
     */
    public static String buildAccountAddRequest(String reqTyp, String cm, String nm, String recipientMobile, String accountNo, String ifsc, int bankId) {
        return "<MRREQ><REQTYPE>" + reqTyp + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><CM>" +
                cm.trim() + "</CM><RNM>" + nm.trim() + "</RNM><BKID>" + bankId + "" +
                "</BKID><RMNO>" + recipientMobile.trim() + "</RMNO><ACNO>" + accountNo.trim() + "" +
                "</ACNO><IFSC>" + ifsc.trim() + "</IFSC></MRREQ>";
    }

    public static String buildSmsStatusRequest(String reqTyp, String fdt, String tdt, String sms, String status) {
        // Only a null sms or exactly "0" produces an empty SERSMSCODE. An sms of " 0" fails
        // equals, takes the first branch, and is sent as "0" after trimming. Both branches trim
        // the dates and the status.
        if (sms != null && !sms.equals("0"))
            return "<MRREQ><REQTYPE>" + reqTyp.trim() + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                    "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><SERSMSCODE>" + sms.trim() + "</SERSMSCODE>" +
                    "<FDT>" + fdt.trim() + "</FDT><TDT>" + tdt.trim() + "</TDT><STATUS>" + status.trim() + "</STATUS></MRREQ>";
        else
            return "<MRREQ><REQTYPE>" + reqTyp.trim() + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                    "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><SERSMSCODE>" + "" + "</SERSMSCODE>" +
                    "<FDT>" + fdt.trim() + "</FDT><TDT>" + tdt.trim() + "</TDT><STATUS>" + status.trim() + "</STATUS></MRREQ>";
    }


    /**
     * reqTyp goes in untrimmed; cm and otp are trimmed.
     */
    public static String buildCmOtpRequest(String reqTyp, String cm, String otp) {
        return "<MRREQ><REQTYPE>" + reqTyp + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><CM>" +
                cm.trim() + "</CM>" +
                "<OTP>" + otp.trim() + "</OTP></MRREQ>";
    }

    /**
     * Uses UID and PWD tags instead of MOBILENO and SMSPWD, filled with the same AppData values.
     * The amount parameter fills CNO.
     */
    public static String buildTransactionStatusRequest(String orderid, String amount) {
        return "<MRREQ><REQTYPE>" + "TRNST" + "" +
                "</REQTYPE><UID>" + AppData.getMobileNo().trim() + "" +
                "</UID><PWD>" + AppData.getSmsPassword().trim() + "" +
                "</PWD><TRNNO>" + orderid.trim() + "</TRNNO><CNO>" + amount.trim() + "" +
                "</CNO></MRREQ>";
    }

    public static String buildCmsRequest(String cmsId, String cdate) {
        // Only an exactly empty cmsId selects this branch, which sends an empty CID and the
        // trimmed date. A null cmsId throws at equals before either branch.
        if (cmsId.equals("")) {
            return "<MRREQ><REQTYPE>" + "CMS" + "" +
                    "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                    "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                    "</SMSPWD><CID></CID><CDATE>" + cdate.trim() + "" +
                    "</CDATE></MRREQ>";
        } else {
            // Any other id, including one made only of spaces, is trimmed into CID. CDATE is left
            // empty, so cdate is neither used nor checked for null on this path.
            return "<MRREQ><REQTYPE>" + "CMS" + "" +
                    "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                    "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                    "</SMSPWD><CID>" + cmsId.trim() + "</CID><CDATE></CDATE></MRREQ>";
        }
    }

    /**
     * The amount parameter fills STATUSMSG, and the trimmed trnid fills PGTRNID.
     */
    public static String buildPgStatusRequest(String trnid, String amount) {
        return "<MRREQ><REQTYPE>" + "PGTF" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><PGTRNID>" + trnid.trim() + "</PGTRNID><STATUSMSG>" + amount.trim() + "" +
                "</STATUSMSG></MRREQ>";
    }

    /**
     * Fixed CHMOB request carrying both trimmed numbers after the stored credentials.
     */
    public static String buildChangeMobileRequest(String oldmob, String newmob) {
        return "<MRREQ><REQTYPE>" + "CHMOB" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "</MOBILENO><SMSPWD>"
                + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><OLDMOB>" + oldmob.trim() +
                "</OLDMOB><NEWMOB>" + newmob.trim() + "</NEWMOB></MRREQ>";
    }


    /**
     * Fixed HSBTO request with the trimmed booking id and type.
     */
    public static String buildBookingTransferRequest(String bkid, String type) {
        return "<MRREQ><REQTYPE>" + "HSBTO" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><BKID>" + bkid.trim() +
                "</BKID><TYPE>" + type.trim() + "</TYPE></MRREQ>";
    }

    /**
     * details is trimmed and then escaped, so " a < b " becomes "a &lt; b". type is trimmed only.
     */
    public static String buildComplaintRequest(String type, String details) {
        return "<MRREQ><REQTYPE>" + "CMP" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><CTYPE>" + type.trim() +
                "</CTYPE><CDTL>" + escapeXml(details.trim()) + "</CDTL></MRREQ>";
    }

    /**
     * Fixed HCBK request with the trimmed booking id.
     */
    public static String buildHoldBookingRequest(String bkid) {
        return "<MRREQ><REQTYPE>" + "HCBK" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><BKID>" + bkid.trim() + "</BKID></MRREQ>";
    }

    /**
     * ticketId is written into CID after the trimmed booking id.
     */
    public static String buildCancelBookingRequest(String bkId, String ticketId) {
        return "<MRREQ><REQTYPE>" + "HTCL" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><BKID>" + bkId.trim() +
                "</BKID><CID>" + ticketId.trim() + "</CID></MRREQ>";
    }

    /**
     * Only mobile is trimmed, and it is placed in DATA. requestTime fills SID, lat fills LO, longi
     * fills LA and callback fills GA, while req goes into REQTYPE untrimmed.
     */
    public static String buildLocationDataRequest(String req, String requestTime, String mobile, String lat, String longi, String callback) {
        return "<MRREQ><REQTYPE>" + req + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><SID>" + requestTime + "" +
                "</SID><DATA>" + mobile.trim() + "" +
                "</DATA><LO>" + lat + "</LO><LA>" + longi + "" +
                "</LA><GA>" + callback + "</GA></MRREQ>";
    }

    /**
     * m_no fills CID. The double amount is formatted with Double.toString, and serv_tax is trimmed
     * into STV.
     */
    public static String buildDebitRechargeRequest(String m_no, double amt, String serv_tax, String optCode) {
        return "<MRREQ><REQTYPE>" + "DRCH" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><OPCODE>" + optCode.trim() + "" +
                "</OPCODE><CID>" + m_no.trim() + "</CID><AMT>" + amt + "" +
                "</AMT><STV>" + serv_tax.trim() + "</STV></MRREQ>";
    }

    /**
     * Fixed VOTP request with only the trimmed OTP after the credentials.
     */
    public static String buildVerifyOtpOnlyRequest(String otp) {
        return "<MRREQ><REQTYPE>" + "VOTP" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><OTP>" + otp.trim() + "</OTP></MRREQ>";
    }

    /**
     * sid is the only argument written untrimmed; the other thirteen are trimmed and must be
     * non-null. ad1 fills ADR.
     */
    public static String buildAgentTransferRequest(String sid, String btid, String ctid, String oid, String lid, String tc,
                                                   String fn, String ln, String ad1, String pc, String city, String stid,
                                                   String cm, String ce) {
        return "<MRREQ><REQTYPE>" + "DATR" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><SID>" + sid +
                "</SID><BTID>" + btid.trim() + "</BTID><CTID>" + ctid.trim() + "" +
                "</CTID><OID>" + oid.trim() +
                "</OID><LID>" + lid.trim() + "</LID><TC>" + tc.trim() + "" +
                "</TC><FN>" + fn.trim() +
                "</FN><LN>" + ln.trim() + "</LN><ADR>" + ad1.trim() + "" +
                "</ADR><PC>" + pc.trim() +
                "</PC><CITY>" + city.trim() + "</CITY><STID>" + stid.trim() + "" +
                "</STID><CM>" + cm.trim() +
                "</CM><CE>" + ce.trim() + "</CE></MRREQ>";
    }

    /**
     * nm goes into BN untrimmed, and the integer bank id goes in BKID.
     */
    public static String buildBankAccountRequest(String reqTyp, String cm, String
            nm, int valBankId, String accountNo, String ifsc) {
        return "<MRREQ><REQTYPE>" + reqTyp + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><CM>" +
                cm.trim() + "</CM><BN>" + nm + "</BN><BKID>" + valBankId + "" +
                "</BKID><ACNO>" + accountNo.trim() + "</ACNO><IFSC>" + ifsc.trim() + "" +
                "</IFSC></MRREQ>";
    }

    /**
     * The stid parameter fills CTID, and sid is left untrimmed.
     */
    public static String buildAgentOnlineRequest(String sid, String btid, String stid) {
        return "<MRREQ><REQTYPE>" + "DAGOL" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><SID>" + sid + "</SID><BTID>" + btid.trim() + "" +
                "</BTID><CTID>" + stid.trim() + "</CTID></MRREQ>";
    }

    /**
     * Fixed MVE request. All six arguments are trimmed, including weight, which is passed as a
     * string.
     */
    public static String buildMoneyVoucherRequest(String membercode, String refno, String amount, String vdate, String remarks, String weight) {
        return "<MRREQ><REQTYPE>" + "MVE" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><MEMBERCODE>" + membercode.trim() +
                "</MEMBERCODE><REFNO>" + refno.trim() + "</REFNO><AMOUNT>" + amount.trim() + "" +
                "</AMOUNT><VDATE>" + vdate.trim() +
                "</VDATE><REMARKS>" + remarks.trim() + "</REMARKS><WT>" + weight.trim() + "" +
                "</WT></MRREQ>";
    }

    /**
     * The integer pattern id goes in PATID after the trimmed request type.
     */
    public static String buildPatternRequest(String reqTyp, int patternId) {
        return "<MRREQ><REQTYPE>" + reqTyp.trim() + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><PATID>" + patternId + "</PATID></MRREQ>";
    }

    /**
     * mcode is not trimmed, so a null code becomes the text null. weight is an int written after
     * the dates.
     */
    public static String buildVoucherReportRequest(String fdt, String tdt, String mcode, int weight) {
        return "<MRREQ><REQTYPE>" + "VREP" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><MEMBERCODE>" + mcode +
                "</MEMBERCODE><FDT>" + fdt.trim() + "" +
                "</FDT><TDT>" + tdt.trim() + "" +
                "</TDT><WT>" + weight + "</WT></MRREQ>";
    }


    /**
     * CITY is always empty, since no city parameter exists. pan, aadhar, stid and pincode are
     * inserted untrimmed, while the firm, the names and the address are trimmed, with the address
     * placed in ADD.
     */
    public static String buildEmployeeRegisterRequest(String firmName, String fname, String lname, String address,
                                                      String aadhar, String pan, String pincode, String stid) {
        return "<MRREQ><REQTYPE>EMP</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() +
                "</SMSPWD><FIRM>" + firmName.trim() + "</FIRM><FNAME>" + fname.trim() +
                "</FNAME><LNAME>" + lname.trim() + "</LNAME><ADD>" + address.trim() + "</ADD><CITY>"
                + "</CITY><PANNO>" + pan +
                "</PANNO><AADHARNO>" + aadhar + "</AADHARNO><STID>" + stid +
                "</STID><PC>" + pincode + "</PC></MRREQ>";
    }

    public static String buildTypedRequest(String reqTyp, int type) {
        // A type of 0 leaves out the TYPE element. Any other value, negative ones included, is
        // written into TYPE.
        if (type == 0) {
            return "<MRREQ><REQTYPE>" + reqTyp.trim() + "" +
                    "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                    "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                    "</SMSPWD></MRREQ>";
        } else {
            return "<MRREQ><REQTYPE>" + reqTyp.trim() + "" +
                    "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                    "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                    "</SMSPWD><TYPE>" + type + "</TYPE></MRREQ>";
        }

    }

    /**
     * Sends no credentials. MTYPE is written first after REQTYPE, MNAME is always empty, and all
     * eight arguments are trimmed.
     */
    public static String buildMemberEnquiryRequest(String fname, String comp_name, String lname, String mobile,
                                                   String email, String ref_mob, String city, String mtype) {
        return "<MRREQ><REQTYPE>" + "MENQ" + "" +
                "</REQTYPE><MTYPE>" + mtype.trim() + "</MTYPE><FIRM>" + comp_name.trim() + "" +
                "</FIRM><FNAME>" + fname.trim() + "</FNAME><MNAME></MNAME>" +
                "<LNAME>" + lname.trim() + "</LNAME>" +
                "<CITY>" + city.trim() + "</CITY>" +
                "<MOBILE>" + mobile.trim() + "" +
                "</MOBILE><EMAIL>" + email.trim() + "</EMAIL><REFMOBILE>" + ref_mob.trim() + "" +
                "</REFMOBILE></MRREQ>";
    }

    /**
     * Output is identical to buildBasicRequest for the same argument.
     */
    public static String buildNoParamRequest(String reqTyp) {
        return "<MRREQ><REQTYPE>" + reqTyp.trim() + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD></MRREQ>";
    }


    /**
     * Fixed GGL request that carries only the stored credentials.
     */
    public static String buildGetGlRequest() {
        return "<MRREQ><REQTYPE>GGL</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD></MRREQ>";
    }

    /**
     * MEMBERCODE is always empty; the two dates are trimmed.
     */
    public static String buildDetailedLedgerRequest(String fromDate, String toDate) {
        return "<MRREQ><REQTYPE>DLEDGER</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() +
                "</SMSPWD><MEMBERCODE>" + "" + "</MEMBERCODE><FDT>" + fromDate.trim() +
                "</FDT><TDT>" + toDate.trim() + "</TDT>" + "</MRREQ>";
    }

    /**
     * Both integers are written in decimal, with PROID before ITYPE.
     */
    public static String buildProductTypeRequest(String reqTyp, int prodId, int iType) {
        return "<MRREQ><REQTYPE>" + reqTyp.trim() + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><PROID>" + prodId + "</PROID><ITYPE>" + iType + "</ITYPE></MRREQ>";
    }

    /**
     * The double amount is formatted with Double.toString. remark is trimmed into REASON, and the
     * integer weight closes the request.
     */
    public static String buildDebitRequest(String membercode, double amount, String remark, int weight) {
        return "<MRREQ><REQTYPE>DEB</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><MEMBERCODE>" + membercode.trim() +
                "</MEMBERCODE><AMOUNT>" + amount +
                "</AMOUNT><REASON>" + remark.trim() + "</REASON><WT>" + weight + "</WT></MRREQ>";
    }

    /**
     * Same tags as buildTidRequest, with the request type trimmed.
     */
    public static String buildTidOnlyRequest(String reqTyp, String tid) {
        return "<MRREQ><REQTYPE>" + reqTyp.trim() + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><TID>" + tid.trim() + "</TID></MRREQ>";
    }

    /**
     * Same tag set as buildVoucherReportRequest under LEDGER. mcode is untrimmed, while the dates
     * are trimmed.
     */
    public static String buildLedgerRequest(String fdt, String tdt, String mcode, int weight) {
        return "<MRREQ><REQTYPE>LEDGER</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() +
                "</SMSPWD><MEMBERCODE>" + mcode + "</MEMBERCODE><FDT>" + fdt.trim() +
                "</FDT><TDT>" + tdt.trim() + "</TDT><WT>" + weight + "</WT></MRREQ>";
    }

    /**
     * Fixed LASTRECH request that carries only the stored credentials.
     */
    public static String buildLastRechargeRequest() {
        return "<MRREQ><REQTYPE>LASTRECH</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD></MRREQ>";
    }


    /**
     * None of the nineteen strings is trimmed or escaped, so a null document field is sent as the
     * text null. Each document's number, image and extension are written in that order as a group.
     */
    public static String buildKycDetailsRequest(String type, String membercode, String panNum, String panImage, String panExt,
                                                String aadhaarNum, String aadhaarImage, String aadhaarExt,
                                                String aadhaarBackImage, String aadhaarBackExt,
                                                String drivingLicense, String dlImage, String dlExt,
                                                String electionCard, String ecImage, String ecExt,
                                                String gstNum, String gstImage, String gstExt) {
        return "<MRREQ><REQTYPE>" + type + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() +
                "</SMSPWD><MCODE>" + membercode + "</MCODE><PAN>" + panNum +
                "</PAN><PANI>" + panImage + "</PANI><PANE>" + panExt +
                "</PANE><ACN>" + aadhaarNum + "</ACN><ACI>" + aadhaarImage +
                "</ACI><ACE>" + aadhaarExt +
                "</ACE><ACBI>" + aadhaarBackImage + "</ACBI><ACBE>" + aadhaarBackExt +
                "</ACBE><DLN>" + drivingLicense + "</DLN><DLI>" + dlImage +
                "</DLI><DLE>" + dlExt +
                "</DLE><ECN>" + electionCard + "</ECN><ECI>" + ecImage +
                "</ECI><ECE>" + ecExt +
                "</ECE><GST>" + gstNum + "</GST><GSTI>" + gstImage +
                "</GSTI><GSTE>" + gstExt +
                "</GSTE></MRREQ>";
    }


    /**
     * Does not read AppData. userId is trimmed, and password is trimmed and then escaped, so "p&ss
     * " becomes "p&amp;ss". oem_name fills MODEL, model fills OS, osVersion goes into VER
     * untrimmed, and otp is an int.
     */
    public static String buildLoginRequest(String userId, String password, String oem_name, String model, String osVersion, int otp) {
        return "<MRREQ><REQTYPE>LOGIN</REQTYPE><USERID>" + userId.trim() +
                "</USERID><PWD>" + escapeXml(password.trim()) + "" +
                "</PWD><MODEL>" + oem_name.trim() + "</MODEL><OS>" + model.trim() + "" +
                "</OS><VER>" + osVersion + "" +
                "</VER><OTP>" + otp + "</OTP></MRREQ>";
    }

    /**
     * Both the request type and the booking id are trimmed.
     */
    public static String buildBookingIdRequest(String type, String bkid) {
        return "<MRREQ><REQTYPE>" + type.trim() + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><BKID>" + bkid.trim() + "</BKID></MRREQ>";
    }

    /**
     * Also reads AppData.getLoginLogId and trims it, so this call throws NullPointerException
     * unless a login log id is stored.
     */
    public static String buildLogoutRequest() {
        return "<MRREQ><REQTYPE>LOGOUT</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD>" +
                "<LOGINLOGID>" + AppData.getLoginLogId().trim() + "</LOGINLOGID></MRREQ>";
    }

    /**
     * Unlike the LEDGER and VREP builders, mcode is trimmed here, so a null code throws.
     */
    public static String buildGetLedgerRequest(String mcode, String fdt, String tdt) {
        return "<MRREQ><REQTYPE>GTL</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() +
                "</SMSPWD><MEMBERCODE>" + mcode.trim() + "</MEMBERCODE><FDT>" + fdt.trim() +
                "</FDT><TDT>" + tdt.trim() + "</TDT></MRREQ>";
    }

    /**
     * The sender number is written before the receiver number, although the receiver comes first
     * in the parameters. status is an int in ST.
     */
    public static String buildTransactionListRequest(String reqTyp, String fromDt, String toDt,
                                                     int status, String recvrNo, String sendrNo, String trnId) {
        return "<MRREQ><REQTYPE>" + reqTyp.trim() + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><FDT>" + fromDt.trim() + "</FDT><TDT>" + toDt.trim() + "" +
                "</TDT><ST>" + status + "</ST><SMN>" + sendrNo.trim() + "</SMN><RMN>" + recvrNo.trim() + "" +
                "</RMN><TRNID>" + trnId.trim() + "</TRNID></MRREQ>";
    }

    /**
     * Fixed GTRL request that carries only the stored credentials.
     */
    public static String buildGetTrailRequest() {
        return "<MRREQ><REQTYPE>GTRL</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD></MRREQ>";
    }

    /**
     * Fixed GML request that carries only the stored credentials.
     */
    public static String buildGetMessageLogRequest() {
        return "<MRREQ><REQTYPE>GML</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD></MRREQ>";
    }

    /**
     * MEMBERCODE is always empty, and the integer status is written in ST.
     */
    public static String buildTrailRequest(String fdt, String tdt, int valStatus) {
        return "<MRREQ><REQTYPE>TRL</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() +
                "</SMSPWD><MEMBERCODE>" + "" + "</MEMBERCODE><FDT>" + fdt.trim() +
                "</FDT><TDT>" + tdt.trim() + "</TDT><ST>" + valStatus + "</ST></MRREQ>";
    }

    /**
     * nm and recipientMobile are inserted untrimmed, with the mobile number placed last in BMN.
     */
    public static String buildBankBranchRequest(String reqTyp, String cm, String nm,
                                                int valBankId, String accountNo, String ifsc, String recipientMobile) {
        return "<MRREQ><REQTYPE>" + reqTyp + "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "</SMSPWD><CM>" + cm.trim() + "</CM><BN>" + nm + "" +
                "</BN><BKID>" + valBankId + "</BKID><ACNO>" + accountNo.trim() + "" +
                "</ACNO><IFSC>" + ifsc.trim() + "</IFSC><BMN>" + recipientMobile + "</BMN></MRREQ>";
    }

    /**
     * customerNo fills CUSTNO and the string amount fills AMOUNT. All seven arguments are trimmed.
     */
    public static String buildOpenBillPayRequest(String operatorId, String customerNo, String billNo, String name, String mobNo, String email, String sAmt) {
        return "<MRREQ><REQTYPE>" + "OBP" + "" +
                "</REQTYPE><MOBILENO>" + AppData.getMobileNo().trim() + "" +
                "</MOBILENO><SMSPWD>" + AppData.getSmsPassword().trim() + "" +
                "</SMSPWD><OPCODE>" + operatorId.trim() + "</OPCODE><CUSTNO>" + customerNo.trim() + "" +
                "</CUSTNO><BILLNO>" + billNo.trim() + "</BILLNO><NAME>" + name.trim() + "" +
                "</NAME><MOBILE>" + mobNo.trim() + "</MOBILE><EMAIL>" + email.trim() + "" +
                "</EMAIL><AMOUNT>" + sAmt.trim() + "</AMOUNT></MRREQ>";
    }
}
