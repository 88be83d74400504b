// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.keywords;

public class Bit {
    public int And(int a, int b) {
        return a & b;
    }

    public int UnsignedShiftRight(int n, int shift) {
        return n >>> shift;
    }
}
