package com.seltarix.model;

/**
 * The certificate file's header as the key reports it; certLength is the length of the file.
 */
public final class CertExportResult {
    public int certLength;
    public int flags;
    public byte[] payload = new byte[256];
}
