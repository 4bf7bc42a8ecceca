/*
 * Stand-in for the native library behind com.brarovia.video.NativeFile (.vep header parsing, auth-code
 * decryption, file and URL key hashing), which is not in the tree and cannot load on the JVM. Every member
 * fails: no .vep header is read, no index is extracted, no auth code decrypts (the empty answer of a wrong
 * code) and no key is derived, so every licence check stays in force.
 */
package com.brarovia.video;

public class NativeFile {

    /** Reads the .vep header of path into config; null: not read. */
    public static byte[] getFileByte(String path, Config config) {
        return null;
    }

    /** Writes the index of a .vep config block to indexPath; non-zero: failed. */
    public static int extractfile(byte[] data, int length, Config config, String indexPath) {
        return -1;
    }

    /** The licence JSON an auth code holds for this device; empty: the code does not decrypt. */
    public static String decryptAuthCode(String code, String deviceId, int fileSign, int randomSeed) {
        return "";
    }

    public static String getMD5(String text, String salt) {
        return "";
    }

    public static String getMD52(String text, int length) {
        return "";
    }

    public static String GetFileHashKey(String userHashKey, String fileSign, int randomSeed) {
        return "";
    }
}
