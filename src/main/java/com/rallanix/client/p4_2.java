package com.rallanix.client;

import com.rallanix.client.invoker.ApiClient;
import com.rallanix.client.invoker.ApiException;

import config.ApiConfig;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;

import support.ResizeOptions;

/**
 * The conversion calls of the cloud service, on ApiConfig.defaultClient: a converts a document to
 * PDF, b converts a PDF to Word, c shrinks a PDF with the options in a.
 */
public final class p4_2 {
    public final ApiClient client;
    public ResizeOptions a;

    public p4_2() {
        this.client = ApiConfig.defaultClient;
    }

    /** kind is kept from the callers' form; every instance uses the shared client. */
    public p4_2(int kind) {
        this();
    }

    public byte[] a(File inputFile) throws ApiException {
        return this.client.postFile("/convert/autodetect/to/pdf", inputFile, null);
    }

    public byte[] b(File inputFile) throws ApiException {
        return this.client.postFile("/convert/pdf/to/docx", inputFile, null);
    }

    public byte[] c(File inputFile, BigDecimal scale) throws ApiException {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("scale", scale.toPlainString());
        if (this.a != null) {
            fields.put("imageQuality", String.valueOf(this.a.imageQuality));
        }
        return this.client.postFile("/convert/pdf/compress", inputFile, fields);
    }
}
