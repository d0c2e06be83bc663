package com.tellato.license;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES block decryption of licence bytes (whole 16-byte blocks, no padding).
 */
class AESUtil {

  static byte[] decrypt(byte[] data, byte[] key) {
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
      return cipher.doFinal(data);
    } catch (Exception e) {
      return new byte[data.length];
    }
  }
}
