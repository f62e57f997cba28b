package standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the recharge and money-transfer service (see StandInService): a tiny
 * JSON object writer, since org.json is not on the class path of a plain {@code java} run.
 * Values are String, Integer/Long (written as numbers), Json or a List of those.
 * The characters &amp;, &lt; and &gt; are written as JSON escapes, so the reply is plain text inside the
 * SOAP body (the app cuts the JSON out of it without unescaping).
 */
final class Json {

    private final Map<String, Object> values = new LinkedHashMap<>();

    Json put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        write(out, this);
        return out.toString();
    }

    private static void write(StringBuilder out, Object value) {
        if (value instanceof Json) {
            out.append('{');
            String sep = "";
            for (Map.Entry<String, Object> e : ((Json) value).values.entrySet()) {
                out.append(sep);
                write(out, e.getKey());
                out.append(':');
                write(out, e.getValue());
                sep = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String sep = "";
            for (Object item : (List<?>) value) {
                out.append(sep);
                write(out, item);
                sep = ",";
            }
            out.append(']');
        } else if (value instanceof Number) {
            out.append(value);
        } else {
            out.append('"');
            for (char c : String.valueOf(value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20 || c == '&' || c == '<' || c == '>') {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        }
    }
}
