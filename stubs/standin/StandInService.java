package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the recharge and money-transfer service that the app talks to, which cannot be had
 * here. A small HTTP server on 127.0.0.1 (JDK only, state kept in memory) that speaks the app's
 * wire format: SOAP 1.2 POSTs to {@code <base>service.asmx} (login, news, balance, recharges,
 * KYC, push token; see Wallet) and {@code <base>DMRService.asmx} (the NPP and NTD money-transfer
 * requests; see MoneyTransfer), the form POST {@code <base>service.asmx/DoLogout} and the service
 * image GET {@code <base>ServiceImages/<id>.jpg}. Every answer is computed from the request and the
 * state; MOBILENO/SMSPWD are checked on every request except LOGIN.
 * Run alone: {@code java -cp target/classes standin.StandInService [port] [mobileNo] [password]}.
 */
public final class StandInService {

    static final String PATH = "/mRechargeWSA/";
    private static final Pattern BODY_ELEMENT = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?(\\w+)");
    private static final Pattern S_REQUEST = Pattern.compile("<sRequest>(.*?)</sRequest>", Pattern.DOTALL);
    private static final Pattern IMAGE = Pattern.compile("ServiceImages/(\\w+)\\.jpg");
    private static final Pattern MRREQ = Pattern.compile("<MRREQ>(.*)</MRREQ>", Pattern.DOTALL);
    private static final Pattern TAG = Pattern.compile("<(\\w+)>(.*?)</\\1>|<(\\w+)\\s*/>", Pattern.DOTALL);
    private static final Pattern ENTITY = Pattern.compile("&(lt|gt|quot|apos|amp|#\\d+|#x[0-9a-fA-F]+);");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    private final HttpServer server;
    private final ExecutorService pool;
    private final Random random = new Random();
    private final Wallet wallet;
    private final MoneyTransfer transfer;

    private StandInService(int port, String mobileNo, String password) throws IOException {
        wallet = new Wallet(mobileNo, password);
        transfer = new MoneyTransfer(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-service");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a stand-in on 127.0.0.1:port (0 = any free port) with one account. */
    public static StandInService start(int port, String mobileNo, String password) {
        try {
            return new StandInService(port, mobileNo, password);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String mobileNo = args.length > 1 ? args[1] : "9999999999";
        String password = args.length > 2 ? args[2] : "1234";
        StandInService service = start(port, mobileNo, password);
        System.out.println("Stand-in service at " + service.baseUrl() + " (account " + mobileNo
                + ", password " + password + "); Ctrl-C stops it");
    }

    String newOtp() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(PATH.length());
            String lower = path.toLowerCase(Locale.ROOT);
            Matcher image = IMAGE.matcher(path);
            if (exchange.getRequestMethod().equals("GET") && image.matches()) {
                byte[] bytes = wallet.serviceImage(image.group(1));
                send(exchange, bytes == null ? 404 : 200, "image/jpeg", bytes == null ? new byte[0] : bytes);
                return;
            }
            if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (lower.equals("service.asmx/dologout")) {
                String request = "";
                for (String pair : body.split("&")) {
                    if (pair.startsWith("sRequest=")) {
                        request = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
                    }
                }
                String json = new Json().put("MRRESP", answer(request, "DoLogout", false)).toString();
                send(exchange, 200, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                        + "<string xmlns=\"http://tempuri.org/\">" + json + "</string>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Matcher action = BODY_ELEMENT.matcher(body);
            Matcher request = S_REQUEST.matcher(body);
            boolean dmr = lower.equals("dmrservice.asmx");
            if (!dmr && !lower.equals("service.asmx")) {
                send(exchange, 404, "text/plain", ("No service at " + path).getBytes(StandardCharsets.UTF_8));
            } else if (!action.find() || !request.find()) {
                send(exchange, 400, "text/plain", "Not a SOAP request with sRequest".getBytes(StandardCharsets.UTF_8));
            } else {
                String name = action.group(1);
                String json = new Json().put("MRRESP", answer(unescape(request.group(1)), name, dmr)).toString();
                String reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
                        + " xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\""
                        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                        + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body><" + name
                        + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>" + json + "</" + name
                        + "Result></" + name + "Response></soap:Body></soap:Envelope>";
                send(exchange, 200, "application/soap+xml; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Json answer(String mrreq, String action, boolean dmr) {
        try {
            Req req = new Req(mrreq, action);
            String type = req.need("REQTYPE");
            if (type.equals("LOGIN") && !dmr) {
                return wallet.login(req);
            }
            Wallet.Account account = wallet.check(req);
            return dmr ? transfer.handle(type, req, account) : wallet.handle(type, req, account);
        } catch (Refusal refusal) {
            return new Json().put("STCODE", refusal.code).put("STMSG", refusal.getMessage());
        }
    }

    static String unescape(String text) {
        Matcher m = ENTITY.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String e = m.group(1);
            String c = e.equals("lt") ? "<" : e.equals("gt") ? ">" : e.equals("quot") ? "\"" : e.equals("apos") ? "'"
                    : e.equals("amp") ? "&" : new String(Character.toChars(e.startsWith("#x")
                    ? Integer.parseInt(e.substring(2), 16) : Integer.parseInt(e.substring(1))));
            m.appendReplacement(out, Matcher.quoteReplacement(c));
        }
        return m.appendTail(out).toString();
    }

    /** A success reply: STCODE "0" and STMSG (a message, a row or a list of rows). */
    static Json ok(Object message) {
        return new Json().put("STCODE", "0").put("STMSG", message);
    }

    static Refusal refuse(String message) {
        return new Refusal("1", message);
    }

    static BigDecimal amount(String text, String field) {
        try {
            BigDecimal value = new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
            if (value.signum() > 0) {
                return value;
            }
        } catch (NumberFormatException | ArithmeticException e) {
            // refused below
        }
        throw refuse("Invalid " + field + " " + text);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String mobile(String value, String what) {
        if (!value.matches("\\d{10}")) {
            throw refuse("Invalid " + what + " mobile no " + value);
        }
        return value;
    }

    static String stamp(LocalDateTime time) {
        return STAMP.format(time);
    }

    /** A refused request: its STCODE (not "0") and STMSG. */
    static final class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: the tags of its MRREQ and the SOAP action it came with. */
    static final class Req {
        private final Map<String, String> fields = new HashMap<>();
        final String module;

        Req(String mrreq, String action) {
            Matcher outer = MRREQ.matcher(mrreq);
            if (!outer.find()) {
                throw refuse("The request holds no MRREQ");
            }
            Matcher tag = TAG.matcher(outer.group(1));
            while (tag.find()) {
                if (tag.group(1) != null) {
                    fields.put(tag.group(1), unescape(tag.group(2)).trim());
                } else {
                    fields.put(tag.group(3), "");
                }
            }
            int cut = action.indexOf('_');
            module = cut > 0 ? action.substring(0, cut) : "";
        }

        String get(String name) {
            return fields.getOrDefault(name, "");
        }

        String need(String name) {
            String value = get(name);
            if (value.isEmpty()) {
                throw refuse("Missing field " + name);
            }
            return value;
        }
    }
}
