package d.i.a.c;

import java.util.ArrayList;

/**
 * Stand-in for an obfuscated library callback interface (not served) that New_KYCUpload
 * implements: a request code and a list of strings. Nothing in the app calls it.
 */
public interface a {

    void p(int requestCode, ArrayList<String> values);
}
