/*
 * Two kinds, each tied to an opening and a closing character, with lookup from either character or
 * from a boolean.
 */
package com.google.c.a;

public enum b_2 {
    PRIVATE(':', ','),
    REGISTRY('!', '?');
    
    /**
     * c is the opening code and d the closing one, so a() returns the closing code and b() the
     * opening one.
     */
    private final char c;
    private final char d;

    private b_2(char openCode, char closeCode) {
        this.c = openCode;
        this.d = closeCode;
    }

    char a() {
        return this.d;
    }

    char b() {
        return this.c;
    }

    /**
     * Either code of a kind matches, so ':' and ',' both give PRIVATE and '!' and '?' both give
     * REGISTRY; any other character throws IllegalArgumentException.
     */
    static b_2 a(char c) {
        for (b_2 type : values()) {
            if (type.b() == c || type.a() == c) {
                return type;
            }
        }
        throw new IllegalArgumentException("No enum corresponding to given code: " + c);
    }

    static b_2 a(boolean isPrivate) {
        return isPrivate ? PRIVATE : REGISTRY;
    }
}
