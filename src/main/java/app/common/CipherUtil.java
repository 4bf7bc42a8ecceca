package app.common;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Turns a request's form parameters into the single value sent as the field "key". The server's
 * own encryption is not in this program: the parameters are sent as plain JSON, which the backend
 * stand-in reads back.
 */
public class CipherUtil {

    public static CipherUtil INSTANCE;

    public static CipherUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CipherUtil();
        }
        return INSTANCE;
    }

    public String signParams(String encodedPath, HashMap<String, String> params) {
        return new Gson().toJson(params);
    }

    /** The chat token, sent as it is (the chat server's cipher is not in this program). */
    public String encrypt(String msg) {
        return msg;
    }
}
