// Stand-in for brigadier's StringReader: the input and how far it is read.
package com.mojang.brigadier;

public class StringReader {
    public final String string;
    public int cursor;

    public StringReader(String string) {
        this.string = string;
    }
}
