// Stand-in for the obfuscated logging library (org.e): the factory of c_2 loggers.
package org.e;

public final class d_2 {
    private d_2() {
    }

    public static c_2 a(String name) {
        return new c_2(name);
    }
}
