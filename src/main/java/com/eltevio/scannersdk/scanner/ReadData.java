/*
 * Carries one read result: its text, plus an id byte and raw bytes when the three-argument
 * constructor is used. With the one-argument constructor, eltevioId stays 0 and rawData stays
 * null.
 */
package com.eltevio.scannersdk.scanner;

/**
 * ReadData class
 */

public class ReadData {
    private String text;
    private byte eltevioId;
    private byte[] rawData;

    public ReadData(String text) {
        this.text = text;
    }

    public ReadData(String text, byte eltevioId, byte[] rawData) {
        this.text = text;
        this.eltevioId = eltevioId;
        this.rawData = rawData;
    }

    public String getText() {
        return text;
    }

    public byte getEltevioId() {
        return eltevioId;
    }

    public byte[] getRawData() {
        return rawData;
    }
}
