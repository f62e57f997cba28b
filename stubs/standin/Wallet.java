package standin;

import static standin.StandInService.amount;
import static standin.StandInService.money;
import static standin.StandInService.ok;
import static standin.StandInService.refuse;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Part of the stand-in for the recharge and money-transfer service (see StandInService): the
 * requests to service.asmx. Login with the service, member and state lists; news; balance; last
 * recharges; wallet payment (DRCH); KYC upload kept per member; push token; logout.
 */
final class Wallet {

    static final BigDecimal COMMISSION_PERCENT = new BigDecimal("2");

    /** The one user account: its login, wallet and history. */
    static final class Account {
        final String mobileNo;
        final String password;
        final String userId = "M1001";
        final String name = "Stand-in Retail";
        final String smsPin;
        BigDecimal balance = new BigDecimal("5000.00");
        BigDecimal outstanding = BigDecimal.ZERO;
        String loginLogId = "";
        String pushToken = "";
        final List<Json> recharges = new ArrayList<>();

        Account(String mobileNo, String password) {
            this.mobileNo = mobileNo;
            this.password = password;
            this.smsPin = mobileNo.substring(Math.max(0, mobileNo.length() - 4));
        }
    }

    /** Services: id, name, SMS code, service type (the types UtilityServicesFragment lists). */
    private static final String[][] SERVICES = {
            {"101", "Metro Power", "MPW", "14"}, {"102", "Rural Electric", "RUE", "14"},
            {"111", "City Gas", "CGS", "11"}, {"121", "Municipal Water", "MWT", "20"},
            {"131", "Metro Landline", "MLL", "12"}, {"141", "Life Insurance Premium", "LIP", "18"},
            {"151", "Fiber Broadband", "FBB", "19"}, {"161", "Credit Card Bill", "CCB", "17"}};
    /** Members below the user: id, code, name, firm, mobile, commission, balance, DMR balance. */
    private static final String[][] MEMBERS = {
            {"M1002", "RT1002", "Asha Verma", "Asha Mobile Point", "9800000002", "2.00", "1500.00", "800.00"},
            {"M1003", "RT1003", "Ravi Nair", "Nair Telecom", "9800000003", "2.00", "320.50", "0.00"},
            {"M1004", "RT1004", "Meena Das", "Das Recharge Hub", "9800000004", "1.50", "2250.00", "1200.00"}};
    static final String[][] STATES = {{"1", "Andhra Pradesh"}, {"2", "Bihar"}, {"3", "Gujarat"},
            {"4", "Karnataka"}, {"5", "Maharashtra"}, {"6", "Tamil Nadu"}};

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> kyc = new HashMap<>();
    private int logins;
    private int payments;

    Wallet(String mobileNo, String password) {
        accounts.put(mobileNo, new Account(mobileNo, password));
    }

    Json login(StandInService.Req req) {
        Account a = accounts.get(req.need("USERID"));
        if (a == null || !a.password.equals(req.need("PWD"))) {
            throw refuse("Invalid user id or password");
        }
        a.loginLogId = String.valueOf(7000 + ++logins);
        List<Json> services = new ArrayList<>();
        for (String[] s : SERVICES) {
            services.add(new Json().put("SERID", s[0]).put("SERNAME", s[1]).put("SMSCODE", s[2]).put("SERTYPE", s[3])
                    .put("OPRID", "OP" + s[0]).put("SERMODE", "1").put("PLANLINK", "").put("UBSER", 1));
        }
        List<Json> members = new ArrayList<>();
        for (String[] m : MEMBERS) {
            members.add(new Json().put("MEMBERID", m[0]).put("MEMBERCODE", m[1]).put("MEMBERNAME", m[2])
                    .put("FIRMNAME", m[3]).put("MOBILENO", m[4]).put("COMM", m[5]).put("BAL", m[6]).put("DMRBAL", m[7]));
        }
        List<Json> states = new ArrayList<>();
        for (String[] s : STATES) {
            states.add(new Json().put("STID", s[0]).put("STNAME", s[1]));
        }
        return ok("Welcome " + a.name).put("MOBILENO", a.mobileNo).put("SMSPWD", a.password).put("USERID", a.userId)
                .put("LOGINLOGID", a.loginLogId).put("REGBY", "M1000").put("SMSPIN", a.smsPin)
                .put("BALANCE", money(a.balance)).put("USERLEVEL", 3).put("MAXLEVEL", 4)
                .put("SERVICES", services).put("MEMBERS", members).put("STATES", states);
    }

    /** The account whose MOBILENO and SMSPWD the request carries. */
    Account check(StandInService.Req req) {
        Account a = accounts.get(req.need("MOBILENO"));
        if (a == null || !a.password.equals(req.need("SMSPWD"))) {
            throw refuse("Invalid mobile no or SMS password");
        }
        return a;
    }

    Json handle(String type, StandInService.Req req, Account a) {
        switch (type) {
            case "GNL":
                List<Json> news = new ArrayList<>();
                news.add(new Json().put("NEWSID", "1").put("NEWS", "Welcome " + a.name + ": wallet balance Rs " + money(a.balance)));
                news.add(new Json().put("NEWSID", "2").put("NEWS", "Bill payments earn " + COMMISSION_PERCENT + "% commission"));
                for (String bank : MoneyTransfer.banksWithoutImps()) {
                    news.add(new Json().put("NEWSID", String.valueOf(news.size() + 1))
                            .put("NEWS", "IMPS transfers to " + bank + " are failing; use NEFT"));
                }
                return ok(news);
            case "GWAM":
                return ok("Balance Rs " + money(a.balance)).put("BALANCE", money(a.balance));
            case "LASTRECH":
                if (a.recharges.isEmpty()) {
                    throw refuse("No recharge found");
                }
                return ok(new ArrayList<>(a.recharges.subList(0, Math.min(10, a.recharges.size()))));
            case "DRCH":
                return pay(req, a);
            case "MKU":
                return uploadKyc(req, a);
            case "UBGML":
                a.pushToken = req.need("FID");
                return ok("Push token updated");
            case "LOGOUT":
                if (!a.loginLogId.equals(req.get("LOGINLOGID"))) {
                    throw refuse("No open session " + req.get("LOGINLOGID"));
                }
                a.loginLogId = "";
                return ok("Logged out");
            default:
                throw refuse("Unknown request type " + type);
        }
    }

    private static String[] service(String id) {
        for (String[] s : SERVICES) {
            if (s[0].equals(id)) {
                return s;
            }
        }
        return null;
    }

    private Json pay(StandInService.Req req, Account a) {
        String[] s = service(req.need("OPCODE"));
        if (s == null) {
            throw refuse("Unknown service " + req.get("OPCODE"));
        }
        String customerNo = req.need("CID");
        if (!customerNo.matches("[A-Za-z0-9]{4,20}")) {
            throw refuse("Invalid customer no " + customerNo);
        }
        BigDecimal amt = amount(req.need("AMT"), "amount");
        if (amt.compareTo(BigDecimal.TEN) < 0 || amt.compareTo(new BigDecimal("10000")) > 0) {
            throw refuse("Amount must be between Rs 10 and Rs 10000");
        }
        BigDecimal discount = amt.multiply(COMMISSION_PERCENT).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
        BigDecimal debit = amt.subtract(discount);
        if (a.balance.compareTo(debit) < 0) {
            throw refuse("Insufficient balance: Rs " + money(debit) + " needed, Rs " + money(a.balance) + " available");
        }
        a.balance = a.balance.subtract(debit);
        String trnNo = "RC" + (100000 + ++payments);
        a.recharges.add(0, new Json().put("TRNNO", trnNo).put("SERNAME", s[1]).put("CUSTNO", customerNo)
                .put("AMT", money(amt)).put("STATUS", "Success").put("TRNDATE", StandInService.stamp(LocalDateTime.now()))
                .put("OPRID", s[2] + (500000 + payments)).put("STATUSMSG", "Paid to " + s[1]).put("SERID", s[0])
                .put("SERTYPE", s[3]));
        return ok("Payment of Rs " + money(amt) + " for " + customerNo + " to " + s[1] + " successful (" + trnNo + ")")
                .put("BALANCE", money(a.balance)).put("DISCOUNT", money(discount));
    }

    private Json uploadKyc(StandInService.Req req, Account a) {
        String member = req.need("MCODE");
        boolean known = member.equals(a.userId);
        for (String[] m : MEMBERS) {
            known |= m[0].equals(member);
        }
        if (!known) {
            throw refuse("Member " + member + " is not in your network");
        }
        String pan = req.need("PAN").toUpperCase();
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            throw refuse("Invalid PAN number " + pan);
        }
        image(req, "PANI", "PANE", "PAN card", true);
        image(req, "ACBI", "ACBE", "Aadhaar back", false);
        String[][] docs = {{"ACN", "ACI", "ACE", "Aadhaar"}, {"DLN", "DLI", "DLE", "driving licence"},
                {"ECN", "ECI", "ECE", "election card"}, {"GST", "GSTI", "GSTE", "GST"}};
        List<String> given = new ArrayList<>();
        for (String[] d : docs) {
            if (!req.get(d[0]).isEmpty()) {
                image(req, d[1], d[2], d[3], false);
                given.add(d[3] + " " + req.get(d[0]));
            }
        }
        if (given.isEmpty()) {
            throw refuse("Give Aadhaar, driving licence, election card or GST details");
        }
        String before = kyc.put(member, "PAN " + pan + ", " + String.join(", ", given));
        return ok("KYC of member " + member + (before == null ? " received" : " updated") + ": " + kyc.get(member)
                + "; under review");
    }

    private static void image(StandInService.Req req, String data, String ext, String what, boolean required) {
        if (req.get(data).isEmpty()) {
            if (required) {
                throw refuse("Missing " + what + " image");
            }
            return;
        }
        if (!req.get(ext).toLowerCase().matches("jpe?g|png")) {
            throw refuse("The " + what + " image must be JPG or PNG");
        }
        try {
            if (Base64.getMimeDecoder().decode(req.get(data)).length > 0) {
                return;
            }
        } catch (IllegalArgumentException e) {
            // refused below
        }
        throw refuse("The " + what + " image is not valid Base64");
    }

    /** A plain placeholder for a service's image: a disc coloured by the service type. */
    byte[] serviceImage(String id) {
        String[] s = service(id);
        if (s == null) {
            return null;
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.getHSBColor(Integer.parseInt(s[3]) * 0.13f, 0.7f, 0.8f));
        g.fillOval(8, 8, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
