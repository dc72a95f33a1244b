/*
 * Describes a scanner by its ScannerType and a name, both set at construction and read back
 * through getters.
 */
package com.eltevio.scannersdk.scanner;

/**
 * ScannerInfo class
 */

public class ScannerInfo {
    private ScannerType type;
    private String name;

    public ScannerInfo(ScannerType type, String name) {
        this.type = type;
        this.name = name;
    }

    public ScannerType getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
