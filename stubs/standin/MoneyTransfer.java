/*
 * Serves the money-transfer request types picked by handle's switch, over state held in this
 * instance: senders keyed by mobile with their recipients, account names verified per bank id and
 * account no, and the list of transfers. A sender is enrolled (NCENR), then verified with its OTP
 * (NVC). Recipients are added (NAB) and, unless the account was verified before, confirmed by OTP
 * (NSABOTP) before a transfer can reach them. NTR debits the agent's balance by amount plus charge
 * less a quarter-charge discount and lowers the sender's limit. NTREFS returns both for a failed
 * IMPS transfer.
 */
package standin;

import static standin.StandInService.amount;
import static standin.StandInService.mobile;
import static standin.StandInService.money;
import static standin.StandInService.ok;
import static standin.StandInService.refuse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the recharge and money-transfer service (see StandInService): the
 * requests to DMRService.asmx. NPP and NTD send the same REQTYPEs (only their SOAP actions'
 * prefixes differ), so one set of senders, recipients and transfers serves both; a report lists
 * the transfers made through the module whose action asked for it. IMPS transfers to a bank whose
 * IMPS is down fail and wait for a refund with OTP; NEFT transfers stay pending until inquired.
 */
final class MoneyTransfer {

    private static final BigDecimal SENDER_LIMIT = new BigDecimal("25000.00");
    private static final BigDecimal VERIFY_CHARGE = new BigDecimal("3.00");
    private static final BigDecimal MIN_AMOUNT = new BigDecimal("100");
    private static final BigDecimal MAX_AMOUNT = new BigDecimal("25000");
    private static final String[] STATUS = {"PENDING", "Success", "Failed", "Refunded", "Hold"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d/M/yyyy");

    /** A bank: whether it verifies accounts and whether its IMPS works. */
    private static final class Bank {
        final int id;
        final String name;
        final String ifsc;
        final boolean verifies;
        final boolean imps;

        Bank(int id, String name, String ifsc, boolean verifies, boolean imps) {
            this.id = id;
            this.name = name;
            this.ifsc = ifsc;
            this.verifies = verifies;
            this.imps = imps;
        }
    }

    private static final Bank[] BANKS = {new Bank(1, "Alder Bank", "ALDB0000001", true, true),
            new Bank(2, "Birch Cooperative Bank", "BRCB0000001", true, true),
            new Bank(3, "Cedar National Bank", "CDNB0000001", true, true),
            new Bank(4, "Delta Rural Bank", "DLRB0000001", true, false),
            new Bank(5, "Elm Savings Bank", "ELMS0000001", false, true)};

    private static final class Sender {
        final int no;
        final String mobile;
        String name = "";
        boolean verified;
        String otp = "";
        BigDecimal limit = SENDER_LIMIT;
        final List<Recipient> recipients = new ArrayList<>();

        Sender(int no, String mobile) {
            this.no = no;
            this.mobile = mobile;
        }
    }

    private static final class Recipient {
        String rno;
        String rid;
        String name;
        String mobile;
        Bank bank;
        String account;
        String ifsc;
        int status;
        String otp = "";
        String otpFor = "";
    }

    private static final class Transfer {
        long rno;
        String tid;
        String module;
        String agent;
        LocalDateTime at;
        Sender sender;
        Recipient recipient;
        BigDecimal amount;
        BigDecimal charge;
        BigDecimal discount;
        String mode;
        String status;
        String utr = "";
        String remark;
        String otp = "";
    }

    private final StandInService service;
    private final Map<String, Sender> senders = new LinkedHashMap<>();
    private final Map<String, String> verifiedAccounts = new HashMap<>();
    private final List<Transfer> transfers = new ArrayList<>();
    private int recipientCount;

    MoneyTransfer(StandInService service) {
        this.service = service;
    }

    static List<String> banksWithoutImps() {
        List<String> names = new ArrayList<>();
        for (Bank b : BANKS) {
            if (!b.imps) {
                names.add(b.name);
            }
        }
        return names;
    }

    Json handle(String type, StandInService.Req req, Wallet.Account a) {
        switch (type) {
            case "NGBL":
                List<Json> banks = new ArrayList<>();
                for (Bank b : BANKS) {
                    banks.add(new Json().put("BANKID", b.id).put("BANKNAME", b.name).put("MASTERIFSC", b.ifsc)
                            .put("ACCVERIFY", b.verifies ? 1 : 0));
                }
                return ok(banks);
            case "NCSL":
                return senderLogin(req);
            case "NCENR":
                return enrol(req);
            case "NRCOTP": {
                Sender s = sender(req.need("CM"));
                if (s.verified) {
                    throw refuse("Sender " + s.mobile + " is already verified");
                }
                s.otp = service.newOtp();
                return ok(otpSent(s.otp, s.mobile)).put("OTP", s.otp);
            }
            case "NVC": {
                Sender s = sender(req.need("CM"));
                String otp = req.need("OTP");
                if (s.verified) {
                    throw refuse("Sender " + s.mobile + " is already verified");
                }
                if (!otp.equals(s.otp)) {
                    throw refuse("Invalid OTP");
                }
                s.verified = true;
                s.otp = "";
                return ok("Sender " + s.name + " (" + s.mobile + ") verified");
            }
            case "NVB":
                return verifyAccount(req, a);
            case "NAB":
                return addRecipient(req);
            case "NSABOTP":
                return confirm(req, "ADD");
            case "NSDBOTP":
                return confirm(req, "DELETE");
            case "NDB": {
                Sender s = verifiedSender(req.need("CM"));
                Recipient r = recipient(s, req.need("RNO"));
                if (r.status == 0) {
                    s.recipients.remove(r);
                    return ok(rows(s)).put("OTPREQ", 0);
                }
                r.otp = service.newOtp();
                r.otpFor = "DELETE";
                return ok("Confirm deleting " + r.name + ": " + otpSent(r.otp, s.mobile)).put("OTPREQ", 1)
                        .put("RNO", r.rno).put("OTP", r.otp);
            }
            case "NROTP":
                return resendOtp(req, a);
            case "DSB":
                return search(req.need("AN"));
            case "NGTC":
                return ok(money(prepare(req).charge));
            case "NTR":
                return send(req, a);
            case "NTRP":
                return report(req, a);
            case "NTINQ": {
                Transfer t = transfer(req.need("TID"), a);
                if (t.status.equals("PENDING")) {
                    t.status = "Success";
                    t.utr = String.valueOf(400000000000L + t.rno);
                    t.remark = "NEFT settled " + StandInService.stamp(LocalDateTime.now());
                }
                return ok("Transaction " + t.tid + ": " + t.status + (t.utr.isEmpty() ? "" : ", UTR " + t.utr)
                        + ", Rs " + money(t.amount) + " to " + t.recipient.name);
            }
            case "NTREFS":
                return refund(req, a);
            case "NRRO":
                return refundOtp(transfer(req.need("TID"), a));
            default:
                throw refuse("Unknown request type " + type);
        }
    }

    private static String otpSent(String otp, String mobile) {
        return "OTP " + otp + " sent to " + mobile + " (stand-in: no SMS is sent)";
    }

    private Sender sender(String mobile) {
        Sender s = senders.get(mobile);
        if (s == null) {
            throw refuse("Sender " + mobile + " is not registered");
        }
        return s;
    }

    private Sender verifiedSender(String mobile) {
        Sender s = sender(mobile);
        if (!s.verified) {
            throw refuse("Sender " + mobile + " is not verified");
        }
        return s;
    }

    private static Recipient findRecipient(Sender s, String no) {
        for (Recipient r : s.recipients) {
            if (r.rno.equals(no) || r.rid.equals(no)) {
                return r;
            }
        }
        return null;
    }

    private static Recipient recipient(Sender s, String no) {
        Recipient r = findRecipient(s, no);
        if (r == null) {
            throw refuse("Recipient " + no + " not found for sender " + s.mobile);
        }
        return r;
    }

    private static Bank bank(String id) {
        for (Bank b : BANKS) {
            if (String.valueOf(b.id).equals(id)) {
                return b;
            }
        }
        throw refuse("Unknown bank " + id);
    }

    private static String account(String account, String ifsc) {
        if (!account.matches("\\d{9,18}")) {
            throw refuse("Invalid account no " + account);
        }
        if (!ifsc.toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            throw refuse("Invalid IFSC " + ifsc);
        }
        return account;
    }

    private static List<Json> rows(Sender s) {
        List<Json> rows = new ArrayList<>();
        for (Recipient r : s.recipients) {
            rows.add(new Json().put("RNO", r.rno).put("RID", r.rid).put("RNM", r.name).put("RMNO", r.mobile)
                    .put("RBNM", r.bank.name).put("RIFSC", r.ifsc).put("RACNO", r.account).put("ASTATUS", r.status));
        }
        return rows;
    }

    private Json senderLogin(StandInService.Req req) {
        String mobile = mobile(req.need("CM"), "sender");
        Sender s = senders.get(mobile);
        if (s == null) {
            throw new StandInService.Refusal("2", "Sender " + mobile + " is not registered. Kindly register the sender");
        }
        if (!s.verified) {
            throw new StandInService.Refusal("3", "Sender " + mobile + " is not verified. Kindly enter the OTP");
        }
        // NTD's provider asks for the sender's location on each transfer, NPP's does not
        return ok(new Json().put("CNO", s.no).put("CMNO", s.mobile).put("CNM", s.name).put("LIMIT", money(s.limit))
                .put("RVC", money(VERIFY_CHARGE)).put("IMPS", 1).put("NEFT", 1)
                .put("LOCATION", req.module.equals("NTD") ? 1 : 0).put("RECP", rows(s)));
    }

    private Json enrol(StandInService.Req req) {
        String mobile = mobile(req.need("CUSTOMERNO"), "sender");
        Sender s = senders.get(mobile);
        if (s != null && s.verified) {
            throw refuse("Sender " + mobile + " is already registered");
        }
        String name = req.need("FNAME") + " " + req.need("LNAME");
        req.need("AD1");
        req.need("CITY");
        if (!req.need("PC").matches("\\d{6}")) {
            throw refuse("Invalid pincode " + req.get("PC"));
        }
        boolean knownState = false;
        for (String[] state : Wallet.STATES) {
            knownState |= state[0].equals(req.need("STATE"));
        }
        if (!knownState) {
            throw refuse("Unknown state " + req.get("STATE"));
        }
        if (s == null) {
            s = new Sender(senders.size() + 1, mobile);
            senders.put(mobile, s);
        }
        s.name = name;
        s.otp = service.newOtp();
        return ok("Sender " + name + " registered. " + otpSent(s.otp, mobile)).put("OTPREQ", 1).put("OTP", s.otp);
    }

    private Json verifyAccount(StandInService.Req req, Wallet.Account a) {
        verifiedSender(req.need("CM"));
        Bank b = bank(req.need("BKID"));
        String account = account(req.need("ACNO"), req.need("IFSC"));
        if (!b.verifies) {
            throw refuse("Account verification is not available for " + b.name);
        }
        if (a.balance.compareTo(VERIFY_CHARGE) < 0) {
            throw refuse("Insufficient balance for the verification charge Rs " + money(VERIFY_CHARGE));
        }
        a.balance = a.balance.subtract(VERIFY_CHARGE);
        String key = b.id + ":" + account;
        String name = verifiedAccounts.get(key);
        for (Sender s : senders.values()) {
            for (Recipient r : s.recipients) {
                if (name == null && r.bank == b && r.account.equals(account)) {
                    name = r.name.toUpperCase();
                }
            }
        }
        if (name == null) {
            name = req.get("BN").isEmpty() ? "ACCOUNT HOLDER " + account.substring(account.length() - 4)
                    : req.get("BN").toUpperCase();
        }
        verifiedAccounts.put(key, name);
        return ok("Account " + account + " at " + b.name + " belongs to " + name + " (charge Rs "
                + money(VERIFY_CHARGE) + ")").put("RNM", name);
    }

    private Json addRecipient(StandInService.Req req) {
        Sender s = verifiedSender(req.need("CM"));
        String name = req.need("RNM");
        Bank b = bank(req.need("BKID"));
        String mobile = mobile(req.need("RMNO"), "recipient");
        String account = account(req.need("ACNO"), req.need("IFSC"));
        for (Recipient r : s.recipients) {
            if (r.bank == b && r.account.equals(account)) {
                throw refuse("Account " + account + " is already recipient " + r.name);
            }
        }
        Recipient r = new Recipient();
        r.rno = String.valueOf(++recipientCount);
        r.rid = "BEN" + (10000 + recipientCount);
        r.name = name;
        r.mobile = mobile;
        r.bank = b;
        r.account = account;
        r.ifsc = req.get("IFSC").toUpperCase();
        s.recipients.add(r);
        if (verifiedAccounts.containsKey(b.id + ":" + account)) {
            r.status = 1;
            return ok(rows(s)).put("OTPREQ", 0);
        }
        r.otp = service.newOtp();
        r.otpFor = "ADD";
        return ok("Recipient " + name + " added: " + otpSent(r.otp, s.mobile)).put("OTPREQ", 1).put("RNO", r.rno)
                .put("OTP", r.otp);
    }

    /** Submits the OTP of a pending add (the recipient becomes active) or delete (it goes). */
    private Json confirm(StandInService.Req req, String operation) {
        Sender s = verifiedSender(req.need("CM"));
        Recipient r = recipient(s, req.need("RNO"));
        String otp = req.need("OTP");
        if (!r.otpFor.equals(operation)) {
            throw refuse("No " + operation.toLowerCase() + " OTP is pending for recipient " + r.name);
        }
        if (!otp.equals(r.otp)) {
            throw refuse("Invalid OTP");
        }
        r.otp = "";
        r.otpFor = "";
        if (operation.equals("ADD")) {
            r.status = 1;
        } else {
            s.recipients.remove(r);
        }
        return ok(rows(s));
    }

    /** A new OTP for a recipient's pending add/delete or, when RNO is a transfer's record no, its refund. */
    private Json resendOtp(StandInService.Req req, Wallet.Account a) {
        Sender s = senders.get(req.get("CM"));
        String no = req.need("RNO");
        Recipient r = s == null ? null : findRecipient(s, no);
        if (r == null) {
            for (Transfer t : transfers) {
                if (String.valueOf(t.rno).equals(no) && t.agent.equals(a.mobileNo)) {
                    return refundOtp(t);
                }
            }
            throw refuse("Recipient " + no + " not found");
        }
        if (r.otpFor.isEmpty()) {
            if (r.status != 0) {
                throw refuse("No OTP is pending for recipient " + r.name);
            }
            r.otpFor = "ADD";
        }
        r.otp = service.newOtp();
        return ok(otpSent(r.otp, s.mobile)).put("OTP", r.otp);
    }

    private Json search(String account) {
        List<Json> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Sender s : senders.values()) {
            for (Recipient r : s.recipients) {
                String key = r.bank.id + ":" + r.account;
                if (r.account.equals(account) && seen.add(key)) {
                    String last = "-";
                    for (Transfer t : transfers) {
                        if (t.recipient.bank == r.bank && t.recipient.account.equals(account)) {
                            last = StandInService.stamp(t.at);
                        }
                    }
                    rows.add(new Json().put("BN", r.name).put("BKN", r.bank.name).put("IFS", r.ifsc)
                            .put("ACN", r.account).put("VER", verifiedAccounts.containsKey(key) ? "Yes" : "No")
                            .put("LTD", last));
                }
            }
        }
        if (rows.isEmpty()) {
            throw refuse("No beneficiary found with account no " + account);
        }
        return ok(rows);
    }

    /** A transfer as asked (not yet made): checked against the sender, recipient and limits, with its charge. */
    private Transfer prepare(StandInService.Req req) {
        Sender s = verifiedSender(req.need("CM"));
        Recipient r = recipient(s, req.need("RNO"));
        if (r.status == 0) {
            throw refuse("Recipient " + r.name + " is not verified");
        }
        BigDecimal amount = amount(req.need("AMT"), "amount");
        if (amount.compareTo(MIN_AMOUNT) < 0 || amount.compareTo(MAX_AMOUNT) > 0) {
            throw refuse("Amount must be between Rs " + MIN_AMOUNT + " and Rs " + MAX_AMOUNT);
        }
        if (amount.compareTo(s.limit) > 0) {
            throw refuse("Amount exceeds the sender's remaining limit Rs " + money(s.limit));
        }
        Transfer t = new Transfer();
        switch (req.need("MODE")) {
            case "1":
                t.mode = "IMPS";
                t.charge = amount.movePointLeft(2).max(BigDecimal.TEN);
                break;
            case "2":
                t.mode = "NEFT";
                t.charge = amount.multiply(new BigDecimal("0.005")).max(new BigDecimal("5"));
                break;
            default:
                throw refuse("Unknown transfer mode " + req.get("MODE"));
        }
        t.charge = t.charge.setScale(2, RoundingMode.HALF_UP);
        t.sender = s;
        t.recipient = r;
        t.amount = amount;
        return t;
    }

    private Json send(StandInService.Req req, Wallet.Account a) {
        Transfer t = prepare(req);
        if (req.module.equals("NTD") && (req.get("LT").isEmpty() || req.get("LG").isEmpty())) {
            throw refuse("The sender's location is needed for this transfer");
        }
        t.discount = t.charge.divide(new BigDecimal("4"), 2, RoundingMode.HALF_UP);
        BigDecimal debit = t.amount.add(t.charge).subtract(t.discount);
        if (a.balance.compareTo(debit) < 0) {
            throw refuse("Insufficient balance: Rs " + money(debit) + " needed, Rs " + money(a.balance) + " available");
        }
        a.balance = a.balance.subtract(debit);
        t.sender.limit = t.sender.limit.subtract(t.amount);
        t.rno = 700001L + transfers.size();
        t.module = req.module;
        t.tid = (req.module.isEmpty() ? "DMR" : req.module) + t.rno;
        t.agent = a.mobileNo;
        t.at = LocalDateTime.now();
        String what = "Transaction " + t.tid + " of Rs " + money(t.amount) + " to " + t.recipient.name;
        String message;
        if (t.mode.equals("NEFT")) {
            t.status = "PENDING";
            t.remark = "NEFT batch pending";
            message = what + " is pending (NEFT)";
        } else if (!t.recipient.bank.imps) {
            t.status = "Failed";
            t.remark = "IMPS unavailable at " + t.recipient.bank.name;
            t.otp = service.newOtp();
            message = what + " failed: " + t.remark + ". Refund " + otpSent(t.otp, t.sender.mobile);
        } else {
            t.status = "Success";
            t.utr = String.valueOf(400000000000L + t.rno);
            t.remark = "Transferred";
            message = what + " successful, UTR " + t.utr;
        }
        transfers.add(t);
        return ok(message).put("BALANCE", money(a.balance)).put("DISCOUNT", money(t.discount))
                .put("OS", money(a.outstanding)).put("LIMIT", money(t.sender.limit));
    }

    private Transfer transfer(String tid, Wallet.Account a) {
        for (Transfer t : transfers) {
            if (t.tid.equalsIgnoreCase(tid) && t.agent.equals(a.mobileNo)) {
                return t;
            }
        }
        throw refuse("Transaction " + tid + " not found");
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text, DAY);
        } catch (DateTimeParseException e) {
            throw refuse("Invalid date " + text);
        }
    }

    /** Transfers by dates (d/M/yyyy), status (-1 all, 0-4 as STATUS, -2 refundable), mobiles and id. */
    private Json report(StandInService.Req req, Wallet.Account a) {
        LocalDate from = day(req.need("FDT"));
        LocalDate to = day(req.need("TDT"));
        int status;
        try {
            status = Integer.parseInt(req.need("ST"));
        } catch (NumberFormatException e) {
            status = -3;
        }
        if (from.isAfter(to) || status < -2 || status >= STATUS.length) {
            throw refuse(from.isAfter(to) ? "From date is after to date" : "Unknown status " + req.get("ST"));
        }
        List<Json> rows = new ArrayList<>();
        for (int i = transfers.size() - 1; i >= 0; i--) {
            Transfer t = transfers.get(i);
            LocalDate day = t.at.toLocalDate();
            boolean statusMatches = status == -1 || t.status.equals(STATUS[status == -2 ? 2 : status]);
            if (t.agent.equals(a.mobileNo) && t.module.equals(req.module) && !day.isBefore(from) && !day.isAfter(to)
                    && statusMatches && (req.get("SMN").isEmpty() || req.get("SMN").equals(t.sender.mobile))
                    && (req.get("RMN").isEmpty() || req.get("RMN").equals(t.recipient.mobile))
                    && (req.get("TRNID").isEmpty() || req.get("TRNID").equalsIgnoreCase(t.tid))) {
                rows.add(new Json().put("TID", t.tid).put("TD", StandInService.stamp(t.at)).put("CN", t.sender.name)
                        .put("CM", t.sender.mobile).put("RN", t.recipient.name).put("RM", t.recipient.mobile)
                        .put("BN", t.recipient.bank.name).put("AC", t.recipient.account).put("AMT", money(t.amount))
                        .put("UTR", t.mode + (t.utr.isEmpty() ? "" : " " + t.utr)).put("FEE", money(t.charge))
                        .put("CH", money(t.charge)).put("ST", t.status).put("REM", t.remark).put("RNO", t.rno));
            }
        }
        if (rows.isEmpty()) {
            throw refuse("No transaction found");
        }
        return ok(rows);
    }

    private Json refundOtp(Transfer t) {
        if (!t.status.equals("Failed")) {
            throw refuse("Transaction " + t.tid + " is " + t.status + ", not waiting for a refund");
        }
        t.otp = service.newOtp();
        return ok("Refund " + otpSent(t.otp, t.sender.mobile)).put("OTP", t.otp);
    }

    private Json refund(StandInService.Req req, Wallet.Account a) {
        Transfer t = transfer(req.need("TID"), a);
        String otp = req.need("OTP");
        if (!t.status.equals("Failed")) {
            throw refuse("Transaction " + t.tid + " is " + t.status + ", not waiting for a refund");
        }
        if (!otp.equals(t.otp)) {
            throw refuse("Invalid OTP");
        }
        BigDecimal back = t.amount.add(t.charge).subtract(t.discount);
        a.balance = a.balance.add(back);
        t.sender.limit = t.sender.limit.add(t.amount);
        t.status = "Refunded";
        t.otp = "";
        t.remark = "Refunded " + StandInService.stamp(LocalDateTime.now());
        return ok("Refund of Rs " + money(back) + " for " + t.tid + " done. Balance Rs " + money(a.balance));
    }
}
