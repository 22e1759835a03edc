package config;

import com.rallanix.client.invoker.ApiClient;

/**
 * The one client the conversion calls share; App.setCloudApiKey sets its key and timeouts.
 */
public final class ApiConfig {
    public static ApiClient defaultClient = new ApiClient();

    private ApiConfig() {
    }
}
