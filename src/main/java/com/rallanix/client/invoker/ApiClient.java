package com.rallanix.client.invoker;

import auth.ApiKeyAuth;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP access to the cloud conversion service: its address, the API key auth and one okhttp
 * client. Nothing is sent until a call is made.
 */
public class ApiClient {
    /**
     * The service address; the system property cloud.api.url points the client at another
     * machine (for example a local stand-in server).
     */
    public String basePath = System.getProperty("cloud.api.url", "https://api.cloud.invalid");
    public final Map<String, Object> authentications = new HashMap<>();
    public final OkHttpClient httpClient = new OkHttpClient();

    public ApiClient() {
        this.authentications.put("Apikey", new ApiKeyAuth("header", "Apikey"));
    }

    /**
     * POSTs file as the multipart part inputFile (plus the given form fields) to path and
     * returns the response body. Any transport error or non-2xx answer is an ApiException.
     */
    public byte[] postFile(String path, File file, Map<String, String> fields) throws ApiException {
        MultipartBuilder body = new MultipartBuilder().type(MultipartBuilder.FORM);
        body.addFormDataPart("inputFile", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (fields != null) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                body.addFormDataPart(field.getKey(), field.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(this.basePath + path).post(body.build());
        ApiKeyAuth auth = (ApiKeyAuth) this.authentications.get("Apikey");
        if (auth != null && auth.apiKey != null) {
            request.header(auth.paramName, auth.apiKey);
        }
        try {
            Response response = this.httpClient.newCall(request.build()).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                throw new ApiException("HTTP " + response.code() + " from " + path, null);
            }
            return response.body().bytes();
        } catch (IOException e) {
            throw new ApiException(e);
        }
    }
}
