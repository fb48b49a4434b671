/*
 * Mutable int wrapper. Passing it by reference lets the parser, AbsProcess and MessageBox share
 * and update the same total and saved counts.
 */
package Abs.Global;

public class Int {

    private int i;

    public Int() {
        this.i = 0;
    }

    public void increment() {
        this.i++;
    }

    public int toInt() {
        return this.i;
    }

    /**
     * These overloads compare the held values only; Object.equals is not overridden.
     */
    public boolean equals(Int i) {
        return this.i == i.toInt();
    }

    public boolean equals(int i) {
        return this.i == i;
    }

    public void set(int i) {
        this.i = i;
    }

    public int minus(Int i) {
        return this.i - i.toInt();
    }

    public int minus(int i) {
        return this.i - i;
    }

    @Override
    public String toString() {
        return this.i + "";
    }
}
