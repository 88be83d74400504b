// Stand-in for the ByteConverter library, written from this project's callers.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
    /** Bytes from hex text with two digits a byte and no separators. */
    public byte[] HexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
