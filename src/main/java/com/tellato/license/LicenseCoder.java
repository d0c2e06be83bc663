/*
 * Turns an uppercase hex license string into a LicenseInfo. The bytes are AES-decrypted with a
 * fixed key. The first 32 decrypted bytes form a plain block, and the next 32 are decrypted again
 * using the plain block's first 16 bytes as the key. The level is the byte difference between the
 * two blocks at five fixed offsets, which must all agree. Once those offsets are restored, the
 * blocks must match exactly.
 */
package com.tellato.license;

/**
 * 许可证密钥解码
 */
public class LicenseCoder {
  private static final int[] levelOffsets = new int[]{2, 7, 13, 21, 26};
  /**
   * 解码十六进制许可证字符串
   * @param keyStr
   * @return 许可证信息，校验失败时返回 null
   */
  public static LicenseInfo decode(String keyStr)
  {
    int i;
    
    if(keyStr == null)
    {
      return null;
    }
    
    byte[] KeyBytes = new byte[keyStr.length() / 2];
    char[] keyChars = keyStr.toCharArray();
    
    // Each byte takes two hex digits, and an odd trailing character is ignored; for example "3F"
    // gives (3<<4)|15 = 0x3F. hexValue returns -1 for any character outside 0-9A-F, lowercase
    // included.
    for (i = 0; i < keyStr.length() / 2; i++)
    {
      KeyBytes[i] = (byte) ((hexValue(keyChars[2 * i]) << 4) | hexValue(keyChars[2 * i + 1]));
    }
    
    // AES works on 16-byte blocks, so the hex string must have a nonzero length that is a multiple
    // of 32 characters.
    if (KeyBytes.length <= 0 || KeyBytes.length % 16 != 0)
    {
      System.out.println("LicenseBytes length error! length: " + KeyBytes.length);
      return null;
    }
    
    String Key = "YOUR_AES_KEY_16B";
    
    byte[] srcByte = AESUtil.decrypt(KeyBytes, Key.getBytes());
    
    byte[] keyFree = new byte[32];
    byte[] keySec = new byte[32];
    copyBytes(keyFree, srcByte, 0, 0, keyFree.length);
    copyBytes(keySec, srcByte, 0, 32, keyFree.length);
    byte[] key = new byte[16];
    copyBytes(key, keyFree, 0, 0, key.length);
    byte[] deSev = AESUtil.decrypt(keySec, key);
    
    // For example, deSev[2]=0x05 and keyFree[2]=0x03 give level 2. The byte cast makes wrapped
    // differences negative, so they are rejected.
    byte level = (byte) (deSev[levelOffsets[0]] - keyFree[levelOffsets[0]]);
    if (level <= 0)
    {
      System.out.println("level error! level: " + level);
      return null;
    }
    
    for (i = 0; i < levelOffsets.length; i++)
    {
      int offset = levelOffsets[i];
      if ((byte) (deSev[offset] - keyFree[offset]) != level)
      {
        return null;
      }
      else
      {
        // Restoring this byte lets the full comparison below check every other position.
        deSev[offset] = keyFree[offset];
      }
    }
    
    for (i = 0; i < deSev.length; i++)
    {
      if (keyFree[i] != deSev[i])
      {
        return null;
      }
    }
    
    // Byte 0 holds the company length with its text from byte 1 on, and byte 21 holds the product
    // length with its text from byte 22 on.
    String company = new String(keyFree, 1, keyFree[0]);
    String product = new String(keyFree, 22, keyFree[21]);
    return new LicenseInfo(company, product, level);
    
  }
  
  private static void copyBytes(byte[] dst, byte[] src, final int dstPos, final int srcPos, final int len)
  {
    for (int i = 0; i < len; i++)
    {
      dst[dstPos + i] = src[i + srcPos];
    }
    return;
  }
  
  private static int hexValue(char c)
  {
    int ret = 0;
    String strTemp = "0123456789ABCDEF";
    ret = strTemp.indexOf(c);
    return ret;
  }
  
  
  
 
}
